/*
 * Value object for a picked photo or video that can move between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order: int type,
 * uri string, camera flag as int, video length string, file as Serializable, then duration as
 * long. imageBase64 is not parcelled, so a copy rebuilt from a Parcel carries the default empty
 * string. Equality and hashing use only type, uri and camera flag, so list lookups treat entries
 * with the same source as equal even when file or duration differ.
 */
package com.eltezo.businessweek.reader.newarch.utils.media

import android.os.Parcel
import android.os.Parcelable
import com.eltezo.businessweek.reader.newarch.utils.FirebaseUtil
import java.io.File

/**
 * Data class for media file information
 */
data class MediaFileInfo(
        val mediaType: Int,
        val uriStr: String?,
        val isFromCamera: Boolean?,
        val videoLen: String?,
        val file: File? = null,
        val videoDuration: Long = 0,
        val imageBase64: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
            mediaType = parcel.readInt(),
            uriStr = parcel.readString(),
            isFromCamera = parcel.readInt() == 1,
            videoLen = parcel.readString(),
            file = parcel.readSerializable() as File?,
            videoDuration = parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        try {
            parcel.writeInt(mediaType)
            parcel.writeString(uriStr)
            // Null and false are both written as 0, so an unparceled instance always has a
            // non-null isFromCamera.
            parcel.writeInt(if (isFromCamera == true) 1 else 0)
            parcel.writeString(videoLen)
            parcel.writeSerializable(file)
            parcel.writeLong(videoDuration)
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures are printed and reported through FirebaseUtil.sendTabBar instead of
            // reaching the caller.
            FirebaseUtil.sendTabBar(e.toString())
        }
    }

    /**
     * Override for ArrayList.contains function
     * */
    override fun equals(other: Any?): Boolean {
        return (other != null && other is MediaFileInfo && (mediaType == other.mediaType) && (uriStr == other.uriStr) && (isFromCamera == other.isFromCamera))
    }

    override fun hashCode(): Int {
        // Example: mediaType 1 with null uriStr and null isFromCamera gives 31 * (31 * 1 + 0) + 0
        // = 961.
        var result = mediaType
        result = 31 * result + (uriStr?.hashCode() ?: 0)
        result = 31 * result + (isFromCamera?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable handling finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<MediaFileInfo> {
        override fun createFromParcel(parcel: Parcel): MediaFileInfo {
            return MediaFileInfo(parcel)
        }

        override fun newArray(size: Int): Array<MediaFileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
