package m2.b1.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Parcelable members are generated from the annotation
@Parcelize
data class SaveRemoteModel(
    val data: List<TvRemoteModel>
): Parcelable
