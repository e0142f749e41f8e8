/*
 * Runs Thrift processors in-process on every channel the transport manager knows. start first asks
 * the Registrar for callback ids. It then initializes each processor, opens one listening
 * transport with its own accept thread per processor and connector, and finally registers the
 * services. Accepted clients run on a fixed pool, and each pool thread records its client's
 * transport in the static map while serving. stop undoes this in reverse and wakes serve. start
 * and stop synchronize on the server and both hinge on the serving flag.
 */
package com.zalsalia.cymeren.services;

import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;
import app.connection.Description2;
import app.transport.BridgeConnector;
import app.transport.CacheServerTransport;
import app.transport.CymeRenTransport;
import app.transport.InMemoryTransport;
import auth.ServiceConnection;
import callback.BaseCallback;
import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.transport.TTransportManager;
import com.zalsalia.cymeren.util.Log;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Hosts a set of WPProcessors: start registers each processor's description with the Registrar
 * and serves it on every internal channel (memory, cache ...) through a pool of threadCount
 * threads; stop deregisters and closes them. The transport a call arrives on is kept per thread
 * (forThread), so a service can tell who called it.
 */
public class WPServer extends TServer {
    public static final String TAG = "WPServer";
    /**
     * Static, so it is shared by every WPServer in the process. Entries are keyed by pool thread,
     * added when a client is taken up and removed in serveClient's finally block.
     */
    public static final Map<Thread, TTransport> currentTransports = new ConcurrentHashMap<>();

    /**
     * The Builder's list itself, not a copy.
     */
    public final List<WPProcessor> processors;
    public final int threadCount;
    public final String serviceId;
    /**
     * Filled by start and emptied by stop. Cache-channel transports never enter it, because they
     * do not listen.
     */
    public final List<TServerTransport> serverTransports = new ArrayList<>();
    /**
     * Null until the first start. Each start that gets past the serving check creates a new pool.
     */
    public ExecutorService pool;

    public WPServer(Builder builder) {
        // The base Args get no transport, because this class opens its own server transport for
        // each processor and connector.
        super(new TServer.Args(null));
        this.processors = builder.processors;
        this.threadCount = builder.threadCount;
        this.serviceId = builder.serviceId;
    }

    public static class Builder {
        public final List<WPProcessor> processors;
        /**
         * The size passed to the pool created in start.
         */
        public int threadCount = 10;
        /**
         * Used only in thread names. For example, "auth" gives a pool named "WPServer_auth", and
         * null gives "WPServer".
         */
        public String serviceId;

        public Builder(List<WPProcessor> processors) {
            this.processors = processors;
        }

