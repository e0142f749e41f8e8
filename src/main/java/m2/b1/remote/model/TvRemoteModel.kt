/*
 * Holds one saved TV's address, nickname, device name, token and type; the extra getters return
 * the ip, token and deviceName fields unchanged.
 */
package m2.b1.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Parcelable members are generated from the annotation
@Parcelize
data class TvRemoteModel(
    val ip: String,
    val nickname: String,
    val deviceName: String,
    val token: String,
    val typeTv: String
) : Parcelable {
    val ipAddress get() = ip
    val tokenValue get() = token

    fun getDeviceNameValue() = deviceName
}
