/*
 * Loads and shows interstitial ads per named space and hands control back through a callback.
 * loadAd keeps at most one ad and one request per space, with loading guarding the request. show
 * takes the ad out of the map before showing it, so each ad is shown once, and its close callback
 * runs the caller's action and loads the next ad. loadAndShow adds waiting: it polls on the main
 * thread until an ad arrives or the timeout passes. flowRunning marks a loadAndShow in progress
 * and is cleared only by the action it hands on.
 */
package com.admob.ads.interstitial

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.admob.AdEventListener
import com.admob.AdType
import com.admob.AdTypes
import com.admob.AdsChild
import com.admob.adValueBundle
import com.admob.ads.AdsSDK
import com.admob.currentActivity
import com.admob.emitAdEvent
import com.admob.fullScreenCallback
import com.admob.isEnabled
import com.admob.ui.dialogs.LoadingDialog
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Interstitials by ad space: one loaded ad is kept per space, and the next one is loaded when it
 * closes. Every path ends in the caller's next action, with or
 * without an ad.
 */
object AdmobInter {
    private const val TEST_AD_UNIT = "ca-app-pub-3940256099942544/1033173712"
    /**
     * The loading dialog stays up this long before the ad is shown over it.
     */
    private const val LOADING_DIALOG_MS = 500L
    private const val POLL_MS = 100L

