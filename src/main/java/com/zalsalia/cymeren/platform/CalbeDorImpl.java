/*
 * Runs a reference-counted start and stop lifecycle for a single shared platform instance, driven
 * by the listeners registered with it. Registering the first distinct listener posts a StartTask
 * that binds to CymeRenPlatform. Connection callbacks then move the state between ready and not
 * ready, and the listeners are told through ServiceListener callbacks. When the last listener
 * unregisters, a shutdown is scheduled after tearDownDelay, and it only goes ahead if no listener
 * has joined again by then. Most lifecycle work is posted as tasks through the AsyncExecutor main
 * helpers, and state, refCount and createPending are changed under stateLock.
 */
package com.zalsalia.cymeren.platform;

import android.content.Context;
import android.content.Intent;

import javax.annotation.concurrent.GuardedBy;
import annotations3.MethodParamMarker;

import app.endpoint.ConnectionManager;

import app.auth.AsyncExecutor;

import app.service.CymeRenListener;

import device.account.AccountCallback;

import discovery.HostingManagerImpl;
import discovery.PlatformFeature;
import com.amazon.whisperlink.platform.CalbeDorInfoProvider;
import discovery.PlatformManager;

import util.MessageBuilder;

import search.DiscoveryManager;

import calbedor.IdentifierProvider;
import calbedor.ServiceListener;
import calbedor.CalbeDorManager;

import hosting.HostingManager;

import com.zalsalia.cymeren.services.android.CymeRenPlatform;
import com.zalsalia.cymeren.util.Log;
import com.zalsalia.calbedor.WPFatalException;
import com.zalsalia.calbedor.WPNotReadyException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The Class CalbeDorImpl.
 */
public class CalbeDorImpl implements CalbeDorManager {

    public static final String TAG = "CalbeDorImpl";
    /**
     * invokeListener maps each constant to one ServiceListener method: onCreate to onStarted,
     * onReady to onCompleted, onNotReady to onStopped and onDestroy to onFailed.
     */
    public enum CallbackFunction {
        onCreate,
        onReady,
        onNotReady,
        onDestroy
    }

    /**
     * Held in milliseconds, so the default of 10 seconds becomes 10000. RemoveListenerTask reads
     * it when refCount reaches 0, and setTimeout replaces it for later schedules.
     */
    public long tearDownDelay = TimeUnit.MILLISECONDS.convert(DEFAULT_TEAR_DOWN_DELAY,
            TimeUnit.SECONDS);

    /**
     * A successful bind moves STOPPED to STARTING, and onServiceDiscoveryReady then moves it to
     * STARTED. NotReadyTask drops it back to STARTING. A failed bind gives UNRECOVERABLE_ERROR,
     * which StartTask will not leave. ShutDownTask returns any state other than STOPPED to
     * STOPPED.
     */
    public enum State {
        STOPPED("STOPPED"),
        STARTING("STARTING"),
        STARTED("STARTED"),
        UNRECOVERABLE_ERROR("UNRECOVERABLE_ERROR");

        public final String name;

