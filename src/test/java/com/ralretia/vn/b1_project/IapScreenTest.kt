/*
 * Serves a three-product catalogue from PlayStoreStandIn through the billing library and checks
 * the purchase screen that follows a later start. It covers prices and trial text, the looping
 * muted background video, a purchase attempt the store does not complete, a purchase fed straight
 * to IapConnector that turns premium on, and close returning to the screen that opened the
 * purchase screen. @Before must finish with every product priced before the app is launched,
 * because the screen reads IapConnector's product models.
 */
package com.ralretia.vn.b1_project

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import com.admob.ads.AdsSDK
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.vending.billing.PlayStoreStandIn
import com.android.vending.billing.StoreProduct
import com.example.iaplibrary.IapConnector
import com.google.android.exoplayer2.Player
import com.ralretia.vn.b1_project.databinding.FragmentConnectionPromptBinding
import com.ralretia.vn.b1_project.databinding.FragmentIapBinding
import com.ralretia.vn.b1_project.databinding.HomeFragmentBinding
import com.ralretia.vn.b1_project.ui.MainActivity
import com.ralretia.vn.b1_project.utils.AppConfig
import com.ralretia.vn.b1_project.utils.AppPreferences
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.model.TvSateConnect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** From the launcher: the purchase screen over the billing library and the store stand-in. */
@RunWith(RobolectricTestRunner::class)
class IapScreenTest {

    /**
     * Prices are in micros: 2_990_000 is 2.99 USD. Periods are ISO 8601: P1W is a week, P1Y a
     * year, and P3D a three-day trial, which the trial text checks as 3. The lifetime product is a
     * one-time "inapp" product with no period.
     */
    private val catalogue = listOf(
        StoreProduct("remote_premium_weekly", "subs", "$2.99", 2_990_000, "USD", "P1W", freeTrialPeriod = "P3D"),
        StoreProduct("remote_premium_yearly", "subs", "$19.99", 19_990_000, "USD", "P1Y"),
        StoreProduct("remote_premium_lifetime", "inapp", "$29.99", 29_990_000, "USD"),
    )

    /**
     * JUnit makes a new test class instance per test, so buyRequests holds only the requests of
     * the running test.
     */
    private val store = PlayStoreStandIn(catalogue)

