/*
 * Login reply that holds the token read from the JSON key "Token".
 */
package com.eltezo.businessweek.reader.data.model.api;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    /**
     * Gson maps the capitalized JSON key onto this field.
     */
    @SerializedName("Token")
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
