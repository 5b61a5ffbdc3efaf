/*
 * Reports whether the soft keyboard is open by checking, on every global layout pass, how much of
 * the root view height the window's visible frame leaves uncovered. startListening attaches the
 * layout listener and stopListening detaches the same instance, so the two must be paired to avoid
 * a lingering listener.
 */
package com.eltezo.businessweek.reader.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityDetector(
    private val rootView: View,
    private val listener: OnKeyboardVisibilityListener?
) {

    interface OnKeyboardVisibilityListener {
        fun onKeyboardVisibilityChanged(isOpen: Boolean)
    }

    /**
     * Last seen bottom of the visible frame, so the listener fires only when it changes; because
     * it starts at 0, the first pass with a non-zero bottom always reports.
     */
    private var lastVisibleHeight = 0

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)

        val rootViewHeight = rootView.rootView?.height ?: 0
        val keypadHeight = rootViewHeight - rect.bottom

        if (rect.bottom != lastVisibleHeight) {
            // 被遮住的高度超過畫面的四分之一即視為鍵盤開啟
            val isKeyboardVisible = keypadHeight > rootViewHeight / 4
            listener?.onKeyboardVisibilityChanged(isKeyboardVisible)
            lastVisibleHeight = rect.bottom
        }
    }

    fun startListening() {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun stopListening() {
        try {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
