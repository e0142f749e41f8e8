// Stand-in for the ConnectSDK library (not served): typing into the TV's text field.
package com.connectsdk.service.capability;

/**
 * The library also has sendEnter.
 */
public interface TextInputControl extends CapabilityMethods {
    void sendText(String text);

    void sendDelete();
}
