/*
 * Process-wide singleton that gets a device location once permission is granted and caches it for
 * later reads. getLocation asks PermissionUtil for fine and coarse location. On success it looks
 * up the platform location service, prefers the network provider over GPS, registers itself for
 * updates and seeds the cache with that provider's last known fix. The first onLocationChanged
 * callback overwrites the cache and unregisters, so each getLocation call yields at most one live
 * update. The getters read the shared cached Location and return null until a fix has been stored.
 */
package com.eltezo.businessweek.reader.newarch.utils.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.eltezo.businessweek.reader.newarch.utils.PermissionUtil

object LocationManager : LocationListener {
    private var mLocationManager: android.location.LocationManager? = null
    private var mCurrentLocation: Location? = null
    private var mIsGPSAvailable = false
    private var mIsNetworkAvailable = false

    /**
     * Evaluates to 5000 as a Long, the millisecond value requestLocationUpdates takes.
     */
    private const val MIN_TIME_BW_UPDATES = 1000 * 5.toLong() // 5 seconds
    private const val MIN_DISTANCE_CHANGE_FOR_UPDATES: Float = 10F // 10 meters

    fun getLocation(activity: FragmentActivity) {
        PermissionUtil.requestPermission(
            activity,
            object : PermissionUtil.OnPermissionListener {
                override fun onPermissionSuccess() {
                    mLocationManager =
                        activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager?

                    mIsGPSAvailable =
                        mLocationManager?.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) ?: false
                    mIsNetworkAvailable =
                        mLocationManager?.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER) ?: false

                    // With both providers disabled only a toast is shown and nothing is
                    // registered, leaving any earlier cached location in place.
                    if (!mIsGPSAvailable && !mIsNetworkAvailable) {
                        Toast.makeText(activity, "No Location Service Provider is available", Toast.LENGTH_SHORT).show()
                    } else {
                        // Network wins when both providers are enabled; GPS is used only when the
                        // network provider is off.
                        if (mIsNetworkAvailable) {
                            mLocationManager?.requestLocationUpdates(
                                android.location.LocationManager.NETWORK_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES,
                                this@LocationManager
                            )
                            if (mLocationManager != null) {
                                // getLastKnownLocation can return null, in which case getLat and
                                // getLng stay null until the first update arrives.
                                mCurrentLocation =
                                    mLocationManager!!.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER)
                            }
                        } else if (mIsGPSAvailable) {
                            mLocationManager?.requestLocationUpdates(
                                android.location.LocationManager.GPS_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES,
                                this@LocationManager
                            )
                            if (mLocationManager != null) {
                                mCurrentLocation =
                                    mLocationManager!!.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER)
                            }
                        }
                    }
                }

                override fun onPermissionFailed() {
                    Toast.makeText(activity, "Location permission isn't granted", Toast.LENGTH_SHORT).show()
                }

            },
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    override fun onLocationChanged(location: Location) {
        mCurrentLocation = location
        // Unregistering right after the first fix turns the subscription into a one-shot request.
        stopListener()
    }

    /**
     * Stop using GPS listener
     */
    fun stopListener() {
        // The manager is still null when getLocation never reached permission success, so there is
        // nothing to unregister.
        if (mLocationManager == null) {
            return
        }
        mLocationManager?.removeUpdates(this)
    }

    fun getLat(): Double? {
        return mCurrentLocation?.latitude
    }

    fun getLng(): Double? {
        return mCurrentLocation?.longitude
    }

    fun getProvider(): String? {
        return mCurrentLocation?.provider
    }
}
