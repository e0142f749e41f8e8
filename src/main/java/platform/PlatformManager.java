/*
 * Builds and runs the platform singleton. setPlatform creates the external connection pool, loads
 * the registrar and the other system processors into one RegistrarServer, collects factory servers
 * and explorers, and builds a plain router for each external channel, plus a secure one when the
 * BridgeService feature is present. startPlatform starts the servers, hands each router to the
 * pool to open and serve with retries, and then enables the registrar; stopPlatform undoes this.
 * sleep and wakeUp stop and restart channels and routers, but keep listening channels up when a
 * local service is flagged connectable while sleeping. The started flag gates these transitions
 * and tells the serving loops to quit.
 */
package platform;

import com.zalsalia.cymeren.util.Log;

import annotations3.Metadata;

import app.auth.FlagUtil;
import app.auth.NetworkStateSnapshot;
import app.auth.StringUtil;
import app.auth.TaskExecutor;
import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;

import app.connection.Description2;
import app.connection.ServiceState;

import app.transport.BridgeConnector;
import app.transport.BridgeEndpoint;
import app.transport.BridgeService;
import app.transport.CymeRenServerTransport;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransportException;

import discovery.PlatformProvider;
import discovery.ServiceController;

import registrar.ChannelRouter;
import discovery2.DeviceManagerService;
import discovery2.Explorer;
import discovery2.ExplorerProvider;
import discovery2.RegistrarService;

import util.MessageBuilder;

import com.zalsalia.cymeren.services.WPProcessor;
import com.zalsalia.cymeren.services.WPServer;

import state.Toggle;

import processing.ServiceBoundProcessor;
import app.torbetra.PropertyBrokerService;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Runtime platform: loads the system services, the routers for the external channels and the
 * explorers, and handles starting, stopping, sleeping and waking them.
 */
public class PlatformManager extends discovery.PlatformManager {
    /**
     * Compared with the initializer's build device in setPlatform; on a match the external pool
     * gets 300 threads instead of DEFAULT_THREADS.
     */
    public static final String SPECIAL_BUILD_DEVICE = "77646f5a4f3166637627abe998e7a1470fe72d8b430f067dafa86263f1f23f94";
    public static final String TAG = "PlatformCoreManager";
    public static final String externalPoolName = "ExternalConnectionPool";
    /**
     * Thread count for the external connection pool that every ChannelRouter runs its connections
     * on.
     */
    public static final int DEFAULT_THREADS = 100;
    /**
     * Thread count for the single RegistrarServer built in loadSystemServices.
     */
    public static final int MAX_ROUTER_THREADS = 30;
    /**
     * Number of attempts createChannelTransport makes to get a non-null transport before it
     * returns null.
     */
    public static final int MAX_TRANSPORT_RETRIES = 3;
    /**
     * Number of serve attempts per router in startRouter; each attempt after the first rebuilds
     * the transport first.
     */
    public static final int SERVER_TRANSPORT_RETRIES = 4;
    /**
     * True from startPlatform or wakeUp until stopPlatform or sleep, and written under the
     * instance lock. It is volatile because the serving loops on pool threads read it through
     * isPlatformStarted to decide whether to keep retrying.
     */
    public volatile boolean started;
    /**
     * Set in sleep before any channel stops. canSleepChannel reads it so that listening channels
     * stay up while any local service carries the connectable-while-sleeping flag.
     */
    public boolean connectableWhileSleeping;
    public Provider<?> initializer;
    /**
     * Starts as the initializer's feature map, and loadExplorers then adds provider explorers
     * keyed by interface name. stopChannel removes the entries whose transport name matches a
     * stopped channel.
     */
    public Map<String, Explorer> explorers;
    @Metadata.Tag("this")
    public ArrayList<ChannelRouter> routers;
    /**
     * Pool created in setPlatform before the routers; each router serves on it and startRouter
     * submits its serving loop to it.
     */
    public TaskExecutor externalConnectionPool;
    /**
     * Holds the registrar and every other built-in processor. It stays null until
     * loadSystemServices runs, and getRegistrar returns null in that case.
     */
    public WPServer systemServers;
    /**
     * Servers from SystemServerFactory plugins. They start before systemServers and stop before
     * it.
     */
    public List<WPServer> factoryServices = new LinkedList<WPServer>();

    /**
     * Returns null until initializePlatform has stored the instance.
     */
    public static PlatformManager getInstance() {
        synchronized (PlatformManager.class) {
            return peekInstance();
        }
    }

