// Stand-in for the ConnectSDK library (not served): finds Cast receivers, which announce
// themselves over mDNS, with the same browsing as ZeroconfDiscoveryProvider.
package com.connectsdk.discovery.provider;

import android.content.Context;

/**
 * ConnectSDK finds Cast receivers through Android's MediaRouter, not through this JmDNS browsing.
 */
public class CastDiscoveryProvider extends ZeroconfDiscoveryProvider {
    public CastDiscoveryProvider(Context context) {
        super(context);
    }
}
