package com.eltezo.businessweek.reader.data.model.api;

/**
 * The page's setLoginStatus payload, e.g. {"isLogin":true}.
 */
public class LoginStatusResponse {

    private boolean isLogin;

    public boolean isLogin() {
        return isLogin;
    }
}
