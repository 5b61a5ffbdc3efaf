/*
 * Holds one WebFragment showing a fixed timeline page inside the base container and hands it the
 * host activity's playlist and badge callbacks. The child is created only on lazy init, and only
 * if no WebFragment child already exists. Data refresh requests and the network flag are forwarded
 * to that child.
 */
package com.eltezo.businessweek.reader.ui.podcast;

import android.app.Activity;
import android.os.Bundle;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.badge.OnBadgeSatusListener;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.OnPlaylistListener;
import com.eltezo.businessweek.reader.other.base.BaseContainerFragment;
import com.eltezo.businessweek.reader.ui.web.WebFragment;

/**
 * 外面有一層 Container Fragment, 需繼承 BaseContainerFragment。
 */
public class PodcastContainerFragment extends BaseContainerFragment {

    private WebFragment mWebFragment;
    private boolean checkNetwork = true;
    // 點擊列表播放
    private OnPlaylistListener playlistListener;
    // 更新數據
    private OnBadgeSatusListener badgeSatusListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement both listener interfaces, otherwise ClassCastException
        // is thrown on attach.
        playlistListener = (OnPlaylistListener) activity;
        // 把 callback 設置為 Activity 的實作
        badgeSatusListener = (OnBadgeSatusListener) activity;
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (findChildFragment(WebFragment.class) == null) {

            mWebFragment = new WebFragment();
            mWebFragment.setPlaylistListener(playlistListener);
            mWebFragment.setBadgeSatusListener(badgeSatusListener);
            mWebFragment.setUrl("https://m.magazine.example/WeGrow/timeline.html");

            loadRootFragment(R.id.base_container, mWebFragment);
        }
    }

    public void checkNetWork(boolean check_network) {
        this.checkNetwork = check_network;
    }

    public void callUpDateData() {
        // Recovers a child restored after recreation and caches it, so later calls, including
        // setNotNetwork, reach it.
        if (null == mWebFragment) {
            mWebFragment = findChildFragment(WebFragment.class);
        }
        if (null != mWebFragment) {
            mWebFragment.callUpDateData();
        }
    }

    public void setNotNetwork() {
        // Does nothing until the child has been created or recovered by callUpDateData; it sends
        // the value set by checkNetWork, which is true by default.
        if (null != mWebFragment) {
            mWebFragment.setNotNetwork(checkNetwork);
        }
    }
}
