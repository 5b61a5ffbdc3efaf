/*
 * Wraps RxPermissions so callers request runtime permissions and hear back through
 * OnPermissionListener: success when the subscribed request reports a grant, failure otherwise.
 * The PermissionResponse overload maps a numeric type to a single permission and hands off to the
 * vararg overload. The generic overload takes either a Fragment or a FragmentActivity as its host.
 */
package com.eltezo.businessweek.reader.newarch.utils

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.eltezo.businessweek.reader.data.model.api.PermissionResponse
import com.tbruyelle.rxpermissions2.RxPermissions

object PermissionUtil {
    interface OnPermissionListener {
        fun onPermissionSuccess()
        fun onPermissionFailed()
    }

    /**
     * 呼叫權限的彈窗
     */
    @JvmStatic
    fun requestPermission(activity: FragmentActivity, listener: OnPermissionListener, permissionResponse: PermissionResponse?) {
        // A null response, or a type other than 1 or 2, ends here without any listener call.
        permissionResponse?.let { response ->
            val permission = when (response.type) {
                1 -> Manifest.permission.ACCESS_FINE_LOCATION
                2 -> Manifest.permission.CAMERA
                else -> return@let
            }
            requestPermission(activity, listener, permission)
        }
    }
    /**
     * 呼叫權限的彈窗
     */
    @JvmStatic
    fun requestPermission(activity: FragmentActivity, listener: OnPermissionListener, vararg permission: String) {
        // With no permissions the listener is never called, so a caller waiting on it gets no
        // answer.
        if(permission.isEmpty()){ return }
        RxPermissions(activity)
            .request(*permission)
            .subscribe { isPermission ->
                if(isPermission){ listener.onPermissionSuccess() }else{ listener.onPermissionFailed() }
            }
    }

    /**
     * 呼叫權限的彈窗
     */
    @JvmStatic
    fun <T> requestPermission(target: T, listener: OnPermissionListener?, permissions: Array<String>) {
        if(permissions.isEmpty()){ return }
        // A target that is neither a Fragment nor a FragmentActivity throws before any request is
        // made.
        val observable = when (target) {
            is Fragment -> RxPermissions(target).request(*permissions)
            is FragmentActivity -> RxPermissions(target).request(*permissions)
            else -> throw IllegalArgumentException("target must be Fragment or FragmentActivity")
        }

        // A null listener still lets the request run, and its result is dropped.
        observable.subscribe { isPermissionGrant ->
            (if(isPermissionGrant){ listener?.onPermissionSuccess() }else{listener?.onPermissionFailed() })
        }
    }
}
