package com.ralretia.vn.b1_project.utils.ads

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.admob.AdType
import com.admob.h_2
import com.admob.ads.AdsSDK
import com.admob.ads.banner.AdmobBanner
import com.admob.ads.interstitial.AdmobInter
import com.admob.ads.interstitial.AdmobInterSplash
import com.admob.ads.nativead.c_2
import com.admob.ads.open.AdmobOpenResume
import com.admob.ads.rewarded.AdmobRewarded
import com.ralretia.vn.b1_project.utils.AppConfig
import com.ralretia.vn.b1_project.utils.setVisible
import com.ralretia.vn.b1_project.utils.tracking.Tracking

object AdsUtils {

    private const val TAG = "AdsUtils"
    /**
     * This exact text is the space name passed to AdmobInter and AdsSDK.n. Editing the spelling
     * changes which space is used.
     */
    val interstitialGeneralSpace = "ADMOB_Interstitial_Gerneral"

    //region Ad Interstitial General and Open Resume
    private fun loadAndShowOpenResume() {
        showInterGeneral()
        // previous_screen and next_screen both take Tracking.currentScreen as it is when k fires.
        AdmobOpenResume.h("ADMOB_AppOpenAds_Resume", object : h_2 {
            override fun k(bundle: Bundle) {
                super.k(bundle)
                bundle.putString("previous_screen", Tracking.currentScreen)
                bundle.putString("next_screen", Tracking.currentScreen)
                Tracking.logEvent("show_ad_open_ads", bundle)
            }
        })
    }

    private fun onAdSpaceUpdated(spaceName: String?) {
    }

    fun showInterGeneral() {
        AdmobInter.m(interstitialGeneralSpace)
    }

    fun preloadNativeAd(spaceName: String) {
        c_2.n(spaceName)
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
    //endregion

    //region Banner
    fun showBannerAd(spaceName: String, viewGroup: ViewGroup, screenName: String) {
        // Shown only when online and AppConfig.sessionActive is false; in every other case the
        // container is hidden so it leaves no empty slot.
        if (viewGroup.isNetworkConnected() && !AppConfig.sessionActive) {
            viewGroup.setVisible(true)
            AdmobBanner.o(viewGroup, spaceName, false, object : h_2 {
                override fun k(bundle: Bundle) {
                    super.k(bundle)
                    Tracking.logBannerShow(screenName, bundle)
                }
            })
        } else {
            viewGroup.setVisible(false)
        }
    }

    /**
     * Same visibility rule as showBannerAd, but the banner is bound to lifecycleOwner's lifecycle.
     * AdmobBanner.e is called on the space before r.
     */
    fun showBannerAdWithLifecycle(spaceName: String, viewGroup: ViewGroup, lifecycleOwner: LifecycleOwner, screenName: String) {
        if (viewGroup.isNetworkConnected() && !AppConfig.sessionActive) {
            viewGroup.setVisible(true)
            AdmobBanner.e(spaceName)
            AdmobBanner.r(lifecycleOwner.lifecycle, viewGroup, spaceName, useColorBackground = false, true,
                object : h_2 {
                    override fun k(bundle: Bundle) {
                        super.k(bundle)
                        Tracking.logBannerShow(screenName, bundle)
                    }
                })
        } else {
            viewGroup.setVisible(false)
        }
    }
    //endregion

    //region Interstitial

    fun showInterGeneralAd(previousScreen: String, nextScreen: String, onSuccess: () -> Unit) {
        AdmobInter.o(
            spaceName = interstitialGeneralSpace,
            showLoadingDialog = false,
            timeoutEnabled = false,
            forceLoadAfterTimeout = true,
            timeoutDurationMillis = 300L,
            allowOpenResume = true,
            canClickAgain = false,
            adEventListener = object : h_2 {
                override fun c(adUnit: String, adType: AdType) {
                    super.c(adUnit, adType)
                    val adsChild = AdsSDK.n(interstitialGeneralSpace)
                    onAdSpaceUpdated(adsChild?.a())
                }

                override fun k(bundle: Bundle) {
                    super.k(bundle)
                    bundle.putString("previous_screen", previousScreen)
                    bundle.putString("next_screen", nextScreen)
                    Tracking.logEvent("show_ad_interstitial", bundle)
                }
            },
            onSuccess = { onSuccess() }
        )
    }
    //endregion

    //region Native Ad
    fun showNativeAd(
        spaceName: String,
        viewGroup: ViewGroup,
        layoutResId: Int,
        screenName: String,
        onClick: () -> Unit = {}
    ) {
        // Same rule as the banners: no network or an active session hides the container and skips
        // the call to c_2.s.
        if (viewGroup.isNetworkConnected() && !AppConfig.sessionActive) {
            viewGroup.setVisible(true)
            c_2.s(viewGroup, spaceName, layoutResId, false,
                object : h_2 {
                    // onClick is forwarded from the c callback. The other listeners here use that
                    // same callback to look up their space.
                    override fun c(adUnit: String, adType: AdType) {
                        super.c(adUnit, adType)
                        onClick()
                    }

                    override fun k(bundle: Bundle) {
                        super.k(bundle)
                        Tracking.logNativeShow(screenName, bundle)
                    }
                })
        } else {
            viewGroup.setVisible(false)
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
        AdmobInterSplash.c(
            "ADMOB_Interstitial_Splash",
            timeoutMillis = 15000L,
            listener = object : h_2 {
                override fun c(adUnit: String, adType: AdType) {
                    super.c(adUnit, adType)
                    val adsChild = AdsSDK.n(interstitialGeneralSpace)
                    onAdSpaceUpdated(adsChild?.a())
                }

                override fun k(bundle: Bundle) {
                    super.k(bundle)
                    Tracking.logInterSplashShow(previousScreen, nextScreen, bundle)
                }
            },
            onDone = {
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
        // Q(false) is undone with Q(true) in both onShowFailed and onRewardEarned; keep those two
        // paths paired if either changes.
        AdsSDK.Q(false)
        AdmobRewarded.c(activity, spaceName, 0L, false,
            listener = object : h_2 {
                override fun c(adUnit: String, adType: AdType) {
                    super.c(adUnit, adType)
                    val adsChild = AdsSDK.n(spaceName)
                    onAdSpaceUpdated(adsChild?.a())
                }

                // The caller's onRewardShow runs before the base handler, not after.
                override fun f(adUnit: String, adType: AdType) {
                    onRewardShow.invoke()
                    super.f(adUnit, adType)
                }

                override fun k(bundle: Bundle) {
                    super.k(bundle)
                    Tracking.logRewardShow(Tracking.currentScreen, bundle)
                }
            },
            onShowFailed = {
                AdsSDK.Q(true)
                onFail()
            },
            onRewardEarned = {
                AdsSDK.Q(true)
                onSuccess()
            }
        )
    }
    //endregion
}
