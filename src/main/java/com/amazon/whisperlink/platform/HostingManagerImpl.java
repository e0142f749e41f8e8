/*
 * Hosts service objects as servers. Each request wraps the object in a reflection-based processor,
 * builds a WPServer for it, starts it and returns an endpoint made from the processor's device and
 * description. Every public hostService overload first calls CalbeDorImpl.verifyReady. Started
 * servers are kept in a map keyed by sid, which stopService uses to find them. stopAllServices and
 * onPlatformNotReady empty that map after ending the servers still serving. LookupHostedProcessor
 * either takes a given description or fetches one from the registrar for the local device.
 * CallbackHostedProcessor gets its description and device from a DeviceCallback set on it later.
 */
package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.impl.ServiceInvoker;
import com.amazon.whisperlink.impl.WhisperPlayServiceImpl;
import com.amazon.whisperlink.service.AccessLevel;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCallback;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.services.CallbackProcessor;
import com.amazon.whisperlink.services.RegistrableProcessor;
import com.amazon.whisperlink.services.WPProcessor;
import com.amazon.whisperlink.services.WPServer;
import com.amazon.whisperlink.thrift.ReflectionProcessor;
import com.amazon.whisperlink.transport.ClientTransport;
import com.amazon.whisperlink.transport.InternalChannelFactory;
import com.amazon.whisperlink.util.Log;
import com.amazon.whisperlink.util.ServiceConnection;
import com.amazon.whisperlink.util.CymeRenUtil;
import com.amazon.whisperplay.WPNotReadyException;
import com.amazon.whisperplay.hosting.CallerInfo;
import com.amazon.whisperplay.hosting.HostingManager;
import com.amazon.whisperplay.hosting.ServiceDescription;
import com.amazon.whisperplay.hosting.ServiceLifecycleListener;
import annotations.NonNull2;
import jalritia.CalbeDorService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

public class HostingManagerImpl implements HostingManager {
    private static final String TAG = "HostingManagerImpl";
    /**
     * Pool size used when no sid hash matches and no THREADPOOL_SIZE option is given.
     */
    private static final int DEFAULT_THREAD_POOL_SIZE = 10;
    private static final int HIGH_THREAD_POOL_SIZE = 101;
    /**
     * SHA-256 hex digests that buildServer compares against the hashed sid.
     */
    private static final String SPECIAL_SID_HASH_1 = "0d5b0f2070f1e8096b93887e5d6518b2a3b604b51f06c7708c2ef25ca81e9a2a";
    private static final String SPECIAL_SID_HASH_2 = "32742ff3ec335b1423c7e88a0c4f05268c97544ab1a1dd39ee7e4e3be82e3b46";
    /**
     * Running servers by sid. registerService fills it only after a successful start, so a failed
     * start leaves no entry, and a repeated sid replaces the earlier server.
     */
    private Map<String, WPServer> servers = new HashMap<>();

    /**
     * Picks the pool size in three steps, each overriding the last: 10 by default, 101 when the
     * sid's SHA-256 hex matches either constant, then any THREADPOOL_SIZE option. For example,
     * {THREADPOOL_SIZE=4} gives 4 even for a matching sid. "-1" throws IllegalArgumentException, a
     * non-numeric value makes Integer.parseInt throw NumberFormatException, and "0" passes. The
     * server serves only this one processor and carries its sid.
     */
    private WPServer buildServer(WPProcessor processor, Map<String, String> options) {
        int threadPoolSize = DEFAULT_THREAD_POOL_SIZE;
        List<WPProcessor> processors = Collections.singletonList(processor);
        String sid = processor.getDescription().getSid();
        if (sid != null) {
            // Services whose hashed id matches one of these get the larger thread pool.
            String encrytpedSid = CymeRenUtil.sha256Hex(sid);
            if (SPECIAL_SID_HASH_1.equals(encrytpedSid) || SPECIAL_SID_HASH_2.equals(encrytpedSid)) {
                threadPoolSize = HIGH_THREAD_POOL_SIZE;
            }
        }
        if (options != null && options.containsKey("THREADPOOL_SIZE")) {
            threadPoolSize = Integer.parseInt(options.get("THREADPOOL_SIZE"));
            if (threadPoolSize < 0) {
                throw new IllegalArgumentException("Negative thread pool size:" + threadPoolSize);
            }
        }
        Log.info(TAG, "buildServer: sid=" + sid + " threadPoolSize=" + threadPoolSize);
        return new WPServer(new WPServer.Options(processors).withThreadPoolSize(threadPoolSize).withServiceId(sid));
    }

