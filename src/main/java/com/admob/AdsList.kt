/*
 * Gson-mapped container whose ads list is filled from the JSON key listAds.
 */
package com.admob

import com.google.gson.annotations.SerializedName

class AdsList {
    @SerializedName("listAds")
    var ads = ArrayList<AdsChild>()
    override fun toString(): String {
        return "Ads(listAdsChild=$ads)"
    }
}
