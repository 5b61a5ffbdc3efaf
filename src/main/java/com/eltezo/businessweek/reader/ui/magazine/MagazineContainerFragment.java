/*
 * Container tab that hosts a WebFragment pointed at the magazine page. Unlike the index container,
 * it creates its child only in the lazy-init callback, so nothing loads until that callback runs.
 * Creation is skipped when a WebFragment child already exists, such as one restored with the
 * fragment. Callbacks from the host activity are taken in onAttach and handed to the child, and
 * update and network-state calls are passed on to it.
 */
package com.eltezo.businessweek.reader.ui.magazine;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.badge.OnBadgeSatusListener;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.OnPlaylistListener;
import com.eltezo.businessweek.reader.other.base.BaseContainerFragment;
import com.eltezo.businessweek.reader.service.AudioPlayerServiceCallback;
import com.eltezo.businessweek.reader.ui.web.WebFragment;

public class MagazineContainerFragment extends BaseContainerFragment {

    private WebFragment mWebFragment;

    private OnPlaylistListener playlistListener;
    private OnBadgeSatusListener badgeSatusListener;
    private boolean checkNetwork = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each cast throws ClassCastException if the activity lacks that interface.
        playlistListener = (OnPlaylistListener) activity;
        badgeSatusListener = (OnBadgeSatusListener) activity;
        audioPlayerServiceCallback = (AudioPlayerServiceCallback)activity;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // With a restored child present, mWebFragment stays null here until callUpDateData looks
        // the child up.
        if (findChildFragment(WebFragment.class) == null) {
            mWebFragment = new WebFragment();
            mWebFragment.setPlaylistListener(playlistListener);
            mWebFragment.setBadgeSatusListener(badgeSatusListener);
            mWebFragment.setAudioPlayerServiceCallback(audioPlayerServiceCallback);
            String magazineUrl = "https://m.newsmag.example/Prime/index.html";
            mWebFragment.setUrl(magazineUrl);
            loadRootFragment(R.id.base_container, mWebFragment);
        }
    }

    /**
     * Only stores the flag, which the child receives on the next setNotNetwork call.
     */
    public void checkNetWork(boolean checkResult) {
        checkNetwork = checkResult;
    }

    /**
     * After a restore mWebFragment is unset, so the child that already exists is looked up.
     */
    public void callUpDateData() {
        if (mWebFragment == null) {
            mWebFragment = findChildFragment(WebFragment.class);
        }
        if (mWebFragment != null) {
            mWebFragment.callUpDateData();
        }
    }

    public void setNotNetwork() {
        // Does nothing before lazy init has created the child, or after a restore until
        // callUpDateData has found it.
        if (mWebFragment != null) {
            mWebFragment.setNotNetwork(checkNetwork);
        }
    }

}
