/*
 * Reply that exposes one int login method.
 */
package com.eltezo.businessweek.reader.data.model.api;

public class LoginThirdPartyResponse {
    /**
     * Private with no setter, so only reflection such as JSON mapping can set it; otherwise it
     * reads 0.
     */
    private int loginMethod;

    public int getLoginMethod() {
        return loginMethod;
    }
}
