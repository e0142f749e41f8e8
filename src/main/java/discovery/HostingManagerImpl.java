/*
 * Turns a user object and its interface class into a hosted service. A bind method builds a
 * service handle holding the description, a ServiceStub over the object and an optional
 * LifecycleListener. startService then builds and starts a WPServer for that handle, records the
 * server under its sid, and returns a DeviceInfo made from the handle's device and description.
 * Each bind path runs CalbeDorImpl's ensureReady before any handle is built. Stop calls find
 * servers by sid in servers, and getClientInfo reads the transport bound to the current server
 * thread.
 */
package discovery;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.server.TServer;
import auth.ServiceConnection;
import app.auth.CymeRenUtil;
import app.connection.AccessLevel2;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceCallback2;
import app.endpoint.EndpointImpl;
import app.endpoint.EndpointSerializer;
import app.marshal.ServiceStub;
import app.transport.BridgeConnector;
import app.transport.CymeRenTransport;
import com.zalsalia.cymeren.platform.CalbeDorImpl;
import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.services.WPProcessor;
import com.zalsalia.cymeren.services.WPServer;
import com.zalsalia.cymeren.util.Log;
import com.zalsalia.calbedor.WPNotReadyException;
import com.zalsalia.calbedor.hosting.ServiceDescription;
import handle.LocalHandle;
import handle.RemoteHandle;
import com.amazon.whisperlink.platform.ClientInfo;
import hosting.HostingManager;
import hosting.LifecycleListener;
import util.MessageBuilder;
import calbedor.DeviceInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Hosts user service objects as CymeRen services, with one WPServer per service id. Each
 * server stays in servers until the map is cleared by onPlatformNotReady or stopAll.
 */
public class HostingManagerImpl implements HostingManager {
    /**
     * Pool size meant for ordinary services; createServer passes the literal 10, which equals this
     * value.
     */
    public static final int DEFAULT_THREAD_COUNT = 10;
    /**
     * Given only to the service whose sid digest matches SPECIAL_SERVICE_ID.
     */
    public static final int HIGH_THREAD_COUNT = 101;
    /**
     * Compared with CymeRenUtil.sha256Hex of a service's sid, so the matching sid is held here
     * only as its digest.
     */
    public static final String SPECIAL_SERVICE_ID = "0d5b0f2070f1e8096b93887e5d6518b2a3b604b51f06c7708c2ef25ca81e9a2a";
    public static final String TAG = "HostingManagerImpl";
    /**
     * Written only by startService after a successful start, so a failed start leaves no entry,
     * and a second successful bind of the same sid replaces the earlier entry.
     */
    public Map<String, WPServer> servers = new HashMap();

    /**
     * The single processor is wrapped in a one-element list for the builder. Example: a sid whose
     * digest differs from SPECIAL_SERVICE_ID gets 10 threads, and a matching one gets 101.
     */
    private WPServer createServer(WPProcessor wPProcessor) {
        List singletonList = Collections.singletonList(wPProcessor);
        // The null check comes first because the sid is hashed; a null sid falls through to the
        // default count.
        if (wPProcessor.getDescription().getSid() != null && SPECIAL_SERVICE_ID.equals(CymeRenUtil.sha256Hex(wPProcessor.getDescription().getSid()))) {
            Log.info5(TAG, "Creating service with 101 threads.");
            return new WPServer(new WPServer.Builder(singletonList).setThreadCount(HIGH_THREAD_COUNT).setServiceId(wPProcessor.getDescription().getSid()));
        }
        return new WPServer(new WPServer.Builder(singletonList).setThreadCount(10).setServiceId(wPProcessor.getDescription().getSid()));
    }

    /**
     * Start failures of type TException are logged and turned into false. Any other exception propagates
     * to the binder.
     */
    private boolean startServer(WPServer wPServer) {
        try {
            wPServer.start();
            return true;
        } catch (TException e) {
            Log.errorWithThrowable(TAG, "Couldn't start WPServer", e);
            return false;
        }
    }

    /**
     * The server is started before it is stored, so servers holds only servers whose start
     * returned true. A TException on start gives null instead of an exception, so bind callers
     * must check for null.
     */
    private DeviceInfo startService(ServiceHandleBase serviceHandleBase) {
        WPServer createServer = createServer(serviceHandleBase);
        if (startServer(createServer)) {
            String sid = serviceHandleBase.getDescription().getSid();
            this.servers.put(sid, createServer);
            Log.info5(TAG, "starting service id: " + sid);
            EndpointImpl.EndpointBuilder endpointBuilder = new EndpointImpl.EndpointBuilder();
            // For a remote handle this is the local device; for a local handle it comes from
            // details, so setDetails must already have run.
            endpointBuilder.setDevice(serviceHandleBase.getConfig());
            endpointBuilder.setDescription(serviceHandleBase.getDescription());
            return endpointBuilder.build();
        }
        Log.info5(TAG, MessageBuilder.begin("unable to start service id: ").append(serviceHandleBase.getDescription().getSid()).toString());
        return null;
    }

