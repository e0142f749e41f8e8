package m2.b1.remote.model

import android.os.Parcelable
import mb.d_2

// Parcelable members are generated from the annotation
@d_2
data class TvRemoteModel(
    val ip: String,
    val nickname: String,
    val deviceName: String,
    val token: String,
    val typeTv: String
) : Parcelable