    /**
     * Puts the store stand-in where the billing library looks for the Play Store, then connects
     * billing again as the app's start does (the application was created before the test ran)
     * and waits until billing has handed the product details back on the main thread.
     */
    @Before
    fun openStore() {
        val app = RuntimeEnvironment.getApplication()
        // A bind by action and package. Robolectric answers a bindService for this intent, with
        // the component set, by handing back store as the binder.
        val bind = Intent(PlayStoreStandIn.ACTION).setPackage(PlayStoreStandIn.PACKAGE)
        val service = ComponentName(PlayStoreStandIn.PACKAGE, "com.android.vending.billing.InAppBillingService")
        // Registers the service and its intent filter with the package manager so that resolving
        // the billing intent finds this component.
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(PlayStoreStandIn.ACTION))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(bind).setComponent(service), service, store
        )
        IapConnector.initIap(app, "iap_id.json", 3000L, false)
        // A product model with an empty formatted price has no details yet. The wait ends when no
        // product lacks a price, or after ten seconds.
        waitFor { IapConnector.getAllProductModel().none { it.formattedPrice.isEmpty() } }
        // Set after billing connects, so that each test's launch takes the later-start route to
        // the purchase screen with no TV connected.
        AppPreferences.setFirstOpen(false)
        TvRemoteController.connectState = TvSateConnect.NONE
    }

    /** Lets the main thread take what other threads hand it, its clock moving with real time, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // Unlike ConnectFlowTest's waitFor, this loop gives up silently at ten seconds. Callers
        // check the outcome with their own assertions.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun iapOnStart(): MainActivity {
        val activity = launchApp().also { runFor() }
        // Stops the test early if the launch did not land on the purchase screen.
        assertEquals(R.id.iapFragment, activity.destination())
        return activity
    }

    @Test
    fun theOfferShowsTheStorePricesOverTheVideoAndBuyingLeavesTheAppUnpaid() {
        val activity = iapOnStart()
        assertEquals(
            listOf("remote_premium_weekly" to "$2.99", "remote_premium_yearly" to "$19.99", "remote_premium_lifetime" to "$29.99"),
            IapConnector.getAllProductModel().map { it.productId to it.formattedPrice }
        )
        val iap = activity.screen().binding as FragmentIapBinding
        // The product with a free trial is the offer.
        assertEquals("$2.99", iap.priceText.text.toString())
        // The trial length from P3D reaches the format string as 3.
        assertEquals(activity.getString(R.string.iap_free_trial, 3), iap.freeTrialText.text.toString())
        assertEquals(activity.getString(R.string.iap_then_price, "$2.99"), iap.trialPriceText.text.toString())

        val player = iap.playerView.player!!
        // The expected URI is built from the raw resource id, with the app's package name as the
        // authority.
        assertEquals(
            Uri.parse("android.resource://${activity.packageName}/${R.raw.iap_background}"),
            player.currentMediaItem!!.localConfiguration!!.uri
        )
        assertTrue(player.playWhenReady)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        assertEquals(0f, player.volume)
        // The video loads on the player's own thread.
        waitFor { player.playbackState == Player.STATE_READY || player.playerError != null }
        assertNull(player.playerError)
        assertEquals(Player.STATE_READY, player.playbackState)

        // The store takes no payment: the purchase flow ends without a purchase.
        iap.buyLayout.performClick()
        runFor()
        // The store recorded exactly one buy request, for the offered weekly product.
        assertEquals(listOf("remote_premium_weekly"), store.buyRequests)
        // With no purchase returned, the purchase flag, the session and premium all stay false,
        // and the screen stays put.
        assertFalse(IapConnector.isPurchased)
        assertFalse(AppConfig.sessionActive)
        assertFalse(AdsSDK.isPremium())
        assertEquals(R.id.iapFragment, activity.destination())

        iap.closeImage.performClick()
        runFor()
        assertEquals(R.id.homeFragment, activity.destination())
        val home = activity.screen().binding as HomeFragmentBinding
        // The purchase icon stays visible on home for a user who is not premium.
        assertEquals(View.VISIBLE, home.ivIap.visibility)
    }

    @Test
    fun aPurchaseRecordedByTheTestTurnsPremiumOnAndHidesTheAdsAndThePurchaseIcon() {
        val activity = iapOnStart()
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        // The purchase JSON names the lifetime product with purchaseState 0 and acknowledged true.
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"${activity.packageName}","productId":"remote_premium_lifetime",""" +
                """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}""",
            "signature"
        )
        // Handed straight to IapConnector's purchase listener with an OK result, the same path a
        // completed store purchase takes.
        IapConnector.onPurchasesUpdated(ok, mutableListOf(purchase))
        runFor()

        assertTrue(AppConfig.sessionActive)
        assertTrue(AdsSDK.isPremium())
        // Premium closes the purchase screen.
        assertEquals(R.id.homeFragment, activity.destination())
        val home = activity.screen().binding as HomeFragmentBinding
        // Premium hides both the purchase icon and the ad container on home.
        assertEquals(View.GONE, home.ivIap.visibility)
        assertEquals(View.GONE, home.layoutAds.visibility)
    }

    @Test
    fun closeGoesBackToTheScreenThatOpenedThePurchaseScreen() {
        // The purchase screen is opened twice, first by the start and then from the prompt. Each
        // close must return to the screen that opened it.
        val activity = iapOnStart()
        (activity.screen().binding as FragmentIapBinding).closeImage.performClick()
        runFor()
        (activity.screen().binding as HomeFragmentBinding).ivState2.performClick()
        runFor()
        assertEquals(R.id.connectionPromptFragment, activity.destination())

        (activity.screen().binding as FragmentConnectionPromptBinding).iapImage.performClick()
        runFor()
        assertEquals(R.id.iapFragment, activity.destination())
        (activity.screen().binding as FragmentIapBinding).closeImage.performClick()
        runFor()
        assertEquals(R.id.connectionPromptFragment, activity.destination())
    }
}
