/*
 * Checks a later start. With the first-open flag off, the launch stops on the purchase screen, and
 * closing it shows home. The touch pad tab moves the pager to page 1, and with no TV connected the
 * state icon opens the connection prompt.
 */
package com.ralretia.vn.b1_project

import com.ralretia.vn.b1_project.databinding.FragmentIapBinding
import com.ralretia.vn.b1_project.databinding.HomeFragmentBinding
import com.ralretia.vn.b1_project.utils.AppPreferences
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.model.TvSateConnect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the launcher: a later start reaches home through the purchase screen; tabs and state icon. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Test
    fun homeSwitchesTabsAndSendsADisconnectedUserToTheConnectionPrompt() {
        AppPreferences.setFirstOpen(false)
        // No TV connected, as in a fresh process (the controller is a process-wide object).
        TvRemoteController.connectState = TvSateConnect.NONE
        val activity = launchApp()
        runFor()
        assertEquals(R.id.iapFragment, activity.destination())

        (activity.screen().binding as FragmentIapBinding).closeImage.performClick()
        runFor()
        assertEquals(R.id.homeFragment, activity.destination())

        val home = activity.screen().binding as HomeFragmentBinding
        home.viewClickTouchPad.performClick()
        runFor()
        // Pager pages count from 0, so index 1 is the touch pad tab's page.
        assertEquals(1, home.viewPager.currentItem)

        // connectState was set to NONE before the launch, which routes this tap to the prompt
        // instead of the search list.
        home.ivState2.performClick()
        runFor()
        assertEquals(R.id.connectionPromptFragment, activity.destination())
    }
}
