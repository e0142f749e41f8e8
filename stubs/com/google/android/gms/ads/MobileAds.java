// Stand-in for the Google Mobile Ads SDK class of the same name (see StandIn.java): starting it
// reaches no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {}
}
