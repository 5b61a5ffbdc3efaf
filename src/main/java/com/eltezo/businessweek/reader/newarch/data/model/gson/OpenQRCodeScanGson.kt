package com.eltezo.businessweek.reader.newarch.data.model.gson

/**
 * url is the AR page the scanner's AR switch opens.
 */
class OpenQRCodeScanGson {
    var url: String? = null
}
