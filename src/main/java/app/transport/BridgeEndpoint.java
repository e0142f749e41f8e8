package app.transport;

import app.auth.NetworkStateSnapshot;
import app.connection.Route2;

/**
 * 连接器
 */
public interface BridgeEndpoint extends Transport
{
    int DEFAULT_MODE = 0;

    a0.a.a.p.TTransport createProtocol(final ConnectionConfig config) throws a0.a.a.p.TTransportException;

    void registerProtocol(final a0.a.a.p.TTransport transport, final ConnectionConfig config);

    a0.a.a.p.TTransport getProtocol(final ConnectionConfig config) throws a0.a.a.p.TTransportException;

    String createAddress(final a0.a.a.p.TServerTransport transport, boolean loopback) throws a0.a.a.p.TTransportException;

    a0.a.a.p.TServerTransport getClientTransport() throws a0.a.a.p.TTransportException;

    a0.a.a.p.TServerTransport getServerTransport() throws a0.a.a.p.TTransportException;

    Route2 findDevice(String deviceName) throws a0.a.a.p.TTransportException;

    String getDeviceName(Route2 routeSelf);

    Route2 getLocalDevice() throws a0.a.a.p.TTransportException;

    Route2 resolveDevice(String name, a0.a.a.p.TTransport protocol);

    String describeProtocol(final a0.a.a.p.TTransport wrapped) throws a0.a.a.p.TTransportException;

    boolean isStarted();

    boolean isListening();

    void setListener(NetworkStateSnapshot monitor);
}
