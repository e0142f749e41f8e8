package com.ralretia.vn.b1_project.utils.tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vdurmont.emoji.EmojiParser
import timber.log.Timber

object Tracking {
    private var lastTime = 0L

    const val DEFAULT = "default"

    const val PREVIOUS_SCREEN = "previous_screen"

    const val CURRENT_SCREEN = "current_screen"

    const val ENGAGEMENT_TIME = "engagement_time"

    const val NEXT_SCREEN = "next_screen"

    const val SHOW_AD_INTERSTITIAL = "show_ad_interstitial"
    const val SHOW_AD_NATIVE = "show_ad_native"
    const val SHOW_AD_BANNER = "show_ad_banner"
    const val SHOW_AD_OPEN_ADS = "show_ad_open_ads"

    const val IN_BACKGROUND = "in_background"

    const val AD_CLICK_CUSTOM = "ad_click_custom"

    const val AD_FORMAT = "ad_format"

    const val OPEN_SCREEN_1 = "open_screen_1"
    const val OPEN_SCREEN_2 = "open_screen_2"
    const val OPEN_SCREEN_3 = "open_screen_3"
    const val OPEN_SCREEN_4 = "open_screen_4"
    const val OPEN_SCREEN_5 = "open_screen_5"
    const val OPEN_SCREEN_6 = "open_screen_6"
    const val OPEN_SCREEN_7 = "open_screen_7"
    const val OPEN_SCREEN_8 = "open_screen_8"
    const val OPEN_SCREEN_9 = "open_screen_9"
    const val OPEN_SCREEN_10 = "open_screen_10"
    const val OPEN_SCREEN_11 = "open_screen_11"
    const val OPEN_SCREEN_12 = "open_screen_12"

    const val OPEN_DIALOG_100 = "open_dialog_100"

    const val OPEN_DIALOG_101 = "open_dialog_101"

    const val HIT_4_1 = "hit_4_1"

    const val HIT_10_1 = "hit_10_1"

    const val HIT_99_9 = "hit_99_9"

    const val HIT_22_2 = "hit_22_2"

    /**
     * This is created when Tracking is first accessed, so Firebase must already be initialized.
     */
    private val analytics: FirebaseAnalytics = Firebase.analytics

    /**
     * This is the string "null", not a null reference, so the first logScreen call reports "null"
     * as its previous screen.
     */
    var previousScreen = "null" // Màn hình trước đó (bắt đầu là null)
    var currentScreen = "null"
    // --- Tracking Events ---

    // Tên đã làm sạch chỉ dùng để ghi log; sự kiện được gửi với tên gốc.
    private fun logWithBundle(name: String, bundle: Bundle) {
        updateTimestamp()
        var eventName = name
        eventName = EmojiParser.removeAllEmojis(eventName)
        eventName = eventName.trim()
        eventName = eventName.replace("__", "_")
        eventName = eventName.replace(" ", "_")
        Timber.e("logParams: $eventName")
        analytics.logEvent(
            name,
            bundle
        )
        for (key in bundle.keySet()) {
            Timber.e("param: [" + key + " = " + bundle[key] + "]");
        }
    }

    private fun updateTimestamp() {
        val currentTime = System.currentTimeMillis()
        lastTime = System.currentTimeMillis()
    }

    fun logEvent(eventName: String) {
        updateTimestamp()
        var eventName = eventName
        eventName = EmojiParser.removeAllEmojis(eventName)
        eventName = eventName.trim()
        // Spaces become "_" before "__" is collapsed, so "a _b" becomes "a__b" and then "a_b". The
        // other methods collapse first, so the same input stays "a__b".
        eventName = eventName.replace(" ", "_")
        eventName = eventName.trim()
        // One pass only, so "a___b" becomes "a__b".
        eventName = eventName.replace("__", "_")
        Timber.e("logEvent: $eventName")
        // Only this method skips the send when cleaning leaves an empty name.
        if (eventName.isNotEmpty()) {
            analytics.logEvent(
                eventName,
                Bundle.EMPTY
            )
        }
    }

    /**
     * This drops spaces and "__" entirely instead of turning them into "_". For example, "My
     * Event__A" becomes "MyEventA".
     */
    fun logEventWithBundle(eventName: String, bundle: Bundle) {
        updateTimestamp()
        var eventName = eventName
        eventName = EmojiParser.removeAllEmojis(eventName)
        eventName = eventName.trim()
        eventName = eventName.replace(" ", "")
        eventName = eventName.trim()
        eventName = eventName.replace("__", "")
        Timber.e("logEvent: $eventName")
        analytics.logEvent(
            eventName,
            bundle
        )
    }

    fun logEventWithParam(event: String, param: String, value: String) {
        updateTimestamp()
        var event = event
        event = EmojiParser.removeAllEmojis(event)
        event = event.trim()
        event = event.replace("__", "_")
        event = event.replace(" ", "_")
        Timber.e("logEvent:| $event")
        // The name is cleaned here and again inside logParams. The second pass has no further
        // effect.
        logParams(event) {
            param(param, value)
        }
    }

