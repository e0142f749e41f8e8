package app.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class CacheServerTransport extends TServerTransport {

    @Override
    public void listen() throws TTransportException {
        // Nothing to do. This is a dummy transport
    }

    @Override
    public TTransport acceptImpl() throws TTransportException {
        // Always throws; this transport never yields connections.
        throw new TTransportException("Can't accept connections with this transport.");
    }

    @Override
    public void close() {
        // Nothing to clean up
    }
}
