// Stand-in for the Google Mobile Ads SDK class of the same name (see ../StandIn.java).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // The context and request go unused here, where the SDK loads with them.
        answer(callback, new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) { present(activity, null); }
}
