/*
 * Drives ExoPlayerUtils with a bare ComponentActivity whose lifecycle the test steps by hand. The
 * player is loaded with two asset URIs, starting at index 1, and set to repeat one item. After
 * that, playWhenReady follows the lifecycle: off while the activity is only created, on at resume,
 * off at pause. Stop and destroy then release the player.
 */
package com.ralretia.vn.b1_project.exoplayer

import android.net.Uri
import androidx.activity.ComponentActivity
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExoPlayerUtilsTest {
    @Test
    fun playbackFollowsTheBoundLifecycle() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        val utils = ExoPlayerUtils(activity)
        // The lifecycle is bound before playUris. Even with autoPlay true, the player waits for
        // resume, as the checks below show.
        utils.bindLifecycleOwner(activity)
        // Start index 1 makes b.mp4 the current item.
        utils.playUris(listOf(Uri.parse("asset:///a.mp4"), Uri.parse("asset:///b.mp4")), 1, autoPlay = true)
        val player = utils.getExoPlayer()!!
        assertEquals(2, player.mediaItemCount)
        assertEquals(1, player.currentMediaItemIndex)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        assertFalse(player.playWhenReady)

        controller.start().resume()
        assertTrue(player.playWhenReady)
        controller.pause()
        assertFalse(player.playWhenReady)
        controller.stop().destroy()
        // Released: with no player left, the duration falls back to 1.
        assertEquals(1L, utils.getDuration())
    }
}
