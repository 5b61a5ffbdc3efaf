/*
 * Stateless helpers that read device and system facts, launch email and share choosers, parse URLs
 * and free text, and convert strings, bitmaps and files to Base64 or streams. The singleton holds
 * no fields, so no call depends on another having run first. Most helpers only read their
 * arguments or platform values. getMailBody is the one that builds its result from a same-named
 * helper object in another package.
 */
package com.eltezo.businessweek.reader.newarch.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Patterns
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.eltezo.businessweek.reader.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.InputStream
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.text.Charsets

object CommonUtil {
    fun getPackageName(context: Context): String {
        return context.packageName
    }

    fun getActivityBottomHeight(context: Context): Int {
        val result: Int
        val resources = context.resources
        // The navigation bar height is looked up by name among the framework's dimension
        // resources; getIdentifier gives 0 when there is no such resource, so the result falls
        // back to 0 pixels.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        result = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0

        return result
    }

    @JvmStatic
    fun allPermissionGranted(activity: Activity, permissions: Array<String>): Boolean {
        var allGranted = true
        // Every permission is checked, with no early exit; an empty array leaves the result true.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity.baseContext, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false
            }
        }
        return allGranted
    }

    /**
     * Without encoding, a '#' would start the fragment and cut the value short; for example
     * "?tag=a#b" would give "a", while the encoded form gives back "a#b". A '+' is encoded so it
     * comes back as a literal plus.
     */
    fun getUrlParamsByName(url: String, name: String): String? {
        // 將 URL 中的特殊字符轉換成百分比編碼格式
        val newUrl = url
            .replace("#", "%23") // # 號轉換成 %23
            .replace("+", "%2b") // + 號轉換成 %2b
        val uri = Uri.parse(newUrl)
        return uri?.getQueryParameter(name)
    }

    fun sendEmail(activity: Activity, address: String, subject: String, body: String) {
        // Each part is encoded on its own so a '?' or '&' inside the subject or body cannot split
        // the mailto query.
        val uri = Uri.parse(
            "mailto:" + Uri.encode(address)
                    + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body)
        )
        // ACTION_SENDTO with a mailto URI offers only apps that handle that scheme.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = uri
        activity.startActivity(Intent.createChooser(intent, "Send mail..."))
    }

    fun getMailBody(activity: Activity): String {
        val versionName =
            com.eltezo.businessweek.reader.utils.CommonUtil.getAndroidReleaseVersion()
        val appVersion = com.eltezo.businessweek.reader.utils.CommonUtil.getAPPVersionName(activity)
        val androidOsName: String = activity.getString(R.string.customer_support_email_os_version_title)
        val appVersionName: String = activity.getString(R.string.customer_support_email_app_version_title)
        val description: String = activity.getString(R.string.customer_support_email_description)
        // Result shape: "<os title> <release> \n<app title> <version> \n <description>", with a
        // space kept after the second newline.
        return androidOsName + " " + versionName + " \n" + appVersionName + " " + appVersion + " \n " + description
    }

    fun getTimeStamp(): String {
        // Integer division truncates to whole seconds; for example 12345678 ms becomes "12345".
        val timestamp = System.currentTimeMillis() / 1000L
        return timestamp.toString()
    }

    @JvmStatic
    fun getBitmapInputStream(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat): InputStream {
        val baos = ByteArrayOutputStream()
        // The quality 80 applies to lossy formats, and PNG ignores it; the whole compressed image
        // is held in memory.
        bitmap.compress(compressFormat, 80, baos)
        val byteArray = baos.toByteArray()
        return ByteArrayInputStream(byteArray)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    @SuppressLint("NewApi")
    fun isAppOnForeground(context: Context): Boolean {
        // Stays false when no task is returned or the top activity is null; true means this
        // package owns the top task's top activity.
        var isForbackground = false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the single most recent task is requested.
        val tasks = activityManager.getRunningTasks(1)
        if (tasks.isNotEmpty()) {
            // topActivity is read on every version.
            val topActivity = tasks[0].topActivity
            if (topActivity != null) {
                if (context.packageName == topActivity.packageName) {
                    isForbackground = true
                }
            }
        }

        return isForbackground
    }

    @JvmStatic
    fun isSdkVersionGreaterThanOrEqualTo33(): Boolean {
        // TIRAMISU is API level 33.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    fun getCurrentTime(): Long {
        return Calendar.getInstance().timeInMillis
    }

    @SuppressLint("HardwareIds")
    fun getUUID(context: Context): String {
        // Returns the secure ANDROID_ID setting for this device.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun share(context: Context, title: String, text: String, url: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        // Text and URL travel together in one extra, separated by a newline.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "$text\n$url")
        context.startActivity(Intent.createChooser(sharingIntent, title))
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun getScreenWidth(activity: Activity): Int {
        val dm = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= 30) {
            val display = activity.display
            // When the display is null, the metrics stay unfilled and the width returned is 0.
            display?.getRealMetrics(dm)
        }
        return dm.widthPixels

    }

    @SuppressLint("NewApi")
    fun extractUrlsFromText(text: String): List<String> {
        val pattern: Pattern = Patterns.WEB_URL
        val matcher: Matcher = pattern.matcher(text)
        val urls: MutableList<String> = ArrayList()
        // Each match is added in the order it appears in the text; with no match the list is
        // empty.
        while (matcher.find()) {
            val matchedUrl = matcher.group()
            urls.add(matchedUrl)
        }
        return urls

    }

    /**
     * True only for a non-empty string that is not the literal text "null".
     */
    fun checkToPass(str: String?) = !(str == null || str.isEmpty() || str == "null")

    fun getAPPVersionName(context: Context): String {
        var versionName = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName, 0
            )
            // The !! turns a null versionName into a NullPointerException, which is caught below,
            // so the result stays "".
            versionName = packageInfo.versionName!!
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }

    fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val w = activity.window
        val winParams = w.attributes
        if (on) {
            // OR sets just the given bits and AND with the inverse clears just them; for example
            // flags 0b0101, bits 0b0100, off gives 0b0001. The attributes are then written back to
            // the window.
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        w.attributes = winParams
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // This check stops the manufacturer being repeated; "Google" with "Pixel 7" gives "Google
        // Pixel 7", and the startsWith test is case-sensitive.
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else capitalize(manufacturer) + " " + model
    }

    private fun capitalize(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return s
        }
        val arr = s.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        // Capitalizes the first letter at the start and after each whitespace; non-letters before
        // it keep the flag set, so "1abc" becomes "1Abc".
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    fun getAndroidVersion(): String {
        val release = Build.VERSION.RELEASE
        val sdkVersion = Build.VERSION.SDK_INT
        return "Android SDK: " + sdkVersion + " (" + release + ")"
    }

    fun getAndroidReleaseVersion(): String = Build.VERSION.RELEASE

    fun isEquals(url1: String, url2: String): Boolean {
        // Only the part before the first '?' is compared, so "a/b?x=1" and "a/b?y=2" count as
        // equal.
        val u1 = url1.split("\\?".toRegex()).dropLastWhile{ it.isEmpty() }.toTypedArray()[0]
        val u2 = url2.split("\\?".toRegex()).dropLastWhile{ it.isEmpty() }.toTypedArray()[0]
        return u1 == u2
    }

    fun getDeviceManufacturer(): String {
        val manfacturer = Build.MANUFACTURER
        return manfacturer
    }

    fun getDeviceModel(): String {
        val model = Build.MODEL
        return model
    }

    fun getBase64Encode(input: String): String {
        // URL-safe output uses '-' and '_', with no padding and no line breaks; the input bytes
        // are UTF-8.
        return Base64.encodeToString(input.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    fun getBase64Decode(input: String?): String {
        // Decodes with the default alphabet and reads the bytes as UTF-8 text.
        val pdfAsBytes = Base64.decode(input, Base64.DEFAULT)
        return String(pdfAsBytes, Charsets.UTF_8)
    }

    @JvmStatic
    fun inputpathToBase64(path: String?): String? {
        if (path == null || path.isEmpty()) return null
        // Opening the file sits outside the try, so a missing path throws to the caller, and only
        // read or encode failures return null; use closes the stream either way.
        FileInputStream(path).use { inputStream ->
            return try {
                // The buffer is sized from available() and filled by a single read call.
                val bytes = ByteArray(inputStream.available())
                inputStream.read(bytes)
                Base64.encodeToString(bytes, Base64.NO_CLOSE)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun checkValue(str: String?): String {
        // Null becomes "", and any other value is returned as is.
        return if (str == null) "" else str
    }


}