    fun logBannerShow(currentScreen: String, bundle: Bundle) {
        // This writes into the caller's bundle, overwriting any value already under this key. The
        // same applies to the other ad loggers.
        bundle.putString(CURRENT_SCREEN, currentScreen)
        logWithBundle(SHOW_AD_BANNER, bundle)
    }

    /**
     * Ghi log sự kiện hiển thị quảng cáo xen kẽ.
     *
     * @param currentScreen Tên màn hình hiện tại.
     * @param nextScreen Tên màn hình tiếp theo.
     * @param bundle Các tham số bổ sung.
     */
    fun logInterSplashShow(
        currentScreen: String,
        nextScreen: String,
        bundle: Bundle
    ) {
        // The current screen is stored under the previous_screen key, not current_screen.
        bundle.putString(PREVIOUS_SCREEN,currentScreen)
        bundle.putString(NEXT_SCREEN, nextScreen)
        logWithBundle(SHOW_AD_INTERSTITIAL, bundle)
    }

    /**
     * Ghi log sự kiện hiển thị quảng cáo gốc.
     *
     * @param currentScreen Tên màn hình hiện tại.
     * @param bundle Các tham số bổ sung.
     */
    fun logNativeShow(currentScreen: String, bundle: Bundle) {
        bundle.putString(Tracking.CURRENT_SCREEN,currentScreen)
        logWithBundle(SHOW_AD_NATIVE, bundle)
    }

    /**
     * Ghi log sự kiện hiển thị quảng cáo mở ứng dụng (App Open Ad).
     *
     * @param currentScreen Tên màn hình hiện tại.
     * @param nextScreen Tên màn hình tiếp theo.
     * @param bundle Các tham số bổ sung.
     */
    fun logOpenAd(currentScreen: String, nextScreen: String, bundle: Bundle) {
        bundle.putString(PREVIOUS_SCREEN,currentScreen)
        bundle.putString(NEXT_SCREEN, nextScreen)
        logWithBundle(SHOW_AD_OPEN_ADS, bundle)
    }

    fun logRewardShow(currentScreen: String, bundle: Bundle) {
        bundle.putString(CURRENT_SCREEN,currentScreen)
        logWithBundle("show_ad_rewarded", bundle)
    }

    fun logParamsKey(trackingName: String, bundle: Bundle) {
        updateTimestamp()
        var trackingName = trackingName
        trackingName = EmojiParser.removeAllEmojis(trackingName)
        trackingName = trackingName.trim()
        trackingName = trackingName.replace("__", "_")
        trackingName = trackingName.replace(" ", "_")
        Timber.e("logParamsKey: $trackingName")
        for (key in bundle.keySet()) {
            Timber.e("param: [" + key + " = " + bundle[key] + "]");
        }
        analytics.logEvent(
            trackingName,
            bundle
        )
    }

    fun logParams(trackingName: String,block: ParametersBuilder.() -> Unit) {
        updateTimestamp()
        var trackingName = trackingName
        trackingName = EmojiParser.removeAllEmojis(trackingName)
        trackingName = trackingName.trim()
        trackingName = trackingName.replace("__", "_")
        trackingName = trackingName.replace(" ", "_")
        Timber.e("logParamsKey: $trackingName")
        // The block runs before logging, so every key it sets appears in the param dump.
        val params = ParametersBuilder().apply (block)
        for (key in params.bundle.keySet()) {
            Timber.e("param: [" + key + " = " + params.bundle[key] + "]");
        }
        analytics.logEvent(
            trackingName,
            params.bundle
        )
    }

    /**
     * Ghi log hiển thị màn hình.
     *
     * @param screenName Tên của màn hình mới (ví dụ: "Screen_Page1").
     * @param timeUsedScreen Thời gian sử dụng màn hình trước đó.
     */
    fun logScreenDuration(screenName: String?,timeUsedScreen: Long) {
        println("1: "+screenName)
        // A null name returns before the timestamp is updated.
        if (screenName == null) {
            return
        }
        updateTimestamp()

        var cleanedName = screenName
        cleanedName = EmojiParser.removeAllEmojis(cleanedName)
        cleanedName = cleanedName.trim()
        cleanedName = cleanedName.replace("__", "_")
        cleanedName = cleanedName.replace(" ", "_")
        Timber.e("logView: $cleanedName")

        // The raw name is stored and used as the event name. logParams cleans it again before
        // sending.
        currentScreen = screenName
        // An event is sent only when the new screen differs from previousScreen. That field
        // changes only through updatePreviousScreen, so re-entering the same screen without
        // calling it logs nothing.
        if(!screenName.equals(previousScreen)){
        logParams(currentScreen) {
            param(Tracking.PREVIOUS_SCREEN,previousScreen)
            // Engagement time is sent as a string, not a number.
            param(Tracking.ENGAGEMENT_TIME, timeUsedScreen.toString())
        }
        } }

    /**
     * Callers must call this after logScreenDuration. Otherwise PREVIOUS_SCREEN keeps its old value and
     * later screens are compared against a stale name.
     */
    fun logScreenView(){
        if(!previousScreen.equals(currentScreen)){
            previousScreen = currentScreen
        }
    }
}
