package com.unity3d.scar.adapter.v2100.scarads;

import android.content.Context;
import com.unity3d.scar.adapter.common.RewardedAdListener;
import com.unity3d.scar.adapter.common.AdStorage;
import com.unity3d.scar.adapter.common.ScarAd;

import g6.AdLoadListener;
import g6.ScarRequest;

import h6.AdRequestFactory;

/**
 * Stand-in for the Unity Ads SCAR adapter's rewarded ad (Unity Ads is not served) and the ad network behind it: loading
 * always succeeds at once and tells the load callback, if one is given.
 */
public class ScarRewardedAd implements ScarAd {
    public ScarRewardedAd(Context context, AdRequestFactory requestFactory, ScarRequest request, AdStorage<ScarAd> storage, RewardedAdListener listener) {
    }

    public void load(AdLoadListener listener) {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
