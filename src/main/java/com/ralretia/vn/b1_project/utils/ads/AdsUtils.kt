package com.ralretia.vn.b1_project.utils.ads

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.admob.AdEventListener
import com.admob.AdType
import com.admob.ads.AdsSDK
import com.admob.ads.banner.AdmobBanner
import com.admob.ads.interstitial.AdmobInter
import com.admob.ads.interstitial.AdmobInterSplash
import com.admob.ads.nativead.NativeAdManager
import com.admob.ads.open.AdmobOpenResume
import com.admob.ads.rewarded.AdmobRewarded
import com.example.iaplibrary.IapConnector
import com.ralretia.vn.b1_project.utils.AppConfig
import com.ralretia.vn.b1_project.utils.setVisible
import com.ralretia.vn.b1_project.utils.tracking.Tracking

object AdsUtils {

    private const val TAG = "AdsUtils"

    init {
        // Premium follows the purchases billing reports: the app's session flag (ads and IAP icons
        // hide) and the ads SDK's own premium check.
        IapConnector.addPurchaseListener { premium ->
            AppConfig.INSTANCE.sessionActive = premium
            AdsSDK.setPremium(premium)
        }
    }
    /**
     * This exact text is the space name passed to AdmobInter and AdsSDK.findChild. Editing the spelling
     * changes which space is used.
     */
    val interstitialGeneralSpace = "ADMOB_Interstitial_Gerneral"

    //region Ad Interstitial General and Open Resume
    private fun loadAndShowOpenResume() {
        showInterGeneral()
        // previous_screen and next_screen both take Tracking.currentScreen as it is when onAdExtras fires.
        AdmobOpenResume.initAdUnit("ADMOB_AppOpenAds_Resume", object : AdEventListener {
            override fun onAdExtras(bundle: Bundle) {
                super.onAdExtras(bundle)
                bundle.putString("previous_screen", Tracking.currentScreen)
                bundle.putString("next_screen", Tracking.currentScreen)
                Tracking.logEventWithBundle("show_ad_open_ads", bundle)
            }
        })
    }

    private fun onAdSpaceUpdated(spaceName: String?) {
    }

    fun showInterGeneral() {
        AdmobInter.loadAd(interstitialGeneralSpace, null)
    }

    fun preloadNativeAd(spaceName: String) {
        NativeAdManager.preload(spaceName)
    }

    //endregion

    //region Public API
    var adFlag: Boolean? = null

