/*
 * Drives one TV over the network and keeps the app's connection state and pairing dialogs in step
 * with it. connectTv saves a TvRemoteModel to ModelStore and, for brands outside its skip list,
 * registers this manager as the device's ConnectSDK listener and connects with PIN pairing. The
 * listener callbacks then report progress through setDataStateRemote, which records the state,
 * forwards it to TvRemoteController and a callback, and opens or closes the loading, PIN and
 * permission dialogs on the main thread. Subclasses supply key, text, pointer and pairing
 * commands, and three of them also receive PIN entry through their own methods.
 */
package m2.b1.remote.manager

import android.content.Context
import com.b1.remote.R
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m2.b1.remote.connect.TvRemoteController
import remote.connect.dialog.GrantPermissionOnYourTvDialog
import remote.connect.dialog.LoadingDialog
import remote.connect.dialog.SetPinDialog
import remote.manager.firetv.WifiFireTVManager
import m2.b1.remote.manager.sony.SonyTvRemoteManager
import m2.b1.remote.manager.vizio.VizioTVManager
import m2.b1.remote.model.TvRemoteModel
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import app.remote.utils.ToastUtils
import store.ModelStore

/**
 * typeTv is matched against literal brand strings in connectTv, disconnectTv and the listener
 * callbacks to decide which brands skip the ConnectSDK connect, disconnect and event handling done
 * here.
 */
