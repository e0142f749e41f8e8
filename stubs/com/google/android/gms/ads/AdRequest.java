// Stand-in for the Google Mobile Ads SDK class of the same name (see StandIn.java).
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public Builder() {}
        /**
         * Always builds an empty request; the SDK's builder also takes keywords and a content URL.
         */
        public AdRequest build() { return new AdRequest(); }
    }
}
