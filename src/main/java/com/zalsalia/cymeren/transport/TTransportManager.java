/*
 * Picks, builds and wraps Thrift transports that reach a service either on this device or on a
 * remote one, using the channel endpoints and internal connectors held by the PlatformManager.
 * getTransport resolves source and destination through the registrar, falling back to the caller's
 * device, and then calls getBridgeTransport for local bridge services or buildTransport for
 * everything else. buildTransport sends local or null destinations to getInternalTransport and
 * remote ones to getExternalTransport. It then wraps plain results in a CymeRenTransport, or in a
 * bridge opened through the BridgeService feature when the service is secured. The server-side
 * helpers wrap connector and channel server transports in the same way. The class has no fields of
 * its own, and every lookup goes back to PlatformManager.peekInstance().
 */
package com.zalsalia.cymeren.transport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.auth.FlagUtil;
import auth.ServiceConnection;
import app.auth.StringUtil;
import app.auth.TransportOptions;
import app.auth.CymeRenUtil;

import app.connection.AccessLevel2;
import app.connection.ConnectionInfo;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.Route2;
import app.connection.ServiceState;

import app.transport.BridgeClientTransport;
import app.transport.BridgeConnector;
import app.transport.BridgeEndpoint;
import app.transport.BridgeServerTransport;
import app.transport.BridgeService;
import app.transport.CacheServerTransport;
import app.transport.ConnectionConfig;
import app.transport.ConnectionConfig.Builder;
import app.transport.InMemoryTransport;
import app.transport.Transport;
import app.transport.CymeRenServerTransport;
import app.transport.CymeRenTransport;
import app.transport.WrappedServerTransport;
import app.transport.WrappedTransport;

import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.util.Log;

import discovery.PlatformManager;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Selects, builds and wraps Thrift transports for CymeRen connections. Remote devices get an
 * external channel (BridgeEndpoint); local or missing devices get an internal connector
 * (BridgeConnector). The endpoints and connectors come from the PlatformManager instance.
 */
public class TTransportManager {
    public static final String BT_CHANNEL = "bt";
    public static final String DIAL_CHANNEL = "dial";
    public static final String ICINET_CHANNEL = "icinet";
    public static final String ICTCOMM_CHANNEL = "ictcomm";
    public static final String MDNS_CHANNEL = "mdns";
    public static final String SSDP_CHANNEL = "ssdp";
    public static final String TCLOCAL_CHANNEL = "tclocal";
    public static final String TCOMM_CHANNEL = "tcomm";
    public static final String BT_TYPE = "bt";
    public static final String CLOUD_TYPE = "cloud";
    public static final String DIAL_TYPE = "dial";
    public static final String PROX_TYPE = "prox";
    public static final String INET_TYPE = "inet";
    public static final String SSDP_TYPE = "ssdp";
    public static final String UDP_TYPE = "udp";
    public static final String WFD_TYPE = "wfd";
    public static final String BINDER_TYPE = "binder";
    public static final String HTTP_TYPE = "http";
    public static final String MEMORY_TYPE = "memory";
    public static final String TAG = "TTransportManager";

    /**
     * Registrar API level used to look up the connection info.
     */
    public enum ApiLevel {
        API_LEVEL1,
        API_LEVEL2
    }

    /**
     * The JVM initializes this nested class, and so creates INSTANCE, exactly once, the first time
     * it is accessed; class initialization serializes concurrent first calls.
     */
    public static class InstanceHolder {
        public static final TTransportManager INSTANCE = new TTransportManager();

        public static TTransportManager get() {
            return INSTANCE;
        }
    }

