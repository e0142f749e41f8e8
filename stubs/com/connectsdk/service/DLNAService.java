// Stand-in for the ConnectSDK library (not served): the DLNA service of a TV; it needs no session.
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class DLNAService extends DeviceService {
    public static final String ID = "DLNA";
    public static final String FILTER = "urn:schemas-upnp-org:device:MediaRenderer:1";

    public DLNAService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }
}