    /**
     * True only when a network typed WIFI or MOBILE reports connected; any other type counts as
     * offline. Any exception, such as a missing network-state permission, is printed and yields
     * false, so the ad containers get hidden.
     */
    fun View.isNetworkConnected(): Boolean {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfos = connectivityManager.allNetworkInfo

            val isWifiConnected = activeNetworkInfos.any { it.typeName.equals("WIFI", ignoreCase = true) && it.isConnected }
            val isMobileConnected = activeNetworkInfos.any { it.typeName.equals("MOBILE", ignoreCase = true) && it.isConnected }

            isWifiConnected || isMobileConnected
        } catch (e: Exception) {
            System.err.println(e.toString())
            false
        }
    }

    /** The banner slot may show: the device is online (callers check the session themselves). */
    fun canShowBanner(view: View): Boolean = view.isNetworkConnected()
    //endregion

    //region Banner
    fun showAndLoadBannerAd(spaceName: String, viewGroup: ViewGroup, screenName: String) {
        // Shown only when online and AppConfig.sessionActive is false; in every other case the
        // container is hidden so it leaves no empty slot.
        if (viewGroup.isNetworkConnected() && !AppConfig.INSTANCE.sessionActive) {
            viewGroup.setVisible(true)
            AdmobBanner.display(viewGroup, spaceName, false, object : AdEventListener {
                override fun onAdExtras(bundle: Bundle) {
                    super.onAdExtras(bundle)
                    Tracking.logBannerShow(screenName, bundle)
                }
            })
        } else {
            viewGroup.setVisible(false)
        }
    }

    /**
     * Same visibility rule as showAndLoadBannerAd, but the banner is bound to lifecycleOwner's lifecycle.
     * AdmobBanner.destroy is called on the space before showWithLifecycle.
     */
    fun showBannerAdWithLifecycle(spaceName: String, viewGroup: ViewGroup, lifecycleOwner: LifecycleOwner, screenName: String) {
        if (viewGroup.isNetworkConnected() && !AppConfig.INSTANCE.sessionActive) {
            viewGroup.setVisible(true)
            AdmobBanner.destroy(spaceName)
            AdmobBanner.showWithLifecycle(lifecycleOwner.lifecycle, viewGroup, spaceName, useColorBackground = false, true,
                object : AdEventListener {
                    override fun onAdExtras(bundle: Bundle) {
                        super.onAdExtras(bundle)
                        Tracking.logBannerShow(screenName, bundle)
                    }
                })
        } else {
            viewGroup.setVisible(false)
        }
    }
    //endregion

    //region Interstitial

    fun showInterGeneralAd(previousScreen: String, trackingName: String, onSuccess: () -> Unit) {
        AdmobInter.loadAndShow(
            spaceName = interstitialGeneralSpace,
            showLoadingDialog = false,
            timeoutEnabled = false,
            forceLoadAfterTimeout = true,
            timeoutDurationMillis = 300L,
            allowOpenResume = true,
            canClickAgain = false,
            adEventListener = object : AdEventListener {
                override fun onAdClicked(adUnit: String, adType: AdType) {
                    super.onAdClicked(adUnit, adType)
                    val adsChild = AdsSDK.findChild(interstitialGeneralSpace)
                    onAdSpaceUpdated(adsChild?.spaceName)
                }

                override fun onAdExtras(bundle: Bundle) {
                    super.onAdExtras(bundle)
                    bundle.putString("previous_screen", previousScreen)
                    bundle.putString("next_screen", trackingName)
                    Tracking.logEventWithBundle("show_ad_interstitial", bundle)
                }
            },
            onSuccess = { onSuccess() }
        )
    }
    //endregion

    //region Native Ad
    fun showNativeAd(
        adKey: String,
        layoutAds: ViewGroup,
        layout: Int,
        screenName: String,
        onClick: () -> Unit = {}
    ) {
        // Same rule as the banners: no network or an active session hides the container and skips
        // the call to NativeAdManager.showAd.
        if (layoutAds.isNetworkConnected() && !AppConfig.INSTANCE.sessionActive) {
            layoutAds.setVisible(true)
            NativeAdManager.showAd(layoutAds, adKey, layout, false,
                object : AdEventListener {
                    // onClick is forwarded from the onAdClicked callback. The other listeners here use that
                    // same callback to look up their space.
                    override fun onAdClicked(adUnit: String, adType: AdType) {
                        super.onAdClicked(adUnit, adType)
                        onClick()
                    }

                    override fun onAdExtras(bundle: Bundle) {
                        super.onAdExtras(bundle)
                        Tracking.logNativeShow(screenName, bundle)
                    }
                })
        } else {
            layoutAds.setVisible(false)
        }
    }
    //endregion

    //region Splash Ad
    fun showInterSplashAd(
        previousScreen: String = "",
        nextScreen: String = "",
        onNav: () -> Unit
    ) {
        // onDone runs the open-resume setup, which also calls showInterGeneral, before handing
        // control to onNav.
        AdmobInterSplash.show(
            "ADMOB_Interstitial_Splash",
            timeout = 15000L,
            showAdCallback = object : AdEventListener {
                override fun onAdClicked(adUnit: String, adType: AdType) {
                    super.onAdClicked(adUnit, adType)
                    val adsChild = AdsSDK.findChild(interstitialGeneralSpace)
                    onAdSpaceUpdated(adsChild?.spaceName)
                }

                override fun onAdExtras(bundle: Bundle) {
                    super.onAdExtras(bundle)
                    Tracking.logInterSplashShow(previousScreen, nextScreen, bundle)
                }
            },
            nextAction = {
                loadAndShowOpenResume()
                onNav()
            }
        )
    }
    //endregion

    //region Reward Ad
    fun showRewardAd(
        activity: AppCompatActivity,
        spaceName: String,
        onRewardShow: () -> Unit,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        // setAppResumeEnabled(false) is undone with setAppResumeEnabled(true) in both
        // onFailureUserNotEarn and onUserEarnedReward; keep those two
        // paths paired if either changes.
        AdsSDK.setAppResumeEnabled(false)
        AdmobRewarded.showRewardedAd(activity, spaceName, 0L, false,
            adEventListener = object : AdEventListener {
                override fun onAdClicked(adUnit: String, adType: AdType) {
                    super.onAdClicked(adUnit, adType)
                    val adsChild = AdsSDK.findChild(spaceName)
                    onAdSpaceUpdated(adsChild?.spaceName)
                }

                // The caller's onRewardShow runs before the base handler, not after.
                override fun onAdShown(adUnit: String, adType: AdType) {
                    onRewardShow.invoke()
                    super.onAdShown(adUnit, adType)
                }

                override fun onAdExtras(bundle: Bundle) {
                    super.onAdExtras(bundle)
                    Tracking.logRewardShow(Tracking.currentScreen, bundle)
                }
            },
            onFailureUserNotEarn = {
                AdsSDK.setAppResumeEnabled(true)
                onFail()
            },
            onUserEarnedReward = {
                AdsSDK.setAppResumeEnabled(true)
                onSuccess()
            }
        )
    }
    //endregion
}
