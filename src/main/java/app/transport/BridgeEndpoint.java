/*
 * Declares a transport whose connections are set up from a ConnectionConfig: createProtocol builds
 * a transport, registerProtocol records one against a config, and getProtocol returns one for a
 * config. It also exposes its client and server listening transports and turns a server transport
 * into an address string. It maps between device names and Route2 values, reports whether it is
 * started and listening, and accepts a NetworkStateSnapshot listener.
 */
package app.transport;

import app.auth.NetworkStateSnapshot;
import app.connection.Route2;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * 连接器
 */
public interface BridgeEndpoint extends Transport
{
    int DEFAULT_MODE = 0;

    TTransport createProtocol(final ConnectionConfig config) throws TTransportException;

    void registerProtocol(final TTransport transport, final ConnectionConfig config);

    TTransport getProtocol(final ConnectionConfig config) throws TTransportException;

    String createAddress(final TServerTransport transport, boolean loopback) throws TTransportException;

    TServerTransport getClientTransport() throws TTransportException;

    TServerTransport getServerTransport() throws TTransportException;

    Route2 findDevice(String deviceName) throws TTransportException;

    String getDeviceName(Route2 routeSelf);

    Route2 getLocalDevice() throws TTransportException;

    Route2 resolveDevice(String name, TTransport protocol);

    String describeProtocol(final TTransport wrapped) throws TTransportException;

    boolean isStarted();

    boolean isListening();

    void setListener(NetworkStateSnapshot monitor);
}
