/*
 * Plain TCP transport using Thrift sockets. getServerTransport opens a listening socket on a free
 * port and records it in port, and createAddress and getLocalDevice build this device's address
 * and route from that port. Before that call, port is -1, isListening is false and getLocalDevice
 * throws. Outgoing calls go through getProtocol, which builds a TSocket from the IPv4 address and
 * plain port of the route in the ConnectionConfig. start and stop only flip a flag. Lookups by
 * name are not supported here: findDevice and resolveDevice return null.
 */
package app.transport;

import app.auth.NetworkStateSnapshot;
import app.auth.StringUtil;
import app.connection.Route2;
import com.amazon.whisperlink.android.util.NetworkAddressUtil;
import com.zalsalia.cymeren.transport.TransportFeatures;
import com.zalsalia.cymeren.util.Log;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import java.net.InetSocketAddress;

/**
 * The "inet" channel: the devices' TCP/IP route. The platform's router listens on an ephemeral
 * port, which the local device's inet route carries (with this device's IPv4 address); a call to
 * a remote device opens a socket to its inet route.
 */
public class TcpTransportFactory implements BridgeEndpoint {
    public static final String TAG = "TcpTransportFactory";
    /**
     * The channel name this transport is looked up by.
     */
    public static final String NAME = "inet";

    /**
     * A flag only: start and stop neither open nor close any socket.
     */
    public volatile boolean started;
    /**
     * Volatile because it is written by the thread that opens the server socket and read by
     * callers building routes.
     */
    public volatile int port = -1;

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public TransportFeatures getFeatures() {
        // Features are built anew on each call; compareTo orders transports by them.
        return new TransportFeatures().setDataChannel(true).setDataChannelReliability(true);
    }

    @Override
    public int compareTo(Transport o) {
        return getFeatures().compareTo(o.getFeatures());
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        started = false;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public boolean isListening() {
        // True once a server socket has been opened; it never goes back to false, not even after
        // stop.
        return port > 0;
    }

    /** A socket on an ephemeral port; its port becomes the local inet route's. */
    @Override
    public TServerTransport getServerTransport() throws TTransportException {
        // Port 0 asks the OS for a free ephemeral port.
        TServerSocket socket = new TServerSocket(new InetSocketAddress(0));
        // Each call opens a new socket and overwrites port, so routes built afterwards point at
        // the latest socket.
        port = socket.getServerSocket().getLocalPort();
        Log.info(TAG, "Listening on port " + port);
        return socket;
    }

    /** No secure TCP server: the secure router is not made for this channel. */
    @Override
    public TServerTransport getClientTransport() throws TTransportException {
        // Callers get null rather than an exception.
        return null;
    }

    @Override
    public TTransport getProtocol(ConnectionConfig config) throws TTransportException {
        Route2 route = config == null ? null : config.getEndpoint();
        // A missing config, route, empty IPv4 or a port of zero or below fails with NOT_OPEN
        // before any socket is made.
        if (route == null || StringUtil.isNullOrEmpty(route.getIpv4()) || route.getUnsecurePort() <= 0) {
            throw new TTransportException(TTransportException.NOT_OPEN, "No inet route");
        }
        // TSocket only holds the address here; the caller must open it, and then the config's
        // connect timeout applies.
        return new TSocket(route.getIpv4(), route.getUnsecurePort(), config.getConnectTimeout());
    }

    @Override
    public TTransport createProtocol(ConnectionConfig config) throws TTransportException {
        return getProtocol(config);
    }

    @Override
    public void registerProtocol(TTransport transport, ConnectionConfig config) {
    }

    @Override
    public String createAddress(TServerTransport transport, boolean loopback) throws TTransportException {
        return (loopback ? "127.0.0.1" : NetworkAddressUtil.getIpv4Address()) + ":" + port;
    }

    /** This device's inet route, once the router listens. */
    @Override
    public Route2 getLocalDevice() throws TTransportException {
        String address = NetworkAddressUtil.getIpv4Address();
        // Fails until a server socket is open and the device has an IPv4 address.
        if (port <= 0 || address == null) {
            throw new TTransportException(TTransportException.NOT_OPEN, "No inet route yet");
        }
        Route2 route = new Route2();
        route.setIpv4(address);
        route.setUnsecurePort(port);
        return route;
    }

    @Override
    public Route2 findDevice(String deviceName) throws TTransportException {
        // Routes are never looked up by name on this channel.
        return null;
    }

    @Override
    public String getDeviceName(Route2 route) {
        // A route's name is simply its IPv4 string.
        return route == null ? null : route.getIpv4();
    }

    @Override
    public Route2 resolveDevice(String name, TTransport protocol) {
        return null;
    }

    @Override
    public String describeProtocol(TTransport wrapped) throws TTransportException {
        if (wrapped instanceof TSocket) {
            // For a socket, this gives the remote peer's IP address as text.
            return ((TSocket) wrapped).getSocket().getInetAddress().getHostAddress();
        }
        // Only TSocket is supported; any other transport type throws.
        throw new TTransportException("Unsupported class as param");
    }

    @Override
    public void setListener(NetworkStateSnapshot snapshot) {
    }
}
