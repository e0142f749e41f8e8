package discovery2;

import app.auth.NetworkStateSnapshot;
import app.connection.Description2;
import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.util.NotSupportedException;

/**
 * The explorer makes discovery data available using protocol specific methods.
 */
public interface Explorer {

    /**
     * Returns the interface name for the explorer.
     *
     * @return the interface name
     */
    String getInterfaceName();

    /**
     * Returns the transport corresponding to the explorer.
     *
     * @return the transport name
     */
    String getTransportName();

    /**
     * Notify explorer of a network change.
     *
     * @param state
     *            information about the new network state
     */
    void onNetworkChanged(final NetworkStateSnapshot state);

    /**
     * Report a local service to the explorer.
     *
     * @param dinfo
     *            The service
     */
    void onServiceAdded(Description2 dinfo);

    /**
     * Report a local service removal to the explorer.
     *
     * @param sid
     *            removed service id
     */
    void removeServiceById(String sid);

    void close();

    /**
     * Explorer enabled or disabled.
     *
     * @return true, if is enabled
     */
    boolean isEnabled();

    /**
     * Tells the explorer that a service was removed.
     *
     * @param firedEvent
     *            The service
     */
    void removeService(Description2 firedEvent);

    void pause();

    void resume();

    boolean isRunning();

    /**
     * Starts the explorer.
     *
     * @param listener
     *            the listener
     * @param binding
     *            the binding
     * @param changeSet
     *            set containing added and removed local services
     * @throws NotSupportedException
     *             the not supported exception
     */
    void start(DeviceExplorer listener, Registrar.Iface binding, ChangeSet changeSet) throws NotSupportedException;

    /**
     * Update the local change set with the current change set of the explorer.
     *
     * @param changeSet
     *            local change set
     */
    void updateChanges(ChangeSet changeSet);

    /**
     * Reports the changes to the explorer.
     *
     * @param changes
     *            set of changes represented by added and removed services
     * @param stop
     *            the stop flag
     */
    void notifyChanges(ChangeSet changes, boolean stop);

    /**
     * Stops the explorer.
     *
     * @param stop
     *            the stop
     */
    void stop(boolean stop);

    public void setActive(boolean active);

    public void refresh();

    public void reset();

}
