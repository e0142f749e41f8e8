/*
 * Adds four getters to PlatformProvider for PlatformManagerImpl's setup. Explorers and channels
 * come as maps keyed by string, and the telemetry value is a state.Toggle.
 */
package platform;

import discovery.PlatformProvider;
import discovery.ServiceController;
import discovery2.Explorer;
import state.Toggle;

import java.util.Map;

/**
 * The provider that PlatformManagerImpl is initialized with: the PlatformProvider settings plus the
 * build device, the explorers, the platform channels and the activity toggle.
 */
public interface Provider<T extends ServiceController<?>> extends PlatformProvider<T> {
    String getBuildDevice();

    Map<String, Explorer> getFeatures();

    Map<String, PlatformChannel> getChannelMap();

    Toggle getTelemetry();
}
