/*
 * Small UI helpers used across screens: color parsing with a fallback, starting activities,
 * toasts, dp-to-pixel conversion, and alert dialogs. Both showDialog overloads share sDialog, so
 * opening a dialog through either one first dismisses the one opened before.
 */
package com.eltezo.businessweek.reader.newarch.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.eltezo.businessweek.reader.R

object ViewUtil {
    /**
     * Holds the most recent dialog from either showDialog overload. It is replaced on each call.
     */
    private var sDialog: AlertDialog? = null

    @JvmStatic
    fun getColorByStr(ctx: Context, colorStr: String): Int {
        try {
            return Color.parseColor(colorStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when parseColor rejects the string, e.g. "#12", which is neither six nor eight
        // hex digits.
        return ContextCompat.getColor(ctx, R.color.main_red)
    }

    @JvmStatic
    fun gotoNextPage(context: Context, className: Class<*>?, bundle: Bundle?) {
        val intent = Intent()
        // className must not be null; the !! throws otherwise.
        intent.setClass(context, className!!)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showDialog(context: Context, title: String?, message: String?, positive: String?, positiveListener: DialogInterface.OnClickListener?) {
        sDialog?.dismiss()
        sDialog = null
        // Only IllegalArgumentException is caught here and reported through
        // FirebaseUtil.sendTabBar. The dialog is not cancelable, so the positive button is the way
        // out.
        try {
            sDialog = AlertDialog.Builder(context)
                .setPositiveButton(positive, positiveListener)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .create()
            sDialog?.show()
        } catch (e: IllegalArgumentException) {
            FirebaseUtil.sendTabBar(e.toString())
            e.printStackTrace()
        }
    }

    /**
     * This two-button variant stays cancelable and has no try block, so any exception from
     * building or showing reaches the caller.
     */
    @JvmStatic
    fun showDialog(context: Context, title: String?, message: String?, positive: String?, positiveListener: DialogInterface.OnClickListener?, negative: String, negativeListener: DialogInterface.OnClickListener?) {
        sDialog?.dismiss()
        sDialog = null
        sDialog = AlertDialog.Builder(context)
            .setPositiveButton(positive, positiveListener)
            .setNegativeButton(negative, negativeListener)
            .setTitle(title)
            .setMessage(message)
            .create()
        sDialog?.show()
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Double): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 2.0 dp at density 2.75
        // gives 5.5 + 0.5 = 6.
        return (dp * scale + 0.5f).toInt()
    }
}
