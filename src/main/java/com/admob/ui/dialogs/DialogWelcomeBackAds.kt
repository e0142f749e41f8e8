/*
 * The binding is inflated lazily from the dialog's own context on first use. The button dismisses
 * the dialog before calling onGoToApp, so the callback runs with this dialog already closed.
 */
package com.admob.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import com.admob.ads.databinding.DialogWelcomeBackResumeBinding
import com.admob.ui.BindingDialog

/**
 * Greets the user coming back to the app; its button closes it and runs [onGoToApp].
 */
class DialogWelcomeBackAds(activity: Activity, private val onGoToApp: () -> Unit) :
    BindingDialog<DialogWelcomeBackResumeBinding>(activity) {
    private val views by lazy { DialogWelcomeBackResumeBinding.inflate(LayoutInflater.from(context)) }

    override fun getBinding(): DialogWelcomeBackResumeBinding = views

    override fun setupViews() {
        views.btnGotoApp.setOnClickListener {
            dismiss()
            onGoToApp()
        }
    }
}
