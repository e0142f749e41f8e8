/*
 * Tests TvRemoteController's routing without the UI. They check which manager class connectTv
 * creates for a device's friendly name and manufacturer, what a key sent through
 * TvKeyMaps.instance reports with and without a connection, and how onDeviceUpdated and
 * onDeviceRemoved change deviceList and the connection. Results come back through the sendResults
 * list that TvTest's callback fills.
 */
package m2.b1.remote.connect

import app.remote.utils.TvKeyMaps
import com.connectsdk.device.ConnectableDevice
import m2.b1.remote.TvTest
import m2.b1.remote.device
import m2.b1.remote.manager.lg.LgTVRemoteManager
import m2.b1.remote.manager.samsung.SamsungTVRemoteManager
import m2.b1.remote.manager.tcl.TCLTVManager
import m2.b1.remote.model.KeyDeviceCommon
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import remote.manager.firetv.FireTVAdbManager
import remote.manager.firetv.WifiFireTVManager
import tv.panasonic.remote.PanasonicTvRemoteManager
import tvstandin.PanasonicTv

class ConnectTest : TvTest() {
    /**
     * Waits only for a manager to exist, not for CONNECTED, so no TV has to answer for the brand
     * checks.
     */
    private fun managerFor(device: ConnectableDevice, isAdb: Boolean = false): Any? {
        TvRemoteController.connectTv(app, device, isAdb)
        waitFor { TvRemoteController.manager != null }
        return TvRemoteController.manager
    }

    @Test
    fun brandPicksTheManager() {
        assertTrue(managerFor(device("TCL 55C", "TCL")) is TCLTVManager)
        assertTrue(managerFor(device("[LG] webOS TV", "LG Electronics")) is LgTVRemoteManager)
        assertTrue(managerFor(device("Fire TV Stick", "Amazon")) is WifiFireTVManager)
        // Same device as the line before: only isAdb decides between WifiFireTVManager and
        // FireTVAdbManager.
        assertTrue(managerFor(device("Fire TV Stick", "Amazon"), isAdb = true) is FireTVAdbManager)
        assertTrue(managerFor(device("Viera", "Panasonic")) is PanasonicTvRemoteManager)
        // A brand with no manager of its own gets Samsung's.
        assertTrue(managerFor(device("Projector", "Acme")) is SamsungTVRemoteManager)
    }

    @Test
    fun keyWithoutTvReportsDisconnect() {
        // No connectTv has run since startController cleared the controller, so the key finds no
        // manager and the only result reported is DISCONNECT.
        TvKeyMaps.instance.sendKey(KeyDeviceCommon.OK)
        assertEquals(listOf(TvSateSendKey.DISCONNECT), sendResults)
    }

    @Test
    fun panasonicKeyThenDisconnect() {
        PanasonicTv(80).use { tv ->
            val device = device("Viera", "Panasonic")
            connect(device)
            // VL_UP is checked without waiting, so its NOT_SUPPORT is reported synchronously. MUTE
            // needs waitFor because its SEND_SUCCESS comes only after the request reaches
            // PanasonicTv.
            TvKeyMaps.instance.sendKey(KeyDeviceCommon.VL_UP)
            assertEquals(TvSateSendKey.NOT_SUPPORT, sendResults.last())
            TvKeyMaps.instance.sendKey(KeyDeviceCommon.MUTE)
            waitFor { sendResults.last() == TvSateSendKey.SEND_SUCCESS }

            TvRemoteController.disconnectTv()
            waitFor { TvRemoteController.connectState == TvSateConnect.DISCONNECT }
            // After the disconnect, a key reports DISCONNECT at once. received.size of 1 shows
            // that only the first MUTE reached the TV: neither VL_UP nor this MUTE sent anything.
            TvKeyMaps.instance.sendKey(KeyDeviceCommon.MUTE)
            assertEquals(TvSateSendKey.DISCONNECT, sendResults.last())
            assertEquals(1, tv.received.size)
        }
    }

    @Test
    fun twoTvsFoundInOneTurnAreBothListed() {
        TvRemoteController.deviceList.value = null // as at the app's start: nothing found yet
        TvRemoteController.onDeviceUpdated(null, device("Roku", "Roku"))
        TvRemoteController.onDeviceUpdated(null, device("Samsung", "Samsung", ip = "127.0.0.2"))
        waitFor { true } // lets what was posted land
        val names = TvRemoteController.deviceList.value!!.map { it.friendlyName }
        assertTrue("listed: $names", names.containsAll(listOf("Roku", "Samsung")))
    }

    @Test
    fun losingTheConnectedTvDisconnects() {
        PanasonicTv(80).use {
            val device = device("Viera", "Panasonic")
            // The device is listed first, as discovery would do, so that the removal finds an
            // entry.
            TvRemoteController.onDeviceUpdated(null, device)
            connect(device)
            // Removing the connected device must end the connection: connectState turns to
            // DISCONNECT and manager is cleared to null.
            TvRemoteController.onDeviceRemoved(null, device)
            waitFor { TvRemoteController.connectState == TvSateConnect.DISCONNECT }
            assertNull(TvRemoteController.manager)
        }
    }
}