    /**
     * @return the current instance
     */
    public static PlatformManager peekInstance() {
        // Takes the class lock that initializePlatform holds for the whole of setPlatform, so
        // callers block until loading is complete rather than seeing a half-built instance.
        synchronized (PlatformManager.class) {
            return (PlatformManager) instance;
        }
    }

    /**
     * Static access to the private isRunning, used by the Runnable in startRouter.
     */
    public static boolean isPlatformStarted(PlatformManager pm) {
        return pm.isRunning();
    }

    /**
     * Static access to the private recreateRouterTransport, used by startRouter on each retry.
     */
    public static boolean reinitializeRouter(PlatformManager pm, ChannelRouter router) {
        return pm.recreateRouterTransport(router);
    }

    /**
     * Creates and initializes the platform manager instance.
     *
     * @param initializer
     * @return initialized platform manager
     * @throws IllegalArgumentException
     */
    public static PlatformManager initializePlatform(Provider<?> initializer)
            throws IllegalArgumentException {
        // Checking and creating under the class lock makes a second call throw
        // InvalidParameterException, a subclass of IllegalArgumentException, instead of replacing
        // the existing instance.
        synchronized (PlatformManager.class) {
            if (instance != null)
                throw new InvalidParameterException(
                        "Platform already initialized!!");
            instance = new PlatformManager();
            PlatformManager pm = peekInstance();
            pm.setPlatform(initializer);
            return pm;
        }
    }

    /**
     * Reads started under the same lock that sleep, wakeUp, startPlatform and stopPlatform hold
     * while changing it.
     */
    private boolean isRunning() {
        synchronized (this) {
            return started;
        }
    }

    /**
     * Null provider lists and null explorer arrays are skipped. An explorer whose interface name
     * is already a key replaces the earlier entry, including entries from the initializer's
     * feature map.
     */
    private void loadExplorers() {
        List explorerProviders = getOptions().getFactories(ExplorerProvider.class);
        if (explorerProviders != null) {
            for (ExplorerProvider p : (List<ExplorerProvider>) explorerProviders) {
                Explorer[] providedExplorers = p.getExplorers();
                if (providedExplorers != null) {
                    for (Explorer e : providedExplorers) {
                        explorers.put(e.getInterfaceName(), e);
                    }
                }
            }
        }
    }

    /**
     * Factories that return null are skipped. An exception from any factory ends the loop: servers
     * created before it stay in factoryServices and the later factories are not called.
     */
    private void loadFactoryServices(RegistrarService registrar) {
        Log.f(TAG, "Loading factory system services:");
        List factories = getOptions().getFactories(SystemServerFactory.class);
        try {
            if (factories != null) {
                for (SystemServerFactory f : (List<SystemServerFactory>) factories) {
                    WPServer sc = f.createSystemServer(registrar);
                    if (sc != null) {
                        factoryServices.add(sc);
                    }
                }
            }
        } catch (Exception e) {
            Log.p(TAG,
                    "Failed to load factory services", e);
        }
    }

    /**
     * Capacity is two per channel, so three channels with BridgeService present give up to six
     * routers, each secure one ahead of the plain one. A channel that gets neither router is
     * stopped at once.
     */
    private void loadRouters() {
        Log.f(TAG,
                "loading routers");
        routers = new ArrayList<ChannelRouter>(
                2 * externalChannels.size());
        boolean secure;
        secure = hasFeature(BridgeService.class);
        ChannelRouter secureRouter = null;
        for (BridgeEndpoint c : externalChannels.values()) {
            if (secure) {
                secureRouter = createRouter(c, true);
                if (secureRouter != null) {
                    routers.add(secureRouter);
                }
            }
            ChannelRouter sr = createRouter(c, false);
            if (sr != null) {
                routers.add(sr);
            }
            if ((secureRouter == null) && (sr == null) && (c != null)) {
                c.stop();
            }
        }
    }

    /**
     * Returns true when the channel may be stopped and restarted with sleep and wake. A null
     * channel counts as sleepable. It returns false only when a connectable-while-sleeping service
     * exists and the channel is listening; for example, flag true and listening true gives false,
     * so sleep leaves that channel running.
     */
    private boolean canSleepChannel(BridgeEndpoint c) {
        if (c == null) {
            return true;
        } else {
            return !(connectableWhileSleeping && c
                    .isListening());
        }
    }

