/*
 * Moves the Iap screen either to home or back one step, with an optional interstitial ad first.
 * Each method runs the same move in one of two ways: inside the trailing callback passed to
 * AdsUtils.showInterGeneralAd, or at once when showAd is false. Home goes through BaseNavigation's
 * navigateTo with the iapFragment id, and back goes through getNavController.
 */
package com.ralretia.vn.b1_project.ui.iap

import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.base.BaseNavigation
import com.ralretia.vn.b1_project.utils.ads.AdsUtils
import com.ralretia.vn.b1_project.utils.tracking.Tracking

class IapNavigation(private val fragment: IapFragment) : BaseNavigation() {
    override fun getFragment(): BaseFragment<*, *> = fragment

    fun getIapFragment(): IapFragment = fragment

    /**
     * Both branches build the same home direction with false, so showAd only decides whether the
     * move waits for the ad callback.
     */
    fun navigateToHome(showAd: Boolean) {
        if (showAd) {
            AdsUtils.showInterGeneralAd(
                "open_screen_12", "open_screen_8",
            ) {
                navigateTo(
                    destId = R.id.iapFragment,
                    direction = IapFragmentDirections.actionIapFragmentToHomeFragment(
                        false
                    )
                )
            }
        } else {
            navigateTo(
                destId = R.id.iapFragment,
                direction = IapFragmentDirections.actionIapFragmentToHomeFragment(
                    false
                )
            )
        }
    }

    /**
     * The ad call gets Tracking.previousScreen as its second label, not a fixed string as in
     * navigateToHome.
     */
    fun popBack(showAd: Boolean) {
        if (showAd) {
            AdsUtils.showInterGeneralAd(
                "open_screen_12", Tracking.previousScreen,
            ) {
                // popBackStack is skipped whenever getNavController() returns null.
                getNavController()?.popBackStack()
            }
        } else {
            getNavController()?.popBackStack()
        }
    }
}
