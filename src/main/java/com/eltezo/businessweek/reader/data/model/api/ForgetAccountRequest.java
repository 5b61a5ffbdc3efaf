/*
 * Request body that carries only a mobile number, set once in the constructor.
 */
package com.eltezo.businessweek.reader.data.model.api;

public class ForgetAccountRequest {

    private String mobile;

    public ForgetAccountRequest(String mobile) {
        this.mobile = mobile;
    }
}