    /**
     * All callers share one manager; it has no instance fields, so sharing it carries no
     * per-caller state.
     */
    public static TTransportManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Resolves a ConnectionInfo, then hands off to getBridgeTransport or buildTransport. For a
     * remote device it asks the registrar for the device's connection info by UUID, using
     * getConnectionInfo or getConnectionInfo2 according to apiLevel. If that throws a TException,
     * it builds the info itself from the local device to the passed device. For a null or local
     * device, source and destination are both the local device. When nothing can be built, the
     * returned result carries a null transport rather than throwing.
     */
    public TransportResult getTransport(Device2 device, Description2 description, String channel, String transportFilterType, int connectionTimeout, TransportOptions options, Set<String> transportExclusionList, ApiLevel apiLevel) throws TTransportException {
        ConnectionInfo connectionInfo;
        Device2 destination;
        // Declared outside the try so that finally can close it; if connectToRegistrar throws, it
        // stays null and nothing is closed.
        ServiceConnection<Registrar.Iface, Registrar.Client> registrar = null;
        if (device != null && !CymeRenUtil.isLocalDevice(device)) {
            connectionInfo = null;
            try {
                Registrar.Iface registrarDevice = (registrar = CymeRenUtil.connectToRegistrar()).getClient();

                if(apiLevel == ApiLevel.API_LEVEL1) {
                    connectionInfo = registrarDevice.getConnectionInfo(device.getUuid());
                } else if(apiLevel == ApiLevel.API_LEVEL2) {
                    connectionInfo = registrarDevice.getConnectionInfo2(device.getUuid());
                }
            } catch (TException error) {
                Log.error(TAG, "Exception when trying to get ConnectionInfo from Registrar. Using the default device passed in. Exception :" + error.getMessage());
                // Fallback info uses the local device as source and the caller's device as
                // destination, so the connection can still be tried with the routes the caller
                // supplied.
                connectionInfo = new ConnectionInfo();
                connectionInfo.setSource(CymeRenUtil.getLocalDevice(true));
                connectionInfo.setDestination(device);
            } finally {
                if (registrar != null) {
                    // Closed on the success and fallback paths alike, since the registrar is
                    // needed only for this one lookup.
                    registrar.close();
                }
            }
            // Example: if channel "bt" is requested but the registrar's destination has only an
            // "inet" route, containsKey fails and the caller's device replaces it. With an empty
            // channel, only a null or routeless destination triggers the fallback.
            destination = connectionInfo.getDestination();
            // Fall back to the passed device when the registrar gives no usable route
            if (destination == null || destination.getRouteCount() == 0 || (!StringUtil.isNullOrEmpty(channel) && !destination.getRoutes().containsKey(channel))) {
                connectionInfo.setDestination(device);
                destination = device;
            }
            // A caller-supplied endpoint is stored under the requested channel on whichever
            // destination was kept above, so getExternalTransport later finds and uses that route.
            if (options != null && options.getEndpoint() != null) {
                connectionInfo.getDestination().getRoutes().put(channel, options.getEndpoint());
            }
        } else {
            // The info points at the local device, so buildTransport takes its internal path. The
            // separate destination variable keeps the caller's value, possibly null, for
            // getBridgeTransport.
            connectionInfo = new ConnectionInfo();
            connectionInfo.setSource(CymeRenUtil.getLocalDevice(true));
            connectionInfo.setDestination(connectionInfo.getSource());
            destination = device;
        }
        // Bridge services with local access skip buildTransport. They get an internal transport
        // wrapped in BridgeClientTransport and no CymeRen wrapping.
        if (isLocalBridgeService(description)) {
            Log.debug(TAG, String.format("Get transport for bridge service %s", new Object[]{description.getSid()}));
            return getBridgeTransport(destination, description, connectionTimeout, transportExclusionList);
        }
        // Without options, the connect timeout also serves as bufferSize, which buildTransport
        // passes on as the read timeout of external transports.
        return buildTransport(connectionInfo, description, channel, transportFilterType, connectionTimeout, options == null ? connectionTimeout : options.getBufferSize(), options, transportExclusionList);
    }

    /**
     * Same as getTransport with API_LEVEL1, so the registrar is queried through getConnectionInfo
     * rather than getConnectionInfo2.
     */
    public TransportResult getTransportLegacy(Device2 device, Description2 description, String channel, String transportFilterType, int connectionTimeout, TransportOptions options, Set<String> transportExclusionList) throws TTransportException {
        return getTransport(device, description, channel, transportFilterType, connectionTimeout, options, transportExclusionList, ApiLevel.API_LEVEL1);
    }


    /**
     * True only when a non-null route is stored under the endpoint's name; device itself must be
     * non-null here.
     */
    private boolean hasRouteForEndpoint(Device2 device, BridgeEndpoint endpoint) {
        return endpoint != null && device.getRoutes().get(endpoint.getName()) != null;
    }