    @Override
    public void stopService(String str) {
        WPServer wPServer = this.servers.get(str);
        if (wPServer != null) {
            wPServer.stop();
            return;
        }
        Log.warning2(TAG, "tried to stop service id " + str + " but couldn't find a matching service!");
    }

    @Override
    public <T> DeviceInfo bindService(String str, Class<T> cls, T t) throws WPNotReadyException {
        return bindWithCallback(str, cls, t, null);
    }

    @Override
    public <T> DeviceInfo bindDescribedService(ServiceDescription serviceDescription, Class<T> cls, T t, LifecycleListener lifecycleListener) throws WPNotReadyException {
        CalbeDorImpl.getInstance().ensureReady();
        Description2 description = new Description2();
        String serviceName = serviceDescription.getServiceName();
        description.setSid(serviceName);
        description.setAccessLevel((serviceDescription.isEncrypted() ? AccessLevel2.ALL : AccessLevel2.HIDDEN).getValue());
        String serviceId = serviceDescription.getServiceId();
        if (serviceId != null) {
            description.setAppData(serviceId);
        }
        Short port = serviceDescription.getPort();
        if (port != null) {
            description.setVersion(port.shortValue());
        }
        description.setSecurity(serviceDescription.getSecurity().getValue());
        if (serviceName == null) {
            return startService(new LocalServiceHandle(description, cls, t, lifecycleListener));
        }
        return startService(new RemoteServiceHandle(description, cls, t, lifecycleListener));
    }

    @Override
    public <T> DeviceInfo bindWithCallback(String str, Class<T> cls, T t, LifecycleListener lifecycleListener) throws WPNotReadyException {
        CalbeDorImpl.getInstance().ensureReady();
        return startService(new RemoteServiceHandle(str, cls, t, lifecycleListener));
    }

    @Override
    public <T> DeviceInfo bindDescription(ServiceDescription serviceDescription, Class<T> cls, T t) throws WPNotReadyException {
        return bindDescribedService(serviceDescription, cls, t, null);
    }

