/*
 * Reply to the click event report; code and data stay untyped.
 */
package com.eltezo.businessweek.reader.service

data class ArticleClickEventResponse(
    val code: Any,
    val `data`: Any,
    val message: String,
    val status: Boolean,
    val time: String
)