    /**
     * Turns a start failure into false after logging it, so registerService returns null instead
     * of passing on the TException.
     */
    private boolean startServer(WPServer server) {
        try {
            server.start();
            return true;
        } catch (TException e) {
            Log.error(TAG, "Couldn't start WPServer", e);
            return false;
        }
    }

    /**
     * Records the server under its sid and returns an endpoint only if the server starts; a failed
     * start returns null, which hostService passes straight to its caller. A bad THREADPOOL_SIZE
     * throws from buildServer before anything starts.
     */
    private CalbeDorService registerService(BaseHostedProcessor processor, Map<String, String> options) {
        WPServer server = buildServer(processor, options);
        if (startServer(server)) {
            String sid = processor.getDescription().getSid();
            this.servers.put(sid, server);
            Log.info(TAG, "starting service id: " + sid);
            WhisperPlayServiceImpl.Builder builder = new WhisperPlayServiceImpl.Builder();
            builder.device(processor.getDevice());
            builder.description(processor.getDescription());
            return builder.build();
        }
        Log.info(TAG, "unable to start service id: " + processor.getDescription().getSid());
        return null;
    }

    /**
     * Stops the server found by sid but leaves it in the map. An unknown sid only logs a warning.
     */
    public void stopService(String serviceId) {
        WPServer server = this.servers.get(serviceId);
        if (server != null) {
            server.stop();
        } else {
            Log.warn(TAG, "tried to stop service id " + serviceId + " but couldn't find a matching service!");
        }
    }

    public <T> CalbeDorService hostService(String serviceId, Class<T> intf, T service) throws WPNotReadyException {
        return startService(serviceId, intf, service, null, null);
    }

    /**
     * Stops by the endpoint's service id. A null endpoint logs a warning instead of throwing.
     */
    public void stopService(CalbeDorService serviceEndpoint) {
        if (serviceEndpoint != null) {
            stopService(serviceEndpoint.getServiceId());
        } else {
            Log.warn(TAG, "tried to stop a null callbackEndpoint");
        }
    }

    public <T> CalbeDorService hostService(String serviceId, Class<T> intf, T service, Map<String, String> options) throws WPNotReadyException, IllegalArgumentException {
        return startService(serviceId, intf, service, null, options);
    }

    public <T> CalbeDorService hostService(com.amazon.whisperplay.hosting.ServiceDescription description, Class<T> intf, T service) throws WPNotReadyException {
        return hostService(description, intf, service, null);
    }

    /**
     * Converts the public ServiceDescription into a CymeRen Description. Discoverable maps to
     * AccessLevel.ALL, otherwise HIDDEN. appData and version are copied only when non-null, and
     * getSecurity() is dereferenced, so it must not be null. No options are passed, so the pool
     * size comes only from the sid.
     */
    public <T> CalbeDorService hostService(com.amazon.whisperplay.hosting.ServiceDescription calbedorDescription, Class<T> intf, T service, ServiceLifecycleListener lifecycleCallback) throws WPNotReadyException {
        CalbeDorService calbedorService;
        // Runs before the description is built, so a platform that is not ready throws
        // WPNotReadyException before any processor or server exists.
        CalbeDorImpl.getInstance().verifyReady();
        BaseHostedProcessor processor;
        Description wpDescription = new Description();
        String sid = calbedorDescription.getServiceId();
        wpDescription.setSid(sid);
        if (calbedorDescription.isDiscoverable()) {
            wpDescription.setAccessLevel(AccessLevel.ALL.getValue());
        } else {
            wpDescription.setAccessLevel(AccessLevel.HIDDEN.getValue());
        }
        String appData = calbedorDescription.getAppData();
        if (appData != null) {
            wpDescription.setAppData(appData);
        }
        Short version = calbedorDescription.getVersion();
        if (version != null) {
            wpDescription.setVersion(version);
        }
        wpDescription.setSecurity(calbedorDescription.getSecurity().getValue());
        // Without a sid the description goes to CallbackHostedProcessor, whose real description
        // and device come later from setDeviceCallback. With a sid the built description is used
        // as it is, with no registrar lookup.
        if (sid == null) {
            processor = new CallbackHostedProcessor<>(wpDescription, intf, service, lifecycleCallback);
        } else {
            processor = new LookupHostedProcessor<>(wpDescription, intf, service, lifecycleCallback);
        }
        calbedorService = registerService(processor, null);
        return calbedorService;
    }

