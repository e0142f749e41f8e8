/*
 * Follows a first launch. The splash reaches the language screen, and choosing row 1 starts
 * MainActivity again with the language code as an extra. The relaunch from that intent shows
 * onboarding in the chosen language. With internet capability set, onboarding includes a native-ad
 * page, and Next taps lead home, after which the first-open flag is false. A fresh launch then
 * goes to the purchase screen instead.
 */
package com.ralretia.vn.b1_project

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralretia.vn.b1_project.databinding.FragmentLanguageBinding
import com.ralretia.vn.b1_project.databinding.FragmentOnboardingBinding
import com.ralretia.vn.b1_project.databinding.ItemOnboardingNativeBinding
import com.ralretia.vn.b1_project.ui.MainActivity
import com.ralretia.vn.b1_project.utils.ads.onWifi
import com.ralretia.vn.b1_project.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** From the launcher: splash -> language -> onboarding in the new language -> home. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    @Test
    fun firstOpenChoosesALanguageThenOnboardingLeadsHomeAndIsNotShownAgain() {
        val first = launchApp().also { runFor() }
        assertEquals(R.id.languageFragment, first.destination())

        // Row 1 of LanguageProvider is Spanish.
        val list = (first.screen().binding as FragmentLanguageBinding).recyclerView
        list.getChildAt(1).performClick()
        // The click only records the started intent with Robolectric. The test relaunches that
        // intent itself.
        val restart = shadowOf(first).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertEquals("es", restart.getStringExtra("LANGUAGE_CURRENT"))

        // Online: onboarding has its native-ad page.
        onWifi()
        // Besides onWifi, the active network is given NET_CAPABILITY_INTERNET so that the app
        // treats itself as online and fills the ad page.
        val connectivity = first.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)

        // The recorded intent carries LANGUAGE_CURRENT, so the new activity starts with the
        // Spanish locale.
        val second = launchApp(restart).also { runFor() }
        assertEquals(R.id.onboardingFragment, second.destination())
        val next = (second.screen().binding as FragmentOnboardingBinding).tvNext
        assertEquals("es", second.resources.configuration.locales[0].language)
        assertEquals(second.getString(R.string.onboarding_next), next.text.toString())
        // The resource lookup and the literal word must agree, which proves the string really
        // comes from the Spanish resources.
        assertEquals("Siguiente", next.text.toString())

        val pages = (second.screen().binding as FragmentOnboardingBinding).recyclerView
        var adShown = false
        // Six is an upper bound. Once the destination leaves onboarding, the remaining passes do
        // nothing. Each pass looks at the laid-out pages for an ad slot holding a NativeAdView,
        // and adShown stays true once it is set.
        repeat(6) {
            if (second.destination() == R.id.onboardingFragment) {
                Thread.sleep(350) // the button ignores clicks within 300 ms of the last one
                next.performClick()
                runFor()
                // One page is the native ad's: its space is filled.
                adShown = adShown || pages.children.any {
                    (DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemOnboardingNativeBinding)?.layoutAds?.getChildAt(0) is NativeAdView
                }
            }
        }
        assertTrue(adShown)
        assertEquals(R.id.homeFragment, second.destination())
        // Finishing onboarding clears the first-open flag, and that is what changes the next
        // launch's route.
        assertFalse(AppPreferences.isFirstOpen)

        // A later start passes splash without onboarding (not premium: the purchase screen).
        val third = launchApp().also { runFor() }
        assertEquals(R.id.iapFragment, third.destination())
    }
}
