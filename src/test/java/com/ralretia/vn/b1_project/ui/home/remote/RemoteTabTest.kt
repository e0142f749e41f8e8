/*
 * Shared base for remote-tab tests. Each test launches the app, closes the Iap screen and lands on
 * home with no TV connected. Subclasses then connect a device through TvRemoteController, wait on
 * its connect state, and press keys on whichever controller fragment the remote tab shows. Because
 * the controller lives for the whole process, its live data and state are reset before each
 * launch. Its send-key callback is wrapped so results reach both home and sendResults.
 */
package com.ralretia.vn.b1_project.ui.home.remote

import android.view.View
import androidx.fragment.app.Fragment
import com.connectsdk.device.ConnectableDevice
import com.ralretia.vn.b1_project.databinding.FragmentIapBinding
import com.ralretia.vn.b1_project.launchApp
import com.ralretia.vn.b1_project.runFor
import com.ralretia.vn.b1_project.screen
import com.ralretia.vn.b1_project.ui.MainActivity
import com.ralretia.vn.b1_project.utils.AppPreferences
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import m2.b1.remote.type
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the launcher to home's remote tab: the app starts, a stand-in TV is connected as a tap on the
 * search screen connects it, and the remote tab shows that brand's controller.
 */
@RunWith(RobolectricTestRunner::class)
abstract class RemoteTabTest {
    /**
     * Set in startAtHome, so it is usable from a test's first line.
     */
    lateinit var activity: MainActivity
    /**
     * JUnit builds a new instance per test, so this list starts empty each time and keeps send
     * results in arrival order.
     */
    val sendResults = mutableListOf<TvSateSendKey>()

    @Before
    fun startAtHome() {
        AppPreferences.setFirstOpen(false)
        // The controller is a process-wide object: each test starts from "no TV".
        TvRemoteController.managerLiveData.value = null
        TvRemoteController.connectState = TvSateConnect.NONE
        activity = launchApp()
        runFor()
        (activity.screen().binding as FragmentIapBinding).closeImage.performClick()
        runFor()
        // Home reacts to each send result; the test also keeps them.
        val home = TvRemoteController.callbackSateSendKey
        TvRemoteController.setSendKeyCallback { sendResults.add(it); home(it) }
    }

    /** Lets the main thread run until cond holds (at most timeoutMs). */
    fun waitFor(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        // The deadline is in wall-clock time, since the loop below mixes looper turns with real
        // sleeps.
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            // On timeout, check throws IllegalStateException carrying the connect state and the
            // results so far.
            check(System.currentTimeMillis() < end) { "timed out; state ${TvRemoteController.connectState}, results $sendResults" }
            runFor(0)
            // The sleep gives real time to work running off the main thread before the next turn.
            Thread.sleep(2)
        }
    }

    /** Connects the TV as the search screen's tap does; a TV that pairs with a PIN gets [pin] typed. */
    fun connect(device: ConnectableDevice, pin: String? = null, isAdb: Boolean = false) {
        TvRemoteController.connectTv(activity, device, isAdb)
        // The PIN is typed before waiting for CONNECTED, because a TV that pairs with a PIN
        // connects only after it is entered.
        pin?.let { typePin(it) }
        waitFor { TvRemoteController.connectState == TvSateConnect.CONNECTED }
    }

    /** Types the PIN on the pairing dialog's keypad and presses OK. */
    fun typePin(pin: String) {
        waitFor { TvRemoteController.manager?.setPinDialog?.isShowing == true }
        // The wait above ends only once manager is non-null, which the !! here relies on.
        TvRemoteController.manager!!.setPinDialog.type(pin)
    }

    /** The controller that home's remote tab shows. */
    fun controller(): Fragment {
        runFor(1)
        // single() throws unless exactly one RemoteFragment is among home's child fragments.
        val remote = activity.screen().childFragmentManager.fragments.filterIsInstance<RemoteFragment>().single()
        // The controller is whatever child fragment sits in frameContainer; the !! fails when the
        // tab shows none yet.
        return remote.childFragmentManager.findFragmentById(remote.binding.frameContainer.id)!!
    }

    /** Taps a key of the controller [C] that the remote tab shows. */
    inline fun <reified C : Fragment> press(key: C.() -> View) {
        val controller = controller()
        // The message names the fragment actually shown, which tells which brand's controller came
        // up instead.
        assertTrue("the remote tab shows ${controller.javaClass.simpleName}", controller is C)
        (controller as C).key().performClick()
        // Lets the app handle the tap before the test goes on.
        runFor(1)
    }
}