    public <T> CalbeDorService hostService(String descriptionSid, Class<T> intf, T serviceImpl, ServiceLifecycleListener lifeCycleListener) throws WPNotReadyException {
        return startService(descriptionSid, intf, serviceImpl, lifeCycleListener, null);
    }

    /**
     * Reads the transport recorded for the current thread, so it only returns data on a thread
     * where WPServer is serving a request; otherwise it logs and returns null. The channel "inet"
     * is reported as LOCAL_NETWORK, and any other name passes through unchanged, so "cloud" stays
     * "cloud".
     */
    public CallerInfo getClientInfo() {
        ClientTransport client = (ClientTransport) WPServer.getClientTransport(Thread.currentThread());
        if (client == null) {
            Log.error(TAG, "getClientInfo(): Client is null");
            return null;
        }
        ClientInfo info = new ClientInfo();
        info.setUuid(client.getUuid());
        info.setAccountHint(client.getAccountHint());
        info.setAppId(client.getAppId());
        String source = client.getChannel();
        if (source.equals("inet")) {
            source = "LOCAL_NETWORK";
        } else if (source.equals("cloud")) {
            source = "cloud";
        }
        info.setChannelId(source);
        return info;
    }

    public <T> CalbeDorService hostService(String serviceId, Class<T> intf, T service, ServiceLifecycleListener lifeCycleListener, Map<String, String> options) throws WPNotReadyException, IllegalArgumentException {
        return startService(serviceId, intf, service, lifeCycleListener, options);
    }

    /**
     * Shared path of the sid-based overloads. The LookupHostedProcessor constructor asks the
     * registrar for the sid's description and throws IllegalArgumentException if none is found,
     * before any server is built.
     */
    private <T> CalbeDorService startService(String serviceId, Class<T> intf, T service, ServiceLifecycleListener lifeCycleListener, Map<String, String> options) throws WPNotReadyException, IllegalArgumentException {
        CalbeDorImpl.getInstance().verifyReady();
        return registerService(new LookupHostedProcessor<>(serviceId, intf, service, lifeCycleListener), options);
    }

    /**
     * Shuts down each server still serving and forgets all of them, so later stopService calls by
     * sid find nothing.
     */
    void onPlatformNotReady() {
        Log.debug(TAG, "onPlatformNotReady");
        for (WPServer server : this.servers.values()) {
            if (server.isServing()) {
                server.shutdown();
            }
        }
        this.servers.clear();
    }

    /**
     * Unlike onPlatformNotReady, this goes through stopService, which calls stop rather than
     * shutdown. Servers not serving are skipped, and the map is cleared either way.
     */
    public void stopAllServices() {
        for (Map.Entry<String, WPServer> entry : this.servers.entrySet()) {
            if (entry.getValue().isServing()) {
                stopService(entry.getKey());
            }
        }
        this.servers.clear();
    }

    /**
     * Shared state and WPServer callbacks for hosted services. The lifecycle listener is told when
     * the server starts and stops, and a null listener is ignored. Subclasses set processor,
     * serviceImpl and description in their constructors.
     */
    private abstract class BaseHostedProcessor implements WPProcessor {
        public ServiceLifecycleListener lifecycleCallback;
        public TProcessor processor;
        public Object serviceImpl;
        public Description description;

        public abstract Device getDevice();

        public final String getProperty(String str) {
            return null;
        }

        public TProcessor getProcessor() {
            return this.processor;
        }

        /**
         * Returns a new Description built from the stored one, not the stored object itself.
         */
        public Description getDescription() {
            return new Description(this.description);
        }

        public final void initialize() {
        }

