/*
 * Drives PlaybackService through ServiceController and reads its private player field by
 * reflection. A start command with no intent must queue three media items and return
 * START_NOT_STICKY. A stop command or a notification-dismiss broadcast must make the service stop
 * itself. An artwork URI that cannot be read must still leave a notification with the item's title
 * and no large icon. Each test idles the main looper after a command, since the player and
 * notification updates run through it.
 */
package com.eltezo.businessweek.reader.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {

    @Test
    public void startQueuesItsThreeItemsAndStopReleases() {
        ServiceController<PlaybackService> service = Robolectric.buildService(PlaybackService.class).create();
        // A null intent is handled as a plain start that fills the queue.
        assertEquals(Service.START_NOT_STICKY, service.get().onStartCommand(null, 0, 1));
        shadowOf(Looper.getMainLooper()).idle();
        // Reflection by field name ties this test to the service's field called player.
        ExoPlayer player = ReflectionHelpers.getField(service.get(), "player");
        assertEquals(3, player.getMediaItemCount());
        // The first queued item is the current one right after start.
        assertEquals("https://drive.google.com/uc?export=download&id=FILE_ID_1",
                player.getCurrentMediaItem().localConfiguration.uri.toString());

        // Destroy followed by idle lets release work posted to the main looper run within the
        // test.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStopCommandOrADismissedNotificationStopsTheService() {
        ServiceController<PlaybackService> stopped = Robolectric.buildService(PlaybackService.class).create();
        stopped.get().onStartCommand(null, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The stop action is the bare string ACTION_STOP; afterwards the service has stopped
        // itself and the player has returned to STATE_IDLE.
        assertEquals(Service.START_NOT_STICKY, stopped.get().onStartCommand(new Intent("ACTION_STOP"), 0, 2));
        assertTrue(shadowOf(stopped.get()).isStoppedBySelf());
        assertEquals(Player.STATE_IDLE, ((ExoPlayer) ReflectionHelpers.getField(stopped.get(), "player")).getPlaybackState());
        stopped.destroy();

        ServiceController<PlaybackService> dismissed = Robolectric.buildService(PlaybackService.class).create();
        dismissed.get().onStartCommand(null, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // the user swipes the notification away
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("androidx.media3.ui.notification.dismiss").setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(dismissed.get()).isStoppedBySelf());
        dismissed.destroy();
    }

    @Test
    public void artworkThatCannotBeLoadedLeavesTheNotificationWithoutIcon() throws Exception {
        ServiceController<PlaybackService> service = Robolectric.buildService(PlaybackService.class).create();
        ExoPlayer player = ReflectionHelpers.getField(service.get(), "player");
        // The artwork points at a file URI with nothing behind it, so loading it fails.
        player.setMediaItem(new MediaItem.Builder().setUri("https://m.magazine.example/a.mp3").setMediaMetadata(
                new MediaMetadata.Builder().setTitle("T").setArtworkUri(Uri.parse("file:///missing/art.png")).build()).build());
        player.prepare();
        // the artwork is fetched on another thread
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // 123 is the id the service's notification is read under here; any other id returns null
        // and the asserts fail.
        Notification shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(123);
        assertEquals("T", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertNull(shown.getLargeIcon());
        service.destroy();
    }
}
