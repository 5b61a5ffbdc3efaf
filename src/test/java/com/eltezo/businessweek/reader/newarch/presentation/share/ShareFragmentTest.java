/*
 * Tests the share bottom sheet, which lists ShareData items ordered by their order field and
 * passes a tapped item to an OnShareListener before closing. The listener records each shareWegrow
 * call as one string so the test can check the URL, the open-link flag and the behaviour it
 * receives.
 */
package com.eltezo.businessweek.reader.newarch.presentation.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.data.model.common.ShareData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {

    @Test
    public void itemsAreSortedByOrderAndATapHandsOnTheLinkAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> shared = new ArrayList<>();
        OnShareListener listener = new OnShareListener() {
            @Override
            public void showBottomSharePage(List<ShareData> data) {
            }

            @Override
            public void shareWegrow(String url, Boolean isOpenLink, String appBehavior, String appBehaviorValue) {
                shared.add(url + " " + isOpenLink + " " + appBehavior);
            }
        };
        // The eighth argument is the sort order: the copy item has 1 and LINE has 2, so the copy
        // item is listed first even though it is given second.
        ShareFragment fragment = new ShareFragment(Arrays.asList(
                new ShareData("line", "LINE", "#00B900", "https://line.example/s", null, true, true, 2, null, null),
                new ShareData("copy", "複製連結", "#333333", "https://m.magazine.example/a", null, true, false, 1, "copy", "x")),
                listener);
        fragment.show(activity.getSupportFragmentManager(), "ShareFragment");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.getDialog().findViewById(R.id.list);
        // The list is measured and laid out by hand at 1000 by 1000 so that the RecyclerView
        // creates its child views and both rows can be read and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getChildCount());
        assertEquals("複製連結", ((TextView) list.getChildAt(0).findViewById(R.id.textTitle)).getText().toString());

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The copy item's URL, its false open-link flag and its "copy" behaviour reach the
        // listener once, and the sheet is then dismissed.
        assertEquals(Arrays.asList("https://m.magazine.example/a false copy"), shared);
        assertFalse(fragment.isAdded());
    }
}
