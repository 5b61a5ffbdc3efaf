/*
 * Static helpers for URLs and WebView state: reading query parameters and cookies, clearing a
 * WebView, tagging links with UTM parameters, and packing UTM values into JSON. getUTMUrl drives
 * the tagging path: it trims a share link to its user parameter with getShareUrl, adds utm_source,
 * then hands off to getUTMAction for utm_medium. checkUrlValue picks the separator at each step.
 */
package com.eltezo.businessweek.reader.utils;

import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.eltezo.businessweek.reader.data.model.other.speech.Utm;
import com.eltezo.businessweek.reader.newarch.utils.FirebaseUtil;
import com.google.android.exoplayer2.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HtmlUtil {
    private HtmlUtil() {

    }


    /**
     * Returns the named query parameter, or an empty string when it is absent or parsing throws,
     * so callers never get null.
     */
    public static String getValueByName(String source, String name) {
        return getValueByName(source, name, true);
    }

    private static String getValueByName(String content, String name, boolean isCheckUrl) {
        try {
            // '#' would otherwise be parsed as a fragment and cut off the query
            content = content.replace("#", "%23");
            Uri uri = Uri.parse(content);
            if (uri != null && uri.getQueryParameter(name) != null) {
                return uri.getQueryParameter(name);
            }
        } catch (Exception e) {
            // Parse failures are printed and, when they carry a message, reported through
            // FirebaseUtil before falling back to the empty string.
            e.printStackTrace();
            if (e.getMessage() != null) {
                FirebaseUtil.sendTabBar(e.getMessage());
            }
        }
        return "";
    }

    public static String getCookie(String siteName, String cookieName) {
        String cookie = "";
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            String ckString = cookieManager.getCookie(siteName);
            // Takes the text after the first '=' of the first pair containing cookieName; any
            // exception along the way, such as a null cookie string, leaves the empty default.
            for (String c : ckString.split(";")) {
                if (c.contains(cookieName)) {
                    String[] cArr = c.split("=");
                    cookie = cArr[1];
                    break;
                }
            }
            return cookie;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookie;
    }

    public static void clearCache(WebView webView) {
        // clear cache
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
    }

    public static String getUTMUrl(String url, int utmType) {
        Log.e("TAG", "originUrl = " + url);
        if (!URLUtil.isValidUrl(url)) return url;
        url = getShareUrl(url);
        if (url.contains("utm_source")) return getUTMAction(url, utmType);
        String preURL = checkUrlValue(url) + "utm_source=app";
        url += preURL;
        url = getUTMAction(url, utmType);
        return url;
    }

    public static String getUTMAction(String utmSource, int utmType) {

        // An existing utm_medium is kept, and a utmType other than 0, 1 or 2 leaves the string
        // unchanged.
        if (utmSource.contains("utm_medium")) return utmSource;

        String backStr = "";

        switch (utmType) {
            case 0:
                backStr = "utm_medium=direct";
                backStr = checkUrlValue(utmSource) + backStr;
                utmSource += backStr;
                break;
            case 1:
                backStr = "utm_medium=share";
                backStr = checkUrlValue(utmSource) + backStr;
                utmSource += backStr;
                break;
            case 2:
                backStr = "utm_medium=push";
                backStr = checkUrlValue(utmSource) + backStr;
                utmSource += backStr;
                break;

        }
        return utmSource;
    }

    private static String getShareUrl(String url) {
        int count = getStrCount(url, "?");
        String user = HtmlUtil.getValueByName(url, "user", count < 2 ? true : false);
        String baseUrl = "";
        String urls[] = url.split("\\?");
        if (urls.length > 1 && user.length() > 0) {
            baseUrl = urls[0] + "?user=" + user;
        } else baseUrl = url;
        return (baseUrl);
    }


    private static String checkUrlValue(String value) {
        StringBuilder backStr = new StringBuilder();
        if (value.contains("?")) backStr.append("&");
        else backStr.append("?");
        return backStr.toString();
    }


    //To count words appearing times in a string.
    public static int getStrCount(String strSrc, String strFind) {
        // Counts non-overlapping hits by the length lost when all are removed, e.g. "a?b?c" with
        // "?" gives (5 - 3) / 1 = 2; empty inputs give 0.
        if (0 == strSrc.length() || 0 == strFind.length()) return 0;
        int srcCount = strSrc.length() - strSrc.replace(strFind, "").length();
        return srcCount / strFind.length();
    }

    public static String getFdlUtmParams(String fdlUrl) {
        Utm utm = new Utm();
        // Each pattern takes only the first match and stops at a non-word character, so
        // "utm_source=app&x" yields "app"; a missing key leaves that field unset.
        Pattern pattern = Pattern.compile("utm_source=[\\w]+");
        Matcher matcher = pattern.matcher(fdlUrl);
        if (matcher.find()) {
            utm.setUtmSource(matcher.group().split("=")[1]);
        }

        pattern = Pattern.compile("utm_medium=[\\w]+");
        matcher = pattern.matcher(fdlUrl);
        if (matcher.find()) {
            utm.setUtmMedium(matcher.group().split("=")[1]);
        }

        pattern = Pattern.compile("utm_campaign=[\\w]+");
        matcher = pattern.matcher(fdlUrl);
        if (matcher.find()) {
            utm.setUtmCampaign(matcher.group().split("=")[1]);
        }
        utm.setUtmUrl(fdlUrl);


        // With HTML escaping off, characters like '=' and '&' in the stored URL appear literally
        // in the JSON.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();

        String jsonStr = gson.toJson(utm);
        return jsonStr;
    }
}
