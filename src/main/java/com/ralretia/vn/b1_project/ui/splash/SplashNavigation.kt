/*
 * Gives the splash screen its four exits. Each one calls the base navigateTo with the splash
 * destination id and a generated Safe Args action, and SplashFragment picks which one runs.
 */
package com.ralretia.vn.b1_project.ui.splash

import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.base.BaseNavigation

class SplashNavigation(private val fragment: SplashFragment) : BaseNavigation() {
    override fun getFragment(): BaseFragment<*, *> = fragment

    fun navigateToLanguage() {
        navigateTo(R.id.splashFragment, SplashFragmentDirections.actionToLanguageFragment())
    }

    fun navigateToOnboarding() {
        navigateTo(R.id.splashFragment, SplashFragmentDirections.actionToOnboardingFragment())
    }

    fun navigateToIap() {
        navigateTo(R.id.splashFragment, SplashFragmentDirections.actionToIapFragment())
    }

    fun navigateToHome() {
        // The home action takes one argument, and this route always passes false for it.
        navigateTo(R.id.splashFragment, SplashFragmentDirections.actionToHomeFragment(false))
    }
}
