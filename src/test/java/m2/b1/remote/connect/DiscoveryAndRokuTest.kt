/*
 * End-to-end tests from network discovery to keys. A TV found by SSDP (SsdpTv advertising RokuTv's
 * location) or by mDNS (a JmDNS service) must appear in TvRemoteController.deviceList under its
 * friendly name and connect to the matching manager. It must then take keys, and leave both the
 * list and the connection once it is no longer advertised. The system properties
 * connectsdk.ssdp.address and connectsdk.mdns.address point discovery at the test's responders.
 */
package m2.b1.remote.connect

import app.remote.utils.TvKeyMaps
import m2.b1.remote.TvTest
import m2.b1.remote.manager.roku.RokuRemoteManager
import m2.b1.remote.model.KeyDeviceCommon
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import m2.b1.remote.manager.androidtv.AndroidTVManager
import tvstandin.AndroidTvRemoteTv
import tvstandin.RokuTv
import tvstandin.SsdpTv
import java.net.InetAddress
import javax.jmdns.JmDNS
import javax.jmdns.ServiceInfo

class DiscoveryAndRokuTest : TvTest() {
    @Test
    fun discoveredRokuConnectsAndTakesKeys() {
        RokuTv("Living Room Roku").use { roku ->
            SsdpTv("roku:ecp", "Living Room Roku", "Roku", "Roku Ultra", roku.location()).use { ssdp ->
                System.setProperty("connectsdk.ssdp.address", ssdp.address())
                waitFor(25_000) { TvRemoteController.deviceList.value.orEmpty().any { it.friendlyName == "Living Room Roku" } }
                val device = TvRemoteController.deviceList.value!!.first { it.friendlyName == "Living Room Roku" }

                connect(device)
                assertTrue(TvRemoteController.getManager() is RokuRemoteManager)

                TvKeyMaps.instance.sendKey(KeyDeviceCommon.OK)
                // roku.next("POST") gives the next POST request RokuTv received; the OK key maps
                // to /keypress/select.
                assertEquals("POST /keypress/select", roku.next("POST")?.line)
                waitFor { sendResults.lastOrNull() == TvSateSendKey.SEND_SUCCESS }

                TvKeyMaps.instance.sendKey(KeyDeviceCommon.LAUNCH_NETFLIX)
                assertEquals("POST /launch/12", roku.next("POST")?.line)

                // Volume is not in the Roku key map: refused before anything is sent.
                TvKeyMaps.instance.sendKey(KeyDeviceCommon.VL_UP)
                assertEquals(TvSateSendKey.NOT_SUPPORT, sendResults.last())
                // Text goes out as a single keypress: the Lit_ prefix plus the URL-encoded text,
                // so "a b" becomes Lit_a%20b.
                TvRemoteController.sendText("a b")
                assertEquals("POST /keypress/Lit_a%20b", roku.next("POST")?.line)
            }
        }
        // The Roku no longer answers the search: the list drops it and the connection ends.
        waitFor(45_000) { TvRemoteController.connectState == TvSateConnect.DISCONNECT }
        assertTrue(TvRemoteController.deviceList.value.orEmpty().none { it.friendlyName == "Living Room Roku" })
    }

    @Test
    fun mdnsTvThatSaysGoodbyeLeavesTheListAndDisconnects() {
        // JmDNS is created on the address named by the connectsdk.mdns.address property.
        val address = InetAddress.getByName(System.getProperty("connectsdk.mdns.address"))
        AndroidTvRemoteTv().use {
            JmDNS.create(address).use { mdns ->
                val info = ServiceInfo.create("_googlecast._tcp.local.", "Bedroom TV", 8009, "md=Chromecast")
                mdns.registerService(info)
                waitFor(25_000) { TvRemoteController.deviceList.value.orEmpty().any { it.friendlyName == "Bedroom TV" } }
                connect(TvRemoteController.deviceList.value!!.first { it.friendlyName == "Bedroom TV" })
                assertTrue(TvRemoteController.getManager() is AndroidTVManager)

                // unregisterService announces that the service is gone. This must drop it from
                // deviceList and end the connection, unlike the SSDP case, where the TV only stops
                // answering.
                mdns.unregisterService(info)
                waitFor(25_000) { TvRemoteController.connectState == TvSateConnect.DISCONNECT }
                assertTrue(TvRemoteController.deviceList.value.orEmpty().none { it.friendlyName == "Bedroom TV" })
            }
        }
    }
}
