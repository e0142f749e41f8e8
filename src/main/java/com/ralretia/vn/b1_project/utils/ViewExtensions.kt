/*
 * A View extension that maps a boolean onto VISIBLE or GONE.
 */
package com.ralretia.vn.b1_project.utils

import android.view.View

/** Shows the view, or hides it without leaving an empty slot. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
