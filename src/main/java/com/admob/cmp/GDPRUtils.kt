/*
 * Gates ad consent under the IAB TCF scheme using Google's User Messaging Platform. checkConsent
 * runs a consent info update, then checks the TCF strings stored in default shared preferences,
 * and loads and shows a form only when the required bits are missing; onDone is called on every
 * path. requestConsentUpdate always loads and shows the form behind a loading dialog, which it
 * closes when the form closes or a step fails. When a form closes, both flows set the shared
 * consentGiven flag, which getConsentGiven reports.
 */
package com.admob.cmp

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager
import com.admob.ads.AdsSDK
import com.admob.ui.dialogs.LoadingDialog2
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

object GDPRUtils {

    /**
     * Starts true, so getConsentGiven reports consent until a form closes without the required
     * bits; failed requests leave it unchanged.
     */
    private var consentGiven: Boolean = true

    /**
     * Checks the stored TCF strings through AdsSDK.context, so no activity is needed.
     */
    fun hasConsent(): Boolean{
        val context = AdsSDK.context
        return hasAllConsent(context)
    }

    /**
     * Consent counts only if purpose 1 has consent together with the position-755 vendor consent
     * bit, and each of 2, 7, 9 and 10 is granted either by a legitimate-interest bit paired with
     * the position-755 legitimate-interest bit or by a consent bit paired with the position-755
     * consent bit. A missing key reads as an empty string, and every check on an empty string is
     * false.
     */
    private fun hasAllConsent(context: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        val purposeConsents = prefs.getString("IABTCF_PurposeConsents", "") ?: ""
        val vendorConsents  = prefs.getString("IABTCF_VendorConsents", "") ?: ""

        val vendorLegitInterests  = prefs.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
        val purposeLegitInterests = prefs.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""

        // The index is 1-based: for "1011", index 3 reads str[2] and returns true, while index 5
        // fails the length check and returns false.
        fun hasConsentBit(str: String, index: Int): Boolean {
            return str.length >= index && str[index - 1] == '1'
        }

        val hasGoogleVendor = hasConsentBit(vendorConsents, 755)
        val hasGoogleVendorLegitimate = hasConsentBit(vendorLegitInterests, 755)

        fun allPurposesHaveConsent(vararg purposeIds: Int): Boolean {
            return purposeIds.all { hasConsentBit(purposeConsents, it) } && hasGoogleVendor
        }

        fun allVendorsHaveConsent(vararg vendorIds: Int): Boolean {
            return vendorIds.all {
                (hasConsentBit(purposeLegitInterests, it) && hasGoogleVendorLegitimate) ||
                        (hasConsentBit(purposeConsents, it) && hasGoogleVendor)
            }
        }

        val purposesOK = allPurposesHaveConsent(1)
        val vendorsOK  = allVendorsHaveConsent(2, 7, 9, 10)

        return purposesOK && vendorsOK
    }

    fun isGdprApplicable(applicationContext: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // A missing key defaults to 1, so an absent value counts as GDPR applying.
        val gdprApplies = prefs.getInt("IABTCF_gdprApplies", 1)
        return gdprApplies == 1
    }

    fun getConsentGiven(): Boolean {
        return consentGiven
    }

    /**
     * Does nothing unless the activity is RESUMED; otherwise it shows a loading dialog that stays
     * up until the form closes or a step fails.
     */
    fun requestConsentUpdate(activity: AppCompatActivity, isDebug:Boolean = false) {
        if (activity.lifecycle.currentState != androidx.lifecycle.Lifecycle.State.RESUMED) return

        val loadingDialog = LoadingDialog2(activity)
        // The observer is registered before show, so the dialog is dismissed if the activity is
        // destroyed while the request or form is still pending.
        activity.lifecycle.addObserver(DismissOnDestroyObserver(loadingDialog))
        loadingDialog.show()

        // These settings are built on every call but passed only when isDebug is true, where they
        // force the EEA geography for the hashed test device.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA) // EEA geographical region
            .addTestDeviceHashedId(DeviceIdHasher.hashDeviceId(activity))
            .build()

        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .setConsentDebugSettings(if (!isDebug) null else debugSettings)
            .build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // On success the form is loaded and shown without first checking the stored consent bits.
        consentInformation.requestConsentInfoUpdate(
            activity, params,
            {
                // On consent info update success
                loadForm(activity, loadingDialog)
            },
            { error ->
                onInfoUpdateFailed(activity, loadingDialog, error)
            }
        )
    }


