// Stand-in for the ConnectSDK library (not served): the Chromecast service of a TV; it needs no session.
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class CastService extends DeviceService {
    public static final String ID = "Chromecast";
    public static final String FILTER = "_googlecast._tcp.local.";

    public CastService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }
}
