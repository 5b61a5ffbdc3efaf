// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), which the registry does not serve.
package com.linecorp.linesdk;

/**
 * Outcome of a LINE sign-in.
 */
public enum LineApiResponseCode {
    SUCCESS,
    CANCEL
}
