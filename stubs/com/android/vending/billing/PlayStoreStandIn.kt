// Stand-in for the Play Store's billing service, the host behind the served billing library
// (com.android.billingclient 7.1.1), which a desktop JVM lacks. The library binds the action
// "com.android.vending.billing.InAppBillingService.BIND" in package com.android.vending and calls
// the binder through its in-app billing interface (named play_billing.zzan inside the library).
// This store supports every billing type, answers the details of the products in its catalogue,
// holds no purchases (the user is unpaid) and takes no payment: a purchase flow ends as cancelled.
// A test registers it for that action (see the IAP screen test); other calls answer an error.
package com.android.vending.billing

import android.os.Binder
import android.os.Bundle
import android.os.RemoteException
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzac
import com.google.android.gms.internal.play_billing.zzae
import com.google.android.gms.internal.play_billing.zzag
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzak
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzap
import com.google.android.gms.internal.play_billing.zzy
import org.json.JSONArray
import org.json.JSONObject

/** A product on sale: its price each [billingPeriod] (empty for a one-time product), after a free [freeTrialPeriod]. */
data class StoreProduct(
    val productId: String,
    val type: String,
    val formattedPrice: String,
    val priceMicros: Long,
    val currencyCode: String,
    val billingPeriod: String = "",
    val freeTrialPeriod: String = "",
)

class PlayStoreStandIn(private val catalogue: List<StoreProduct>) : Binder(), zzan {
    /** The product ids of the purchase flows asked for, in order. */
    val buyRequests = mutableListOf<String>()

    init {
        attachInterface(this, DESCRIPTOR)
    }

    override fun asBinder() = this

    /** isBillingSupported: every type at every API level. */
    override fun zzy(apiVersion: Int, packageName: String?, type: String?): Int = OK

    override fun zza(apiVersion: Int, packageName: String?, type: String?): Int = OK

    /** getSkuDetails with extra parameters: the catalogue's products of [type] among the asked ids. */
    override fun zzl(apiVersion: Int, packageName: String?, type: String?, skus: Bundle?, extra: Bundle?): Bundle {
        val ids = skus?.getStringArrayList("ITEM_ID_LIST").orEmpty()
        val details = catalogue.filter { it.productId in ids && it.type == type }.map { details(it).toString() }
        return Bundle().apply {
            putInt(RESPONSE_CODE, OK)
            putStringArrayList("DETAILS_LIST", ArrayList(details))
        }
    }

    /** getPurchases with extra parameters: none owned. */
    override fun zzj(apiVersion: Int, packageName: String?, type: String?, token: String?, extra: Bundle?): Bundle = noPurchases()

    override fun zzi(apiVersion: Int, packageName: String?, type: String?, token: String?): Bundle = noPurchases()

    /** getBuyIntent with extra parameters: no payment is taken here. */
    override fun zzg(apiVersion: Int, packageName: String?, sku: String?, type: String?, payload: String?, extra: Bundle?): Bundle =
        zzf(apiVersion, packageName, sku, type, payload)

    override fun zzf(apiVersion: Int, packageName: String?, sku: String?, type: String?, payload: String?): Bundle {
        buyRequests.add(sku.orEmpty())
        // The Play Store answers getBuyIntent with RESPONSE_CODE 0 and a BUY_INTENT PendingIntent
        // for the library to launch. Here no intent is returned and the code is USER_CANCELED (1),
        // so no purchase screen opens.
        return Bundle().apply { putInt(RESPONSE_CODE, USER_CANCELED) }
    }

    override fun zzc(apiVersion: Int, packageName: String?, type: String?, extra: Bundle?): Int = unsupported()
    override fun zzd(apiVersion: Int, packageName: String?, token: String?, extra: Bundle?): Bundle = unsupported()
    override fun zze(apiVersion: Int, packageName: String?, token: String?, extra: Bundle?): Bundle = unsupported()
    override fun zzh(apiVersion: Int, packageName: String?, type: String?, token: String?, extra: Bundle?): Bundle = unsupported()
    override fun zzk(apiVersion: Int, packageName: String?, type: String?, extra: Bundle?): Bundle = unsupported()
    override fun zzm(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzy?) = unsupported()
    override fun zzn(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzaa?) = unsupported()
    override fun zzo(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzac?) = unsupported()
    override fun zzp(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzae?) = unsupported()
    override fun zzq(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzag?) = unsupported()
    override fun zzr(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzai?) = unsupported()
    override fun zzs(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzak?) = unsupported()
    override fun zzt(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzap?) = unsupported()

    private fun unsupported(): Nothing = throw RemoteException("not offered by the store stand-in")

    private fun noPurchases() = Bundle().apply {
        putInt(RESPONSE_CODE, OK)
        putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList())
        putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList())
        putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList())
    }

    private fun phase(price: String, micros: Long, currency: String, period: String) = JSONObject()
        .put("formattedPrice", price).put("priceAmountMicros", micros).put("priceCurrencyCode", currency)
        .put("billingPeriod", period)

    private fun details(product: StoreProduct): JSONObject {
        val json = JSONObject().put("productId", product.productId).put("type", product.type)
            .put("title", product.productId).put("name", product.productId).put("description", product.productId)
        if (product.billingPeriod.isEmpty()) {
            return json.put("oneTimePurchaseOfferDetails",
                phase(product.formattedPrice, product.priceMicros, product.currencyCode, ""))
        }
        val phases = JSONArray()
        if (product.freeTrialPeriod.isNotEmpty()) {
            phases.put(phase("Free", 0L, product.currencyCode, product.freeTrialPeriod))
        }
        phases.put(phase(product.formattedPrice, product.priceMicros, product.currencyCode, product.billingPeriod))
        // The store issues an opaque offerIdToken. Here it is "offer-" plus the product id, and
        // every subscription gets one base plan with id "base" and no offer tags.
        val offer = JSONObject().put("basePlanId", "base").put("offerIdToken", "offer-${product.productId}")
            .put("pricingPhases", phases).put("offerTags", JSONArray())
        return json.put("subscriptionOfferDetails", JSONArray().put(offer))
    }

    companion object {
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        const val ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        const val PACKAGE = "com.android.vending"
        private const val RESPONSE_CODE = "RESPONSE_CODE"
        private const val OK = 0
        private const val USER_CANCELED = 1
    }
}
