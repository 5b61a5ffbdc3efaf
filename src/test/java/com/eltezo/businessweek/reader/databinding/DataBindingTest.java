/*
 * Inflates activity_main2 and fragment_web through data binding and asserts that the generated
 * bindings expose the listed views, including views reached through included layouts.
 */
package com.eltezo.businessweek.reader.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;

import com.eltezo.businessweek.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void mainAndWebLayoutsInflateThroughTheirBindings() {
        // The application context is wrapped in the app theme so that theme attributes used by the
        // layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_NoActionBar));

        // No parent and no attach: only the inflated tree itself is checked.
        ActivityMain2Binding main = DataBindingUtil.inflate(inflater, R.layout.activity_main2, null, false);
        assertNotNull(main.bottomNavigation);
        assertNotNull(main.container);
        assertNotNull(main.landingContainer);
        // ttsAudioPlayer is an include whose own include holds ibThird, so a missing id anywhere
        // on that path fails here.
        assertNotNull(main.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibThird);
        assertNotNull(main.ttsAudioPlayerSmall.ivMediaPlayPause);

        FragmentWebBinding web = DataBindingUtil.inflate(inflater, R.layout.fragment_web, null, false);
        assertNotNull(web.refresh);
        assertNotNull(web.coordinatorLayout);
        assertNotNull(web.barLayout);
        assertNotNull(web.errorTitle);
        assertNotNull(web.loadingLayout);
    }
}
