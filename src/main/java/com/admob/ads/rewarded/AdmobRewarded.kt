package com.admob.ads.rewarded

import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.admob.AdEventListener
import com.admob.AdType
import com.admob.AdTypes
import com.admob.adValueBundle
import com.admob.isEnabled
import com.admob.isNetworkAvailable
import com.admob.runOnActivity
import com.admob.ads.AdsSDK
import com.admob.ui.dialogs.LoadingDialog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

object AdmobRewarded {
    private var timer: CountDownTimer? = null

    /**
     * Displays a rewarded ad if ads are enabled and one can be loaded
     *
     * @param space The ad placement identifier
     * @param timeout The duration to wait for the ad to load
     * @param showLoading Whether to show a loading dialog
     * @param adEventListener Optional listener to track ad events
     * @param onFailureUserNotEarn Optional callback to invoke if the ad fails to load or show
     * @param onUserEarnedReward Callback to invoke when the user earns a reward
     */
    fun showRewardedAd(
        activity: AppCompatActivity,
        space: String,
        timeout: Long = 10000,
        showLoading: Boolean = true,
        adEventListener: AdEventListener? = null,
        onFailureUserNotEarn: () -> Unit = {},
        onUserEarnedReward: () -> Unit) {

        // Retrieve the ad unit ID for this placement
        val rewardedEnable = AdsSDK.findChild(space) ?: return
        // An unknown space has already returned above, without calling either callback.
        val adUnitId = rewardedEnable.adsId

        // If ads are disabled, proceed with rewarding the user
        if (!AdsSDK.isEnableAds()) {
            // This runs before the network test, so with ads disabled the reward is granted even
            // offline.
            onUserEarnedReward()
            return
        }

        // Check if network is available
        if (!AdsSDK.context.isNetworkAvailable()) {
            // Unlike the checks around it, having no network counts as failure rather than a free
            // reward.
            onFailureUserNotEarn()
            return
        }

        // Check if the user has premium subscription or if the rewarded ad is disabled
        if (AdsSDK.isPremium() ||
            rewardedEnable.adsType != AdTypes.rewardType ||
            !rewardedEnable.isEnabled()
        ) {
            // Reward the user
            onUserEarnedReward()
            // Premium users, placements of another ad type and disabled placements all get the
            // reward without an ad.
            return
        }

        // Create and show loading dialog if required
        var loadingDialog: LoadingDialog? = null
        // Dismissed on load failure, show failure and timeout, and just before the ad is shown.
        if (showLoading) {
            loadingDialog = LoadingDialog(activity).apply { show() }
        }

        AdsSDK.eventListener.onAdLoadStarted(adUnitId, AdType.Rewarded)
        adEventListener?.onAdLoadStarted(adUnitId, AdType.Rewarded)

        // LoadCallback sets this and the timer checks it every 500 ms, so a loaded ad is shown on
        // the next tick, up to 500 ms later.
        var rewardedAd: RewardedAd? = null
        var timedOut = false

        // Load the rewarded ad
        RewardedAd.load(
            AdsSDK.context,
            adUnitId,
            AdsSDK.getAdRequest(),
            LoadCallback(
                adUnitId,
                adEventListener,
                { if (!timedOut) onFailureUserNotEarn() },
                loadingDialog,
                { rewardedAd = it  }
            )
        )

        //countdown timer to prevent ads from loading indefinitely
        timer?.cancel()   //cancel the timer
        // One timer is shared by all calls, so starting a new one cancels the previous call's
        // timer, whose onFinish then never runs. The default 10000 ms timeout gives up to 20
        // ticks.
        timer = object : CountDownTimer(timeout, 500) {
            override fun onTick(millisUntilFinished: Long) {
                // If ads were disabled in the meantime, reward the user
                if (!AdsSDK.isEnableAds()) {
                    timedOut = true
                    timer?.cancel() //cancel the timer
                    //dismiss loading dialog
                    loadingDialog?.dismiss()
                    onUserEarnedReward()
                    return
                }
                // When an ad is loaded and the timer hasn't finished yet
                rewardedAd?.let {
                    // Cancelling here keeps onFinish from reporting failure after the ad has been
                    // shown.
                    timer?.cancel()   //cancel the timer
                    // Run UI-related operations on the activity
                    activity.runOnActivity {
                        //dismiss loading dialog
                        loadingDialog?.dismiss()
                        // Show the rewarded ad
                        it.show(activity) { onUserEarnedReward() }
                    }
                }
            }

            // An ad that loads after this point is never shown.
            override fun onFinish() {
                timedOut = true
                timer?.cancel()

                // If the ad is not loaded within the timeout period, handle it
                onFailureUserNotEarn()

                //dismiss loading dialog
                loadingDialog?.dismiss()
            }
        }.start()
    }
    /**
     * Reports load results to the AdsSDK listener and the optional per-call one, then hands the
     * loaded ad back through rewardedAdC.
     */
    class LoadCallback(
        private val adUnitId: String,
        private val adEventListener: AdEventListener?,
        private val onFailure: (() -> Unit),
        private val loadingDialog: LoadingDialog?,
        private val rewardedAdC: (RewardedAd?) -> Unit
    ) : RewardedAdLoadCallback() {

        private fun onPaidEvent(
            adUnitId: String,
            rewardedAd: RewardedAd,
            adEventListener: AdEventListener?,
            ad: AdValue
        ) {
            val value: Bundle =
                adValueBundle(ad, adUnitId, "Rewarded", rewardedAd.responseInfo)
            AdsSDK.eventListener.onAdExtras(value)
            adEventListener?.onAdExtras(value)
        }

        override fun onAdLoaded(ad: RewardedAd) {
            super.onAdLoaded(ad)
            AdsSDK.eventListener.onAdLoaded(adUnitId, AdType.Rewarded)
            adEventListener?.onAdLoaded(adUnitId, AdType.Rewarded)
            ad.onPaidEventListener = OnPaidEventListener {
                onPaidEvent(adUnitId, ad, adEventListener, it)
            }

            // No reward callback is passed here; the reward comes only from the listener given to
            // show.
            ad.fullScreenContentCallback = FullScreenCallback(
                adUnitId,
                adEventListener,
                onFailure,
                loadingDialog
            )

            // This is called last, so the paid and full-screen callbacks are attached before the
            // timer can show the ad.
            rewardedAdC.invoke(ad)
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)

            AdsSDK.eventListener.onAdLoadFailed(adUnitId, AdType.Rewarded, adError)
            adEventListener?.onAdLoadFailed(adUnitId, AdType.Rewarded, adError)

            // Cancelling the timer below keeps onFinish from calling onFailure a second time.
            onFailure()
            loadingDialog?.dismiss()
            timer?.cancel()   //cancel the timer
        }

