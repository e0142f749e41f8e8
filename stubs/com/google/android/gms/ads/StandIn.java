// Stand-in for the Google Mobile Ads SDK (not served here): no ad network is reached. Every load
// answers on the main thread after the delay in ms that the system property "gms.ads.latency"
// gives (0 by default; a run sets it to see the screens that wait for an ad), filled or with
// "no fill" as the system property "gms.ads.fill" says ("true" by default, "false" for no fill), so both paths of the app's ad code run. The ads earn
// nothing, so no paid event is ever reported.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class StandIn {
    private StandIn() {}

    static boolean fills() {
        return !"false".equals(System.getProperty("gms.ads.fill", "true"));
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, Long.getLong("gms.ads.latency", 0L));
    }

    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, new ResponseInfo());
    }
}
