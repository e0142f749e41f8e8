package product

import com.google.gson.annotations.SerializedName

/**
 * One product id of the asset iap_id.json and its billing type ("inapp" or "subs").
 */
data class IapProduct(
    @SerializedName("productId") val productId: String,
    @SerializedName("type") val type: String
)
