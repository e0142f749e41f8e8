package com.ralretia.vn.b1_project

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.ralretia.vn.b1_project.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherIntentStartsTheAppOnTheSplashScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is RalretiaApplication)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        val splash = host.childFragmentManager.primaryNavigationFragment
        assertTrue(splash?.view?.isShown == true)
    }
}
