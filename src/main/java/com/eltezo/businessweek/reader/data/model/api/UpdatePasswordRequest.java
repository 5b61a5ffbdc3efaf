/*
 * Request body for setting a new password with a confirmation, a token and an email.
 */
package com.eltezo.businessweek.reader.data.model.api;

public class UpdatePasswordRequest {

    private String token;
    private String password;
    private String confirmPassword;
    private String email;

    /**
     * Parameter order (token, email, password, confirmPassword) differs from the field order, so
     * match arguments by this signature.
     */
    public UpdatePasswordRequest(String token, String email, String password, String confirmPassword) {
        this.token = token;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.email = email;
    }
}
