/*
 * Tracks a bound AudioPlaybackService for a client. On connect, it casts the binder to the
 * service's LocalBinder, stores the service, marks it bound and hands the service to the
 * constructor callback. On disconnect or unbindService, it clears both fields, so callers should
 * read service only while isServiceBound is true.
 */
package com.eltezo.businessweek.reader.service

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

class AudioPlaybackServiceConnection(
    private val onServiceConnectedCallback: (AudioPlaybackService) -> Unit
) : ServiceConnection {
    var service: AudioPlaybackService? = null
        private set

    var isServiceBound = false

    override fun onServiceConnected(
        name: ComponentName?,
        binder: IBinder?
    ) {
        Log.d(TAG, "Service Connected")
        // The cast expects the binder exposed by AudioPlaybackService in the same process.
        val localBinder = binder as AudioPlaybackService.LocalBinder
        this.service = localBinder.getService()
        isServiceBound = true
        // The callback runs after both fields are set, so it can already read service and
        // isServiceBound.
        onServiceConnectedCallback(this.service!!)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Log.d(TAG, "Service Disconnected")
        this.isServiceBound = false
        this.service = null
    }

    companion object {
        private const val TAG = "AudioPlaybackServiceConnection"
    }

    /**
     * Repeat calls are a no-op: unbinding an unregistered connection throws
     * IllegalArgumentException, which is caught here.
     */
    fun unbindService(context: Context) {
        try {
            context.unbindService(this)
        } catch (e: IllegalArgumentException) {
            Log.d(TAG, "Service was not bound")
        }
        isServiceBound = false
        service = null
    }

}
