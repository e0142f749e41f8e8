/*
 * Loads, caches and renders native ads per space, a string key that AdsSDK.findChild resolves to
 * an ad configuration. showAd decides whether the space may show an ad and puts a loading view in
 * the container. It then renders the cached ad, starts a load, or, when a load is already in
 * flight, swaps the pending callback so the arriving ad lands in the newest container. loadAd
 * stores its callback before requesting, and onNativeAdLoaded caches the ad and hands it to that
 * callback, which calls renderAd. renderAd registers the space's listener for NativeAdListener,
 * wraps the caller's layout in a NativeAdView, and populateAdView binds the ad's assets to views
 * found by fixed ids.
 */
package com.admob.ads.nativead

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.admob.AdEventListener
import com.admob.AdType
import com.admob.AdTypes
import com.admob.ads.AdsSDK
import com.admob.ads.R
import com.admob.ads.databinding.AdLoadingViewBinding
import com.admob.adValueBundle
import com.admob.isEnabled
import com.admob.isNetworkAvailable
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics

private const val TAG = "AdmobNative"

internal object NativeAdManager {

    /**
     * Latest loaded ad per space. A new load destroys the previous ad, and a failed load sets the
     * entry to null.
     */
    internal val nativeAds = mutableMapOf<String, NativeAd?>()
    /**
     * Listener per space, replaced on every render and read by NativeAdListener when forwarding
     * SDK events.
     */
    private val listeners = mutableMapOf<String, AdEventListener?>()
    /**
     * The container that last received a rendered ad for each space, read only by
     * clearAllContainers.
     */
    private val containers = mutableMapOf<String, ViewGroup?>()

    /**
     * A key being present means a load is in flight for that space. loadAd sets it,
     * NativeAdListener removes it on load or failure, and showAd replaces it while the load is
     * pending.
     */
    internal val loadCallbacks = mutableMapOf<String, NativeAdLoadCallback>()

