/*
 * Tells the user there is no internet connection, and calls onOk after the dialog closes when OK
 * is tapped.
 */
package com.ralretia.vn.b1_project.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ralretia.vn.b1_project.base.BaseDialog
import com.ralretia.vn.b1_project.databinding.NoInternetConnectionDialogBinding
import com.ralretia.vn.common.utils.setThrottledClickListener

class NoInternetConnectionDialog(
    context: Context,
    val onOk: () -> Unit
) : BaseDialog(context) {
    /**
     * Inflated at construction from the given context, so contentView can return its root right
     * away.
     */
    private val binding: NoInternetConnectionDialogBinding =
        NoInternetConnectionDialogBinding.inflate(LayoutInflater.from(context))

    override val contentView: View
        get() = binding.root


    override fun initViews() {
        binding.tvOk.setThrottledClickListener {
            // The dialog is dismissed before onOk runs, so the callback sees it already closed.
            dismiss()
            onOk.invoke()
        }
    }

}
