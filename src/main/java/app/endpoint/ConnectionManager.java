/*
 * Holds one process-wide set of open connections and runs bulk actions over it: reconnecting all
 * of them when the account changes, and closing all of them at shutdown.
 */
package app.endpoint;

import com.zalsalia.cymeren.thrift.ConnectionV2;
import com.zalsalia.cymeren.util.Log;

import org.apache.thrift.TException;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the connections that are open in this process, as ConnectionV2 adds and removes them. */
public class ConnectionManager {
    private static final ConnectionManager INSTANCE = new ConnectionManager();

    /**
     * A concurrent key set, so connections can be added or removed while refresh or stop iterates,
     * without a ConcurrentModificationException.
     */
    public final Set<ConnectionV2<?>> connections = ConcurrentHashMap.newKeySet();

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public void addConnection(ConnectionV2<?> connection) {
        this.connections.add(connection);
    }

    public void removeConnection(ConnectionV2<?> connection) {
        this.connections.remove(connection);
    }

    /** Called when the platform is ready; connections are tracked as they open. */
    public void start() {
    }

    /** Reconnects every open connection, as the account they were made with has changed. */
    public void refresh() {
        for (ConnectionV2<?> connection : this.connections) {
            // Each reconnect is guarded on its own, so one failure is logged and the rest still
            // reconnect.
            try {
                connection.reconnect();
            } catch (TException e) {
                Log.warningWithThrowable("ConnectionManager", "Reconnecting failed", e);
            }
        }
    }

    /** Closes every connection still open, as the platform shuts down. */
    public void stop() {
        for (ConnectionV2<?> connection : this.connections) {
            connection.close();
        }
        // Cleared after the loop so the set is empty once stop returns, whatever close did.
        this.connections.clear();
    }
}
