/*
 * A data-binding adapter for the numberText attribute that turns an optional string resource id
 * into a TextView's text.
 */
package com.ralretia.vn.b1_project.utils

import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Shows the string resource [number] names (the language rows bind their name this way); null
 * or 0 clears the text.
 */
@BindingAdapter("numberText")
fun setNumberText(view: TextView, number: Int?) {
    // 0 is never a valid Android resource id, so it is treated like null rather than passed to
    // setText.
    if (number == null || number == 0) view.text = "" else view.setText(number)
}
