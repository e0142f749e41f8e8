// Stand-in for the Google Mobile Ads SDK class of the same name (see ../StandIn.java).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    private NativeAdOptions() {}

    public static class Builder {
        /**
         * The options are ignored here, unlike the SDK.
         */
        public Builder setVideoOptions(VideoOptions options) { return this; }
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
