package com.unity3d.scar.adapter.v2100.scarads;

import android.content.Context;
import android.widget.RelativeLayout;
import com.unity3d.scar.adapter.common.BannerSize;
import com.unity3d.scar.adapter.common.AdStorage;
import com.unity3d.scar.adapter.common.ScarAd;

import g6.AdLoadListener;
import g6.ScarRequest;

import h6.AdRequestFactory;

/**
 * Stand-in for the Unity Ads SCAR adapter's banner ad (Unity Ads is not served) and the ad network behind it: loading
 * always succeeds at once and tells the load callback, if one is given.
 */
public class ScarBannerAd implements ScarAd {
    public ScarBannerAd(Context context, RelativeLayout parent, AdRequestFactory requestFactory, ScarRequest request, int width, int height, AdStorage<ScarAd> storage, BannerSize size) {
    }

    public void load(AdLoadListener listener) {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
