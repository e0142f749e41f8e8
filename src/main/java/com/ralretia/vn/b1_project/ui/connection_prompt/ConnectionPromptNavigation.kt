/*
 * Routes the connection prompt screen to its two next screens by passing the generated navigation
 * actions to BaseNavigation.navigateTo, together with this screen's destination id.
 */
package com.ralretia.vn.b1_project.ui.connection_prompt

import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.base.BaseNavigation
import com.ralretia.vn.b1_project.utils.ads.AdsUtils

class ConnectionPromptNavigation(fragment: ConnectionPromptFragment) :
    BaseNavigation() {

    val connectionPromptFragment: ConnectionPromptFragment = fragment

    override fun getFragment(): BaseFragment<*, *> {
        return connectionPromptFragment
    }

    /**
     * Navigates at once, with no ad shown first.
     */
    fun navigateToIap() {
        navigateTo(R.id.connectionPromptFragment,
            ConnectionPromptDirections.actionConnectionPromptFragmentToIapFragment()
        )
    }

    fun navigateToSearchForDevice() {
        // Navigation happens only when AdsUtils invokes this callback, after the interstitial step
        // tagged with the screen's tracking name and open_screen_6.
        AdsUtils.showInterGeneralAd(connectionPromptFragment.getTrackingName(), "open_screen_6") {
            navigateTo(R.id.connectionPromptFragment,
                ConnectionPromptDirections.actionConnectionPromptFragmentToSearchForDeviceFragment()
            )
        }
    }
}
