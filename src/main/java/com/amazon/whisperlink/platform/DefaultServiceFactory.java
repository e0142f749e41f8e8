package com.amazon.whisperlink.platform;

import android.content.Context;

import discovery.ServiceConfig;
import discovery2.DescribableService;
import discovery2.Identifiable;

import java.util.Map;

import session.LaunchableService;

/**
 * Used by the platform's config parser. Every config becomes a LaunchableService, and extensions are
 * always null.
 */
class DefaultServiceFactory implements ServiceFactory {
    DefaultServiceFactory() {
    }

    @Override
    public DescribableService createService(ServiceConfig config) {
        return new LaunchableService(config);
    }

    @Override
    public Identifiable createExtension(Context context, Map<String, String> metadataParameters) {
        return null;
    }
}
