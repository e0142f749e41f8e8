/*
 * Walks the connection flow from a launcher start with the first-open flag cleared: home's state
 * icon, the connection prompt, the search list, a tap on a row, PIN pairing, the touch pad and
 * disconnecting, plus the brand screen and the offline case. TvRemoteController is process-wide,
 * so @Before resets its live data, state and device, and the pairing test restores the device list
 * in finally. The helpers chain in order: home() reaches HomeFragment, searchFromPrompt() opens
 * the list, row() waits for a named row, and okOnConnectSuccessful() returns home.
 */
package com.ralretia.vn.b1_project

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DIALService
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.config.ServiceDescription
import com.ralretia.vn.b1_project.databinding.FragmentConnectionPromptBinding
import com.ralretia.vn.b1_project.databinding.FragmentIapBinding
import com.ralretia.vn.b1_project.databinding.FragmentSearchForDeviceBinding
import com.ralretia.vn.b1_project.databinding.FragmentSelectTvbrandBinding
import com.ralretia.vn.b1_project.databinding.HomeFragmentBinding
import com.ralretia.vn.b1_project.databinding.ItemFindTiviBinding
import com.ralretia.vn.b1_project.ui.MainActivity
import com.ralretia.vn.b1_project.ui.dialog.ConnectSuccessfulDialog
import com.ralretia.vn.b1_project.ui.dialog.NoInternetConnectionDialog
import com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadFragment
import com.ralretia.vn.b1_project.utils.AppPreferences
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.model.TvSateConnect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tvstandin.LgWebOsTv
import tvstandin.SsdpTv
import java.time.Duration

