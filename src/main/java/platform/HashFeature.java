/*
 * Its single getter lets a platform offer that store as one feature among its PlatformFeatures.
 */
package platform;

import discovery.PlatformFeature;
import discovery.Scheduler;

/** The platform feature that hands out the store of service lists kept by hash (DiscoveryStore). */
public interface HashFeature extends PlatformFeature {
    Scheduler getProvider();
}
