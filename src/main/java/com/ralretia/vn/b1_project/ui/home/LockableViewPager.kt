/*
 * A ViewPager whose touch handling can be switched off: setSwipeLocked stores a flag that both
 * touch overrides check before the pager's own logic runs.
 */
package com.ralretia.vn.b1_project.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The home pager (fragment_home's viewPager). While swiping is locked, touches never turn the page;
 * only setCurrentItem (the tab clicks) does.
 */
class LockableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    private var swipeLocked = false

    fun setSwipeLocked(locked: Boolean) {
        swipeLocked = locked
    }

    /**
     * While locked, returning false lets the children keep every touch, and the short circuit
     * keeps the pager's own drag handling from ever seeing the event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !swipeLocked && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        !swipeLocked && super.onTouchEvent(ev)
}
