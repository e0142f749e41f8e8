/*
 * Provides a transport that never opens a network connection. Each client-side open returns a new
 * InMemoryTransport keyed by the address, and both server-side opens return one
 * CacheServerTransport that is created lazily and shared through a static field. The features
 * object is built once per instance with priority DEFAULT_FEATURE_ID, and compareTo orders
 * providers by comparing those features. start and stop do nothing, and isAvailable always reports
 * true.
 */
package app.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import com.zalsalia.cymeren.transport.TransportFeatures;

public class CacheTransportFactory implements BridgeConnector {

    public static final int DEFAULT_FEATURE_ID = 1;
    public static final String TRANSPORT_NAME = "cache";

    /**
     * Static, so every factory instance shares the one server transport that getServerTransport
     * creates on first use.
     */
    public static CacheServerTransport cachedServerTransport;
    public TransportFeatures features;

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void start() {
        // Do nothing.
    }

    @Override
    public void stop() {
        // Do nothing.
    }

    @Override
    public String getName() {
        return TRANSPORT_NAME;
    }

    @Override
    public TransportFeatures getFeatures() {
        // Built on first request and reused afterwards, so a priority changed on the returned
        // object persists for this instance.
        if (features == null) {
            features = new TransportFeatures();
            features.setPriority(DEFAULT_FEATURE_ID);
        }
        return features;
    }

    @Override
    public TTransport connectProtocol(String address, int timeout) throws TTransportException {
        // The timeout is ignored; the address only becomes the key of the returned
        // InMemoryTransport, which shares its static store with every other one.
        return new InMemoryTransport(address);
    }

    @Override
    public int compareTo(Transport another) {
        return getFeatures().compareTo(another.getFeatures());
    }

    @Override
    public TServerTransport openServerTransport(String address, int timeout)
            throws TTransportException {
        // Address and timeout are unused; this returns the same shared instance as
        // openClientTransport.
        return getServerTransport();
    }

    @Override
    public TServerTransport openClientTransport(String address, int timeout)
            throws TTransportException {
        return getServerTransport();
    }

    @Override
    public TTransport openProtocol(String address, int timeout) throws TTransportException {
        return new InMemoryTransport(address);
    }

    /**
     * On the first call this creates the instance and stores it in the static field, and later
     * calls return that same object.
     */
    public static TServerTransport getServerTransport() {
        if (cachedServerTransport == null) {
            cachedServerTransport = new CacheServerTransport();
        }
        return cachedServerTransport;
    }
}
