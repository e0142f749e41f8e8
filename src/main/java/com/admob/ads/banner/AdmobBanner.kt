/*
 * Loads and places adaptive banners for named ad spaces, keeping one AdView per space in banners
 * so that returning to a screen reuses that view instead of requesting again. display chooses
 * between hiding, reusing and creating a banner; showWithLifecycle adds pause, resume and destroy
 * driven by a Lifecycle. A space must be of banner type and pass isEnabled, and AdsSDK.canShowAds
 * must hold; otherwise the container is emptied and hidden. Events go to the listener given when
 * the view was created, so a reused banner keeps reporting to that first listener.
 */
package com.admob.ads.banner

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.admob.AdEventListener
import com.admob.AdType
import com.admob.AdTypes
import com.admob.adValueBundle
import com.admob.ads.AdsSDK
import com.admob.ads.R
import com.admob.emitAdEvent
import com.admob.isEnabled
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Adaptive banners by ad space: one banner view is kept per space and moved into whichever
 * container shows that space. Where ads can't show, or the load fails, the container is hidden.
 */
object AdmobBanner {
    private const val TEST_AD_UNIT = "ca-app-pub-3940256099942544/9214589741"
    /**
     * Keyed by space name; an entry stays until destroy or a failed load removes it, so one AdView
     * may move between containers over time.
     */
    private val banners = mutableMapOf<String, AdView>()

    fun display(adContainer: ViewGroup, space: String, forceRefresh: Boolean = false, listener: AdEventListener? = null) {
        val child = AdsSDK.findChild(space)?.takeIf { it.adsType == AdTypes.bannerType && it.isEnabled() }
        if (child == null || !AdsSDK.canShowAds()) {
            hide(adContainer)
            // Lets the caller go on when no banner will show; it is not called when a banner is
            // placed.
            listener?.onAdCompleted()
            return
        }
        adContainer.visibility = View.VISIBLE
        val cached = banners[space]
        // A cached banner is moved as it is, whether or not its load has finished, and no load
        // events are sent again.
        if (cached != null && !forceRefresh) {
            attach(adContainer, cached)
            return
        }
        // Clears any older banner of this space first, so a forced refresh leaves no earlier
        // AdView attached or alive.
        destroy(space)
        val unit = child.adsId
        val adView = AdView(adContainer.context)
        // The event callbacks below still report the space's own id in test mode.
        adView.adUnitId = if (AdsSDK.isTestMode()) TEST_AD_UNIT else unit
        val metrics = adContainer.resources.displayMetrics
        // Width in dp: 1080 px at density 2.75 gives 392.7, truncated to 392, and the SDK picks
        // the banner height for that width in the current orientation.
        adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            adContainer.context, (metrics.widthPixels / metrics.density).toInt()
        )
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() = emitAdEvent(listener) { onAdLoaded(unit, AdType.Banner) }
            override fun onAdImpression() = emitAdEvent(listener) { onAdImpression(unit, AdType.Banner) }
            override fun onAdClicked() = emitAdEvent(listener) { onAdClicked(unit, AdType.Banner) }
            override fun onAdOpened() = emitAdEvent(listener) { onAdOpened(unit, AdType.Banner) }
            override fun onAdClosed() = emitAdEvent(listener) { onAdClosed(unit, AdType.Banner) }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Removed only if the map still holds this view, so a late failure of a replaced
                // view does not drop the newer banner.
                if (banners[space] === adView) banners.remove(space)
                hide(adContainer)
                emitAdEvent(listener) { onAdLoadFailed(unit, AdType.Banner, error) }
            }
        }
        adView.setOnPaidEventListener { value ->
            val bundle = adValueBundle(value, unit, "Banner", adView.responseInfo)
            emitAdEvent(listener) { onAdExtras(bundle) }
        }
        // Stored and attached before loadAd, so another display for the space during the load
        // reuses this view rather than starting a second request.
        banners[space] = adView
        attach(adContainer, adView)
        emitAdEvent(listener) { onAdLoadStarted(unit, AdType.Banner) }
        adView.loadAd(AdsSDK.getAdRequest())
    }

    /** [display], with the banner paused, resumed and destroyed along with [lifecycle]. */
    fun showWithLifecycle(
        lifecycle: Lifecycle,
        adContainer: ViewGroup,
        space: String,
        useColorBackground: Boolean = false,
        forceRefresh: Boolean = false,
        listener: AdEventListener? = null
    ) {
        if (useColorBackground) {
            adContainer.setBackgroundColor(ContextCompat.getColor(adContainer.context, R.color.ads_placeholder))
        }
        display(adContainer, space, forceRefresh, listener)
        // The observer acts on the space's current entry rather than on the view made here, so
        // ON_DESTROY removes whatever banner the space holds at that time. Each call adds one more
        // observer.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> banners[space]?.pause()
                Lifecycle.Event.ON_RESUME -> banners[space]?.resume()
                Lifecycle.Event.ON_DESTROY -> destroy(space)
                else -> {}
            }
        })
    }

    /** Drops the banner of [space]: out of its container and destroyed. */
    fun destroy(space: String) {
        // remove returns null when the space has no banner, so a second call does nothing.
        banners.remove(space)?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
    }

    /**
     * The view is detached from its old parent first because addView throws if the view still has
     * a parent; emptying the container means it only ever holds this banner.
     */
    private fun attach(adContainer: ViewGroup, adView: AdView) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        adContainer.removeAllViews()
        adContainer.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun hide(adContainer: ViewGroup) {
        // The view leaves the container but is not destroyed; a cached AdView stays in banners.
        adContainer.removeAllViews()
        adContainer.visibility = View.GONE
    }
}
