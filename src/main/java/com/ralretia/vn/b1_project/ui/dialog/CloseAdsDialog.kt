/*
 * Asks whether to retry an ad, and reports the choice through a callback.
 */
package com.ralretia.vn.b1_project.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ralretia.vn.b1_project.base.BaseDialog
import com.ralretia.vn.b1_project.databinding.DialogCloseAdsBinding
import com.ralretia.vn.common.utils.setThrottledClickListener

class CloseAdsDialog(
    context: Context,
    val onResumeAds: () -> Unit
) : BaseDialog(context) {

    /**
     * Inflated when the dialog is constructed, so contentView is ready before the views are set
     * up.
     */
    private val binding: DialogCloseAdsBinding =
        DialogCloseAdsBinding.inflate(LayoutInflater.from(context))

    override val contentView: View
        get() = binding.root

    override fun initViews() {
        binding.tvRetry.setThrottledClickListener {
            // The callback runs before the dialog closes. Cancel only closes it and never calls
            // onResumeAds.
            onResumeAds()
            dismiss()
        }
        binding.tvCancel.setThrottledClickListener {
            dismiss()
        }
    }
}
