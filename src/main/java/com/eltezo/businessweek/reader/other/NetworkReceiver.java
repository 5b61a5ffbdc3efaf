/*
 * Turns each received broadcast into one connected or disconnected callback to a single listener.
 * The device counts as connected when either the mobile or the Wi-Fi network reports connected.
 * The intent's contents are ignored, and the state is read from ConnectivityManager instead.
 */
package com.eltezo.businessweek.reader.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkReceiver extends BroadcastReceiver {

    private NetConnectedListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, a broadcast is dropped without querying connectivity.
        if (listener == null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // If either network type reports null, for example on a device with no mobile radio, this
        // reports the status of the type that is present.
        if (mobNetInfo == null || wifiNetInfo == null) {
            listener.onNetworkStatus((mobNetInfo != null && mobNetInfo.isConnected())
                    || (wifiNetInfo != null && wifiNetInfo.isConnected()));
            return;
        }
        // Both types are present here: Wi-Fi connected and mobile down gives true, and both down
        // gives false.
        if (mobNetInfo.isConnected() || wifiNetInfo.isConnected()) {
            listener.onNetworkStatus(true);
        } else {
            listener.onNetworkStatus(false);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setNetConnectedListener(NetConnectedListener listener) {
        this.listener = listener;
    }

    public interface NetConnectedListener {
        void onNetworkStatus(boolean isConnected);
    }
}
