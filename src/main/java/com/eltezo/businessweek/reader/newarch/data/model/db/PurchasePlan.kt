/*
 * Holds one purchasable plan's product, price, period and descriptive text as strings and carries
 * it across Android Parcel boundaries. writeToParcel writes the nine strings in constructor order,
 * and Creator reads them back in that same order, so the two lists must change together. CREATOR
 * hands Creator to the platform.
 */
package com.eltezo.businessweek.reader.newarch.data.model.db

import android.os.Parcel
import android.os.Parcelable

data class PurchasePlan(
    var productId: String = "",
    var type: String = "",
    var price: String = "",
    var priceCurrencyCode: String = "",
    var subscriptionPeriod: String = "",
    var freeTrialPeriod: String = "",
    var title: String = "",
    var description: String = "",
    var skuDetailsToken: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(type)
        parcel.writeString(price)
        parcel.writeString(priceCurrencyCode)
        parcel.writeString(subscriptionPeriod)
        parcel.writeString(freeTrialPeriod)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(skuDetailsToken)
    }

    class Creator : Parcelable.Creator<PurchasePlan> {
        override fun createFromParcel(parcel: Parcel): PurchasePlan {
            // Each readString result is asserted non-null, so a null string read from the parcel
            // throws NullPointerException instead of yielding an empty field.
            return PurchasePlan(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PurchasePlan?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasePlan> = Creator()
    }
}
