/*
 * Runs the media-reading repository against an in-memory ContentProvider registered under the
 * MediaStore authority, so the repository's real queries hit rows the test inserts. MediaProvider
 * keeps rows per table path and numbers them from one across all tables. It answers queries newest
 * first by DATE_ADDED and reports a row's MIME type from its id. The test inserts images, a video
 * and an audio file, builds the repository from its providers, and checks the states each media
 * type's flow emits.
 */
package com.ralretia.vn.data

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.ralretia.vn.data.entities.DataState
import com.ralretia.vn.data.models.read_file.MediaModel
import com.ralretia.vn.data.models.read_file.MediaType
import com.ralretia.vn.data.repositories.read_file.ReadFileLocalRepositoryFactory
import com.ralretia.vn.resource_di.di.ReadFileLocalDataSourceProvider
import com.ralretia.vn.resource_di.di.ReadFileRepositoryProvider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadFileRepositoryTest {

    /** The device's media store: rows per table, ids shared by all tables as in the Files table. */
    class MediaProvider : ContentProvider() {
        /**
         * Each entry pairs the table path with its values; a row's id is its position plus one,
         * whatever table it went to.
         */
        private val rows = mutableListOf<Pair<String, ContentValues>>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The id is taken before the add: the first row gets 1, and the fourth (clip.mp4) gets
            // 4.
            val row = ContentValues(values).apply { put(MediaStore.MediaColumns._ID, rows.size + 1L) }
            rows.add(uri.path!! to row)
            // After the add, rows.size equals the id just stored, so the returned URI points at
            // that row.
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            // Rows match on path alone and are sorted by DATE_ADDED, largest first. The cursor's
            // columns follow the projection, which must not be null.
            rows.filter { it.first == uri.path }.map { it.second }
                .sortedByDescending { it.getAsLong(MediaStore.MediaColumns.DATE_ADDED) }
                .forEach { row -> cursor.addRow(projection!!.map { row.get(it) }) }
            return cursor
        }

        override fun getType(uri: Uri): String? =
            rows.map { it.second }.find { it.getAsLong(MediaStore.MediaColumns._ID) == ContentUris.parseId(uri) }
                ?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

        /**
         * Both report zero rows changed.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    private fun insert(table: Uri, name: String, mime: String, size: Long, added: Long, duration: Long? = null) {
        RuntimeEnvironment.getApplication().contentResolver.insert(table, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            // This value comes back as the model's path.
            put(MediaStore.MediaColumns.DATA, "/sdcard/$name")
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.SIZE, size)
            put(MediaStore.MediaColumns.DATE_ADDED, added)
            // Only the video and the audio get a duration.
            duration?.let { put(MediaStore.MediaColumns.DURATION, it) }
        })
    }

    @Test
    fun mediaStoreRowsComeBackAsModelsOfTheirType() = runBlocking {
        // Registering under MediaStore.AUTHORITY routes the media URIs the resolver sees to
        // MediaProvider.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.png", "image/png", 50, 100)
        // Size 0 yet the newest photo, so its absence from the result shows the size filter at
        // work, not the sort.
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "empty.png", "image/png", 0, 300)
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.png", "image/png", 60, 200)
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", "video/mp4", 900, 400, 5000)
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", "audio/mpeg", 700, 500, 3000)
        val app = RuntimeEnvironment.getApplication()
        // The repository is built by hand from the providers, without a Hilt graph.
        val repository = ReadFileRepositoryProvider.provideReadFileRepository(
            ReadFileLocalRepositoryFactory.newInstance(ReadFileLocalDataSourceProvider.provideReadFileLocalDataSource(app))
        )
        // Model URIs are built on the Files table, not on the table the row was queried from.
        val files = MediaStore.Files.getContentUri("external")

        val photos = repository.getLocalData(MediaType.Photo).toList()
        val video = repository.getLocalData(MediaType.Video).toList().last()
        val audio = repository.getLocalData(MediaType.Audio).toList().last()

        // The photo flow first emits an empty Loading.
        assertEquals(DataState.Loading<List<MediaModel>>(), photos[0])
        // newest first; the row of size 0 is left out
        assertEquals(listOf("b.png", "a.png"), (photos[1] as DataState.Success).data.map { it.name })
        // clip.mp4 was the fourth insert, so it gets id 4 and the URI files/4. DATE_ADDED 400
        // becomes 400_000, the seconds-to-milliseconds step. Size 900 and duration 5000 carry over
        // unchanged.
        assertEquals(
            DataState.Success(listOf(MediaModel(4, "clip.mp4", "$files/4", "/sdcard/clip.mp4", 400_000, 900, MediaType.Video, 5000))),
            video
        )
        assertEquals(listOf(MediaType.Audio to 3000L), (audio as DataState.Success).data.map { it.typeFile to it.duration })
    }
}
