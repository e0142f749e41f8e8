/*
 * Drives a TV over network ADB: connectTv opens a socket to port 5555, authenticates with a key
 * from AdbKeyStore kept under the app's files directory, and opens one shell stream. Key events,
 * app launches and text are written to that stream as newline-ended shell commands. Until
 * connectTv succeeds, or once the stream closes, writes are skipped. disconnectTv sends exit, then
 * closes the stream before the connection.
 */
package remote.manager.firetv

import android.content.Context
import com.connectsdk.device.ConnectableDevice
import com.tananaev.adblib.AdbConnection
import com.tananaev.adblib.AdbStream
import java.io.Closeable
import java.net.InetSocketAddress
import java.net.Socket
import m2.b1.remote.key.firetv.KeyFireTv
import m2.b1.remote.manager.TvRemoteManager
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey

class FireTVAdbManager(
    val context: Context,
    val connectableDevice: ConnectableDevice
) : TvRemoteManager(context, "Fire TV", connectableDevice), Closeable {

    companion object {
        /**
         * Bounds only the socket connect, 15 seconds; the ADB handshake that follows has no
         * timeout here.
         */
        private const val TIMEOUT_MS: Int = 15000
    }

    private var connection: AdbConnection? = null

    private var shellStream: AdbStream? = null

    /**
     * Skips the write when no shell is open or it has closed, so commands sent over a dropped link
     * produce no error.
     */
    private fun sendShellCommand(cmd: String) {
        shellStream?.run {
            if (!isClosed) write(cmd.encodeToByteArray())
        }
    }

    override suspend fun startPairing() {}

    override suspend fun stopPairing() {}

    override suspend fun sendKeyEvent(keyCode: Any, callback: (TvSateSendKey) -> Unit) {
        // Codes of any other type are ignored; key.code is passed to input keyevent unchanged.
        val key = keyCode as? KeyFireTv ?: return

        sendShellCommand("input keyevent ${key.code}\n")
    }

    override suspend fun sendKeyCommand(keyCode: Any, callback: (TvSateSendKey) -> Unit) {
        val key = keyCode as? KeyFireTv ?: return

        sendShellCommand(
            "am start -n ${
                when (key) {
                    KeyFireTv.LAUNCH_YOUTUBE -> "com.amazon.firetv.youtube/dev.cobalt.app.MainActivity"
                    KeyFireTv.LAUNCH_NETFLIX -> "com.netflix.ninja/.MainActivity"
                    KeyFireTv.LAUNCH_SPOTIFY -> "com.spotify.tv.android/.SpotifyTVActivity"
                    KeyFireTv.LAUNCH_DISNEY -> "com.disney.disneyplus/com.bamtechmedia.dominguez.main.MainTestingActivity"
                    KeyFireTv.LAUNCH_HULU -> "com.hulu.plus/.SplashActivity"
                    KeyFireTv.LAUNCH_PRIME_VIDEO -> "com.amazon.firebat/.deeplink.DeepLinkRoutingActivity"

                    else -> ""
                }
            }\n"
        )
    }

    /**
     * Each ' becomes '\'' (close, escaped quote, reopen), so it's is sent as 'it'\''s'.
     */
    override suspend fun sendTextKey(value: String, callback: (TvSateSendKey) -> Unit) {
        // Single-quote the text so the shell passes it as one literal argument
        sendShellCommand("input text '${value.replace("'", "'\\''")}'\n")
    }

    override suspend fun sendScroll(vertical: Double, horizontal: Double) {}

    override suspend fun sendMove(x: Double, y: Double) {}

    override fun close() {
        AdbKeyStore.closeQuietly(shellStream)
        AdbKeyStore.closeQuietly(connection)
    }

    override suspend fun connectTv() {
        super.connectTv()

        // A failure in any step (socket, key, handshake or shell open) sets DISCONNECT; CONNECTED
        // follows only when all of them succeed.
        runCatching {
            val socket = Socket()
            val key = AdbKeyStore.loadCrypto(context.getFilesDir()) ?: AdbKeyStore.createCrypto(context.getFilesDir())

            // ADB over network listens on port 5555
            socket.connect(InetSocketAddress(connectableDevice.ipAddress, 5555), TIMEOUT_MS)
            connection = AdbConnection.create(socket, key)
            // The TV asks on screen to allow debugging from this key until connect() returns.
            setDataStateRemote(TvSateConnect.SHOW_CONFIRM)
            connection!!.connect()

            // One shell session is kept open and reused for every later command.
            shellStream = connection!!.open("shell:")
        }.onFailure {
            setDataStateRemote(TvSateConnect.DISCONNECT)
        }.onSuccess {
            setDataStateRemote(TvSateConnect.CONNECTED)
        }
    }

    override suspend fun disconnectTv() {
        super.disconnectTv()

        sendShellCommand("exit\n")

        close()
    }
}
