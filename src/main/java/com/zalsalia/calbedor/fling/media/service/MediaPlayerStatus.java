/*
 * Holds one snapshot of a player's state and condition, plus optional volume and mute values whose
 * flags record whether they were ever set.
 */
package com.zalsalia.calbedor.fling.media.service;

public class MediaPlayerStatus {

    public enum MediaCondition {
        Good,
        WarningContent,
        WarningBandwidth,
        ErrorContent,
        ErrorChannel,
        ErrorUnknown
    }

    public enum MediaState {
        NoSource,
        PreparingMedia,
        ReadyToPlay,
        Playing,
        Paused,
        Seeking,
        Finished,
        Error
    }

    public boolean isVolumeSet() {
		return volumeSet;
	}

	public MediaCondition condition;

    public MediaState state;
	public double volume;
	public boolean muted;

    public MediaCondition getCondition() {
		return condition;
	}

	public MediaState getState() {
		return state;
	}

	public double getVolume() {
		return volume;
	}

	public boolean isMuted() {
		return muted;
	}
    

	/**
	 * Setting through this method also raises mutedSet; assigning the public field directly leaves
	 * the flag false.
	 */
	public void setMuted(boolean muted) {
		this.muted = muted;
		mutedSet = true;
	}

	/**
	 * Both flags start false, so a status built by the constructor alone reports neither volume
	 * nor mute as set.
	 */
	public boolean volumeSet = false;
    public boolean mutedSet =false;

	public boolean isMutedSet() {
    	return mutedSet;
	}

	public void setVolume(double volume) {
		this.volume = volume;
		volumeSet=true;
	}
	public MediaPlayerStatus(MediaState state, MediaCondition condition) {
        this.state = state;
        this.condition = condition;
    }
}
