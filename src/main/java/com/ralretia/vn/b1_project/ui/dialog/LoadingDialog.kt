/*
 * Shows a dialog whose content is the inflated loading layout. showLoading sets the loading image
 * spinning and then shows the dialog, and the spin repeats until the view's animation is cleared.
 */
package com.ralretia.vn.b1_project.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.ralretia.vn.b1_project.base.BaseDialog
import com.ralretia.vn.b1_project.databinding.DialogLoadingAdsBinding

class LoadingDialog(context: Context) : BaseDialog(context) {
    private val binding: DialogLoadingAdsBinding =
        DialogLoadingAdsBinding.inflate(LayoutInflater.from(context))

    override val contentView: View
        get() = binding.root

    override fun initViews() {}

    private fun startRotation(view: View) {
        // Turns the view from 0 to 360 degrees about its own centre, at 0.5 of its width and
        // height. Each full turn takes 1500 ms at constant speed and repeats without end, and
        // fillAfter keeps the last frame's transform applied.
        val rotation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 1500
            fillAfter = true
            repeatCount = Animation.INFINITE
            isFillEnabled = true
        }
        view.startAnimation(rotation)
    }

    fun showLoading() {
        startRotation(binding.imvLoading)
        show()
    }
}
