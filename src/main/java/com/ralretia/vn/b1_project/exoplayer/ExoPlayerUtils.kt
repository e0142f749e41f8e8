/*
 * Wraps a lazily created ExoPlayer so a screen can play one URI or a list of URIs, follow a host
 * lifecycle and report playback to a PlaybackListener. ensurePlayer builds the player on first
 * need and adds an internal listener that starts or cancels a main-thread coroutine, which polls
 * position every updateInterval milliseconds. When loopEnd is set, that coroutine jumps back to
 * seekPosition to repeat a segment. Lifecycle events create the player, pause and resume it, and
 * on destroy save the position into savedPosition before release, so a later playUri restarts
 * there. The status callback should be set before the player is created, because ensurePlayer
 * registers it as a player listener only at creation.
 */
package com.ralretia.vn.b1_project.exoplayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * playWhenReady keeps the caller's wish to play, while the player's own flag also requires the
 * host to be resumed.
 */
class ExoPlayerUtils(
    private val context: Context,
    private var playWhenReady: Boolean = false,
    private val updateInterval: Long = 100L,
) {
    private var player: ExoPlayer? = null
    private var currentIndex = 0
    private var seekPosition = 0L
    /**
     * Zero turns segment looping off; a positive value is the end bound in milliseconds.
     */
    private var loopEnd = 0L
    private val mainHandler = Handler(Looper.getMainLooper())

    private var statusCallback: PlaybackListener? = null

    private var updateJob: Job? = null


    private var resumed = false
    /**
     * Starts true so the first ON_RESUME starts playback whenever playWhenReady is set.
     */
    private var wasPlaying = true
    private var savedPosition: Long = 0
    /**
     * Remembers the last reported duration so onPositionChanged fires once per distinct value.
     */
    private var lastDuration = 0L
    private val lifecycleObserver = LifecycleEventObserver { owner, event ->
        onLifecycleEvent(owner, event)
    }

    /**
     * Removing first keeps repeated binds from registering the same observer twice on one
     * lifecycle.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.removeObserver(lifecycleObserver)
        lifecycle.addObserver(lifecycleObserver)
    }

    fun bindLifecycleOwner(owner: LifecycleOwner) {
        bindLifecycle(owner.lifecycle)
    }

    /**
     * A null argument leaves that value unchanged; seekTo(2000, 5000) jumps to 2 s and later loops
     * back to 2 s once position passes 5 s.
     */
    fun seekTo(position: Long? = null, end: Long? = null) {
        position?.let {
            seekPosition = it
            player?.seekTo(it)
        }
        end?.let { loopEnd = it }
    }

    fun setStatusCallback(callback: PlaybackListener) {
        this.statusCallback = callback
    }


    /**
     * Called from the player listener on every isPlaying change, so progress polling runs only
     * while the player reports playing.
     */
    private fun setPlayerUpdate(isPlaying: Boolean) {
        statusCallback?.onPlayingChanged(isPlaying)
        if (isPlaying) {
            // Đảm bảo không khởi tạo nhiều vòng lặp cập nhật
            updateJob?.cancel()

            // A fresh scope is made on each start; the job is stopped by cancel here or in
            // release.
            val mainScope = CoroutineScope(Dispatchers.Main)
            updateJob = mainScope.launch {
                delay(updateInterval)
                while (true) {
                    // Checked once per tick, so playback can run up to about one updateInterval
                    // past loopEnd before jumping back.
                    if (loopEnd > 0 && getCurrentPosition() > loopEnd) {
                        seekToPosition(seekPosition) // Quay lại sau khi đạt đến loopEnd
                        statusCallback?.onPlaybackStarted()
                    }
                    statusCallback?.onProgressChanged(getDuration(), getCurrentPosition())
                    delay(updateInterval)
                }
            }
        } else {
            updateJob?.cancel()
        }
    }


    private fun ensurePlayer() {
        if (player == null) {
            val renderersFactory = DefaultRenderersFactory(context)

            val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
            val mediaSourceFactory = DefaultMediaSourceFactory(context, extractorsFactory)
            player= ExoPlayer.Builder(context,renderersFactory,mediaSourceFactory).build()


            player?.playWhenReady = false

            player?.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    setPlayerUpdate(isPlaying)
                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    super.onMediaItemTransition(mediaItem, reason)
                    if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT)
                        statusCallback?.onPlaybackStarted()
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    val duration = player?.duration ?: 0L
                    // Duration is read at STATE_READY and posted to the main handler; runCatching
                    // swallows any exception thrown by the callback.
                    if (playbackState == Player.STATE_READY && lastDuration != duration) {
                        lastDuration = duration
                        mainHandler.post {
                            kotlin.runCatching {
                                statusCallback?.onPositionChanged(duration)
                            }
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                }
            })
            // With no status callback set, the method returns here and no listener is added.
            player?.addListener(statusCallback ?: return)
        }
    }

    private fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            ensurePlayer()
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            resumed = true
            if (wasPlaying && playWhenReady) player?.play()
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Position is read before release, because release nulls the player and
            // getCurrentPosition would then give 0.
            savedPosition = getCurrentPosition()
            release()
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            resumed = false
            // Recorded so ON_RESUME only restarts playback that was running when the host paused.
            wasPlaying = player?.isPlaying == true
            player?.pause()
        }
    }


    fun playUris(uris: List<Uri>, startIndex: Int, autoPlay: Boolean) {
        ensurePlayer()
        playWhenReady = autoPlay

        player?.apply {
            currentIndex = startIndex

            val mediaItems = uris.map { uri -> MediaItem.fromUri(uri) }
            setMediaItems(mediaItems)
            // Inside apply this is the player's seekTo, choosing the item at startIndex from its
            // start.
            seekTo(startIndex, 0)

            // If not yet resumed, playback waits for ON_RESUME, which plays when wasPlaying and
            // playWhenReady are both true.
            this.playWhenReady = autoPlay && resumed

            // REPEAT_MODE_ONE repeats the current item, and each repeat transition fires
            // onPlaybackStarted.
            repeatMode= Player.REPEAT_MODE_ONE
            prepare()
        }
    }

    fun attachPlayerView(playerView: StyledPlayerView) {
        ensurePlayer()
        playerView.player = player
    }

    fun playUri(uri: Uri, autoPlay: Boolean, isLooping: Boolean) {
        ensurePlayer()
        playWhenReady = autoPlay

        player?.apply {
            setMediaItem(MediaItem.fromUri(uri))

            this.playWhenReady = autoPlay && resumed
            repeatMode = if (isLooping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            prepare()

            // Resumes from savedPosition, set on destroy or by seekToPosition; it is 0 until one
            // of those runs.
            seekTo(savedPosition)

        }

    }


    fun unmute() {
        player?.volume = 1f
    }

    fun removeStatusCallback() {
        statusCallback?.let { player?.removeListener(it) }
        statusCallback = null
    }

    fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0
    }

    fun getDuration(): Long {
        // Gives 1 rather than 0 when there is no player.
        return player?.duration ?: 1
    }


    fun getCurrentIndex(): Int {
        return currentIndex
    }

    fun getExoPlayer(): ExoPlayer? {
        ensurePlayer()
        return player
    }

    fun isEnded(): Boolean {
        return player?.playbackState == Player.STATE_ENDED
    }


    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    fun mute() {
        player?.volume = 0f
    }

    fun playNextItem() {
        // Advances the tracked index and restarts playback at the start of that item.
        currentIndex++

        player?.seekTo(currentIndex, 0)
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun play() {
        player?.play()
    }


    /**
     * After this the player is null, so control calls do nothing until ensurePlayer builds a new
     * one.
     */
    fun release() {
        player?.release()
        updateJob?.cancel()
        statusCallback?.let { player?.removeListener(it) }
        player = null
    }

    /**
     * Also stores the position for a later playUri; unlike seekTo, it leaves seekPosition, the
     * loop start, unchanged.
     */
    fun seekToPosition(position: Long) {
        player?.seekTo(position)
        savedPosition = position
    }

    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

}
