/*
 * Concrete platform options attached to a PlatformConfig at construction. They throw for a missing
 * feature and provide an empty service map and no switchable.
 */
package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.core.platform.CoreService;
import devicecontrol.Switchable;

import java.util.HashMap;
import java.util.Map;

public class PlatformInitializerImpl extends BasePlatformOptions {
    private static final String TAG = "PlatformInitializerImpl";

    /**
     * The cast throws ClassCastException unless the initializer is a PlatformConfig.
     */
    public PlatformInitializerImpl(PlatformInitializer config) {
        this((PlatformConfig) config);
    }

    public PlatformInitializerImpl(PlatformConfig config) {
        attachPlatform(config);
    }

    /**
     * Checks hasFeature first, so a missing feature throws FeatureNotFoundException rather than
     * returning whatever the parent gives.
     */
    public <F extends PlatformFeature> F getFeature(Class<F> featureInterface) {
        if (super.hasFeature(featureInterface)) {
            return super.getFeature(featureInterface);
        }
        throw new FeatureNotFoundException();
    }

    public <F extends PlatformFeature> boolean hasFeature(Class<F> featureInterface) {
        return super.hasFeature(featureInterface);
    }

    /**
     * Returns a new empty map on each call.
     */
    public Map<String, CoreService> getServices() {
        return new HashMap<>();
    }

    public Switchable getSwitchable() {
        return null;
    }
}
