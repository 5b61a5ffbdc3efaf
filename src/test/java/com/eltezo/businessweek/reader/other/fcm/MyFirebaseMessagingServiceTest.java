/*
 * Follows one data message from MyFirebaseMessagingService into the notification tray and the main
 * screen. The notification posted under id Integer.MAX_VALUE must carry the message title, the
 * app's channel and a content intent to MainActivity whose Url extra gains utm_medium=push. The
 * same message, with tabPage 2 and isBadgeRecordInApp true, must put a badge of 1 on the
 * nav_we_grow tab. clearBadge must then remove that badge.
 */
package com.eltezo.businessweek.reader.other.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.Standin;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.ui.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messageBecomesANotificationOpeningItsLinkAndBadgesItsTab() throws Exception {
        // Runs before MainActivity is built so the activity's setup sees the started Standin and a
        // first-run flag of false.
        Standin.start();
        MyApplication.prefUtil.setFirst(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of looper time let MainActivity's delayed startup work run before the
        // message arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app")
                .addData("Title", "新刊上架").addData("Body", "本週封面").addData("Url", "https://m.magazine.example/article/5")
                .addData("NativePage", "0").addData("tabPage", "2").addData("isBadgeRecordInApp", "true").build());

        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Integer.MAX_VALUE is the id this message's notification is posted under; any other id
        // returns null here and the next line fails.
        Notification notification = shadowOf(manager).getNotification(Integer.MAX_VALUE);
        assertEquals("新刊上架", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notification_channel_id), notification.getChannelId());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://m.magazine.example/article/5?utm_medium=push", open.getStringExtra("Url"));
        assertEquals("0", open.getStringExtra("NativePage"));

        // The badge appears asynchronously, so this polls at most 50 times, each time advancing
        // the looper one second and sleeping 100 ms, and stops as soon as the badge exists.
        for (int i = 0; i < 50 && MainActivity.binding.bottomNavigation.getBadge(R.id.nav_we_grow) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        assertEquals(1, MainActivity.binding.bottomNavigation.getBadge(R.id.nav_we_grow).getNumber());

        // the page clears the badge by its link, which carried no query before the push parameter
        activity.clearBadge("https://m.magazine.example/article/5", false, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MainActivity.binding.bottomNavigation.getBadge(R.id.nav_we_grow));
    }
}
