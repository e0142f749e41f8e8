/*
 * Same shape as LoadingDialog but with the consent-form loading layout: the binding is inflated
 * lazily from the dialog's context on first use, and setupViews wires no views.
 */
package com.admob.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import com.admob.ads.databinding.DialogLoadingFormConsentBinding
import com.admob.ui.BindingDialog

/**
 * Shown while the consent form loads; it cannot be dismissed by the user.
 */
class LoadingDialog2(activity: Activity) : BindingDialog<DialogLoadingFormConsentBinding>(activity) {
    private val views by lazy { DialogLoadingFormConsentBinding.inflate(LayoutInflater.from(context)) }

    override fun getBinding(): DialogLoadingFormConsentBinding = views

    override fun setupViews() {}
}
