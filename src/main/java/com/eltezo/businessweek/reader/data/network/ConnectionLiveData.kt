/*
 * Publishes whether the device has a usable network as a LiveData<Boolean>. When it becomes
 * active, it posts an immediate check of the active network's transports. It then registers a
 * default-network callback that posts true once capabilities are validated with internet access,
 * and false when the network is lost. The connectivityManagerCallback field holds whichever
 * callback was built last, so that onInactive can unregister that same instance.
 */
package com.eltezo.businessweek.reader.data.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {
    /**
     * lateinit: assigned only by the two callback factories, so it must be set before onInactive
     * reads it.
     */
    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback
    /**
     * Matches cellular or Wi-Fi transports; build() is called at each registration, so each one
     * gets its own NetworkRequest.
     */
    private val lollipopNetworkRequestBuilder = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

    private var connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            postValue(isNetworkAvailable())
        }
    }

    override fun onActive() {
        super.onActive()
        // postValue hands the value to the main thread, and this initial check gives observers a
        // value before any callback fires.
        postValue(isNetworkAvailable())
        // A fresh callback is built on every activation and replaces the one stored earlier, which
        // onInactive has already unregistered.
        connectivityManager.registerDefaultNetworkCallback(getConnectivityMarshmallowManagerCallback())
    }

    override fun onInactive() {
        super.onInactive()
        // This must be the same instance that was registered, or ConnectivityManager rejects the
        // call.
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
    }

    private fun lollipopNetworkAvailableRequest() {
        connectivityManager.registerNetworkCallback(
                lollipopNetworkRequestBuilder.build(),
                getConnectivityLollipopManagerCallback()
        )
    }

    private fun marshmallowNetworkAvailableRequest() {
        connectivityManager.registerNetworkCallback(
                lollipopNetworkRequestBuilder.build(),
                getConnectivityMarshmallowManagerCallback()
        )
    }

    /**
     * Reports plain onAvailable and onLost with no validation check, and stores the callback in
     * the shared field.
     */
    private fun getConnectivityLollipopManagerCallback(): ConnectivityManager.NetworkCallback {
        connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                postValue(true)
            }

            override fun onLost(network: Network) {
                postValue(false)
            }
        }
        return connectivityManagerCallback
    }

    private fun getConnectivityMarshmallowManagerCallback() =
            object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities
                ) {
                    // Both VALIDATED and INTERNET are required; a change lacking either posts
                    // nothing, so observers keep the previous value.
                    if (
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    ) {
                        postValue(true)
                    }
                }

                override fun onLost(network: Network) {
                    postValue(false)
                }
            }.also {
                connectivityManagerCallback = it
            }

    /**
     * Inspects transports only, without a validation check, so for example a Wi-Fi link with no
     * internet still yields true. A missing active network or missing capabilities returns false.
     */
    private fun isNetworkAvailable(): Boolean {
        val cmg: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cmg.activeNetwork ?: return false
        val activeNetwork =
                cmg.getNetworkCapabilities(network)
                        ?: return false
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
            else -> false
        }
    }
}