    /**
     * For a secure router the delegate is wrapped through the BridgeService feature's connect;
     * otherwise it is wrapped directly together with the channel name.
     */
    private CymeRenServerTransport createDelegateTransport(
            TServerTransport delegate, String channelName, boolean secure)
            throws TTransportException {
        if (secure) {
            return getFeature(BridgeService.class).connect(
                    delegate, null, channelName, false, false);
        } else {
            return new CymeRenServerTransport(delegate, channelName);
        }
    }

    /**
     * Returns the new router, or null after logging when no delegate transport could be obtained
     * or any step threw. loadRouters treats null as no router for that channel and security mode.
     */
    private ChannelRouter createRouter(BridgeEndpoint cc, boolean secure) {
        ChannelRouter sr = null;

        CymeRenServerTransport transport;
        String channelName = cc.getName();
        try {
            TServerTransport delegate = createChannelTransport(cc, secure);
            RegistrarService r = getRegistrar();
            if (delegate != null) {
                transport = createDelegateTransport(delegate, channelName, secure);
                sr = new ChannelRouter(transport, r, secure,
                        externalConnectionPool, channelName);
                Log.f(TAG, "Loaded Service router for external transport=" + channelName + ", secure=" + secure);
                return sr;
            } else {
                Log.d(TAG, "Failed to create ServerTransport");
            }
        } catch (Exception e) {
            if (sr != null) {
                sr.stop();
            }
        }
        Log.d(TAG, "Failed to start service router for " + channelName + ", secure=" + secure);
        return null;
    }

    /**
     * Secure routers take the channel's client transport and plain routers its server transport.
     * Exceptions are logged and the loop retries: for example, a throw on attempt 0 followed by a
     * non-null result on attempt 1 ends the loop after two tries. If all MAX_TRANSPORT_RETRIES
     * attempts fail, the result is null.
     */
    private TServerTransport createChannelTransport(BridgeEndpoint cc,
                                       boolean secure) {
        TServerTransport delegate = null;
        for (int retries = 0; delegate == null && retries < MAX_TRANSPORT_RETRIES; retries++) {
            try {
                if (secure) {
                    delegate = cc.getClientTransport();
                    Log.f(TAG, "Created secure transport:" + delegate);
                    if (delegate instanceof TServerSocket) {
                        Log.b(TAG, "  A ServerSocket with non-null content?" + (((TServerSocket) delegate).getServerSocket() != null));
                    }
                } else {
                    delegate = cc.getServerTransport();
                }
            } catch (Exception e) {
                Log.p(TAG, "Exception when creating server transport for channel :" + cc.getName() + ": is secure? :" + secure + ", retries=" + retries, e);
            }
        }
        return delegate;
    }

    /**
     * Returns true as soon as any locally registered service carries the
     * CONNECTABLE_WHILE_SLEEPING flag. A TException while listing services gives false, so every
     * channel then counts as sleepable.
     */
    private boolean hasConnectableServices() {
        try {
            for (Description2 d : getRegistrar()
                    .getLocalRegisteredServices()) {
                if (FlagUtil.hasFlag(d.getFlags(),
                        ServiceState.CONNECTABLE_WHILE_SLEEPING)) {
                    return true;
                }
            }
        } catch (TException h) {
            Log.p(
                    TAG,
                    "Cannot get local services. Returning no connectable (while sleeping) service.",
                    h);
        }
        return false;
    }

    /**
     * The registrar is created first because the discovery service and the device manager are
     * taken from it. Processors are keyed by sid, and the built-in plugins are added last with
     * putAll, so a plugin with the same sid as a core service replaces it.
     */
    private void loadSystemServices() {
        Log.f(TAG,
                "Loading system services:");
        Map<String, ServiceBoundProcessor> local = new HashMap<String, ServiceBoundProcessor>();

        ServiceBoundProcessor r = new RegistrarService();
        local.put(r.getDescription().getSid(), r);
        Log.f(TAG, "Registrar loaded.");

        ServiceBoundProcessor ds = ((RegistrarService) r).getDiscoveryService();
        local.put(ds.getDescription().getSid(), ds);
        Log.f(TAG, "ServiceDiscovery loaded.");

        ServiceBoundProcessor dmService = new DeviceManagerService(((RegistrarService) r).getDiscoveryManager());
        local.put(dmService.getDescription().sid, dmService);
        Log.f(TAG, "DeviceManagerService loaded");

        PropertyBrokerService broker = new PropertyBrokerService();
        local.put(broker.getDescription().sid, broker);
        // The broker adds two processors: itself and its subscriptions service.
        local.put(broker.subscriptions.getDescription().sid, broker.subscriptions);
        Log.f(TAG, "PropertyBroker loaded");

        local.putAll(getBuiltInServices());

        // All collected processors share one server with MAX_ROUTER_THREADS threads, and the
        // registrar is passed so that they register as system services. Factory servers are then
        // built against the same registrar.
        systemServers = new RegistrarServer(new WPServer.Builder(new ArrayList<WPProcessor>(local.values()))
                .setThreadCount(MAX_ROUTER_THREADS), (RegistrarService) r);
        loadFactoryServices((RegistrarService) r);
    }

