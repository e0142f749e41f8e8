package app.billing.version;

import androidx.annotation.RecentlyNonNull;

/** The information for the Billing library. */
public final class BillingLibraryInfo {
    /** The version of this build. */
    @RecentlyNonNull
    public static final String LIBRARY_VERSION = "6.0.1-ktx";

    /** The package of the library. */
    @RecentlyNonNull
    public static final String LIBRARY_PACKAGE = "com.android.billingclient.ktx";
}
