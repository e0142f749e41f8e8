/*
 * Base dialog that builds its content from a view supplied by the subclass. onCreate goes through
 * the final setContentView, which installs createContentView(), makes the dialog non-cancelable
 * and then calls bindListeners, so listeners are attached only after the view is set.
 */
package remote.connect.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ralretia.vn.common.utils.ScreenUtils

abstract class BindingDialog(context: Context) : Dialog(context) {
    abstract fun createContentView(): View
    abstract fun bindListeners()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(0)
    }

    // Bỏ qua layoutResID, luôn dùng view từ createContentView()
    final override fun setContentView(layoutResID: Int) {
        super.setContentView(createContentView())
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        bindListeners()
    }

    override fun show() {
        super.show()
        // Applied after super.show so the window exists; for example, a 1080 px wide screen gives
        // a width of 918 px.
        val width = (ScreenUtils.getScreenWidth() * 0.85).toInt() // 85%
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0.8f)
    }

}
