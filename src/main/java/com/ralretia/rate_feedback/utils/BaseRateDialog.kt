/*
 * Subclasses supply the content view and its wiring. onCreate calls getContentView once, and calls
 * initViews only after the content is set, so views can be looked up there.
 */
package com.ralretia.rate_feedback.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * A dialog that shows getContentView() when first shown, then lets the subclass wire it in
 * initViews(). Like RateDialog it closes only through its own buttons, 85% of the screen wide, on
 * a transparent window.
 */
abstract class BaseRateDialog(context: Context) : Dialog(context) {

    abstract fun getContentView(): View

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getContentView())
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The width is 85% of ScreenUtils.getScreenWidth(), truncated: 1080 gives 918. The height
        // follows the content.
        window?.setLayout((ScreenUtils.getScreenWidth() * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        initViews()
    }
}