    /**
     * A null device, or one with no routes, has no route for any channel.
     */
    private boolean hasRouteForChannel(Device2 device, String channel) {
        return device != null && device.getRouteCount() != 0 && device.getRoutes().containsKey(channel);
    }

    /**
     * An endpoint qualifies only if it exists, is started, is not excluded by name and the device
     * has a route for it; getConnectedExternalChannels uses this to choose candidates.
     */
    private boolean isConnectedRoutedChannel(Device2 device, BridgeEndpoint ext, Set<String> excludeList) {
        return ext != null && ext.isStarted() && !isExcluded(ext, excludeList) && hasRouteForEndpoint(device, ext);
    }

    /**
     * Connectors need only be present, available and not excluded; no route check applies because
     * they serve the local device.
     */
    private boolean isAvailableConnector(BridgeConnector connector, Set<String> excludeList) {
        return connector != null && connector.isAvailable() && !isExcluded(connector, excludeList);
    }

    /**
     * Matching is by the transport's name; a null list excludes nothing.
     */
    public static boolean isExcluded(Transport transport, Set<String> excludeList) {
        return excludeList != null && excludeList.contains(transport.getName());
    }

    /**
     * A null destination counts as local, so buildTransport uses an internal connector for it.
     */
    private boolean isLocalOrNullDevice(Device2 dest) {
        return dest == null || CymeRenUtil.isLocalDevice(dest);
    }

    /**
     * Wrapped and in-memory transports are returned by buildTransport without a CymeRen
     * wrapper.
     */
    private boolean isNotBridgeTransport(TTransport transport) {
        // Anything else yields true, including null, since instanceof is false for null.
        return ((transport instanceof WrappedTransport) || (transport instanceof InMemoryTransport)) ? false : true;
    }

    private boolean isLocalBridgeService(Description2 description) {
        // Both bits must be set: BRIDGE_SERVICE in the flags and LOCAL in the access level. Such
        // services go through getBridgeTransport, and createConnectorTransport wraps their client
        // transport in BridgeServerTransport.
        return FlagUtil.hasFlag(description.getFlags(), ServiceState.BRIDGE_SERVICE) && FlagUtil.hasFlag(description.getAccessLevel(), AccessLevel2.LOCAL);
    }

    // true if the transport has the authentication feature and is authorized
    public static boolean isAuthenticationTransport(TTransport protocol) {
        // A null transport, or one that does not implement AuthenticationFeature, yields false.
        boolean isAuthenticationTransport = false;

        Log.debug(TAG, "isAuthenticationFeatureTransport - transport:" + protocol);

        if (protocol instanceof AuthenticationFeature) {
            AuthenticationFeature transport = (AuthenticationFeature) protocol;
            if (transport.isAuthorized()) {
                isAuthenticationTransport = true;
            }
        }

        return isAuthenticationTransport;
    }

    /**
     * Keeps only transports that report isAvailable, in the collection's iteration order. An empty
     * collection returns null rather than an empty list, which is why getAllChannels and
     * getAllConnectors can return null. A non-empty collection with nothing available returns an
     * empty list.
     */
    private ArrayList<Transport> toAvailableTransports(Collection<? extends Transport> collection) {
        ArrayList<Transport> availableTransports = new ArrayList<Transport>(collection.size());
        if (collection.size() > 0) {
            Iterator<? extends Transport> it = collection.iterator();
            while (it.hasNext()) {
                Transport next = it.next();
                if (next.isAvailable()) {
                    availableTransports.add(next);
                }
            }
            return availableTransports;
        }
        return null;
    }

    /**
     * findConnector uses the platform type as the default internal channel name when no channel is
     * given.
     */
    private String getPlatformType() {
        return PlatformManager.peekInstance().getPlatformType();
    }

