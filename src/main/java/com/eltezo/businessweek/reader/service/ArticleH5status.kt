/*
 * Three playback states for an article: playing, played, or not played.
 */
package com.eltezo.businessweek.reader.service

enum class ArticleH5status{
    PLAYING,PLAYED,NOT_PLAYED
}
