/*
 * Stores one podcast's playback position, mode and status as a Room entity keyed by id. It also
 * passes through Parcels, writing and reading its four fields in one fixed order.
 */
package com.eltezo.businessweek.reader.newarch.data.model.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PodcastNowPlaying(@PrimaryKey var id: Int, var currentDuration: Int, var mode: String, var status: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(currentDuration)
        parcel.writeString(mode)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PodcastNowPlaying> {
        override fun createFromParcel(parcel: Parcel): PodcastNowPlaying {
            // mode is non-null in Kotlin, so it is always written as a string. The !! turns a
            // malformed parcel into an immediate exception.
            return PodcastNowPlaying(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PodcastNowPlaying?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PodcastNowPlaying> = Creator()
    }
}
