/*
 * Groups single-value checks (integer, e-mail, phone, special character, podcast path, CJK
 * character) with a tracking-parameter builder. getUleParams scans a cookie string for fixed
 * key=value pairs, stores them under their own or renamed keys, and adds device, app and event
 * fields, Base64-encoding URL and title through CommonUtil. isActionModeEnabled reads the white
 * list in MyApplication.prefUtil.
 */
package com.eltezo.businessweek.reader.newarch.utils

import android.text.TextUtils
import com.eltezo.businessweek.reader.other.MyApplication
import com.eltezo.businessweek.reader.utils.CommonUtil
import java.util.regex.Matcher
import java.util.regex.Pattern

object RegexUtil {

    /**
     * Parses toString() as an Int, so 42 and "42" pass while "4.2", blank text or values beyond
     * Int range fail. Any exception yields false.
     */
    @JvmStatic
    fun isInteger(obj: Any): Boolean {
        return try {
            obj.toString().toInt()
            true
        } catch (e: Exception) {
            false
        }
    }


    @JvmStatic
    fun regexMail(mail: String?): Boolean {
        val regex =
            "^[a-z0-9A-Z](?:[_`{|.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$"
        return mail != null && Pattern.matches(regex, mail)
    }

    @JvmStatic
    fun regexSpecial(str: String?): Boolean {
        val regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？」「]"
        // Pattern.matches tests the whole string against one character class, so only a
        // one-character string holding a listed ASCII or full-width symbol is true: "@" passes,
        // "a@" fails.
        return str != null && Pattern.matches(regex, str)
    }

    @JvmStatic
    fun regexPhone(str: String?): Boolean {
        // The whole string must be ten digits starting with 09.
        val regex = "09[0-9]{8}"
        // For example, "0912345678" passes and "+886912345678" fails.
        return str != null && Pattern.matches(regex, str)
    }


    // 路徑符合 /podcast/{id}/article/{name}.html 即視為 podcast url
    @JvmStatic
    fun isPodcastUrl(url: String?): Boolean {
        url ?: return false

        // find() searches anywhere in the string, so a full URL containing
        // /podcast/123/article/abc.html matches. The id may be empty because of [\d]*.
        val pattern = Pattern.compile("/podcast/[\\d]*/article/[\\w]*.html")
        val matcher: Matcher = pattern.matcher(url)
        if (matcher.find()) {
            val result = matcher.group(0)
            return true
        }

        return false
    }

    @JvmStatic
    fun getUleParams(
        cookies: String, appVersionName: String, currentTitle: String, currentUrl: String,
        trackEvent: String, trackEventAction: String, trackEventLabel: String, trackEventValue: String
    ): HashMap<String, String> {
        val params = HashMap<String, String>()

        // 從 cookie 取出 uv
        val uvPattern = Pattern.compile("uv=[\\w]+")
        val uvMatcher = uvPattern.matcher(cookies)
        // Because find() runs in a loop, a repeated name keeps its last value, and an absent name
        // leaves its key out of the map.
        while (uvMatcher.find()) {
            val quemResult = uvMatcher.group()
            val split = quemResult.split("=")
            val key = split[0]
            params[key] = split[1]
        }

        // 從 cookie 取出 pv
        val pvPattern = Pattern.compile("pv=[\\w]+")
        val pvMatcher = pvPattern.matcher(cookies)
        while (pvMatcher.find()) {
            val pvResult = pvMatcher.group()
            val split = pvResult.split("=")
            val key = split[0]
            params[key] = split[1]
        }

        // 從 cookie 取出 utl
        val utlPattern = Pattern.compile("utl=[\\w]+")
        val utlMatcher = utlPattern.matcher(cookies)
        while (utlMatcher.find()) {
            val utlResult = utlMatcher.group()
            val split = utlResult.split("=")
            val key = split[0]
            params[key] = split[1]
        }

        // 從 cookie 取出 utc
        val utcPattern = Pattern.compile("utc=[\\w]+")
        val utcMatcher = utcPattern.matcher(cookies)
        while (utcMatcher.find()) {
            val utcResult = utcMatcher.group()
            val split = utcResult.split("=")
            val key = split[0]
            params[key] = split[1]
        }

        // 從 cookie 取出 pf
        val pfPattern = Pattern.compile("pf=[\\w,]+")
        val pfMatcher = pfPattern.matcher(cookies)
        while (pfMatcher.find()) {
            val uvResult = pfMatcher.group()
            val split = uvResult.split("=")
            // The pf value may contain commas and is stored as rep, so "pf=a,b" gives rep=a,b.
            params["rep"] = split[1]
        }

        // 從 cookie 取出 user_id 作為 dw_uid
        val user_idPattern = Pattern.compile("user_id=[\\w]+")
        // user_id and device_id are stored as dw_uid and dw_did, and the device_id value may
        // contain hyphens.
        val user_idMatcher = user_idPattern.matcher(cookies)
        while (user_idMatcher.find()) {
            val uidResult = user_idMatcher.group()
            val split = uidResult.split("=")
            params["dw_uid"] = split[1]
        }

        // 從 cookie 取出 device_id 作為 dw_did
        val device_idPattern = Pattern.compile("device_id=[\\w-]+")
        val device_idMatcher = device_idPattern.matcher(cookies)
        while (device_idMatcher.find()) {
            val didResult = device_idMatcher.group()
            val split = didResult.split("=")
            params["dw_did"] = split[1]
        }

        // ule_usession
        val ule_usessionPattern = Pattern.compile("ule_usession=[\\w%]+")
        val ule_usessionMatcher = ule_usessionPattern.matcher(cookies)
        while (ule_usessionMatcher.find()) {
            val usessionResult = ule_usessionMatcher.group()
            val split = usessionResult.split("=")

            // The text before the first '%' becomes fv and the next
            // part fs, e.g. "a%b" gives fv=a, fs=b; without '%', fs is not set.
            params["fv"] = split[1].split("%")[0]
            split[1].split("%").getOrNull(1)?.let { params["fs"] = it }
        }

        params["si"] = "bw_app"
        params["ost"] = "Android"
        params["osv"] = CommonUtil.getAndroidReleaseVersion()
        params["mpb"] = CommonUtil.getDeviceManufacturer()
        params["mpm"] = CommonUtil.getDeviceModel()
        params["utn"] = System.currentTimeMillis().toString()
        params["apv"] = appVersionName

        params["pt"] = "app"

        // utn and t read the clock separately, so they may differ slightly.
        params["t"] = System.currentTimeMillis().toString()
        // cur is added only for a non-empty URL, whereas cti is always added, even for an empty
        // title.
        if (!TextUtils.isEmpty(currentUrl)) params["cur"] = CommonUtil.getBase64Encode(currentUrl)
        params["tec"] = "app"
        params["te"] = trackEvent
        params["tea"] = trackEventAction
        params["tel"] = trackEventLabel
        params["tev"] = trackEventValue
        params["cti"] = CommonUtil.getBase64Encode(currentTitle)


        return params
    }

    /**
     * Returns the first token value, which stops at any character other than a letter, digit,
     * underscore or hyphen. For example, "a?token=ab-12&x=1" gives "ab-12". No match gives an
     * empty string.
     */
    @JvmStatic
    fun getTokenRegex(input: String): String {
        val pattern = Pattern.compile("token=[\\w-]+")
        val matcher = pattern.matcher(input)
        if (matcher.find()) {
            val uvResult = matcher.group()
            val split = uvResult.split("=")
            return split[1]
        }

        return ""
    }

    /**
     * A null URL counts as enabled. Otherwise the result is false when the URL contains any
     * white-list entry as a substring.
     */
    @JvmStatic
    fun isActionModeEnabled(url: String?): Boolean {
        url ?: return true
        return !MyApplication.prefUtil.whiteList.any { url.contains(it) }
    }

    /**
     * True for U+4E00 to U+9FA5, the common CJK ideograph range, and also for the ASCII digits 0
     * to 9.
     */
    @JvmStatic
    fun isChinese(c: Char): Boolean {
        return c.code in 0x4E00..0x9FA5 || c.code in 0x0030..0x0039
    }
}
