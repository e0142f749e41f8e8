/*
 * Supplies the adb library with Android Base64 encoding, emitted as one unwrapped line.
 */
package remote.manager.firetv

import android.util.Base64
import com.tananaev.adblib.AdbBase64

class Base64Encoder : AdbBase64 {

    override fun encodeToString(bArr: ByteArray): String {
        return Base64.encodeToString(bArr, Base64.NO_WRAP)
    }

}
