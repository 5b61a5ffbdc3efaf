/*
 * Hosts a single WebFragment as the root child of the base container, wiring it to the host
 * activity's playlist and badge callbacks and pointing it at a fixed club address. The child is
 * created in onCreateView only when no WebFragment child exists yet, and lazy init then reloads
 * the same address. The public methods forward data refreshes, direct page loads and the network
 * flag to that child, looking it up among the child fragments when the field is unset. Becoming
 * invisible clears the child's saved curate value.
 */
package com.eltezo.businessweek.reader.ui.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.presentation.badge.OnBadgeSatusListener;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.OnPlaylistListener;
import com.eltezo.businessweek.reader.other.base.BaseContainerFragment;
import com.eltezo.businessweek.reader.ui.web.WebFragment;

public class MyContainerFragment extends BaseContainerFragment {

    private WebFragment mWebFragment;
    private boolean checkNetwork = true;

    // 點擊列表播放
    private OnPlaylistListener playlistListener;
    // 更新數據
    private OnBadgeSatusListener badgeSatusListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement both listener interfaces, or these casts throw
        // ClassCastException when the fragment attaches.
        playlistListener = (OnPlaylistListener) activity;
        // 把 callback 設置為 Activity 的實作
        badgeSatusListener = (OnBadgeSatusListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation the restored child is found here, so no new one is made and
        // mWebFragment stays null; methods that read the field directly then skip their work,
        // while getWebFragment falls back to the lookup.
        if (findChildFragment(WebFragment.class) == null) {
            mWebFragment = new WebFragment();
            mWebFragment.setPlaylistListener(playlistListener);
            mWebFragment.setBadgeSatusListener(badgeSatusListener);
            mWebFragment.setUrl("https://club.magazine.example/#/");
            loadRootFragment(R.id.base_container, mWebFragment);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (null != mWebFragment){
                mWebFragment.loadPage("https://club.magazine.example/#/");
        }
    }


    public void callUpDateData() {
        WebFragment fragment = getWebFragment();
        if (null != fragment) {
            fragment.callUpDateData();
        }
    }

    /**
     * Prefers the field and otherwise searches the child fragments; it can still return null
     * before any child has been loaded.
     */
    private WebFragment getWebFragment() {
        return null != mWebFragment ? mWebFragment : findChildFragment(WebFragment.class);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (null != mWebFragment && null !=mWebFragment.getViewModel()) {
            mWebFragment.getViewModel().saveCurate("");
        }
    }

    public WebFragment getFragment() {
        return getWebFragment();
    }

    public void checkNetWork(boolean check_network) {
        this.checkNetwork = check_network;
    }

    /**
     * Pushes the flag last given to checkNetWork, which is true by default.
     */
    public void setNotNetwork() {
        if (null != mWebFragment) {
            mWebFragment.setNotNetwork(checkNetwork);
        }
    }

    public void loadUrl(String heximalUrl) {
        WebFragment fragment = getWebFragment();
        if (null != fragment) {
            fragment.loadPage(heximalUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
