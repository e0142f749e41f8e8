/*
 * Sends remote-control key presses to a Panasonic TV as SOAP calls over HTTP and reports each
 * outcome through a callback. sendKeyEvent builds a POST to the TV address held in remoteModel,
 * adds a SOAPACTION header naming the send-key action, and takes its XML body from
 * buildSendKeyBody. The one OkHttp client, with its fixed timeouts, carries every call.
 */
package tv.panasonic.remote

import android.content.Context
import com.connectsdk.device.ConnectableDevice
import java.io.IOException
import java.util.concurrent.TimeUnit
import m2.b1.remote.key.panasonic.KeyPanasonic
import m2.b1.remote.manager.TvRemoteManager
import m2.b1.remote.model.TvSateSendKey
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PanasonicTvRemoteManager(context: Context, connectableDevice: ConnectableDevice) : TvRemoteManager(context, "Panasonic TV", connectableDevice) {

    private val client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    override suspend fun startPairing() {

    }

    override suspend fun stopPairing() {

    }

    override suspend fun sendMove(x: Double, y: Double) {

    }

    override suspend fun sendScroll(x: Double, y: Double) {

    }

    override suspend fun sendKeyEvent(key: Any, function: (TvSateSendKey) -> Unit) {
        // Keys of any other type are dropped without calling the callback.
        if (key is KeyPanasonic) {
            val request = Request.Builder()
                .url("http://${this.remoteModel?.ipAddress}/nrc/control_0")
                .post(buildSendKeyBody(key.getValue()))
                .addHeader(
                    "SOAPACTION",
                    "\"urn:panasonic-com:service:p00NetworkControl:1#X_SendKey\""
                )
                .build()
            try {
                // execute runs the call synchronously, and use closes the response once the
                // callback has run.
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        function.invoke(TvSateSendKey.SEND_SUCCESS)
                    } else {
                        // Any status outside 200 to 299 counts as a failed send.
                        function.invoke(TvSateSendKey.SEND_ERROR)
                    }
                }
            } catch (e: IOException) {
                // Connection failures and timeouts surface as IOException and are reported as
                // errors; other exceptions propagate to the caller.
                function.invoke(TvSateSendKey.SEND_ERROR)
            }
        }
    }

    override suspend fun sendKeyCommand(key: Any, function: (TvSateSendKey) -> Unit) {

    }

    override suspend fun sendTextKey(text: String, function: (TvSateSendKey) -> Unit) {

    }

    private fun buildSendKeyBody(keyValue: String): RequestBody {
        // trimIndent strips the shared indentation so the XML declaration starts the body.
        val body = """
            <?xml version="1.0" encoding="utf-8"?>
            <s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/" s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/">
                <s:Body>
                    <u:X_SendKey xmlns:u="urn:panasonic-com:service:p00NetworkControl:1">
                        <X_KeyEvent>$keyValue</X_KeyEvent>
                    </u:X_SendKey>
                </s:Body>
            </s:Envelope>
        """.trimIndent()

        return body.toRequestBody("text/xml".toMediaType())
    }
}
