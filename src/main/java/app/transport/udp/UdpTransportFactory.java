package app.transport.udp;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import app.transport.BridgeEndpoint;
import app.transport.ConnectionConfig;

import com.zalsalia.cymeren.transport.TransportFeatures;
import com.zalsalia.cymeren.util.Log;

import java.net.URI;
import java.net.URISyntaxException;

import app.auth.NetworkStateSnapshot;
import app.auth.StringUtil;
import app.auth.CymeRenUtil;

import app.connection.Device2;
import app.connection.Route2;

public class UdpTransportFactory implements BridgeEndpoint {

    public static final String TAG = "TUDPTransportFactory";
    public static final int INVALID_PORT = -1;

    public UdpTransportFactory() {
    }

    @Override
    public String createAddress(TServerTransport serverTransport, boolean isSsl) throws TTransportException {
        throw new UnsupportedOperationException("Operation not yet implemented");
    }

    /**
     * Describe the given transport
     *
     * @param transport The transport
     * @return A String on the form: udp://host:port
     * @throws TTransportException if the transport is not a UdpReader or has no valid port
     */
    @Override
    public String describeProtocol(TTransport transport) throws TTransportException {
        if (transport != null && transport instanceof UdpReader) {
            try {
                // DatagramSocket.getLocalPort gives -1 once the socket is closed, and that value
                // is rejected here.
                final int port = ((UdpReader) transport).getLocalPort();
                if (port == INVALID_PORT) {
                    throw new TTransportException("Transport doesn't contain a valid port");
                }

                return new URI(this.getName(), null, CymeRenUtil.getLocalUuid(), port, null, null, null).toString();
            } catch (URISyntaxException e) {
                throw new TTransportException("Could not create a String connection info", e);
            }
        } else {
            throw new TTransportException("Unsupported class as param");
        }
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public TServerTransport getServerTransport() throws TTransportException {
        return null;
    }

    @Override
    public TServerTransport getClientTransport() throws TTransportException {
        return null;
    }

    /**
     * @param address UDP address on the format: udp://uuid:port
     * @return A copy of the device's "inet" route using the port of the address, or null if the address is empty.
     */
    @Override
    public Route2 findDevice(String address) throws TTransportException {
        // Null or empty returns null; malformed text makes URI.create throw
        // IllegalArgumentException, which is not a TTransportException.
        if (StringUtil.isNullOrEmpty(address)) return null;
        // look up the device named by the host part
        URI callbackUri = URI.create(address);
        // Only addresses whose scheme equals getName() ("udp") are accepted. Any other scheme
        // throws TTransportException.
        if (this.getName().equals(callbackUri.getScheme())) {
            String deviceId = callbackUri.getHost();
            final Device2 device = CymeRenUtil.getDevice(deviceId);
            if (device != null && device.getRoutes() != null && device.getRoutes().containsKey("inet")) {
                // A new Route2 is built from the stored inet route, then given the address port as
                // unsecure port (-1 if the address had none) and -1 as secure port.
                final Route2 inetEndpoint = new Route2(device.getRoutes().get("inet"));
                inetEndpoint.setUnsecurePort(callbackUri.getPort());
                inetEndpoint.setSecurePort(-1);
                return inetEndpoint;
            } else {
                // A missing device, route map or inet entry all end here.
                throw new TTransportException("Device :" + deviceId + " is not reacheable");
            }
        } else {
            throw new TTransportException("Communication channel id :" + callbackUri.getScheme() + " is not supported by " + this);
        }
    }

    @Override
    public String getName() {
        return "udp";
    }

    @Override
    public TransportFeatures getFeatures() {
        // compareTo orders transports by these features alone.
        return new TransportFeatures()
                .setDataChannel(true)
                .setDataChannelReliability(false);
    }

    @Override
    public boolean isListening() {
        return false;
    }

    @Override
    public Route2 getLocalDevice() throws TTransportException {
        return null;
    }

    @Override
    public boolean isStarted() {
        return false;
    }

    @Override
    public Route2 resolveDevice(String serviceName, TTransport transport) {
        return null;
    }

    @Override
    public void setListener(NetworkStateSnapshot listener) {
    }

    @Override
    public void registerProtocol(TTransport transport, ConnectionConfig serviceConfig) {
    }

    @Override
    public int compareTo(app.transport.Transport o) {
        return this.getFeatures().compareTo(o.getFeatures());
    }

    @Override
    public TTransport getProtocol(ConnectionConfig serviceConfiguration) throws TTransportException {
        // A null config or one without an endpoint means receiving; the returned UdpReader has no
        // socket until open is called, which also starts its receive task.
        final Route2 route = (serviceConfiguration == null ? null : serviceConfiguration.getEndpoint());
        if(route == null) {
            return new UdpReader();
        }

        String hostIp = route.ipv4;
        String hostname = route.ipv6;

        // With neither address set, null is returned instead of a transport.
        if(StringUtil.isNullOrEmpty(hostIp) && StringUtil.isNullOrEmpty(hostname)) {
            return null;
        }

        // prefer the ip over the hostname
        if (!StringUtil.isNullOrEmpty(hostIp)) {
            // ipv4 wins even when ipv6 is also set; the writer starts without a socket, so open
            // must run before flush can send anything.
            return new UdpWriter(hostIp, route.getUnsecurePort());
        } else if(!StringUtil.isNullOrEmpty(hostname)) {
            return new UdpWriter(hostname, route.getUnsecurePort());
        }

        return null;
    }

    @Override
    public void start() {
        // Only logs; isStarted and isListening stay false afterwards.
        Log.b(TAG, "UDP Transport factory started");
    }

    @Override
    public void stop() {
        Log.b(TAG, "UDP Transport factory stopped");
    }

    @Override
    public String getDeviceName(Route2 endpoint) {
        return null;
    }

    @Override
    public TTransport createProtocol(ConnectionConfig config) throws TTransportException {
        // Same result as getProtocol, including null when the route has no address.
        return getProtocol(config);
    }
}
