package com.amazon.whisperlink.platform;

import android.content.Context;

import com.amazon.whisperlink.internal.HostedService;
import com.amazon.whisperlink.internal.ServiceExtension;

import java.util.Map;

import cymeren.platform.ServiceLauncher;

/**
 * Used by the platform's config parser. Every config becomes a ServiceLauncher, and extensions are
 * always null.
 */
class DefaultServiceFactory implements ServiceFactory {
    DefaultServiceFactory() {
    }

    @Override
    public HostedService createService(ServiceConfig config) {
        return new ServiceLauncher(config);
    }

    @Override
    public ServiceExtension createExtension(Context context, Map<String, String> metadataParameters) {
        return null;
    }
}
