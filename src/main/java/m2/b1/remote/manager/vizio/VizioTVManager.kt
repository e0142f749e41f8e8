/*
 * Drives a Vizio TV over HTTPS by posting JSON to port 7345 at the address held in remoteModel.
 * connectTv either reports CONNECTED straight away when a token is stored, or starts pairing.
 * Pairing then moves through SHOW_PIN to confirmPin, which stores the returned AUTH_TOKEN. Key
 * presses and app launches report SEND_SUCCESS or SEND_ERROR through the caller's function. A
 * request that gets no response reports through the shared onResult handler instead.
 */
package m2.b1.remote.manager.vizio

import android.content.Context
import com.connectsdk.device.ConnectableDevice
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m2.b1.remote.key.vizio.VizioAppKey
import m2.b1.remote.key.vizio.VizioKey
import m2.b1.remote.manager.TvRemoteManager
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import store.ModelStore

class VizioTVManager(val context: Context, val connectableDevice: ConnectableDevice):
    TvRemoteManager(context = context, typeTv = "Vizio", device = connectableDevice) {

    /**
     * The connect timeout is the longest wait for the TV to accept the connection; reads are cut
     * off after 10 seconds.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    // Posts the JSON to the TV's API on port 7345; the callback gets every response, onFailure a
    // request that got none
    private fun sendPostRequest(
        endpoint: String,
        json: String,
        onFailure: () -> Unit = { onResult.invoke(TvSateSendKey.SEND_ERROR) },
        callback: (Response) -> Unit,
    ) {
        // The method returns at once and results come only through the callbacks, so callers
        // cannot await the outcome.
        CoroutineScope(Dispatchers.IO).launch {
            val requestBody = json.toRequestBody("application/json".toMediaType())
            val request = Request.Builder()
                .url("https://${remoteModel?.ipAddress}:7345/$endpoint")
                .post(requestBody)
                .build()

            // enqueue runs the callbacks on OkHttp's own threads, so every state update and result
            // below is delivered off the caller's thread.
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    onFailure()
                }

                // The caller's callback gets the response, whatever its status, and tells success
                // from failure itself.
                override fun onResponse(call: Call, response: Response) {
                    // use closes the response once the callback returns, so the body has to be
                    // read inside the callback, as confirmPin does.
                    response.use { callback(it) }
                }
            })
        }
    }

    override suspend fun connectTv() {
        super.connectTv()
        // A null remoteModel also counts as having no token and leads to pairing.
        if (remoteModel?.tokenValue.isNullOrEmpty()) {
            requestPairing()
        } else {
            // With a stored token, no request is sent to the TV here.
            setDataStateRemote(TvSateConnect.CONNECTED)
        }
    }

    /**
     * These overrides do nothing, and sendTextKey never calls its function.
     */
    override suspend fun sendMove(dx: Double, dy: Double) {}

    override suspend fun sendScroll(dx: Double, dy: Double) {}

    override suspend fun startPairing() {}

    override suspend fun stopPairing() {}

    override suspend fun sendTextKey(value: String, function: (TvSateSendKey) -> Unit) {}

    suspend fun requestPairing() {
        withContext(Dispatchers.IO) {

            // The IP address serves as DEVICE_ID, and confirmPin sends the same value.
            val json = """{
            "DEVICE_ID": "${remoteModel?.ipAddress}",
            "DEVICE_NAME": "${remoteModel?.getDeviceNameValue()}"
        }"""

            // A request that gets no response leaves the state at DISCONNECT rather than reporting
            // a send error.
            sendPostRequest("pairing/start", json, { setDataStateRemote(TvSateConnect.DISCONNECT) }) { response ->
                if (response.isSuccessful) {
                    setDataStateRemote(TvSateConnect.SHOW_PIN)
                } else {
                    setDataStateRemote(TvSateConnect.DISCONNECT)
                }
            }
        }
    }

    fun confirmPin(pin: String) {
        val json = """{
            "DEVICE_ID": "${remoteModel?.ipAddress}",
            "CHALLENGE_TYPE": 1,
            "RESPONSE_VALUE": "$pin"
        }"""

        // Both a request with no response and a non-2xx reply report CONFIRM_PIN_FAIL.
        sendPostRequest("pairing/pair", json, { setDataStateRemote(TvSateConnect.CONFIRM_PIN_FAIL) }) { response ->
            if (response.isSuccessful) {
                response.body?.string()?.let {
                    // Expects a body like {"ITEM": {"AUTH_TOKEN": ...}}; without them the PIN fails.
                    val token = runCatching { JSONObject(it).getJSONObject("ITEM").getString("AUTH_TOKEN") }
                        .getOrElse { setDataStateRemote(TvSateConnect.CONFIRM_PIN_FAIL); return@let }
                    // The model is replaced with a copy carrying the token and saved before
                    // CONNECTED is reported, so listeners only see CONNECTED once the token is
                    // stored.
                    remoteModel = remoteModel?.copy( token  = token)
                    remoteModel?.let {
                        ModelStore.save(it)
                    }
                    setDataStateRemote(TvSateConnect.CONNECTED)
                }
            } else {
                setDataStateRemote(TvSateConnect.CONFIRM_PIN_FAIL)
            }
        }
    }

    /**
     * Holds the handler set by the latest sendKeyEvent or sendKeyCommand; a key or app request
     * that gets no response reports through it.
     */
    var onResult: (TvSateSendKey) -> Unit = {}

    override suspend fun sendKeyEvent(keyEvent: Any, function: (TvSateSendKey) -> Unit) {
        // Any key that is not a VizioKey is ignored, and function is not called.
        if (keyEvent is VizioKey) {
            // onResult must be set before the request, because the default onFailure reads
            // onResult only when a failure happens.
            onResult = function
            sendPostRequest("key_command/", """{
                "KEYLIST": [{
                    "CODESET": ${keyEvent.codeSet},
                    "CODE": ${keyEvent.code},
                    "ACTION": "KEYPRESS"
                }]
            }""") { response ->
                if (response.isSuccessful) {
                    // isSuccessful covers any 2xx status, for example 200 or 204.
                    function.invoke(TvSateSendKey.SEND_SUCCESS)
                } else {
                    function.invoke(TvSateSendKey.SEND_ERROR)
                }
            }
        }
    }

    override suspend fun sendKeyCommand(keyEvent: Any, function: (TvSateSendKey) -> Unit) {
        // Keys other than VizioAppKey are dropped without a callback, and onResult is left
        // unchanged.
        if (keyEvent is VizioAppKey) {
            onResult = function
            sendPostRequest(
                "lapp/launch", """{
                "VALUE": [{
                    "MESSAGE": "${keyEvent.message}",
                    "NAME_SPACE": ${keyEvent.nameSpace},
                    "APP_ID": "${keyEvent.appid}"
                }]
            }"""
            ) { response ->
                if (response.isSuccessful) {
                    function.invoke(TvSateSendKey.SEND_SUCCESS)
                } else {
                    function.invoke(TvSateSendKey.SEND_ERROR)
                }
            }

        }
    }
}
