package m2.b1.remote.manager

import app.remote.utils.TvKeyMaps
import java.io.File
import remote.connect.dialog.LoadingDialog
import m2.b1.remote.TvTest
import m2.b1.remote.device
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.model.KeyDeviceCommon
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import store.StoreManager
import tvstandin.AdbTv
import tvstandin.FireTvRestTv
import tvstandin.SonyTv
import tvstandin.TvCert
import tvstandin.VizioTv

/** The TVs that pair with a PIN over HTTP, and Fire TV over ADB. */
class HttpBrandsTest : TvTest() {
    @Test
    fun sonyPinThenIrccKey() {
        SonyTv(80, "0000").use { tv ->
            TvRemoteController.connectTv(app, device("BRAVIA", "Sony Corporation"))
            typePin("0000")
            waitFor { TvRemoteController.connectState == TvSateConnect.CONNECTED }
            TvKeyMaps.instance.sendKey(KeyDeviceCommon.MUTE)
            val key = tv.next("POST /sony/IRCC")!!
            assertTrue(key.body.contains("<IRCCCode>AAAAAQAAAAEAAAAUAw==</IRCCCode>"))
            waitFor { sendResults.lastOrNull() == TvSateSendKey.SEND_SUCCESS }
        }
    }

    @Test
    fun vizioWrongPinFailsRightPinKeepsToken() {
        System.setProperty("javax.net.ssl.trustStore", TvCert.store().path)
        System.setProperty("javax.net.ssl.trustStorePassword", TvCert.PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // The first dialog inflation keeps the main thread busy for seconds under Robolectric;
        // done once here, the main thread keeps up as on a device.
        LoadingDialog(app).apply { show(); dismiss() }
        VizioTv("1234").use { tv ->
            val device = device("Vizio M55", "VIZIO")
            TvRemoteController.connectTv(app, device)
            typePin("9999")
            waitFor { states.contains(TvSateConnect.CONFIRM_PIN_FAIL) && TvRemoteController.connectState == TvSateConnect.DISCONNECT }

            TvRemoteController.connectTv(app, device)
            typePin("1234")
            waitFor { StoreManager.getListModelFromStore().any { it.tokenValue == VizioTv.TOKEN } && TvRemoteController.connectState == TvSateConnect.CONNECTED }
            TvKeyMaps.instance.sendKey(KeyDeviceCommon.VL_UP)
            val key = tv.next("POST /key_command/")!!
            assertTrue(key.body.replace(Regex("\\s"), "").contains("\"CODESET\":5,\"CODE\":1,\"ACTION\":\"KEYPRESS\""))
        }
    }

    @Test
    fun fireTvWifiPinThenKey() {
        FireTvRestTv("5678").use { tv ->
            TvRemoteController.connectTv(app, device("Fire TV Stick", "Amazon"))
            typePin("5678")
            waitFor { TvRemoteController.connectState == TvSateConnect.CONNECTED }
            TvKeyMaps.instance.sendKey(KeyDeviceCommon.OK)
            assertEquals("POST /v1/FireTV?action=select", tv.next("POST /v1/FireTV?")?.line)
            waitFor { sendResults.lastOrNull() == TvSateSendKey.SEND_SUCCESS }
        }
    }

    @Test
    fun fireTvAdbKeyIsAShellKeyevent() {
        AdbTv().use { tv ->
            connect(device("Fire TV Stick", "Amazon"), isAdb = true)
            assertTrue(File(app.filesDir, "adbkey").exists())
            TvKeyMaps.instance.sendKey(KeyDeviceCommon.OK)
            assertEquals("input keyevent 23\n", tv.next())
            TvRemoteController.disconnectTv()
            assertEquals("exit\n", tv.next())
        }
    }
}
