// Stand-in for the ConnectSDK library (not served): marker of a capability a TV service offers.
package com.connectsdk.service.capability;

public interface CapabilityMethods {
}
