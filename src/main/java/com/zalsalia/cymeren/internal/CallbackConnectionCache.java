/*
 * Caches one connection per local device callback, keyed by the callback's service id, and runs
 * invocations on that connection in the background. addCallbackConnection stores a ConnectionEntry
 * and registers the callback under the write lock. invokeCallback finds the entry under the read
 * lock and hands a CallbackInvoker to the entry's own executor, which connects, passes the client
 * to the handler or routes the failure, and may drop the entry. Closing an entry removes it from
 * the map and the registry, marks it inactive, closes its connection and shuts down its executor.
 * The read-write lock guards the map and the registry, and each entry's monitor guards its active
 * flag.
 */
package com.zalsalia.cymeren.internal;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.transport.TTransportException;

import annotations3.Metadata;
import annotations3.MethodParamMarker;
import annotations3.MethodParamTag;

import com.zalsalia.cymeren.util.Log;
import org.apache.thrift.TException;

import app.connection.DeviceCallback2;

import service.error.ServiceErrorException;

import auth.ServiceConnection;
import app.auth.StringUtil;
import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import registry.CallbackRegistry;

public class CallbackConnectionCache
{
    public static final String TAG = "CallbackConnectionCache";
    public static final int TIMEOUT_MS = 2000;
    /**
     * The write lock is reentrant. closeAll and removeDeviceCallbacks rely on this: they hold it
     * and call closeEntry, whose removeEntry locks it again.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Keyed by the id from getServiceId, holding at most one entry per id.
     */
    @Metadata.Tag("rwLock")
    public final HashMap<String, ConnectionEntry> callbackEntries = new HashMap();

    @Metadata.Tag("rwLock")
    public final CallbackRegistry callbackRegistry;

    public CallbackConnectionCache(@MethodParamTag Class<?>[] callbackClasses)
    {
        // Tracks callbacks by class for getCallbacksFor and is updated together with the map under
        // the same write lock.
        this.callbackRegistry = new CallbackRegistry(callbackClasses);
    }

    private void closeEntry(String serviceId)
    {
        // Removes the entry first, so no new invokeCallback can find it. invalidate then needs the
        // entry monitor, which a running invoker holds during its connect, so a connect in
        // progress finishes before the connection is closed.
        ConnectionEntry entry = removeEntry(serviceId);
        if (entry != null)
        {
            // Invokers already queued then find the entry inactive and return without connecting.
            // After shutdown, new submissions are refused, which invokeCallback reports as
            // REJECTED_EXCEPTION.
            entry.invalidate();
            entry.connection.close();
            entry.executor.shutdown();
        }
    }

    private ConnectionEntry getEntry(DeviceCallback2 callback)
    {
        this.lock.readLock().lock();
        try
        {
            // getServiceId throws IllegalArgumentException for an invalid callback, so looking one
            // up throws instead of returning null.
            ConnectionEntry entry = this.callbackEntries.get(getServiceId(callback));
            return entry;
        }
        finally
        {
            this.lock.readLock().unlock();
        }
    }

    private boolean hasEntry(DeviceCallback2 callback)
    {
        return getEntry(callback) != null;
    }

    public static String getServiceId(DeviceCallback2 callback)
    {
        if ((callback == null) || (callback.getCallbackService() == null) || (StringUtil.isNullOrEmpty(callback.getCallbackService().getSid())))
            throw new IllegalArgumentException("Invalid DeviceCallback -- must contain a callback service with a valid service ID");
        return callback.getCallbackService().getSid();
    }

    private <N, T extends TServiceClient> void putConnection(DeviceCallback2 callback, TServiceClientFactory<T> clientFactory, Class<N> callbackClass)
    {
        this.lock.writeLock().lock();
        try
        {
            // Checks again under the write lock because the hasEntry check in
            // addCallbackConnection runs under a separate read lock. Two adds for one id can both
            // pass that check, and the second one here only logs.
            if (this.callbackEntries.containsKey(getServiceId(callback)))
            {
                Log.warning2("CallbackConnectionCache", "Redundant call for addCallbackConnection for callback: " + CymeRenUtil.deviceCbToString(callback));
                return;
            }
            this.callbackEntries.put(getServiceId(callback), new ConnectionEntry(callback, clientFactory));
            this.callbackRegistry.register(callbackClass, callback);
        }
        finally
        {
            this.lock.writeLock().unlock();
        }
    }

    private <N, T extends TServiceClient> ConnectionEntry<N, T> removeEntry(String serviceId)
    {
        this.lock.writeLock().lock();
        try
        {
            ConnectionEntry entry = this.callbackEntries.remove(serviceId);
            String message = entry == null ? "No callback entry found for: " : "Removing callback connection for: ";
            Log.info5("CallbackConnectionCache", message + serviceId);
            // Clears the registry for this id even when no map entry was found.
            this.callbackRegistry.remove(serviceId);
            return entry;
        }
        finally
        {
            this.lock.writeLock().unlock();
        }
    }

