package com.amazon.whisperlink.platform;

import com.amazon.whisperplay.WPNotReadyException;

import jalritia.DeviceIdentity;

/**
 * Each getter runs the owning CalbeDorImpl's readiness check first, so a not-ready instance
 * throws before the platform manager is read.
 */
public class CalbeDorInfoProvider implements DeviceIdentity {
    private final CalbeDorImpl calbeDor;

    CalbeDorInfoProvider(CalbeDorImpl calbeDor) {
        this.calbeDor = calbeDor;
    }

    @Override
    public String getIdentity() throws WPNotReadyException {
        this.calbeDor.checkReady();
        return PlatformManager.peekInstance().getDeviceModel();
    }

    @Override
    public String getName() throws WPNotReadyException {
        this.calbeDor.checkReady();
        return PlatformManager.peekInstance().getDeviceId();
    }
}
