/*
 * Queries Google Play Billing for subscription products and owned subscription purchases, and
 * hands the results to the two callbacks passed to the constructor. getInformation first waits for
 * product details for the given IDs and then starts the purchase query. unSubscribeIap queries
 * owned subscriptions and sends a consume request for each one. When billingClient is null, every
 * billing call is skipped silently and neither callback fires.
 */
package com.example.iaplibrary

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import product.IapProduct

/**
 * informationProduct receives fetched product details, and subscribeIap receives owned
 * subscription purchases.
 */
class Subs(
    private val billingClient: BillingClient?,
    val informationProduct: (List<ProductDetails>) -> Unit,
    val subscribeIap: (List<Purchase>) -> Unit,
    ) : BillingService {
    override suspend fun getInformation(listID: List<IapProduct>) {
        withContext(Dispatchers.Default) {
            // The details query suspends until it finishes. subscribeIap() then returns at once,
            // and its callback fires later on its own.
            getPriceSubscribeIap(listID)
            subscribeIap()
        }
    }

    override suspend fun getPriceSubscribeIap(listID: List<IapProduct>) {
        // Each IapProduct becomes one "subs" product entry, so two IDs produce one request holding
        // two entries.
        val productDetailsParams = ArrayList<QueryProductDetailsParams.Product>()
        listID.forEach {
            productDetailsParams.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.productId)
                    .setProductType("subs")
                    .build()
            )
        }

        val param = QueryProductDetailsParams.newBuilder()
        param.setProductList(productDetailsParams)
        billingClient?.let {
            val productDetailsResult = it.queryProductDetails(param.build())

            // A null result list skips the callback, but an empty list is still passed on.
            productDetailsResult?.productDetailsList?.let { productDetailsList ->
                informationProduct.invoke(productDetailsList)
            }
        }
    }



    override fun unSubscribeIap() {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
        // Results arrive asynchronously in this lambda, and a response other than OK is ignored
        // without any notice.
        billingClient?.queryPurchasesAsync(queryPurchasesParams.setProductType("subs").build()) { billingResult, list ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                if (list.isNotEmpty()) {
                    list.forEach {
                        // Each purchase gets its own IO coroutine and consume request, and the
                        // consume outcome is discarded.
                        CoroutineScope(Dispatchers.IO).launch {
                            val consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(it.purchaseToken)
                                .build()
                            withContext(Dispatchers.IO) {
                                billingClient?.consumeAsync(consumeParams) { billingResult, outToken ->
                                    //Do nothing
                                }
                            }
                        }

                    }

                }
            }
        }
    }

    override fun subscribeIap() {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
        billingClient?.queryPurchasesAsync(queryPurchasesParams.setProductType("subs").build()) { billingResult, list ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                // The callback fires only for an OK response with at least one purchase. When no
                // subscriptions are owned, it never fires, so the caller cannot tell that case
                // apart from a failed query.
                if (list.isNotEmpty()) {
                    subscribeIap.invoke(list)

                }
            }
        }
    }
}
