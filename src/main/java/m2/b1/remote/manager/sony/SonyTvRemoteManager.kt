/*
 * Controls a Sony TV over HTTP. connectTv registers the app and moves to SHOW_PIN when the TV
 * answers 401. sendPinCode repeats the registration with the PIN. A success on either call saves
 * the auth cookie in the model. Every later call goes through post, which sends that cookie and
 * reports SEND_SUCCESS or SEND_ERROR. Calls block through execute, so they must run off the main
 * thread.
 */
package m2.b1.remote.manager.sony

import android.content.Context
import android.util.Base64
import app.remote.key.sony.KeySony
import com.connectsdk.device.ConnectableDevice
import java.io.IOException
import java.util.concurrent.TimeUnit
import m2.b1.remote.manager.TvRemoteManager
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import store.ModelStore

/**
 * Sony TVs: registering at /sony/accessControl makes the TV show a PIN; the same request with the
 * PIN as Basic auth returns the auth cookie, which then goes with every IRCC key (/sony/IRCC) and
 * app launch (/sony/appControl).
 */
class SonyTvRemoteManager(val context: Context, val connectableDevice: ConnectableDevice) :
    TvRemoteManager(context, "Sony", connectableDevice) {

    /**
     * The connect and read timeouts bound how long each blocking call can hold its thread.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    private val json = "application/json".toMediaType()

    /**
     * Both steps use the same body; only the Authorization header tells them apart.
     */
    private fun register(pin: String?): okhttp3.Response {
        val body = JSONObject()
            .put("method", "actRegister").put("id", 8).put("version", "1.0")
            .put(
                "params", JSONArray()
                    .put(JSONObject().put("clientid", "tvremote:${ipAddress}").put("nickname", "TV Remote Control").put("level", "private"))
                    .put(JSONArray().put(JSONObject().put("value", "yes").put("function", "WOL"))),
            )
        val request = Request.Builder().url("http://${ipAddress}/sony/accessControl")
            .post(body.toString().toRequestBody(json))
        // Basic auth with an empty user and the PIN as password: PIN 1234 is encoded from ":1234".
        pin?.let { request.header("Authorization", "Basic " + Base64.encodeToString(":$it".toByteArray(), Base64.NO_WRAP)) }
        return client.newCall(request.build()).execute()
    }

    override suspend fun connectTv() {
        super.connectTv()
        try {
            register(null).use { response ->
                when {
                    // 401 is checked before isSuccessful. Any code other than 401 or 2xx, and any
                    // IO error, gives DISCONNECT.
                    response.code == 401 -> setDataStateRemote(TvSateConnect.SHOW_PIN)
                    // A 2xx on the first request, sent without a PIN, connects at once.
                    response.isSuccessful -> keepCookie(response)
                    else -> setDataStateRemote(TvSateConnect.DISCONNECT)
                }
            }
        } catch (e: IOException) {
            setDataStateRemote(TvSateConnect.DISCONNECT)
        }
    }

    private fun keepCookie(response: okhttp3.Response) {
        // Keeps only the name=value part of the first Set-Cookie header: "auth=abc; Path=/" gives
        // "auth=abc".
        val cookie = response.headers("Set-Cookie").firstOrNull()?.substringBefore(';').orEmpty()
        // With no cookie the placeholder "Connected" is stored, and post then sends it as the
        // Cookie header. It is saved only when a model existed.
        remoteModel = remoteModel?.copy(token = cookie.ifEmpty { "Connected" })?.also { ModelStore.save(it) }
        setDataStateRemote(TvSateConnect.CONNECTED)
    }

    /**
     * Not suspending and blocking. A rejected PIN or an IO error gives CONFIRM_PIN_FAIL.
     */
    fun sendPinCode(pin: String) {
        try {
            register(pin).use { response ->
                if (response.isSuccessful) keepCookie(response) else setDataStateRemote(TvSateConnect.CONFIRM_PIN_FAIL)
            }
        } catch (e: IOException) {
            setDataStateRemote(TvSateConnect.CONFIRM_PIN_FAIL)
        }
    }

    private fun post(path: String, body: okhttp3.RequestBody, soapAction: String?, callback: (TvSateSendKey) -> Unit) {
        val request = Request.Builder().url("http://${ipAddress}/sony/$path").post(body)
            .header("Cookie", remoteModel?.tokenValue.orEmpty())
        // Only IRCC calls pass a SOAPACTION header.
        soapAction?.let { request.header("SOAPACTION", it) }
        try {
            // use closes the response whatever the outcome.
            client.newCall(request.build()).execute().use {
                callback(if (it.isSuccessful) TvSateSendKey.SEND_SUCCESS else TvSateSendKey.SEND_ERROR)
            }
        } catch (e: IOException) {
            callback(TvSateSendKey.SEND_ERROR)
        }
    }

    override suspend fun sendKeyEvent(keyCode: Any, block: (TvSateSendKey) -> Unit) {
        val key = keyCode as? KeySony ?: return
        // The key's code is placed in IRCCCode.
        val soap = """<?xml version="1.0"?><s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/" s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/"><s:Body><u:X_SendIRCC xmlns:u="urn:schemas-sony-com:service:IRCC:1"><IRCCCode>${key.code}</IRCCCode></u:X_SendIRCC></s:Body></s:Envelope>"""
        post("IRCC", soap.toRequestBody("text/xml; charset=UTF-8".toMediaType()), "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"", block)
    }

    override suspend fun sendKeyCommand(key: Any, callback: (TvSateSendKey) -> Unit) {
        val app = key as? KeySony ?: return
        // The key's code is sent as the uri of the app to launch.
        val body = JSONObject().put("method", "setActiveApp").put("id", 601).put("version", "1.0")
            .put("params", JSONArray().put(JSONObject().put("uri", app.code)))
        post("appControl", body.toString().toRequestBody(json), null, callback)
    }

    override suspend fun sendTextKey(text: String, callback: (TvSateSendKey) -> Unit) {}

    override suspend fun sendMove(x: Double, y: Double) {}

    override suspend fun sendScroll(x: Double, y: Double) {}

    override suspend fun startPairing() {}

    override suspend fun stopPairing() {}
}
