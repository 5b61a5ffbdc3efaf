/*
 * Holds one podcast entry; only path is non-null, so every other field may be absent.
 */
package com.eltezo.businessweek.reader.data.model

data class Podcast (
        var id: Int?,
        var name: String?,
        var path: String,
        var speaker: String?,
        var albumUrl: String?,
        var duration: String?,
        var canPlay: Boolean?
)
