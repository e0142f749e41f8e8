// Stand-in for the Google Mobile Ads SDK native-ad loader (see StandIn.java): a filled load hands
// over a plain native ad named after its unit, then reports loaded and impression.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
    private final AdListener adListener;

    private AdLoader(Builder b) {
        adUnitId = b.adUnitId;
        onNativeAdLoaded = b.onNativeAdLoaded;
        adListener = b.adListener;
    }

    public void loadAd(AdRequest request) {
        // The request is ignored, and fill comes from StandIn rather than from a network load as
        // in the SDK.
        final boolean fill = StandIn.fills();
        StandIn.post(() -> {
            if (!fill) {
                if (adListener != null) adListener.onAdFailedToLoad(StandIn.noFill());
                return;
            }
            NativeAd ad = new NativeAd(adUnitId, adListener);
            if (onNativeAdLoaded != null) onNativeAdLoaded.onNativeAdLoaded(ad);
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { onNativeAdLoaded = listener; return this; }
        public Builder withAdListener(AdListener listener) { adListener = listener; return this; }
        /**
         * Options are dropped here; the SDK applies them to the native ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public AdLoader build() { return new AdLoader(this); }
    }
}
