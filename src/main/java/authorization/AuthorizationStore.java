/*
 * Stores and removes this device's authorizations. countAuthorizations takes a limit, and
 * removeAuthorization takes a single account hint. Both report failure by throwing
 * ServiceErrorException.
 */
package authorization;

import discovery.PlatformFeature;
import service.error.ServiceErrorException;

/**
 * Platform feature holding the authorizations this device has with other devices and accounts.
 * AccountHandler clears them when the account changes, when the feature is registered.
 */
public interface AuthorizationStore extends PlatformFeature {
    /** Removes up to limit authorizations held with other devices and returns how many went. */
    int countAuthorizations(int limit) throws ServiceErrorException;

    /**
     * Takes one account hint and returns nothing; failure arrives only as ServiceErrorException.
     */
    void removeAuthorization(String accountHint) throws ServiceErrorException;
}
