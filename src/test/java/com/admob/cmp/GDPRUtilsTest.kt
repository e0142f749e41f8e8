/*
 * Drives the consent check against a resumed AppCompatActivity. With nothing stored, the form
 * closes without choices; with stored IABTCF strings, the form is skipped; and a loading dialog
 * covers the time until the form closes. Each check ends in exactly one done callback, counted
 * after runFor(0) lets pending work run.
 */
package com.admob.cmp

import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.ralretia.vn.b1_project.runFor
import com.ralretia.vn.b1_project.utils.ads.startAdsAndBilling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GDPRUtilsTest {
    private fun activity(): AppCompatActivity {
        startAdsAndBilling()
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun aFormClosedWithoutChoicesLeavesNoConsent() {
        val activity = activity()
        var done = 0
        GDPRUtils.checkConsent(activity) { done++ }
        runFor(0)
        assertEquals(1, done)
        assertFalse(GDPRUtils.getConsentGiven())
    }

    @Test
    fun storedConsentForPurposesAndGoogleSkipsTheForm() {
        val activity = activity()
        // Sets ten purposes, all to 1, and a vendor string whose only 1 is its 755th character
        // (index 754), the bit the test name calls Google's consent.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("IABTCF_PurposeConsents", "1111111111")
            .putString("IABTCF_VendorConsents", "0".repeat(754) + "1")
            .commit()
        var done = 0
        GDPRUtils.checkConsent(activity) { done++ }
        runFor(0)
        assertEquals(1, done)
        assertTrue(GDPRUtils.getConsentGiven())

        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("IABTCF_PurposeConsents", "1111111110").commit()
        assertFalse(GDPRUtils.hasConsent())
    }

    @Test
    fun theConsentLoadingDialogShowsUntilTheFormCloses() {
        val activity = activity()
        GDPRUtils.requestConsentUpdate(activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<ProgressBar>(com.admob.ads.R.id.progress_circular))
        runFor(0)
        assertFalse(dialog.isShowing)
    }
}
