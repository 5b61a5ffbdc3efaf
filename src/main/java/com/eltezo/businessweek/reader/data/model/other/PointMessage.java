package com.eltezo.businessweek.reader.data.model.other;

import android.view.View;

/**
 * A top message: its text, the view it is shown from, and the status bar height to keep clear.
 */
public class PointMessage {

    private String message;
    private View view;
    private int statusBarHeight;

    public PointMessage(String message, View view, int statusBarHeight) {
        this.message = message;
        this.view = view;
        this.statusBarHeight = statusBarHeight;
    }

    public String getMessage() {
        return message;
    }

    public View getView() {
        return view;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }
}
