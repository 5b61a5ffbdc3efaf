/*
 * Carries one playlist entry's text, audio URLs, durations and status, and implements Parcelable
 * by hand so it can be passed in a Parcel. writeToParcel writes all fifteen properties in
 * declaration order, and Creator.createFromParcel reads them back in that same order, so adding or
 * reordering a property means changing both in step.
 */
package com.eltezo.businessweek.reader.service

import android.os.Parcel
import android.os.Parcelable

data class PlaylistItem(
    val articleLink: String = "",
    val audioUrlFemale: String? = "",
    val audioUrlMale: String? = "",
    val content: String = "",
    val duration: Int = 0,
    val durationMale: Int = 0,
    val durationFemale: Int = 0,
    val id: String = "",
    var playStatus: Int = 0,
    val playingCount: Int = 0,
    val sourceUrl: String = "",
    val thumbnailUrl: String = "",
    val title: String = "",
    val type: String = "",
    val writer: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistItem> = Creator()
    }

    class Creator : Parcelable.Creator<PlaylistItem> {
        override fun createFromParcel(parcel: Parcel): PlaylistItem {
            // Arguments follow writeToParcel's order exactly; only the two audio URLs may come
            // back null, so any other string that reads back as null throws through !!.
            return PlaylistItem(
                parcel.readString()!!, parcel.readString(), parcel.readString(),
                parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlaylistItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articleLink)
        parcel.writeString(audioUrlFemale)
        parcel.writeString(audioUrlMale)
        parcel.writeString(content)
        parcel.writeInt(duration)
        parcel.writeInt(durationMale)
        parcel.writeInt(durationFemale)
        parcel.writeString(id)
        // playStatus is the only var, so whatever value it holds at write time is the one copied.
        parcel.writeInt(playStatus)
        parcel.writeInt(playingCount)
        parcel.writeString(sourceUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(writer)
    }
}
