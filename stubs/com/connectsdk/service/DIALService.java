// Stand-in for the ConnectSDK library (not served): the DIAL service of a TV; it needs no session.
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class DIALService extends DeviceService {
    public static final String ID = "DIAL";
    public static final String FILTER = "urn:dial-multiscreen-org:service:dial:1";

    public DIALService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }
}
