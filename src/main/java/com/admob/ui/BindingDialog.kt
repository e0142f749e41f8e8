/*
 * Base dialog whose content is the root of a subclass-supplied data binding. onCreate installs
 * that root through setContentView, which applies the cancelable flags and then calls setupViews.
 * show sizes the window to a fraction of the screen width and applies the gravity.
 */
package com.admob.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.admob.screenWidth

abstract class BindingDialog<out V : ViewDataBinding>(context: Context, private val gravity: Int = Gravity.CENTER) : Dialog(context) {

    abstract fun setupViews()
    abstract fun getBinding(): V
    open fun getWidthRatio(): Float = 0.85F
    /**
     * Defaults to false; a subclass overrides isCancelable to allow back-press and outside-touch
     * cancelling.
     */
    private var cancelable = false
    open fun isCancelable() = cancelable
    override fun setContentView(view: View) {
        super.setContentView(view)
        setCancelable(isCancelable())
        setCanceledOnTouchOutside(isCancelable())
        setupViews()
    }

    /**
     * Final, so the layout id is ignored and the binding root is always used.
     */
    final override fun setContentView(layoutResId: Int) {
        val root = getBinding().root
        super.setContentView(root)
        setCancelable(isCancelable())
        setCanceledOnTouchOutside(isCancelable())
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = getBinding().root
        setContentView(root)
    }

    override fun show() {
        super.show()
        // This runs after super.show so the window exists; for example, a 1080 px screen at the
        // 0.85 ratio gives a width of 918 px.
        val width = (screenWidth() * getWidthRatio()).toInt()
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(gravity)
    }
}
