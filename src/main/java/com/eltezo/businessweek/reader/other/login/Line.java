/*
 * Runs LINE login through the LINE SDK, requesting profile, OpenID Connect and email scopes.
 * signIn builds a login intent and starts it with REQUEST_CODE from the activity or fragment. The
 * host hands the result to handleSignInResult, which fills the shared user object on success, does
 * nothing on cancel and reports a ThirdPartyError otherwise. signOut goes through a LineApiClient
 * built in init.
 */
package com.eltezo.businessweek.reader.other.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.eltezo.businessweek.reader.data.model.other.ThirdPartyError;
import com.eltezo.businessweek.reader.utils.CommonUtil;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.orhanobut.logger.Logger;

import java.util.Arrays;

public class Line extends ThirdPartyLogin {

    public final static int REQUEST_CODE = 2001;
    /**
     * Static, so every Line instance shares one client, built with the context of the most
     * recently constructed instance.
     */
    private static LineApiClient lineApiClient;


    /**
     * init is not called here because the ThirdPartyLogin constructor already calls it.
     */
    public Line(Activity activity) {
        super(activity);
    }

    public Line(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected void init() {
        // Prefers the activity; in fragment mode the fragment's context is used, which is null
        // when the fragment is not attached.
        Context context = activity != null ? activity : fragment.getContext();
        lineApiClient = new LineApiClientBuilder(context, "YOUR_LINE_CHANNEL_ID").build();
    }

    @Override
    public void signIn() {
        try {
            Intent loginIntent = LineLoginApi.getLoginIntent(activity != null ? activity : fragment.getContext(), "YOUR_LINE_CHANNEL_ID",
                    new LineAuthenticationParams.Builder()
                            .scopes(Arrays.asList(Scope.PROFILE, Scope.OPENID_CONNECT, Scope.OC_EMAIL))
                            .build());
            if (isActivity)
                activity.startActivityForResult(loginIntent, REQUEST_CODE);
            else
                fragment.startActivityForResult(loginIntent, REQUEST_CODE);
        } catch (Exception e) {
            // Any failure to build or start the login intent is only logged; no error listener is
            // called.
            Logger.e("Line sign in error :%s", e.toString());
        }
    }

    @Override
    public void signOut() {
        lineApiClient.logout();
    }

    @Override
    public void handleSignInResult(int requestCode, int resultCode, Intent data, OnResultListener listener) {
        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
        // Only SUCCESS reports a user; CANCEL returns quietly and every other code goes to the
        // error listener with the SDK's error message.
        switch (result.getResponseCode()) {
            case SUCCESS:
                getUser().setLoginType(String.valueOf(5));
                if (result.getLineProfile() != null) {
                    getUser().setName(result.getLineProfile().getDisplayName());
                    getUser().setId(result.getLineProfile().getUserId());
                    getUser().setPhoto(result.getLineProfile().getPictureUrl() == null ? "" : result.getLineProfile().getPictureUrl().toString());
                } else {
                    // Fields are nulled rather than left alone because the same user object is
                    // reused across sign-ins, so values from an earlier login would otherwise
                    // remain.
                    getUser().setName(null);
                    getUser().setId(null);
                    getUser().setPhoto(null);
                }
                // Email is set only when the ID token carries it; otherwise it is cleared.
                if (result.getLineIdToken().getEmail() != null) {
                    getUser().setEmail(result.getLineIdToken().getEmail());
                } else {
                    getUser().setEmail(null);
                }
                listener.result(getUser());
                break;
            case CANCEL:
                break;
            default:
                setError(new ThirdPartyError("Line", CommonUtil.checkValue(result.getErrorData().getMessage())));
        }
    }

}
