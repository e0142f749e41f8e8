/*
 * Controls a Roku device over plain HTTP by sending requests to paths under the device's IP
 * address and port. Key events, launch commands and text all become an empty POST through
 * sendCommand, and RokuSendCallback reports the result as success or error. queryApps fetches
 * query/apps with GET and parses the XML reply into AppInfoModel entries. Pairing, pointer
 * movement and scrolling do nothing, and connectTv marks the stored model with a token before
 * setting the connected state.
 */
package m2.b1.remote.manager.roku

import android.content.Context
import android.net.Uri
import com.connectsdk.device.ConnectableDevice
import java.io.IOException
import java.io.StringReader
import java.util.concurrent.TimeUnit
import m2.b1.remote.key.roku.KeyRoku
import m2.b1.remote.manager.TvRemoteManager
import m2.b1.remote.model.TvRemoteModel
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import app.model2.AppInfoModel
import store.ModelStore

class RokuRemoteManager(val context: Context, val connectableDevice: ConnectableDevice) :
    TvRemoteManager(context, "Roku", connectableDevice) {

    /**
     * One client is shared by every request so OkHttp can reuse connections; connecting may wait
     * 20 s, reading 10 s and writing 30 s.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Built once when the object is made, and it ends in a slash so paths such as "query/apps"
     * append directly.
     */
    private val baseUrl = "http://${connectableDevice.ipAddress}:${port}/"

    override suspend fun startPairing() = Unit

    override suspend fun stopPairing() = Unit

    override suspend fun sendMove(x: Double, y: Double) = Unit

    override suspend fun sendScroll(x: Double, y: Double) = Unit

    /**
     * Returns at once; onSuccess runs later on an OkHttp background thread, and only for a 2xx
     * reply with a body.
     */
    fun queryApps(onSuccess: (List<AppInfoModel>) -> Unit) {
        val request = Request.Builder()
            .url("${baseUrl}query/apps")
            .get()
            .build()

        client.newCall(request).enqueue(object : okhttp3.Callback {

            override fun onFailure(call: okhttp3.Call, e: IOException) {
                // Failures are ignored; onSuccess is simply not called.
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // use closes the response on every exit, including the early returns below.
                response.use {
                    if (!response.isSuccessful) return
                    val body = response.body?.string() ?: return
                    parseAppList(body, onSuccess)
                }
            }

        })
    }

    /**
     * Each app start tag yields one entry, taking id and version from attributes and the name from
     * its text. With no app tags, onSuccess still gets an empty list.
     */
    private fun parseAppList(xml: String, onSuccess: (List<AppInfoModel>) -> Unit) {
        val apps = mutableListOf<AppInfoModel>()
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
        parser.setInput(StringReader(xml))

        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && parser.name == "app") {
                val appId = parser.getAttributeValue(null, "id")
                val version = parser.getAttributeValue(null, "version")
                // nextText leaves the parser on the matching end tag, so the next() below
                // continues after this element.
                val name = parser.nextText()
                val appInfo = AppInfoModel(appId!!, name!!, version!!)
                apps.add(appInfo)
            }
            eventType = parser.next()
        }

        onSuccess.invoke(apps)
    }

    override suspend fun sendKeyEvent(key: Any, onResponse: (TvSateSendKey) -> Unit) {
        // Keys of any other type are dropped and onResponse is never called.
        if (key !is KeyRoku) return


        when (key) {
            KeyRoku.UP,
            KeyRoku.DOWN,
            KeyRoku.RIGHT,
            KeyRoku.LEFT,
            KeyRoku.BACK,
            KeyRoku.BACKSPACE,
            KeyRoku.CHANNEL_DOWN,
            KeyRoku.CHANNEL_UP,
            KeyRoku.SELECT,
            KeyRoku.HOME,
            KeyRoku.VOLUME_MUTE,
            KeyRoku.VOLUME_DOWN,
            KeyRoku.VOLUME_UP,
            KeyRoku.POWER_OFF,
            KeyRoku.REV,
            KeyRoku.FWD,
            KeyRoku.INFO,
            KeyRoku.SEARCH,
            KeyRoku.PLAY -> {
                // The enum name is lowercased without underscores, e.g. VOLUME_UP gives "keypress/volumeup".
                sendCommand("keypress/${key.name.lowercase().replace("_", "")}", onResponse)
            }

            // Without an attached appInfoModel nothing is sent and onResponse is not called.
            KeyRoku.LAUNCH_APP_INFO -> key.appInfoModel?.let { app ->
                sendCommand("launch/${app.id}", onResponse)
            }

            KeyRoku.CLOSE_APP -> {
                sendCommand("input?a=sto", onResponse)
            }

            else -> {}
        }
    }

    override suspend fun sendKeyCommand(key: Any, onResponse: (TvSateSendKey) -> Unit) {
        if (key !is KeyRoku) return

        // Only these six launch keys map to an id; any other key gives null and nothing is sent.
        val appId = when(key){
            KeyRoku.LAUNCH_HULU -> "2285" // KeyRoku.LAUNCH_HULU
            KeyRoku.LAUNCH_YOUTUBE -> "837" // KeyRoku.LAUNCH_YOUTUBE
            KeyRoku.LAUNCH_SPOTIFY -> "22297" // KeyRoku.LAUNCH_SPOTIFY
            KeyRoku.LAUNCH_NETFLIX -> "12" // KeyRoku.LAUNCH_NETFLIX
            KeyRoku.LAUNCH_DISPLAY -> "291097" // KeyRoku.LAUNCH_DISPLAY
            KeyRoku.LAUNCH_PRIME_VIDEO -> "13" // KeyRoku.LAUNCH_PRIME_VIDEO
            else -> null
        }

        appId?.let {
             sendCommand("launch/${it}", onResponse)
        }
    }

    override suspend fun sendTextKey(
        text: String,
        onResponse: (TvSateSendKey) -> Unit
    ) {
        // Uri.encode percent-encodes the whole text, so "a b" is sent as keypress/Lit_a%20b within
        // one path segment.
        sendCommand("keypress/Lit_${Uri.encode(text)}", onResponse)
    }

    private fun sendCommand(path: String, onResponse: (TvSateSendKey) -> Unit) {
        val request = Request.Builder()
            .url("${baseUrl}$path")
            .post(ByteString.EMPTY.toRequestBody(null))
            .build()

        client.newCall(request).enqueue(RokuSendCallback(onResponse))
    }

    override suspend fun connectTv() {
        super.connectTv()

        // Only token changes in the copy; if remoteModel is null nothing is saved, but the state
        // still becomes CONNECTED.
        remoteModel = remoteModel?.copy(token = "Connected")
        remoteModel?.let { ModelStore.save(it) }

        setDataStateRemote(TvSateConnect.CONNECTED)
    }
}
