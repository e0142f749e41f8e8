/*
 * Wraps loading and showing of app-open ads for a given unit id without keeping any ad itself: the
 * caller holds the loaded AppOpenAd and passes it back to showAd. loadAd reports each stage to an
 * AdEventListener and hands the ad, or null on failure, to its callback. load does the same with
 * an empty listener and separate success and failure callbacks. In test mode the request goes to
 * the test unit, but events carry the id the caller passed.
 */
package com.admob.ads.open

import com.admob.AdEventListener
import com.admob.AdType
import com.admob.adValueBundle
import com.admob.ads.AdsSDK
import com.admob.currentActivity
import com.admob.emitAdEvent
import com.admob.fullScreenCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App-open ads by ad unit id: loading one and showing it over the current activity.
 */
object AdmobOpen {
    private const val TEST_AD_UNIT = "ca-app-pub-3940256099942544/9257395921"

    private fun unitToLoad(adUnitId: String) = if (AdsSDK.isTestMode()) TEST_AD_UNIT else adUnitId

    /** Loads an ad; [onLoaded] gets it, or null when the load failed (after [callback] heard why). */
    fun loadAd(adUnitId: String, callback: AdEventListener, onLoaded: (AppOpenAd?) -> Unit) {
        emitAdEvent(callback) { onAdLoadStarted(adUnitId, AdType.OpenApp) }
        AppOpenAd.load(AdsSDK.context, unitToLoad(adUnitId), AdsSDK.getAdRequest(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // Attached at load time, so revenue events go to this load's listener even when
                // showAd later gets a different one.
                ad.setOnPaidEventListener { value ->
                    val bundle = adValueBundle(value, adUnitId, "AppOpen", ad.responseInfo)
                    emitAdEvent(callback) { onAdExtras(bundle) }
                }
                emitAdEvent(callback) { onAdLoaded(adUnitId, AdType.OpenApp) }
                // Listener events fire before onLoaded, so they see onAdLoaded before the caller
                // stores the ad.
                onLoaded(ad)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                emitAdEvent(callback) { onAdLoadFailed(adUnitId, AdType.OpenApp, error) }
                onLoaded(null)
            }
        })
    }

    fun load(adUnitId: String, onLoadFail: () -> Unit, onLoaded: (AppOpenAd) -> Unit) {
        loadAd(adUnitId, object : AdEventListener {}) { ad -> if (ad != null) onLoaded(ad) else onLoadFail() }
    }

    /** Shows [ad] over the current activity and runs [onClosed] after it; without an activity, [callback] hears a show failure. */
    fun showAd(ad: AppOpenAd, callback: AdEventListener, onClosed: () -> Unit = {}) {
        // Taken from the ad itself, so in test mode this is the test unit, unlike the ids reported
        // while loading.
        val unit = ad.adUnitId
        // Set before the activity check; without an activity, onClosed is called directly instead.
        ad.fullScreenContentCallback = fullScreenCallback(unit, AdType.OpenApp, callback) { onClosed() }
        val activity = AdsSDK.currentActivity()
        if (activity == null) {
            emitAdEvent(callback) { onAdFailedWithError("No activity", unit, AdType.OpenApp) }
            onClosed()
            return
        }
        ad.show(activity)
    }
}
