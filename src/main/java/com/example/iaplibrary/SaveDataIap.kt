/*
 * Stores a list of IapModel in MMKV's default instance under one fixed key by wrapping it in this
 * Parcelable. load reads the wrapper back and returns an empty list when nothing is stored.
 * Serialization writes the item count and then each item in turn, and reading follows the same
 * order.
 */
package com.example.iaplibrary

import android.os.Parcel
import android.os.Parcelable
import com.example.iaplibrary.model.IapModel
import com.tencent.mmkv.MMKV

data class SaveDataIap(val data: List<IapModel>, ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveDataIap> = Creator()

        /**
         * Both load and save use this key, so renaming it leaves earlier saved data unreadable.
         */
        val storageKey = "Iap_Save"

        fun load(): List<IapModel> {
            return MMKV.defaultMMKV().decodeParcelable(storageKey, SaveDataIap::class.java)?.data ?: listOf()
        }

        fun save(data: List<IapModel>) {
            MMKV.defaultMMKV().encode(storageKey, SaveDataIap(data))
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first because createFromParcel reads it to know how many items
        // follow.
        parcel.writeInt(data.size)
        data.map {
            it.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<SaveDataIap> {
        override fun createFromParcel(parcel: Parcel): SaveDataIap {
            // For example, a stored size of 3 reads exactly three IapModel records in sequence
            // from the parcel.
            val size = parcel.readInt()
            val list = mutableListOf<IapModel>().apply {
                repeat(size) {
                    add(IapModel.CREATOR.createFromParcel(parcel))
                }
            }
            return SaveDataIap(list)
        }

        override fun newArray(size: Int): Array<SaveDataIap?> {
            return arrayOfNulls(size)
        }

    }
}
