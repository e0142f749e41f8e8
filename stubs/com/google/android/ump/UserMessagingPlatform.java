// Stand-in for the User Messaging Platform (not served here): no consent server is reached. The
// consent information update succeeds, a form loads, and showing it closes at once without the
// user consenting to anything (no IABTCF_* values are written).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {}

    public interface OnConsentFormLoadSuccessListener { void onConsentFormLoadSuccess(ConsentForm form); }
    public interface OnConsentFormLoadFailureListener { void onConsentFormLoadFailure(FormError error); }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) consentInformation = new ConsentInformation();
        return consentInformation;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
                                       OnConsentFormLoadFailureListener failure) {
        // The activity is ignored and the consent status is left as it was, unlike the SDK, which
        // records the user's choice.
        new Handler(Looper.getMainLooper()).post(() -> success.onConsentFormLoadSuccess(
                (Activity activity, ConsentForm.OnConsentFormDismissedListener listener) ->
                        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null))));
    }
}