        public Builder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public Builder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }
    }

    /** The transport of the call the given thread is serving, or null. */
    public static TTransport forThread(Thread thread) {
        // Returns null for any thread that is not inside serveClient, such as an accept thread or
        // an outside caller.
        return currentTransports.get(thread);
    }

    public TTransport getCurrentTransport() {
        // Meaningful only when called from processor code running on a pool thread during a call.
        return forThread(Thread.currentThread());
    }

    /** Opens the Registrar this server registers with; closed again by closeRegistrar. */
    public ServiceConnection<Registrar.Iface, Registrar.Client> openRegistrar() throws TException {
        // openRegistrar, getRegistrar, closeRegistrar, isSystemServer and registerService are the
        // overridable hooks that every registration and deregistration path goes through.
        return CymeRenUtil.connectToRegistrar();
    }

    public Registrar.Iface getRegistrar(ServiceConnection<Registrar.Iface, Registrar.Client> connection) {
        return connection.getClient();
    }

    public void closeRegistrar(ServiceConnection<Registrar.Iface, Registrar.Client> connection) {
        connection.close();
    }

    /** A system server's services are the platform's own: they stay registered. */
    public boolean isSystemServer() {
        // Returning true makes stop skip deregistration, while transports, cache entries,
        // processors and the pool are still shut down.
        return false;
    }

    public void registerService(Registrar.Iface registrar, Description2 description, List<String> channels) throws TException {
        // Every service is registered with the same list of channel names.
        registrar.registerService(description, channels);
    }

    public WPProcessor getService(String sid) {
        for (WPProcessor processor : this.processors) {
            // A processor with a null sid makes this comparison throw. With duplicate sids, the
            // first in list order wins.
            if (processor.getDescription().getSid().equals(sid)) {
                return processor;
            }
        }
        return null;
    }

    public boolean hasService(String sid) {
        return getService(sid) != null;
    }

    /**
     * Serves every processor on every internal channel and registers it; a server already serving
     * is left as it is.
     */
    public synchronized void start() throws TException {
        // Checked under the monitor, so a second start while serving returns without creating
        // another pool.
        if (isServing()) {
            return;
        }
        // The pool is created before anything can fail, so the catch path's stop has a pool to
        // shut down.
        this.pool = AsyncExecutor.newFixedPool(this.serviceId == null ? TAG : TAG + "_" + this.serviceId, this.threadCount);
        // Connectors are fetched once. Their names become the channel list sent with every
        // service.
        BridgeConnector[] connectors = TTransportManager.getInstance().getAllConnectors();
        List<String> channels = new ArrayList<>();
        for (BridgeConnector connector : connectors) {
            channels.add(connector.getName());
        }
        try {
            registerCallbacks();
            for (WPProcessor processor : this.processors) {
                // Each processor is initialized before its transports open, so no call can arrive
                // first.
                processor.initialize();
                for (BridgeConnector connector : connectors) {
                    TServerTransport serverTransport = TTransportManager.getInstance().createConnectorTransport(processor.getDescription(), connector, 0);
                    // The cache channel gets an entry in InMemoryTransport instead of a listener
                    // or accept thread. stop removes that entry by sid.
                    if (serverTransport instanceof CacheServerTransport) {
                        // The cache channel hands callers in this process the service object itself.
                        InMemoryTransport.putEntry(processor.getDescription().getSid(), processor.getContext());
                        continue;
                    }
                    // If listen fails, its TTransportException is a TException, so the catch below
                    // closes the transports already opened.
                    serverTransport.listen();
                    this.serverTransports.add(serverTransport);
                    acceptOn(serverTransport, processor);
                }
            }
            // Services are registered only after every transport is listening, so the Registrar
            // never lists a channel that is not open yet.
            register(channels);
        } catch (TException e) {
            // marked as serving so that stop also deregisters what was registered
            setServing(true);
            stop();
            throw e;
        }
        // Set only after registration succeeds. serve's wait loop and stop's deregistration both
        // depend on this flag.
        setServing(true);
        for (WPProcessor processor : this.processors) {
            // Callbacks are notified last, once the server already reports itself as serving.
            if (processor instanceof BaseCallback) {
                ((BaseCallback) processor).onServerStart();
            }
        }
    }

    /** A callback's id comes from the Registrar, so it is registered before it is served. */
    private void registerCallbacks() throws TException {
        // One Registrar connection is used for all callbacks and closed in finally, even when a
        // registration throws.
        ServiceConnection<Registrar.Iface, Registrar.Client> connection = openRegistrar();
        try {
            for (WPProcessor processor : this.processors) {
                if (processor instanceof BaseCallback) {
                    Description2 description = processor.getDescription();
                    ((BaseCallback) processor).setCallback(getRegistrar(connection).registerCallback(processor.getClass().getSimpleName(),
                            TTransportManager.MEMORY_TYPE, description.getAccessLevel(), description.getVersion(), description.getSecurity()));
                }
            }
        } finally {
            closeRegistrar(connection);
        }
    }

    private void register(List<String> channels) throws TException {
        ServiceConnection<Registrar.Iface, Registrar.Client> connection = openRegistrar();
        try {
            Registrar.Iface registrar = getRegistrar(connection);
            for (WPProcessor processor : this.processors) {
                // Callbacks are skipped here, since registerCallbacks already gave them their
                // Registrar entry.
                if (!(processor instanceof BaseCallback)) {
                    registerService(registrar, processor.getDescription(), channels);
                }
            }
        } finally {
            closeRegistrar(connection);
        }
    }

    private void acceptOn(final TServerTransport serverTransport, final WPProcessor processor) {
        // One accept thread runs per processor and non-cache connector. For example, two
        // processors over three connectors, one of them the cache, start four threads.
        AsyncExecutor.newThreadWithTask(TAG + "_accept_" + processor.getDescription().getSid(), new Runnable() {
            @Override
            public void run() {
                while (true) {
                    final TTransport client;
                    try {
                        // Blocks until a client connects. Closing the transport in stop makes this
                        // throw, which ends the thread.
                        client = serverTransport.accept();
                    } catch (TTransportException e) {
                        // closing the server transport ends the loop
                        return;
                    }
                    // Each accepted client takes a pool thread for its whole session.
                    pool.execute(new Runnable() {
                        @Override
                        public void run() {
                            serveClient(client, processor.getProtocol());
                        }
                    });
                }
            }
        }).start();
    }

    private void serveClient(TTransport client, TProcessor processor) {
        // A CymeRenTransport that supplies its own protocol handler keeps it. Any other client is
        // wrapped in a binary protocol.
        TProtocol protocol = client instanceof CymeRenTransport && ((CymeRenTransport) client).getProtocolHandler() != null
                ? ((CymeRenTransport) client).getProtocolHandler() : CymeRenUtil.createBinaryProtocol(client);
        // Recorded before the first flush and call, so processor code can already find its
        // transport through getCurrentTransport.
        currentTransports.put(Thread.currentThread(), client);
        try {
            // Answers the connect handshake (a CymeRenTransport sends its response headers on the
            // first flush), so the client's open returns before it makes its first call.
            client.flush();
            // The loop ends only through a TException, which is how a client closing its end shows
            // up.
            while (true) {
                // one call per pass, until the client closes
                processor.process(protocol, protocol);
            }
        } catch (TException e) {
            Log.fine(TAG, "Client done: " + e.getMessage());
        } finally {
            // Removed in finally, so a pool thread reused for the next client does not carry the
            // old transport.
            currentTransports.remove(Thread.currentThread());
            client.close();
        }
    }

    /** Starts and blocks until the server stops. */
    @Override
    public void serve() {
        try {
            start();
        } catch (TException e) {
            Log.errorWithThrowable(TAG, "Couldn't start WPServer", e);
            return;
        }
        // wait releases the monitor, so the synchronized stop can run. Its notifyAll then wakes
        // this loop, which exits once isServing is false.
        synchronized (this) {
            while (isServing()) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // An interrupt returns from serve without stopping the server.
                    return;
                }
            }
        }
    }

    public void execute(Runnable task) {
        // Valid only after start has created the pool.
        this.pool.execute(task);
    }

    /** Deregisters the services and closes their transports; running calls finish. */
    @Override
    public synchronized void stop() {
        // Deregistration failures are only logged, so the closing steps below still run.
        if (isServing() && !isSystemServer()) {
            try {
                ServiceConnection<Registrar.Iface, Registrar.Client> connection = openRegistrar();
                try {
                    for (WPProcessor processor : this.processors) {
                        if (processor instanceof BaseCallback) {
                            getRegistrar(connection).deregisterCallback(((BaseCallback) processor).getCallback());
                        } else {
                            getRegistrar(connection).deregisterService(processor.getDescription());
                        }
                    }
                } finally {
                    closeRegistrar(connection);
                }
            } catch (TException e) {
                Log.warning(TAG, "Couldn't deregister services: " + e.getMessage());
            }
        }
        // Closing listeners ends the accept threads. Clients already being served keep running on
        // the pool.
        for (TServerTransport serverTransport : this.serverTransports) {
            serverTransport.close();
        }
        this.serverTransports.clear();
        for (WPProcessor processor : this.processors) {
            InMemoryTransport.removeEntry(processor.getDescription().getSid());
            processor.shutdown();
        }
        if (this.pool != null) {
            // shutdown refuses new tasks but lets queued and running client sessions finish.
            this.pool.shutdown();
        }
        setServing(false);
        // Wakes serve, which is waiting on this same monitor.
        notifyAll();
    }

    /** stop, then waits up to timeoutMillis for the running calls. */
    public void stop(long timeoutMillis) {
        // stop holds the monitor only while it runs. The wait below runs outside it, so serve can
        // return meanwhile.
        stop();
        try {
            if (this.pool != null) {
                this.pool.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller still sees the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    /** stop, interrupting the running calls. */
    public void forceStop() {
        stop();
        if (this.pool != null) {
            // After the orderly stop, shutdownNow interrupts the pool threads still serving
            // clients.
            this.pool.shutdownNow();
        }
    }
}
