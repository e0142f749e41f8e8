/*
 * Defines callbacks for ad lifecycle events, reported per ad unit and AdType. Every method has an
 * empty default body, so an implementer overrides only the events it cares about and ignores the
 * rest.
 */
package com.admob

import android.os.Bundle
import com.google.android.gms.ads.LoadAdError

interface AdEventListener {
    fun onAdLoadStarted(adUnit: String, adType: AdType) {}
    fun onAdCompleted() {}
    fun onAdLoaded(adUnit: String, adType: AdType) {}
    fun onAdShown(adUnit: String, adType: AdType) {}
    fun onAdOpened(adUnit: String, adType: AdType) {}
    fun onAdDismissed(adUnit: String, adType: AdType) {}
    /**
     * The error arrives as a plain string placed first, unlike onAdLoadFailed, which keeps the
     * SDK's LoadAdError last.
     */
    fun onAdFailedWithError(error: String, adUnit: String, adType: AdType) {}
    fun onAdClicked(adUnit: String, adType: AdType) {}
    fun onAdImpression(adUnit: String, adType: AdType) {}
    fun onAdClosed(adUnit: String, adType: AdType) {}
    fun onAdDestroyed() {}

    // Ad event rewarded
    fun onAdRewarded(adUnit: String, adType: AdType) {}
    fun onAdExtras(bundle: Bundle) {}

    // Common ad states
    fun onAdTimeout(adUnit: String, adType: AdType) {}
    fun onAdSkipped(adUnit: String, adType: AdType) {}

    fun onAdLoadFailed(adUnit: String, adType: AdType, error: LoadAdError) {}
}
