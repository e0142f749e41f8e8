/*
 * Routes the search-for-device screen to feedback, FAQ, Iap, home or back. The feedback and Iap
 * moves go straight through navigateTo with the searchForDeviceFragment id. The FAQ, back and home
 * moves first pass through AdsUtils.showInterGeneralAd with the fragment's tracking name and a
 * fixed label, and they navigate only inside its callback.
 */
package com.ralretia.vn.b1_project.ui.search_for_device

import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.base.BaseNavigation
import com.ralretia.vn.b1_project.utils.ads.AdsUtils

class SearchForDeviceNavigation(private val fragment: SearchForDeviceFragment) : BaseNavigation() {
    override fun getFragment(): BaseFragment<*, *> = fragment

    fun getSearchForDeviceFragment(): SearchForDeviceFragment = fragment

    /**
     * navigateToFeedback and navigateToFeedbackScreen build the same action, so both reach the
     * same destination without an ad.
     */
    fun navigateToFeedback() {
        navigateTo(
            destId = R.id.searchForDeviceFragment,
            direction = SearchForDeviceFragmentDirections.actionSearchForDeviceFragmentToFeedBackFragment()
        )
    }

    fun navigateToFeedbackScreen() {
        navigateTo(
            destId = R.id.searchForDeviceFragment,
            direction = SearchForDeviceFragmentDirections.actionSearchForDeviceFragmentToFeedBackFragment()
        )
    }

    fun navigateToFaq() {
        AdsUtils.showInterGeneralAd(fragment.getTrackingName(), "open_screen_9") {
            navigateTo(
                destId = R.id.searchForDeviceFragment,
                direction = SearchForDeviceFragmentDirections.actionSearchForDeviceFragmentToFAQFragment()
            )
        }
    }

    /**
     * The Iap move skips the ad call and navigates at once.
     */
    fun navigateToIap() {
        navigateTo(
            destId = R.id.searchForDeviceFragment,
            direction = SearchForDeviceFragmentDirections.actionSearchForDeviceFragmentToIapFragment()
        )
    }

    /**
     * popBackStack runs only inside the ad callback, and it is skipped when getNavController() returns null.
     */
    fun navigateBack() {
        AdsUtils.showInterGeneralAd(fragment.getTrackingName(), "open_screen_4") {
            getNavController()?.popBackStack()
        }
    }

    /**
     * isSuccess is passed into the home direction, the same argument that the Iap and onboarding
     * screens always set to false.
     */
    fun navigateToResultHome(isSuccess: Boolean) {
        AdsUtils.showInterGeneralAd(fragment.getTrackingName(), "open_screen_8") {
            navigateTo(
                destId = R.id.searchForDeviceFragment,
                direction = SearchForDeviceFragmentDirections.actionSearchForDeviceFragmentToHomeFragment(isSuccess)
            )
        }
    }
}
