package com.eltezo.businessweek.reader.utils;

import android.content.Context;

/**
 * dp / px conversion for the current display, rounded to the nearest pixel or dp.
 */
public final class MeasureUtil {

    private MeasureUtil() {
    }

    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    public static int px2dip(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(px / density);
    }
}
