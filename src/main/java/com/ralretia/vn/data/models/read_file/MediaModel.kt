/*
 * One media file's details, Parcelable so it can be passed between Android components.
 */
package com.ralretia.vn.data.models.read_file

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaModel(
    var id: Long = 0,
    val name: String,
    val uri: String,
    var path: String,
    var timeCreated:Long,
    val size: Long,
    var typeFile: MediaType,
    val duration:Long
): Parcelable