    fun checkConsent(activity: AppCompatActivity, isDebug:Boolean = false, onDone: () -> Unit) {

        // Outside GDPR scope, consent is assumed and onDone runs at once without contacting UMP.
        if(!isGdprApplicable(activity.application)){
            consentGiven = true
            onDone()
            return
        }

        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA) // EEA geographical region
            .addTestDeviceHashedId(DeviceIdHasher.hashDeviceId(activity))
            .build()

        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .setConsentDebugSettings(if (!isDebug) null else debugSettings)
            .build()

        // Both outcomes end in onDone: success may still show a form, while failure skips the form
        // and leaves consentGiven as it was.
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(activity, params,
            {
                showConsentIfNeeded(activity, onDone)
            }, { error ->
                onConsentCheckFailed(onDone, error)
            }
        )
    }

    private fun showConsentIfNeeded(activity: AppCompatActivity, onDone: () -> Unit) {

        // The stored TCF bits are checked before any form loads, so a user whose bits are already
        // set sees no form.
        if (hasAllConsent(activity)) {
            consentGiven = true
            // Already has consent → proceed
            onDone()
            return
        }

        // Load consent form
        UserMessagingPlatform.loadConsentForm(activity,
            { form ->
                showDeferredForm(activity, onDone, form)
            },
            { error ->
                onConsentLoadFailed(onDone, error)
            }
        )
    }

    private fun showDeferredForm(activity: AppCompatActivity, onDone: () -> Unit, form: ConsentForm) {
        form.show(activity) { formError ->
            onFormDismissed(onDone, formError)
        }
    }

    /**
     * The form error is not inspected; the stored bits alone decide consentGiven, and onDone runs
     * in both branches.
     */
    private fun onFormDismissed(onDone: () -> Unit, formError: com.google.android.ump.FormError?) {
        if (hasConsent()) {
            consentGiven = true
            // Consent obtained
            onDone()
        } else {
            consentGiven = false
            // Not obtained
            onDone()
        }
    }

    private fun onConsentCheckFailed(onDone: () -> Unit, error: com.google.android.ump.FormError) {
        onDone()
    }

    private fun onConsentLoadFailed(onDone: () -> Unit, error: com.google.android.ump.FormError) {
        onDone()
    }

    private fun loadForm(activity: AppCompatActivity, loadingDialog: LoadingDialog2) {
        UserMessagingPlatform.loadConsentForm(
            activity,
            { consentForm ->
                showLoadedForm(activity, loadingDialog, consentForm)
            },
            { formError ->
                onFormLoadFailed(activity, loadingDialog, formError)
            }
        )
    }

    private fun showLoadedForm(activity: AppCompatActivity, loadingDialog: LoadingDialog2, consentForm: ConsentForm) {
        consentForm.show(activity) { formError ->
            onLoadingFormDismissed(activity, loadingDialog, formError)
        }
    }

    /**
     * Only the stored bits decide consentGiven here; the loading dialog is closed in both
     * branches.
     */
    private fun onLoadingFormDismissed(activity: AppCompatActivity, loadingDialog: LoadingDialog2, formError: com.google.android.ump.FormError?) {
        if (hasConsent()) {
            consentGiven = true
            // Consent obtained
            if (activity.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.RESUMED && loadingDialog.isShowing)
                loadingDialog.dismiss()
        } else {
            consentGiven = false
            // Not obtained
            if (activity.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.RESUMED && loadingDialog.isShowing)
                loadingDialog.dismiss()
        }
    }

    /**
     * Form load failures and info update failures only close the loading dialog and leave
     * consentGiven unchanged.
     */
    private fun onFormLoadFailed(activity: AppCompatActivity, loadingDialog: LoadingDialog2, formError: com.google.android.ump.FormError?) {
        if (activity.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.RESUMED && loadingDialog.isShowing)
            loadingDialog.dismiss()
    }

    private fun onInfoUpdateFailed(activity: AppCompatActivity, loadingDialog: LoadingDialog2, formError: FormError?) {
        if (activity.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.RESUMED && loadingDialog.isShowing)
            loadingDialog.dismiss()
    }

    /**
     * One observer is attached per requestConsentUpdate call, and it dismisses that call's dialog
     * if it is still showing when the activity is destroyed.
     */
    private class DismissOnDestroyObserver(private val dialog: LoadingDialog2) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner ) {
            super.onDestroy(owner)
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