    @Nullable
    private String getAssociatedTransportId(@Nullable TransportOptions options) {
        // Stays null unless options enable cloud and some endpoint's features match the filter
        // from options.toFeatures(). In that case it becomes that endpoint's name, which
        // buildTransport passes to the CymeRen wrapper as the association.
        String assoicatedId = null;
        if (options != null && options.isCloudEnabled()) {
            BridgeEndpoint assocFactory = findAssociatedEndpoint(options.toFeatures());
            Log.debug(TAG, "AssociatedFactory obtained :" + assocFactory);

            if (assocFactory != null) {
                assoicatedId = assocFactory.getName();
            }
            Log.debug(TAG, "Associated Id obtained :" + assoicatedId);
        }
        return assoicatedId;
    }

    private TServerTransport getChannelServerTransport(String channel, boolean isClient) throws TTransportException {
        // isClient selects the endpoint's client transport or its server transport.
        BridgeEndpoint factory = getEndpointForChannel(channel);
        if (factory != null) {
            return isClient ? factory.getClientTransport() : factory.getServerTransport();
        } else {
            throw new TTransportException("Failed to get external communication factory for channel: " + channel);
        }
    }

    private BridgeEndpoint findAssociatedEndpoint(TransportFeatures.Filter transportfilter) {
        // A null filter matches nothing, and endpoints that are null or have no features are
        // skipped.
        if (transportfilter == null) {
            Log.verbose(TAG, "Filter is null");
            return null;
        }
        // The TreeSet keeps matches in BridgeEndpoint's natural ordering, and the first is
        // returned; endpoints that compare equal collapse into one entry.
        TreeSet<BridgeEndpoint> associatedTransports = new TreeSet<BridgeEndpoint>();
        for (BridgeEndpoint endpoint : PlatformManager.peekInstance().getChannels()) {
            Log.verbose(TAG, "Looking at channel :" + (endpoint != null ? endpoint.getName() : "No id"));
            if (!(endpoint == null || endpoint.getFeatures() == null)) {
                if (endpoint.getFeatures().matches(transportfilter)) {
                    associatedTransports.add(endpoint);
                }
            }
        }
        Log.debug(TAG, "Associated channels size=" + associatedTransports.size());
        if (associatedTransports.size() > 0) {
            return associatedTransports.iterator().next();
        }
        return null;
    }

    private TransportResult getBridgeTransport(Device2 device, Description2 description, int connectionTimeout, Set<String> transportExclusionList) throws TTransportException {
        // No channel is requested (null), so getConnector tries the platform-type connector and
        // then any available one. If none exists, a result with a null transport and a null
        // channel is returned instead of null.
        TransportResult internalTransportResult = getInternalTransport(description, null, connectionTimeout, transportExclusionList);
        return internalTransportResult != null ? new TransportResult(new BridgeClientTransport(internalTransportResult.transport, device), internalTransportResult.channelName) : new TransportResult(null, null);
    }

