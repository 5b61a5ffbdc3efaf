package com.eltezo.businessweek.reader.newarch.data.model.gson

/**
 * Parsed from the page's pdfData JSON; a key missing from the JSON stays null.
 */
class PdfGson {
    var url: String? = null
    var title: String? = null
    var subtitle: String? = null
    var watermark: String? = null
}
