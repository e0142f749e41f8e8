/*
 * Callback that is handed a map from feature types to feature instances.
 */
package com.amazon.whisperlink.platform;

import java.util.Map;

public interface FeatureRegistrar {
    public void registerFeatures(
            Map<Class<? extends PlatformFeature>, PlatformFeature> features);
}