    /**
     * Builds the transport for a connection. A local or missing destination gets an internal
     * transport, a remote one an external transport. Unless the result is a wrapped or in-memory
     * transport, it is wrapped in a CymeRen transport (through the bridge service when that
     * feature exists and the service is secured).
     *
     * @param info                   - Connection info for the connection
     * @param description            - Description of the service to connect to
     * @param channel                - Channel to use, or null to pick one
     * @param transportFilterType    - Filter type handed to the CymeRen transport
     * @param connectionTimeout      - Connect timeout
     * @param bufferSize             - Read timeout for external transports
     * @param options                - Transport options, may be null
     * @param transportExclusionList - Names of transports to exclude
     * @return - the transport and the name of its channel
     * @throws TTransportException
     */
    @Nullable
    private TransportResult buildTransport(@NonNull ConnectionInfo info, @NonNull Description2 description, @Nullable String channel, @Nullable String transportFilterType, int connectionTimeout, int bufferSize, @Nullable TransportOptions options, @Nullable Set<String> transportExclusionList) throws TTransportException {
        TTransport transport;
        TransportResult transportResult;
        boolean security;
        String association;
        String sourceDeviceName;
        // Taken from info, not from the caller: getTransport set it to the local device for local
        // calls and to the registrar's or the caller's device for remote ones.
        Device2 destination = info.getDestination();
        if (isLocalOrNullDevice(destination)) {
            Object[] objArr = new Object[1];
            objArr[0] = description.getSid();
            Log.debug(TAG, String.format("Get transport for local device %s", objArr));
            transportResult = getInternalTransport(description, channel, connectionTimeout, transportExclusionList);
            // Internal transports never go through the bridge service and carry no association.
            security = false;
            association = null;
        } else {
            String format = "Get transport for remote device %s";
            Object[] objArr2 = new Object[1];
            objArr2[0] = description.getSid() + "; channel:" + channel;
            Log.debug(TAG, String.format(format, objArr2));
            // The security flag decides two things: createProtocol versus getProtocol in
            // getExternalTransport, and, below, whether BridgeService opens the wrapper.
            security = CymeRenUtil.isEnabledFlagSet(description.getSecurity());
            transportResult = getExternalTransport(destination, channel, connectionTimeout, bufferSize, security, transportExclusionList);
            // The association is looked up only after an external transport was actually found.
            association = transportResult != null ? getAssociatedTransportId(options) : null;
        }
        if (transportResult == null) {
            // When no transport is found, the result carries a null transport and the requested
            // channel, which may itself be null.
            return new TransportResult(null, channel);
        }
        // The source device name is set only when the chosen channel has an endpoint and the
        // source has a route on it; the endpoint derives the name from that route. For example,
        // channel "inet" with a source that has only a "bt" route gives null.
        BridgeEndpoint endpoint = getPlatformManager().getChannel(transportResult.channelName);
        Device2 source = info.getSource();
        if (endpoint == null || source == null || source.getRouteCount() <= 0 || !source.getRoutes().containsKey(transportResult.channelName)) {
            sourceDeviceName = null;
        } else {
            sourceDeviceName = endpoint.getDeviceName((Route2) source.getRoutes().get(transportResult.channelName));
        }
        transport = transportResult.transport;
        if (isNotBridgeTransport(transport)) {
            CymeRenTransport cymeRenTransport;
            // The bridge service is used only when the platform offers it and the service's
            // security flag is set. Otherwise a plain CymeRenTransport wraps the transport.
            if ((PlatformManager.peekInstance().hasFeature(BridgeService.class)) && security) {
                cymeRenTransport = PlatformManager.peekInstance().getFeature(BridgeService.class).openBridge(transport, association, description, source, destination, transportResult.channelName, transportFilterType, info.getSourceServicesHash(), info.getConnectionInfoVersion(), sourceDeviceName, source.getUuid(), CymeRenUtil.getDeviceType(source));
            } else {
                cymeRenTransport = new CymeRenTransport(transport, association, description, source, destination, transportResult.channelName, transportFilterType,
                        info.getSourceServicesHash(), info.getConnectionInfoVersion(), sourceDeviceName, source.getUuid(), CymeRenUtil.getDeviceType(source));
            }
            transport = cymeRenTransport;
            // Only transports wrapped here can be marked as a direct app connection, and only when
            // options enable Bluetooth.
            if (options != null && options.isBluetoothEnabled()) {
                cymeRenTransport.setDirectAppConn(true);
            }
        }
        // The channel name is the one actually used, which differs from the request when the
        // request was null and a channel was picked.
        return new TransportResult(transport, transportResult.channelName);
    }

    /**
     * Registers the protocol with the endpoint of the named channel; a WrappedTransport is
     * unwrapped first, so the endpoint receives the inner transport.
     */
    public void registerTransportProtocol(TTransport protocol, String channelName, ConnectionConfig config) {
        BridgeEndpoint factory;
        if (protocol instanceof WrappedTransport) {
            WrappedTransport multiProtocolTransport = (WrappedTransport) protocol;
            factory = getEndpointForChannel(channelName);
            protocol = multiProtocolTransport.getWrapped();
        } else {
            factory = getEndpointForChannel(channelName);
        }
        factory.registerProtocol(protocol, config);
    }

    /**
     * Returned by the transport lookups. transport is null when nothing could be built,
     * channelName names the channel used, and connectionInfo is set only by openChannelTransport,
     * from the endpoint's description of the protocol.
     */
    public static class TransportResult {
        public final String channelName;
        public final String connectionInfo;
        public final TTransport transport;

        public TransportResult(@NonNull TTransport transport, @Nullable String channelName) {
            this(transport, channelName, null);
        }

