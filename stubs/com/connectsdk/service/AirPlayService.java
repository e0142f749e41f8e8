// Stand-in for the ConnectSDK library (not served): the AirPlay service of a TV; it needs no session.
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class AirPlayService extends DeviceService {
    public static final String ID = "AirPlay";
    public static final String FILTER = "_airplay._tcp.local.";

    public AirPlayService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }
}
