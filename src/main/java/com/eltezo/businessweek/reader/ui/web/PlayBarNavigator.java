/*
 * Callbacks the play-bar view model calls to open a URL, jump to an index, close the page stack,
 * return to the main page or show an activity message.
 */
package com.eltezo.businessweek.reader.ui.web;

import com.eltezo.businessweek.reader.data.model.other.IndexResponse;

public interface PlayBarNavigator {
    void goToMainPage(int index);

    void closePageStackToIndex(IndexResponse indexResponse);

    void toSpecifiedPosition(int index);

    void openNewPage(String url);

    void showActivityMessage(String message, String activityId);
}
