/*
 * Checks that PreferenceUtility starts with an empty white list, stores one as a JSON array string
 * under whiteList in the BW shared preferences, and reads it back in order.
 */
package com.eltezo.businessweek.reader.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilityTest {

    @Test
    public void whiteListIsStoredAsJsonInTheAppPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtility prefs = new PreferenceUtility(app);
        assertTrue(prefs.getWhiteList().isEmpty());

        prefs.setWhiteList(Arrays.asList("a.example", "b.example"));

        assertEquals("[\"a.example\",\"b.example\"]",
                app.getSharedPreferences("BW", Context.MODE_PRIVATE).getString("whiteList", ""));
        // A new instance reads from the preferences, showing the list is not held only in the
        // first object's memory.
        assertEquals(Arrays.asList("a.example", "b.example"), new PreferenceUtility(app).getWhiteList());
    }
}
