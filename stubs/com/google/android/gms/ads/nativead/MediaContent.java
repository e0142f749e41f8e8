// Stand-in for the Google Mobile Ads SDK interface of the same name (see ../StandIn.java).
package com.google.android.gms.ads.nativead;

public interface MediaContent {
    boolean hasVideoContent();
}
