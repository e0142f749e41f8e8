package m2.b1.remote.manager.androidtv

import android.content.Context
import com.connectsdk.device.ConnectableDevice
import com.kunal52.remote.Remotemessage.RemoteDirection
import com.kunal52.remote.Remotemessage.RemoteKeyCode
import m2.b1.remote.manager.TvRemoteManager
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey

class AndroidTVManager(context: Context, connectableDevice: ConnectableDevice) :
    TvRemoteManager(context, "Fire TV", connectableDevice), com.kunal52.a_2.c_2 {
    val context2: Context = context
    val device: ConnectableDevice = connectableDevice
    private val remoteClient = com.kunal52.a_2()
    override suspend fun startPairing() {

    }

    override suspend fun stopPairing() {

    }

    override suspend fun sendMove(x: Double, y: Double) {
    }

    override suspend fun sendScroll(x: Double, y: Double) {

    }

    /**
     * Keys that are not a RemoteKeyCode are dropped, and function is never called for them.
     */
    override suspend fun sendKeyEvent(key: Any, function: (TvSateSendKey) -> Unit) {

        if (key !is RemoteKeyCode) return

        fun sendKeyCode(keyCode: RemoteKeyCode) {
            // Any exception from the send becomes SEND_ERROR, so function runs exactly once for
            // each key that is sent.
            runCatching {
                remoteClient.c(keyCode, RemoteDirection.SHORT)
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

    override fun e() {

    }

    override fun onError(msg: String?) {

    }

    override fun g() {

    }

    override fun h() {

    }

    override fun i() {

    }

    override suspend fun connect() {
        super.connect()
        // Open the remote session to the TV, with this manager as the listener
        remoteClient.b(ipAddress2, this)
    }
    /**
     * CONNECTED is set from this listener callback, not from connect(), so the state changes only
     * after the client reports the session open.
     */
    override fun onConnected() {
        updateState(TvSateConnect.CONNECTED)
    }

    override suspend fun disconnect() {
        super.disconnect()
    }

}
