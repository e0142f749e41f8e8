package com.amazon.whisperlink.platform;

import android.content.Context;

import com.amazon.whisperlink.internal.HostedService;
import com.amazon.whisperlink.internal.ServiceExtension;

import java.util.Map;

/**
 * Creates hosted services from a config. Implementations may return null for extensions, as
 * DefaultServiceFactory does.
 */
public interface ServiceFactory {
    ServiceExtension createExtension(Context context, Map<String, String> map);

    HostedService createService(ServiceConfig config);
}
