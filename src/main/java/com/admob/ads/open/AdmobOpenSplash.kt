/*
 * Shows an app-open ad on a splash screen and then moves on to a caller-supplied next action.
 * `show` loads one ad unit. `showWithFloor` tries a high, a medium and a low unit in turn, moving
 * on after each load failure. Both start a shared CountDownTimer that checks once a second whether
 * the ad has arrived, then shows it on the current activity. Ad events, the timer running out and
 * a missing activity all go through a guard flag, so later events are ignored. `show` continues
 * through an update check, while `showWithFloor` calls the next action directly.
 */
package com.admob.ads.open

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import com.admob.AdEventListener
import com.admob.AdType
import com.admob.currentActivity
import com.admob.runOnMain
import com.admob.runOnActivity
import com.admob.ads.AdsSDK
import com.admob.app_update.Update
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlin.jvm.internal.Ref

@SuppressLint("StaticFieldLeak")
object AdmobOpenSplash {

    /**
     * Both entry points share this one timer, so starting a new splash flow cancels any timer
     * still running from an earlier call.
     */
    private var timer: CountDownTimer? = null

    fun show(
        adUnitId: String,
        msToFinishLoading: Long,
        onAdLoaded: () -> Unit = {},
        onPaidValueListener: (Bundle) -> Unit,
        nextAction: () -> Unit
    ) {
        // The load callback, the ad callbacks and the timer all share this flag, so whichever path
        // finishes first is the one that continues.
        val isNextCalled = Ref.BooleanRef()

        // When ads are disabled, both callbacks run right away and no load or timer is started.
        if (!AdsSDK.canShowAds()) {
            onAdLoaded.invoke()
            nextAction()
            return
        }

        val splashAdCallback =
            SplashAdCallback(onAdLoaded, isNextCalled, nextAction, onPaidValueListener)

        // The loaded ad is only stored here. The timer picks it up on its next tick, so the ad can
        // appear up to about a second after it finished loading.
        val appOpenAd = Ref.ObjectRef<AppOpenAd?>()
        AdmobOpen.loadAd(adUnitId, splashAdCallback) { ad ->
            appOpenAd.element = ad
        }

        timer?.cancel()
        timer = object : CountDownTimer(msToFinishLoading, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Ads became unavailable during loading. This path skips the update check and sets
                // the flag, so later ad callbacks do nothing.
                if (!AdsSDK.canShowAds()) {
                    timer?.cancel()
                    onAdLoaded.invoke()
                    isNextCalled.element = true
                    nextAction()
                    return
                }

                val ad = appOpenAd.element
                if (ad != null) {
                    // The timer is cancelled before the ad is shown so that onFinish cannot
                    // continue the flow while the ad is on screen.
                    timer?.cancel()
                    runOnMain {
                        val activity = AdsSDK.currentActivity()
                        // With no foreground activity the ad cannot be shown, so the flow
                        // continues instead.
                        if (activity == null) runUpdateCheck(isNextCalled, nextAction)
                        activity?.runOnActivity {
                            AdmobOpen.showAd(ad, splashAdCallback)
                        }
                    }
                }
            }

            // Time ran out with no ad in hand. An ad that loads after this point is stored but
            // never shown, because no timer is left to read it.
            override fun onFinish() {
                timer?.cancel()
                runUpdateCheck(isNextCalled, nextAction)
            }
        }.start()
    }

    /**
     * Turns ad events into the continuation. The flow continues on impression, which happens while
     * the ad is displayed, not after it is closed.
     */
    private class SplashAdCallback(
        private val onAdLoaded: () -> Unit,
        private val isNextCalled: Ref.BooleanRef,
        private val nextAction: () -> Unit,
        private val onPaidValueListener: (Bundle) -> Unit
    ) : AdEventListener {
        override fun onAdLoadFailed(adUnit: String, adType: AdType, error: LoadAdError) {
            super.onAdLoadFailed(adUnit, adType, error)
            timer?.cancel()
            runUpdateCheck(isNextCalled, nextAction)
        }

        override fun onAdImpression(adUnit: String, adType: AdType) {
            super.onAdImpression(adUnit, adType)
            timer?.cancel()
            runUpdateCheck(isNextCalled, nextAction)
        }

        override fun onAdFailedWithError(error: String, adUnit: String, adType: AdType) {
            super.onAdFailedWithError(error, adUnit, adType)
            timer?.cancel()
            runUpdateCheck(isNextCalled, nextAction)
        }

        /**
         * Extras reported for the ad are passed straight to the caller's paid-value listener.
         */
        override fun onAdExtras(extras: Bundle) {
            super.onAdExtras(extras)
            onPaidValueListener(extras)
        }

        /**
         * In this callback, onAdLoaded is called when the ad is clicked, not when it loads.
         */
        override fun onAdClicked(adUnit: String, adType: AdType) {
            super.onAdClicked(adUnit, adType)
            onAdLoaded.invoke()
        }
    }

    @SuppressLint("CheckResult")
    fun showWithFloor(
        adUnitIdH: String,
        adUnitIdM: String,
        adUnitIdL: String,
        msToFinishLoading: Long,
        onAdLoaded: () -> Unit = {},
        onPaidValueListener: (Bundle) -> Unit,
        nextAction: () -> Unit
    ) {
        Firebase.analytics.logEvent("Splash_Ads_Floor", null)
        // Initialize variables and references
        val isNextCalled = Ref.BooleanRef()
        // Loading starts at the high-floor unit. Each load failure moves this reference one step
        // down.
        val currentAdUnit = Ref.ObjectRef<String>().apply { element = adUnitIdH }
        val appOpenAd = Ref.ObjectRef<AppOpenAd?>()

        // If ads can't be shown, continue right away.
        if (!AdsSDK.canShowAds()) {
            onAdLoaded.invoke()
            nextAction()
            return
        }

        // Create a callback for handling ad events.
        val splashAdCallback = object : AdEventListener {
            override fun onAdLoadFailed(adUnit: String, adType: AdType, error: LoadAdError) {
                super.onAdLoadFailed(adUnit, adType, error)
                // Fall back from the high floor to the medium one, then to the low one.
                currentAdUnit.element = when (currentAdUnit.element) {
                    adUnitIdH -> {
                        Firebase.analytics.logEvent("Splash_Ads_Floor_Medium", null)
                        adUnitIdM
                    }

                    adUnitIdM -> {
                        Firebase.analytics.logEvent("Splash_Ads_Floor_Low", null)
                        adUnitIdL
                    }

                    else -> {
                        ""
                    }
                }
                // With units H, M and L, a failure on H loads M and a failure on M loads L. A
                // failure on L gives the empty string, which ends the flow here.
                if (currentAdUnit.element.isEmpty()) {
                    timer?.cancel()
                    runGuarded(isNextCalled, nextAction)
                } else {
                    // The same listener is passed again so the next failure keeps walking the
                    // chain. All retries share one timer, so msToFinishLoading limits the total
                    // time for all three units.
                    AdmobOpen.loadAd(currentAdUnit.element, this) { ad ->
                        appOpenAd.element = ad
                    }
                }
            }

            override fun onAdImpression(adUnit: String, adType: AdType) {
                super.onAdImpression(adUnit, adType)
                timer?.cancel()
                runGuarded(isNextCalled, nextAction)
            }

            override fun onAdFailedWithError(error: String, adUnit: String, adType: AdType) {
                super.onAdFailedWithError(error, adUnit, adType)
                timer?.cancel()
                runGuarded(isNextCalled, nextAction)
            }

            override fun onAdExtras(extras: Bundle) {
                super.onAdExtras(extras)
                onPaidValueListener(extras)
            }

            override fun onAdClicked(adUnit: String, adType: AdType) {
                super.onAdClicked(adUnit, adType)
                onAdLoaded.invoke()
            }
        }

        // Load the initial ad.
        Firebase.analytics.logEvent("Splash_Ads_Floor_High", null)
        AdmobOpen.loadAd(currentAdUnit.element, splashAdCallback) { ad ->
            appOpenAd.element = ad
        }

        timer?.cancel()
        timer = object : CountDownTimer(msToFinishLoading, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // If ads can't be shown, continue right away.

                if (!AdsSDK.canShowAds()) {
                    timer?.cancel()
                    onAdLoaded.invoke()
                    isNextCalled.element = true
                    nextAction()
                    return
                }
                val ad = appOpenAd.element
                if (ad != null) {
                    timer?.cancel()
                    runOnMain {
                        val activity = AdsSDK.currentActivity()
                        // This behaves like the single-unit flow but continues directly, with no
                        // update check.
                        if (activity == null) runGuarded(isNextCalled, nextAction)
                        activity?.runOnActivity {
                            AdmobOpen.showAd(ad, splashAdCallback)
                        }
                    }
                }
            }

            override fun onFinish() {
                timer?.cancel()
                runGuarded(isNextCalled, nextAction)
            }
        }.start()
    }

    // Runs nextAction only once.
    private fun runGuarded(isNextCalled: Ref.BooleanRef, nextAction: () -> Unit) {
        if (isNextCalled.element) return
        isNextCalled.element = true
        // Posted to the main thread because this is called from both timer ticks and ad callbacks.
        runOnMain { nextAction() }
    }

    // Checks for an update once, then continues with nextAction.
    private fun runUpdateCheck(
        isNextCalled: Ref.BooleanRef,
        nextAction: () -> Unit
    ) {
        // The flag is set before posting, so a second event that arrives before the post runs is
        // dropped.
        if (isNextCalled.element) return
        isNextCalled.element = true

        runOnMain { checkUpdateAndNext(nextAction) }
    }

    private fun checkUpdateAndNext(nextAction: () -> Unit) {
        // Update.checkUpdate receives nextAction, so whether and when it runs is decided there.
        Update.checkUpdate(nextAction)
    }
}
