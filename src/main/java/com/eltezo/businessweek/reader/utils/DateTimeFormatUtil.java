/*
 * Converts, builds and compares date-time strings with SimpleDateFormat, using the Taiwan locale
 * for server-style timestamps and the device locale for local time stamps.
 */
package com.eltezo.businessweek.reader.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateTimeFormatUtil {

    /**
     * Parses timestamps of the form yyyy-MM-dd'T'HH:mm:ss in the default time zone.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN);
    private DateTimeFormatUtil() {
        // This utility class is not publicly instantiable
    }

    public static String paresDate(String date, String format) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.TAIWAN);
            return formatter.format(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the input comes back unchanged, so callers still get displayable
            // text.
            return date;
        }
    }

    public static long getTodayTime(){
        long now = new Date().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
        Date date = null;
        try {
            // Formatting to a date-only pattern and parsing it back drops the time and gives local
            // midnight today; if parsing fails, the current time is returned.
            date = formatter.parse(formatter.format(new Date()));
            now = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return now;
    }

    public static String getDateWithTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }


    public static Boolean compareBadgeTime(String nowTime,String badgeTime) {
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",Locale.getDefault());
        try {
            Date Date1 = myFormat.parse(nowTime);
            Date Date2 = myFormat.parse(badgeTime);
            long difference = (Date1.getTime() - Date2.getTime());

            // toDays truncates, so times eight days apart give true, while seven days and 23 hours
            // gives 7 and false. The order of the two times does not matter, and unparseable input
            // counts as more than a week.
            long indexStartTime = TimeUnit.MILLISECONDS.toDays(Math.abs(difference));
            return indexStartTime > 7;

        }  catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
    }
}