    /**
     * Called for every retry after the first in startRouter. On success the new transport is
     * installed, the channel is started and local services are reannounced. Returns false for a
     * missing channel, a router that is not on a CymeRen transport, no delegate, or an TException.
     */
    /**
     * The services plugins registered as WPProcessors (FactoryRegistry), keyed by sid; they are
     * served with the system services.
     */
    private Map<String, ServiceBoundProcessor> getBuiltInServices() {
        Map<String, ServiceBoundProcessor> services = new HashMap<String, ServiceBoundProcessor>();
        // A later processor with a sid already in the map replaces the earlier one.
        for (ServiceBoundProcessor p : getOptions().getFactories(ServiceBoundProcessor.class)) {
            services.put(p.getDescription().getSid(), p);
        }
        return services;
    }

    /**
     * The new transport is installed on the router before channel.start(), and
     * reannounceServices(false) runs only after both succeed. A null channel logs and falls
     * through to the final return false.
     */
    private boolean recreateRouterTransport(ChannelRouter router) {
        try {
            if (router.isCymeRenTransport()) {
                String channelName = router.getChannelName();
                BridgeEndpoint channel = externalChannels.get(channelName);
                if (channel != null) {
                    boolean isSecure = router.isSecure();
                    TServerTransport delegate = createChannelTransport(channel, isSecure);
                    if (delegate != null) {
                        CymeRenServerTransport twlst = createDelegateTransport(delegate, channelName, isSecure);
                        router.setDelegateTransport(twlst);
                        channel.start();
                        getRegistrar().reannounceServices(
                                false);
                        return true;
                    } else {
                        Log.d(
                                TAG,
                                "Fail to get a delegate server transport after retries. "
                        );
                        return false;
                    }
                } else {
                    Log.d(TAG,
                            "Invalid external communication channel factory");
                }
            } else {
                Log.d(
                        TAG,
                        "The server transport is not a valid TCymeRenServerTransport");
                return false;
            }
        } catch (TException e) {
            Log.d(
                    TAG,
                    MessageBuilder
                            .of("Could not re-create server transport:").append(e.getMessage())
                            .toString());
        }
        return false;
    }

    /**
     * Called from wakeUp. For each router on a sleepable channel, it stops the router and installs
     * a freshly created transport but does not serve; wakeRouters starts serving afterwards.
     * Routers with no channel name, and routers on channels kept awake, are left untouched.
     */
    private void reinitializeRouters() {
        for (ChannelRouter router : routers) {
            String channelName = router.getChannelName();
            boolean isSecure = router.isSecure();
            if (channelName == null)
                continue;
            BridgeEndpoint channel = externalChannels.get(channelName);
            if (!canSleepChannel(
                    channel)) {
                Log.b(TAG,
                        "reinitializeRouters - Skipping: " + channelName + ":" + channel);
                continue;
            }
            Log.b(TAG,
                    "reinitializeRouters Reinitializing router for channel :" + channelName + ": Secure? :" + isSecure);
            router.stop();
            // The transport is rebuilt here because sleep stopped this router.
            TServerTransport delegate = createChannelTransport(channel, isSecure);
            CymeRenServerTransport twlst = null;
            try {
                if (delegate != null) {
                    twlst = createDelegateTransport(delegate, channelName, isSecure);
                    router.setDelegateTransport(twlst);
                } else {
                    Log.d(
                            TAG,
                            "Can't get delegate server transport after all retries. The code should never reach here.");
                }
            } catch (TException e) {
                Log.d(
                        TAG,
                        MessageBuilder
                                .of("Could not re-create server transport:").append(e.getMessage())
                                .toString());
            }
        }
    }

