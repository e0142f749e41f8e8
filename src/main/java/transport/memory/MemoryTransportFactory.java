/*
 * Creates in-memory transports that share one static registry, so a server from
 * openServerTransport and a client from openProtocol with the same service id meet after the
 * server's listen and the client's open; a timeout of zero or less becomes three hours.
 */
package transport.memory;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;

import app.transport.BridgeConnector;
import app.transport.Transport;

import com.zalsalia.cymeren.transport.TransportFeatures;

public class MemoryTransportFactory implements BridgeConnector {

    public static final int PROTOCOL_VERSION = 1;
    /**
     * 3 * 60 * 60 * 1000 = 10,800,000 ms, three hours, well within int range.
     */
    public static final int DEFAULT_TIMEOUT_MS = 3 * 60 * 60 * 1000;
    public static final String MEMORY = "memory";
    /**
     * Static, so transports from different factory instances still find each other.
     */
    public static final MemoryRegistry registry = new MemoryRegistry();

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public String getName() {
        return MEMORY;
    }

    @Override
    public TransportFeatures getFeatures() {
        final TransportFeatures tfs = new TransportFeatures();
        // The protocol version doubles as the feature priority.
        tfs.setPriority(PROTOCOL_VERSION);
        return tfs;
    }

    @Override
    public TTransport connectProtocol(String serviceId, int timeoutMs) {
        // The two functions do the same thing for this case
        return openProtocol(serviceId, timeoutMs);
    }

    @Override
    public int compareTo(final Transport other) {
        final TransportFeatures otherFeatures = other.getFeatures();
        return getFeatures().compareTo(otherFeatures);
    }

    @Override
    public TServerTransport openServerTransport(String serviceId, int timeoutMs) {
        // Both server and client calls return an unopened MemoryServerTransport; the caller must
        // call listen before clients can connect.
        return openClientTransport(serviceId, timeoutMs);
    }

    @Override
    public TServerTransport openClientTransport(String serviceId, int timeoutMs) {
        if (timeoutMs <= 0) {
            timeoutMs = DEFAULT_TIMEOUT_MS;
        }
        return new MemoryServerTransport(registry, serviceId, timeoutMs);
    }

    @Override
    public TTransport openProtocol(String serviceId, int timeoutMs) {
        if (timeoutMs <= 0) {
            timeoutMs = DEFAULT_TIMEOUT_MS;
        }
        return new MemoryTransport(registry, serviceId, timeoutMs, true);
    }

    @Override
    public void start() { }

    @Override
    public void stop() { }

}
