// Stand-in for the ConnectSDK library (not served): the Roku service of a TV; it needs no session.
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class RokuService extends DeviceService {
    public static final String ID = "Roku";
    public static final String FILTER = "roku:ecp";

    public RokuService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }
}
