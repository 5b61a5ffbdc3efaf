/*
 * Request body for a forgotten password, with a token, an email and a verification type.
 */
package com.eltezo.businessweek.reader.data.model.api;

public class ForgetPasswordRequest {

    private String token;
    /**
     * Kept as a String here, while GetVerifyCodeRequest holds its verification type as an int.
     */
    private String verificationType;
    private String email;

    public ForgetPasswordRequest(String token, String verificationType, String email) {
        this.token = token;
        this.verificationType = verificationType;
        this.email = email;
    }
}
