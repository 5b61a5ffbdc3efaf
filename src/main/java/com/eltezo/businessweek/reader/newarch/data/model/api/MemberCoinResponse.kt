/*
 * Response with a return code, a message and a nested Data carrying an integer storedValue, all
 * nullable.
 */
package com.eltezo.businessweek.reader.newarch.data.model.api

import java.io.Serializable

class MemberCoinResponse : Serializable {
    var returnCode: String? = null
    var returnMessage: String? = null
    var jData: Data? = null

    inner class Data : Serializable {
        var storedValue: Int? = null
    }

    override fun toString(): String {
        // jData prints in the default object form, because Data has no toString override.
        return "MemberCoinResponse(returnCode=$returnCode, returnMessage=$returnMessage, jData=$jData)"
    }
}