        private State(final String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Guards state, refCount and createPending. Because state is also volatile, isStarted can read
     * it without taking the lock.
     */
    public Object stateLock = new Object();
    @GuardedBy("stateLock")
    public volatile State state = State.STOPPED;
    /**
     * Created by StartTask when null and set back to null on shutdown, so each start gets a new
     * one. serviceManager, by contrast, is kept across shutdowns and only has stopAll called on
     * it.
     */
    public DiscoveryManagerImpl discoveryManager;
    public HostingManagerImpl serviceManager;
    public Context context;

    /**
     * One instance, so every timed shutdown that scheduleShutDown posts is this same Runnable.
     */
    public final Runnable delayedShutDown = new DelayedShutDownTask();

    /**
     * Counts the distinct listeners added since the last shutdown. Going from 0 to 1 starts the
     * platform, falling back to 0 schedules teardown, and ShutDownTask resets it to 0.
     */
    @GuardedBy("stateLock")
    public int refCount = 0;
    /**
     * Set when the first listener triggers a start, so that the next onServiceDiscoveryReady
     * delivers onCreate exactly once before onReady.
     */
    @GuardedBy("stateLock")
    public volatile boolean createPending = false;
    /**
     * addIfAbsent on this list rejects duplicates, and iterating it in a posted task is not
     * disturbed by adds or removes made meanwhile.
     */
    public CopyOnWriteArrayList<ServiceListener> listeners = new CopyOnWriteArrayList<ServiceListener>();
    /**
     * Holds the listeners that have received onReady, so that onNotReady on removal or shutdown
     * goes only to them.
     */
    public Set<ServiceListener> readyListeners = MessageBuilder.newSet();

    /**
     * A single thread, so the per-listener callbacks submitted here run in the order submitted,
     * for example onCreate before onReady.
     */
    public ExecutorService executor = AsyncExecutor.newSinglePool("WPLifecycle");
    /**
     * The listener interface for receiving cymeRen events for WPM
     */
    public final CymeRenListener connectionListener = new CymeRenListener() {
        @Override
        public void onStateChanged(int newState) {
            Log.info(TAG, "onDisconnectFailed");
            notifyPlatformNotReady();
        }

        @Override
        public void onError(int reason) {
            Log.info(TAG, "onConnectFailed");
            // ignoreRefCount is true, so the shutdown proceeds even while listeners are still
            // registered, and each of them gets this exception through onFailed.
            shutDown(true, new WPFatalException("Cannot start CalbeDor"));
        }

        @Override
        public void onConnected() {
            Log.info(TAG, "onConnected");
            notifyPlatformReady();
        }

        @Override
        public void onDisconnected() {
            Log.info(TAG, "onDisconnected");
            notifyPlatformNotReady();
        }
    };

    /**
     * The listener for incoming platform events.
     */
    public CalbeDorInfoProvider platformListener;

    /**
     * The holder class is initialized on the first getInstance call, and the JVM's class
     * initialization creates INSTANCE exactly once even across threads.
     */
    public static class InstanceHolder {
        public static final CalbeDorImpl INSTANCE = new CalbeDorImpl();

        public static CalbeDorImpl get() {
            return INSTANCE;
        }
    }

    public static CalbeDorImpl getInstance() {
        return InstanceHolder.get();
    }

    public CalbeDorImpl() {
        state = State.STOPPED;
    }

    static final int DEFAULT_TEAR_DOWN_DELAY = 10;

    /**
     * Gets an instance of a platform feature without forcing a null check on
     * the caller.
     * 
     * @param <T>
     *            the generic type of the feature
     * @param feature
     *            indicates the feature
     * @return the platform feature, returns null if the class feature has not
     *         (yet) been added.
     */
    private <T extends PlatformFeature> T getService(@MethodParamMarker Class<T> feature) {
        // Checking hasFeature first means a missing feature yields null rather than whatever
        // getFeature does in that case.
        if (PlatformManager.peekInstance().hasFeature(feature)) {
            return PlatformManager.peekInstance().getFeature(feature);
        }
        return null;
    }

    /**
     * Throws an exception if WP not ready
     * 
     * @throws WPNotReadyException
     */
    public void ensureReady() throws WPNotReadyException {
        // Only STARTED counts as ready, so STARTING, STOPPED and UNRECOVERABLE_ERROR all throw.
        if (!isStarted()) {
            throw new WPNotReadyException();
        }
    }

    public HostingManager getPlatformManager() {
        return serviceManager;
    }

    public IdentifierProvider getPlatformCallbacks() {
        return platformListener;
    }

    public DiscoveryManager getDiscovery() {
        return discoveryManager;
    }

    public boolean isStarted() {
        return state == State.STARTED;
    }

    /**
     * Marks CalbeDor as started and notifies the listeners once service
     * discovery is ready.
     */
    public void onServiceDiscoveryReady() {
        Log.fine(TAG, "onServiceDiscoveryReady");
        // Holding the lock makes the state change and the createPending check atomic with respect
        // to AddListenerTask and ShutDownTask.
        synchronized (stateLock) {
            // Discovery can still report ready after a shutdown has completed; in that case
            // nothing is changed.
            if (state == State.STOPPED) {
                Log.warning(TAG, "Platform ready after WP shut down. Ignoring...");
                return;
            }

            state = State.STARTED;
            if (createPending) {
                invokeListeners(listeners, CallbackFunction.onCreate, null);
                createPending = false;
            }
            // The live list is passed, and it is only iterated when the posted task runs, so it
            // covers whoever is registered at that moment.
            invokeListeners(listeners, CallbackFunction.onReady, null);
        }
    }

    public void setProperties(@MethodParamMarker Map<String, String> properties) {
        if (properties != null) {
            // If either key is present, both are read, so an absent key sets its field to null.
            // When no AccountCallback feature exists, the values are dropped.
            if (properties.containsKey("ACCOUNT") || properties.containsKey("DEVICE_NAME")) {
                AccountCallback acctCallback = getService(AccountCallback.class);
                if (acctCallback != null) {
                    AccountCallback.AccountFields accountFields = new AccountCallback.AccountFields();
                    accountFields.accountHint = properties.get("ACCOUNT");
                    accountFields.friendlyName = properties.get("DEVICE_NAME");
                    acctCallback.setAccountFields2(accountFields);
                }
            }
            if (properties.containsKey("ENABLE_DEBUG_LOGS")) {
                String enable = properties.get("ENABLE_DEBUG_LOGS");
                // The comparison is case-insensitive against "true", so "TRUE" enables debug logs
                // while any other value, such as "yes", disables them. A key mapped to a null
                // value makes toLowerCase throw NullPointerException.
                if (enable.toLowerCase().equals(String.valueOf(Boolean.TRUE))) {
                    Log.enableDebugLogs();
                } else {
                    Log.disableDebugLogs();
                }
            }
        } else {
            throw new IllegalArgumentException("Properties map cannot be null");
        }
    }

    public void shutDown(boolean ignoreRefCount, Exception error) {
        // The request is posted, not run inline. With ignoreRefCount false, the task returns early
        // if any listener is registered when it runs.
        AsyncExecutor.executeOnMainNamed("CalbeDorImpl_shutDn", new ShutDownTask(ignoreRefCount,
                error));
    }

    @Override
    public void initialize() {
        // Forces a full shutdown with no error, whatever listeners are registered.
        shutDown(true, null);
    }

    @Override
    public void setTimeout(long delayInMS) {
        // Zero is accepted and means the teardown is scheduled with no delay. A shutdown that is
        // already scheduled keeps its old delay.
        if (delayInMS < 0) {
            throw new IllegalArgumentException("Tear down delay value should be 0 or larger");
        }
        tearDownDelay = delayInMS;
        Log.fine(TAG, String.format("new tear down delay set to %d", delayInMS));
    }

    @Override
    public void setDiscoveryEnabled(@MethodParamMarker Context context, boolean enabled) {
        if (context != null) {
            Log.info(TAG, "isMobileConnectionAllowed set to " + enabled + " " + context.getPackageName());
            Intent intent = new Intent("com.amazon.calbedor.intent.mobile");
            intent.putExtra("com.amazon.calbedor.intent.mobile.extra", enabled);
            // Setting the package limits the broadcast to receivers in the caller's own
            // application.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } else {
            throw new IllegalArgumentException("Context cannot be null");
        }
    }

    @Override
    public void register(@MethodParamMarker Context context, @MethodParamMarker ServiceListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        if (listener != null) {
            // Kept for the bind in StartTask, and each register call overwrites it, so the latest
            // context is the one used.
            this.context=context;
            AsyncExecutor.executeOnMainNamed("CalbeDorImpl_addLsn", new AddListenerTask(listener));
        } else {
            throw new IllegalArgumentException("LifecycleListener cannot be null");
        }
    }

    @Override
    public void unregister(@MethodParamMarker ServiceListener listener) {
        // Nothing is checked here. A listener that was never added, null included, only produces a
        // warning when the task runs.
        AsyncExecutor.executeOnMainNamed("CalbeDorImpl_remLsn", new RemoveListenerTask(listener));
    }

    private void invokeListener(ServiceListener listener, CallbackFunction callbackFunction,
            Exception exception) {
        Log.fine(TAG, String.format(
                "invokeListener: callback function: %s, Listener: %s", callbackFunction, listener));
        // Exceptions thrown by a listener are logged and swallowed, so one failing listener does
        // not stop the loop in invokeListeners.
        try {
            switch (callbackFunction) {
                case onCreate:
                    listener.onStarted();
                    break;
                case onReady:
                    // The listener is recorded before onCompleted runs, so it counts as ready even
                    // if that call throws.
                    readyListeners.add(listener);
                    listener.onCompleted();
                    break;
                case onNotReady:
                    listener.onStopped();
                    break;
                case onDestroy:
                    listener.onFailed(exception);
                    break;
            }
        } catch (Exception e) {
            Log.errorWithThrowable(TAG, "LifecycleListener error", e);
        }
    }

    private void invokeListenerAsync(final ServiceListener listener,
            final CallbackFunction callbackFunction, final Exception exception) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                invokeListener(listener, callbackFunction, exception);
            }

        });
    }

    private void invokeListeners(final Collection<ServiceListener> listeners,
            final CallbackFunction callbackFunction, final Exception exception) {
        // Posted to the main executor, so the collection passed in is read when the task runs, not
        // when it is posted.
        AsyncExecutor.executeOnMainNamed("CalbeDorImpl_invkLsn", new Runnable() {
            @Override
            public void run() {
                Log.fine(TAG, String.format("invokeListeners: callback function: %s, Listeners: %s",
                        callbackFunction, listeners));
                for (ServiceListener listener : listeners) {
                    invokeListener(listener, callbackFunction, exception);
                }
            }
        });
    }

    private void notifyPlatformReady() {
        Log.fine(TAG, "onPlatformReady");
        AsyncExecutor.executeOnMainNamed("CalbeDorImpl_rdy", new ReadyTask());
    }

    private void notifyPlatformNotReady() {
        Log.fine(TAG, "onPlatformNotReady");
        AsyncExecutor.executeOnMainNamed("CalbeDorImpl_notRdy", new NotReadyTask());
    }

    private void scheduleShutDown(long delayInMS) {
        // When it fires, DelayedShutDownTask calls shutDown(false, null), which checks the
        // listeners again. For example, with a delay of 10000, if the last listener leaves at 0 s
        // and a new one registers at 3 s, the task at 10 s sees a non-empty list and returns.
        AsyncExecutor.scheduleMainTimed("CalbeDorImpldelayShutDn", delayedShutDown, delayInMS);
        Log.fine(TAG, String.format("scheduled shut down with delay %d", delayInMS));
    }

    public class AddListenerTask implements Runnable {
        public final ServiceListener listener;

        public AddListenerTask(ServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // A duplicate makes addIfAbsent return false, so refCount does not change and no
            // callbacks are sent.
            if (listeners.addIfAbsent(listener)) {
                synchronized (stateLock) {
                    refCount++;
                    Log.fine(TAG, "addListener, refCount:" + refCount);
                    // Only the step from 0 to 1 starts the platform; in any other case StartTask
                    // is not posted.
                    if (refCount == 1) {
                        createPending = true;
                        AsyncExecutor
                                .executeOnMainNamed("CalbeDorImpl_start", new StartTask());
                    }
                    // A late joiner gets onCreate and onReady directly, because
                    // onServiceDiscoveryReady has already fired. While the state is STARTING, the
                    // listener is instead reached by the next discovery-ready broadcast to all
                    // listeners.
                    if (state == State.STARTED) {
                        invokeListenerAsync(listener, CallbackFunction.onCreate, null);
                        invokeListenerAsync(listener, CallbackFunction.onReady, null);
                    }
                }
            } else {
                Log.warning(TAG, "Listener is already added.");
            }
        }
    }

    public class RemoveListenerTask implements Runnable {
        public final ServiceListener listener;

        public RemoveListenerTask(ServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // onNotReady is sent only if the listener had been ready, while onDestroy is always
            // sent, with a null error.
            if (listeners.remove(listener)) {
                if (readyListeners.remove(listener)) {
                    invokeListenerAsync(listener, CallbackFunction.onNotReady, null);
                }
                invokeListenerAsync(listener, CallbackFunction.onDestroy, null);

                synchronized (stateLock) {
                    refCount--;
                    Log.fine(TAG, String.format("removeListener, refCount:%d", refCount));
                    // Teardown is scheduled, not run at once, which gives a returning listener
                    // tearDownDelay milliseconds to keep the platform alive.
                    if (refCount == 0) {
                        scheduleShutDown(tearDownDelay);
                    }
                }
            } else {
                Log.warning(TAG, "Listener has never been added.");
            }
        }
    }

    public class DelayedShutDownTask implements Runnable {
        public DelayedShutDownTask() {}

        @Override
        public void run() {
            Log.fine(TAG, "running delayed shut down...");
            shutDown(false, null);
        }
    }

    public class ShutDownTask implements Runnable {
        public final boolean ignoreRefCount;
        public final Exception error;

        public ShutDownTask(boolean ignoreRefCount, Exception error) {
            this.ignoreRefCount = ignoreRefCount;
            this.error = error;
        }

        @Override
        public void run() {
            synchronized (stateLock) {
                // Repeated shutdowns are harmless, because once the state is STOPPED the task
                // returns at once.
                if (state == State.STOPPED) {
                    Log.fine(TAG, "CalbeDor already stopped");
                    return;
                }
                // This is the path for DelayedShutDownTask. Forced shutdowns from onError and
                // initialize pass true and skip this check.
                if (!ignoreRefCount && !listeners.isEmpty()) {
                    Log.fine(TAG, "There is LifecycleListener, skip shut down");
                    return;
                }

                Log.fine(TAG, "shutDown");
                refCount = 0;

                // These are copies, because the clear calls below would otherwise empty the
                // collections before the posted tasks iterate them.
                invokeListeners(new HashSet<ServiceListener>(readyListeners),
                        CallbackFunction.onNotReady, null);
                readyListeners.clear();
                invokeListeners(new ArrayList<ServiceListener>(listeners),
                        CallbackFunction.onDestroy, error);
                listeners.clear();

                // discoveryManager is set to null so that StartTask builds a new one, while
                // serviceManager is only stopped and is reused.
                if (discoveryManager != null) {
                    discoveryManager.shutdown();
                    discoveryManager = null;
                }
                if (serviceManager != null) {
                    serviceManager.stopAll();
                }
                ConnectionManager.getInstance().stop();
                Log.fine(TAG, "shutDown with platformListener:" + connectionListener+";"+this);
                // Undoes the bind made in StartTask with the same listener object.
                CymeRenPlatform.unbind(connectionListener);
                state = State.STOPPED;
            }
        }
    }

    public class StartTask implements Runnable {
        @Override
        public void run() {
            synchronized (stateLock) {
                // Starting is a no-op while STARTED or STARTING. UNRECOVERABLE_ERROR blocks any
                // start until a shutdown returns the state to STOPPED.
                if (state == State.STARTED || state == State.STARTING) {
                    Log.fine(TAG, "CalbeDor already started");
                    return;
                }
                if (state != State.STOPPED) {
                    Log.warning(TAG, "CalbeDor is not stopped. Cannot start CalbeDor.");
                    return;
                }
                if (discoveryManager == null) {
                    discoveryManager = new DiscoveryManagerImpl(CalbeDorImpl.this);
                }
                if (serviceManager == null) {
                    serviceManager = new HostingManagerImpl();
                }
                if (platformListener == null) {
                    platformListener = new CalbeDorInfoProvider(CalbeDorImpl.this);
                }
                Log.fine(TAG, "start with platformListener:" + connectionListener+";"+this);
                // On success the state waits in STARTING for onConnected. On failure every
                // listener gets onFailed but stays registered, and refCount is unchanged.
                if (CymeRenPlatform.bind(context,connectionListener)) {
                    state = State.STARTING;
                } else {
                    state = State.UNRECOVERABLE_ERROR;
                    invokeListeners(listeners, CallbackFunction.onDestroy, new WPFatalException(
                            "Cannot start CalbeDor"));
                }
            }
        }
    }

    public class ReadyTask implements Runnable {
        @Override
        public void run() {
            // Reads the volatile state without stateLock.
            if (state == State.STOPPED) {
                Log.warning(TAG, "Platform ready after WP shut down. Ignoring...");
                return;
            }

            // This task does not set STARTED; only onServiceDiscoveryReady does, so ensureReady
            // keeps throwing until it runs.
            ConnectionManager.getInstance().start();
            if (discoveryManager != null) {
                Log.fine(TAG, "invoking Discovery onPlatformReady");
                discoveryManager.onPlatformReady();
            }
        }
    }

    public class NotReadyTask implements Runnable {
        @Override
        public void run() {
            if (state == State.STOPPED) {
                Log.warning(TAG, "Platform not ready after WP shut down. Ignoring...");
                return;
            }
            // Back to STARTING, so isStarted is false until discovery is ready again. onNotReady
            // goes to every registered listener, and readyListeners is left as it is.
            state = State.STARTING;
            if (discoveryManager != null) {
                discoveryManager.onPlatformNotReady();
            }
            if (serviceManager != null) {
                serviceManager.onPlatformNotReady();
            }
            invokeListeners(listeners, CallbackFunction.onNotReady, null);
        }
    }
}
