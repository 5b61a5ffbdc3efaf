/*
 * Wraps one ExoPlayer behind a small MediaPlayer-style API. The constructor builds the player,
 * setUrl chooses an HLS or progressive source and prepares it, and start and pause switch
 * play-when-ready. The getters report position and duration as int milliseconds. Every method
 * works on the same player field, so a listener added once hears events for every URL set
 * afterwards.
 */
package com.eltezo.businessweek.reader.other;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

public class ExoMediaPlayer {

    private final Context context;
    private ExoPlayer player;

    public ExoMediaPlayer(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        player = new ExoPlayer.Builder(context).build();
    }

    public void setUrl(String url) {
        if (player == null) {
            init();
        }
        // prepare starts loading the new source; playback begins only once start has set
        // play-when-ready, whether that call comes before or after loading finishes.
        player.prepare(getMediaSource(url));
    }

    public void setPlayerEventListener(Player.Listener eventListener) {
        // Listeners accumulate: each call adds one more, and none are removed here.
        player.addListener(eventListener);
    }

    public void stop() {
        player.stop();
    }

    /**
     * Frees the player's decoders, thread and audio. Called before the wrapper is dropped.
     */
    public void release() {
        player.release();
    }

    public int getCurrentPosition() {
        // The long millisecond value is cast to int, which stays exact up to Integer.MAX_VALUE ms,
        // about 24.8 days.
        return (int) player.getCurrentPosition();
    }

    public int getDuration() {
        long duration = player.getDuration();
        // Unknown length is reported as -1, as android.media.MediaPlayer does.
        return duration == C.TIME_UNSET ? -1 : (int) duration;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    public void start() {
        player.setPlayWhenReady(true);
    }


    /**
     * HLS for .m3u8 urls, progressive otherwise
     */
    private MediaSource getMediaSource(String url) {
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(context, context.getPackageName()));
        Uri uri = Uri.parse(url);
        // This is a substring match on the whole URL, so a query such as ?f=a.m3u8 also selects
        // HLS, while an HLS URL without .m3u8 takes the progressive path.
        if (url.contains(".m3u8")) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        } else {
            return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        }
    }


}
