/*
 * Sends an explicit broadcast to RegularAlertReceiver and shows the receiver ran by capturing
 * messages through a Logger adapter that accepts every priority and tag.
 */
package com.eltezo.businessweek.reader.newarch.domain.notification;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegularAlertReceiverTest {

    @Test
    public void alertBroadcastReachesTheReceiver() {
        List<String> logged = new ArrayList<>();
        // Recording every message regardless of priority keeps the check independent of the level
        // the receiver logs at.
        Logger.addLogAdapter(new LogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }

            @Override
            public void log(int priority, String tag, String message) {
                logged.add(message);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        // Naming the component makes the intent explicit, so it reaches the receiver without any
        // action or intent filter.
        app.sendBroadcast(new Intent().setComponent(new ComponentName(app, RegularAlertReceiver.class)));
        // Robolectric delivers the broadcast on the main looper, so the looper is run before the
        // log is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged.toString(), logged.contains("RegularAlertReceiver onReceive"));
    }
}
