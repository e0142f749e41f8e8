/*
 * Drives the app's remote tab, inherited from RemoteTabTest, against local HTTP servers from
 * tvstandin that record each request, one test per brand or failure path. Each test opens a server
 * with use so it closes at the end, connects through the inherited connect or through
 * TvRemoteController.connectTv followed by typePin, presses a controller button with press, then
 * reads the recorded request with next. Where the outcome matters it waits on sendResults or
 * connectState, since both change asynchronously. The Vizio tests first call readyForVizio, which
 * sets JVM-wide trust-store properties and inflates a LoadingDialog once.
 */
package m2.b1.remote.manager

import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.destination
import com.ralretia.vn.b1_project.ui.home.remote.RemoteTabTest
import com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv.ControllerFireTvFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic.ControllerPanasonicFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.roku.ControllerRokuFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.sony.ControllerSonyFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.vizio.ControllerVizioFragment
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.device
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import remote.connect.dialog.LoadingDialog
import store.StoreManager
import tvstandin.FireTvRestTv
import tvstandin.PanasonicTv
import tvstandin.RokuTv
import tvstandin.SonyTv
import tvstandin.TvCert
import tvstandin.VizioTv

/** From the app's start, a key on the controller of each TV that takes keys over HTTP reaches it. */
class HttpBrandsTest : RemoteTabTest() {
    @Test
    fun rokuHomeKey() {
        // The device is built with tv.port(), so the app addresses this server's own port.
        RokuTv("Living Room Roku").use { tv ->
            connect(device("Living Room Roku", "Roku", tv.port()))
            press<ControllerRokuFragment> { binding.exitButton } // HOME
            assertEquals("POST /keypress/home", tv.next("POST")?.line)
            // The send result arrives after the request, so it is polled with waitFor instead of
            // asserted at once.
            waitFor { sendResults.lastOrNull() == TvSateSendKey.SEND_SUCCESS }
        }
    }

    @Test
    fun rokuThatDoesNotAnswerSendsHomeToTheConnectionPrompt() {
        // Binding port 0 takes a free port and use closes it again, so nothing listens there and
        // the key's request fails.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        connect(device("Roku Express", "Roku", closedPort))
        press<ControllerRokuFragment> { binding.exitButton }
        waitFor { sendResults.lastOrNull() == TvSateSendKey.SEND_ERROR }
        // The failed send is awaited before the navigation check, so the move to the connection
        // prompt is checked after the error result.
        waitFor { activity.destination() == R.id.connectionPromptFragment }
    }

    @Test
    fun panasonicMuteKeyIsASoapKeyEvent() {
        // The server listens on fixed port 80 and the device below is built without a port.
        PanasonicTv(80).use { tv ->
            connect(device("Viera", "Panasonic"))
            press<ControllerPanasonicFragment> { binding.imageEight } // MUTE
            val request = tv.next()!!
            // The SOAPACTION value is compared with its surrounding quote characters included.
            assertEquals("\"urn:panasonic-com:service:p00NetworkControl:1#X_SendKey\"", request.header("SOAPACTION"))
            assertTrue(request.body.contains("<X_KeyEvent>NRC_MUTE_ONOFF</X_KeyEvent>"))
        }
    }

    @Test
    fun sonyPinThenIrccKey() {
        // The same PIN goes to the server and to connect, so pairing succeeds before the key is
        // sent.
        SonyTv(80, "0000").use { tv ->
            connect(device("BRAVIA", "Sony Corporation"), pin = "0000")
            press<ControllerSonyFragment> { binding.btnMute }
            val key = tv.next("POST /sony/IRCC")!!
            // The IRCC code is compared verbatim inside the body's IRCCCode element.
            assertTrue(key.body.contains("<IRCCCode>AAAAAQAAAAEAAAAUAw==</IRCCCode>"))
            waitFor { sendResults.lastOrNull() == TvSateSendKey.SEND_SUCCESS }
        }
    }

