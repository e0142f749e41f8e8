package m2.b1.remote.manager

import app.remote.utils.TvKeyMaps
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.config.ServiceDescription
import m2.b1.remote.TvTest
import m2.b1.remote.device
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.model.KeyDeviceCommon
import m2.b1.remote.model.TvSateSendKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import tvstandin.AndroidTvRemoteTv
import tvstandin.LgWebOsTv
import tvstandin.SamsungTv
import tvstandin.TclTv

/** The TVs that take keys over a socket or WebSocket. */
class SocketBrandsTest : TvTest() {
    @Test
    fun tclKeyIsAnXmlMessageOnTheKeySocket() {
        TclTv().use { tv ->
            connect(device("TCL 55C", "TCL"))
            assertEquals("GET /", tv.probe.next()?.line)
            TvKeyMaps.instance.sendKey(KeyDeviceCommon.VL_UP)
            assertEquals(
                "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><action name=\"setKey\" eventAction=\"TR_DOWN\" keyCode=\"TR_KEY_VOL_UP\" /></root>",
                tv.keys.next(),
            )
            waitFor { sendResults.lastOrNull() == TvSateSendKey.SEND_SUCCESS }
        }
    }

    @Test
    fun samsungKeyAndLaunch() {
        SamsungTv().use { tv ->
            connect(device("Samsung Q60", "Samsung Electronics"))
            assertEquals(SamsungTv.TOKEN, TvRemoteController.manager?.remoteModel?.tokenValue)
            TvKeyMaps.instance.sendKey(KeyDeviceCommon.VL_UP)
            assertTrue(tv.remote.next("ms.remote.control")!!.contains("\"DataOfCmd\":\"KEY_VOLUP\""))
            TvKeyMaps.instance.sendKey(KeyDeviceCommon.LAUNCH_NETFLIX)
            assertEquals("POST /api/v2/applications/3201907018807", tv.apps.next()?.line)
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
            TvRemoteController.connectTv(app, device)
            typePin("4321")
            waitFor { TvRemoteController.connectState == m2.b1.remote.model.TvSateConnect.CONNECTED }
            assertNotNull(tv.next("\"pin\":\"4321\""))
            TvKeyMaps.instance.sendKey(KeyDeviceCommon.UP)
            assertNotNull(tv.next("/pointer type:button\nname:UP"))
            TvKeyMaps.instance.sendKey(KeyDeviceCommon.VL_UP)
            assertNotNull(tv.next("volumeUp"))
            waitFor { sendResults.size == 2 && sendResults.all { it == TvSateSendKey.SEND_SUCCESS } }
        }
    }

    @Test
    fun androidTvKeyReachesTheRemotePort() {
        AndroidTvRemoteTv().use { tv ->
            connect(device("Android TV", "Google"))
            assertEquals("CONNECT remote", tv.next())
            TvKeyMaps.instance.sendKey(KeyDeviceCommon.OK)
            assertEquals("KEY KEYCODE_DPAD_CENTER SHORT", tv.next())
            waitFor { sendResults.lastOrNull() == TvSateSendKey.SEND_SUCCESS }
        }
    }
}
