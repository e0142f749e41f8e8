/*
 * Checks the resume interstitial. After ads start and an activity is resumed, the ad unit is
 * loaded and the app is resumed; a welcome-back dialog must then show, and its go-to-app button
 * must close it.
 */
package com.admob.ads.interstitial

import android.widget.TextView
import androidx.activity.ComponentActivity
import com.admob.ads.R
import com.ralretia.vn.b1_project.runFor
import com.ralretia.vn.b1_project.utils.ads.startAdsAndBilling
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdmobInterResumeTest {
    @Test
    fun welcomeBackDialogShowsOnResumeOnceAnAdIsLoaded() {
        startAdsAndBilling()
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        AdmobInterResume.initAdUnit("ADMOB_Interstitial_Gerneral")
        // Lets the ad load finish before showOnAppResume is called, since the dialog is expected
        // only once an ad is loaded.
        runFor(0)
        AdmobInterResume.showOnAppResume()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.btnGotoApp)!!.performClick()
        assertFalse(dialog.isShowing)
    }
}
