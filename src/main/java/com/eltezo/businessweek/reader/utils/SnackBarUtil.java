/*
 * Shows a snackbar built from a PointMessage, tinting the status bar to match and restoring its
 * earlier colour 3500 ms later. The two-argument overload shows the same message with no click
 * handler.
 */
package com.eltezo.businessweek.reader.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.androidadvance.topsnackbar.TSnackbar;
import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.data.model.other.PointMessage;

public final class SnackBarUtil {

    public interface OnMessageClickListener {
        void onClick();
    }

    public static void showMessage(Activity activity, PointMessage pointMessage, final OnMessageClickListener onMessageClickListener) {
        // The current colour is captured before tinting so the delayed task can put it back.
        int color =activity.getWindow().getStatusBarColor();
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity,R.color.point_bg));
        final TSnackbar snackbar = TSnackbar
                .make(pointMessage.getView(), pointMessage.getMessage(), 0);
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A top margin equal to the status bar height places the bar just below the status bar.
        params.setMargins(0, pointMessage.getStatusBarHeight(), 0, 0);
        snackbar.getView().setLayoutParams(params);

        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.point_bg));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
        // With a null listener the bar gets no click handler.
        if (onMessageClickListener != null) {
            snackbar.getView().setOnClickListener(v -> onMessageClickListener.onClick());
        }
        // The no-argument Handler posts to the calling thread's looper, so this must run on a
        // looper thread, normally the main one.
        new Handler().postDelayed(() -> activity.getWindow().setStatusBarColor(color), 3500);
    }

    public static void showMessage(Activity activity, PointMessage pointMessage) {
        showMessage(activity, pointMessage, null);
    }
}
