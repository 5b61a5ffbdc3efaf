/*
 * Container tab that hosts a single WebFragment pointed at the index page. onAttach takes the
 * playlist, badge and audio-player callbacks from the host activity. onCreateView builds the
 * WebFragment with those callbacks, unless a WebFragment child already exists, such as one
 * restored with the fragment. When the lazy-init callback runs, it reloads the index page and
 * attaches the child if it is not yet added. Update and network-state calls from outside are
 * passed on to the child.
 */
package com.eltezo.businessweek.reader.ui.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.badge.OnBadgeSatusListener;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.OnPlaylistListener;
import com.eltezo.businessweek.reader.other.base.BaseContainerFragment;
import com.eltezo.businessweek.reader.service.AudioPlayerServiceCallback;
import com.eltezo.businessweek.reader.ui.web.WebFragment;

public class IndexContainerFragment extends BaseContainerFragment {

    private WebFragment mWebFragment;

    private OnPlaylistListener playlistListener;
    private OnBadgeSatusListener badgeSatusListener;
    private boolean checkNetwork = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each cast throws ClassCastException if the activity does not implement that interface,
        // so the host must implement all three.
        playlistListener = (OnPlaylistListener) activity;
        badgeSatusListener = (OnBadgeSatusListener) activity;
        audioPlayerServiceCallback = (AudioPlayerServiceCallback)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When a restored child exists, creation is skipped and mWebFragment stays null until
        // callUpDateData looks the child up.
        if (findChildFragment(WebFragment.class) == null) {
            mWebFragment = new WebFragment();
            mWebFragment.setPlaylistListener(playlistListener);
            mWebFragment.setBadgeSatusListener(badgeSatusListener);
            mWebFragment.setAudioPlayerServiceCallback(audioPlayerServiceCallback);
            String indexUrl = "https://m.newsmag.example/";
            mWebFragment.setUrl(indexUrl);
            loadRootFragment(R.id.base_container, mWebFragment);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // After a restore mWebFragment can still be null here, and then neither the reload nor the
        // attach happens.
        if (mWebFragment != null) {
            String indexUrl = "https://m.newsmag.example/";
            mWebFragment.loadPage(indexUrl);
            // Attaches the fragment only if the load from onCreateView has not already added it.
            if (!mWebFragment.isAdded()) {
                loadRootFragment(R.id.base_container, mWebFragment);
            }
        }
    }

    /**
     * Only stores the flag. It reaches the child the next time setNotNetwork is called.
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
        // Does nothing while mWebFragment is null, for example after a restore and before
        // callUpDateData has run.
        if (mWebFragment != null) {
            mWebFragment.setNotNetwork(checkNetwork);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
