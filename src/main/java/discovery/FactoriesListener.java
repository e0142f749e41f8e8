/*
 * Callback that receives the finished map of platform features, keyed by class.
 */
package discovery;

import java.util.Map;

public interface FactoriesListener {
    void onFactoriesReady(Map<Class<? extends PlatformFeature>, PlatformFeature> map);
}
