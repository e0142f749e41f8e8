/*
 * Checks that a launcher start lands on the splash destination with its view on screen. The ad
 * latency property is set only while the activity is built, and it is cleared in finally, so a
 * failing launch still leaves it unset for later tests.
 */
package com.ralretia.vn.b1_project

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherIntentStartsTheAppOnTheSplashScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is RalretiaApplication)
        // The splash waits for its interstitial: the ad stand-in answers a second later.
        System.setProperty("gms.ads.latency", "1000")
        val activity = try {
            // setup() takes the activity through create, start and resume before the property is
            // cleared.
            launchApp()
        } finally {
            System.clearProperty("gms.ads.latency")
        }

        assertEquals(R.id.splashFragment, activity.destination())
        assertTrue(activity.screenFragment()?.view?.isShown == true)
        // Let the splash's ad answer, so no load is left in flight for the next test.
        runFor(3)
    }
}
