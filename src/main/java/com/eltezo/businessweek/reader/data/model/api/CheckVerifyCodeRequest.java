/*
 * Request body for checking a verification code, which holds a token, an int use code, the code
 * itself and the mobile and email contacts.
 */
package com.eltezo.businessweek.reader.data.model.api;

public class CheckVerifyCodeRequest {

    private String token;
    private int verifyUse;
    private String verifyCode;
    private String mobile;
    private String email;

    /**
     * Parameter order puts mobile before email; GetVerifyCodeRequest takes them in the opposite
     * order.
     */
    public CheckVerifyCodeRequest(String token, int verifyUse, String verifyCode, String mobile, String email) {
        this.token = token;
        this.verifyUse = verifyUse;
        this.verifyCode = verifyCode;
        this.mobile = mobile;
        this.email = email;
    }
}
