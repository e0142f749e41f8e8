/*
 * Adds a View click listener that drops repeat clicks, plus a file-level debounce interval with a
 * getter and setter.
 */
@file:JvmName("ClickThrottle")

package com.ralretia.vn.common.utils

import android.view.View

private var debounceInterval: Long = 0

fun getDebounceInterval(): Long {
    return debounceInterval
}

fun setDebounceInterval(interval: Long) {
    debounceInterval = interval
}

// Ignores clicks that arrive within [interval] ms of the last handled one
fun View.setThrottledClickListener(
    interval: Long = 300L,
    action: () -> Unit
) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View?) {
            val lastClick = System.currentTimeMillis()
            // With interval 300 and the last handled click at 1000 ms, a click at 1200 is dropped
            // and one at 1300 runs; the initial zero lets the first click through.
            if (lastClick - lastClickTime < interval) {
                return
            }
            action()
            lastClickTime = System.currentTimeMillis()
        }
    })
}
