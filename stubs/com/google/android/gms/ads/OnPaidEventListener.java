// Stand-in for the Google Mobile Ads SDK interface of the same name (see StandIn.java).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