    /**
     * Channels that canSleepChannel keeps awake stay started, so services flagged connectable
     * while sleeping remain reachable.
     */
    private void sleepExternalChannels() {
        for (BridgeEndpoint c : externalChannels.values()) {
            if (canSleepChannel(c)) {
                Log.b(TAG, MessageBuilder
                        .of("sleepExternalChannels - stopping: ").append(c.getName())
                        .toString());
                c.stop();
            }
        }
    }

    /**
     * Stops only the routers whose channel sleepExternalChannels also stopped, looked up by the
     * router's channel name.
     */
    private void sleepRouters() {
        for (ChannelRouter sr : routers) {
            if (canSleepChannel(
                    getChannel(sr.getChannelName()))) {
                Log.b(TAG, MessageBuilder
                        .of("sleepRouters - stopping: ").append(sr.getChannelName())
                        .append(": isSecure :").append(sr.isSecure()).toString());
                sr.stop();
            }
        }
    }

    /**
     * Serves the router on a pool thread for up to SERVER_TRANSPORT_RETRIES attempts. If serve
     * returns or throws and the router is not stopped, the router is stopped and the next attempt
     * rebuilds its transport. Example: serve throws on attempt 0, so the router is stopped;
     * attempt 1 recreates the transport and serves again. A failed recreation uses up its attempt
     * through continue.
     */
    private void startRouter(final ChannelRouter router) {
        externalConnectionPool.executeNamed("startRouter",
                new Runnable() {

                    @Override
                    public void run() {
                        for (int retry = 0; retry < SERVER_TRANSPORT_RETRIES; retry++) {
                            // Once sleep or stopPlatform has cleared started, the loop ends
                            // instead of rebuilding and reopening.
                            if (!isPlatformStarted(PlatformManager.this)) {
                                Log.f(TAG,
                                        "Platform is not started, no need to serve thread pool router anymore");
                                return;
                            }
                            // Attempt 0 uses the transport already on the router, built by
                            // loadRouters, reinitializeRouters or recreateRouterTransport.
                            if (retry != 0) {
                                boolean success = reinitializeRouter(PlatformManager.this, router);
                                Log.f(TAG, "Result of re-initializing router :" + success + ", on channel :" + router.getChannelName() + ", isSecure :" + router.isSecure());
                                if (!success) {
                                    Log.f(TAG,
                                            "Fail to recreate thread pool router, try again");
                                    continue;
                                }
                            }
                            try {
                                router.open();
                                Log.f(TAG, "Started router on channel :" + router.getChannelName() + ", isSecure :" + router.isSecure() + ". Attempting to serve");
                                router.serve();
                            } catch (TTransportException t) {
                                Log.p(TAG,
                                        MessageBuilder.of("Thread pool serve failed, retry=", retry, ", channel=")
                                                .append(router.getChannelName())
                                                .append(", isSecure=")
                                                .append(router.isSecure())
                                                .toString(), t);
                            }
                            // A router stopped by stopRouters, sleepRouters, stopChannel or
                            // recreateSecureRouters ends the loop here. Any other exit counts as a
                            // failure and leads to a retry.
                            if (router.isStopped()) {
                                Log.f(TAG,
                                        "Thread pool is stopped normally, don't need to retry anymore");
                                return;
                            } else {
                                router.stop();
                            }
                        }
                    }
                });
    }

    /**
     * Each call only queues a serving loop on the pool, so startPlatform does not block while
     * routers serve.
     */
    private void startRouters() {
        for (ChannelRouter router : routers) {
            startRouter(router);
        }
    }

    private void stopRouters() {
        for (ChannelRouter sr : routers) {
            sr.stop();
        }
    }

    /**
     * Restarts exactly the channels that sleepExternalChannels stopped, using the connectable
     * snapshot taken at sleep.
     */
    private void wakeExternalChannels() {
        for (BridgeEndpoint c : externalChannels.values()) {
            if (canSleepChannel(c)) {
                Log.b(TAG, MessageBuilder
                        .of("wakeExternalChannels - starting: ").append(c.getName())
                        .toString());
                c.start();
            }
        }
    }

    /**
     * Starts serving on the routers that sleepRouters stopped; reinitializeRouters has already
     * given them new transports.
     */
    private void wakeRouters() {
        for (ChannelRouter sr : routers) {
            if (canSleepChannel(
                    getChannel(sr.getChannelName()))) {
                Log.b(TAG, MessageBuilder
                        .of("wakeRouters - starting: ").append(sr.getChannelName())
                        .append(": isSecure :").append(sr.isSecure()).toString());
                startRouter(sr);
            }
        }
    }