abstract class TvRemoteManager(
    private val context: Context,
    private val typeTv: String,
    private val device: ConnectableDevice,
) : ConnectableDeviceListener {
    /**
     * Stays null until connectTv stores what ModelStore.save returns; onDeviceReady replaces it
     * with a copy whose token is "Connected".
     */
    var remoteModel: TvRemoteModel? = null
    /**
     * Set true only by a failed sendPairingKey; cleared by connectTv and before each generic PIN
     * send.
     */
    private var pinError = false

    var connectState = TvSateConnect.NONE
    /**
     * Starts as a no-op. It runs synchronously on whichever thread calls setDataStateRemote,
     * before any dialog work is posted.
     */
    var callbackSateConnect: (TvSateConnect) -> Unit = { }

    var pendingCommands: MutableList<Any> = ArrayList()

    abstract suspend fun sendMove(x: Double, y: Double)
    abstract suspend fun sendScroll(x: Double, y: Double)
    abstract suspend fun sendKeyEvent(
        key: Any,
        block: (TvSateSendKey) -> Unit,
    )

    abstract suspend fun startPairing()
    abstract suspend fun stopPairing()

    /**
     * Each dialog is built on first access with the stored context; SHOW_PIN replaces this
     * dialog's callBackPin every time it opens it.
     */
    val setPinDialog by lazy {
        SetPinDialog(
            context,
        )
    }
    val waitToConnectDialog by lazy {
        LoadingDialog(context)
    }
    val grantPermissionOnYourTvDialog by lazy {
        // The lambda given to the dialog launches disconnectTv in a new IO scope, so the
        // disconnect runs detached and the lambda returns at once.
        GrantPermissionOnYourTvDialog(context, {
            CoroutineScope(Dispatchers.IO).launch {
                disconnectTv()
            }
        })
    }

    /**
     * Read from serviceDescription on every access, so it reflects the device's current
     * description.
     */
    val ipAddress get() = device.serviceDescription.ipAddress
    val port get() = device.serviceDescription.port

    abstract suspend fun sendKeyCommand(key: Any, callback: (TvSateSendKey) -> Unit)
    abstract suspend fun sendTextKey(text: String, callback: (TvSateSendKey) -> Unit)
    open suspend fun connectTv() {
        // Forwards to the controller's current callback, so state changes reach the screen that
        // shows when they happen (home after a connection made on the search screen).
        callbackSateConnect = { TvRemoteController.callbackSateConnect(it) }
        pinError = false
        withContext(Dispatchers.IO) {
            // The loading dialog is requested before the model is saved or the device is
            // contacted.
            setDataStateRemote(TvSateConnect.WAITING_PAIR_TV)
            remoteModel = ModelStore.save(
                TvRemoteModel(
                    device.ipAddress,
                    "TV Remote Control",
                    deviceName = device.friendlyName,
                    "",
                    typeTv,
                ),
            )
            // Samsung, Roku, Sony and Fire TV get no ConnectSDK connect here, so the base class
            // starts nothing for them.
            when (typeTv) {
                in listOf("Samsung", "Roku", "Sony", "Fire TV") -> {}
                else -> {
                    // Removing before adding keeps a repeated connectTv from registering this
                    // manager twice.
                    device.removeListener(this@TvRemoteManager)
                    device.addListener(this@TvRemoteManager)
                    // The pairing type is set before connect, so a PIN prompt from the TV arrives
                    // in onPairingRequired as PIN_CODE.
                    device.setPairingType(DeviceService.PairingType.PIN_CODE)
                    device.connect()
                }
            }
        }
    }

    open suspend fun disconnectTv() {
        // Set before switching threads so readers see DISCONNECT at once; setDataStateRemote then
        // sets it again and closes the dialogs.
        connectState = TvSateConnect.DISCONNECT
        withContext(Dispatchers.IO) {
            setDataStateRemote(TvSateConnect.DISCONNECT)
            // Unlike connectTv's list, Sony is not excluded here, so a Sony device still gets
            // device.disconnect().
            when (typeTv) {
                in listOf("Samsung", "Roku", "Fire TV") -> {}
                else -> {
                    device.disconnect()
                }
            }
        }
    }

    override fun onCapabilityUpdated(
        device: ConnectableDevice?,
        p1: List<String>?,
        p2: List<String>?,
    ) {
    }

    /**
     * Reports NONE through TvRemoteController rather than this class's setDataStateRemote, so this
     * manager's connectState and dialogs are not changed directly here.
     */
    override fun onConnectionFailed(device: ConnectableDevice?, p1: ServiceCommandError?) {
        TvRemoteController.setDataStateRemote(TvSateConnect.NONE)
    }

    override fun onDeviceDisconnected(device: ConnectableDevice?) {
        // Sony, Fire TV and TCL ignore ConnectSDK disconnect events; for other brands a disconnect
        // becomes DISCONNECT, which closes all three dialogs.
        when (typeTv) {
            in listOf("Sony", "Fire TV", "TCL") -> {
            }

            else -> {
                setDataStateRemote(TvSateConnect.DISCONNECT)
            }
        }
    }

    override fun onDeviceReady(device: ConnectableDevice?) {
        when (typeTv) {
            in listOf("Sony", "Fire TV", "TCL") -> {
            }

            else -> {
                // If remoteModel is still null nothing is saved, but CONNECTED is reported anyway.
                remoteModel = remoteModel?.copy(token = "Connected")?.also { model ->
                    ModelStore.save(model)
                }
                setDataStateRemote(TvSateConnect.CONNECTED)
            }
        }
    }

    override fun onPairingRequired(
        device: ConnectableDevice?,
        service: DeviceService?,
        pairingType: DeviceService.PairingType?,
    ) {
        when (pairingType) {
            // FIRST_SCREEN pairing maps to SHOW_CONFIRM, which opens the grant-permission dialog;
            // pairing types not listed are ignored.
            DeviceService.PairingType.FIRST_SCREEN -> {
                setDataStateRemote(TvSateConnect.SHOW_CONFIRM)
            }

            DeviceService.PairingType.PIN_CODE,
            DeviceService.PairingType.MIXED,
            -> {
                // Once a PIN has been rejected, pinError stays true until connectTv starts a new
                // attempt, so later PIN requests within the failed attempt do not reopen the
                // dialog. The isShowing check stops a second prompt while one is open.
                if (pinError.not() && setPinDialog.isShowing.not()) {
                    setDataStateRemote(TvSateConnect.SHOW_PIN)
                }
            }

            else -> {}
        }
    }

    /**
     * State and callback update synchronously on the caller's thread, while dialog changes are
     * posted to Main in a new coroutine, so they happen after this returns and the method can be
     * called from IO or listener threads.
     */
    fun setDataStateRemote(value: TvSateConnect) {
        connectState = value
        TvRemoteController.connectState = value
        callbackSateConnect.invoke(connectState)
        CoroutineScope(Dispatchers.Main).launch {
            when (value) {
                TvSateConnect.NONE -> {
                    waitToConnectDialog.dismiss()
                    grantPermissionOnYourTvDialog.dismiss()
                    setPinDialog.dismiss()
                }

                TvSateConnect.WAITING_PAIR_TV -> {
                    waitToConnectDialog.show()
                }

                TvSateConnect.SHOW_PIN -> {
                    // Checked again because the dialog may have opened between onPairingRequired's
                    // check and this Main coroutine running.
                    if (setPinDialog.isShowing.not()) {
                        setPinDialog.show()
                        waitToConnectDialog.dismiss()
                        setPinDialog.callBackPin = { pin ->
                            when {
                                // A non-empty PIN goes to the concrete subclass's own method when
                                // it is one of the three listed types; otherwise ConnectSDK's
                                // sendPairingKey receives it.
                                pin.isNotEmpty() -> {
                                    when (this@TvRemoteManager) {
                                        is WifiFireTVManager -> {
                                            CoroutineScope(Dispatchers.IO).launch {
                                                sendPinCode(pin)
                                            }
                                        }

                                        is VizioTVManager -> {
                                            CoroutineScope(Dispatchers.IO).launch {
                                                confirmPin(
                                                    pin,
                                                )
                                            }
                                        }

                                        is SonyTvRemoteManager -> {
                                            CoroutineScope(Dispatchers.IO).launch {
                                                sendPinCode(pin)
                                            }
                                        }

                                        else -> {
                                            // runCatching swallows only exceptions thrown
                                            // synchronously by these calls; a rejected PIN arrives
                                            // later through onError.
                                            kotlin.runCatching {
                                                pinError = false
                                                device.cancelPairing()
                                                device.sendPairingKey(
                                                    pin,
                                                    object : ResponseListener<Any> {
                                                        override fun onError(error: ServiceCommandError?) {
                                                            pinError = true
                                                            setDataStateRemote(
                                                                TvSateConnect.CONFIRM_PIN_FAIL,
                                                            )
                                                            setPinDialog.dismiss()
                                                            waitToConnectDialog.dismiss()
                                                        }

                                                        // Success only closes the dialogs; CONNECTED is left
                                                        // for onDeviceReady to report.
                                                        override fun onSuccess(p0: Any?) {
                                                            pinError = false
                                                            setPinDialog.dismiss()
                                                            waitToConnectDialog.dismiss()
                                                        }
                                                    },
                                                )
                                            }
                                        }
                                    }

                                    // Set right after the PIN is dispatched, without waiting for a
                                    // result, so the loading dialog shows. For example, on the
                                    // generic path a later onError moves the state on to
                                    // CONFIRM_PIN_FAIL and then DISCONNECT.
                                    setDataStateRemote(TvSateConnect.CONFIRM_PIN)
                                }

                                else -> {
                                    // An empty PIN is treated as a failure: a toast appears and
                                    // the state ends at DISCONNECT.
                                    setDataStateRemote(TvSateConnect.CONFIRM_PIN_FAIL)
                                }
                            }
                        }
                    }
                }

                TvSateConnect.CONFIRM_PIN -> {
                    waitToConnectDialog.show()
                    setPinDialog.dismiss()
                }

                TvSateConnect.CONFIRM_PIN_FAIL -> {
                    waitToConnectDialog.dismiss()
                    setPinDialog.dismiss()
                    ToastUtils.showToastAutoDismiss(
                        context,
                        context.resources.getString(R.string.incorrect_pin_code_please_try_again),
                    )
                    // This nested call means observers see CONFIRM_PIN_FAIL and then DISCONNECT,
                    // and the DISCONNECT dismissals run in a further Main coroutine.
                    setDataStateRemote(TvSateConnect.DISCONNECT)
                }

                TvSateConnect.SHOW_CONFIRM -> {
                    waitToConnectDialog.dismiss()
                    setPinDialog.dismiss()
                    // isAdb is true only when typeTv is exactly "Fire TV".
                    grantPermissionOnYourTvDialog.showDialog(
                        isAdb = when (typeTv) {
                            "Fire TV" -> true
                            else -> false
                        },
                    )
                }

                // CONNECTED, DISCONNECT and NONE close the same three dialogs; states not listed
                // leave the dialogs as they are.
                TvSateConnect.CONNECTED -> {
                    waitToConnectDialog.dismiss()
                    grantPermissionOnYourTvDialog.dismiss()
                    setPinDialog.dismiss()
                }

                TvSateConnect.DISCONNECT -> {
                    waitToConnectDialog.dismiss()
                    grantPermissionOnYourTvDialog.dismiss()
                    setPinDialog.dismiss()
                }

                else -> {}
            }
        }
    }
}
