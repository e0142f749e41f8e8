/*
 * Launches the app, writes a one-byte file under its files folder, and shares it through
 * ShareFile.shareImage. The test unwraps the started chooser to its inner send intent. That
 * intent's stream URI must be the content URI of the app's provider for that path. Reading the URI
 * back through the content resolver must return the same byte.
 */
package com.ralretia.vn.common.utils

import android.content.Intent
import android.net.Uri
import com.ralretia.vn.b1_project.BuildConfig
import com.ralretia.vn.b1_project.launchApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareFileTest {

    @Test
    fun sharingAnImageFromTheAppsStorageOffersItsContentUri() {
        val activity = launchApp()
        val image = File(activity.filesDir, "shots/screen.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }

        // The application id is the authority base; the assertion below shows the URI authority as
        // that id plus .provider.
        ShareFile.shareImage(activity, BuildConfig.APPLICATION_ID, image.path)

        // nextStartedActivity returns the chooser the share started.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://${BuildConfig.APPLICATION_ID}.provider/files/shots/screen.png", uri.toString())
        // Reading through the resolver proves the provider maps the URI back to the file, not just
        // that the string matches.
        assertEquals(listOf<Byte>(1), activity.contentResolver.openInputStream(uri)!!.use { it.readBytes().toList() })
    }
}
