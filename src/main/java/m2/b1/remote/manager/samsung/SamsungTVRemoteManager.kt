/*
 * Drives a Samsung TV. connect opens a secure or plain WebSocket that names the app and sends any
 * saved token. Its listener turns the TV's connect, unauthorized and timeout events into
 * connection states and saves a new token. Keys and text go out as ms.remote.control messages on
 * that socket, and app launches as an empty HTTP POST. Send results reach the caller's callback;
 * move, scroll and pairing do nothing here.
 */
package m2.b1.remote.manager.samsung

import android.content.Context
import android.util.Base64
import app.remote.key.samsung.KeySamSung
import com.connectsdk.device.ConnectableDevice
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import m2.b1.remote.manager.TvRemoteManager
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import store.ModelStore

/**
 * Samsung TVs take remote keys over the WebSocket channel samsung.remote.control (wss on 8002,
 * ws on 8001) and app launches over HTTP on 8001. The TV asks on screen the first time and then
 * answers "ms.channel.connect" with a token that is kept for the next connection.
 */
class SamsungTVRemoteManager(val context: Context, val connectableDevice: ConnectableDevice) :
    TvRemoteManager(context, "Samsung", connectableDevice) {

    /**
     * Null until connect runs; sends made before then report SEND_ERROR.
     */
    var webSocket: WebSocket? = null

    /**
     * Replaced by each sendTextKey call before it is used for that send.
     */
    private var onResult: (TvSateSendKey) -> Unit = NoOpSendKeyListener

    /** The TV's certificate is its own, signed by no authority, so it is taken as it comes. */
    private val trustTv = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    /**
     * Serves directly for app-launch calls and, through newBuilder, as the base of the WebSocket
     * client, which keeps these timeouts.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    fun connect(tryTls: Boolean) {
        val builder = httpClient.newBuilder()
        if (tryTls) {
            val ssl = SSLContext.getInstance("TLS")
            ssl.init(null, arrayOf(trustTv), SecureRandom())
            builder.sslSocketFactory(ssl.socketFactory, trustTv).hostnameVerifier { _, _ -> true }
        }
        // The app name is sent Base64-encoded in the query string.
        val name = Base64.encodeToString("TV Remote Control".toByteArray(), Base64.NO_WRAP)
        // An empty token and the "Connected" placeholder are both left out, so only a real token
        // saved by an earlier connect is sent.
        val token = remoteModel?.tokenValue?.takeIf { it.isNotEmpty() && it != "Connected" }
        val url = (if (tryTls) "wss://${ipAddress}:8002" else "ws://${ipAddress}:8001") +
            "/api/v2/channels/samsung.remote.control?name=$name" + (token?.let { "&token=$it" } ?: "")
        webSocket = builder.build().newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // Text that is not JSON is ignored.
                val message = runCatching { JSONObject(text) }.getOrNull() ?: return
                when (message.optString("event")) {
                    "ms.channel.connect" -> {
                        // A missing token becomes empty, and the placeholder "Connected" is then
                        // stored instead, so the model still records a connection.
                        val newToken = message.optJSONObject("data")?.optString("token").orEmpty()
                        // save runs only when there was a model to copy; with none, remoteModel
                        // stays null.
                        remoteModel = remoteModel?.copy(token = newToken.ifEmpty { "Connected" })?.also { ModelStore.save(it) }
                        setDataStateRemote(TvSateConnect.CONNECTED)
                    }

                    "ms.channel.unauthorized", "ms.channel.timeOut" -> setDataStateRemote(TvSateConnect.DISCONNECT)
                }
            }

            // Any socket failure, including a refused first connection, reports DISCONNECT, and
            // nothing here retries.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                setDataStateRemote(TvSateConnect.DISCONNECT)
            }
        })
    }

    override suspend fun connectTv() {
        super.connectTv()
        connectTv(this)
    }

    override suspend fun disconnectTv() {
        super.disconnectTv()
        disconnectTv(this)
    }

    private fun sendRemote(params: JSONObject, callback: (TvSateSendKey) -> Unit) {
        // send returns false when the socket is null, closing or has a full queue, and the result
        // is then SEND_ERROR. True means only that the message was queued, not that the TV acted
        // on it.
        val sent = webSocket?.send(JSONObject().put("method", "ms.remote.control").put("params", params).toString()) == true
        callback(if (sent) TvSateSendKey.SEND_SUCCESS else TvSateSendKey.SEND_ERROR)
    }

    override suspend fun sendKeyEvent(keyCode: Any, block: (TvSateSendKey) -> Unit) {
        // Keys of another type are dropped without calling block.
        val key = keyCode as? KeySamSung ?: return
        sendRemote(
            JSONObject().put("Cmd", "Click").put("DataOfCmd", key.name).put("Option", "false")
                .put("TypeOfRemote", "SendRemoteKey"),
            block,
        )
    }

    override suspend fun sendKeyCommand(key: Any, callback: (TvSateSendKey) -> Unit) {
        // Keys without an app id send no request and get no callback.
        val app = (key as? KeySamSung)?.appId?.takeIf { it.isNotEmpty() } ?: return
        val request = Request.Builder()
            .url("http://${ipAddress}:8001/api/v2/applications/$app")
            .post(ByteArray(0).toRequestBody(null))
            .build()
        httpClient.newCall(request).enqueue(SendKeyCallback(callback))
    }

    override suspend fun sendTextKey(text: String, callback: (TvSateSendKey) -> Unit) {
        onResult = callback
        // Text is sent Base64-encoded as a single input string.
        sendRemote(
            JSONObject().put("Cmd", Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP))
                .put("DataOfCmd", "base64").put("TypeOfRemote", "SendInputString"),
            onResult,
        )
    }

    override suspend fun sendMove(x: Double, y: Double) {}

    override suspend fun sendScroll(x: Double, y: Double) {}

    override suspend fun startPairing() {}

    override suspend fun stopPairing() {}
}