    private val ads = mutableMapOf<String, InterstitialAd>()
    /**
     * Spaces with a request in flight; a failed load removes the space so that a later call can
     * retry.
     */
    private val loading = mutableSetOf<String>()
    /**
     * Main-looper handler, so the delayed show and the polling run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var flowRunning = false

    private fun child(space: String): AdsChild? =
        AdsSDK.findChild(space)?.takeIf { it.adsType == AdTypes.interstitialType && it.isEnabled() }

    /** Loads an ad for [space] unless one is loaded or loading, or ads can't be shown. */
    fun loadAd(space: String, callback: AdEventListener?) {
        val child = child(space) ?: return
        // With an ad held or a request in flight this returns, so repeated calls make at most one
        // request per space.
        if (!AdsSDK.canShowAds() || ads[space] != null || space in loading) return
        val unitId = if (AdsSDK.isTestMode()) TEST_AD_UNIT else child.adsId
        loading += space
        // Events carry the space's own id, while the request uses the test unit in test mode.
        emitAdEvent(callback) { onAdLoadStarted(child.adsId, AdType.Interstitial) }
        InterstitialAd.load(AdsSDK.context, unitId, AdsSDK.getAdRequest(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loading -= space
                // Nothing is shown here; the ad waits in ads until show takes it.
                ads[space] = ad
                emitAdEvent(callback) { onAdLoaded(child.adsId, AdType.Interstitial) }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading -= space
                emitAdEvent(callback) { onAdLoadFailed(child.adsId, AdType.Interstitial, error) }
            }
        })
    }

    /** Whether an ad for [space] is ready; if not and [loadIfNotLoaded], one starts loading. */
    fun isLoaded(space: String, loadIfNotLoaded: Boolean): Boolean {
        val loaded = ads[space] != null
        // No listener is passed, so the load started here reports no events.
        if (!loaded && loadIfNotLoaded) loadAd(space, null)
        return loaded
    }

    /**
     * Shows the loaded ad of [space] over the current activity and runs [nextAction] when it
     * closes. With ads off, premium, offline or an unknown space, [nextAction] runs at once; with
     * no ad loaded it runs only if [showNextActionWhenNoAdsAreAvailable].
     */
    fun show(
        space: String,
        showFullScreen: Boolean = true,
        showNextActionWhenNoAdsAreAvailable: Boolean = true,
        showLoadingDialogAds: Boolean = false,
        forceShow: Boolean = false,
        ignoreInterval: Boolean = false,
        showAdCallback: AdEventListener? = null,
        nextAction: () -> Unit
    ) {
        val child = child(space)
        if (child == null || !AdsSDK.canShowAds()) {
            nextAction()
            return
        }
        val ad = ads[space]
        // With no usable activity the ad is not removed, so it stays in ads for a later call.
        val activity = AdsSDK.currentActivity()
        if (ad == null || activity == null || activity.isFinishing) {
            if (showNextActionWhenNoAdsAreAvailable) nextAction()
            return
        }
        // Removed before showing, so a second show for this space cannot reuse an ad already on
        // screen, and loadAd can fetch a replacement.
        ads.remove(space)
        val unit = child.adsId
        ad.setOnPaidEventListener { value ->
            val bundle = adValueBundle(value, unit, "Interstitial", ad.responseInfo)
            emitAdEvent(showAdCallback) { onAdExtras(bundle) }
        }
        // nextAction runs whatever the flag is; onAdClosed and the reload happen only when it is
        // true.
        ad.fullScreenContentCallback = fullScreenCallback(unit, AdType.Interstitial, showAdCallback) { shown ->
            if (shown) emitAdEvent(showAdCallback) { onAdClosed(unit, AdType.Interstitial) }
            nextAction()
            // Runs after nextAction and with no listener, so showAdCallback hears no events from
            // the replacement load.
            if (shown) loadAd(space, null)
        }
        if (showLoadingDialogAds) {
            // The dialog uses the activity captured above, and the ad is shown 500 ms later even
            // if the dialog was already dismissed.
            val dialog = LoadingDialog(activity).apply { show() }
            handler.postDelayed({
                if (dialog.isShowing) dialog.dismiss()
                ad.show(activity)
            }, LOADING_DIALOG_MS)
        } else {
            ad.show(activity)
        }
    }

    /**
     * Shows the ad of [spaceName] and then runs [onSuccess]. If none is loaded: with
     * [timeoutEnabled] it waits up to [timeoutDurationMillis] for one, else goes on at once,
     * loading one for next time when [forceLoadAfterTimeout]. Unless [canClickAgain], calls made
     * while a flow runs are dropped.
     */
    fun loadAndShow(
        spaceName: String,
        showLoadingDialog: Boolean = false,
        timeoutEnabled: Boolean = true,
        forceLoadAfterTimeout: Boolean = true,
        timeoutDurationMillis: Long = 5000L,
        allowOpenResume: Boolean = true,
        canClickAgain: Boolean = true,
        adEventListener: AdEventListener? = null,
        onSuccess: () -> Unit
    ) {
        // With canClickAgain false, a second call during a running flow is dropped and its
        // onSuccess never runs.
        if (!canClickAgain && flowRunning) return
        if (child(spaceName) == null || !AdsSDK.canShowAds()) {
            onSuccess()
            return
        }
        flowRunning = true
        // Clears flowRunning before onSuccess; it is both the action passed to show and the one
        // the timeout ends in.
        val next = {
            flowRunning = false
            onSuccess()
        }
        // The remaining show parameters keep their defaults, so a missing ad or activity at that
        // moment still runs next.
        val showNow = {
            show(
                spaceName,
                showLoadingDialogAds = showLoadingDialog,
                showAdCallback = adEventListener,
                nextAction = next
            )
        }
        if (ads[spaceName] != null) {
            showNow()
        } else if (!timeoutEnabled) {
            if (forceLoadAfterTimeout) loadAd(spaceName, adEventListener)
            next()
        } else {
            loadAd(spaceName, adEventListener)
            // Measured on elapsedRealtime, which ignores wall-clock changes. With the default 5000
            // ms and 100 ms polls, the loop gives up after about 50 checks.
            val deadline = SystemClock.elapsedRealtime() + timeoutDurationMillis
            // A failed load does not end the polling early; only a loaded ad or the deadline stops
            // it.
            handler.post(object : Runnable {
                override fun run() {
                    when {
                        // Once an ad appears, show takes it and its close runs next; the loop
                        // stops because nothing posts it again.
                        ads[spaceName] != null -> showNow()
                        SystemClock.elapsedRealtime() >= deadline -> next()
                        else -> handler.postDelayed(this, POLL_MS)
                    }
                }
            })
        }
    }
}
