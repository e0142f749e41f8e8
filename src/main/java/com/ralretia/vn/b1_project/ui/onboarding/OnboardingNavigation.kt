/*
 * Leaves onboarding for home. The first-open flag is cleared at once, and the move to home waits
 * for the ad callback, which gets the fragment's tracking name and a fixed label.
 */
package com.ralretia.vn.b1_project.ui.onboarding

import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.base.BaseNavigation
import com.ralretia.vn.b1_project.utils.AppPreferences
import com.ralretia.vn.b1_project.utils.ads.AdsUtils

class OnboardingNavigation(private val fragment: OnboardingFragment) : BaseNavigation() {
    override fun getFragment(): BaseFragment<*, *> = fragment

    fun getOnboardingFragment(): OnboardingFragment = fragment

    fun navigateToHome() {
        // The flag is written before the ad call, so it is already false while the ad is still
        // pending.
        AppPreferences.setFirstOpen(false)
        AdsUtils.showInterGeneralAd(fragment.getTrackingName(), "open_screen_8") {
            navigateTo(R.id.onboardingFragment,
                OnboardingFragmentDirections.actionOnboardingFragmentToHomeFragment(
                    false
                )
            )
        }
    }

}
