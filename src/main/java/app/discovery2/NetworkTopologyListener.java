package app.discovery2;

import javax.jmdns.NetworkTopologyEvent;

import java.util.EventListener;

/**
 * Listener for network topology change events.
 */
public interface NetworkTopologyListener extends EventListener {
    /**
     * Paired add and remove callbacks, each receiving the topology event.
     */
    void networkAdded(NetworkTopologyEvent event);
    void networkRemoved(NetworkTopologyEvent event);
}
