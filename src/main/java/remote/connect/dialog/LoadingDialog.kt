/*
 * Shows a non-cancelable waiting dialog whose image spins continuously from the moment show is
 * called.
 */
package remote.connect.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.zalvevel.remote.databinding.WaitToConnectDialogBinding

class LoadingDialog(context: Context) : BindingDialog(context) {
    private val binding = WaitToConnectDialogBinding.inflate(LayoutInflater.from(context))

    override fun createContentView(): View {
        return binding.root
    }

    override fun bindListeners() {
    }

    override fun show() {
        super.show()
        // A new rotation starts on each show, after the base class has sized the window.
        startRotation(binding.imageView)
    }

    private fun startRotation(view: View) {
        // Rotates about the view's own centre (0.5 of its width and height), one full turn every
        // 1500 ms at constant speed, repeating without end.
        val anim = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.interpolator = LinearInterpolator()
        anim.duration = 1500L
        anim.isFillEnabled = true
        anim.repeatCount = Animation.INFINITE // xoay vô hạn
        anim.fillAfter = true                 // giữ trạng thái cuối
        view.startAnimation(anim)
    }
}
