/*
 * Connects the manager with TLS first, falling back once to a plain connection.
 */
package m2.b1.remote.manager.samsung

import java.io.IOException
import java.security.NoSuchAlgorithmException

fun connectTv(manager: SamsungTVRemoteManager) {
    try {
        manager.connect(tryTls = true)
    } catch (t: Exception) {
        // Only these failures retry; any other exception is silently dropped.
        if (t is IOException || t is NoSuchAlgorithmException) {
            try {
                manager.connect(tryTls = false)
            } catch (ignored: Exception) {
            }
        }
    }
}
