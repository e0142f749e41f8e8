// Stand-in for the Google Mobile Ads SDK native ad (see ../StandIn.java): a headline, a body and a
// call to action; no icon, media, price, store, rating or advertiser.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final String adUnitId;
    private final AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
        public abstract Uri getUri();
    }

    public String getHeadline() { return "Ad"; }
    /**
     * The body is the ad unit id here, where the SDK gives the advertiser's text.
     */
    public String getBody() { return adUnitId; }
    public String getCallToAction() { return "Open"; }
    public Image getIcon() { return null; }
    public MediaContent getMediaContent() { return null; }
    public String getPrice() { return null; }
    public String getStore() { return null; }
    public Double getStarRating() { return null; }
    public String getAdvertiser() { return null; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
    public boolean isDestroyed() { return destroyed; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    /** Called by NativeAdView.setNativeAd: the ad is on screen. */
    void recordImpression() {
        if (destroyed) return;
        if (adListener != null) adListener.onAdImpression();
    }

    public void destroy() { destroyed = true; }
}
