/*
 * Provides the "bt" transport of the BridgeEndpoint interface over Bluetooth RFCOMM, using Thrift
 * transport types. Outgoing connections go from getProtocol or createProtocol through
 * connectToRoute to createSocket, which looks up the remote device by the route's hardware address
 * and wraps an RFCOMM socket for one of two fixed service UUIDs. Incoming connections come from
 * BluetoothServerSocketWrapper, which listens under a service name and UUID and hands out one
 * ClientSocket per accepted connection. start and stop follow the network snapshot through
 * setListener, switching the manager's broadcast receiver and the static started flag, and adapter
 * access is serialized on the manager's monitor.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.zalsalia.cymeren.transport.TransportFeatures;
import com.zalsalia.cymeren.util.Log;
import com.zalsalia.cymeren.util.NotSupportedException;

import app.auth.NetworkStateSnapshot;
import app.auth.StringUtil;
import app.connection.Route2;
import app.transport.BridgeEndpoint;
import app.transport.ConnectionConfig;
import app.transport.Transport;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import java.io.IOException;
import java.util.UUID;

/**
 * Bluetooth socket factory
 */
public class BluetoothSocketFactory implements BridgeEndpoint {
    public static final UUID INSECURE_UUID;
    public static final String SERVICE_NAME;
    public static final UUID SECURE_UUID;
    public static final String SECURE_SERVICE_NAME;
    public static final String TAG = "TBluetoothSocketFactory";
    public static final int PRIORITY = 3;
    public static final boolean FEATURE_FLAG = false;
    public static final String TRANSPORT_NAME = "bt";
    /**
     * Static, so it is shared by every factory instance in the process; set only by start and
     * cleared by stop.
     */
    public static boolean started;
    public BluetoothManager manager;
    public TransportFeatures features;

    /**
     * Each instance owns one listening socket, opened in the constructor and reopened after every
     * accepted connection, so repeated accept calls keep serving on the same name and UUID.
     */
    public static class BluetoothServerSocketWrapper extends TServerTransport {
        public static String TAG = "SimpleBtServerSocket";
        public final BluetoothManager manager;
        public BluetoothServerSocket serverSocket;
        public final UUID uuid;
        public final String serviceName;

        /**
         * Opens the listening socket immediately, so a failure surfaces here as a
         * TTransportException rather than in listen(). The adapter call holds the manager's lock,
         * the same lock acceptImpl takes when reopening.
         */
        public BluetoothServerSocketWrapper(BluetoothManager manager, String name, UUID uuid, int priority) throws TTransportException {
            this.manager = manager;
            BluetoothAdapter ba = manager.getAdapter();
            try {
                if (serverSocket == null) {
                    synchronized (manager) {
                        serverSocket = manager.getAdapter().listenUsingInsecureRfcommWithServiceRecord(name, uuid);
                    }
                }
            } catch (IOException e) {
                throw new TTransportException("Failed to create BT" + " service " + "discovery " + "socket", e);
            }
            this.serviceName = name;
            this.uuid = uuid;
        }

        /**
         * Nothing to do here, since the constructor already opened the listening socket.
         */
        @Override
        public void listen() throws TTransportException {
        }

        @Override
        public void interrupt() {
            close();
        }

        /**
         * Blocks in accept until a peer connects, wraps that socket in a ClientSocket and only
         * then replaces the listening socket, so each call returns exactly one connection.
         */
        @Override
        public TTransport acceptImpl() throws TTransportException {
            BluetoothServerSocket current = this.serverSocket;
            // After close() the wrapper has no socket, so accepting fails at once with code 1, the
            // same code used when close() races a blocked accept.
            if (current == null) {
                throw new TTransportException(1, "No" + " underlying server " + "socket.");
            } else {
                try {
                    BluetoothSocket socket = current.accept();
                    ClientSocket transport = new ClientSocket(socket);
                    this.serverSocket.close();
                    // Re-open the listening socket for the next incoming connection
                    synchronized (manager) {
                        this.serverSocket = manager.getAdapter().listenUsingInsecureRfcommWithServiceRecord(this.serviceName, this.uuid);
                        return transport;
                    }
                } catch (NullPointerException e) {
                    // A null socket here means close() ran meanwhile; that case is reported with code
                    // 1, any other failure without a code.
                    if (this.serverSocket == null) {
                        throw new TTransportException(1, e);
                    } else {
                        throw new TTransportException(e);
                    }
                } catch (IOException e) {
                    if (this.serverSocket == null) {
                        throw new TTransportException(1, e);
                    } else {
                        throw new TTransportException(e);
                    }
                }
            }
        }

