// Stand-in for the Google Mobile Ads SDK class of the same name (see StandIn.java).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {}
    public void onAdFailedToLoad(LoadAdError error) {}
}
