/*
 * Callbacks the web screen's view model uses to drive its host: page loading, play bar and refresh
 * control, third-party and BW logins, page-stack navigation, sharing, avatar and image uploads,
 * and snackbar or alert messages. It also inherits the action-bar, play-bar, permission and
 * login-error listener callbacks, so one implementation answers all of them.
 */
package com.eltezo.businessweek.reader.ui.web;

import com.eltezo.businessweek.reader.data.model.other.IndexResponse;
import com.eltezo.businessweek.reader.data.model.response.UploadImageResponse;
import com.eltezo.businessweek.reader.newarch.utils.PermissionUtil;
import com.eltezo.businessweek.reader.other.login.ThirdPartyLogin;
import com.eltezo.businessweek.reader.other.view.IActionBarController;
import com.eltezo.businessweek.reader.other.view.PlayBarController;

public interface WebNavigator extends IActionBarController.OnEventListener, PlayBarController.OnPlayBarListener, PermissionUtil.OnPermissionListener, ThirdPartyLogin.On3RDErrorListener {

    void loadPage(String process);

    void setPlayBar(String title, boolean check);

    void setStatusBarPadding(int top);

    void enableRefresh();

    void disableRefresh();

    void loginWithFacebook();

    void loginWithGoogle();

    void loginWithLine();

    void loginWithBW(String token);

    /**
     * These four navigation methods have the same signatures as PlayBarNavigator's, so one host
     * class can implement both interfaces.
     */
    void goToMainPage(int index);

    void backWithBW(String activityId);

    void closePageStackToIndex(IndexResponse indexResponse);

    void toSpecifiedPosition(int index);

    void openNewPage(String url);

    /**
     * Redeclares a method inherited from one of the extended listener interfaces.
     */
    @Override
    void onStopTTS();

    void showPointSnackBar(String description);

    void shareLinks(String data,String url, String title, int type);

    void uploadAvatar(String avatar);

    void showPointMessageWithWeb();

    void showAlertMessage(String message);

    void uploadPersonalShareImage(UploadImageResponse imageData);
}
