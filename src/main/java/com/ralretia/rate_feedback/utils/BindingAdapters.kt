/*
 * Static setters that the layouts' bindings call to style rating views from resource ids.
 */
package com.ralretia.rate_feedback.utils

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ralretia.rate_feedback.R

/**
 * What the layouts bind: a font resource, an accent colour resource and the selected mark.
 * A resource id of 0 (nothing set yet) leaves the view as laid out.
 */
object BindingAdapters {
    /**
     * A font that cannot be loaded leaves the typeface as laid out.
     */
    @JvmStatic
    fun setTextStyle(view: TextView, fontRes: Int) {
        if (fontRes == 0) return
        // runCatching turns a font that fails to load into null, so the view keeps its typeface
        // instead of throwing.
        runCatching { ResourcesCompat.getFont(view.context, fontRes) }.getOrNull()?.let { view.typeface = it }
    }

    /**
     * Colours the button's own shape, so a tint set on the view (the dimmed state) still shows over it.
     */
    @JvmStatic
    fun setTextAccent(view: TextView, colorRes: Int) {
        if (colorRes == 0) return
        // mutate() gives this view its own drawable state, so recolouring does not change other
        // views that share the drawable. When the background is absent or is not a
        // GradientDrawable, it is replaced with a plain colour.
        val color = ContextCompat.getColor(view.context, colorRes)
        (view.background?.mutate() as? GradientDrawable)?.setColor(color) ?: view.setBackgroundColor(color)
    }

    @JvmStatic
    fun setIconVisible(view: ImageView, selected: Boolean) {
        // This swaps the whole drawable, so setIconAccent's tint still applies to whichever one is
        // shown.
        view.setImageResource(if (selected) R.drawable.ic_ratio_select else R.drawable.ic_ratio_unselect)
    }

    @JvmStatic
    fun setIconAccent(view: ImageView, colorRes: Int) {
        if (colorRes == 0) return
        // One colour is applied to every state of the icon.
        view.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes))
    }
}
