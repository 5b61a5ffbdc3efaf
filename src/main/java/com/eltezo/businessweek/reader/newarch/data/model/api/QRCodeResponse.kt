package com.eltezo.businessweek.reader.newarch.data.model.api

import java.io.Serializable

class QRCodeResponse : Serializable {
    var returnCode: String? = null
    var returnMessage: String? = null
    var jData: Data? = null

    /**
     * url is the page to open for the scanned code.
     */
    inner class Data {
        var url: String? = null
    }

    override fun toString(): String {
        return "QRCodeResponse(returnCode=$returnCode, returnMessage=$returnMessage, jData=$jData)"
    }
}
