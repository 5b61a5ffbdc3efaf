/*
 * Runs MediaPickerActivity in photo mode with a limit of two against a ContentProvider registered
 * under the MediaStore authority. It waits for the asynchronous load to fill the list, selects the
 * first cell and confirms the selection. Media answers two kinds of query: a one-column query gets
 * a path built from the URI's last segment, and any other gets two image rows. The test checks the
 * title counter, the hidden progress bar and the result intent. That intent's single MediaFileInfo
 * pairs a content URI built from the row id with the path from the one-column query.
 */
package com.eltezo.businessweek.reader.newarch.utils.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltezo.businessweek.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MediaPickerActivityTest {

    /** The device's media store: two photos. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Chooses the reply by projection width. A single column is answered with a DCIM path
         * named after the last URI segment, so id 12 gives /sdcard/DCIM/12.jpg. Any other
         * projection gets row b with id 12 and then row a with id 11, so list position 0 is id 12.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            if (p.length == 1) {
                c.addRow(new Object[] {"/sdcard/DCIM/" + uri.getLastPathSegment() + ".jpg"});
            } else {
                // MatrixCursor places values by position, so these seven values must line up with
                // the activity's projection; a projection of any width other than one or seven
                // makes addRow throw.
                c.addRow(new Object[] {12L, 0L, "b.jpg", 2L, 1, "image/jpeg", "b"});
                c.addRow(new Object[] {11L, 0L, "a.jpg", 1L, 1, "image/jpeg", "a"});
            }
            return c;
        }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    @Test
    public void picksAPhotoFromTheMediaStoreAndReturnsIt() throws Exception {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // as on a device, the activity's context has a display (the cells are a third of its width)
        System.setProperty("robolectric.createActivityContexts", "true");
        Activity activity = Robolectric.buildActivity(MediaPickerActivity.class, new Intent()
                .putExtra("media_pick_mode", MediaPickMode.PHOTO.ordinal())
                .putExtra("selected_photo_count", 2)).setup().get();
        // Cleared right after setup so the property does not reach later tests run in the same
        // JVM.
        System.clearProperty("robolectric.createActivityContexts");
        RecyclerView list = activity.findViewById(R.id.rv_media_file_list);
        // The list fills off the main thread, so the loop sleeps real time and advances the looper
        // in 20 ms steps until both rows arrive or five seconds pass; hitting the deadline leaves
        // the asserts below to fail.
        for (long end = System.currentTimeMillis() + 5000; list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        TextView title = activity.findViewById(R.id.tv_toolbar_title);
        assertEquals("已選取照片 0/2", title.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.pb_media_file_list).getVisibility());

        // The RecyclerView gets no layout pass of its own in this test, so it is measured and laid
        // out at 900 by 900 to create the child views that getChildAt reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 900);
        // Child 0 is the row with id 12, so the counter moves to 1 of 2 and that item is the one
        // returned.
        list.getChildAt(0).findViewById(R.id.cl_media_file).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已選取照片 1/2", title.getText().toString());

        activity.findViewById(R.id.tv_add_media).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<MediaFileInfo> picked = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra("picked_media_file_infos");
        assertEquals(1, picked.size());
        // The URI is the external file collection plus row id 12, and the path is the one-column
        // query's answer for that id.
        assertEquals("content://media/external/file/12", picked.get(0).getUriStr());
        assertEquals("/sdcard/DCIM/12.jpg", picked.get(0).getFile().getPath());
    }
}
