/*
 * Launches the app through its launcher path, optionally advances the main looper, then reports
 * which navigation destination and fragment are on screen and renders the activity's decor view
 * into a PNG. The ad latency is fixed before launch so it is in place for the first ad request.
 * The looper loop runs before the capture so the image shows the settled screen. Every setting
 * comes from a system property, so a run is configured entirely from the command line.
 */
package com.ralretia.vn.b1_project

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Not a test: the README's start command. Starts the app from its launcher intent (the real
 * RalretiaApplication and MainActivity), lets it run for -Dstart.seconds (default 0), prints the
 * screen that shows and saves a PNG of it to -Dstart.png (default target/start.png). The ad
 * stand-in answers after -Dgms.ads.latency ms (default 1000 here).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Ads answer after a network-like second, so the splash shows while it waits for its ad.
        if (System.getProperty("gms.ads.latency") == null) System.setProperty("gms.ads.latency", "1000")
        val activity = launchApp()
        // start.seconds=3 gives 3 × 20 = 60 steps of 50 ms, three seconds of looper time. The
        // default 0 runs no step and captures the screen right after launch.
        val seconds = System.getProperty("start.seconds", "0").toLong()
        // The looper's clock moves in 50 ms steps while real time passes too, so that work the app
        // hands to other threads (the images Glide loads, such as the language rows' flags) is
        // back on the main thread before the PNG is drawn.
        repeat((seconds * 20).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }

        // Either lookup can be null, in which case the printout shows null rather than failing.
        val destination = activity.destination()
        val screen = activity.screenFragment()
        println("Application: ${app.javaClass.name}, activity: ${activity.javaClass.name}")
        println("Screen shown: ${destination?.let { app.resources.getResourceEntryName(it) }}" +
            " (${screen?.javaClass?.name})")

        val root = activity.window.decorView
        // The bitmap matches the decor view's laid-out size; Bitmap.createBitmap rejects a width
        // or height of zero, so the window must have been measured by now.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png", "target/start.png"))
        // Going through absoluteFile gives a parent even for a bare file name, so the output
        // folder is created whatever path is passed.
        file.absoluteFile.parentFile.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream after
        // writing.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }
}
