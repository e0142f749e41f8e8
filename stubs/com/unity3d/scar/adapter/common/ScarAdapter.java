package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;

import g6.ScarRequest;

/**
 * Stand-in for the Unity Ads SCAR adapter's adapter interface (Unity Ads is not served): load an interstitial (d), a banner (e) or a rewarded ad (f).
 */
public interface ScarAdapter {
    void d(Context context, ScarRequest request, InterstitialAdListener listener);

    void e(Context context, RelativeLayout parent, ScarRequest request, int width, int height, BannerSize size);

    void f(Context context, ScarRequest request, RewardedAdListener listener);
}
