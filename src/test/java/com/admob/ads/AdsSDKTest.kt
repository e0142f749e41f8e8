package com.admob.ads

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsSDKTest {
    @Test
    fun initReadsTheAdSpacesFromTheAsset() {
        val app = RuntimeEnvironment.getApplication()
        AdsSDK.init(context = app, pathJsonConfig = "admod_id_ads.json", remoteConfigKey = "ads_config", isTest = false)
            .setAdEventListener(object : com.admob.AdEventListener {})
            .setAppKey("YOUR_APP_KEY")
            .setDebugMode(false)

        val splash = AdsSDK.findChild("ADMOB_Interstitial_Splash")!!
        assertEquals("interstitial", splash.adsType)
        assertEquals("native", AdsSDK.findChild("ADMOB_Native_SearchDevice")!!.adsType)
        assertEquals("open_app", AdsSDK.findChild("ADMOB_AppOpenAds_Resume")!!.adsType)
        assertNull(AdsSDK.findChild("unknown"))
    }
}