    @Override
    public void stopEndpoint(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            stopService(deviceInfo.getDeviceName());
        } else {
            Log.warning2(TAG, "tried to stop a null callbackEndpoint");
        }
    }

    @Override
    public ClientInfo getClientInfo() {
        CymeRenTransport cymeRenTransport = (CymeRenTransport) WPServer.forThread(Thread.currentThread());
        if (cymeRenTransport != null) {
            ClientInfo activityType = new ClientInfo();
            activityType.setUuid(cymeRenTransport.getDeviceUuid());
            activityType.setAccountHint(cymeRenTransport.getAccountHint());
            activityType.setAppId(cymeRenTransport.getCliAppId());
            String channel = cymeRenTransport.getChannel();
            if (channel.equals("inet")) {
                channel = "LOCAL_NETWORK";
            } else if (channel.equals("cloud")) {
                channel = "cloud";
            }
            activityType.setChannelId(channel);
            return activityType;
        }
        Log.error(TAG, "getClientInfo(): Client is null");
        return null;
    }

    /**
     * Force-stops each server still serving, then drops all entries, so later stopService calls
     * for those sids only log a warning.
     */
    public void onPlatformNotReady() {
        Log.fine2(TAG, "onPlatformNotReady");
        for (WPServer wPServer : this.servers.values()) {
            if (((TServer) wPServer).isServing()) {
                wPServer.forceStop();
            }
        }
        this.servers.clear();
    }

    /**
     * stopService looks each sid up in servers, so the map is cleared only after the loop;
     * clearing first would leave nothing for it to find.
     */
    public void stopAll() {
        for (Map.Entry<String, WPServer> entry : this.servers.entrySet()) {
            if (((TServer) entry.getValue()).isServing()) {
                stopService(entry.getKey());
            }
        }
        this.servers.clear();
    }

    /**
     * Holds the shared WPProcessor state for hosted services: the user object, its description,
     * the lifecycle listener and the processor. It is an inner class, so handles need a
     * HostingManagerImpl instance, and the private constructor allows subclasses only inside this
     * class.
     */
    public abstract class ServiceHandleBase implements WPProcessor {
        public Object userData;
        public Description2 description;
        public LifecycleListener callback;
        /**
         * Returned by getProtocol; set by each subclass constructor.
         */
        public TProcessor endpoint;

        public abstract Device2 getConfig();

        @Override
        public final String getProperty(String str) {
            return null;
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public final void initialize() {
        }

        @Override
        public final boolean isDirect() {
            return false;
        }

        private ServiceHandleBase() {
        }

        @Override
        public TransportPermission checkPermission(BridgeConnector bridgeConnector) {
            return TransportPermission.DEFAULT;
        }

        /**
         * shutdown and reset forward to the listener when one was given and do nothing otherwise.
         */
        @Override
        public void shutdown() {
            if (this.callback != null) {
                this.callback.onShutdown();
            }
        }

        @Override
        public void reset() {
            if (this.callback != null) {
                this.callback.onReset();
            }
        }

        @Override
        public TProcessor getProtocol() {
            return this.endpoint;
        }

        @Override
        public Description2 getDescription() {
            return new Description2(this.description);
        }

        @Override
        public Object getContext() {
            return this.userData;
        }
    }

    /**
     * Handle for a service whose description has no name. details stays null until setDetails
     * runs, and getConfig reads through it.
     */
    public class LocalServiceHandle<T> extends ServiceHandleBase implements LocalHandle {
        public DeviceCallback2 details;

        public LocalServiceHandle(Description2 description2, Class<T> cls, T t, LifecycleListener lifecycleListener) {
            super();
            this.description = description2;
            this.endpoint = new ServiceStub<>(cls, t, new EndpointSerializer());
            this.userData = t;
            this.callback = lifecycleListener;
        }

        @Override
        public String getToken() {
            return null;
        }

        @Override
        public DeviceCallback2 getDetails() {
            return this.details;
        }

        @Override
        public Device2 getConfig() {
            return this.details.getDevice();
        }

        @Override
        public void setDetails(DeviceCallback2 deviceCallback2) {
            this.details = deviceCallback2;
            this.description = deviceCallback2.getCallbackService().copy();
        }
    }

    /**
     * Handle for a named service on the device returned by CymeRenUtil.getLocalDevice(false).
     */
    public class RemoteServiceHandle<T> extends ServiceHandleBase implements RemoteHandle {
        public Device2 config;

        /**
         * A null result from findDeclaredService covers both an unknown sid and a registrar
         * failure; both end in IllegalArgumentException.
         */
        public RemoteServiceHandle(String str, Class<T> cls, T t, LifecycleListener lifecycleListener) {
            super();
            this.config = CymeRenUtil.getLocalDevice(false);
            this.description = findDeclaredService(str, this.config);
            if (this.description != null) {
                this.endpoint = new ServiceStub(cls, t, new EndpointSerializer());
                this.userData = t;
                this.callback = lifecycleListener;
                return;
            }
            throw new IllegalArgumentException(String.format("Could not find service with service id %s", str));
        }

        /**
         * Takes the caller's description as is, with no registrar lookup, so an unknown sid cannot
         * make it fail.
         */
        public RemoteServiceHandle(Description2 description2, Class<T> cls, T t, LifecycleListener lifecycleListener) {
            super();
            this.config = CymeRenUtil.getLocalDevice(false);
            this.description = description2;
            this.endpoint = new ServiceStub(cls, t, new EndpointSerializer());
            this.userData = t;
            this.callback = lifecycleListener;
        }

        @Override
        public Device2 getConfig() {
            return this.config;
        }

        @Override
        public void register(Registrar.Iface iface, List<String> list) throws TException {
            iface.registerService(this.description, list);
        }

        /**
         * Returns the first registered service whose sid equals str. It returns null when none
         * matches or the registrar call throws TException. Registered sids must be non-null, because
         * equals is called on them. An opened connection is closed on every path.
         */
        private Description2 findDeclaredService(String str, Device2 device2) {
            ServiceConnection<Registrar.Iface, Registrar.Client> serviceConnection = null;
            try {
                serviceConnection = CymeRenUtil.connectToRegistrar();
                Iterator it = serviceConnection.getClient().getServicesByDevice(device2).iterator();
                while (it.hasNext()) {
                    Description2 description2 = (Description2) it.next();
                    if (description2.getSid().equals(str)) {
                        return description2;
                    }
                }
            } catch (TException e) {
                Log.errorWithThrowable(HostingManagerImpl.TAG, "Exception when getting registrar connection:", e);
            } finally {
                if (serviceConnection != null) {
                    serviceConnection.close();
                }
            }
            Log.error(HostingManagerImpl.TAG, "Could not find declared service with service id " + str);
            return null;
        }
    }
}
