/*
 * Concrete platform options built from a PlatformConfig; registered services serve as platform
 * features, and there is no channel map and no telemetry toggle.
 */
package discovery;

import com.amazon.whisperlink.platform.PlatformConfig;
import com.amazon.whisperlink.platform.PlatformInitializer;
import com.zalsalia.cymeren.platform.FeatureNotFoundException;
import platform.PlatformChannel;
import state.Toggle;

import java.util.HashMap;
import java.util.Map;

public class PlatformInitializerImpl extends PlatformOptionsImpl {
    public static final String TAG3 = "PlatformInitializerImpl";

    @Override
    public Map<String, PlatformChannel> getChannelMap() {
        return new HashMap();
    }

    @Override
    public Toggle getTelemetry() {
        return null;
    }

    @Override
    public <T extends PlatformFeature> boolean hasFeature(Class<T> cls) {
        return super.containsService(cls);
    }

    @Override
    public <T extends PlatformFeature> T getFeature(Class<T> cls) {
        if (super.containsService(cls)) {
            return (T) super.getService(cls);
        }
        throw new FeatureNotFoundException();
    }

    /**
     * setSetup stores the config, takes its context and activates plugins, so all three happen
     * during construction.
     */
    public PlatformInitializerImpl(PlatformConfig platformSetup) {
        setSetup(platformSetup);
    }

    /**
     * The initializer must actually be a PlatformConfig, or the cast throws ClassCastException.
     */
    public PlatformInitializerImpl(PlatformInitializer platformInitializer) {
        this((PlatformConfig) platformInitializer);
    }
}