        public final boolean isInternal() {
            return false;
        }

        public void onServerStart() {
            if (this.lifecycleCallback != null) {
                this.lifecycleCallback.onServiceStarted();
            }
        }

        public TransportPermission getTransportPermission(InternalChannelFactory client) {
            return TransportPermission.DEFAULT;
        }

        public int getFlags() {
            return 0;
        }

        public void onServerStop() {
            if (this.lifecycleCallback != null) {
                this.lifecycleCallback.onServiceStopped();
            }
        }

        public Object getServiceImpl() {
            return this.serviceImpl;
        }
    }

    /**
     * Processor for callback-registered services. Its device comes from the DeviceCallback, so
     * getDevice needs setDeviceCallback to have run first.
     */
    private class CallbackHostedProcessor<T> extends BaseHostedProcessor implements CallbackProcessor {
        public DeviceCallback callback;

        public CallbackHostedProcessor(Description description, Class<T> intf, T serviceImpl, ServiceLifecycleListener lifecycleCallback) {
            super();
            this.description = description;
            this.processor = new ReflectionProcessor<>(intf, serviceImpl, new ServiceInvoker());
            this.serviceImpl = serviceImpl;
            this.lifecycleCallback = lifecycleCallback;
        }

        /**
         * Replaces the description given at construction with a deep copy of the callback's
         * service description.
         */
        public void setDeviceCallback(DeviceCallback callback) {
            this.callback = callback;
            this.description = callback.getCallbackService().deepCopy();
        }

        public DeviceCallback getDeviceCallback() {
            return this.callback;
        }

        public String getCallbackInfo() {
            return null;
        }

        public Device getDevice() {
            return this.callback.getDevice();
        }
    }

    private class LookupHostedProcessor<T> extends BaseHostedProcessor implements RegistrableProcessor {
        /**
         * Field initializers run before the constructor body, so the local device is set when the
         * sid constructor uses it for the registrar lookup.
         */
        private Device device = CymeRenUtil.getLocalDevice(false);

        /**
         * A missing sid and a registrar error both end in IllegalArgumentException here.
         */
        public LookupHostedProcessor(String serviceId, Class<T> intf, T serviceImpl, ServiceLifecycleListener lifeCycleListener) {
            super();
            this.description = findDescription(serviceId, this.device);
            if (this.description == null) {
                throw new IllegalArgumentException(String.format("Could not find service with service id %s", new Object[]{serviceId}));
            }
            this.processor = new ReflectionProcessor<>(intf, serviceImpl, new ServiceInvoker());
            this.serviceImpl = serviceImpl;
            this.lifecycleCallback = lifeCycleListener;
        }

        public LookupHostedProcessor(@NonNull2 Description cymeRenDescription, Class<T> intf, T serviceImpl, ServiceLifecycleListener lifecycleCallback) {
            super();
            this.description = cymeRenDescription;
            this.processor = new ReflectionProcessor<>(intf, serviceImpl, new ServiceInvoker());
            this.serviceImpl = serviceImpl;
            this.lifecycleCallback = lifecycleCallback;
        }

        /**
         * Returns the first description for the device whose sid equals serviceId. A TException is
         * logged and treated as not found, and a connection that was obtained is closed on every
         * path.
         */
        private Description findDescription(String serviceId, Device source) {
            ServiceConnection<Registrar.Iface, Registrar.Client> registrarConn = null;
            try {
                registrarConn = CymeRenUtil.getRegistrarClient();
                for (Description description : registrarConn.getClient().getServicesForDevice(source)) {
                    if (description.getSid().equals(serviceId)) {
                        return description;
                    }
                }
            } catch (TException e) {
                Log.error(HostingManagerImpl.TAG, "Exception when getting registrar connection:", e);
            } finally {
                if (registrarConn != null) {
                    registrarConn.close();
                }
            }
            Log.error(HostingManagerImpl.TAG, "Could not find declared service with service id " + serviceId);
            return null;
        }

        public Device getDevice() {
            return this.device;
        }

        /**
         * Registers the stored description under the given interface names.
         */
        public void registerWithRegistrar(Registrar.Iface client, List<String> interfaces) throws TException {
            client.registerService(this.description, interfaces);
        }
    }
}
