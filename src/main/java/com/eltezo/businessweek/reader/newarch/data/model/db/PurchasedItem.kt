/*
 * Records one purchase with its tokens, times, state and flags, and carries it through a Parcel.
 * writeToParcel and Creator.createFromParcel use the same field order, and the Boolean fields are
 * sent as Ints.
 */
package com.eltezo.businessweek.reader.newarch.data.model.db

import android.os.Parcel
import android.os.Parcelable

data class PurchasedItem(
    var orderId: String = "",
    var purchaseToken: String = "",
    var productId: String = "",
    var purchaseTime: Long = 0L,
    var purchaseState: Int = 0,
    var autoRenewing: Boolean = true,
    var acknowledged: Boolean = false,
    var startTime: Long = 0,
    var expiryTime: Long = 0,
    var uploadToServer: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(purchaseToken)
        parcel.writeString(productId)
        parcel.writeLong(purchaseTime)
        parcel.writeInt(purchaseState)
        // Flags go out as 1 or 0; the read side treats any nonzero Int as true, so a stored 2
        // would still decode to true.
        parcel.writeInt(if (autoRenewing) 1 else 0)
        parcel.writeInt(if (acknowledged) 1 else 0)
        parcel.writeLong(startTime)
        parcel.writeLong(expiryTime)
        parcel.writeInt(if (uploadToServer) 1 else 0)
    }

    class Creator : Parcelable.Creator<PurchasedItem> {
        override fun createFromParcel(parcel: Parcel): PurchasedItem {
            // Reads must mirror writeToParcel exactly: three strings, a Long, an Int, two Int
            // flags, two Longs, then one Int flag; any mismatch shifts every later field.
            return PurchasedItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PurchasedItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasedItem> = Creator()
    }
}
