package com.ralretia.vn.b1_project

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DLNAService
import com.connectsdk.service.config.ServiceDescription
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.databinding.FragmentIapBinding
import com.ralretia.vn.b1_project.databinding.HomeFragmentBinding
import com.ralretia.vn.b1_project.ui.MainActivity
import com.ralretia.vn.b1_project.ui.home.apps.AppsFragment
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
import tvstandin.RokuTv
import java.time.Duration

/** J26 from the launcher: the Netflix tile of the apps tab reaches the connected Roku stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppsTabTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun FragmentActivity.screen(): BaseFragment<*, *> {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as BaseFragment<*, *>
    }

    @Test
    fun netflixTileLaunchesNetflixOnTheRoku() {
        RokuTv("Living Room Roku").use { roku ->
            AppPreferences.setFirstOpen(false)
            TvRemoteController.connectState = TvSateConnect.NONE
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, MainActivity::class.java.name)
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            idle()
            (activity.screen().binding as FragmentIapBinding).closeImage.performClick()
            idle()

            // The device as discovery gives it: its description carries the TV's address and port.
            val device = ConnectableDevice("127.0.0.1").apply {
                addService(DLNAService(ServiceDescription(DLNAService.ID, "Roku", "127.0.0.1", roku.port()).also {
                    it.friendlyName = "Living Room Roku"
                    it.manufacturer = "Roku"
                }))
            }
            TvRemoteController.connectTv(app, device)
            val end = System.currentTimeMillis() + 10_000
            while (TvRemoteController.connectState != TvSateConnect.CONNECTED && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }

            (activity.screen().binding as HomeFragmentBinding).viewClickApps.performClick()
            idle()
            val apps = activity.screen().childFragmentManager.fragments.filterIsInstance<AppsFragment>().single()
            apps.binding.ervApps.getChildAt(0).performClick() // Netflix
            idle()
            assertEquals("POST /launch/12", roku.next("POST")?.line)
        }
    }
}
