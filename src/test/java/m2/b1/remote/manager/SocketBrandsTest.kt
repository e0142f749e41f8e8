/*
 * Covers the brands the app reaches over sockets, each test opening a tvstandin server with use
 * and driving a controller fragment through RemoteTabTest's connect and press helpers. What
 * arrives is read back as raw lines or messages from the server, in some tests from its separate
 * queues (probe, keys, remote, apps), and send outcomes from the inherited sendResults list. Two
 * tests also check teardown: after disconnectTv the old Android TV manager's keys fail, and the
 * ADB session writes exit.
 */
package m2.b1.remote.manager

import app.remote.utils.TvKeyMaps
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.config.ServiceDescription
import com.kunal52.remote.Remotemessage.RemoteKeyCode
import com.ralretia.vn.b1_project.ui.home.remote.RemoteTabTest
import com.ralretia.vn.b1_project.ui.home.remote.controller.ControllerDefaultFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv.ControllerFireTvFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.lg.ControllerLGFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.tcl.ControllerTCLFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.device
import m2.b1.remote.manager.androidtv.AndroidTVManager
import m2.b1.remote.model.KeyDeviceCommon
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import tvstandin.AdbTv
import tvstandin.AndroidTvRemoteTv
import tvstandin.LgWebOsTv
import tvstandin.SamsungTv
import tvstandin.TclTv

/** From the app's start, a key on the controller of each TV that takes keys over a socket reaches it. */
class SocketBrandsTest : RemoteTabTest() {
    @Test
    fun tclKeyIsAnXmlMessageOnTheKeySocket() {
        TclTv().use { tv ->
            connect(device("TCL 55C", "TCL"))
            // The connection's first request on the probe queue is GET /, which arrives before any
            // key.
            assertEquals("GET /", tv.probe.next()?.line)
            press<ControllerTCLFragment> { binding.btnOK }
            // The whole XML message, declaration included, is compared verbatim.
            assertEquals(
                "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><action name=\"setKey\" eventAction=\"TR_DOWN\" keyCode=\"TR_KEY_OK\" /></root>",
                tv.keys.next(),
            )
            waitFor { sendResults.lastOrNull() == TvSateSendKey.SEND_SUCCESS }
        }
    }

    @Test
    fun samsungKeyAndLaunch() {
        SamsungTv().use { tv ->
            connect(device("Samsung Q60", "Samsung Electronics"))
            // The token handed out by the server is kept on the connected manager's remoteModel.
            assertEquals(SamsungTv.TOKEN, TvRemoteController.manager?.remoteModel?.tokenValue)
            press<ControllerSamsungFragment> { binding.btnVlUp }
            assertTrue(tv.remote.next("ms.remote.control")!!.contains("\"DataOfCmd\":\"KEY_VOLUP\""))
            // The launch is sent through TvKeyMaps rather than a button, and lands on the apps
            // queue as a POST whose path is compared verbatim.
            TvKeyMaps.instance.sendKey(KeyDeviceCommon.LAUNCH_NETFLIX)
            assertEquals("POST /api/v2/applications/3201907018807", tv.apps.next()?.line)
            // Two sends must give exactly two results, both successes.
            waitFor { sendResults.size == 2 && sendResults.all { it == TvSateSendKey.SEND_SUCCESS } }
        }
    }

    @Test
    fun lgPairsWithThePinTypedInTheDialog() {
        LgWebOsTv("4321").use { tv ->
            val device = ConnectableDevice("127.0.0.1").apply {
                addService(WebOSTVService(ServiceDescription(WebOSTVService.ID, "lg", "127.0.0.1", 1825).also {
                    it.friendlyName = "[LG] webOS TV"
                    it.manufacturer = "LG Electronics"
                }))
            }
            connect(device, pin = "4321")
            // next returns the first message containing the text, and assertNotNull fails if none
            // came.
            assertNotNull(tv.next("\"pin\":\"4321\""))
            press<ControllerLGFragment> { binding.buttonUp }
            assertNotNull(tv.next("/pointer type:button\nname:UP"))
            press<ControllerLGFragment> { binding.buttonVolumeUp }
            assertNotNull(tv.next("volumeUp"))
            waitFor { sendResults.size == 2 && sendResults.all { it == TvSateSendKey.SEND_SUCCESS } }
        }
    }

    @Test
    fun androidTvKeyReachesTheRemotePort() {
        AndroidTvRemoteTv().use { tv ->
            connect(device("Android TV", "Google"))
            // "CONNECT remote" is the first line the client writes after the socket opens.
            assertEquals("CONNECT remote", tv.next())
            press<ControllerDefaultFragment> { binding.root.findViewWithTag("OK") }
            assertEquals("KEY KEYCODE_DPAD_CENTER SHORT", tv.next())
            waitFor { sendResults.lastOrNull() == TvSateSendKey.SEND_SUCCESS }

            // Disconnecting ends the session: the old manager's keys no longer reach the TV.
            val manager = TvRemoteController.getManager() as AndroidTVManager
            TvRemoteController.disconnectTv()
            var result: TvSateSendKey? = null
            // The manager held from before the disconnect is asked again on every poll until its
            // callback reports SEND_ERROR; runBlocking lets the suspend call run inside waitFor.
            waitFor { runBlocking { manager.sendKeyEvent(RemoteKeyCode.KEYCODE_DPAD_CENTER) { result = it } }; result == TvSateSendKey.SEND_ERROR }
        }
    }

    @Test
    fun androidTvThatDoesNotAnswerDisconnects() {
        // No server is started here, so the connection attempt fails and the state falls to
        // DISCONNECT.
        TvRemoteController.connectTv(activity, device("Android TV", "Google"))
        waitFor { TvRemoteController.connectState == TvSateConnect.DISCONNECT }
    }

    @Test
    fun fireTvAdbKeyIsAShellKeyevent() {
        AdbTv().use { tv ->
            connect(device("Fire TV Stick", "Amazon"), isAdb = true)
            // Connecting over ADB leaves an adbkey file in the app's files directory.
            assertTrue(File(activity.filesDir, "adbkey").exists())
            press<ControllerFireTvFragment> { binding.muteButton } // OK
            assertEquals("input keyevent 23\n", tv.next())
            TvRemoteController.disconnectTv()
            // Disconnecting writes exit to the shell session.
            assertEquals("exit\n", tv.next())
        }
    }
}
