/*
 * Lets a WebView share vertical drags with a nested scrolling parent. It also swaps the text
 * selection menu for the caller's own entries. onTouchEvent splits each move between the parent
 * and the page, and shifts every event by how far the view itself has moved in the window. The
 * NestedScrollingChild methods forward to childHelper, which finds the parent and does the
 * dispatching. The ActionsCallback wrapper builds the menu and reads the selection through
 * JavaScript before reporting a tap.
 */
package com.eltezo.businessweek.reader.other.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.eltezo.businessweek.reader.other.base.WebController;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * WebView that takes part in nested scrolling, so as a CoordinatorLayout child it moves the app
 * bar with the page. Selecting text shows the menu given by setActions; tapping entry i reads the
 * selection and calls listener.onActionClick(i, selectedText). With action mode disabled no menu
 * appears.
 */
public class NestedWebView extends WebView implements NestedScrollingChild {

    private final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);
    /**
     * Out-parameters that the helper fills on each dispatch; index 1 holds the y value.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    /**
     * Last touch y in view coordinates, adjusted for window shifts, so each move yields a delta
     * relative to the page.
     */
    private int lastY;
    /**
     * Total window shift during the current gesture, added to every copied event so the WebView
     * sees steady coordinates while the view moves.
     */
    private int nestedOffsetY;

    /**
     * Empty until setActions is called, so the menu would have no entries.
     */
    private String[] actions = new String[0];
    private boolean actionModeEnabled = true;
    private WebController.OnWebClientListener listener;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    public void setActions(String[] actions) {
        this.actions = actions;
    }

    public void setActionModeEnabled(boolean enabled) {
        this.actionModeEnabled = enabled;
    }

    public void setOnWebClientListener(WebController.OnWebClientListener listener) {
        this.listener = listener;
    }

    // region text selection menu
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Returning null starts no action mode, so no selection menu appears.
        return actionModeEnabled ? super.startActionMode(new ActionsCallback(callback)) : null;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return actionModeEnabled ? super.startActionMode(new ActionsCallback(callback), type) : null;
    }

    /**
     * Our menu in place of the system one; the WebView's own callback still places the floating
     * menu and clears the selection when the mode ends.
     */
    private class ActionsCallback extends ActionMode.Callback2 {
        private final ActionMode.Callback original;

        ActionsCallback(ActionMode.Callback original) {
            this.original = original;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Removes whatever the system placed in the menu, leaving only the caller's entries.
            menu.clear();
            for (int i = 0; i < actions.length; i++) {
                // The item id and the order are both the array index, which onActionItemClicked
                // passes on as the action number.
                menu.add(Menu.NONE, i, i, actions[i]);
            }
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False means the menu was not changed, so it is not rebuilt.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // The id is read before the asynchronous script call, because the lambda runs later.
            int index = item.getItemId();
            evaluateJavascript("window.getSelection().toString()", value -> {
                if (listener != null) {
                    listener.onActionClick(index, unquote(value));
                }
            });
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            original.onDestroyActionMode(mode);
        }

        @Override
        public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
            // The positioning is delegated only when the wrapped callback is a Callback2;
            // otherwise the default content rect is used.
            if (original instanceof ActionMode.Callback2) {
                ((ActionMode.Callback2) original).onGetContentRect(mode, view, outRect);
            } else {
                super.onGetContentRect(mode, view, outRect);
            }
        }
    }

    /**
     * evaluateJavascript hands the string back as a JSON literal ("..." or null).
     */
    private static String unquote(String value) {
        // A missing value and the literal null both become an empty string.
        if (value == null || "null".equals(value)) {
            return "";
        }
        try {
            // Wrapping the literal in brackets lets the JSON parser undo its escapes. For example,
            // the returned text "a\nb", with its quotes, becomes a, a line break and b.
            return new JSONArray("[" + value + "]").getString(0);
        } catch (JSONException e) {
            // If the value does not parse as JSON, it is passed on unchanged.
            return value;
        }
    }
    // endregion

    // region nested scrolling
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A copy is made because offsetLocation changes the event, and the caller's event must
        // stay untouched; the copy is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        // Raw y before any offset; the deltas are measured from it.
        int eventY = (int) ev.getY();
        event.offsetLocation(0, nestedOffsetY);
        boolean handled;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                handled = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up. For example, with lastY 500 and eventY 480
                // the delta is 20; if the parent consumes 12, 8 is left for the page.
                int deltaY = lastY - eventY;
                // The parent (app bar) takes its share first.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    event.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                // Subtracting the window shift keeps the next delta from counting the view's own
                // movement as finger travel.
                lastY = eventY - scrollOffset[1];
                int oldScrollY = getScrollY();
                handled = super.onTouchEvent(event);
                // The page's share is measured by how much scrollY actually changed.
                int scrolledY = getScrollY() - oldScrollY;
                // What the page could not scroll goes back to the parent.
                if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, scrollOffset)) {
                    event.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                    lastY -= scrollOffset[1];
                }
                break;
            default:
                // Every other action, including up and cancel, ends the nested scroll before the
                // WebView handles the event.
                stopNestedScroll();
                handled = super.onTouchEvent(event);
                break;
        }
        event.recycle();
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // This is called from the constructor, which runs after the field initializer has created
        // childHelper.
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
    // endregion
}
