// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), which the registry does not serve; no LINE app or server is reached.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.Scope;

import java.util.ArrayList;

/**
 * Sign-in through LoginStandInActivity. The signed-in profile is the one the run or test puts
 * in the result intent's extras (EXTRA_USER_ID required, the others optional); a result
 * without it is CANCEL.
 */
public class LineLoginApi {

    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_DISPLAY_NAME = "display_name";
    public static final String EXTRA_PICTURE_URL = "picture_url";
    public static final String EXTRA_EMAIL = "email";
    /** The scope codes asked for, on the login intent. */
    public static final String EXTRA_SCOPES = "scopes";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : params.scopes) {
            scopes.add(scope.getCode());
        }
        return new Intent(context, LoginStandInActivity.class).putStringArrayListExtra(EXTRA_SCOPES, scopes);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_USER_ID) == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null, new LineApiError("sign-in cancelled"));
        }
        String picture = data.getStringExtra(EXTRA_PICTURE_URL);
        LineProfile profile = new LineProfile(data.getStringExtra(EXTRA_USER_ID),
                data.getStringExtra(EXTRA_DISPLAY_NAME), picture == null ? null : Uri.parse(picture));
        return new LineLoginResult(LineApiResponseCode.SUCCESS, profile,
                new LineIdToken(data.getStringExtra(EXTRA_EMAIL)), null);
    }
}
