/*
 * Offers three choices, and each one runs its own callback and then closes the dialog.
 */
package com.ralretia.vn.b1_project.ui.dialog

import android.content.Context
import android.view.View
import com.ralretia.vn.b1_project.base.BaseDialog
import com.ralretia.vn.b1_project.databinding.DialogCloseIapBinding
import com.ralretia.vn.common.utils.setThrottledClickListener

class CloseIapDialog(
    context: Context,
    private val onClose: () -> Unit = {},
    private val onContinue: () -> Unit = {},
    private val onUseFreeAds: () -> Unit = {}
) : BaseDialog(context) {

    // Uses the dialog's own layoutInflater, which is tied to the context given to BaseDialog.
    private val binding = DialogCloseIapBinding.inflate(layoutInflater)

    override val contentView: View
        get() = binding.root

    override fun initViews() {
        // The throttled listener limits repeated taps, so one tap runs a callback and dismisses
        // once.
        binding.imgClose.setThrottledClickListener {
            onClose()
            dismiss()
        }

        binding.tvContinue.setThrottledClickListener {
            onContinue()
            dismiss()
        }

        binding.tvUseFreeAds.setThrottledClickListener {
            onUseFreeAds()
            dismiss()
        }
    }
}
