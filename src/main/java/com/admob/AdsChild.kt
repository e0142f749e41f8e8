/*
 * Holds one ad placement entry mapped by Gson, with the SerializedName values giving the JSON
 * keys.
 */
package com.admob

import com.google.gson.annotations.SerializedName

class AdsChild
{
    @SerializedName("spaceName")
    var spaceName: String = "null"

    @SerializedName("adsType")
    var adsType: String = "null"

    @SerializedName("id")
    var adsId: String = "null"

    // Defaults to "enable", so an entry whose JSON lacks isEnable still counts as enabled by
    // isEnabled().
    @SerializedName("isEnable")
    var enableStatus: String = "enable"


    override fun toString(): String
    {
        return "AdsChild spaceName='${spaceName}', adsType='${adsType}', adsId='${adsId}' ," +
                "$enableStatus )"
    }

}
