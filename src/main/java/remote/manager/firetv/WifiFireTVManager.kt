/*
 * Drives a Fire TV over its HTTP API. connectTv asks the TV to show a PIN, and sendPinCode
 * verifies it and saves the returned token in remoteModel and ModelStore. Key, app and text
 * commands are then sent as Retrofit calls. Every call goes through enqueue on an IO coroutine.
 * Results reach the base class as connect states, or reach the caller through a TvSateSendKey
 * callback.
 */
package remote.manager.firetv

import android.content.Context
import com.connectsdk.device.ConnectableDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m2.b1.remote.key.firetv.KeyWifiFireTv
import m2.b1.remote.manager.TvRemoteManager
import m2.b1.remote.manager.firetv.enqueueCall
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit
import store.ModelStore

/**
 * Fire TV over Wi-Fi through its REST interface (FireTvApi) on port 8080: the TV shows a PIN
 * (pin/display), the PIN typed here is verified (pin/verify) and the token it returns goes with
 * every later call as x-client-token.
 */
class WifiFireTVManager(val context: Context, val connectableDevice: ConnectableDevice) :
    TvRemoteManager(context, "Fire TV", connectableDevice) {

    private val api: FireTvApi by lazy {
        // The interceptor reads remoteModel's tokenValue on each request, so a token stored later
        // reaches a client that is already built. Without a model the header is empty.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder().header("x-client-token", remoteModel?.tokenValue.orEmpty()).build(),
            )
        }.build()
        Retrofit.Builder().baseUrl("http://${connectableDevice.ipAddress}:8080/").client(client).build()
            .create(FireTvApi::class.java)
    }

    private val jsonType = "application/json".toMediaType()

    private fun enqueue(call: Call<ResponseBody>, onSuccess: (ResponseBody?) -> Unit, onError: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = enqueueCall(call, onSuccess, onError))
    }

    private fun send(call: Call<ResponseBody>, callback: (TvSateSendKey) -> Unit) {
        // Every outcome becomes either SEND_SUCCESS or SEND_ERROR, and the response body is
        // ignored.
        enqueue(call, { callback(TvSateSendKey.SEND_SUCCESS) }, { callback(TvSateSendKey.SEND_ERROR) })
    }

    override suspend fun connectTv() {
        super.connectTv()
        val body = JSONObject().put("friendlyName", "TV Remote Control").toString().toRequestBody(jsonType)
        // Success here only moves the state to SHOW_PIN, which then waits for sendPinCode; any
        // failure gives DISCONNECT.
        enqueue(api.displayPin(body), { setDataStateRemote(TvSateConnect.SHOW_PIN) }, {
            setDataStateRemote(TvSateConnect.DISCONNECT)
        })
    }

    fun sendPinCode(pin: String) {
        val body = JSONObject().put("pin", pin).toString().toRequestBody(jsonType)
        enqueue(api.verifyPin(body), { response ->
            val token = runCatching { JSONObject(response?.string().orEmpty()).optString("description") }.getOrNull()
            // A missing or empty token is stored as the literal Connected. With no remoteModel
            // nothing is saved, yet the state still becomes CONNECTED.
            remoteModel = remoteModel?.copy(token = token?.ifEmpty { null } ?: "Connected")?.also { ModelStore.save(it) }
            setDataStateRemote(TvSateConnect.CONNECTED)
        }, { setDataStateRemote(TvSateConnect.CONFIRM_PIN_FAIL) })
    }

    override suspend fun sendKeyEvent(keyCode: Any, block: (TvSateSendKey) -> Unit) {
        // Keys of any other type are dropped without calling block.
        val key = keyCode as? KeyWifiFireTv ?: return
        when (key) {
            // Media keys go to the media endpoint with an empty JSON object body, SETTING goes to
            // the app-settings call, and every other key is sent as an action named by its value.
            KeyWifiFireTv.PLAY_MEDIA, KeyWifiFireTv.FORWARD_MEDIA, KeyWifiFireTv.PREV_MEDIA,
            KeyWifiFireTv.SCAN_MEDIA, KeyWifiFireTv.BACK_MEDIA,
            -> send(api.sendMedia(key.value, "{}".toRequestBody(jsonType)), block)

            KeyWifiFireTv.SETTING -> send(api.getAppSettings(), block)
            else -> send(api.sendAction(key.value), block)
        }
    }

    override suspend fun sendKeyCommand(key: Any, callback: (TvSateSendKey) -> Unit) {
        val app = key as? KeyWifiFireTv ?: return
        send(api.launchApp(app.value), callback)
    }

    override suspend fun sendTextKey(text: String, callback: (TvSateSendKey) -> Unit) {
        send(api.sendText(JSONObject().put("text", text).toString().toRequestBody(jsonType)), callback)
    }

    /**
     * Pointer moves, scrolling and pairing have no effect on this device type; it pairs only
     * through the PIN flow.
     */
    override suspend fun sendMove(x: Double, y: Double) {}

    override suspend fun sendScroll(x: Double, y: Double) {}

    override suspend fun startPairing() {}

    override suspend fun stopPairing() {}
}