/** From the launcher: prompt, search list, connecting, pairing, touch pad, disconnect. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measures as the host draws it, so the layouts fit as they show
class ConnectFlowTest {
    /**
     * This is a getter, so each use asks Robolectric for the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun laterStartWithNoTv() {
        // With the flag cleared, the launch skips language and onboarding and goes through the
        // purchase screen, which home() closes.
        AppPreferences.setFirstOpen(false)
        // The controller is a process-wide object: each test starts from "no TV".
        TvRemoteController.managerLiveData.value = null
        TvRemoteController.connectState = TvSateConnect.NONE
        TvRemoteController.connectedDevice = null
    }

    /** Lets the main thread run (its clock too) until cond holds, at most timeoutMs of real time. */
    private fun waitFor(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        // The timeout counts wall-clock time, while each pass moves the looper's clock 50 ms. With
        // 10_000 ms and at least 5 ms of sleep per pass, there are at most about 2,000 passes, so
        // delayed main-thread tasks scheduled up to about 100 s ahead can fire.
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            // A timeout ends in an IllegalStateException whose message carries the controller
            // state and the shown dialogs, which tells the reader which step stalled.
            check(System.currentTimeMillis() < end) { "timed out; state ${TvRemoteController.connectState}, dialogs ${ShadowDialog.getShownDialogs()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Launcher -> purchase screen closed -> home. */
    private fun home(): MainActivity {
        // runFor lets the splash hand over to the purchase screen before its binding is read.
        val activity = launchApp().also { runFor() }
        (activity.screen().binding as FragmentIapBinding).closeImage.performClick()
        runFor()
        assertEquals(R.id.homeFragment, activity.destination())
        return activity
    }

    /**
     * Valid only while HomeFragment shows. On any other screen the cast throws.
     */
    private val MainActivity.homeBinding get() = screen().binding as HomeFragmentBinding

    /** The search list's TV rows. */
    private fun MainActivity.rows(): List<ItemFindTiviBinding> {
        val list = (screen().binding as FragmentSearchForDeviceBinding).ervSearchingTV
        // Only children that the RecyclerView has laid out are seen. Views without a data binding,
        // or with another binding type, give null and are dropped.
        return (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ItemFindTiviBinding }
    }

    private fun MainActivity.row(name: String): ItemFindTiviBinding {
        // Both conditions must hold: the search destination is showing, and a row is bound to the
        // name. Discovery answers arrive from network threads, so the wait is up to 30 s.
        waitFor(30_000) { destination() == R.id.searchForDeviceFragment && rows().any { it.nameTv == name } }
        // If several rows carry the same name, the first one laid out is used.
        return rows().first { it.nameTv == name }
    }

    /** Home's state icon with no TV -> connection prompt -> a tap on "Ready" where it shows -> search screen. */
    private fun MainActivity.searchFromPrompt() {
        homeBinding.ivState2.performClick()
        runFor()
        assertEquals(R.id.connectionPromptFragment, destination())
        val ready = (screen().binding as FragmentConnectionPromptBinding).readyText
        // These are screen coordinates of the view's top-left corner, and the tap goes to the
        // centre. For example, a view at (40, 600) sized 200 by 48 is touched at (140, 624), so
        // only what is actually drawn there receives it.
        val at = IntArray(2).also { ready.getLocationOnScreen(it) }
        val x = at[0] + ready.width / 2f
        val y = at[1] + ready.height / 2f
        val t = SystemClock.uptimeMillis()
        // DOWN and UP share downTime t, with UP 50 ms later, so the decor view dispatches them as
        // one tap gesture.
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        runFor()
        assertEquals(R.id.searchForDeviceFragment, destination())
    }

    /**
     * ShadowDialog keeps every dialog shown since its last reset, dismissed ones included, so only
     * a dialog that is still showing counts.
     */
    private fun connectSuccessfulDialog(): ConnectSuccessfulDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<ConnectSuccessfulDialog>().firstOrNull { it.isShowing }

    /** The connect-successful dialog's OK leads home announcing the TV. */
    private fun MainActivity.okOnConnectSuccessful() {
        waitFor(20_000) { connectSuccessfulDialog() != null }
        // The !! fails the test with a NullPointerException if the dialog has no tvOk view.
        connectSuccessfulDialog()!!.findViewById<View>(R.id.tvOk)!!.performClick()
        runFor()
        assertEquals(R.id.homeFragment, destination())
    }

    @Test
    fun discoveredTvConnectsFromTheSearchListAndHomeAnnouncesIt() {
        // A Roku answering the DIAL search (the Roku ECP search is DiscoveryAndRokuTest's: discovery
        // is process-wide and reports a service once).
        SsdpTv(DIALService.FILTER, "Living Room Roku", "Roku", "Roku Ultra", null).use { ssdp ->
            System.setProperty("connectsdk.ssdp.address", ssdp.address())
            // Granted before the launch so that the connection notification asserted later can be
            // posted.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val activity = home()
            activity.searchFromPrompt()

            val row = activity.row("Living Room Roku")
            // The row shows the loopback address the SSDP server answers from.
            assertEquals("127.0.0.1", row.ipName)
            assertEquals(R.drawable.logos_roku, row.logoTv)
            row.root.performClick()

            // First time for this TV: the connect-successful dialog, then home with the notice.
            activity.okOnConnectSuccessful()
            assertEquals("Living Room Roku", activity.homeBinding.tvRemoteState.text.toString())
            // The toast uses a custom view from the remote library's resources, and the text is
            // read from its tvContent view.
            val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.b1.remote.R.id.tvContent)!!
            assertTrue(toast.text.endsWith(" Living Room Roku"))
            val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .allNotifications.single()
            assertEquals(activity.getString(R.string.remote_tv_connected_to, "Living Room Roku"),
                notification.extras.getString("android.title"))
            // Tapping it reopens the app.
            assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)

            // Connected: the state icon opens the search list, the row is checked, and the
            // same TV tapped again goes home directly.
            activity.homeBinding.ivState2.performClick()
            runFor()
            val again = activity.row("Living Room Roku")
            assertEquals(true, again.isConnected)
            // Clearing the record means the null check after the second tap sees only dialogs
            // shown from here on.
            ShadowDialog.reset()
            again.root.performClick()
            // A second tap on the connected TV is expected to navigate home with no dialog in
            // between.
            waitFor { activity.destination() == R.id.homeFragment }
            assertEquals(null, connectSuccessfulDialog())
        }
    }

    @Test
    fun pinTypedOnTheDialogPairsTheLgThenTheTouchPadDrivesItsPointerUntilDisconnect() {
        // The device list is process-wide: what discovery found before this test is put back after it.
        val discovered = TvRemoteController.deviceList.value?.toMutableList()
        try {
            LgWebOsTv("4321").use { tv ->
                val activity = home()
                // Discovery reports an LG webOS TV.
                TvRemoteController.onDeviceUpdated(null, ConnectableDevice("127.0.0.1").apply {
                    addService(WebOSTVService(ServiceDescription(WebOSTVService.ID, "lg", "127.0.0.1", WebOSTVService.PORT).also {
                        it.friendlyName = "[LG] webOS TV"
                        it.manufacturer = "LG Electronics"
                    }))
                })
                activity.searchFromPrompt()
                activity.row("[LG] webOS TV").root.performClick()

                // The manager shows the PIN dialog while connecting, so the test waits until it is
                // showing before reading it.
                waitFor { TvRemoteController.manager?.setPinDialog?.isShowing == true }
                val pinDialog = TvRemoteController.manager!!.setPinDialog
                // Digits are looked up by character value. For example, '4' - '0' = 4, so "4321"
                // taps imvNumber4, imvNumber3, imvNumber2 and imvNumber1. The list holds only the
                // ids for 0 to 4, which is enough for this PIN.
                val digits = listOf(com.b1.remote.R.id.imvNumber0, com.b1.remote.R.id.imvNumber1, com.b1.remote.R.id.imvNumber2,
                    com.b1.remote.R.id.imvNumber3, com.b1.remote.R.id.imvNumber4)
                "4321".forEach { pinDialog.findViewById<View>(digits[it - '0'])!!.performClick() }
                pinDialog.findViewById<View>(com.b1.remote.R.id.tvOk)!!.performClick()
                // The TV server must have received a message carrying the typed PIN before the
                // connect-successful dialog is expected.
                assertNotNull(tv.next("\"pin\":\"4321\""))
                activity.okOnConnectSuccessful()

                activity.homeBinding.viewClickTouchPad.performClick()
                runFor()
                // The pager slides to the tab as frames are drawn, which the host does only when asked.
                val decor = activity.window.decorView
                // An off-screen canvas the size of the decor view. Each draw moves the pager's
                // scroll animation forward, and scrollX equal to the pager width means page 1 is
                // fully in view.
                val frame = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
                val pager = activity.homeBinding.viewPager
                waitFor { decor.draw(frame); pager.scrollX == pager.width }
                // The touches go to the window at the touch surface's place, as a finger's do.
                val pad = activity.screen().childFragmentManager.fragments.filterIsInstance<TouchPadFragment>().single().binding.viewSpacer
                // This uses the location in the window because events go to the decor view, whose
                // coordinates are window coordinates.
                val at = IntArray(2).also { pad.getLocationInWindow(it) }
                fun touch(down: Long, time: Long, action: Int, x: Float, y: Float) =
                    decor.dispatchTouchEvent(MotionEvent.obtain(down, time, action, at[0] + x, at[1] + y, 0))
                val t = SystemClock.uptimeMillis()
                touch(t, t, MotionEvent.ACTION_DOWN, 10f, 10f)
                // Moving from (10, 10) to (90, 70) inside the pad gives dx 80 and dy 60, the
                // values the pointer move message must carry.
                touch(t, t + 20, MotionEvent.ACTION_MOVE, 90f, 70f)
                touch(t, t + 40, MotionEvent.ACTION_UP, 90f, 70f)
                assertNotNull(tv.next("/pointer type:move\ndx:80.0\ndy:60.0"))
                // A second gesture 100 ms later, with DOWN and UP at the same point, is a tap and
                // is expected to arrive as a click.
                touch(t + 100, t + 100, MotionEvent.ACTION_DOWN, 50f, 50f)
                touch(t + 100, t + 120, MotionEvent.ACTION_UP, 50f, 50f)
                assertNotNull(tv.next("/pointer type:click"))

                // Disconnects through the controller directly. Home learns of it only through the
                // manager's state, so the next step waits.
                TvRemoteController.disconnectTv()
                // Home hears the manager's state: its header goes back to the app's name.
                waitFor { activity.homeBinding.tvRemoteState.text.toString() == activity.getString(R.string.remote_tv) }
                // With no TV connected, the state icon leads to the connection prompt again.
                activity.homeBinding.ivState2.performClick()
                runFor()
                assertEquals(R.id.connectionPromptFragment, activity.destination())
            }
        } finally {
            TvRemoteController.deviceList.value = discovered
        }
    }

    @Test
    fun brandTileLeadsToTheConnectionPrompt() {
        val activity = home()
        // Nothing in the app opens the brand screen; home's graph action does.
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.navigate(R.id.action_homeFragment_to_selectTVBrandFragment)
        runFor()
        (activity.screen().binding as FragmentSelectTvbrandBinding).branchTvRecyclerView.getChildAt(0).performClick()
        runFor()
        assertEquals(R.id.connectionPromptFragment, activity.destination())
    }

    @Test
    fun searchWhileOfflineShowsTheNoInternetDialog() {
        val activity = home()
        // Setting the default network inactive makes the app treat itself as offline when the
        // search starts.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).setDefaultNetworkActive(false)
        activity.searchFromPrompt()
        // any() accepts a NoInternetConnectionDialog that is still showing, among all dialogs
        // recorded as shown.
        assertTrue(ShadowDialog.getShownDialogs().any { it is NoInternetConnectionDialog && it.isShowing })
    }
}
