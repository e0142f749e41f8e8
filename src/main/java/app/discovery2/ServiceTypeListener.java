package app.discovery2;

import javax.jmdns.ServiceEvent;

import java.util.EventListener;

/**
 * Listener for service type and subtype events.
 */
public interface ServiceTypeListener extends EventListener {
    /**
     * Type and subtype discoveries arrive through separate callbacks.
     */
    void serviceTypeAdded(ServiceEvent event);
    void serviceSubtypeAdded(ServiceEvent event);
}
