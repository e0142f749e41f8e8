// Stand-in for the Google Mobile Ads SDK class of the same name (see StandIn.java).
package com.google.android.gms.ads;

public class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(boolean startMuted) { this.startMuted = startMuted; }

    public boolean getStartMuted() { return startMuted; }

    public static class Builder {
        private boolean startMuted = true;
        public Builder setStartMuted(boolean muted) { startMuted = muted; return this; }
        public VideoOptions build() { return new VideoOptions(startMuted); }
    }
}
