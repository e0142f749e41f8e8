/*
 * Posts work to the main looper from any thread through one shared Handler.
 */
package com.ralretia.vn.common.utils

import android.os.Handler
import android.os.Looper

/**
 * Created on first use and then reused for every call.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [action] on the main thread after [delayMillis]. */
fun runOnMainDelayed(delayMillis: Long, action: () -> Unit) {
    mainHandler.postDelayed(action, delayMillis)
}
