/*
 * Maps service ids to listening in-memory server transports and routes each new client transport
 * into the matching server's pending queue; every map access in these methods is synchronized on
 * the registry.
 */
package transport.memory;

import org.apache.thrift.transport.TTransportException;

import annotations3.Metadata;

import java.util.HashMap;
import java.util.Map;

@Metadata.MethodOrTypeTag
public class MemoryRegistry {
    @Metadata.Tag("this")
    public final Map<String, MemoryServerTransport> transports = new HashMap<>();

    /**
     * Null or mismatched ids fail with type 0 and an unregistered id with type 1; enqueue may wait
     * up to a second while this lock is held.
     */
    public void routeIncoming(final String serviceId, final MemoryTransport trans) throws TTransportException {
        synchronized (this) {
            if (serviceId == null || trans == null) {
                throw new TTransportException(0, "Invalid input when adding incoming connection");
            }

            if (!serviceId.equals(trans.getServiceId())) {
                throw new TTransportException(0, "Service ID's don't match when adding incoming connection");
            }

            if (!transports.containsKey(serviceId)) {
                throw new TTransportException(1, "Server socket is not running");
            }

            MemoryServerTransport mst = transports.get(serviceId);
            mst.enqueue(trans);
        }
    }

    /**
     * A server with an id already present replaces the earlier entry; null input is ignored.
     */
    public void register(final MemoryServerTransport trans) {
        synchronized (this) {
            if (trans == null || trans.getServiceId() == null) { return; }
            transports.put(trans.getServiceId(), trans);
        }
    }

    /**
     * Removes only if the id still maps to this instance, so closing a replaced server leaves its
     * successor registered.
     */
    public void unregister(final MemoryServerTransport trans) {
        synchronized (this) {
            if (trans == null || trans.getServiceId() == null) { return; }
            transports.remove(trans.getServiceId(), trans);
        }
    }
}
