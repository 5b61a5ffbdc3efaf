/*
 * Callers construct it with an activity, set an observer, call start to show the popup, and call
 * close to remove the layout listener and dismiss it. Heights arrive through the popup view's
 * global-layout listener, and lastHeight keeps repeated layouts with an unchanged height from
 * reaching the observer.
 */
package com.eltezo.businessweek.reader.utils;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard with an invisible, zero-width popup that resizes with the keyboard.
 * The keyboard height is the screen height below the popup's visible frame. The observer hears
 * each change, 0 when the keyboard closes.
 */
public class KeyboardHeightProvider extends PopupWindow {

    private final Activity activity;
    private final View popupView;
    private final View parentView;
    private KeyboardHeightObserver observer;
    /**
     * A computed height is never below 0, so starting at -1 makes the first layout report, even
     * when it measures 0.
     */
    private int lastHeight = -1;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::handleOnGlobalLayout;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        // ADJUST_RESIZE, with INPUT_METHOD_NEEDED below, lets the keyboard resize the popup's
        // window, which is what moves its visible frame.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Zero width and a transparent background keep the popup unseen, while the MATCH_PARENT
        // height lets its frame reach down to the keyboard.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        parentView = activity.findViewById(android.R.id.content);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Shows the popup once the activity's window is attached and can hold it.
     */
    public void start() {
        // Posting defers the show until the view has been laid out; if the window still has no
        // token then, nothing is shown and start has to be called again, and isShowing prevents a
        // second show.
        parentView.post(() -> {
            if (!isShowing() && parentView.getWindowToken() != null) {
                showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
            }
        });
    }

    public void close() {
        // The observer is cleared first, so layouts caused by the dismiss never reach it.
        observer = null;
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private void handleOnGlobalLayout() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        // Example: a 2400 px screen with the frame ending at 1600 gives 800; a frame reaching past
        // the reported screen height would give a negative value, clamped to 0.
        int keyboardHeight = Math.max(0, screenSize.y - rect.bottom);
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight;
            if (observer != null) {
                observer.onKeyboardHeightChanged(keyboardHeight, activity.getResources().getConfiguration().orientation);
            }
        }
    }
}