    /**
     * Replaces everything in the container with the loading view at full size; it stays until
     * renderAd clears the container.
     */
    private fun inflateAdLayout(adContainer: ViewGroup) {
        val binding = AdLoadingViewBinding.inflate(LayoutInflater.from(adContainer.context))
        val refreshView = binding.root
        adContainer.removeAllViews()
        adContainer.addView(
            refreshView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        refreshView.requestLayout()
    }

    /**
     * Returns silently when the space has no configuration or no unit id. Any exception after the
     * listener is registered is printed and swallowed, so the container can be left showing the
     * loading view.
     */
    private fun renderAd(adContainer: ViewGroup, ad: NativeAd, @LayoutRes layoutRes: Int, space: String, listener: AdEventListener?) {
        val adsChild = AdsSDK.findChild(space) ?: return
        val unitId = adsChild.adsId ?: return
        registerListener(space, listener)
        try {
            // Clearing first leaves only this render's handler, which builds a bundle from the
            // paid value, unit id and responseInfo and sends it to both listeners.
            ad.setOnPaidEventListener(null)
            ad.setOnPaidEventListener { adValue ->
                val bundle = adValueBundle(adValue, unitId, "Native", ad.responseInfo)
                AdsSDK.eventListener.onAdExtras(bundle)
                listener?.onAdExtras(bundle)
            }
            // Inflated without a parent so it can be nested in the NativeAdView wrapper, which is
            // built from the SDK context rather than the container's.
            val adView = LayoutInflater.from(adContainer.context)
                .inflate(layoutRes, null, false)
            val view = NativeAdView(AdsSDK.context)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            (adView.parent as? ViewGroup)?.removeView(adView)
            try {
                // True when any mediation adapter response for this ad names the Facebook adapter
                // class. In that case, saving view state is switched off for the layout, the
                // wrapper and the container.
                val isFb = ad.responseInfo?.adapterResponses?.find { it.adapterClassName == "com.google.ads.mediation.facebook.FacebookMediationAdapter" } != null
                if (isFb) {
                    adView.isSaveEnabled = false
                    adView.isSaveFromParentEnabled = false
                    view.isSaveEnabled = false
                    view.isSaveFromParentEnabled = false
                    adContainer.isSaveEnabled = false
                    adContainer.isSaveFromParentEnabled = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            view.addView(adView)
            // The loading view is removed only after inflation has succeeded. Assets are bound to
            // the wrapper before it is attached to the container.
            adContainer.removeAllViews()
            populateAdView(ad, view)
            adContainer.addView(view)
            // Recorded so that clearAllContainers can empty it later. Rendering the same space
            // into another container replaces this entry.
            containers[space] = adContainer
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun getListener(space: String) = listeners[space]

    /**
     * Starts a load with the default no-op callback, so the result is only cached in nativeAds.
     * The argument is passed on to loadAd as the space key.
     */
    fun preload(adUnitId: String) {
        if (!AdsSDK.isEnableAds()) return

        loadAd(adUnitId)
    }

    /**
     * When keepContainers is false, every recorded container is emptied and hidden. The map is not
     * cleared, and exceptions are sent to Crashlytics.
     */
    fun clearAllContainers(keepContainers: Boolean) {
        if (!keepContainers) {
            try {
                containers.forEach {
                    it.value?.removeAllViews()
                    it.value?.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * refresh only has an effect when a cached ad already exists for the space. listener receives
     * load-start, render and paid events for this space.
     */
    fun showAd(
        adContainer: ViewGroup,
        space: String,
        @LayoutRes layoutRes: Int,
        refresh: Boolean = false,
        listener: AdEventListener? = null
    ) {
        val adsChild = AdsSDK.findChild(space) ?: return

        // All five conditions must hold. For example, a premium user or a child whose type is not
        // native gets an empty, hidden container and an immediate onAdCompleted.
        val shouldShowNative = AdsSDK.isEnableAds() &&
                !AdsSDK.isPremium() &&
                adsChild.adsType == AdTypes.nativeType &&
                AdsSDK.context.isNetworkAvailable() &&
                adsChild.isEnabled()
        if (!shouldShowNative) {
            adContainer.removeAllViews()
            listener?.onAdCompleted()
            adContainer.visibility = View.GONE
        } else {
            inflateAdLayout(adContainer)
            adContainer.visibility = View.VISIBLE
            val context = adContainer.context
            // The network was already checked above, so this return is reached only if
            // connectivity changes in between; the loading view then remains.
            if (!context.isNetworkAvailable()) return
            val cached = nativeAds[space]

            // If a load for this space is already in-flight, replace its callback
            // so the ad it produces is rendered into this container.
            if (loadCallbacks.containsKey(space)) {
                // Only one callback per space survives. If showAd is called twice with different
                // containers during one load, the ad renders into the second container, and the
                // first keeps its loading view.
                loadCallbacks[space] = PendingRenderCallback(adContainer, layoutRes, listener)
            } else {
                when {
                    cached == null -> {
                        // No load in-flight and no cached ad — fire a fresh load.
                        loadAd(space, listener, LoadRenderCallback(adContainer, layoutRes, listener))
                    }
                    else -> {
                        // Cached ad available — render immediately.
                        renderAd(adContainer, cached, layoutRes, space, listener)
                        // Optionally refresh the cache in the background.
                        if (refresh) {
                            // The cached ad stays on screen until the new one arrives.
                            // onNativeAdLoaded then destroys the old ad, and this callback
                            // re-renders the same container.
                            loadAd(space, listener, RefreshRenderCallback(adContainer, layoutRes, listener))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns without loading when the space is unknown, offline, not a native type or disabled.
     * In test mode, a fixed unit id replaces the configured one.
     */
    private fun loadAd(
        space: String,
        listener: AdEventListener? = null,
        callback: NativeAdLoadCallback = object : NativeAdLoadCallback {}
    ) {
        val adsChild = AdsSDK.findChild(space) ?: return
        if (!AdsSDK.context.isNetworkAvailable()) return
        if (adsChild.adsType != AdTypes.nativeType) return
        if (!adsChild.isEnabled()) return

        val adUnitId = if (AdsSDK.isTestMode()) {
            "ca-app-pub-3940256099942544/2247696110"
        } else adsChild.adsId

        val adLoader = AdLoader.Builder(AdsSDK.context, adUnitId)
            .forNativeAd { ad -> onNativeAdLoaded(space, ad) }
            .withAdListener(NativeAdListener(adsChild, space))
            .withNativeAdOptions(
                NativeAdOptions.Builder().setVideoOptions(
                    VideoOptions.Builder().setStartMuted(true).build()
                ).build()
            )
            .build()

        // Stored before the request is sent, so a concurrent showAd sees the space as in flight
        // and can replace the callback before the ad arrives.
        loadCallbacks[space] = callback
        val request = AdRequest.Builder().build()
        adLoader.loadAd(request)
        // Load-started events are sent right after the request is issued, before any result or
        // failure.
        AdsSDK.eventListener.onAdLoadStarted(adsChild.adsId, AdType.Native)
        listener?.onAdLoadStarted(adsChild.adsId, AdType.Native)
    }

    /**
     * Destroys the previously cached ad before replacing it, then passes the new ad to whatever
     * callback is current for the space at that moment.
     */
    private fun onNativeAdLoaded(space: String, ad: NativeAd) {
        nativeAds[space]?.destroy()
        nativeAds[space] = ad
        loadCallbacks[space]?.onNativeAdLoaded(space, ad)
    }

    /**
     * The default method does nothing; loadAd's default callback relies on this so that a preload
     * only caches the ad.
     */
    interface NativeAdLoadCallback {
        fun onNativeAdLoaded(space: String, nativeAd: NativeAd) {}
    }

    /**
     * LoadRenderCallback, RefreshRenderCallback and PendingRenderCallback all render the same way
     * into the container they captured. They differ only in which showAd path creates them.
     */
    private class LoadRenderCallback(
        private val adContainer: ViewGroup,
        @LayoutRes private val layoutRes: Int,
        private val listener: AdEventListener?
    ) : NativeAdLoadCallback {
        override fun onNativeAdLoaded(space: String, nativeAd: NativeAd) {
            renderAd(adContainer, nativeAd, layoutRes, space, listener)
        }
    }

    private class RefreshRenderCallback(
        private val adContainer: ViewGroup,
        @LayoutRes private val layoutRes: Int,
        private val listener: AdEventListener?
    ) : NativeAdLoadCallback {
        override fun onNativeAdLoaded(space: String, nativeAd: NativeAd) {
            renderAd(adContainer, nativeAd, layoutRes, space, listener)
        }
    }

    private class PendingRenderCallback(
        private val adContainer: ViewGroup,
        @LayoutRes private val layoutRes: Int,
        private val listener: AdEventListener?
    ) : NativeAdLoadCallback {
        override fun onNativeAdLoaded(space: String, nativeAd: NativeAd) {
            renderAd(adContainer, nativeAd, layoutRes, space, listener)
        }
    }

    /**
     * Finds asset views by fixed ids in the inflated layout and binds each asset inside its own
     * try block, so a missing or mistyped view skips only that asset.
     */
    private fun populateAdView(ad: NativeAd, adView: NativeAdView) {
        // Add MediaView if present
        val mediaContainer = adView.findViewById<ViewGroup>(R.id.ad_media)
        // A MediaView filling the ad_media group is created only when the layout contains that id.
        mediaContainer?.let {
            val mediaView = MediaView(adView.context)
            it.addView(
                mediaView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            adView.mediaView = mediaView
        }

        // Add iconView if present
        try {
            val iconContainer = adView.findViewById<View>(R.id.ad_app_icon)
            iconContainer?.let {
                // ad_app_icon can be a group, which gets a new ImageView filling it, or a view
                // used directly as the icon view.
                if (it is ViewGroup) {
                    // icon is within a container
                    val iconView = ImageView(adView.context)
                    it.addView(
                        iconView, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    adView.iconView = iconView
                } else {
                    // icon is a regular image view
                    adView.iconView = it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Set all view references
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        // Populate headline
        try {
            (adView.headlineView as TextView).text = ad.headline
            // Media content is bound only when both the MediaView and the ad's content exist.
            if (adView.mediaView != null && ad.mediaContent != null) {
                adView.mediaView!!.mediaContent = ad.mediaContent!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Populate body
        try {
            // A missing body hides the view with INVISIBLE, so it keeps its space in the layout.
            if (ad.body == null) {
                adView.bodyView!!.visibility = View.INVISIBLE
            } else {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = ad.body
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Populate callToAction
        try {
            if (adView.callToActionView != null && adView.callToActionView != null) {
                if (ad.callToAction == null) {
                    adView.callToActionView!!.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView!!.visibility = View.VISIBLE
                    // Button is checked first; any other view is cast to TextView.
                    if (adView.callToActionView is Button)
                        (adView.callToActionView as Button).text = ad.callToAction
                    else (adView.callToActionView as TextView).text = ad.callToAction
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Populate icon
        try {
            if (adView.iconView != null) {
                if (ad.icon == null) {
                    adView.iconView!!.visibility = View.INVISIBLE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(
                        ad.icon!!.drawable
                    )
                    adView.iconView!!.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Populate price
        try {
            if (adView.priceView != null) {
                if (ad.price == null) {
                    adView.priceView!!.visibility = View.INVISIBLE
                } else {
                    adView.priceView!!.visibility = View.VISIBLE
                    (adView.priceView as TextView).text = ad.price
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Populate store
        try {
            if (adView.storeView != null) {
                if (ad.store == null) {
                    adView.storeView!!.visibility = View.INVISIBLE
                } else {
                    adView.storeView!!.visibility = View.VISIBLE
                    (adView.storeView as TextView).text = ad.store
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Populate starRating
        try {
            if (adView.starRatingView != null) {
                if (ad.starRating == null) {
                    // Unlike the other assets, a missing rating uses GONE, so the view gives up
                    // its space in the layout.
                    adView.starRatingView!!.visibility = View.GONE
                } else {
                    (adView.starRatingView as RatingBar).rating = ad.starRating!!.toFloat()
                    adView.starRatingView!!.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Populate advertiser
        try {
            if (adView.advertiserView != null) {
                if (ad.advertiser == null) {
                    adView.advertiserView!!.visibility = View.INVISIBLE
                } else {
                    (adView.advertiserView as TextView).text = ad.advertiser
                    adView.advertiserView!!.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Called last, after every asset view has been assigned and filled, so the ad is attached
        // to the complete set of views.
        adView.setNativeAd(ad)
    }

    /**
     * Overwrites any earlier listener for the space; passing null clears it.
     */
    private fun registerListener(space: String, listener: AdEventListener?) {
        listeners[space] = listener
    }
}
