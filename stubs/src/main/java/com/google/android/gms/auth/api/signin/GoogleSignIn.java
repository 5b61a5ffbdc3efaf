// Stand-in for Google sign-in (com.google.android.gms:play-services-auth), left out because it only talks to Google Play services.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in through SignInStandInActivity. The signed-in account is the one the run or test puts
 * in the result intent's extras (EXTRA_USER_ID required, the others optional); a result
 * without it fails with status SIGN_IN_CANCELLED.
 */
public final class GoogleSignIn {

    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_DISPLAY_NAME = "display_name";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PICTURE_URL = "picture_url";

    /** Status code of a sign-in the user backed out of. */
    static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_USER_ID) == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "sign-in cancelled")));
        }
        try {
            // GoogleSignInAccount is served, but builds only from its stored JSON form.
            JSONObject json = new JSONObject()
                    .put("id", data.getStringExtra(EXTRA_USER_ID))
                    .put("email", data.getStringExtra(EXTRA_EMAIL))
                    .put("displayName", data.getStringExtra(EXTRA_DISPLAY_NAME))
                    .put("photoUrl", data.getStringExtra(EXTRA_PICTURE_URL))
                    .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                    .put("obfuscatedIdentifier", data.getStringExtra(EXTRA_USER_ID))
                    .put("grantedScopes", new JSONArray().put("email").put("profile"));
            return Tasks.forResult(GoogleSignInAccount.zab(json.toString()));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
