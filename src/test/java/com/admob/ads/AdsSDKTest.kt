/*
 * Checks two things about starting ads and billing. First, every ad space is read from the bundled
 * asset. Second, a remote config file, named by a system property set before the start, replaces
 * only the spaces it lists, and all other spaces keep their asset values.
 */
package com.admob.ads

import com.admob.isEnabled
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralretia.vn.b1_project.runFor
import com.ralretia.vn.b1_project.utils.ads.startAdsAndBilling
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdsSDKTest {
    @Test
    fun initReadsTheAdSpacesFromTheAsset() {
        startAdsAndBilling()
        assertEquals("interstitial", AdsSDK.findChild("ADMOB_Interstitial_Splash")!!.adsType)
        assertEquals("native", AdsSDK.findChild("ADMOB_Native_SearchDevice")!!.adsType)
        assertEquals("open_app", AdsSDK.findChild("ADMOB_AppOpenAds_Resume")!!.adsType)
        assertNull(AdsSDK.findChild("unknown"))
    }

    @Test
    fun theRemoteAdsConfigReplacesOnlyTheSpacesItNames() {
        val server = File.createTempFile("remote-config", ".json")
        // The ads_config value is a JSON string inside the outer JSON object, not a nested object.
        val remote = """{"listAds":[{"spaceName":"ADMOB_Banner_General","adsType":"banner","id":"remote-id","isEnable":"disable"}]}"""
        server.writeText(org.json.JSONObject().put("ads_config", remote).toString())
        System.setProperty("firebase.remoteconfig.file", server.path)
        try {
            startAdsAndBilling()
            val banner = AdsSDK.findChild("ADMOB_Banner_General")!!
            assertEquals("remote-id", banner.adsId)
            // The string "disable" in isEnable makes the space read as disabled.
            assertFalse(banner.isEnabled())
            assertTrue(AdsSDK.findChild("ADMOB_Native_SearchDevice")!!.isEnabled())
        } finally {
            // Emptying the file and fetching again removes the remote values from the shared
            // remote config, so later tests start from the asset. runFor(0) lets that fetch finish
            // before the property is cleared.
            server.writeText("{}")
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
            runFor(0)
            System.clearProperty("firebase.remoteconfig.file")
            server.delete()
        }
    }
}
