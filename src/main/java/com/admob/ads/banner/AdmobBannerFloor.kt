/*
 * Shows a banner in a container, trying a high, then a medium, then a low ad unit ID, moving down
 * only when a load fails. A shared mutable reference holds the ID being tried, and each retry
 * starts from inside the previous attempt's failure callback, so attempts run one after another.
 * Every event from every attempt, including each failure, reaches the caller's optional listener.
 */
package com.admob.ads.banner

import android.os.Bundle
import android.view.ViewGroup
import com.admob.AdEventListener
import com.admob.AdType
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref

object AdmobBannerFloor {
    /**
     * Wraps AdmobBanner.display with a listener that passes each event to the optional callback;
     * the function argument runs only after a load failure.
     */
    private fun loadBanner(
        currentAdUnitId: String,
        adContainer: ViewGroup,
        forceRefresh: Boolean = false,
        callback: AdEventListener? = null,
        function: () -> Unit
    ) {
        AdmobBanner.display(
            adContainer,
            currentAdUnitId,
            forceRefresh,
            object : AdEventListener {
                override fun onAdLoaded(adUnit: String, adType: AdType) {
                    callback?.onAdLoaded(adUnit, adType)
                }

                override fun onAdShown(adUnit: String, adType: AdType) {
                    callback?.onAdShown(adUnit, adType)
                }

                override fun onAdFailedWithError(error: String, adUnit: String, adType: AdType) {
                    callback?.onAdFailedWithError(error, adUnit, adType)
                }

                override fun onAdClicked(adUnit: String, adType: AdType) {
                    callback?.onAdClicked(adUnit, adType)
                }

                override fun onAdImpression(adUnit: String, adType: AdType) {
                    callback?.onAdImpression(adUnit, adType)
                }

                override fun onAdOpened(adUnit: String, adType: AdType) {
                    callback?.onAdOpened(adUnit, adType)
                }

                override fun onAdClosed(adUnit: String, adType: AdType) {
                    callback?.onAdClosed(adUnit, adType)
                }

                override fun onAdExtras(bundle: Bundle) {
                    callback?.onAdExtras(bundle)
                }

                override fun onAdLoadStarted(adUnit: String, adType: AdType) {
                    callback?.onAdLoadStarted(adUnit, adType)
                }

                override fun onAdDismissed(adUnit: String, adType: AdType) {
                    callback?.onAdDismissed(adUnit, adType)
                }

                // The callback hears this floor's failure before the function starts loading the
                // next floor.
                override fun onAdLoadFailed(adUnit: String, adType: AdType, error: LoadAdError) {
                    callback?.onAdLoadFailed(adUnit, adType, error)
                    function()
                }
            }
        )
    }


    /**
     * Starts the chain at the high ID; the reference built here is passed down to every later
     * attempt.
     */
    fun showAdaptiveBanner(
        adUnitIdHigh: String,
        adUnitIdMedium: String,
        adUnitIdLow: String,
        adContainer: ViewGroup,
        forceRefresh: Boolean = false,
        callback: AdEventListener? = null,
    ) {
        var currentAdUnitId = adUnitIdHigh
        showAdaptiveBannerRef(
            adContainer,
            forceRefresh,
            callback,
            Ref.ObjectRef<String>().apply { element = currentAdUnitId },
            adUnitIdHigh,
            adUnitIdMedium,
            adUnitIdLow,
            currentAdUnitId,
        )
    }

    /**
     * The ref is the only state shared across attempts, and currentAdUnitId is the ID this call
     * loads. Both the container and forceRefresh are reused unchanged on every retry.
     */
    private fun showAdaptiveBannerRef(
        adContainer: ViewGroup,
        forceRefresh: Boolean,
        callback: AdEventListener?,
        ref: Ref.ObjectRef<String>,
        adUnitIdHigh: String,
        adUnitIdMedium: String,
        adUnitIdLow: String,
        currentAdUnitId: String
    ) {
        loadBanner(currentAdUnitId, adContainer, forceRefresh, callback) {
            // On a failed load, step down one floor and try again
            if (ref.element == adUnitIdHigh) {
                ref.element = adUnitIdMedium
            } else if (ref.element == adUnitIdMedium) {
                ref.element = adUnitIdLow
            } else {
                // The chain ends after the low floor fails, and the callback has already received
                // that last onAdLoadFailed.
                return@loadBanner
            }
            // This runs inside the failure callback, so it starts only after the previous attempt
            // has failed.
            showAdaptiveBannerRef(
                adContainer,
                forceRefresh,
                callback,
                ref,
                adUnitIdHigh,
                adUnitIdMedium,
                adUnitIdLow,
                ref.element
            )
        }
    }
}
