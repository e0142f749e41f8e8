/*
 * Reads the device's photo, video or audio entries from MediaStore and returns them as MediaModel
 * items through a callback. The projections are chosen once by SDK level. queryMedia runs the
 * matching query sorted newest first, then converts each row. For each row it asks
 * getMimeTypeSubtype for the type of the row's files-table URI and, for video or audio, reads the
 * duration column. The callback runs on the calling thread before queryMedia returns, and
 * ReadFileLocalRepositoryImpl relies on that.
 */
package com.ralretia.vn.data.repositories.read_file

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.database.MergeCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.ralretia.vn.data.models.read_file.MediaModel
import com.ralretia.vn.data.models.read_file.MediaType
import java.io.File

class ReadFileLocalDataSource(application: Context) {
    val context = application
    /**
     * Android Q and later add RELATIVE_PATH, while older levels request TITLE instead. Both lists
     * carry every column queryMedia reads for photos: _ID, DATE_ADDED, DISPLAY_NAME, DATA and
     * SIZE.
     */
    val imageProjection =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.RELATIVE_PATH,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE
        ) else arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME
        )

    /**
     * Same layout as the image list plus DURATION, which queryMedia reads when a row's MIME type
     * says video.
     */
    val videoProjection =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.RELATIVE_PATH,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION
        ) else arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DISPLAY_NAME
        )

    /**
     * Audio rows have no bucket columns, and DURATION is included because audio rows read it.
     */
    val audioProjection =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.RELATIVE_PATH,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DURATION
        ) else arrayOf(
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DISPLAY_NAME
        )

    /**
     * The Images constant names the shared date_added column, so this order works for the image,
     * video and audio tables alike, with the newest entries first.
     */
    val sortOrder =
        "${MediaStore.Images.Media.DATE_ADDED} DESC"
    /**
     * Row ids from any of the three tables are appended to this files-collection URI, so each
     * MediaModel.uri points into the combined external files table.
     */
    var contentUri: Uri =
        MediaStore.Files.getContentUri("external")

    /**
     * Returns 0 when the file is missing or the retriever yields no parsable value. Otherwise it
     * parses the duration string, which MediaMetadataRetriever reports in milliseconds.
     */
    private fun readDuration(file: File, context: Context): Long {
        if (!file.exists()) {
            return 0
        }
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(context, Uri.fromFile(file))
        val mmrRet =
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

        // Released before parsing, since only the extracted string is needed afterwards.
        mmr.release()
        return mmrRet?.toLongOrNull() ?: 0
    }

    @SuppressLint("Recycle")
    fun queryMedia(type: MediaType, onComplete: (List<MediaModel>) -> Unit) {
        val mediaList = mutableListOf<MediaModel>()
        // Any MediaType other than Photo, Audio or Video falls back to the image query.
        val mediaCursor: Cursor? = when (type) {
            MediaType.Photo -> {
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageProjection,
                    null,
                    null,
                    sortOrder
                )
            }
            MediaType.Audio -> {
                context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    audioProjection,
                    null,
                    null,
                    sortOrder
                )
            }
            MediaType.Video -> {
                context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    videoProjection,
                    null,
                    null,
                    sortOrder
                )
            }
            else -> {
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageProjection,
                    null,
                    null,
                    sortOrder
                )
            }
        }
        // The single cursor is wrapped in a MergeCursor, and count, moveToNext and close all go
        // through the wrapper.
        val cursor = MergeCursor(arrayOf(mediaCursor))
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                try {
                    // Column names come from the Images constants. _ID, DATE_ADDED, DISPLAY_NAME,
                    // DATA and SIZE have the same names in every media table, so these lookups
                    // also work on video and audio cursors.
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    val uri =
                        ContentUris.withAppendedId(contentUri, id)
                    // stored in seconds, kept in milliseconds
                    val dateAdded =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)) * 1000
                    val name =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    val size =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                    // The type comes from the MIME top-level type the resolver reports for the
                    // files URI, not from which query produced the row. For example, video/mp4
                    // yields Video, while a null or other type yields Photo.
                    val typeMedia = when {
                        getMimeTypeSubtype(uri, context) == "video" -> MediaType.Video
                        getMimeTypeSubtype(uri, context) == "audio" -> MediaType.Audio
                        else -> MediaType.Photo
                    }
                    // getColumnIndexOrThrow throws when the cursor has no DURATION column, as
                    // image cursors do, and the catch then drops only that row.
                    val duration = when (typeMedia) {
                        MediaType.Video -> {
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                        }
                        MediaType.Audio -> {
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                        }
                        else -> 0L
                    }
                    // Rows reporting a size of 0 or less are skipped.
                    if (size > 0)
                        mediaList.add(
                            MediaModel(
                                id = id,
                                name = name,
                                uri = uri.toString(),
                                path = path,
                                timeCreated = dateAdded,
                                size = size,
                                typeFile = typeMedia,
                                duration = duration
                            )
                        )
                } catch (e: Exception) {
                    // A failure while reading one row is printed, and the loop moves on to the
                    // next row.
                    e.printStackTrace()
                }
            }
            cursor.close()
            // Both branches invoke the callback synchronously, so the list is complete before
            // queryMedia returns, and an empty result still reaches the callback.
            onComplete.invoke(mediaList)
        } else {
            onComplete.invoke(mediaList)
        }
    }

    /**
     * Returns the part of the MIME type before the slash, so image/jpeg gives image. A type
     * without a slash comes back whole, and the result is null when the resolver reports no type.
     */
    fun getMimeTypeSubtype(uri: Uri, context: Context): String? {
        val mimeType = context.contentResolver.getType(uri)
        return mimeType?.substringBefore("/")
    }
}
