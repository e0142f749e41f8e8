// Part of the Google Mobile Ads stand-in (see StandIn.java): what the interstitial, app-open and
// rewarded stand-ins share. Showing one reports shown and impression, then dismissed, with no
// screen of its own.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    /** An ad shows once; a second show fails as the SDK's does. */
    protected void present(Activity activity, Runnable whileShown) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown || activity == null || activity.isFinishing()) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(
                    new AdError(shown ? 1 : 4, shown ? "The ad has already been shown." : "No activity.", "com.google.android.gms.ads"));
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        // The dismissal is posted after the gms.ads.latency delay with nothing on screen, where
        // the SDK waits for the user to close the ad.
        StandIn.post(() -> {
            if (whileShown != null) whileShown.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    protected static <T> void answer(AdLoadCallback<T> callback, T ad) {
        final boolean fill = StandIn.fills();
        StandIn.post(() -> {
            if (fill) callback.onAdLoaded(ad);
            else callback.onAdFailedToLoad(StandIn.noFill());
        });
    }
}
