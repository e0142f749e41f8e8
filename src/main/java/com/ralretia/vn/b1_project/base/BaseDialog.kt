/*
 * Base for non-cancelable dialogs whose subclasses supply a ready-made contentView and an
 * initViews hook. onCreate goes through a final setContentView, which installs that view and then
 * calls initViews. show sizes the window after super.show, when the window is live.
 */
package com.ralretia.vn.b1_project.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.hjq.language.MultiLanguages

abstract class BaseDialog(context: Context) : Dialog(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MultiLanguages.a(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is ignored. The final setContentView always uses contentView, and
        // initViews runs inside it.
        setContentView(0)
        MultiLanguages.q(context)
    }

    final override fun setContentView(layoutResID: Int) {
        super.setContentView(contentView)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initViews()
    }

    override fun show() {
        super.show()
        val screenWidth = ScreenUtils.getScreenWidth()
        // For example, a 1080 px wide screen gives w = 918, while the height wraps the content.
        val w = (screenWidth * 0.85).toInt()
        window?.setLayout(w, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0.8f)
    }

    abstract val contentView: View

    abstract fun initViews()


}
