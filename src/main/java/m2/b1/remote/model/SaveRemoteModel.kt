package m2.b1.remote.model

import android.os.Parcelable
import mb.d_2

// Parcelable members are generated from the annotation
@d_2
data class SaveRemoteModel(
    val data: List<TvRemoteModel>
): Parcelable
