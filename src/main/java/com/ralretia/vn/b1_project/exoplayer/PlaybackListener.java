/*
 * Extends ExoPlayer's Player.Listener with four callbacks: playback start, position change,
 * progress (duration and position) and play-state change. DefaultImpls gives each callback an
 * empty static body, which an implementer can delegate to for callbacks it does not need.
 */
package com.ralretia.vn.b1_project.exoplayer;

import com.google.android.exoplayer2.Player;

import org.jetbrains.annotations.NotNull;

public interface PlaybackListener extends Player.Listener {
    void onPlaybackStarted() ;


    void onPositionChanged(long position);

    void onProgressChanged(long duration, long position);

    void onPlayingChanged(boolean isPlaying);

    // Empty default bodies of the interface methods.
    final class DefaultImpls {
        public static void onProgressChanged(@NotNull PlaybackListener listener, long duration, long position) {}

        public static void onPlayingChanged(@NotNull PlaybackListener listener, boolean isPlaying) {}

        public static void onPlaybackStarted(@NotNull PlaybackListener listener) {}

        public static void onPositionChanged(@NotNull PlaybackListener listener, long position) {}
    }
}
