/*
 * Carries one billing product, with its price, free trial and ownership, as a value that can
 * travel between Android components inside a Parcel. writeToParcel writes the nine fields in
 * constructor order, and CREATOR reads them back in that same order. The two must therefore change
 * together: a field added to only one side shifts every later read.
 */
package com.example.iaplibrary.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A product of iap_id.json with what the billing answered for it: its price and free trial, and
 * whether the user owns it (the purchase token and time then come from the purchase).
 */
data class IapModel(
    val productId: String,
    val type: String,
    val formattedPrice: String = "",
    val priceMicros: Long = 0L,
    val currencyCode: String = "",
    val freeTrialPeriod: String = "",
    val isPurchased: Boolean = false,
    val purchaseToken: String = "",
    val purchaseTime: Long = 0L
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IapModel> = object : Parcelable.Creator<IapModel> {
            // A null string read back becomes an empty one, which matches the constructor
            // defaults.
            override fun createFromParcel(parcel: Parcel) = IapModel(
                parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
                parcel.readLong(), parcel.readString() ?: "", parcel.readString() ?: "",
                parcel.readInt() == 1, parcel.readString() ?: "", parcel.readLong()
            )

            override fun newArray(size: Int): Array<IapModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(type)
        parcel.writeString(formattedPrice)
        parcel.writeLong(priceMicros)
        parcel.writeString(currencyCode)
        parcel.writeString(freeTrialPeriod)
        // The Boolean is stored as an Int, with 1 for true. createFromParcel turns any other value
        // into false.
        parcel.writeInt(if (isPurchased) 1 else 0)
        parcel.writeString(purchaseToken)
        parcel.writeLong(purchaseTime)
    }
}
