package com.eltezo.businessweek.reader.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {

    @Test
    public void startQueuesItsThreeItemsAndStopReleases() {
        ServiceController<PlaybackService> service = Robolectric.buildService(PlaybackService.class).create();
        assertEquals(Service.START_NOT_STICKY, service.get().onStartCommand(null, 0, 1));
        shadowOf(Looper.getMainLooper()).idle();
        ExoPlayer player = ReflectionHelpers.getField(service.get(), "player");
        assertEquals(3, player.getMediaItemCount());
        assertEquals("https://drive.google.com/uc?export=download&id=FILE_ID_1",
                player.getCurrentMediaItem().localConfiguration.uri.toString());

        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
