/*
 * Shows a welcome-back interstitial when the app returns to the foreground. initAdUnit must run
 * first: it stores the unit id and starts a load. Until then, showOnAppResume returns without
 * calling nextAction. In the shown code, nextAction runs only when ads are disabled.
 */
package com.admob.ads.interstitial

import com.admob.ads.AdsSDK
import com.admob.currentActivity
import com.admob.currentActivityClass
import com.admob.isBlocked
import com.admob.onActivityPaused
import com.admob.onActivityResumed
import com.admob.ui.dialogs.DialogWelcomeBackAds

object AdmobInterResume {
    private lateinit var adUnitId: String

    fun initAdUnit(id: String) {
        adUnitId = id
        AdmobInter.loadAd(adUnitId, null)
    }



    fun showOnAppResume(nextAction: () -> Unit = {}) {
        if (!AdsSDK.isEnableAds()) {
            nextAction()
            return
        }
        if (!::adUnitId.isInitialized) return//chưa khởi tạo

        val activity = AdsSDK.currentActivity() ?: return
        val activityClass = AdsSDK.currentActivityClass()
        val blocked = AdsSDK.isBlocked()
        val excluded = AdsSDK.getExcludedActivities().contains(AdsSDK.currentActivityClass())
        // The dialog is built only when the current activity has a class, that class is not
        // excluded, ads are not blocked, and an ad for adUnitId is already loaded.
        if (activityClass != null && !excluded && !blocked) {
            if (!AdmobInter.isLoaded(adUnitId, true)) return
            val ads = DialogWelcomeBackAds(activity) {
                // kiểm tra lại load quảng cáo
                AdmobInter.isLoaded(adUnitId, true)
            }
            // Dismissing on pause and showing on the next resume keeps the dialog tied to a
            // foreground activity.
            activity.onActivityPaused {
                if (ads.isShowing) {
                    ads.dismiss()
                }
            }
            activity.onActivityResumed {
                ads.show()
            }
        }
    }
}
