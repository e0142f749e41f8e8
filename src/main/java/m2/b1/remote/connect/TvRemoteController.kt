/*
 * Keeps one process-wide link between the app and a TV. It runs Connect SDK discovery, mirrors the
 * devices it finds into LiveData, picks a brand-specific TvRemoteManager when connectTv is called,
 * and forwards keys, text and pointer input to that manager on IO coroutines. init must run first
 * so that discovery and the vibrator exist. connectTv hands callbackSateConnect to the manager,
 * and setDataStateRemote stores states in connectState on the main thread. Every send path checks
 * connectState first and reports refusals or results to callbackSateSendKey through dispatchKey.
 */
package m2.b1.remote.connect

import android.content.Context
import android.os.Vibrator

import androidx.lifecycle.MutableLiveData

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.discovery.provider.CastDiscoveryProvider
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.connectsdk.discovery.provider.ZeroconfDiscoveryProvider
import com.connectsdk.service.AirPlayService
import com.connectsdk.service.CastService
import com.connectsdk.service.DIALService
import com.connectsdk.service.DLNAService
import com.connectsdk.service.RokuService
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.command.ServiceCommandError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import m2.b1.remote.manager.TvRemoteManager
import m2.b1.remote.manager.androidtv.AndroidTVManager
import remote.manager.firetv.FireTVAdbManager
import remote.manager.firetv.WifiFireTVManager
import m2.b1.remote.manager.lg.LgTVRemoteManager
import m2.b1.remote.manager.roku.RokuRemoteManager
import m2.b1.remote.manager.samsung.SamsungTVRemoteManager
import m2.b1.remote.manager.sony.SonyTvRemoteManager
import m2.b1.remote.manager.tcl.TCLTVManager
import m2.b1.remote.manager.vizio.VizioTVManager
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import app.remote.utils.TvKeyMaps
import tv.panasonic.remote.PanasonicTvRemoteManager

import brand.ChannelFilter
import store.ModelStore

object TvRemoteController : DiscoveryManagerListener {
    val instance: TvRemoteController get() = this

    /**
     * Holds discovered devices with at most one entry per id. It is null until the first discovery
     * update and is changed only through updateDeviceList.
     */
    val deviceList = MutableLiveData<MutableList<ConnectableDevice>>()
    /**
     * Reads managerLiveData, so it is null before the first connectTv. The JvmName stops this
     * getter from clashing with getManager() on the JVM.
     */
    val manager: TvRemoteManager? @JvmName("currentManager") get() = managerLiveData.value

    val managerLiveData = MutableLiveData<TvRemoteManager>()

    var vibrator: Vibrator? = null

    /**
     * connectTv copies this into each new manager, so replacing it later does not reach a manager
     * that already exists.
     */
    var callbackSateConnect: (TvSateConnect) -> Unit = {}

    var callbackSateSendKey: (TvSateSendKey) -> Unit = {}

    /**
     * Set as soon as connectTv starts, before the manager has connected, and cleared by
     * updateDeviceList when discovery drops the device.
     */
    var connectedDevice: ConnectableDevice? = null

    /**
     * Starts as NONE, so every send is refused until a CONNECTED state arrives through
     * setDataStateRemote. The JvmName avoids a clash with getConnectState().
     */
    @get:JvmName("currentConnectState")
    var connectState = TvSateConnect.NONE

    fun getManager(): TvRemoteManager? = manager

    fun getConnectState(): TvSateConnect = connectState

    fun setConnectStateCallback(callback: (TvSateConnect) -> Unit) {
        callbackSateConnect = callback
    }

    fun setSendKeyCallback(callback: (TvSateSendKey) -> Unit) {
        callbackSateSendKey = callback
    }

