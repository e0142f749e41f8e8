/*
 * Routes from the home screen to its child screens by building generated directions and passing
 * each one, with R.id.homeFragment, to navigateTo. The FAQ and device-search routes first call
 * AdsUtils.showInterGeneralAd with the fragment's tracking name and a placement key, and they
 * navigate only inside its callback.
 */
package com.ralretia.vn.b1_project.ui.home

import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.base.BaseNavigation
import com.ralretia.vn.b1_project.utils.ads.AdsUtils

class HomeNavigation(private val fragment: HomeFragment): BaseNavigation() {
    override fun getFragment(): BaseFragment<*, *> = fragment

    fun navigateToSetting(){
        val action = HomeFragmentDirections.actionHomeFragmentToSettingFragment()
        navigateTo(R.id.homeFragment, action)
    }

    fun navigateToFAQ(){
        // The FAQ screen opens only if and when showInterGeneralAd runs this lambda.
        AdsUtils.showInterGeneralAd(fragment.getTrackingName(), "open_screen_9"){
            val action = HomeFragmentDirections.actionHomeFragmentToFAQFragment()
            navigateTo(R.id.homeFragment, action)
        }

    }

    fun navigateToIap(){
        val action = HomeFragmentDirections.actionHomeFragmentToIapFragment()
        navigateTo(R.id.homeFragment, action)
    }

    fun navigateToSearchDevice(){
        // Follows the same pattern as the FAQ route, with the key "open_screen_6".
        AdsUtils.showInterGeneralAd(fragment.getTrackingName(), "open_screen_6"){
            val action = HomeFragmentDirections.actionHomeFragmentToSearchForDeviceFragment()
            navigateTo(R.id.homeFragment, action)
        }
    }

    fun navigateToConnectionPrompt() {
        val action = HomeFragmentDirections.actionHomeFragmentToConnectionPromptFragment()
        navigateTo(R.id.homeFragment, action)
    }

}
