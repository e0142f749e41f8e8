/*
 * Checks AdsUtils for splash interstitials, banners and native slots, on top of the ads and
 * billing set-up of the app's start. A listener records every shown and dismissed ad as a string
 * in events, so tests can compare the exact sequence together with their own markers. The tests
 * set the system property gms.ads.fill to false to make loads fail. They clear it before and after
 * each test so one test's setting never reaches another.
 */
package com.ralretia.vn.b1_project.utils.ads

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.admob.AdEventListener
import com.admob.AdType
import com.admob.ads.AdsSDK
import com.admob.ads.interstitial.AdmobInter
import com.google.android.gms.ads.AdView
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.runFor
import com.ralretia.vn.b1_project.utils.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdsUtilsTest {
    private val events = mutableListOf<String>()
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        // Cleared before startAdsAndBilling so the loads it starts see the default fill.
        System.clearProperty("gms.ads.fill")
        startAdsAndBilling()
        AdsSDK.setAdEventListener(object : AdEventListener {
            override fun onAdShown(adUnit: String, adType: AdType) { events += "shown $adType" }
            override fun onAdDismissed(adUnit: String, adType: AdType) { events += "dismissed $adType" }
        })
        // setup() takes the activity through create, start and resume, so views built on it belong
        // to a live activity.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // System properties last for the whole JVM, so a leftover false would make loads fail in
        // later test classes.
        System.clearProperty("gms.ads.fill")
    }

    @Test
    fun splashGoesOnRightAfterAFailedLoad() {
        drainSplashAd()
        // Set after the drain, so only the test's own splash load fails.
        System.setProperty("gms.ads.fill", "false")
        var navigated = false
        AdsUtils.showInterSplashAd("open_screen_1", "open_screen_2") { navigated = true }
        runFor(0)
        // The callback ran after one turn, with no ad shown or dismissed in between.
        assertTrue(navigated)
        assertTrue(events.isEmpty())
    }

    @Test
    fun splashShowsItsAdOnceLoadedAndThenGoesOn() {
        drainSplashAd()
        AdsUtils.showInterSplashAd("open_screen_1", "open_screen_2") { events += "next screen" }
        // Nothing has happened yet: the load answers later, so the splash waits.
        assertTrue(events.isEmpty())
        runFor(1)
        // The next-screen callback comes only after the ad is dismissed.
        assertEquals(listOf("shown Interstitial", "dismissed Interstitial", "next screen"), events)
    }

    @Test
    fun adsAreOffWhenPremiumOrOffline() {
        val banner = FrameLayout(activity)
        AdsUtils.showAndLoadBannerAd("ADMOB_Banner_General", banner, "open_screen_8")
        runFor(0)
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue(banner.getChildAt(0) is AdView)

        // Both flags are set to reach the premium case and reset right after. AppConfig and AdsSDK
        // are process-wide, and later tests expect ads on.
        AppConfig.INSTANCE.sessionActive = true
        AdsSDK.setPremium(true)
        AdsUtils.showAndLoadBannerAd("ADMOB_Banner_General", banner, "open_screen_8")
        // Checked without running the looper, so the slot is hidden within the call itself.
        assertEquals(View.GONE, banner.visibility)
        AppConfig.INSTANCE.sessionActive = false
        AdsSDK.setPremium(false)

        val connectivity = shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Clearing all networks and the active one takes the device offline for the native ad
        // below.
        connectivity.clearAllNetworks()
        connectivity.setActiveNetworkInfo(null)
        val native = FrameLayout(activity)
        AdsUtils.showNativeAd("ADMOB_Native_SearchDevice", native, R.layout.layout_ads_native_search_device, "open_screen_6")
        assertEquals(View.GONE, native.visibility)
    }

    @Test
    fun nativeAdIsRenderedIntoTheScreensLayout() {
        val slot = FrameLayout(activity)
        AdsUtils.showNativeAd(
            adKey = "ADMOB_Native_ConnectSuccessful",
            layoutAds = slot,
            layout = R.layout.layout_ads_native_small_connect_success,
            "open_screen_6"
        )
        runFor(0)
        assertEquals(View.VISIBLE, slot.visibility)
        // The headline comes from the loaded ad, which shows the ad was bound into the screen's
        // own layout.
        assertEquals("Ad", slot.findViewById<TextView>(R.id.ad_headline)!!.text.toString())
    }

    /** Shows and closes a splash ad left loaded by an earlier test, so the next load is the test's own. */
    private fun drainSplashAd() {
        System.setProperty("gms.ads.fill", "false")
        AdmobInter.show("ADMOB_Interstitial_Splash", forceShow = true) {}
        runFor(0)
        // Cleared again so the test's next load fills, unless the test turns fill off itself.
        System.clearProperty("gms.ads.fill")
        // The leftover ad's shown and dismissed entries are dropped so assertions count only the
        // test's own ads.
        events.clear()
    }
}
