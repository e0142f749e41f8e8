/*
 * Tints any view's background from a colour resource. There is no check for 0 here, so the id must
 * name a colour.
 */
package com.ralretia.rate_feedback.utils

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat

object BindingUtils {
    /**
     * Tints the view's background with the colour resource.
     */
    @JvmStatic
    fun applyAccentColor(view: View, colorRes: Int) {
        view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes))
    }
}
