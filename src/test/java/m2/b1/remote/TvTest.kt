package m2.b1.remote

import android.app.Application
import android.os.Looper
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DLNAService
import com.connectsdk.service.config.ServiceDescription
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Runs the TV code as the app starts it: TvRemoteController.init from the application. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class TvTest {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val states = mutableListOf<TvSateConnect>()
    val sendResults = mutableListOf<TvSateSendKey>()

    @Before
    fun startController() {
        TvRemoteController.init(app)
        TvRemoteController.setConnectStateCallback { states.add(it) }
        TvRemoteController.setSendKeyCallback { sendResults.add(it) }
    }

    /** Lets the main thread run until cond holds (at most timeoutMs). */
    fun waitFor(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out; states $states, results $sendResults" }
            Thread.sleep(20)
        }
    }

    /** A device as discovery makes it: one service described with the stand-in's address. */
    fun device(name: String, maker: String, port: Int = 0): ConnectableDevice =
        ConnectableDevice("127.0.0.1").apply {
            addService(DLNAService(ServiceDescription(DLNAService.ID, name, "127.0.0.1", port).also {
                it.friendlyName = name
                it.manufacturer = maker
            }))
        }

    fun connect(device: ConnectableDevice, isAdb: Boolean = false) {
        TvRemoteController.connectTv(app, device, isAdb)
        waitFor { TvRemoteController.connectState == TvSateConnect.CONNECTED }
    }
}
