/*
 * Checks that MainActivity2 opens on the index tab with the bottom bar shown and the player bar
 * gone. It also checks that switching tabs hides fragments rather than replacing them. The same
 * IndexFragment instance is hidden when the My tab is chosen and becomes visible again on return.
 * Every tab change is followed by idling the main looper, so pending fragment transactions run
 * before anything is checked.
 */
package com.eltezo.businessweek.reader.newarch.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.index.IndexFragment;
import com.eltezo.businessweek.reader.newarch.presentation.my.MyFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    @Test
    public void opensOnTheIndexTabAndSwitchesTabsByHiding() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Fragment transactions commit asynchronously, and idling the looper runs them before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment index = activity.getSupportFragmentManager().findFragmentByTag("IndexPage");
        assertTrue(index instanceof IndexFragment);
        assertTrue(index.isVisible());
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.player_bar).getVisibility());

        tabs.setSelectedItemId(R.id.nav_my);
        shadowOf(Looper.getMainLooper()).idle();
        // The instance looked up at start is kept and only hidden, not removed.
        assertTrue(index.isHidden());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MyFragment && f.isVisible()));

        // back on the first tab, its page shows again rather than a new one
        tabs.setSelectedItemId(R.id.nav_index);
        shadowOf(Looper.getMainLooper()).idle();
        // The same instance is shown again, so no second index page was added.
        assertTrue(index.isVisible());
    }
}