    @Override
    public void onNetworkEvent(NetworkStateSnapshot nse) {
        super.onNetworkEvent(nse);
        ServiceBoundProcessor registrar = getRegistrar();
        if (registrar != null) {
            ((RegistrarService) registrar).addDiscoveryListener(nse);
        } else {
            Log.o(TAG,
                    "Explorer onNetworkEvent change ignored since registrar is null");
        }
    }

    @Override
    public void stopChannel(String s) {
        synchronized (this) {
            if (StringUtil.isNullOrEmpty(s)) {
                Log.o(TAG,
                        "Cannot remove empty Channel");
                return;
            } else {
                super.stopChannel(s);

                Iterator<ChannelRouter> routersIterator = routers.iterator();
                ChannelRouter r;
                while (routersIterator.hasNext()) {
                    r = routersIterator.next();
                    if (s.equals(r.getChannelName())) {
                        Log.b(TAG, "removeExternalChannel: "
                                + "Stopping router with secure :"
                                + r.isSecure() + " since the channel :" + s
                                + " is stopped");
                        r.stop();
                        routersIterator.remove();
                    }
                }

                Iterator<Map.Entry<String, Explorer>> explorerIterator = explorers.entrySet().iterator();
                Map.Entry<String, Explorer> entry;
                String sid;
                while (explorerIterator.hasNext()) {
                    entry = explorerIterator.next();
                    if (s.equals(entry.getValue().getTransportName())) {
                        sid = entry.getKey();
                        Log.b(TAG, "Stopping explorer with id :" + sid
                                + " since the channel :" + s + " is stopped");
                        explorers.get(sid).stop(false);
                        explorerIterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public void sleep() {
        synchronized (this) {
            if (!started) {
                Log.f(TAG,
                        "Platform not active. Ignoring request to sleep");
                return;
            }
            if (!isSleepEnabled()) {
                Log.f(TAG,
                        "Platform can't go to sleep nor wake up, skip");
                return;
            }
            started = false;
            super.sleep();
            connectableWhileSleeping = hasConnectableServices();

            Log.b(TAG, "Stopping discovery");
            RegistrarService r = getRegistrar();
            if (r != null) {
                r.stopDiscovery();
            }

            sleepExternalChannels();
            sleepRouters();
            Log.h(null, null, Log.LogHandler.Metrics.RECORD, 0.0d);
        }
    }

    @Override
    public void startPlatform() throws Exception {
        synchronized (this) {
            if (!started) {
                started = true;
                super.startPlatform();

                Log.f(TAG,
                        "Starting system servers...");
                if (factoryServices != null) {
                    for (WPServer sc : factoryServices) {
                        sc.start();
                    }
                }
                systemServers.start();

                Log.b(TAG,
                        "Start listening on external connections");
                startRouters();
                // The explorers announce this device and search for others once it can be reached.
                RegistrarService r = getRegistrar();
                if (r != null) {
                    r.enableRegistrar();
                }

                Log.f(TAG, "Started.");
            } else {
                Log.f(TAG,
                        "Start request ignored; already started.");
            }
        }
    }

    @Override
    public void stopPlatform() {
        synchronized (this) {
            started = false;

            Log.b(TAG, "Stopping routers.");
            stopRouters();

            Log.b(TAG, "Stopping discovery.");
            RegistrarService r = getRegistrar();
            if (r != null) {
                r.stopDiscovery();
            }

            super.stopPlatform();

            Log.b(TAG,
                    "Stopping system servers.");
            if (factoryServices != null) {
                for (WPServer sc : factoryServices) {
                    sc.stop();
                }
            }
            systemServers.stop();

            Log.b(TAG, "Stopped.");
        }
    }

    @Override
    public void wakeUp() {
        synchronized (this) {
            if (started) {
                Log.f(TAG,
                        "Platform active. Ignoring request to wake up");
                return;
            }
            if (!isSleepEnabled()) {
                Log.f(TAG,
                        "Platform can't go to sleep nor wake up, skip");
                return;
            }
            started = true;
            Log.i(TAG, "PlatformManager_Wakeup", "Perf Logging",
                    Log.LogHandler.PerfIndicator.START);

            super.wakeUp();
            reinitializeRouters();
            wakeExternalChannels();

            Log.b(TAG, "Starting discovery");
            RegistrarService r = getRegistrar();
            if (r != null) {
                r.restartDiscovery();
            }

            wakeRouters();

            Log.i(TAG, "PlatformManager_Wakeup", "Perf Logging",
                    Log.LogHandler.PerfIndicator.END);
        }
    }

    public void onReset() {
    }

    /**
     * Returns the explorer for the transport name, or null if no such
     * transport.
     *
     * @param transportName
     * @return Explorer
     */
    public Explorer getExplorer(String transportName) {
        return explorers.get(transportName);
    }

    public Collection<Explorer> getExplorers() {
        return explorers.values();
    }

    /**
     * Returns this platform's registrar, or null if the system services are
     * not loaded.
     *
     * @return RegistrarService
     */
    public RegistrarService getRegistrar() {
        // Looks the registrar up in systemServers by the sid of the standard registrar
        // description.
        synchronized (this) {
            if (systemServers == null) {
                return null;
            }
            return (RegistrarService) systemServers
                    .getService(CymeRenUtil.createRegistrarDescription().sid);
        }
    }

    @Override
    public <T extends ServiceController<?>> void setPlatform(
            PlatformProvider<T> initializer) {
        // The pool must exist before loadRouters, which hands it to every router. The loaders run
        // after super.setPlatform and read getOptions() and externalChannels. Explorers are loaded
        // after the system services.
        synchronized (this) {
            this.initializer = (Provider<?>) initializer;
            externalConnectionPool = new TaskExecutor(externalPoolName);
            if (SPECIAL_BUILD_DEVICE.equals(this.initializer.getBuildDevice())) {
                Log.f(TAG,
                        "Creating externalConnectionPool with 300 threads.");
                externalConnectionPool.initializeFull(300, null, true);
            } else {
                externalConnectionPool.initializeFull(
                        DEFAULT_THREADS, null, true);
            }
            super.setPlatform(initializer);
            loadSystemServices();
            explorers = this.initializer.getFeatures();
            loadExplorers();
            loadRouters();
        }
    }

    /**
     * Checks systemServers first and then each factory server; a sid found in any of them counts
     * as local.
     */
    public boolean isLocalService(String sid) {
        if (systemServers.hasService(sid)) {
            return true;
        }

        for (WPServer sc : factoryServices) {
            if (sc.hasService(sid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getPlatformType() {
        return initializer.getPlatformType();
    }

    /**
     * For each secure router, the router is stopped, its transport is rebuilt and serving is
     * queued again. startRouter runs whatever recreateRouterTransport returned, and its own
     * retries rebuild the transport again if serving fails.
     */
    public void recreateSecureRouters() {
        synchronized (this) {
            boolean isSecure;
            for (ChannelRouter sr : routers) {
                isSecure = sr.isSecure();
                if (isSecure) {
                    sr.stop();
                    recreateRouterTransport(sr);
                    startRouter(sr);
                }
            }
        }
    }

    @Override
    public BridgeConnector getInternalChannelFor(Description2 cd,
                                                 String channelId) {
        return super.getInternalChannelFor(
                cd,
                (cd != null && isLocalService(cd.sid)) ? "cache"
                        : channelId);
    }

    /**
     * Remove an Explorer with transportName and stop it
     *
     * @param transportName
     */
    public void removeExplorer(String transportName) {
        Explorer ex = explorers.remove(transportName);
        ex.stop(false);
    }

    /**
     * Passes a changed global activity access level to the initializer's
     * activity toggle, if it has one.
     *
     * @param hasAccess the new access level
     */
    public void updateActivityAccessLevel(final boolean hasAccess) {
        Log.f(TAG,
                "updateGlobalActivityAccessLevel() level=" + hasAccess);
        final String msg;
        if (initializer != null) {
            final Toggle toggle = initializer.getTelemetry();
            if (toggle != null) {
                AsyncExecutor.executeOnMainNamed("PlatformCoreManager-ActivityAccess", new Runnable() {
                    @Override
                    public void run() {
                        toggle.setEnabled(hasAccess);
                    }
                });
                return;
            } else {
                msg = "Caller tried to update activity access level but ActivityPrivacyManager is not supported in this implementation.";
            }
        } else {
            msg = "updateGlobalActivityAccessLevel -- can't update because Initializer hasn't been set!";
        }
        Log.f(TAG, msg);
    }
}
