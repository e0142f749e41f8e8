/*
 * Checks the billing connector. After start, it lists the remote product ids in order with nothing
 * bought. A purchase update turns premium on only for a completed purchase of a listed product,
 * and that purchase is cached and read back when the connector starts again.
 */
package com.example.iaplibrary

import com.admob.ads.AdsSDK
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.ralretia.vn.b1_project.runFor
import com.ralretia.vn.b1_project.utils.AppConfig
import com.ralretia.vn.b1_project.utils.ads.startAdsAndBilling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IapConnectorTest {
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    /**
     * Builds a purchase from raw JSON. The token is derived from the product id, so two products
     * never share one, and the state is used as given: these tests treat 0 as completed.
     */
    private fun purchase(productId: String, state: Int) = Purchase(
        """{"orderId":"GPA.1","packageName":"com.ralretia.vn.b1_project","productId":"$productId",""" +
            """"purchaseTime":1,"purchaseState":$state,"purchaseToken":"token-$productId","acknowledged":true}""",
        "signature"
    )

    @Test
    fun startReadsTheProductIdsAndTheUserStaysUnpaid() {
        startAdsAndBilling()
        assertEquals(
            listOf("remote_premium_weekly", "remote_premium_yearly", "remote_premium_lifetime"),
            IapConnector.getAllProductModel().map { it.productId }
        )
        assertFalse(IapConnector.isPurchased)
        assertFalse(AppConfig.INSTANCE.sessionActive)
        assertFalse(AdsSDK.isPremium())
    }

    @Test
    fun onlyACompletedPurchaseOfAListedProductTurnsPremiumOn() {
        startAdsAndBilling()
        // Neither purchase counts: the listed product has state 4, which is not completed, and the
        // completed one is not a listed product.
        IapConnector.onPurchasesUpdated(ok, mutableListOf(purchase("remote_premium_lifetime", 4), purchase("other_app_item", 0)))
        assertFalse(IapConnector.isPurchased)

        IapConnector.onPurchasesUpdated(ok, mutableListOf(purchase("remote_premium_lifetime", 0)))
        assertTrue(IapConnector.isPurchased)
        assertTrue(AppConfig.INSTANCE.sessionActive)
        assertTrue(AdsSDK.isPremium())
        assertEquals(listOf("remote_premium_lifetime"), SaveDataIap.load().map { it.productId })

        // The next start reads the cached purchase back.
        IapConnector.initIap(AdsSDK.context, "iap_id.json", 3000L, false)
        runFor(4)
        assertTrue(IapConnector.getAllProductModel().single { it.productId == "remote_premium_lifetime" }.isPurchased)
        assertTrue(AppConfig.INSTANCE.sessionActive)
    }
}
