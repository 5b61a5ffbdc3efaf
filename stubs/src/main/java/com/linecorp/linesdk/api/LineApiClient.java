// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), which the registry does not serve.
package com.linecorp.linesdk.api;

/**
 * Client of the LINE API for one channel.
 */
public class LineApiClient {

    LineApiClient() {
    }

    /** The stand-in keeps no session token, so there is nothing to revoke. */
    public void logout() {
    }
}