        public TransportResult(@NonNull TTransport transport, @Nullable String channelName, @Nullable String connectionInfo) {
            this.transport = transport;
            this.channelName = channelName;
            this.connectionInfo = connectionInfo;
        }

        public String getChannelName() {
            return this.channelName;
        }
    }

    public BridgeEndpoint getEndpointForChannel(String channelName) {
        return getPlatformManager().getChannel(channelName);
    }

    /**
     * Given a channel name, only that channel is considered, and only if the device has a route
     * for it; the exclusion set does not apply in this case. Without a name, the first connected,
     * routed and non-excluded endpoint in TreeSet order is returned. Returns null if nothing
     * qualifies.
     */
    public BridgeEndpoint findTransportChannel(Device2 device, String channelName, Set<String> excludedTransports) {
        if (device == null) {
            return null;
        }
        if (!StringUtil.isNullOrEmpty(channelName)) {
            return getExternalChannelForRoute(device, channelName);
        }
        Iterator<BridgeEndpoint> it = getConnectedExternalChannels(device, excludedTransports).iterator();
        return it.hasNext() ? it.next() : null;
    }

    public BridgeEndpoint getExternalChannelForRoute(Device2 dev, String channel) {
        BridgeEndpoint ext = null;
        // Both checks must pass before the platform manager is asked, so a channel the device
        // cannot be reached on gives null even when an endpoint exists.
        if (!StringUtil.isNullOrEmpty(channel) && hasRouteForChannel(dev, channel)) {
            Log.debug(TAG, "Getting external transport for channel:" + channel);
            ext = getPlatformManager().getChannel(channel);
        }
        return ext;
    }

    public BridgeEndpoint[] getAllChannels() {
        ArrayList<Transport> allExtChannels = toAvailableTransports(PlatformManager.peekInstance().getChannels());
        // toArray into a BridgeEndpoint[] requires every available channel to be a BridgeEndpoint;
        // the result is null when the platform has no channels at all.
        return allExtChannels == null ? null : (BridgeEndpoint[]) allExtChannels.toArray(new BridgeEndpoint[allExtChannels.size()]);
    }

    /**
     * The client side needs the BridgeService feature and throws without it. The server side is
     * wrapped in CymeRenServerTransport.
     */
    public final TServerTransport getServerTransport(String channel, boolean isClient) throws TTransportException {
        // getChannelServerTransport already throws for a missing endpoint; this check covers a
        // null transport from an existing one.
        TServerTransport external = getChannelServerTransport(channel, isClient);
        if (external == null) {
            throw new TTransportException("Failed to get delegate external server transport for channel: " + channel);
        } else if (isClient) {
            if (PlatformManager.peekInstance().hasFeature(BridgeService.class)) {
                return PlatformManager.peekInstance().getFeature(BridgeService.class).connect(external, null, channel, false, false);
            } else {
                throw new TTransportException("Failed to get the external server transport");
            }
        } else {
            return new CymeRenServerTransport(external, channel);
        }
    }

    /**
     * Returns null, not an exception, in three cases: the device has no routes, no qualifying
     * endpoint exists, or the device has no route under the endpoint's name. Negative timeouts are
     * clamped to 0 in the ConnectionConfig, and secure selects createProtocol instead of
     * getProtocol.
     */
    public TransportResult getExternalTransport(Device2 dest, String channelName, int connectTimeout, int readTimeout, boolean secure, Set<String> excludedChannelSet) throws TTransportException {
        TransportResult res = null;
        if (dest == null || dest.getRouteCount() == 0) {
            Log.error(TAG, "Unable to get external transport, device or routes is null, channel=" + channelName);
            return null;
        }
        BridgeEndpoint ext = findTransportChannel(dest, channelName, excludedChannelSet);
        if (ext == null) {
            Log.error(TAG, "Unable to get external transport, channel factory is null, channel=" + channelName);
            return null;
        }
        // Keyed by the endpoint's name, the same key findTransportChannel checked when it chose
        // the endpoint.
        Route2 route = (Route2) dest.getRoutes().get(ext.getName());
        if (route == null) {
            Log.error(TAG, "Unable to get external transport, route info null, channel=" + channelName);
            return null;
        }
        // Example: connectTimeout -1 and readTimeout 5000 give a config with a connect timeout of
        // 0 and a read timeout of 5000.
        TTransport protocol = secure ? ext.createProtocol(new Builder().setEndpoint(route).setConnectTimeout(connectTimeout < 0 ? 0 : connectTimeout).setReadTimeout(readTimeout < 0 ? 0 : readTimeout).build()) : ext.getProtocol(new Builder().setEndpoint(route).setConnectTimeout(connectTimeout < 0 ? 0 : connectTimeout).setReadTimeout(readTimeout < 0 ? 0 : readTimeout).build());
        res = new TransportResult(protocol, ext.getName());
        return res;
    }

