/*
 * Receives either an untyped success result or the Throwable that ended a request.
 */
package com.eltezo.businessweek.reader.data.network

interface ApiCallback {
    fun onApiRequestSuccess(result: Any)
    fun onApiRequestFailure(t: Throwable)
}
