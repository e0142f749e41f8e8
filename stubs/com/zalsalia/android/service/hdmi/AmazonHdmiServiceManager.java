package com.zalsalia.android.service.hdmi;

/**
 * Stand-in for a TV device's HDMI system service (a device's part, not present here): the player
 * asks it to wake the TV. A host without the service hands out none, so nothing calls this there.
 */
public class AmazonHdmiServiceManager {
    public boolean tvOn;

    public void turnTvOn() {
        tvOn = true;
    }
}
