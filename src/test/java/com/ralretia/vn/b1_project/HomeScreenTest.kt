package com.ralretia.vn.b1_project

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.databinding.FragmentIapBinding
import com.ralretia.vn.b1_project.databinding.HomeFragmentBinding
import com.ralretia.vn.b1_project.ui.MainActivity
import com.ralretia.vn.b1_project.utils.AppPreferences
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.model.TvSateConnect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J4 from the launcher: a later start reaches home through the purchase screen; tabs and state icon. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun FragmentActivity.screen(): BaseFragment<*, *> {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as BaseFragment<*, *>
    }

    private fun FragmentActivity.destination(): Int {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.navController.currentDestination!!.id
    }

    @Test
    fun homeSwitchesTabsAndSendsADisconnectedUserToTheConnectionPrompt() {
        AppPreferences.setFirstOpen(false)
        // No TV connected, as in a fresh process (the controller is a process-wide object).
        TvRemoteController.connectState = TvSateConnect.NONE
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        assertEquals(R.id.iapFragment, activity.destination())

        (activity.screen().binding as FragmentIapBinding).closeImage.performClick()
        idle()
        assertEquals(R.id.homeFragment, activity.destination())

        val home = activity.screen().binding as HomeFragmentBinding
        home.viewClickTouchPad.performClick()
        idle()
        assertEquals(1, home.viewPager.currentItem)

        home.ivState2.performClick()
        idle()
        assertEquals(R.id.connectionPromptFragment, activity.destination())
    }
}