        /**
         * A second call finds serverSocket null and returns at once; a failure while closing is
         * only logged, so close() never throws.
         */
        @Override
        public void close() {
            if (this.serverSocket != null) {
                BluetoothServerSocket socket = this.serverSocket;
                // Cleared before closing so a concurrent acceptImpl() sees null and reports the closed
                // case.
                this.serverSocket = null;

                try {
                    socket.close();
                } catch (IOException e) {
                    Log.p(TAG, "" +
                            "Failed to close Bluetooth server socket", e);
                }

            }
        }
    }

    @Override
    public TransportFeatures getFeatures() {
        // Built on first use and cached; these features, with priority 3, are what compareTo
        // compares when ordering transports.
        if (this.features == null) {
            this.features = new TransportFeatures();
            this.features.setPriority(3);
        }

        return this.features;
    }

    public BluetoothManager getManager() {
        synchronized (this.manager) {
            return this.manager;
        }
    }

    @Override
    public boolean isListening() {
        return false;
    }

    /**
     * Opens an outgoing connection to the route in opts using INSECURE_UUID and the route's
     * unsecure port; a non-zero connect timeout is logged and otherwise ignored.
     */
    @Override
    public TTransport getProtocol(ConnectionConfig opts) throws TTransportException {
        if (opts == null) {
            throw new TTransportException("No transport options specified");
        } else if (opts.getEndpoint() == null) {
            throw new TTransportException("No connection info specified");
        } else {
            if (opts.getConnectTimeout() != 0) {
                Log.o(TAG, "Attempting to set timeout on" + " Bluetooth socket, ignored");
            }

            BluetoothAdapter adapter = this.manager.getAdapter();
            return connectToRoute(adapter, opts.getEndpoint(), INSECURE_UUID, opts.getEndpoint().getUnsecurePort());
        }
    }

    /**
     * Same checks as getProtocol but with SECURE_UUID and the route's secure port. Both go through
     * createSocket, so both open insecure RFCOMM sockets and differ only in the service UUID.
     */
    @Override
    public TTransport createProtocol(ConnectionConfig opts) throws TTransportException {
        if (opts == null) {
            throw new TTransportException("No transport options specified");
        } else if (opts.getEndpoint() == null) {
            throw new TTransportException("No connection info specified");
        } else {
            if (opts.getConnectTimeout() != 0) {
                Log.o(TAG, "Attempting to set timeout on" + " Bluetooth socket, ignored");
            }

            BluetoothAdapter adapter = this.manager.getAdapter();
            return connectToRoute(adapter, opts.getEndpoint(), SECURE_UUID, opts.getEndpoint().getSecurePort());
        }
    }

    /**
     * A null route throws, but a route without a hardware address returns null, so callers must
     * handle a null transport. getRemoteDevice throws IllegalArgumentException for a malformed
     * address, which is not caught here.
     */
    public static TTransport connectToRoute(BluetoothAdapter ba, Route2 opt, UUID uuid, int port) throws TTransportException {
        if (opt == null) {
            throw new TTransportException("Route not supported for this device");
        } else {
            String btAddress = opt.hardwareAddress;
            if (StringUtil.isNullOrEmpty(btAddress)) {
                return null;
            } else {
                BluetoothDevice bd = ba.getRemoteDevice(btAddress);
                return createSocket(bd, uuid, port);
            }
        }
    }

    /**
     * Creates the RFCOMM socket without connecting it and wraps it in a ChannelFilter; an
     * IOException from creation becomes a TTransportException.
     */
    public static TTransport createSocket(BluetoothDevice bd, UUID uuid, int port) throws TTransportException {
        try {
            return new ChannelFilter(bd.createInsecureRfcommSocketToServiceRecord(uuid));
        } catch (IOException e) {
            throw new TTransportException(e);
        }
    }

    /**
     * The cast always holds, since createSocket either returns a ChannelFilter or throws.
     */
    public static ChannelFilter createClientSocket(BluetoothDevice bd, UUID uuid, int port) throws TTransportException {
        return (ChannelFilter) createSocket(bd, uuid, port);
    }

