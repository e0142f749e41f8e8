/*
 * Remote-control manager for a TCL TV. When the device is ready, it probes the TV with an HTTP GET
 * on port 9999, and only after a successful response does it open a raw TCP socket to port 4123
 * and report CONNECTED. Key presses from sendKeyEvent or sendKeyCommand become a UTF-8 XML setKey
 * document written to that shared socket. disconnectTv closes the socket, and pairing, pointer,
 * scroll and text input do nothing here.
 */
package m2.b1.remote.manager.tcl

import android.content.Context
import com.connectsdk.device.ConnectableDevice
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m2.b1.remote.key.tcl.TCLKey
import m2.b1.remote.manager.TvRemoteManager
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import okhttp3.OkHttpClient
import okhttp3.Request

class TCLTVManager(val context: Context, val connectableDevice: ConnectableDevice) :
    TvRemoteManager(context, "TCL", connectableDevice) {

    /**
     * Stays null until the probe in onDeviceReady succeeds.
     */
    private var socket: Socket? = null
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    private fun buildKeyCommand(keyCode: String): ByteArray {
        // The key code goes into the attribute as-is, without escaping, and every command is a
        // single key-down (TR_DOWN) event.
        val xmlCommand = "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><action name=\"setKey\" eventAction=\"TR_DOWN\" keyCode=\"$keyCode\" /></root>"
        return xmlCommand.toByteArray(StandardCharsets.UTF_8)
    }

    private suspend fun sendKey(key: TCLKey, onResult: (TvSateSendKey) -> Unit) {
        withContext(Dispatchers.IO) {
            // With no socket open, the block is skipped and onResult is never called.
            socket?.let { socket ->
                try {
                    val keyCommand = buildKeyCommand(key.keyCode)
                    socket.getOutputStream().apply {
                        write(keyCommand)
                        flush()
                    }
                    // The callback runs on an IO dispatcher thread, so callers that update UI must
                    // switch threads themselves.
                    onResult.invoke(TvSateSendKey.SEND_SUCCESS)
                } catch (e: IOException) {
                    onResult.invoke(TvSateSendKey.SEND_ERROR)
                }
            }
        }
    }

    override suspend fun startPairing() {}
    override suspend fun stopPairing() {}
    override suspend fun sendMove(x: Double, y: Double) {}
    override suspend fun sendScroll(x: Double, y: Double) {}

    override suspend fun sendKeyEvent(key: Any, onResult: (TvSateSendKey) -> Unit) {
        // Keys that are not TCLKey are ignored and get no callback.
        when (key) {
            is TCLKey -> sendKey(key, onResult)
        }
    }

    override suspend fun sendKeyCommand(key: Any, onResult: (TvSateSendKey) -> Unit) {
        when (key) {
            is TCLKey -> sendKey(key, onResult)
        }
    }

    override suspend fun sendTextKey(text: String, onResult: (TvSateSendKey) -> Unit) {}


    override fun onDeviceReady(device: ConnectableDevice?) {
        super.onDeviceReady(device)
        // Probe the TV over HTTP on port 9999, then open the key socket on port 4123
        CoroutineScope(Dispatchers.IO).launch {
            val request = Request.Builder()
                .url("http://${remoteModel?.ipAddress}:9999/")
                .get()
                .build()

            try {

                val response = httpClient.newCall(request).execute()
                // Only a 2xx status leads to the socket connect, which waits at most 5,000 ms.
                if (response.isSuccessful) {
                    socket = Socket()
                    socket?.connect(
                        InetSocketAddress(remoteModel?.ipAddress, 4123),
                        5_000
                    )
                    setDataStateRemote(TvSateConnect.CONNECTED)
                } else {
                    setDataStateRemote(TvSateConnect.DISCONNECT)
                    // This throw is caught just below, so it never leaves the coroutine.
                    throw IOException("Connection failed with response code: ${response.code}")
                }
            } catch (e: IOException) {
                // This also covers refused or timed-out socket connects, since those raise
                // IOException subclasses.
                setDataStateRemote(TvSateConnect.DISCONNECT)
            }
        }
    }

    override suspend fun disconnectTv() {
        super.disconnectTv()
        withContext(Dispatchers.IO) {
            try {
                // The field keeps the closed socket, so a later sendKey write fails and reports
                // SEND_ERROR.
                socket?.close()
            } catch (e: IOException) {
                // a failure while closing is ignored
            }
        }
    }
}
