/*
 * Runs an Android TV remote session for one connectable device by wrapping an AndroidRemoteTv
 * client and acting as its listener. connectTv opens the session to ipAddress. The client's
 * onConnected and onError callbacks then move the shared remote state to CONNECTED or DISCONNECT.
 * Key events go to the client as short presses, and each outcome is reported through the caller's
 * callback.
 */
package m2.b1.remote.manager.androidtv

import android.content.Context
import com.connectsdk.device.ConnectableDevice
import com.kunal52.AndroidRemoteTv
import com.kunal52.remote.Remotemessage.RemoteDirection
import com.kunal52.remote.Remotemessage.RemoteKeyCode
import m2.b1.remote.manager.TvRemoteManager
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey

class AndroidTVManager(context: Context, connectableDevice: ConnectableDevice) :
    TvRemoteManager(context, "Fire TV", connectableDevice), AndroidRemoteTv.AndroidTvListener {
    val context2: Context = context
    val device: ConnectableDevice = connectableDevice
    private val remoteClient = AndroidRemoteTv()
    override suspend fun startPairing() {

    }

    override suspend fun stopPairing() {

    }

    override suspend fun sendMove(x: Double, y: Double) {
    }

    override suspend fun sendScroll(x: Double, y: Double) {

    }

    override suspend fun sendKeyEvent(key: Any, function: (TvSateSendKey) -> Unit) {

        // Keys of any other type are dropped without invoking the callback, so the caller gets no
        // result for them.
        if (key !is RemoteKeyCode) return

        fun sendKeyCode(keyCode: RemoteKeyCode) {
            // Exceptions from sendCommand are caught, so each accepted key yields exactly one
            // SEND_ERROR or SEND_SUCCESS callback.
            runCatching {
                remoteClient.sendCommand(keyCode, RemoteDirection.SHORT)
            }.onFailure {
                function(TvSateSendKey.SEND_ERROR)
            }.onSuccess {
                function(TvSateSendKey.SEND_SUCCESS)
            }
        }
        sendKeyCode(key)
    }

    override suspend fun sendKeyCommand(key: Any, function: (TvSateSendKey) -> Unit) {

    }

    override suspend fun sendTextKey(text: String, function: (TvSateSendKey) -> Unit) {

    }


    override fun release() {

    }

    override fun onSessionCreated() {

    }

    /**
     * Any error is treated as a lost connection, whatever msg holds.
     */
    override fun onError(msg: String?) {
        setDataStateRemote(TvSateConnect.DISCONNECT)
    }

    override fun onSecretRequested() {

    }

    override fun onPaired() {

    }

    override fun onConnectingToRemote() {

    }

    override suspend fun connectTv() {
        super.connectTv()
        // Open the remote session to the TV, with this manager as the listener
        remoteClient.connect(ipAddress, this)
    }
    override fun onConnected() {
        setDataStateRemote(TvSateConnect.CONNECTED)
    }

    override suspend fun disconnectTv() {
        // The base disconnect step runs before the client session is closed.
        super.disconnectTv()
        remoteClient.disconnect()
    }

}
