// Part of the User Messaging Platform stand-in (see UserMessagingPlatform.java): the update always
// succeeds and the status stays "required" until a form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener { void onConsentInfoUpdateSuccess(); }
    public interface OnConsentInfoUpdateFailureListener { void onConsentInfoUpdateFailure(FormError error); }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
        private ConsentStatus() {}
    }

    private int status = ConsentStatus.UNKNOWN;

    ConsentInformation() {}

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener success,
                                         OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The status is always REQUIRED here, whatever the parameters or debug geography, and
            // nothing here sets OBTAINED, so canRequestAds stays false; the SDK sets the status
            // from the user's region and stored consent.
            status = ConsentStatus.REQUIRED;
            success.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() { return status; }
    public boolean canRequestAds() { return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED; }
    public boolean isConsentFormAvailable() { return status != ConsentStatus.UNKNOWN; }
    public void reset() { status = ConsentStatus.UNKNOWN; }
}