    /**
     * A snapshot reporting Bluetooth starts the factory and any other stops it. Repeated calls are
     * fine because startReceiver and stopReceiver ignore redundant calls.
     */
    @Override
    public void setListener(NetworkStateSnapshot snapshot) {
        if (snapshot.isBluetooth()) {
            this.start();
        } else {
            this.stop();
        }

    }

    /**
     * The manager is built from the application context, so its receiver registration and
     * discoverable requests use that context rather than the caller's. A device without Bluetooth
     * makes this constructor throw InstantiationException.
     */
    public BluetoothSocketFactory(Context context) throws InstantiationException {
        try {
            this.manager = new BluetoothManager(context
                    .getApplicationContext());
        } catch (NotSupportedException e) {
            Log.p(TAG, "Failed to load BT Manager", e);
            throw new InstantiationException("Failed to load BT manager");
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public Route2 findDevice(String addr) throws TTransportException {
        throw new TTransportException("Operation not yet implemented");
    }

    @Override
    public String getDeviceName(Route2 endpoint) {
        return null;
    }

    /**
     * Always registers the manager's receiver, but sets started only when the adapter is on and
     * reports an address; otherwise started keeps its previous value.
     */
    @Override
    public void start() {
        Log.b(TAG, "starting bluetooth factory");
        synchronized (this.manager) {
            this.manager.startReceiver();
            BluetoothAdapter adapter = this.manager.getAdapter();
            if (adapter != null && adapter.isEnabled() && adapter.getAddress() != null) {
                started = true;
            }

        }
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    /**
     * Unregisters the receiver and clears started whatever the adapter state.
     */
    @Override
    public void stop() {
        Log.b(TAG, "stopping bluetooth factory");
        synchronized (this.manager) {
            this.manager.stopReceiver();
            started = false;
        }
    }

    /**
     * Listens with the secure service name and SECURE_UUID, matching what createProtocol connects
     * to, while getServerTransport pairs SERVICE_NAME with INSECURE_UUID, matching getProtocol.
     */
    @Override
    public TServerTransport getClientTransport() throws TTransportException {
        return new BluetoothServerSocketWrapper(this.manager, SECURE_SERVICE_NAME, SECURE_UUID, 0);
    }

    @Override
    public TServerTransport getServerTransport() throws TTransportException {
        return new BluetoothServerSocketWrapper(this.manager, SERVICE_NAME, INSECURE_UUID, 0);
    }

    @Override
    public int compareTo(Transport o) {
        return this.getFeatures().compareTo(o.getFeatures());
    }

    @Override
    public String getName() {
        return TRANSPORT_NAME;
    }

    @Override
    public void registerProtocol(TTransport protocol, ConnectionConfig opts) {
    }

    @Override
    public Route2 resolveDevice(String addr, TTransport protocol) {
        return null;
    }

    @Override
    public String describeProtocol(TTransport protocol) throws TTransportException {
        throw new TTransportException("Operation not yet implemented");
    }

    @Override
    public String createAddress(TServerTransport st, boolean isClient) throws TTransportException {
        throw new UnsupportedOperationException("Operation not yet implemented");
    }

    /**
     * Describes this device as a Route2 holding only the adapter's hardware address. Throws when
     * the adapter is off or has no address, so no route is produced for a disabled radio.
     */
    @Override
    public Route2 getLocalDevice() throws TTransportException {
        synchronized (this.manager) {
            BluetoothAdapter adapter = this.manager.getAdapter();
            if (adapter != null && adapter.isEnabled() && adapter.getAddress() != null) {
                Route2 ci = new Route2();
                ci.setHardwareAddress(adapter.getAddress());
                return ci;
            } else {
                throw new TTransportException("Route not available via this interface");
            }
        }
    }

    static {
        // A listening side and a connecting side only find each other when they use the same UUID,
        // so both ends must agree on these values.
        INSECURE_UUID = UUID.fromString("8ce255c0-211a-12e0-ac64-0800200c9a66");
        SERVICE_NAME = "Amazon CalbeDor";
        SECURE_UUID = UUID.fromString("fa86d04e-afac-2dde-8a39-0800200c9a66");
        SECURE_SERVICE_NAME = "Amazon CalbeDor (Secure)";
        started = false;
    }
}
