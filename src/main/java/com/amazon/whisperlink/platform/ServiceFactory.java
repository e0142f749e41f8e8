/*
 * Turns a ServiceConfig into a DescribableService and metadata into an extension;
 * GenericAndroidPlatform passes DefaultServiceFactory to its config parser.
 */
package com.amazon.whisperlink.platform;

import android.content.Context;

import discovery.ServiceConfig;
import discovery2.DescribableService;
import discovery2.Identifiable;

import java.util.Map;

public interface ServiceFactory {
    Identifiable createExtension(Context context, Map<String, String> map);

    DescribableService createService(ServiceConfig config);
}
