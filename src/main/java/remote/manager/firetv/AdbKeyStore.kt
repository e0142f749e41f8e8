/*
 * Keeps the ADB RSA key pair as two files, adbkey and adbkey.pub, in the given directory. Loading
 * and creating both use the same Base64Encoder.
 */
package remote.manager.firetv

import com.tananaev.adblib.AdbCrypto
import java.io.Closeable
import java.io.File

/**
 * The RSA key pair this app shows to a TV over ADB, kept in the app's files so the TV remembers it.
 */
object AdbKeyStore {
    private fun privateKey(dir: File) = File(dir, "adbkey")
    private fun publicKey(dir: File) = File(dir, "adbkey.pub")

    /** The stored pair, or null when none is stored or it can't be read. */
    fun loadCrypto(dir: File): AdbCrypto? = runCatching {
        // Both files are required; a private or public key on its own counts as no pair.
        if (!privateKey(dir).exists() || !publicKey(dir).exists()) return null
        AdbCrypto.loadAdbKeyPair(Base64Encoder(), privateKey(dir), publicKey(dir))
    }.getOrNull()

    fun createCrypto(dir: File): AdbCrypto =
        AdbCrypto.generateAdbKeyPair(Base64Encoder()).also { it.saveAdbKeyPair(privateKey(dir), publicKey(dir)) }

    fun closeQuietly(closeable: Closeable?) {
        runCatching { closeable?.close() }
    }
}