    public BridgeConnector getConnectorForChannel(String channel) {
        // A null description asks the platform manager for the connector by channel alone.
        return getPlatformManager().getInternalChannelFor(null, channel);
    }

    /**
     * First tries the connector that findConnector resolves, which ignores the exclusion set. It
     * then falls back to the first available, non-excluded connector in TreeSet order, or null if
     * there is none.
     */
    public BridgeConnector getConnector(Description2 description, String channel, Set<String> excludedChannels) {
        BridgeConnector factory = findConnector(description, channel);
        if (factory != null) {
            return factory;
        }
        Iterator<BridgeConnector> it = getAvailableConnectors(excludedChannels).iterator();
        return it.hasNext() ? it.next() : null;
    }

    public BridgeConnector findConnector(Description2 description, String channelName) {
        // A null or empty channel name is replaced by the platform type, so every lookup names
        // some channel.
        return getPlatformManager().getInternalChannelFor(description, StringUtil.isNullOrEmpty(channelName) ? getPlatformType() : channelName);
    }

    public BridgeConnector[] getAllConnectors() {
        ArrayList<Transport> allIntChannels = toAvailableTransports(PlatformManager.peekInstance().getInternalChannels());
        // Follows the same null-on-empty rule as getAllChannels, over the internal connectors.
        return allIntChannels == null ? null : (BridgeConnector[]) allIntChannels.toArray(new BridgeConnector[allIntChannels.size()]);
    }

    /**
     * A status-flagged description opens the connector's server transport; otherwise it opens the
     * client transport, which for a local bridge service is wrapped in BridgeServerTransport.
     * Wrapped and cache transports are returned as they are. Otherwise, an enabled security flag
     * requires the BridgeService feature and throws without it, and an unset flag gives a
     * CymeRenServerTransport. Negative timeouts become 0.
     */
    public TServerTransport createConnectorTransport(Description2 description, BridgeConnector factory, int connectTimeout) throws TTransportException {
        TServerTransport protocol;
        if (CymeRenUtil.isStatusFlagSet(description.security)) {
            protocol = factory.openServerTransport(description.sid, connectTimeout < 0 ? 0 : connectTimeout);
        } else {
            protocol = factory.openClientTransport(description.sid, connectTimeout < 0 ? 0 : connectTimeout);
            if (isLocalBridgeService(description)) {
                protocol = new BridgeServerTransport(protocol);
            }
        }
        if (protocol instanceof WrappedServerTransport) {
            return protocol;
        }
        if (protocol instanceof CacheServerTransport) {
            return protocol;
        }
        if (CymeRenUtil.isEnabledFlagSet(description.getSecurity())) {
            if (PlatformManager.peekInstance().hasFeature(BridgeService.class)) {
                return PlatformManager.peekInstance().getFeature(BridgeService.class).connect(protocol, null, factory.getName(), true, true);
            }
            throw new TTransportException("Secure Transport not supported");
        }
        return new CymeRenServerTransport(protocol, factory.getName(), true, true);
    }

