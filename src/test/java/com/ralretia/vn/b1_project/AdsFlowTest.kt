/*
 * Runs the app from the launcher and follows it to the home screen. The tests check that a tab
 * switch waits for an interstitial to close, that it goes on at once when no ad loads or the user
 * is premium, and that the banner shows only on the first tab. They also check the remote config
 * and screen analytics applied at start, and that an uncaught exception restarts MainActivity. The
 * system properties gms.ads.fill and gms.ads.latency steer ad loading; they, premium state and the
 * session flag are process-wide, so each test restores them.
 */
package com.ralretia.vn.b1_project

import android.content.Intent
import android.view.View
import com.admob.AdEventListener
import com.admob.AdType
import com.admob.ads.AdsSDK
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.iaplibrary.IapConnector
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralretia.vn.b1_project.databinding.FragmentIapBinding
import com.ralretia.vn.b1_project.databinding.HomeFragmentBinding
import com.ralretia.vn.b1_project.ui.MainActivity
import com.ralretia.vn.b1_project.utils.AppConfig
import com.ralretia.vn.b1_project.utils.AppPreferences
import com.ralretia.vn.b1_project.utils.ads.onWifi
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.model.TvSateConnect
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

/** From the launcher: interstitial-gated navigation, the home banner, screen events, remote config, crash recovery. */
@RunWith(RobolectricTestRunner::class)
class AdsFlowTest {
    /**
     * Filled by the listener that startToHome registers and cleared once home is reached, so each
     * test sees only events from the home screen.
     */
    private val events = mutableListOf<String>()

    @After
    fun tearDown() {
        // These settings outlive a test in the same process; without this reset, a no-fill or
        // premium state from one test would carry into the next.
        System.clearProperty("gms.ads.fill")
        AppConfig.INSTANCE.sessionActive = false
        AdsSDK.setPremium(false)
    }

    /** A later start on Wi-Fi with no TV: splash, the purchase screen, closed, then home; [onEachScreen] runs before each is left. */
    private fun startToHome(onEachScreen: () -> Unit = {}): HomeFragmentBinding {
        // Not a first open, no TV connected and on Wi-Fi: the start the test expects to go from
        // splash to the purchase screen.
        AppPreferences.setFirstOpen(false)
        TvRemoteController.connectState = TvSateConnect.NONE
        onWifi()
        val activity = launchApp()
        AdsSDK.setAdEventListener(object : AdEventListener {
            override fun onAdShown(adUnit: String, adType: AdType) { events += "shown $adType" }
            override fun onAdDismissed(adUnit: String, adType: AdType) { events += "dismissed $adType" }
        })
        onEachScreen()
        // Gives the splash its time, during which it may show its ad; the purchase screen is
        // expected afterwards.
        runFor(4)
        assertEquals(R.id.iapFragment, activity.destination())
        onEachScreen()
        (activity.screen().binding as FragmentIapBinding).closeImage.performClick()
        runFor()
        assertEquals(R.id.homeFragment, activity.destination())
        events.clear()
        return activity.screen().binding as HomeFragmentBinding
    }

    @Test
    fun aTabSwitchWaitsForTheInterstitialToCloseAndTheBannerLeavesTheTouchPad() {
        val home = startToHome()
        assertEquals(View.VISIBLE, home.layoutAds.visibility)
        assertTrue(home.layoutAds.getChildAt(0) is AdView)

        home.viewClickTouchPad.performClick()
        // The interstitial is shown at once, but the pager stays on the first tab until the
        // interstitial is dismissed.
        assertEquals(listOf("shown Interstitial"), events)
        assertEquals(0, home.viewPager.currentItem)
        runFor(0)
        assertEquals(listOf("shown Interstitial", "dismissed Interstitial"), events)
        assertEquals(1, home.viewPager.currentItem)
        // The banner is hidden once the touch pad tab is showing.
        assertEquals(View.GONE, home.layoutAds.visibility)
    }

    @Test
    fun aTabSwitchGoesOnAtOnceWhenNoAdLoadsOrTheUserIsPremium() {
        System.setProperty("gms.ads.fill", "false")
        val home = startToHome()
        home.viewClickTouchPad.performClick()
        // With fill set to false no interstitial loads, so the tab moves at once.
        assertEquals(1, home.viewPager.currentItem)

        // An ad loads again, then the user buys: premium skips it.
        System.clearProperty("gms.ads.fill")
        home.viewClickRemote.performClick()
        // Gives the reloaded ad time to load, so the premium check below meets a loaded ad.
        runFor(0)
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        val lifetime = """{"orderId":"GPA.1","packageName":"com.ralretia.vn.b1_project","productId":"remote_premium_lifetime",""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token","acknowledged":true}"""
        IapConnector.onPurchasesUpdated(ok, mutableListOf(Purchase(lifetime, "signature")))
        Thread.sleep(350) // the tab ignores clicks within 300 ms of the last one
        home.viewClickTouchPad.performClick()
        assertEquals(1, home.viewPager.currentItem)
        home.viewClickRemote.performClick()
        assertEquals(0, home.viewPager.currentItem)
        assertEquals(View.GONE, home.layoutAds.visibility)
        // No shown or dismissed event was recorded: premium skipped the loaded interstitial, and
        // the banner stays hidden on the first tab.
        assertTrue(events.isEmpty())
    }

    @Test
    fun theStartTakesTheRemoteAdsFlagAndLogsEachScreenUnderItsTrackingName() {
        val server = File.createTempFile("remote-config", ".json")
        server.writeText("""{"is_show_iap":"true"}""")
        System.setProperty("firebase.remoteconfig.file", server.path)
        // Set to false first, so the true asserted after the start can only come from the remote
        // file.
        AppConfig.adsEnabled = false
        // The splash waits a second for its ad, whatever earlier tests left loaded.
        System.setProperty("gms.ads.latency", "1000")
        try {
            // A stay of 200 ms or less (wall clock) on a screen is not logged.
            startToHome { Thread.sleep(250) }
            assertTrue(AppConfig.adsEnabled)
            val logged = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
            assertTrue(logged.toString(), logged.any {
                // The \b keeps open_screen_1 from matching inside open_screen_12 or
                // open_screen_10. Screen 12 must be logged with screen 1 as its previous screen
                // and with an engagement time.
                it.startsWith("event open_screen_12 ") && Regex("previous_screen=open_screen_1\\b") in it && "engagement_time=" in it
            })
        } finally {
            server.writeText("{}")
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
            runFor(0)
            System.clearProperty("firebase.remoteconfig.file")
            System.clearProperty("gms.ads.latency")
            server.delete()
            AppConfig.adsEnabled = true
        }
    }

    @Test
    fun aCrashInAnActivityReopensMainActivity() {
        val activity = launchApp()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Clears the launch intent, so the next started activity is the restart.
        app.clearNextStartedActivities()
        // The app must have installed a default handler by launch, or the !! fails. Calling the
        // handler directly delivers the exception the way a crash would.
        Thread.getDefaultUncaughtExceptionHandler()!!
            .uncaughtException(Thread.currentThread(), IllegalStateException("crash in ${activity.localClassName}"))

        val restart = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // CLEAR_TASK removes the crashed task beneath the new MainActivity.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        runFor(3)
    }
}
