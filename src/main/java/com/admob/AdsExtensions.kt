/*
 * Helpers shared by the ad code. Some read SDK state: the resumed activity, and the
 * fullScreenAdShowing flag that isBlocked reads, which fullScreenCallback sets when a full-screen
 * ad shows and clears when it is dismissed or fails. Others check connectivity or run work at the
 * right moment: on resume or pause, on the UI thread, or later on the main looper. emitAdEvent
 * sends every ad event first to the SDK's own listener, then to the caller's.
 */
package com.admob

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.admob.ads.AdsSDK
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.ResponseInfo

/** The activity in front, as the SDK's lifecycle callbacks last saw it. */
fun AdsSDK.currentActivity(): Activity? = resumedActivity?.get()

/**
 * Null when no activity is tracked or the weak reference has been cleared.
 */
fun AdsSDK.currentActivityClass(): Class<out Activity>? = currentActivity()?.javaClass

/** Full-screen ads on app resume are held back while another full-screen ad runs or they are switched off. */
fun AdsSDK.isBlocked(): Boolean = !isAppResumeEnabled() || fullScreenAdShowing

/** Ads may be requested only while online. */
fun isAllowed(context: Context): Boolean = context.isNetworkAvailable()

@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean {
    // With no connectivity service, this reports no network.
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    return manager.activeNetworkInfo?.isConnected == true
}

/** Runs [action] now if the activity is resumed, else once when it next resumes. */
fun Activity.onActivityResumed(action: () -> Unit) = onLifecycle(Lifecycle.Event.ON_RESUME, action)

/** Runs [action] once when the activity next pauses. */
fun Activity.onActivityPaused(action: () -> Unit) = onLifecycle(Lifecycle.Event.ON_PAUSE, action)

/**
 * Without a lifecycle, a resume action runs at once and a pause action never runs.
 */
private fun Activity.onLifecycle(event: Lifecycle.Event, action: () -> Unit) {
    val lifecycle = (this as? LifecycleOwner)?.lifecycle
    if (lifecycle == null) {
        if (event == Lifecycle.Event.ON_RESUME) action()
        return
    }
    // Only resume can be already reached; a pause action always waits for the next pause.
    if (event == Lifecycle.Event.ON_RESUME && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        action()
        return
    }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
            if (e == event) {
                // The observer removes itself before acting, so each action runs at most once.
                source.lifecycle.removeObserver(this)
                action()
            } else if (e == Lifecycle.Event.ON_DESTROY) {
                // On destroy the observer is removed without running the action.
                source.lifecycle.removeObserver(this)
            }
        }
    })
}

/** Runs [action] on the activity's UI thread unless the activity is finishing or gone. */
fun Activity.runOnActivity(action: () -> Unit) {
    if (isFinishing || isDestroyed) return
    // The state is checked again inside because the activity can finish between posting and
    // running.
    runOnUiThread { if (!isFinishing && !isDestroyed) action() }
}

fun runOnMain(action: () -> Unit) {
    // Always posts, even from the main thread, so the action runs after the current message rather
    // than right away.
    Handler(Looper.getMainLooper()).post(action)
}

/**
 * Uses the system resources' display metrics, so no context is needed.
 */
fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

/** The paid-event values of one ad, as the ad listeners and the tracking receive them. */
fun adValueBundle(adValue: AdValue, adUnitId: String, adFormat: String, responseInfo: ResponseInfo?): Bundle =
    Bundle().apply {
        putString("ad_unit_id", adUnitId)
        putString("ad_format", adFormat)
        // valueMicros is in millionths of the currency unit. Example: 1_250_000 becomes 1.25.
        putDouble("value", adValue.valueMicros / 1_000_000.0)
        putString("currency", adValue.currencyCode)
        putInt("precision", adValue.precisionType)
        // An empty string when there is no response info or no loaded adapter.
        putString("ad_source", responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: "")
    }

/** Sends one ad event to the SDK's listener and to the caller's own. */
internal fun emitAdEvent(listener: AdEventListener?, event: AdEventListener.() -> Unit) {
    AdsSDK.eventListener.event()
    listener?.event()
}

/**
 * What a full-screen ad (interstitial, app open) reports while it shows: its events go to the
 * listeners, the SDK knows it is on screen, and [onClosed] runs when it is dismissed or fails to
 * show.
 */
internal fun fullScreenCallback(
    unit: String,
    type: AdType,
    listener: AdEventListener?,
    onClosed: (shown: Boolean) -> Unit
) = object : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        // Set before the listeners hear of the show, so a resume check made in between sees the ad
        // as showing.
        AdsSDK.fullScreenAdShowing = true
        emitAdEvent(listener) { onAdShown(unit, type) }
    }

    override fun onAdImpression() = emitAdEvent(listener) { onAdImpression(unit, type) }

    override fun onAdClicked() = emitAdEvent(listener) { onAdClicked(unit, type) }

    override fun onAdDismissedFullScreenContent() {
        AdsSDK.fullScreenAdShowing = false
        emitAdEvent(listener) { onAdDismissed(unit, type) }
        // The argument tells onClosed whether the ad was actually shown: true here, false when
        // showing failed.
        onClosed(true)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // The flag is cleared on a failed show as well, so a failure cannot leave resume ads
        // blocked.
        AdsSDK.fullScreenAdShowing = false
        emitAdEvent(listener) { onAdFailedWithError(error.message, unit, type) }
        onClosed(false)
    }
}
