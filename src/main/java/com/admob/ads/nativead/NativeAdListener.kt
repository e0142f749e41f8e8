/*
 * Forwards each AdListener event for one native load to the global AdsSDK event listener first,
 * then to the listener that NativeAdManager holds for the same space. A successful load or a
 * failure also removes the space's entry from loadCallbacks, which is how NativeAdManager tracks
 * whether a load is in flight. A failure also clears the cached ad for that space.
 */
package com.admob.ads.nativead

import com.admob.AdType
import com.admob.AdsChild
import com.admob.ads.AdsSDK
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * adsChild supplies the unit id reported with every event. space is the key used to look up
 * NativeAdManager's listener and callback maps.
 */
internal class NativeAdListener(
    private val adsChild: AdsChild,
    private val space: String
) : AdListener() {
    override fun onAdClicked() {
        AdsSDK.eventListener.onAdClicked(adsChild.adsId, AdType.Native)
        NativeAdManager.getListener(space)?.onAdClicked(adsChild.adsId, AdType.Native)
    }

    override fun onAdClosed() {
        AdsSDK.eventListener.onAdClosed(adsChild.adsId, AdType.Native)
        NativeAdManager.getListener(space)?.onAdClosed(adsChild.adsId, AdType.Native)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdsSDK.eventListener.onAdLoadFailed(adsChild.adsId, AdType.Native, adError)
        NativeAdManager.getListener(space)
            ?.onAdLoadFailed(adsChild.adsId, AdType.Native, adError)
        // Removing the callback ends the in-flight state, so a later showAd starts a new load
        // instead of only swapping callbacks.
        NativeAdManager.loadCallbacks.remove(space)

        // Setting the cache to null makes the next showAd for this space take the fresh-load path.
        NativeAdManager.nativeAds[space] = null
        runCatching { Throwable(adError.message) }
    }

    override fun onAdImpression() {
        AdsSDK.eventListener.onAdImpression(adsChild.adsId, AdType.Native)
        NativeAdManager.getListener(space)?.onAdImpression(adsChild.adsId, AdType.Native)
    }

    override fun onAdLoaded() {
        AdsSDK.eventListener.onAdLoaded(adsChild.adsId, AdType.Native)
        NativeAdManager.getListener(space)?.onAdLoaded(adsChild.adsId, AdType.Native)
        // Rendering happens through the pending load callback when the native ad arrives.
        NativeAdManager.loadCallbacks.remove(space)
    }

    override fun onAdOpened() {
        // The SDK's opened event is reported to both listeners as onAdShown.
        AdsSDK.eventListener.onAdShown(adsChild.adsId, AdType.Native)
        NativeAdManager.getListener(space)?.onAdShown(adsChild.adsId, AdType.Native)
    }
}
