// Stand-in for Facebook login (com.facebook.android:facebook-login), left out because it only talks to the Facebook app.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Login through LoginStandInActivity, with the login request code. The logged-in user is the one
 * the run or test puts in the result intent's extras (EXTRA_USER_ID required; EXTRA_ACCESS_TOKEN
 * optional); the token becomes the current access token and goes to onSuccess. A result without a
 * user goes to onCancel. A new token carries the user's profile (id, and display_name and email
 * when given) as "standin." + Base64url(JSON), which the Graph stand-in of stubs/server reads for "me".
 */
public class LoginManager {

    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    /** The permissions asked for, on the login intent. */
    public static final String EXTRA_PERMISSIONS = "permissions";

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> onActivityResult(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(getLoginIntent(activity, permissions),
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(getLoginIntent(fragment.requireContext(), permissions),
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private Intent getLoginIntent(Context context, Collection<String> permissions) {
        return new Intent(context, LoginStandInActivity.class)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
    }

    private boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
        if (resultCode != Activity.RESULT_OK || userId == null) {
            callback.onCancel();
            return true;
        }
        String token = data.getStringExtra(EXTRA_ACCESS_TOKEN);
        ArrayList<String> permissions = data.getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (token == null) {
            JSONObject profile = new JSONObject();
            try {
                profile.put("id", userId).put("name", data.getStringExtra("display_name"))
                        .put("email", data.getStringExtra("email"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            token = "standin." + Base64.encodeToString(profile.toString().getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
        AccessToken accessToken = new AccessToken(token,
                FacebookSdk.getApplicationId(), userId, permissions, null, null,
                AccessTokenSource.WEB_VIEW, null, null, null);
        AccessToken.setCurrentAccessToken(accessToken);
        callback.onSuccess(new LoginResult(accessToken));
        return true;
    }
}
