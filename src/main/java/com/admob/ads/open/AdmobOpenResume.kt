/*
 * Shows an app-open ad when the whole process returns to the foreground, driven by
 * ProcessLifecycleOwner stop and start events. wentToBackground is set only on stop, so the first
 * start after launch shows nothing. At most one ad is held in ad: showing takes it out and the
 * close callback loads the next one, and a skipped show also triggers a load. initAdUnit must run
 * first, since without a space unitId is null and load does nothing.
 */
package com.admob.ads.open

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.admob.AdEventListener
import com.admob.AdTypes
import com.admob.ads.AdsSDK
import com.admob.currentActivityClass
import com.admob.isBlocked
import com.admob.isEnabled
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The app-open ad of one space, shown when the app comes back to the foreground (not at its first
 * start), and loaded again for the next time.
 */
object AdmobOpenResume {
    private var space: String? = null
    private var listener: AdEventListener? = null
    private var ad: AppOpenAd? = null
    private var loading = false
    private var wentToBackground = false
    /**
     * Keeps a repeated initAdUnit, for example one switching spaces, from adding the observer
     * twice; an ad already held is kept until it is shown.
     */
    private var observing = false

    private val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_STOP -> wentToBackground = true
                Lifecycle.Event.ON_START -> if (wentToBackground) {
                    wentToBackground = false
                    showOnResume()
                }
                else -> {}
            }
        }
    }

    /** Sets the space whose ad shows on app resume and loads its first ad. */
    fun initAdUnit(space: String, listener: AdEventListener? = null) {
        this.space = space
        this.listener = listener
        if (!observing) {
            observing = true
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        }
        load()
    }

    private fun unitId(): String? = space?.let { AdsSDK.findChild(it) }
        ?.takeIf { it.adsType == AdTypes.openAppType && it.isEnabled() }?.adsId

    private fun load() {
        val unit = unitId() ?: return
        if (ad != null || loading || !AdsSDK.canShowAds()) return
        loading = true
        AdmobOpen.loadAd(unit, listener ?: object : AdEventListener {}) {
            // A failed load leaves ad null and clears loading, so the next resume or init can
            // retry.
            loading = false
            ad = it
        }
    }

    private fun showOnResume() {
        val current = ad
        val excluded = AdsSDK.getExcludedActivities().contains(AdsSDK.currentActivityClass())
        // When the ad cannot show, load is still called so that one is ready for the next resume;
        // load returns early if an ad is already held.
        if (current == null || !AdsSDK.canShowAds() || AdsSDK.isBlocked() || excluded) {
            load()
            return
        }
        // Cleared before showing so that a quick second resume cannot show the same ad.
        ad = null
        AdmobOpen.showAd(current, listener ?: object : AdEventListener {}) { load() }
    }
}
