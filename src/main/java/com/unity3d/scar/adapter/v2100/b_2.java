package com.unity3d.scar.adapter.v2100;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.AdStorage;
import com.unity3d.scar.adapter.common.BannerSize;
import com.unity3d.scar.adapter.common.InterstitialAdListener;
import com.unity3d.scar.adapter.common.MainThread;
import com.unity3d.scar.adapter.common.RewardedAdListener;
import com.unity3d.scar.adapter.common.ScarAd;
import com.unity3d.scar.adapter.common.ScarAdapter;
import com.unity3d.scar.adapter.common.ScarAdapterBase;
import com.unity3d.scar.adapter.v2100.scarads.ScarBannerAd;
import com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAd;
import com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAd;
import com.unity3d.scar.adapter.v2100.signals.SignalsCollector;

import f6.AdUnitParams;

import g6.AdLoadListener;
import g6.ScarRequest;

import h6.AdRequestFactory;

public class b_2 extends ScarAdapterBase implements ScarAdapter {
    private AdRequestFactory e;

    /**
     * @param scarAdMobAdapterStorage the storage for loaded ads
     * @param adUnitId                the ad unit id
     */
    public b_2(AdStorage<ScarAd> scarAdMobAdapterStorage, String adUnitId) {
        super(scarAdMobAdapterStorage);

        // The ad unit id is wrapped once here, and this.e is shared by every ad this instance
        // creates.
        AdUnitParams params = new AdUnitParams(adUnitId);
        this.e = new AdRequestFactory(params);
        // this.e must be assigned first because it is passed to the signals object.
        this.a = new SignalsCollector(e);
    }

    @Override
    public void d(final Context context,
                  final ScarRequest request,
                  InterstitialAdListener listener) {
        // The ad is built on the calling thread, and only its load() call is posted through MainThread.post.
        final ScarInterstitialAd ad =
                new ScarInterstitialAd(context, this.e, request,
                        this.d, listener);

        MainThread.post(new Runnable() {
            @Override
            public void run() {
                // The ad goes into this.b under request.getKey() only once onAdLoaded fires, so an ad
                // that never loads is never stored.
                ad.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // keep the loaded ad under the request's key
                        b_2.this.b.put(request.getKey(), ad);
                    }
                });
            }
        });
    }

    @Override
    public void e(Context context,
                  RelativeLayout parent,
                  ScarRequest request,
                  int width,
                  int height,
                  BannerSize size) {
        final ScarBannerAd ad = new ScarBannerAd(context, parent,
                this.e, request, width, height, this.d,
                size);

        MainThread.post(new Runnable() {
            @Override
            public void run() {
                // No load callback is passed, so this kind of ad is never put into this.b.
                ad.load(null);
            }
        });
    }

    @Override
    public void f(final Context context,
                  final ScarRequest request,
                  RewardedAdListener listener) {
        final ScarRewardedAd ad =
                new ScarRewardedAd(context, this.e, request,
                        this.d, listener);

        MainThread.post(new Runnable() {
            @Override
            public void run() {
                // Same as d(): the ad is stored under request.getKey() only once onAdLoaded fires.
                ad.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        b_2.this.b.put(request.getKey(), ad);
                    }
                });
            }
        });
    }
}
