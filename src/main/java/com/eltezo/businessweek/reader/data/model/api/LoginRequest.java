/*
 * Login request whose three constructors each fill a different subset of fields; fields that a
 * constructor skips stay null.
 */
package com.eltezo.businessweek.reader.data.model.api;

public class LoginRequest {

    private String token;
    private String email;
    private String password;
    private String id;
    private String loginMethod;


    /**
     * Password login, which leaves id and loginMethod null.
     */
    public LoginRequest(String token,String email, String password){
        this.token = token;
        this.email = email;
        this.password = password;
    }

    /**
     * Login by id and loginMethod with no password.
     */
    public LoginRequest(String token, String email, String id, String loginMethod) {
        this.token = token;
        this.email = email;
        this.id = id;
        this.loginMethod = loginMethod;
    }

    /**
     * Sets only email; token, password, id and loginMethod stay null.
     */
    public LoginRequest(String email) {
        this.email = email;
    }
}
