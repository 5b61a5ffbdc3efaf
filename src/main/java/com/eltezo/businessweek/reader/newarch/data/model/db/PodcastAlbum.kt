/*
 * Describes a podcast album and flattens it into an Android Parcel. writeToParcel and the nested
 * Creator must walk the same eight fields in the same order. The nullable podcast count travels as
 * a flag plus a value, so null survives the round trip.
 */
package com.eltezo.businessweek.reader.newarch.data.model.db

import android.os.Parcel
import android.os.Parcelable

data class PodcastAlbum(
    var id: Int,
    var name: String?,
    var categoryId: String?,
    var image: String?,
    var title: String?,
    var podcastNumbers: Int? = 0,
    var duration: String?,
    var intro: String?
) : Parcelable {

    /**
     * The field order here is the wire format, so changing it without changing createFromParcel
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(categoryId)
        parcel.writeString(image)
        parcel.writeString(title)
        // A presence flag precedes the nullable count
        val podcastNumbers = podcastNumbers
        if (podcastNumbers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a count of 12 writes 1 and then 12, while null writes only 0.
            parcel.writeInt(podcastNumbers)
        }
        parcel.writeString(duration)
        parcel.writeString(intro)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PodcastAlbum> {
        override fun createFromParcel(parcel: Parcel): PodcastAlbum {
            return PodcastAlbum(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PodcastAlbum?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PodcastAlbum> = Creator()
    }
}
