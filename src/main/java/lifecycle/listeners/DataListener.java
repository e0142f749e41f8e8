/*
 * Lifecycle listener contract whose one callback receives a NetworkStateSnapshot.
 */
package lifecycle.listeners;

import app.auth.NetworkStateSnapshot;

public interface DataListener extends LifecycleListener {
    void onData(NetworkStateSnapshot data);
}
