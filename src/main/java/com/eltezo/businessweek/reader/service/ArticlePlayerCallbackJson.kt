/*
 * Player callback payload for an article; sourceUrl, isPositive and voiceMode default when
 * omitted.
 */
package com.eltezo.businessweek.reader.service

data class ArticlePlayerCallbackJson(
    val articleLink: String,
    val id: String,
    val playStatus: Int,
    val sourceUrl:String="",//默认不传
    val isPositive: Boolean=false,
    val voiceMode:String=""
)
