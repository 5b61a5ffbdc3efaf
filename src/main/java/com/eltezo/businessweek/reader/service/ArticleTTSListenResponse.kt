package com.eltezo.businessweek.reader.service

/**
 * Same reply shape as ArticleClickEventResponse; code and data are untyped.
 */
data class ArticleTTSListenResponse(
    val code: Any,
    val `data`: Any,
    val message: String,
    val status: Boolean,
    val time: String
)
