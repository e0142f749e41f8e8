package discovery2;

import app.connection.Description2;

/**
 * Abstraction for an identifiable object that has a service description.
 */
public interface DescribableService extends Identifiable {
    Description2 getDescription();
}
