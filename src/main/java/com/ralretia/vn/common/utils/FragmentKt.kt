/*
 * Window and fragment helpers that change system bar colors and navigation bar visibility, defer
 * work until a fragment is resumed, and route both a view click and system back to one handler.
 * When the fragment is not yet resumed, runWhenResumed hands the callback to
 * LifecycleResumeObserver to fire later.
 */
@file:JvmName("FragmentKt")

package com.ralretia.vn.common.utils

import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

fun FragmentActivity.resetSystemBars() {
    window.apply {
        decorView.systemUiVisibility = 0
        val attrs = attributes
        statusBarColor = Color.BLACK
        navigationBarColor = Color.BLACK
        // Reassigning attributes pushes them back to the window so it reapplies its layout
        // parameters.
        attributes = attrs
        setNavigationBarHidden(false)
    }
}

fun Fragment.runWhenResumed(onCall: () -> Unit) {
    val mainHandler = Handler(Looper.getMainLooper())
    // Posting defers the state check until the current main-thread message finishes, so the check
    // may see a later lifecycle state.
    mainHandler.post { invokeOrObserve(onCall) }
}

private fun Fragment.invokeOrObserve(onCall: () -> Unit) {
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        onCall.invoke()
    } else {
        lifecycle.addObserver(LifecycleResumeObserver(onCall, this))
    }
}


fun Fragment.setBackPressListener(view: View? = null, onClickBack: () -> Unit) {
    view?.setThrottledClickListener {
        onClickBack()
    }
    // Bound to viewLifecycleOwner, so this must be called while the fragment's view exists; the
    // callback is dropped when that view is destroyed.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        onClickBack()
    }
}

fun FragmentActivity.setNavigationBarHidden(hidden: Boolean) {
    // Below Android R this does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController!!.let {
            val types = WindowInsets.Type.navigationBars()
            if (hidden) it.hide(types) else it.show(types)
            // Bars hidden this way reappear temporarily when the user swipes from the screen edge.
            it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}

fun FragmentActivity.makeSystemBarsTransparent() {
    try {
        val window = this.window
        val params = window.attributes
        val transparent = Color.argb(1, 0, 0, 0)
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        // Clearing the translucent flags lets the bar colors set below take effect.
        params.flags =
            params.flags and (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION).inv()

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = transparent

        window.attributes = params
        setNavigationBarHidden(true)
    } catch (e : Throwable) {

    }
}
