/*
 * Callbacks through which the landing view model chooses the next screen.
 */
package com.eltezo.businessweek.reader.ui.landing;

public interface LandingNavigator {
    void goToMainPage();

    void goToOperationPage();
}
