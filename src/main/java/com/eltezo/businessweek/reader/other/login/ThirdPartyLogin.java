/*
 * Base for the social login providers: it holds the activity or fragment hosting the flow, one
 * user object that subclasses fill and pass to OnResultListener, and an optional error listener.
 * Each constructor records the host, creates the user object and then calls the subclass's init,
 * so init runs before the subclass constructor body.
 */
package com.eltezo.businessweek.reader.other.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.eltezo.businessweek.reader.data.model.api.UserRegisterRequest;
import com.eltezo.businessweek.reader.data.model.other.ThirdPartyError;

public abstract class ThirdPartyLogin {

    /**
     * True when built from an Activity; only the matching one of activity and fragment is set, the
     * other stays null.
     */
    boolean isActivity;
    protected UserRegisterRequest user;
    private On3RDErrorListener errorListener;
    protected Activity activity;
    protected Fragment fragment;

    ThirdPartyLogin(Activity activity) {
        this.activity = activity;
        isActivity = true;
        initData();
        init();
    }

    ThirdPartyLogin(Fragment fragment) {
        this.fragment = fragment;
        isActivity = false;
        initData();
        init();
    }

    private void initData() {
        user = new UserRegisterRequest();
    }

    protected abstract void init();

    public abstract void signIn();

    public abstract void signOut();

    public abstract void handleSignInResult(int requestCode, int resultCode, Intent data, OnResultListener listener);

    public void setOn3RDErrorListener(On3RDErrorListener listener) {
        errorListener = listener;
    }

    UserRegisterRequest getUser() {
        return user;
    }

    /**
     * Does nothing when no error listener has been set, so the error is dropped.
     */
    void setError(ThirdPartyError thirdPartyError) {
        if (errorListener != null) {
            errorListener.on3RDError(thirdPartyError);
        }
    }

    public interface OnResultListener {
        void result(UserRegisterRequest userInfo);
    }

    public interface On3RDErrorListener {
        void on3RDError(ThirdPartyError error);
    }
}
