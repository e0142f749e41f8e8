/*
 * Abstract WPProcessor base that supplies default processor behaviour and keeps the state the host
 * wires in. That state is the bound service object, the executor, and a CallbackRegistry built
 * during construction from getCallbackClasses. Adding and removing listeners lock the registry.
 * invokeCallbacks takes a snapshot under the same lock, then opens one client connection per
 * callback outside the lock. The host sets the service and either sets an executor or calls
 * createExecutor; shutdown stops whichever executor is present.
 */
package processing;

import app.auth.AsyncExecutor;
import app.connection.Description2;
import app.connection.DeviceCallback2;
import app.transport.BridgeConnector;
import auth.ServiceConnection;
import com.zalsalia.cymeren.services.WPProcessor;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.transport.TTransportException;
import registry.CallbackRegistry;
import service.error.ServiceErrorException;

import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Base of the services a WPServer hosts: the WPProcessor defaults, the service object it is bound
 * to (CalbeDorService hands itself in), the executor its work runs on, and the callbacks that
 * clients registered for the callback classes it names.
 */
public abstract class ServiceBoundProcessor implements WPProcessor {
    /** Runs the processor's work; the host hands its own (e.g. the WPServer's pool) in. */
    public interface ServiceExecutor {
        void execute(Runnable runnable) throws TTransportException;

        void shutdown();
    }

    public final String name;
    public Object service;
    public ServiceExecutor executor;
    public final CallbackRegistry callbackRegistry;

    public ServiceBoundProcessor() {
        this(null);
    }

    public ServiceBoundProcessor(String name) {
        this.name = name;
        Class<?>[] callbackClasses = getCallbackClasses();
        // getCallbackClasses runs from the constructor, so a subclass override runs before the
        // subclass's own fields are set and must not depend on them. Null becomes an empty array,
        // giving a registry that refuses every class.
        this.callbackRegistry = new CallbackRegistry(callbackClasses == null ? new Class<?>[0] : callbackClasses);
    }

    public void setService(Object service) {
        this.service = service;
    }

    public void setExecutor(ServiceExecutor executor) {
        this.executor = executor;
    }

    /** A single-thread executor of this processor's own, for when the host handed none in. */
    public void createExecutor() {
        // The pool is named after the processor's name, or after the class's simple name when the
        // no-argument constructor left the name null.
        final ExecutorService pool = AsyncExecutor.newSinglePool(name == null ? getClass().getSimpleName() : name);
        this.executor = new ServiceExecutor() {
            @Override
            public void execute(Runnable runnable) {
                pool.execute(runnable);
            }

            @Override
            public void shutdown() {
                pool.shutdown();
            }
        };
    }

    /** The callback classes clients may register for; none by default. */
    public Class<?>[] getCallbackClasses() {
        return null;
    }

    public void addListenerFor(Class<?> callbackClass, DeviceCallback2 callback) {
        synchronized (this.callbackRegistry) {
            this.callbackRegistry.register(callbackClass, callback);
        }
    }

    public void removeListenerFor(Class<?> callbackClass, DeviceCallback2 callback) {
        synchronized (this.callbackRegistry) {
            this.callbackRegistry.removeCallback(callbackClass, callback);
        }
    }

    /** Connects to every callback registered for the class and hands each client to the handler. */
    public <N, T extends TServiceClient> void invokeCallbacks(Class<?> callbackClass, TServiceClientFactory<T> factory, ServiceConnection.ConnectionHandler<N> handler) {
        Set<DeviceCallback2> callbacks;
        synchronized (this.callbackRegistry) {
            // getCallbacks returns a fresh set, so the loop below runs unlocked and concurrent
            // registrations do not affect it.
            callbacks = this.callbackRegistry.getCallbacks(callbackClass);
        }
        for (DeviceCallback2 callback : callbacks) {
            ServiceConnection<N, T> connection = new ServiceConnection<N, T>(callback, factory);
            try {
                handler.onConnected(connection.connectDefault());
            } catch (TException e) {
                try {
                    // A TException in this step is reported as the ServiceErrorException type when
                    // there is one, otherwise as -1. The loop then goes on with the next callback.
                    handler.onFailed(e instanceof ServiceErrorException ? ((ServiceErrorException) e).getType() : -1);
                } catch (TException ignored) {
                    // the handler's own failure path has nothing further to report to
                }
            } finally {
                // Closed in finally, so each connection is released whether the handler succeeded
                // or failed.
                connection.close();
            }
        }
    }

    /** The service by the name it was given (e.g. a receiver's player service); subclasses describe more. */
    @Override
    public Description2 getDescription() {
        // The description carries only the processor name as sid; with the no-argument constructor
        // that sid is null.
        Description2 description = new Description2();
        description.setSid(name);
        return description;
    }

    @Override
    public int getVersion() {
        Description2 description = getDescription();
        // The null check covers overrides of getDescription that return null, which then give
        // version 0.
        return description == null ? 0 : description.getVersion();
    }

    @Override
    public void initialize() {
    }

    @Override
    public TransportPermission checkPermission(BridgeConnector connector) {
        return TransportPermission.DEFAULT;
    }

    @Override
    public void shutdown() {
        // Shuts down the host's executor or the one from createExecutor; with neither set,
        // shutdown does nothing.
        if (this.executor != null) {
            this.executor.shutdown();
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public Object getContext() {
        return this;
    }

    @Override
    public boolean isDataProvider() {
        return false;
    }
}