    public <N, T extends TServiceClient> void addCallbackConnection(DeviceCallback2 callback, TServiceClientFactory<T> clientFactory, Class<N> callbackClass)
    {
        // A non-local callback throws here, whereas removeCallbackConnection ignores one silently.
        if (!isLocalCallback(callback))
            throw new IllegalArgumentException("Invalid DeviceCallback -- callback must be hosted on local device");
        // The entry and the registry receive callback.deepCopy(), not the caller's object.
        if (!hasEntry(callback))
            putConnection(callback.deepCopy(), clientFactory, callbackClass);
    }

    public void closeAll()
    {
        this.lock.writeLock().lock();
        try
        {
            // Iterates over a copy of the keys because closeEntry removes entries from the map
            // during the loop. Iterating the HashMap's keySet directly would throw
            // ConcurrentModificationException.
            Iterator<String> iterator = new ArrayList<>(this.callbackEntries.keySet()).iterator();
            while (iterator.hasNext())
                closeEntry(iterator.next());
        }
        finally
        {
            this.lock.writeLock().unlock();
        }
    }

    public Set<DeviceCallback2> getCallbacksFor(@MethodParamMarker Class<?> callbackClass)
    {
        this.lock.readLock().lock();
        try
        {
            Set<DeviceCallback2> callbacks = this.callbackRegistry.getCallbacks(callbackClass);
            return callbacks;
        }
        finally
        {
            this.lock.readLock().unlock();
        }
    }

    public <N, T extends TServiceClient> InvokeCachedCBResult invokeCallback(@MethodParamMarker DeviceCallback2 callback, @MethodParamMarker ServiceConnection.ConnectionHandler<N> handler)
    {
        ConnectionEntry entry = getEntry(callback);
        if (entry == null)
        {
            Log.info5("CallbackConnectionCache", "No callback data found when trying to invoke callback: " + CymeRenUtil.deviceCbToString(callback));
            return InvokeCachedCBResult.NO_CALLBACK_DATA;
        }
        try
        {
            // SUCCESS only means the invoker was queued. Whether the connect or the handler call
            // then succeeds is reported to the handler alone.
            entry.executor.execute(new CallbackInvoker(callback, handler, entry));
            return InvokeCachedCBResult.SUCCESS;
        }
        catch (RejectedExecutionException e)
        {
            Log.info5("CallbackConnectionCache", "couldn't invoke callback on executor. reason: " + e.getMessage());
        }
        return InvokeCachedCBResult.REJECTED_EXCEPTION;
    }

    public boolean isLocalCallback(DeviceCallback2 callback)
    {
        return (callback != null) && (callback.getDevice() != null) && (callback.getCallbackService() != null) && (!StringUtil.isNullOrEmpty(callback.getCallbackService().getSid())) && (CymeRenUtil.isLocalDevice(callback.getDevice()));
    }

    public void removeCallbackConnection(DeviceCallback2 callback)
    {
        // isLocalCallback also requires a non-empty service id, so getServiceId below cannot
        // throw.
        if (!isLocalCallback(callback))
            return;
        closeEntry(getServiceId(callback));
    }

    // Closes every cached connection whose service id key contains the given device id.
    public void removeDeviceCallbacks(String deviceId)
    {
        Log.fine2("CallbackConnectionCache", "removing device callbacks for: " + deviceId);
        if (StringUtil.isNullOrEmpty(deviceId))
            return;
        this.lock.writeLock().lock();
        try
        {
            Iterator<String> iterator = new ArrayList<>(this.callbackEntries.keySet()).iterator();
            while (iterator.hasNext())
            {
                String serviceId = iterator.next();
                // Matching is by substring: with deviceId "d1", keys "svc-d1" and "d12" both match
                // and are closed.
                if (serviceId.contains(deviceId))
                    closeEntry(serviceId);
            }
        }
        finally
        {
            this.lock.writeLock().unlock();
        }
    }

