// Stand-in for the Google Mobile Ads SDK banner view (see StandIn.java): a filled load shows a
// plain labelled box, a failed one leaves the view empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public AdView(Context context) { super(context); }

    public void setAdUnitId(String id) { adUnitId = id; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdSize(AdSize size) { adSize = size; }
    public AdSize getAdSize() { return adSize; }
    public void setAdListener(AdListener listener) { adListener = listener; }
    public AdListener getAdListener() { return adListener; }
    /**
     * The listener is only stored and never called; the SDK calls it when an ad earns revenue.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }

    public void loadAd(AdRequest request) {
        final boolean fill = StandIn.fills();
        StandIn.post(() -> {
            if (destroyed) return;
            if (!fill) {
                if (adListener != null) adListener.onAdFailedToLoad(StandIn.noFill());
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(Color.LTGRAY);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }

    /**
     * Both do nothing here; the SDK pauses and resumes the ad's refresh and rendering.
     */
    public void pause() {}
    public void resume() {}

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
