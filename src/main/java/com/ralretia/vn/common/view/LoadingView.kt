/*
 * An indeterminate ProgressBar that uses the platform's default spinner style.
 */
package com.ralretia.vn.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The spinning indicator that loading screens show while they wait.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, android.R.attr.progressBarStyle) {
    init {
        // The init block runs after ProgressBar has read the XML attributes, so this overrides any
        // indeterminate value set in layout.
        isIndeterminate = true
    }
}
