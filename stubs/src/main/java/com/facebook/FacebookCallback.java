// Stand-in for FacebookCallback (com.facebook.android:facebook-common), left out with Facebook login.
package com.facebook;

/**
 * Receives the outcome of a Facebook operation such as a login.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