    /** Trusts the Vizio stand-in's certificate and inflates the first dialog ahead. */
    private fun readyForVizio() {
        // These are JVM-wide properties read when the default SSL context is first built, so they
        // must be set before any TLS connection in this JVM.
        System.setProperty("javax.net.ssl.trustStore", TvCert.store().path)
        System.setProperty("javax.net.ssl.trustStorePassword", TvCert.PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // The first dialog inflation keeps the main thread busy for seconds under Robolectric;
        // done once here, the main thread keeps up as on a device.
        LoadingDialog(activity).apply { show(); dismiss() }
    }

    @Test
    fun vizioWrongPinFailsRightPinKeepsToken() {
        readyForVizio()
        VizioTv("1234").use { tv ->
            val device = device("Vizio M55", "VIZIO")
            TvRemoteController.connectTv(activity, device)
            typePin("9999")
            waitFor { TvRemoteController.connectState == TvSateConnect.DISCONNECT }
            // After the wrong PIN ends in DISCONNECT, no stored model holds the server's token, so
            // a failed pairing stores nothing.
            assertTrue(StoreManager.getListModelFromStore().none { it.tokenValue == VizioTv.TOKEN })

            // The same device object is reconnected with the right PIN, after which the token is
            // stored.
            connect(device, pin = "1234")
            assertTrue(StoreManager.getListModelFromStore().any { it.tokenValue == VizioTv.TOKEN })
            press<ControllerVizioFragment> { binding.btnVlUp }
            val key = tv.next("POST /key_command/")!!
            // Whitespace is stripped first, so the JSON's formatting does not affect the match.
            assertTrue(key.body.replace(Regex("\\s"), "").contains("\"CODESET\":5,\"CODE\":1,\"ACTION\":\"KEYPRESS\""))
            waitFor { sendResults.isNotEmpty() }
            // After the first result, the 300 ms pause leaves time for any duplicate to arrive, so
            // the list equality catches a second result for the one key.
            Thread.sleep(300)
            assertEquals("one result for one key", listOf(TvSateSendKey.SEND_SUCCESS), sendResults)
        }
    }

    @Test
    fun vizioPairingAnswerWithoutATokenFailsThePin() {
        readyForVizio()
        // Only the pairing request is overridden, answering 200 SUCCESS with no token field; every
        // other request keeps the default answer, so the PIN is expected to fail.
        object : VizioTv("1234") {
            override fun answer(request: Received) = if (request.line == "POST /pairing/pair") {
                Reply(200, "{\"STATUS\":{\"RESULT\":\"SUCCESS\"}}")
            } else {
                super.answer(request)
            }
        }.use {
            TvRemoteController.connectTv(activity, device("Vizio M55", "VIZIO"))
            typePin("1234")
            waitFor { TvRemoteController.connectState == TvSateConnect.DISCONNECT }
        }
    }

    @Test
    fun vizioThatHangsUpOnThePairingDisconnects() {
        java.net.ServerSocket(7345, 1, java.net.InetAddress.getByName("127.0.0.1")).use { tv ->
            TvRemoteController.connectTv(activity, device("Vizio M55", "VIZIO"))
            // The device's own service reports ready while the pairing request waits for an answer.
            waitFor { TvRemoteController.connectState == TvSateConnect.CONNECTED }
            // accept takes the app's queued connection and closes it at once, hanging up on the
            // pairing request.
            tv.accept().close()
            waitFor { TvRemoteController.connectState == TvSateConnect.DISCONNECT }
        }
    }

    @Test
    fun fireTvWifiWrongPinFailsRightPinThenKey() {
        // Same pattern as the Vizio test: a wrong PIN must end in DISCONNECT before the right PIN
        // connects.
        FireTvRestTv("5678").use { tv ->
            val device = device("Fire TV Stick", "Amazon")
            TvRemoteController.connectTv(activity, device)
            typePin("1111")
            waitFor { TvRemoteController.connectState == TvSateConnect.DISCONNECT }

            connect(device, pin = "5678")
            press<ControllerFireTvFragment> { binding.muteButton } // OK
            // next takes a prefix filter and the request line is compared with its query string.
            assertEquals("POST /v1/FireTV?action=select", tv.next("POST /v1/FireTV?")?.line)
            waitFor { sendResults.lastOrNull() == TvSateSendKey.SEND_SUCCESS }
        }
    }
}
