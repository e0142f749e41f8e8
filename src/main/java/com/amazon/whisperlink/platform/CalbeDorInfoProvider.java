package com.amazon.whisperlink.platform;

import calbedor.IdentifierProvider;
import com.zalsalia.calbedor.WPNotReadyException;
import com.zalsalia.cymeren.platform.CalbeDorImpl;
import discovery.PlatformManager;

/**
 * Each getter runs the owning CalbeDorImpl's readiness check first, so a not-ready instance
 * throws before the platform manager is read.
 */
public class CalbeDorInfoProvider implements IdentifierProvider {
    private final CalbeDorImpl calbeDor;

    public CalbeDorInfoProvider(CalbeDorImpl calbeDor) {
        this.calbeDor = calbeDor;
    }

    @Override
    public String getIdentifier() throws WPNotReadyException {
        this.calbeDor.ensureReady();
        return PlatformManager.peekInstance().getBuildName();
    }

    public String getName() throws WPNotReadyException {
        this.calbeDor.ensureReady();
        return PlatformManager.peekInstance().getDeviceId();
    }
}
