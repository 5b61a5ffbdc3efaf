/*
 * Lets an activity draw edge to edge, then pads a chosen view by the status and navigation bar
 * insets so its content clears those bars. Each apply method turns off decor fitting on the window
 * and installs an insets listener on the view that rewrites its padding every time insets are
 * dispatched. The listener returns the insets unchanged, so child views still receive them.
 * checkDeviceSystemBar applies this only on devices that isTargetManufacturer accepts, and the
 * remaining methods read Build fields for manufacturer and API level checks.
 */
package com.eltezo.businessweek.reader.utils

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object SystemBarHelper {

    /**
     * Chooses which bars pad the view: STATUS_BAR sets the top, NAVIGATION_BAR the bottom, BOTH
     * sets both, and NONE sets neither but still applies any extra bottom padding.
     */
    enum class InsetType {
        NONE,
        STATUS_BAR,
        NAVIGATION_BAR,
        BOTH
    }

    /**
     * 便利方法：僅應用底部系統安全區域
     */
    @JvmStatic
    fun applyNavigationBarInset(activity: Activity, targetView: View) {
        try {
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            // Only the bottom padding is replaced, and the top and sides keep the view's current
            // values. Unlike applySystemBarInsets, this does not request a fresh inset dispatch.
            ViewCompat.setOnApplyWindowInsetsListener(targetView) { v, insets ->
                val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    navigationBarInsets.bottom
                )
                insets
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 應用系統欄 Insets 到目標 View，不加額外的底部 padding
     */
    @JvmStatic
    fun applySystemBarInsets(
        activity: Activity,
        targetView: View,
        type: InsetType = InsetType.BOTH
    ) {
        applySystemBarInsets(activity, targetView, type, 0)
    }

    /**
     * 應用系統欄 Insets 到目標 View
     * @param activity 目標 Activity
     * @param targetView 要應用 Insets 的目標 View
     * @param type 要處理的 Insets 類型
     * @param bottomPadding 底部額外的 padding 值 (選填)
     */
    @JvmStatic
    fun applySystemBarInsets(
        activity: Activity,
        targetView: View,
        type: InsetType = InsetType.BOTH,
        bottomPadding: Int = 0
    ) {
        try {
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)

            ViewCompat.setOnApplyWindowInsetsListener(targetView) { v, insets ->
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

                // Top padding is overwritten, not added to: with NAVIGATION_BAR or NONE, any top
                // padding the view had is reset to 0.
                val topPadding = when (type) {
                    InsetType.STATUS_BAR, InsetType.BOTH -> statusBarInsets.top
                    else -> 0
                }

                // The extra padding is added after the when, so it counts for every type: BOTH
                // with a 48 px navigation bar and bottomPadding 16 gives 64, and NONE with 16
                // gives 16.
                val bottomPaddingValue = when (type) {
                    InsetType.NAVIGATION_BAR, InsetType.BOTH -> navigationBarInsets.bottom
                    else -> 0
                } + bottomPadding

                v.setPadding(
                    v.paddingLeft,
                    topPadding,
                    v.paddingRight,
                    bottomPaddingValue
                )

                insets
            }

            // Asks for a new inset dispatch, so an already attached view gets its padding now
            // instead of at the next system change.
            ViewCompat.requestApplyInsets(targetView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 檢查是否為三星設備
     * @return true 如果設備是三星生產的
     */
    fun isSamsung(): Boolean {
        // The comparison ignores case, so any capitalization of the manufacturer string matches.
        return Build.MANUFACTURER.equals("samsung", ignoreCase = true)
    }

    /**
     * 檢查是否為小米或 Redmi 設備
     * @return true 如果設備是小米或 Redmi 生產的
     */
    fun isXiaomiOrRedmi(): Boolean {
        // Kotlin's lowercase() uses the root locale, so the comparisons below behave the same
        // whatever the device language.
        val manufacturer = Build.MANUFACTURER.lowercase()
        return manufacturer == "xiaomi" || manufacturer == "redmi"
    }

    /**
     * 檢查設備並應用適當的系統欄 Insets
     * @param activity 目標 Activity
     * @param targetView 要應用 Insets 的 View
     * @param type 要處理的 Insets 類型
     */
    @JvmStatic
    fun checkDeviceSystemBar(
        activity: Activity,
        targetView: View,
        type: InsetType = InsetType.BOTH
    ) {
        try {
            // Devices this check rejects keep the default window fitting, and nothing is changed
            // for them.
            if (isTargetManufacturer()) {
                applySystemBarInsets(activity, targetView, type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 檢查 Android 版本是否為 14 或更高
     * @return true 如果系統版本為 Android 14 (API 34) 或更高
     */
    @JvmStatic
    fun isAndroid14OrHigher(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    }
}
