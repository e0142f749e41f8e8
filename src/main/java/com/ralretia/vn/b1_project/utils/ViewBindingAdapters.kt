package com.ralretia.vn.b1_project.utils

import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Shows a number as the view's text; null clears it.
 */
@BindingAdapter("numberText")
fun setNumberText(view: TextView, number: Int?) {
    view.text = number?.toString() ?: ""
}
