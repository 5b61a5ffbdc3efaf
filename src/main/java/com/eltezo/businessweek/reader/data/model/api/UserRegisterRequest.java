/*
 * Holds a signed-in user that is filled in field by field through setters after the no-argument
 * constructor. Only id and email can be read back; name, photo and loginType are write-only here.
 */
package com.eltezo.businessweek.reader.data.model.api;

/**
 * A signed-in user as the page receives it (sendUserInformation). loginType is 2 Facebook,
 * 3 Google, 5 LINE.
 */
public class UserRegisterRequest {

    private String id;
    private String email;
    private String name;
    private String photo;
    /**
     * Kept as a String, so the numeric login codes travel as text.
     */
    private String loginType;

    public UserRegisterRequest() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
