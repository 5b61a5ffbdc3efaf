/*
 * Drives CustomMediaPickerMenuDialog built with false as its second argument, under which the
 * video row is hidden. Tapping the take-picture row must call only onTakePictureClicked and
 * dismiss the dialog. The listener then starts the camera through FileUtil.takePhoto, passing a
 * temp PNG file and a launcher registered on the activity's result registry. The test reads the
 * started intent and checks three things: its capture action, its FileProvider output URI built
 * from the file name, and its write-grant flag.
 */
package com.eltezo.businessweek.reader.newarch.utils.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomMediaPickerMenuDialogTest {

    @Test
    public void takePictureRowOpensTheCameraOnAFileProviderUri() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // External storage is reported mounted so the temp file lands under external Pictures
        // storage, which matches the external_files/Pictures segment the URI assertion expects.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Records which callbacks fire, in order; the assertion later expects exactly one entry,
        // so a click that also reached another row would show up here.
        List<String> clicks = new ArrayList<>();
        File photo = FileUtil.createTempFile(activity, "PNG", ".png", Environment.DIRECTORY_PICTURES);
        CustomMediaPickerMenuDialog dialog = new CustomMediaPickerMenuDialog(activity, false);
        dialog.setListener(new IOnMediaPickerItemClickListener() {
            @Override
            public void onPickPhotoClicked() {
                clicks.add("photo");
            }

            @Override
            public void onPickVideoClicked() {
                clicks.add("video");
            }

            @Override
            public void onTakePictureClicked() {
                clicks.add("camera");
                FileUtil.takePhoto(activity, "com.bwplus.reader.fileprovider", photo,
                        activity.getActivityResultRegistry().register("camera",
                                new ActivityResultContracts.StartActivityForResult(), result -> { }));
            }
        });
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_pick_video).getVisibility());

        dialog.findViewById(R.id.rl_take_picture).performClick();
        // Idles the main looper so the dismissal and the started activity are recorded before the
        // checks read them.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("camera"), clicks);
        assertFalse(dialog.isShowing());
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The expected URI joins the provider authority, the path name mapped to external storage
        // and the file name, so changing either the authority string or that mapping breaks this
        // line.
        assertEquals("content://com.bwplus.reader.fileprovider/external_files/Pictures/" + photo.getName(), out.toString());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }
}
