// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), which the registry does not serve.
package com.linecorp.linesdk;

/**
 * The OpenID token of a sign-in; email is null when the user gave none.
 */
public class LineIdToken {

    private final String email;

    public LineIdToken(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
