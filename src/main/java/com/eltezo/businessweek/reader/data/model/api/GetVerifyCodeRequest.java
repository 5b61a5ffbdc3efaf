/*
 * Request body for asking for a verification code by email or by mobile.
 */
package com.eltezo.businessweek.reader.data.model.api;

public class GetVerifyCodeRequest {

    private String token;
    private int verificationType;
    private String email;
    private String mobile;


    /**
     * Takes email before mobile, the reverse of CheckVerifyCodeRequest, so positional arguments
     * are easy to swap.
     */
    public GetVerifyCodeRequest(String token, int verificationType, String email, String mobile) {
        this.token = token;
        this.verificationType = verificationType;
        this.email = email;
        this.mobile = mobile;
    }
}
