// Stand-in for the Google Mobile Ads SDK class of the same name (see StandIn.java).
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    public String getAdapterClassName() { return ""; }
    public String getAdSourceName() { return ""; }
    public String getAdSourceId() { return ""; }
}
