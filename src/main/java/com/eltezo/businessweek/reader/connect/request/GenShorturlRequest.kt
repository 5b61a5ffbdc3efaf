/*
 * Holds the fields of a short-link request and renders them either as a URL-encoded query string
 * or as a raw map; genShortUrl sends the object itself.
 */
package com.eltezo.businessweek.reader.connect.request

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap

data class GenShorturlRequest(
    val signature: String,
    val app_type: String,
    val long_url: String,
    val is_article: String,
    val expire_time: String = "9999-12-31"
){
    @Throws(UnsupportedEncodingException::class)
    fun toQueryString(): String {
        return buildString {
            // Each value is form-encoded as UTF-8, so a long_url of "a b&c" becomes a+b%26c; keys
            // keep this fixed order.
            append("signature=${URLEncoder.encode(signature, "UTF-8")}&app_type=${URLEncoder.encode(app_type, "UTF-8")}&long_url=${URLEncoder.encode(long_url, "UTF-8")}&is_article=${URLEncoder.encode(is_article, "UTF-8")}&expire_time=${URLEncoder.encode(expire_time, "UTF-8")}")
        }
    }
    /**
     * Values stay unencoded here.
     */
    fun toHashMap(): HashMap<String, String> = hashMapOf(
    "signature" to signature,
    "app_type" to app_type,
    "long_url" to long_url,
    "is_article" to is_article,
    "expire_time" to expire_time
    )
}
