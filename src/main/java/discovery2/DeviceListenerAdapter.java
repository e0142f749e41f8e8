/*
 * Gives Explorer implementations a base in which each method declared here does nothing, so a
 * subclass overrides only the callbacks it uses.
 */
package discovery2;

import app.auth.NetworkStateSnapshot;
import app.connection.Description2;

public abstract class DeviceListenerAdapter implements Explorer {

    /**
     * Reports the explorer as not running, and isEnabled likewise reports false, until a subclass
     * overrides them.
     */
    @Override
    public boolean isRunning() {
        return false;
    }
    @Override public void resume() {}
    @Override public void pause() {}
    @Override public void reset() {}
    @Override public void setActive(boolean active) {}
    @Override public void refresh() {}
    @Override public void onNetworkChanged(NetworkStateSnapshot snapshot) {}
    @Override public void onServiceAdded(Description2 description) {}
    @Override public void removeServiceById(String sid) {}
    @Override public void close() {}
    @Override public boolean isEnabled() { return false; }

    @Override
    public void removeService(Description2 svc) {
    }

    @Override
    public void updateChanges(ChangeSet changeSet) {
    }

    @Override
    public void notifyChanges(ChangeSet changeSet, boolean forceNotify) {
    }
}
