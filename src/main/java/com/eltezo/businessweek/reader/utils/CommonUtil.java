/*
 * Static helpers shared across the app: string checks and comparisons, device and version details,
 * Base64 text encoding, podcast duration formatting, tracking calls, stored-token and UTM lookups,
 * and AlarmManager scheduling. Most methods are self-contained. apiUle, getToken and getFdlUrl
 * read values stored in MyApplication.prefUtil. All three alarm methods build their PendingIntent
 * with request code 0 and FLAG_IMMUTABLE, so removeEventAlert can cancel what the other two
 * scheduled for an equal intent.
 */
package com.eltezo.businessweek.reader.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.eltezo.businessweek.reader.connect.api.ApiUle;
import com.eltezo.businessweek.reader.data.model.other.speech.Utm;
import com.eltezo.businessweek.reader.newarch.utils.RegexUtil;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;

public final class CommonUtil {

    private CommonUtil() {
        // This utility class is not publicly instantiable
    }

    /**
     * Treats the literal text "null" as missing, as well as null and empty; for example, "null"
     * and "" both give false.
     */
    public static boolean checkToPass(String data) {
        return data != null && !data.isEmpty() && !data.equals("null");
    }

    public static String getAPPVersionName(Context context) {
        // An empty string is returned if the package lookup fails.
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (NullPointerException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Sets or clears only the given bits and leaves the other window flags as they were; for
     * example, flags 0b0110 with bits 0b0010 and on set to false become 0b0100. The attributes
     * must be written back for the change to apply.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker when the model already starts with it. The check is
        // case-sensitive; manufacturer "maker" with model "Z9" gives "Maker Z9", and model "maker
        // Z9" also gives "Maker Z9".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        // The flag stays set until a letter is seen and is set again after whitespace, so "1abc
        // def" becomes "1Abc Def"; all other characters pass through unchanged.
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    public static String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return "Android SDK: " + sdkVersion + " (" + release + ")";
    }

    public static String getAndroidReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isEquals(String str1, String str2) {
        // Only the part before the first '?' is compared, and null counts as empty, so "a/b?x=1"
        // equals "a/b?y=2" and null equals "".
        if (str1 != null)
            str1 = str1.split("\\?")[0];
        else
            str1 = "";

        if (str2 != null)
            str2 = str2.split("\\?")[0];
        else
            str2 = "";

        return str1.equals(str2);
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getBase64Encode(String input) {
        // Produces URL-safe Base64 of the UTF-8 bytes, without padding or line breaks.
        return Base64.encodeToString(
                input.getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);
    }

    public static String getBase64Decode(String input) {
        // Decodes with default flags and builds the string from the platform default charset.
        byte[] data = Base64.decode(input, Base64.DEFAULT);
        return new String(data);
    }

    public static void apiUle(String campaign_uri, String pageTitle, String pageUrl, String trackEvent, String trackEventAction, String TrackEventLabel, String TrackEventValue) {
        // Base parameters come from the stored cookies plus the page and event arguments.
        HashMap<String, String> params = RegexUtil.getUleParams(MyApplication.prefUtil.getCookies(),campaign_uri, pageTitle, pageUrl, trackEvent, trackEventAction, TrackEventLabel, TrackEventValue);

        String append;
        try {
            // Extra stored tracking data is optional; a read error is logged and treated as no
            // data.
            append = !TextUtils.isEmpty(MyApplication.prefUtil.getAppTrackData()) ? MyApplication.prefUtil.getAppTrackData() : "";
        } catch (Exception ex) {
            append = "";
            Log.d("apiUle", "apiUle: "+ex);
        }

        ApiUle postTrack = new ApiUle();
        try {
            // Parsed extra entries are merged over the base parameters and replace any equal keys;
            // a parse error is logged, and the call still goes out with the base parameters.
            if(!TextUtils.isEmpty(append))  params.putAll(postTrack.stringToHashMap(append));
        } catch (Exception ex) {
            Log.d("apiUle", "apiUle: "+ex);

        }
        postTrack.call("https://track.example:443/apis/track/track2/v2", params);
    }

    public static String getPodcastAlbumTotalDuration(int totalSecond) {
        String duration="";
        if(totalSecond>0)
        {
            // Hours are not capped at 24, and because 86400 is a multiple of 3600, afterHour
            // equals totalSecond % 3600. For example, 3725 gives 1小時2分鐘5秒 and 90000 gives
            // 25小時0分鐘0秒; zero or negative input gives an empty string.
            int afterDay=totalSecond%86400;
            int hour=totalSecond/3600;
            int afterHour=afterDay%3600;
            int minute=afterHour/60;
            int sec=afterHour%60;
            duration=hour+"小時"+minute+"分鐘"+sec+"秒";
        }
        return duration;
    }

    /**
     * Zero or negative input gives an empty string. Minutes and seconds are always two digits, and
     * an hour count is prefixed only when it is non-zero. For example, 125 gives "02:05".
     */
    public static String getPodcastDuration(int totalSecond) {
        String duration="";
        if(totalSecond>0)
        {
            // Hours are not capped at a day and are zero-padded when below 10; 3725 gives
            // "01:02:05" and 36000 gives "10:00:00".
            int hour=totalSecond/3600;
            int afterDay=totalSecond%86400;
            // Taking % 86400 before % 3600 gives the same minutes as totalSecond % 3600 alone.
            int minute=afterDay%3600/60;
            int sec=totalSecond%60;

            if(hour!=0)
            {
                if(hour<=9)
                {
                    duration="0"+hour+":";
                }
                else
                {
                    duration=hour+":";
                }
            }

            if(minute==0)
            {
                duration=duration+"00:";
            }
            else if(minute<=9)
            {
                duration=duration+"0"+minute+":";
            }
            else
            {
                duration=duration+minute+":";
            }

            if(sec==0)
            {
                duration=duration+"00";
            }
            else {
                String afterString=String.valueOf(sec);
                if(afterString.length()==1)
                {
                    afterString="0"+afterString;
                }
                duration=duration+afterString;
            }

        }
        return duration;
    }

    public static String getToken() {
        // The token is pulled by regex from the cookie string stored in preferences.
        return RegexUtil.getTokenRegex(MyApplication.prefUtil.getCookies());
    }

    public static String getFdlUrl() {
        // Expects stored UTM JSON that parses to a Utm object and returns that object's UTM URL.
        Utm utmModel = new GsonBuilder().disableHtmlEscaping().create().fromJson(MyApplication.prefUtil.getFdlUtmParams(), Utm.class);
        return utmModel.getUtmUrl();
    }

    public static void setEventAlert(Context context, Intent intent, long timeMillionSec) {
        // Request code 0 and the intent identify the PendingIntent, so scheduling again with an
        // equal intent replaces the earlier alarm.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // Application이 실행되지 않았는데 서비스가 호출되게 하려면 AlarmManager를 이용하면 되고 PendingIntent 객체를 전달 받음
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillionSec);
        // setAlarmClock fires at the exact time given and also uses the PendingIntent as the
        // alarm's show intent.
        am.setAlarmClock(new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), pi), pi);
    }

    public static void removeEventAlert(Context context, Intent intent) {
        PendingIntent pi;
        // Rebuilds a PendingIntent that matches the one used when scheduling, so cancel finds that
        // alarm; below Android 12, FLAG_CANCEL_CURRENT is also set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
    }

    public static void setEventAlertByInterval(Context context, Intent intent, int hour, int min, long interval) {
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        // The first trigger is today at hour:min:00.000 local time, even if that moment has
        // already passed. The alarm then repeats every interval milliseconds and wakes the device.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), interval, pi);
    }

    public static String getDeviceUUID(Context context) {
        // Returns the ANDROID_ID secure setting.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 此方法用於提取基本網址
     */
    public static String extractBaseUrl(String url) {
        // Cuts at the first '?', so "a/b?x=1" gives "a/b", and a URL without one comes back as is;
        // url must be non-null.
        int index = url.indexOf('?');

        if (index != -1) {
            return url.substring(0, index);
        } else {
            return url;
        }
    }

    public static String checkValue(String value){
        // Null becomes the empty string; other values pass through unchanged.
        return value == null ? "" : value;
    }
}
