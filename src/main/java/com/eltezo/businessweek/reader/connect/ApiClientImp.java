/*
 * Defines one method that returns the ApiService used for HTTP calls.
 */
package com.eltezo.businessweek.reader.connect;

public interface ApiClientImp {
    ApiService getApi();
}