        class FullScreenCallback(
            private val adUnitId: String,
            private val adEventListener: AdEventListener?,
            private val onFailure: (() -> Unit),
            private val loadingDialog: LoadingDialog?
        ) : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()

                AdsSDK.eventListener.onAdClicked(adUnitId, AdType.Rewarded)
                adEventListener?.onAdClicked(adUnitId, AdType.Rewarded)
            }

            /**
             * Closing the ad calls neither callback; the reward is granted only through the show
             * listener.
             */
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()

                AdsSDK.eventListener.onAdDismissed(adUnitId, AdType.Rewarded)
                adEventListener?.onAdDismissed(adUnitId, AdType.Rewarded)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)

                AdsSDK.eventListener.onAdFailedWithError(
                    adError.message,
                    adUnitId,
                    AdType.Rewarded
                )
                adEventListener?.onAdFailedWithError(
                    adError.message,
                    adUnitId,
                    AdType.Rewarded
                )

                onFailure()
                loadingDialog?.dismiss()
                timer?.cancel()   //cancel the timer
            }

            override fun onAdImpression() {
                super.onAdImpression()

                AdsSDK.eventListener.onAdImpression(adUnitId, AdType.Rewarded)
                adEventListener?.onAdImpression(adUnitId, AdType.Rewarded)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()

                AdsSDK.eventListener.onAdShown(adUnitId, AdType.Rewarded)
                adEventListener?.onAdShown(adUnitId, AdType.Rewarded)
            }
        }
    }
}
