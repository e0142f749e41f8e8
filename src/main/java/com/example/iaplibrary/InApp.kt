/*
 * Wraps a Play Billing client for one-time in-app products and reports results through the two
 * constructor callbacks. getInformation runs on the Default dispatcher. It first awaits a
 * product-details query that feeds informationProduct, then starts an asynchronous purchase query
 * whose non-empty result goes to subscribeIap. unSubscribeIap runs the same purchase query but
 * consumes every purchase it finds, which lets those products be bought again. A null client makes
 * every call do nothing.
 */
package com.example.iaplibrary

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import product.IapProduct

class InApp(private val billingClient: BillingClient?, val informationProduct: (List<ProductDetails>) -> Unit, val subscribeIap: (List<Purchase>) -> Unit) :
    BillingService {

    override suspend fun getInformation(list: List<IapProduct>) {
        withContext(Dispatchers.Default) {
            // Only the details query is awaited; the purchase result arrives later through the
            // listener, so subscribeIap can run after getInformation has returned.
            getPriceSubscribeIap(list)
            queryPurchases()
        }
    }

    override suspend fun getPriceSubscribeIap(list: List<IapProduct>) {
        val products: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        // Every requested id is given the in-app product type, so each id is looked up as a
        // one-time product.
        list.forEach { product -> products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(product.productId).setProductType(BillingClient.SkuType.INAPP).build()) }
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(products)
        val productDetailsResult = billingClient?.queryProductDetails(params.build())
        // A null client or null list skips the callback, but an empty list is still passed on.
        productDetailsResult?.productDetailsList?.let { informationProduct(it) }
    }

    override fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.SkuType.INAPP).build()
        billingClient?.queryPurchasesAsync(params, onQueryPurchases())
    }

    private fun onQueryPurchases(): PurchasesResponseListener {
        return PurchasesResponseListener { billingResult, list ->
            if (billingResult.responseCode == 0 && list.isNullOrEmpty().not()) {
                subscribeIap(list)
            }
        }
    }

    override fun unSubscribeIap() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.SkuType.INAPP).build()
        billingClient?.queryPurchasesAsync(params, onConsumePurchases())
    }

    private fun onConsumePurchases(): PurchasesResponseListener {
        return PurchasesResponseListener { billingResult, list ->
            if (billingResult.responseCode == 0 && list.isNullOrEmpty().not()) {
                // Each purchase is consumed in its own coroutine on Main, and the completion
                // lambda ignores the consume result.
                list.forEach {
                    CoroutineScope(Dispatchers.Main).launch {
                        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
                        withContext(Dispatchers.Main) {
                            billingClient?.consumeAsync(consumeParams) { _, _ -> }
                        }
                    }
                }
            }
        }
    }
}
