// Stand-in for the Google Mobile Ads SDK class of the same name (see StandIn.java): no mediation,
// so no adapter responses.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class ResponseInfo {
    public String getResponseId() { return null; }
    public String getMediationAdapterClassName() { return null; }
    public List<AdapterResponseInfo> getAdapterResponses() { return new ArrayList<>(); }
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return null; }
}
