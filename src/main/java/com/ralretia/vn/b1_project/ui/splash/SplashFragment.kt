/*
 * Chooses the app's first route from the first-open flag, whether a language key is stored, and
 * AppConfig.sessionActive. It ties that choice to the splash interstitial. next() is evaluated
 * twice, once before the ad and once when the ad's callback runs, and only the second result
 * navigates.
 */
package com.ralretia.vn.b1_project.ui.splash

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentSplashBinding
import com.ralretia.vn.b1_project.utils.AppConfig
import com.ralretia.vn.b1_project.utils.AppPreferences
import com.ralretia.vn.b1_project.utils.PrefKeys
import com.ralretia.vn.b1_project.utils.ads.AdsUtils
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint

/**
 * First screen: waits for the splash interstitial (or its timeout), then sends the user on.
 * First open goes to the language screen, or to onboarding once a language was chosen; later
 * opens go to the purchase screen, or home when the user is premium.
 */
@AndroidEntryPoint
class SplashFragment : HiltSplashFragment<FragmentSplashBinding, SplashNavigation>() {

    override val navigation: SplashNavigation = SplashNavigation(this)

    val viewModel: SplashViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_splash

    override fun getTrackingName(): String = "open_screen_1"

    override fun onViewCreatedExtra() {
        binding.viewModel = viewModel
        // The tracking name passed to the ad comes from the state before the ad, while the route
        // is taken after it. If the state changes in between, the two can name different screens.
        AdsUtils.showInterSplashAd(getTrackingName(), next().first) {
            // Decided again once the ad is done: a purchase may have arrived meanwhile.
            next().second()
        }
    }

    /** The next screen's tracking name and the way there. */
    private fun next(): Pair<String, () -> Unit> = when {
        // Order matters: the cases are checked top to bottom. For example, a first open with no
        // language key stored yields "open_screen_2" and the language screen. A first open with
        // the key present falls through to onboarding.
        AppPreferences.isFirstOpen && !languageChosen() -> "open_screen_2" to navigation::navigateToLanguage
        AppPreferences.isFirstOpen -> "open_screen_3" to navigation::navigateToOnboarding
        // Reached only once the first-open flag reads false, so the session check never applies on
        // a first open.
        !AppConfig.sessionActive -> "open_screen_12" to navigation::navigateToIap
        else -> "open_screen_8" to navigation::navigateToHome
    }

    /**
     * Any value stored under the key counts as chosen. The stored value itself is not read.
     */
    private fun languageChosen(): Boolean = MMKV.defaultMMKV().containsKey(PrefKeys.LANGUAGE_KEY)
}
