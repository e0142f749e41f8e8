/*
 * Drives the apps tab from start to end. With the first-open flag off and no TV connected, the
 * launch passes the purchase screen. The test then connects to a TV server listening on a local
 * port, opens the apps tab, taps its first tile, and reads the HTTP request the server received.
 * The use block closes the server even when an assertion fails.
 */
package com.ralretia.vn.b1_project

import android.os.Looper
import com.ralretia.vn.b1_project.databinding.FragmentIapBinding
import com.ralretia.vn.b1_project.databinding.HomeFragmentBinding
import com.ralretia.vn.b1_project.ui.home.apps.AppsFragment
import com.ralretia.vn.b1_project.utils.AppPreferences
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.device
import m2.b1.remote.model.TvSateConnect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tvstandin.RokuTv

/** From the launcher: the Netflix tile of the apps tab reaches the connected Roku stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppsTabTest {

    @Test
    fun netflixTileLaunchesNetflixOnTheRoku() {
        RokuTv("Living Room Roku").use { roku ->
            AppPreferences.setFirstOpen(false)
            TvRemoteController.connectState = TvSateConnect.NONE
            val app = RuntimeEnvironment.getApplication()
            val activity = launchApp()
            runFor()
            (activity.screen().binding as FragmentIapBinding).closeImage.performClick()
            runFor()

            // Connecting finishes on other threads. The loop idles the main looper and sleeps 5 ms
            // at a time until the state is CONNECTED or ten real seconds pass. It does not fail by
            // itself, so the final assertion decides the outcome.
            TvRemoteController.connectTv(app, device("Living Room Roku", "Roku", roku.port()))
            val end = System.currentTimeMillis() + 10_000
            while (TvRemoteController.connectState != TvSateConnect.CONNECTED && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }

            (activity.screen().binding as HomeFragmentBinding).viewClickApps.performClick()
            runFor()
            // single() throws unless exactly one AppsFragment is attached among the home screen's
            // child fragments.
            val apps = activity.screen().childFragmentManager.fragments.filterIsInstance<AppsFragment>().single()
            apps.binding.ervApps.getChildAt(0).performClick() // Netflix
            runFor()
            assertEquals("POST /launch/12", roku.next("POST")?.line)
        }
    }
}
