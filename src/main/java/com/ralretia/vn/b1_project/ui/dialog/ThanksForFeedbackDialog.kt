/*
 * Thanks the user for feedback and, on OK, runs the onDismiss callback from the constructor.
 */
package com.ralretia.vn.b1_project.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ralretia.vn.b1_project.base.BaseDialog
import com.ralretia.vn.b1_project.databinding.DialogThankForFeedbackBinding
import com.ralretia.vn.common.utils.setThrottledClickListener

/**
 * onDismiss here is a constructor callback, not Android's dismiss listener, so it fires only from
 * the OK button.
 */
class ThanksForFeedbackDialog(context: Context, private val onDismiss: () -> Unit) : BaseDialog(context) {

    private val binding: DialogThankForFeedbackBinding =
        DialogThankForFeedbackBinding.inflate(LayoutInflater.from(context))


    override val contentView: View
        get() = binding.root

    /**
     * The OK button runs the caller's callback and closes the dialog; throttling stops repeated taps.
     */
    override fun initViews() {
        binding.tvOk.setThrottledClickListener {
            // The callback runs while the dialog is still showing, and it closes just after.
            onDismiss()
            dismiss()
        }
    }
}
