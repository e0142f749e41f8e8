/*
 * Binds one activity and a reward action so screens can show rewarded ads by space name alone.
 */
package com.ralretia.vn.b1_project.utils.ads

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen's rewarded ad: [show] plays the ad of a space and runs [onReward] once the user has
 * earned it.
 */
class RewardController(
    private val context: Context,
    private val activity: AppCompatActivity,
    private val onReward: () -> Unit
) {
    fun show(spaceName: String, onFail: () -> Unit = {}) {
        // The show event is ignored. onFail defaults to doing nothing, so a failed ad goes
        // unnoticed unless the caller passes a handler.
        AdsUtils.showRewardAd(activity, spaceName, onRewardShow = {}, onSuccess = onReward, onFail = onFail)
    }
}
