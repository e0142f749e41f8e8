/*
 * Shared setup for the TV tests. device() builds a ConnectableDevice that carries one DLNAService
 * at a given address and port, and SetPinDialog.type clicks the dialog's keypad views. Before each
 * test, TvTest resets and starts TvRemoteController and records every connection state and
 * key-send result it reports into states and sendResults. Tests then call connect or typePin,
 * which poll the main looper through waitFor until the controller reaches the wanted state. This
 * lets work posted to the main thread run in step with the test's own checks.
 */
package m2.b1.remote

import android.app.Application
import android.os.Looper
import android.view.View
import com.b1.remote.R
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DLNAService
import com.connectsdk.service.config.ServiceDescription
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import org.junit.Before
import remote.connect.dialog.SetPinDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A device as discovery makes it: one service described with the stand-in's address. */
fun device(name: String, maker: String, port: Int = 0, ip: String = "127.0.0.1"): ConnectableDevice =
    ConnectableDevice(ip).apply {
        addService(DLNAService(ServiceDescription(DLNAService.ID, name, ip, port).also {
            it.friendlyName = name
            it.manufacturer = maker
        }))
    }

/** Types [pin] on the pairing dialog's keypad and presses OK. */
fun SetPinDialog.type(pin: String) {
    val digits = listOf(R.id.imvNumber0, R.id.imvNumber1, R.id.imvNumber2, R.id.imvNumber3, R.id.imvNumber4,
        R.id.imvNumber5, R.id.imvNumber6, R.id.imvNumber7, R.id.imvNumber8, R.id.imvNumber9)
    // `it - '0'` turns each character into its keypad index: '7' gives 7 and so imvNumber7. A
    // non-digit gives an index outside 0..9 and the list access throws, and a view that is not
    // found throws at the !!.
    pin.forEach { findViewById<View>(digits[it - '0'])!!.performClick() }
    findViewById<View>(R.id.tvOk)!!.performClick()
}

/** Runs the TV code as the app starts it: TvRemoteController.init from the application. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class TvTest {
    val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Filled by the callbacks set in startController, in the order the controller reports, so
     * tests read the last entry for the latest result.
     */
    val states = mutableListOf<TvSateConnect>()
    val sendResults = mutableListOf<TvSateSendKey>()

    @Before
    fun startController() {
        // The controller is a process-wide object: each test starts from "no TV".
        TvRemoteController.managerLiveData.value = null
        // The values are reset before init so init starts from them. The callbacks are registered
        // last, so states and sendResults hold only what follows.
        TvRemoteController.connectState = TvSateConnect.NONE
        TvRemoteController.init(app)
        TvRemoteController.setConnectStateCallback { states.add(it) }
        TvRemoteController.setSendKeyCallback { sendResults.add(it) }
    }

    /** Lets the main thread run until cond holds (at most timeoutMs). */
    fun waitFor(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // idle() runs every task already due on the main looper, so posted callbacks and
            // LiveData updates land before cond is checked. The 1 ms sleep between rounds lets
            // work on other threads progress.
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            // Example: with the 10_000 default, the loop keeps idling until 10 s of wall time
            // pass, then fails with a message listing states and sendResults, which shows how far
            // the connection got.
            check(System.currentTimeMillis() < end) { "timed out; states $states, results $sendResults" }
            Thread.sleep(1)
        }
    }

    /** Types the PIN on the pairing dialog's keypad and presses OK. */
    fun typePin(pin: String) {
        // The dialog appears asynchronously, so this waits until the manager and its setPinDialog
        // exist and isShowing is true before clicking.
        waitFor { TvRemoteController.manager?.setPinDialog?.isShowing == true }
        TvRemoteController.manager!!.setPinDialog.type(pin)
    }

    /**
     * Returns only once connectState is CONNECTED. A TV that never connects fails the test through
     * waitFor's timeout after 10 s.
     */
    fun connect(device: ConnectableDevice, isAdb: Boolean = false) {
        TvRemoteController.connectTv(app, device, isAdb)
        waitFor { TvRemoteController.connectState == TvSateConnect.CONNECTED }
    }
}
