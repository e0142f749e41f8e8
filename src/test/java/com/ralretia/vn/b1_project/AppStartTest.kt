package com.ralretia.vn.b1_project

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.ralretia.vn.b1_project.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherIntentStartsTheAppOnTheSplashScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is RalretiaApplication)
        // The splash waits for its interstitial: the ad stand-in answers a second later.
        System.setProperty("gms.ads.latency", "1000")
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
        val activity = try {
            Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        } finally {
            System.clearProperty("gms.ads.latency")
        }

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        val splash = host.childFragmentManager.primaryNavigationFragment
        assertTrue(splash?.view?.isShown == true)
        // Let the splash's ad answer, so no load is left in flight for the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }
}
