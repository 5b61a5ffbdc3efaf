/*
 * Holds one WebFragment for a fixed video page inside the base container and wires it to the host
 * activity's playlist, badge and audio player callbacks. The child is built on lazy init only when
 * no WebFragment child exists. Refresh requests and the network flag set through checkNetWork are
 * forwarded to it.
 */
package com.eltezo.businessweek.reader.ui.select;

import android.app.Activity;
import android.os.Bundle;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.badge.OnBadgeSatusListener;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.OnPlaylistListener;
import com.eltezo.businessweek.reader.other.base.BaseContainerFragment;
import com.eltezo.businessweek.reader.service.AudioPlayerServiceCallback;
import com.eltezo.businessweek.reader.ui.web.WebFragment;

/**
 * 外面有一層 Container Fragment, 需繼承 BaseContainerFragment。
 */

public class SelectContainerFragment extends BaseContainerFragment {


    private WebFragment mWebFragment;
    private boolean checkNetwork = true;


    // 點擊列表播放
    private OnPlaylistListener playlistListener;
    // 更新數據
    private OnBadgeSatusListener badgeSatusListener;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        playlistListener = (OnPlaylistListener) activity;
        // 把 callback 設置為 Activity 的實作
        badgeSatusListener = (OnBadgeSatusListener) activity;
        // The host activity must implement all three interfaces, or each cast throws
        // ClassCastException; the audio callback must be set here, before lazy init passes it to
        // the child.
        audioPlayerServiceCallback =  (AudioPlayerServiceCallback) activity;

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        if (findChildFragment(WebFragment.class) == null) {

            mWebFragment = new WebFragment();
            mWebFragment.setPlaylistListener(playlistListener);
            mWebFragment.setBadgeSatusListener(badgeSatusListener);
            mWebFragment.setAudioPlayerServiceCallback(audioPlayerServiceCallback);
            mWebFragment.setUrl("https://www.magazine.example/event/site/video");

            loadRootFragment(R.id.base_container, mWebFragment);
        }

    }

    public void checkNetWork(boolean check_network) {
        this.checkNetwork = check_network;
    }

    public void callUpDateData() {
        // Looks up a restored child when the field is unset and keeps it, so setNotNetwork can
        // reach it too.
        if (null == mWebFragment) {
            mWebFragment = findChildFragment(WebFragment.class);
        }
        if (null != mWebFragment) {
            mWebFragment.callUpDateData();
        }
    }

    public void setNotNetwork() {
        if (null != mWebFragment) {
            mWebFragment.setNotNetwork(checkNetwork);
        }
    }

}