    /**
     * Removes any entry with the same id and then re-appends the device if add is true, so updates
     * never pile up duplicates and an updated device moves to the end. For example, [A, B] updated
     * with A becomes [B, A]. The same list object is changed in place and assigned back so that
     * observers are notified.
     */
    private fun updateDeviceList(device: ConnectableDevice?, add: Boolean) {
        if (device == null) {
            return
        }
        val list = deviceList.value ?: ArrayList()
        val indexOfFirst = list.firstOrNull { it.id == device.id }
        if (indexOfFirst != null) {
            list.remove(indexOfFirst)
        }
        if (add) {
            list.add(device)
        }
        deviceList.value = list
        // The connected device is gone from the discovered list: drop the connection.
        if (connectedDevice != null && ((deviceList.value?.contains(connectedDevice) == false))) {
            connectedDevice = null
            setDataStateRemote(TvSateConnect.DISCONNECT)
            // postValue clears the manager asynchronously, so manager can still return the old
            // instance until the main thread runs the post.
            managerLiveData.postValue(null)

        }
    }

    /**
     * ModelStore is set up before anything reads its vibrate setting. The listener is added before
     * start() so that no early discovery events are missed, and every service and provider pair is
     * registered before discovery starts.
     */
    fun init(context: Context) {
        ModelStore.init(context)
        DiscoveryManager.init(context)
        DiscoveryManager.getInstance().addListener(this)
        DiscoveryManager.getInstance().registerDefaultDeviceTypes()
        DiscoveryManager.getInstance().pairingLevel = DiscoveryManager.PairingLevel.ON
        DiscoveryManager.getInstance()
            .registerDeviceService(AirPlayService::class.java, ZeroconfDiscoveryProvider::class.java)
        DiscoveryManager.getInstance()
            .registerDeviceService(CastService::class.java, CastDiscoveryProvider::class.java)
        DiscoveryManager.getInstance()
            .registerDeviceService(DIALService::class.java, SSDPDiscoveryProvider::class.java)
        DiscoveryManager.getInstance()
            .registerDeviceService(RokuService::class.java, SSDPDiscoveryProvider::class.java)
        DiscoveryManager.getInstance()
            .registerDeviceService(DLNAService::class.java, SSDPDiscoveryProvider::class.java)
        DiscoveryManager.getInstance()
            .registerDeviceService(WebOSTVService::class.java, SSDPDiscoveryProvider::class.java)
        DiscoveryManager.getInstance().start()
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * The manager is chosen and stored on the main thread, because LiveData.setValue requires it.
     * Only the connect call moves to IO. Brands without a case fall back to the Samsung manager,
     * and isAdb matters only for Fire TV.
     */
    fun connectTv(context: Context, connectableDevice: ConnectableDevice, isAdb: Boolean = false) {
        CoroutineScope(Dispatchers.Main).launch {
            connectedDevice = connectableDevice
            when (ChannelFilter.detectBrand(connectableDevice)) {
                "TCL" -> {
                    managerLiveData.value = TCLTVManager(context, connectableDevice)
                }

                "Fire TV" -> {
                    managerLiveData.value = if (isAdb) FireTVAdbManager(context, connectableDevice) else WifiFireTVManager(context, connectableDevice)
                }

                "Sony" -> {
                    managerLiveData.value = SonyTvRemoteManager(context, connectableDevice)
                }

                "LG" -> {
                    managerLiveData.value = LgTVRemoteManager(context, connectableDevice)
                }

                "Android TV" -> {
                    managerLiveData.value = AndroidTVManager(context, connectableDevice)
                }

                "Samsung" -> {
                    managerLiveData.value = SamsungTVRemoteManager(context, connectableDevice)
                }

                "Roku" -> {
                    managerLiveData.value = RokuRemoteManager(context, connectableDevice)
                }

                "Vizio" -> {
                    managerLiveData.value = VizioTVManager(context, connectableDevice)
                }

                "Panasonic TV" -> {
                    managerLiveData.value = PanasonicTvRemoteManager(context, connectableDevice)
                }

                else -> {
                    managerLiveData.value = SamsungTVRemoteManager(context, connectableDevice)
                }
            }
            // setValue above is synchronous, so manager already returns the instance just created.
            // The callback is attached before connectTv() so that the manager has it from the
            // start of connecting.
            withContext(Dispatchers.IO) {
                manager?.callbackSateConnect = callbackSateConnect
                manager?.connectTv()
            }
        }
    }

    /**
     * Does not check connectState and does nothing when no manager exists. connectState itself is
     * not changed here.
     */
    fun disconnectTv() {
        CoroutineScope(Dispatchers.IO).launch {
            manager?.disconnectTv()
        }
    }

    /**
     * Differs from sendKeyButton only in calling sendKeyCommand instead of sendKeyEvent. Both pass
     * the manager's result back through dispatchKey.
     */
    fun sendKeyApp(key: Any) {
        if (!canSendKey(key)) return
        CoroutineScope(Dispatchers.IO).launch {
            manager?.sendKeyCommand(key) { newKey -> dispatchKey(newKey) }
        }
    }

    /**
     * Gives a 60 ms pulse only when the device has a vibrator and ModelStore.isVibrate is set.
     * Before init the vibrator is null and nothing happens. Any throwable is swallowed, so haptics
     * can never break a key press.
     */
    fun vibrate() {
        try {
            if (vibrator?.hasVibrator() == true && ModelStore.isVibrate) {
                vibrator?.vibrate(60)
            }
        } catch (e: Throwable){

        }
    }

    fun sendKeyButton(key: Any) {
        if (!canSendKey(key)) return
        CoroutineScope(Dispatchers.IO).launch {
            manager?.sendKeyEvent(key) { newKey -> dispatchKey(newKey) }
        }
    }

    /**
     * The connection is checked before key support. A key that is unsupported while disconnected
     * therefore reports only DISCONNECT and never NOT_SUPPORT.
     */
    private fun canSendKey(key: Any): Boolean {
        if (connectState != TvSateConnect.CONNECTED) {
            dispatchKey(TvSateSendKey.DISCONNECT)
            return false
        }
        if (TvKeyMaps.instance.isKeyUnsupported(key)) {
            dispatchKey(TvSateSendKey.NOT_SUPPORT)
            return false
        }
        return true
    }

    /**
     * Pointer and text paths use the same connection guard but skip the unsupported-key check.
     */
    fun mouseScroll(x: Double, y: Double) {
        if (connectState != TvSateConnect.CONNECTED) {
            dispatchKey(TvSateSendKey.DISCONNECT)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            manager?.sendScroll(x, y)
        }
    }

    fun mouseMove(x: Double, y: Double) {
        if (connectState != TvSateConnect.CONNECTED) {
            dispatchKey(TvSateSendKey.DISCONNECT)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            manager?.sendMove(x, y)
        }
    }

    fun mouseClick() {
        if (connectState != TvSateConnect.CONNECTED) {
            dispatchKey(TvSateSendKey.DISCONNECT)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            manager?.stopPairing()
        }
    }

    fun sendText(text: String) {
        if (connectState != TvSateConnect.CONNECTED) {
            dispatchKey(TvSateSendKey.DISCONNECT)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            manager?.sendTextKey(text) { newKey -> dispatchKey(newKey) }
        }
    }

    /**
     * Additions are ignored; devices enter the list only through onDeviceUpdated.
     */
    override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {}

    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {
        updateDeviceList(device = device, true)
    }

    override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
        updateDeviceList(device = device, false)
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {}

    /**
     * The state change is launched on the main thread, so a caller that reads connectState right
     * after this returns still sees the old value.
     */
    fun setDataStateRemote(value: TvSateConnect) {
        CoroutineScope(Dispatchers.Main).launch {
            connectState = value
            callbackSateConnect.invoke(value)
        }
    }

    /**
     * Invokes callbackSateSendKey on whatever thread calls it, without switching to main. Any
     * result is turned into DISCONNECT while not connected; for example, NOT_SUPPORT arriving
     * while the state is NONE is reported as DISCONNECT.
     */
    fun dispatchKey(value: TvSateSendKey) {
        val newKey =
            if (connectState != TvSateConnect.CONNECTED || value == TvSateSendKey.DISCONNECT) {
                TvSateSendKey.DISCONNECT
            } else {
                value
            }
        callbackSateSendKey.invoke(newKey)
    }
}
