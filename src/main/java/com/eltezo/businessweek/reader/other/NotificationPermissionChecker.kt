/*
 * Checks whether the app may post notifications and, if not, offers a dialog whose positive button
 * opens this app's system details settings page. The negative button only dismisses the dialog.
 */
package com.eltezo.businessweek.reader.other

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat

class NotificationPermissionChecker {
    /**
     * This reflects the app-level notification switch as reported by NotificationManagerCompat.
     */
    fun hasNotificationPermission(context: Context) =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun showNotificationPermissionDialog(context: Context, checkNotificationLaucher:ActivityResultLauncher<Intent>? = null) {
        AlertDialog.Builder(context)
            .setTitle("開啟推播").setMessage("開啟推播知，任務好康不漏接!\n可至設定>商周plus >通知 開啟推播")
            .setPositiveButton("前往設定") { di, i ->
                val goToSettingIntent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", context.packageName, null)
                }
                // A launcher lets the caller get a result callback when the user returns and
                // re-check the permission; without one the page opens with no callback.
                if (checkNotificationLaucher != null) {
                    checkNotificationLaucher.launch(goToSettingIntent)
                } else {
                    context.startActivity(goToSettingIntent)
                }

            }.setNegativeButton("下次再說", null).show()
    }
}
