/*
 * Runs the splash interstitial for a named space. It looks up the space's config, starts a load,
 * then polls once per second until the ad is loaded, the load fails, or the timeout ends. Every
 * exit goes through checkUpdateAndNext, which hands nextAction to Update.checkUpdate. One timer is
 * held in the object and shared across calls, so a new show cancels the previous countdown.
 */
package com.admob.ads.interstitial

import android.os.CountDownTimer
import com.admob.AdEventListener
import com.admob.AdType
import com.admob.AdTypes
import com.admob.currentActivity
import com.admob.isAllowed
import com.admob.isEnabled
import com.admob.onActivityResumed
import com.admob.runOnMain
import com.admob.ads.AdsSDK
import com.admob.app_update.Update
import com.google.android.gms.ads.LoadAdError

object AdmobInterSplash {
    private var timer: CountDownTimer? = null

    fun show(
        space: String, timeout: Long, showAdCallback: AdEventListener, nextAction: () -> Unit
    ) {
        fun checkUpdateAndNext() {
            Update.checkUpdate(nextAction)
        }

        val child = AdsSDK.findChild(space)
        if (child == null) {
            checkUpdateAndNext()
            return
        }
        // The ad is skipped when ads are off, the user is premium, the space is not an
        // interstitial, isAllowed fails for the app context, or the space is disabled.
        if (!AdsSDK.isEnableAds() || AdsSDK.isPremium() || child.adsType != AdTypes.interstitialType || !isAllowed(
                AdsSDK.context
            ) || !child.isEnabled()
        ) {
            checkUpdateAndNext()
            return
        }
        // This is set when the timer finishes or ads are turned off mid-wait. A load failure
        // arriving afterwards then returns early instead of continuing the splash a second time.
        var timedOut = false
        val callback = object : AdEventListener {
            override fun onAdFailedWithError(error: String, adUnit: String, adType: AdType) {
                super.onAdFailedWithError(error, adUnit, adType)
                "FailShow: $error $adUnit ${adType.name}"
                timer?.cancel()
                runOnMain {
                    checkUpdateAndNext()
                }
            }

            override fun onAdClicked(adUnit: String, adType: AdType) {
                super.onAdClicked(adUnit, adType)
                "onAdLoaded: $adUnit ${adType.name}"
            }

            override fun onAdLoadFailed(adUnit: String, adType: AdType, error: LoadAdError) {
                super.onAdLoadFailed(adUnit, adType, error)
                "Failload: $error $adUnit ${adType.name}"
                if (timedOut) return
                timer?.cancel()
                runOnMain {
                    checkUpdateAndNext()
                }
            }
        }
        // The callback only reacts to failures. A successful load is detected by polling isLoaded
        // in onTick.
        AdmobInter.loadAd(child.spaceName, callback)
        // Any countdown left from an earlier show is stopped before the field is replaced.
        timer?.cancel()
        // The interval is 1000 ms, so a timeout of 5000 checks the loaded state about five times
        // before onFinish gives up.
        timer = object : CountDownTimer(timeout, 1000) {
            override fun onFinish() {
                timedOut = true
                timer?.cancel()
                runOnMain {
                    checkUpdateAndNext()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Ads being turned off while waiting ends the wait at once and moves on.
                if (!AdsSDK.isEnableAds()) {
                    timedOut = true
                    timer?.cancel()
                    checkUpdateAndNext()
                    return
                }
                // Once loaded, the timer is stopped so neither onFinish nor further ticks continue
                // the splash.
                if (AdmobInter.isLoaded(
                        child.spaceName, false
                    )
                ) {
                    timer?.cancel()
                    runOnMain {
                        // The ad is shown only once the current activity is resumed. If there is
                        // no current activity, the splash goes on without the ad.
                        AdsSDK.currentActivity()?.let { activity ->
                            activity.onActivityResumed {
                                // The caller's showAdCallback and the update-then-next step are
                                // passed to AdmobInter.show, which decides when nextAction runs.
                                AdmobInter.show(
                                    space,
                                    showFullScreen = false,
                                    showNextActionWhenNoAdsAreAvailable = true,
                                    showLoadingDialogAds = false,
                                    forceShow = false,
                                    ignoreInterval = false,
                                    showAdCallback = showAdCallback,
                                    nextAction = {
                                        checkUpdateAndNext()
                                    })
                            }
                        } ?: checkUpdateAndNext()
                    }
                }
            }
        }
        // The load above may finish before the first tick; that is handled because onTick checks
        // isLoaded.
        timer?.start()
    }
}
