// Stand-in for Facebook login (com.facebook.android:facebook-login), left out because it only talks to the Facebook app.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * A successful login: the new access token.
 */
public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
