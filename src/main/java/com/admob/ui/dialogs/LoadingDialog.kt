/*
 * Adds no behavior of its own: its view is the binding, inflated lazily from the dialog's context,
 * and setupViews wires nothing. AdmobInter shows it for a fixed delay before an interstitial.
 */
package com.admob.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import com.admob.ads.databinding.DialogLoadingInterBinding
import com.admob.ui.BindingDialog

/**
 * Shown while a full-screen ad loads; it cannot be dismissed by the user.
 */
class LoadingDialog(activity: Activity) : BindingDialog<DialogLoadingInterBinding>(activity) {
    private val views by lazy { DialogLoadingInterBinding.inflate(LayoutInflater.from(context)) }

    override fun getBinding(): DialogLoadingInterBinding = views

    override fun setupViews() {}
}
