/*
 * Models an abstract parcelable media item whose descriptive fields are set through constructor
 * defaults, plus playback state kept only in memory. Equality compares only title, art and artist,
 * so two items with different mediaId values can still be equal.
 */
package lib.chris.mediaplayer.model

import android.os.Parcelable
import kotlin.jvm.Transient

abstract class AMedia(
        var mediaId: Int = 0,
        var mediaTitle: String? = "",
        var mediaArt: String? = "",
        var mediaSource: String? = "",
        var mediaLength: Int? = 0,
        var mediaAlbumTitle: String? = "",
        var mediaAlbumUrl: String? = "",
        var mediaIndex: Int? = 0,
        var mediaCategory: String? = "",
        var mediaNeedPay: Boolean? = true,
        var mediaArtist: String? = "",
        var mediaType: Int = 0,
        var mediaDownloadPath: String? = "",
        var eventName: String? = "") : Parcelable {

    /**
     * The playback fields below are marked transient, so Java serialization skips them and equals
     * ignores them.
     */
    @Transient
    var isPlay: Boolean = false

    @Transient
    var currentPosition: Long = 0L

    @Transient
    var totalDuration: Long = 0

    @Transient
    var playingPercent: Int = 0

    private fun calculatePercentPlay(): Int =
            if (currentPosition == 0L || totalDuration == 0L) 0 else (currentPosition * 100 / totalDuration).toInt()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The check is against AMedia only, so instances of two different subclasses can be equal.
        if (other == null || other !is AMedia) {
            return false
        }
        val media = other as AMedia?
        if (this.mediaTitle != media!!.mediaTitle) {
            return false
        }
        if (this.mediaArt != media.mediaArt) {
            return false
        }
        // The == comparison is null-safe, so two items with the same title and art and a null
        // artist on both sides are equal.
        return this.mediaArtist == media.mediaArtist
    }

    override fun hashCode(): Int {
        var result = (mediaId xor mediaId.ushr(32)).toInt()
        // A null field adds 0 before the next multiply by 31.
        result = 31 * result + if (mediaTitle != null) mediaTitle.hashCode() else 0
        result = 31 * result + if (mediaArt != null) mediaArt.hashCode() else 0
        result = 31 * result + if (mediaArtist != null) mediaArtist.hashCode() else 0
        return result
    }
}
