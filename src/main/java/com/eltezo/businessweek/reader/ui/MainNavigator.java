/*
 * Lets the view model ask the screen to show a permission dialog.
 */
package com.eltezo.businessweek.reader.ui;

public interface MainNavigator {
    void showPermissionDialog();
}
