/*
 * Each route calls the base navigateTo with the setting screen's destination id and a generated
 * Safe Args action. The three routes differ only in which action they pass.
 */
package com.ralretia.vn.b1_project.ui.setting

import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.base.BaseNavigation

/**
 * Routes of the setting screen; none of them shows an ad.
 */
class SettingNavigation(private val fragment: SettingFragment) : BaseNavigation() {
    override fun getFragment(): BaseFragment<*, *> = fragment

    /**
     * Adding a route means adding the matching action to the navigation graph, so that
     * SettingFragmentDirections generates it.
     */
    fun navigateToLanguage() {
        navigateTo(R.id.settingFragment, SettingFragmentDirections.actionToLanguageFragment())
    }

    fun navigateToFeedBack() {
        navigateTo(R.id.settingFragment, SettingFragmentDirections.actionToFeedBackFragment())
    }

    fun navigateToFAQ() {
        navigateTo(R.id.settingFragment, SettingFragmentDirections.actionToFAQFragment())
    }
}
