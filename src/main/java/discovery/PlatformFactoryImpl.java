/*
 * Supplies platform objects: a LaunchableService for each service config, and null from the
 * context-based create.
 */
package discovery;

import android.content.Context;

import discovery2.DescribableService;
import discovery2.Identifiable;
import session.LaunchableService;

import java.util.Map;

public class PlatformFactoryImpl implements PlatformFactory {
    @Override
    public DescribableService createDescribable(ServiceConfig serviceConfig) {
        return new LaunchableService(serviceConfig);
    }

    @Override
    public Identifiable create(Context context, Map<String, String> map) {
        return null;
    }
}
