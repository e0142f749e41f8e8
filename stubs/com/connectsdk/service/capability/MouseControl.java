// Stand-in for the ConnectSDK library (not served): the TV's pointer.
package com.connectsdk.service.capability;

/**
 * The library also has disconnectMouse.
 */
public interface MouseControl extends CapabilityMethods {
    void connectMouse();

    void click();

    void move(double dx, double dy);

    void scroll(double dx, double dy);
}
