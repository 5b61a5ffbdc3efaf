/*
 * Callback receiving a new keyboard height together with the current orientation.
 */
package com.eltezo.businessweek.reader.utils;

public interface KeyboardHeightObserver {
	 void onKeyboardHeightChanged(int height, int orientation);
}