    /**
     * The second argument is a channel name used to pick the connector: null or empty falls back
     * to the platform type and then to any available connector. Status-flagged services connect
     * through connectProtocol and the others through openProtocol, with negative timeouts clamped
     * to 0. Returns null when no connector is found.
     */
    public TransportResult getInternalTransport(Description2 description, String connectionDesiredFilter, int transportTimeout, Set<String> transportExclusionList) throws TTransportException {
        BridgeConnector factory = getConnector(description, connectionDesiredFilter, transportExclusionList);

        if (factory == null) {
            Log.error(TAG, "Unable to get internal transport, channel factory is null");
            return null;
        }

        TTransport transport;
        boolean isStatusF = CymeRenUtil.isStatusFlagSet(description.getSecurity());
        String sid = description.getSid();

        if (isStatusF) {
            transport = factory.connectProtocol(sid, transportTimeout >= 0 ? transportTimeout : 0);
        } else {
            transport = factory.openProtocol(sid, transportTimeout >= 0 ? transportTimeout : 0);
        }

        return new TransportResult(transport, factory.getName());
    }

    /**
     * Unlike the other lookups, this one opens the transport before returning and needs the
     * endpoint's description of it. A missing endpoint, a null transport or a null description
     * each throw. Both timeouts are 0 and no route is set.
     */
    public TransportResult openChannelTransport(String channel) throws TTransportException {
        BridgeEndpoint ext = PlatformManager.peekInstance().getChannel(channel);
        if (ext != null) {
            TTransport protocol = ext.getProtocol(new Builder().setConnectTimeout(0).setReadTimeout(0).build());
            if (protocol == null) {
                throw new TTransportException("Could not create transport for channel :" + channel);
            }
            protocol.open();
            String description = ext.describeProtocol(protocol);
            if (description != null) {
                return new TransportResult(protocol, channel, description);
            }
            throw new TTransportException("Could not create connection info for channel :" + channel);
        }
        throw new TTransportException("Could not find factory for channel :" + channel);
    }

    /**
     * Walks the device's route keys, so only channels the device can be reached on are considered.
     * The result follows BridgeEndpoint's natural ordering and is an empty set, never null, for a
     * null or routeless device.
     */
    public Set<BridgeEndpoint> getConnectedExternalChannels(Device2 device, Set<String> excludeList) {
        TreeSet<BridgeEndpoint> availableExtChannels = new TreeSet();
        if (!(device == null || device.getRouteCount() == 0)) {
            Iterator<String> it = device.getRoutes().keySet().iterator();
            while (it.hasNext()) {
                String name = it.next();
                BridgeEndpoint ext = getPlatformManager().getChannel(name);
                Log.debug(TAG, "Getting external transport for channel:" + name + ": Channel connected? :" + (ext == null ? false : ext.isStarted()) + ": ext channel :" + ext);
                if (isConnectedRoutedChannel(device, ext, excludeList)) {
                    availableExtChannels.add(ext);
                }
            }
        }
        return availableExtChannels;
    }

    /**
     * Returns an empty set, never null, when no connector qualifies; the cast expects
     * getInternalChannels to yield only BridgeConnector instances.
     */
    public Set<BridgeConnector> getAvailableConnectors(Set<String> excludeList) {
        TreeSet<BridgeConnector> availableIntConnectors = new TreeSet();
        Iterator it = getPlatformManager().getInternalChannels().iterator();
        while (it.hasNext()) {
            BridgeConnector factory = (BridgeConnector) it.next();
            if (isAvailableConnector(factory, excludeList)) {
                availableIntConnectors.add(factory);
            }
        }
        return availableIntConnectors;
    }

    /**
     * Nothing is cached: each call asks PlatformManager.peekInstance() again.
     */
    public PlatformManager getPlatformManager() {
        return PlatformManager.peekInstance();
    }

    /**
     * Asks the channel's endpoint for the device's route by id and builds a transport to it with
     * zero timeouts, without calling open. The route is passed on even if findDevice returned
     * null. A missing endpoint or a null transport throws.
     */
    public TTransport createDeviceTransport(String channel, String deviceId) throws TTransportException {
        BridgeEndpoint factory = PlatformManager.peekInstance().getChannel(channel);
        if (factory != null) {
            Route2 route = factory.findDevice(deviceId);
            Log.debug(TAG, "Route2 obtained from channel :" + channel + " is :" + route);
            TTransport protocol = factory.getProtocol(new Builder().setEndpoint(route).setConnectTimeout(0).setReadTimeout(0).build());
            if (protocol != null) {
                return protocol;
            }
            throw new TTransportException("Could not create transport for channel :" + channel);
        }
        throw new TTransportException("Could not find factory for channel :" + channel);
    }
}
