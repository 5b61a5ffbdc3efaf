/*
 * Carries a response payload with an error code and message, and is Serializable so it can be
 * passed whole.
 */
package com.eltezo.businessweek.reader.data.model.api

import java.io.Serializable

class ApiResultGson : Serializable {

    /**
     * Typed Any?, so callers must cast it to the shape they expect.
     */
    var jDate: Any? = null

    var errorCode: Int? = null
    var errorMsg: String? = null

    override fun toString(): String {
        return "ApiResult(jDate=$jDate, errorCode=$errorCode, errorMsg=$errorMsg)"
    }
}