    /**
     * A single invocation of a handler against a cached entry. It runs once on the entry's
     * executor and keeps any connect failure in connectFailure for run to handle.
     */
    public class CallbackInvoker<N, T extends TServiceClient>
        implements Runnable
    {
        public final CallbackConnectionCache.ConnectionEntry<N, T> connectionEntry;
        public final DeviceCallback2 callback;
        public final ServiceConnection.ConnectionHandler<N> handler;
        private TException connectFailure;

        public CallbackInvoker(@MethodParamMarker DeviceCallback2 callback, @MethodParamMarker ServiceConnection.ConnectionHandler<N> handler, CallbackConnectionCache.ConnectionEntry<N, T> connectionEntry)
        {
            this.callback = callback;
            this.handler = handler;
            this.connectionEntry = connectionEntry;
        }

        private N fetchIfActive()
        {
            // Holds the entry monitor through the whole connect, so closeEntry's invalidate cannot
            // take effect mid-connect. An inactive entry returns null without connecting.
            synchronized (this.connectionEntry)
            {
                boolean active = this.connectionEntry.isActive();
                N result = null;
                if (active)
                    result = fetchResponse(this.connectionEntry.connection);
                return result;
            }
        }

        private N fetchResponse(@MethodParamMarker ServiceConnection<N, T> connection)
        {
            // Locks the connection inside the entry monitor, so these two locks are always taken
            // entry first. connectWithAttempts receives 2000, the same value as TIMEOUT_MS.
            synchronized (connection)
            {
                try
                {
                    N result = connection.connectWithAttempts(2000);
                    return result;
                }
                catch (TException e)
                {
                    logFailure(e, this.callback);
                    // The failure is handled in run, after the entry monitor is released. Only
                    // TException reaches here.
                    this.connectFailure = e;
                    connection.close();
                }
            }
            // A failed connect also returns null. connectFailure is what tells run that this null
            // was a failure rather than an inactive entry.
            return null;
        }

        private void handleConnectFailure(Exception exception)
        {
            if ((exception instanceof ServiceErrorException))
            {
                ServiceErrorException serviceError = (ServiceErrorException)exception;
                // Only ServiceErrorException type 1006 and TTransportException type 1 drop the cached entry. Other
                // types only notify the handler. Exceptions of any other class are only logged,
                // with no onFailed.
                if (serviceError.getType() == 1006)
                    CallbackConnectionCache.this.removeCallbackConnection(this.callback);
                // The entry, when dropped, is removed before onFailed runs. Calling this from the
                // executor's own task shuts that executor down while this task still runs to its
                // end.
                try
                {
                    this.handler.onFailed(serviceError.getType());
                    return;
                }
                catch (TException e)
                {
                    Log.errorWithThrowable("CallbackConnectionCache", "handler.connectFail() throw exception", e);
                    return;
                }
            }
            if ((exception instanceof TTransportException))
            {
                TTransportException transportException = (TTransportException)exception;
                // Same pattern for the transport error: type 1 drops the entry, then the handler
                // is told the type.
                if (transportException.getType() == 1)
                    CallbackConnectionCache.this.removeCallbackConnection(this.callback);
                try
                {
                    this.handler.onFailed(transportException.getType());
                    return;
                }
                catch (TException e)
                {
                    Log.errorWithThrowable("CallbackConnectionCache", "handler.connectFail() throw exception", e);
                    return;
                }
            }
        }

        /**
         * Logs with the error type for ServiceErrorException and TTransportException, and with the
         * full throwable for any other exception.
         */
        private void logFailure(Exception exception, DeviceCallback2 callback)
        {
            if ((exception instanceof ServiceErrorException))
            {
                Log.error("CallbackConnectionCache", "Exception (WPTException), when attempting to connect to callback:" + CymeRenUtil.deviceCbToString(callback) + ", reason=" + ((ServiceErrorException)exception).getType() + ", message=" + exception.getMessage());
                return;
            }
            if ((exception instanceof TTransportException))
            {
                Log.error("CallbackConnectionCache", "Exception (TTransportException), when attempting to connect to callback:" + CymeRenUtil.deviceCbToString(callback) + ", reason=" + ((TTransportException)exception).getType() + ", message=" + exception.getMessage());
                return;
            }
            Log.errorWithThrowable("CallbackConnectionCache", "Failed to connect to callback: " + CymeRenUtil.deviceCbToString(callback), exception);
        }

        private void deliverResult(@MethodParamMarker N client)
        {
            try
            {
                // onConnected runs under the client's monitor. Any exception it throws, checked or
                // unchecked, is logged and routed through handleConnectFailure, so a handler that
                // throws ServiceErrorException 1006 drops the entry.
                synchronized (client)
                {
                    this.handler.onConnected(client);
                }
            }
            catch (Exception e)
            {
                logFailure(e, this.callback);
                handleConnectFailure(e);
            }
        }

        @Override
        public void run()
        {
            N client = fetchIfActive();
            // Checked before client, since a failed connect also leaves client null.
            if (this.connectFailure != null)
            {
                handleConnectFailure(this.connectFailure);
                return;
            }
            // A null client with no failure means the entry was inactive, so there is nothing to
            // deliver.
            if (client == null)
                return;
            deliverResult(client);
        }
    }

    /**
     * One connection and a private executor per service id. active starts true and is only cleared
     * by invalidate, never set back, so a closed entry stays inactive and a later add builds a new
     * entry.
     */
    public class ConnectionEntry<N, T extends TServiceClient>
    {
        public final ServiceConnection<N, T> connection;

        @Metadata.Tag("this")
        public boolean active;
        public final ExecutorService executor;

        public ConnectionEntry(DeviceCallback2 callback, TServiceClientFactory<T> clientFactory)
        {
            this.connection = new ServiceConnection<>(callback, clientFactory);
            // Each entry has its own executor, so invocations for one callback do not queue behind
            // another callback's work.
            this.executor = AsyncExecutor.newSinglePool("CallbackConnectionCache_Data");
            this.active = true;
        }

        public boolean isActive()
        {
            synchronized (this)
            {
                boolean result = this.active;
                return result;
            }
        }

        public void invalidate()
        {
            synchronized (this)
            {
                this.active = false;
                return;
            }
        }
    }

    /**
     * Outcome of invokeCallback: the invoker was queued, the executor refused it, or no entry
     * exists for the callback.
     */
    public enum InvokeCachedCBResult
    {
        SUCCESS,
        REJECTED_EXCEPTION,
        NO_CALLBACK_DATA
    }
}
