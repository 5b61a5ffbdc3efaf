/*
 * Decodes percent-encoded URL strings as UTF-8.
 */
package com.eltezo.businessweek.reader.utils

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object URLUtil {
    /**
     * 解碼網址
     * @param encodedUrl 編碼網址
     * @return 解碼後網址
     */
    @JvmStatic
    fun urlDecoder(encodedUrl: String): String {
        // Stays empty when decoding throws, so malformed input such as a trailing "%" returns ""
        // instead of an exception; otherwise "a%20b+c" becomes "a b c".
        var url = ""
        try {
            url = URLDecoder.decode(encodedUrl, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return url
    }
}
