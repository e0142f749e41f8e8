package app.discovery2;

import javax.jmdns.ServiceEvent;

import java.util.EventListener;

/**
 * Listener for service added, removed and resolved events.
 */
public interface ServiceListener extends EventListener {
    /**
     * Three callbacks covering one service's lifecycle, each given the service event.
     */
    void serviceAdded(ServiceEvent event);
    void serviceRemoved(ServiceEvent event);
    void serviceResolved(ServiceEvent event);
}
