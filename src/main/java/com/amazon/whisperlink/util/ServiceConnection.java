/*
 * Opens and manages one Thrift client connection to a WhisperLink service, either on a remote
 * device or locally when the device is null or local. Public connect methods lead to
 * connectInternal, which records metrics around connectWithFailover. That method loops over
 * connectOnce, retrying on the same channel or excluding a failed channel and trying another.
 * connectOnce gets a transport from TTransportManager, opens it and builds the client, then
 * classifies any failure through translateException and handleResponseError. Connection state
 * (client, transport, channel, protocol) is shared by these synchronized methods, and close clears
 * it so the next connect starts over.
 */
package com.amazon.whisperlink.util;

import annotations.ConcurrencyAnnotations.GuardedBy;
import annotations.NonNull2;
import annotations.Nullable2;
import com.amazon.whisperlink.exception.RetryableException;
import com.amazon.whisperlink.exception.WPTException;
import com.amazon.whisperlink.platform.PlatformManager;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCallback;
import com.amazon.whisperlink.transport.CacheTransport;
import com.amazon.whisperlink.transport.TTransportManager;
import com.amazon.whisperlink.transport.TokenStore;
import com.amazon.whisperlink.transport.WhisperLinkTransport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import static com.amazon.whisperlink.util.Log.LogHandler.Metrics.COUNTER;
import static com.amazon.whisperlink.util.Log.LogHandler.Metrics.RECORD;
import static com.amazon.whisperlink.util.Log.LogHandler.Metrics.REMOVE_TIMER;
import static com.amazon.whisperlink.util.Log.LogHandler.Metrics.START_TIMER;
import static com.amazon.whisperlink.util.Log.LogHandler.Metrics.STOP_TIMER;

/**
 * N is the client type handed back to callers; T is the TServiceClient type produced by the
 * factory. Instances hold at most one open transport and client at a time.
 */
public class ServiceConnection<N, T extends TServiceClient> {
    private static final String TAG = "Connection";
    private static final String SOCKET_TIMEOUT_MESSAGE = "SocketTimeoutException";
    private static final String CONNECTION_REFUSED_MESSAGE = "Connection refused";
    private static final int MAX_ATTEMPTS_PER_CHANNEL = 2;
    private static final String[] UNREACHABLE_ERROR_CODES = new String[]{"ETIMEDOUT", "EHOSTUNREACH", "ECONNREFUSED"};
    /**
     * Client of the current connection; when non-null, connectWithFailover returns it without
     * reconnecting, and close resets it to null.
     */
    @GuardedBy("this")
    protected N client;
    /**
     * Client built on the transport's secondary protocol, or null when the transport has none.
     */
    @GuardedBy("this")
    protected N protocolClient;
    @GuardedBy("this")
    protected TTransport transport;
    @GuardedBy("this")
    protected TServiceClientFactory<T> clientFactory;
    /**
     * Target device; null means the local device, because initialize stores null for local
     * devices.
     */
    @GuardedBy("this")
    protected Device device;
    @GuardedBy("this")
    protected Description service;
    /**
     * Protocol for the next attempt; connectWithFailover seeds it from its argument, and a 501
     * response may replace it with one offered by the peer.
     */
    @GuardedBy("this")
    protected String protocol;
    /**
     * Channel actually chosen by the transport manager on the last openTransport, which can differ
     * from the requested one; metric names and failover exclusion both use it.
     */
    @GuardedBy("this")
    protected String channel;
    @Deprecated
    protected DeviceCallback callback;
    /**
     * Private copy of the constructor's channel list, or null when none or empty was given; used
     * only when options ask for "FILTERED_CHANNELS".
     */
    private List<String> filteredChannels;
    /**
     * Identifier used inside metric names: the platform app id for callback descriptions,
     * otherwise the service sid.
     */
    private String serviceId;
    private Log.LogHandler.LogContext metrics;
    private boolean metricsEnabled;

    /**
     * Builds a connection back to a callback's device and service. This constructor leaves metrics
     * disabled, unlike the device-based ones.
     */
    public ServiceConnection(@NonNull2 DeviceCallback callback, @NonNull2 TServiceClientFactory<T> factory) {
        this.metricsEnabled = false;
        if (callback == null) {
            throw new IllegalArgumentException("Input DeviceCallback is null");
        } else if (callback.getCallbackService() == null) {
            throw new IllegalArgumentException("Input DeviceCallback has null description");
        } else if (factory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        } else {
            this.initialize(callback.getDevice(), callback.getCallbackService(), factory, (List)null);
        }
    }

    /**
     * Metrics are enabled here; the four-argument delegate also sets this, so the assignment
     * changes nothing.
     */
    public ServiceConnection(@NonNull2 Device device, @NonNull2 Description svc, @NonNull2 TServiceClientFactory<T> clientFactory) {
        this(device, svc, clientFactory, (List)null);
        this.metricsEnabled = true;
    }

    public ServiceConnection(@NonNull2 Device device, @NonNull2 Description svc, @NonNull2 TServiceClientFactory<T> clientFactory, boolean metricsEnabled) {
        this(device, svc, clientFactory, (List)null);
        this.metricsEnabled = metricsEnabled;
    }

    /**
     * Validates all three required inputs before initialize, then turns metrics on; the overloads
     * with a boolean then overwrite that choice.
     */
    public ServiceConnection(@NonNull2 Device device, @NonNull2 Description svc, @NonNull2 TServiceClientFactory<T> clientFactory, List<String> filteredChannels) {
        this.metricsEnabled = false;
        if (device == null) {
            throw new IllegalArgumentException("Input Device is null");
        } else if (svc == null) {
            throw new IllegalArgumentException("Input Description is null");
        } else if (clientFactory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        } else {
            this.initialize(device, svc, clientFactory, filteredChannels);
            this.metricsEnabled = true;
        }
    }

    public ServiceConnection(@NonNull2 Device device, @NonNull2 Description svc, @NonNull2 TServiceClientFactory<T> clientFactory, List<String> filteredChannels, boolean metricsEnabled) {
        this(device, svc, clientFactory, filteredChannels);
        this.metricsEnabled = metricsEnabled;
    }

    /**
     * Connects to a service without a device, which initialize treats as the local device.
     */
    public ServiceConnection(@NonNull2 Description svc, @NonNull2 TServiceClientFactory<T> factory) {
        this.metricsEnabled = false;
        if (svc == null) {
            throw new IllegalArgumentException("Input Description is null");
        } else if (factory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        } else {
            this.initialize((Device)null, svc, factory, (List)null);
            this.metricsEnabled = true;
        }
    }

    // Picks the first supported protocol from a comma separated header that differs from the current one.
    private String chooseProtocol(String headers) {
        // An empty or null header means the peer offered nothing, so no switch happens.
        if (StringUtil.isNullOrEmpty(headers)) {
            return null;
        } else {
            String[] list = headers.split(",");
            String[] candidates = list;
            int count = list.length;

            for(int index = 0; index < count; ++index) {
                String s = candidates[index];
                String trimmed = s.trim();
                // Skipping the current protocol matters: for headers "p1, p2" with protocol "p1",
                // only "p2" can be returned, provided it is supported, so a retry never reuses the
                // protocol that was just refused.
                if (this.isValidProtocol(trimmed) && !trimmed.equals(this.protocol)) {
                    return trimmed;
                }
            }

            return null;
        }
    }

    /**
     * Passes the excluded set so the transport manager can avoid channels that already failed
     * over; the channel it picked is stored for metrics and later exclusion.
     */
    private TTransport openTransport(ConnectionParams params, String protocol, int timeoutInMilliseconds, Set<String> excludedChannels) throws TTransportException {
        TTransportManager.ConnectionResult result = this.getTransportManager().getTransport(params.getDevice(), params.getDescription(), params.getChannel(), protocol, timeoutInMilliseconds, params.getOptions(), excludedChannels);
        this.channel = result.channel;
        return result.transport;
    }

    private boolean hasChannel(String channel) {
        return !StringUtil.isNullOrEmpty(channel);
    }

    /**
     * Resets client and transport so the object starts unconnected.
     */
    private void initialize(@Nullable2 Device device, @NonNull2 Description svc, @NonNull2 TServiceClientFactory<T> factory, List<String> filteredChannels) {
        this.client = null;
        this.transport = null;
        this.clientFactory = factory;
        // Local devices are normalized to null, so later checks treat null and local the same way.
        this.device = device == null || CymeRenUtil.isLocalDevice(device) ? null : device;
        this.service = svc;
        if (filteredChannels != null && !filteredChannels.isEmpty()) {
            // The list is copied, so later changes to the caller's list do not alter which
            // channels are tried.
            this.filteredChannels = new ArrayList(filteredChannels);
        } else {
            this.filteredChannels = null;
        }

        this.serviceId = CymeRenUtil.isCallbackDescription(svc) ? PlatformManager.peekInstance().getAppId() : svc.getSid();
        this.metrics = Log.getLogContext();
    }

    /**
     * Matches the exception message against the error codes in array order, so a message holding
     * both "ETIMEDOUT" and "ECONNREFUSED" counts as ETIMEDOUT. On a match it counts a metric such
     * as "CLIENT_WPTE_ERROR_CODE_ETIMEDOUT_svc_ch" for serviceId "svc" and channel "ch".
     */
    private boolean isUnreachableDevice(Exception e) throws WPTException {
        String msg = e.getMessage();
        if (msg != null) {
            String[] codes = UNREACHABLE_ERROR_CODES;
            int count = codes.length;

            for(int index = 0; index < count; ++index) {
                String c = codes[index];
                if (msg.contains(c)) {
                    Log.warn("Connection", "Could not reach service." + this.service + "On device :" + CymeRenUtil.describeDevice(this.device) + ". Error code :" + c);
                    Log.debug("Connection", "Message :" + msg);
                    if (this.metricsEnabled) {
                        Log.recordMetric(this.metrics, String.format("%s%s_%s_%s", "CLIENT_WPTE_ERROR_CODE_", c, this.serviceId, this.channel), COUNTER, 1.0D);
                    }

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only a WPTException of type 1 qualifies; connectOnce throws that type itself when the
     * transport manager returns no transport.
     */
    private boolean isNoRouteError(Exception e) throws WPTException {
        if (e instanceof WPTException && ((WPTException)e).getType() == 1) {
            Log.warn("Connection", "No route to service :" + this.service + ": on device :" + CymeRenUtil.describeDevice(this.device));
            return true;
        } else {
            return false;
        }
    }

    /**
     * attempt has already been incremented, so the first retryable failure (attempt 1) may retry
     * and the second (attempt 2) throws. That allows two tries per channel, and none at all when
     * retries are disallowed.
     */
    private void checkRetryAllowed(boolean shouldRetry, int attempt, RetryableException e) throws WPTException {
        Log.debug("Connection", "Attempts per channel :" + attempt + ": channel :" + this.channel + ": should Retry :" + shouldRetry);
        if (!shouldRetry || attempt >= 2) {
            // The retryable wrapper is dropped; callers see a type -1 WPTException carrying the
            // underlying cause.
            throw new WPTException(-1, e.getUnderlyingException());
        }
    }

    private N getClientFromProtocol(WhisperLinkTransport transport) {
        TProtocol protocol = transport.getSecondaryProtocol();
        return protocol != null ? (N) this.getClientFactory().getClient(protocol) : null;
    }

    /**
     * A fresh exclusion set is made per call, so channels excluded in an earlier connect are
     * eligible again.
     */
    private synchronized N connectInternal(String channel, boolean allowRetries, String protocol, int timeoutInMillisecond, TransportOptions options) throws TException {
        Set<String> excludedChannels = new HashSet();

        N result;
        try {
            if (this.metricsEnabled) {
                Log.recordMetric(this.metrics, "CONNECTION_ATTEMPTS_" + this.serviceId, COUNTER, 1.0D);
            }

            result = this.connectWithFailover(channel, allowRetries, protocol, timeoutInMillisecond, options, excludedChannels);
        } catch (TException e) {
            // With metrics off the exception is rethrown untouched; with metrics on, every
            // excluded channel plus the last used channel counts a CONNECTION_FAILURE_ metric
            // before rethrowing.
            if (!this.metricsEnabled) {
                throw e;
            }

            if (!excludedChannels.isEmpty()) {
                Iterator iterator = excludedChannels.iterator();

                while(iterator.hasNext()) {
                    String failedChannel = (String)iterator.next();
                    Log.recordMetric(this.metrics, String.format("%s%s_%s", "CONNECTION_FAILURE_", this.serviceId, failedChannel), COUNTER, 1.0D);
                }
            }

            Log.recordMetric(this.metrics, String.format("%s%s_%s", "CONNECTION_FAILURE_", this.serviceId, this.channel), COUNTER, 1.0D);
            throw e;
        } finally {
            // Runs after success and failure alike, so every counted attempt is followed by this
            // nameless RECORD call.
            if (this.metricsEnabled) {
                Log.recordMetric(this.metrics, (String)null, RECORD, 0.0D);
            }

        }

        return result;
    }

    /**
     * Only WPTException is reported through the handler, by its type; other TExceptions propagate
     * to the caller, and onConnected gets the client field set by the connect.
     */
    private synchronized void connectWithHandler(ConnectionListener<N> handler, String channel, boolean allowRetries, String protocol, int timeoutMillis) throws TException {
        if (handler == null) {
            throw new IllegalArgumentException("Handler can't be null.");
        } else {
            try {
                this.connectInternal(channel, allowRetries, protocol, timeoutMillis, (TransportOptions)null);
            } catch (WPTException e) {
                handler.onError(e.getType());
                return;
            }

            handler.onConnected(this.client);
        }
    }

    /**
     * For a cache transport the client comes from the object cache by key and the transport is
     * never opened. Otherwise the client field is returned unchanged; from connectWithFailover it
     * is null then, because that method returns early on a non-null client and close clears it
     * between attempts.
     */
    private N getCachedClient() {
        if (this.transport instanceof CacheTransport) {
            Log.debug("Connection", "Returning a cache transport for " + this.service.getSid());
            this.client = (N) CacheTransport.getCachedObject(((CacheTransport)this.transport).getCacheKey());
            if (this.client == null) {
                Log.warn("Connection", "Unable to get client for TWpObjectCacheTransport: " + ((CacheTransport)this.transport).getCacheKey());
                if (this.metricsEnabled) {
                    Log.recordMetric(this.metrics, String.format("%s%s_%s", Log.CACHE_CLIENT_FAILURE_METRIC, this.serviceId, this.channel), COUNTER, 1.0D);
                }
            }
        }

        return this.client;
    }

    /**
     * Looks the device up again by uuid and accepts it only if it has routes and, when a protocol
     * is given, a route keyed by that protocol; otherwise returns null.
     */
    private Device findRoutableDevice(Device device, String protocol) {
        if (device != null) {
            Device futureDevice = this.findDevice(device.getUuid());
            if (futureDevice != null && futureDevice.getRoutesSize() != 0 && (StringUtil.isNullOrEmpty(protocol) || futureDevice.getRoutes().containsKey(protocol))) {
                return futureDevice;
            }
        }

        return null;
    }

    synchronized TServiceClientFactory<T> getClientFactory() {
        return this.clientFactory;
    }

    /**
     * Returns -1 when the transport cannot supply a response code; handleResponseError uses that
     * value to fall back to wrapException.
     */
    int getResponseErrorCode(WhisperLinkTransport transport) {
        int errorCode = -1;

        try {
            errorCode = transport.getResponseCode();
            Log.debug("Connection", "Error code obtained from response :" + errorCode);
        } catch (TTransportException e) {
            Log.warn("Connection", "ErrorType: " + e.getType() + " " + e);
        }

        if (errorCode == -1) {
            Log.error("Connection", "Could not get response code for connection failure to :" + this.service + ": on device :" + CymeRenUtil.describeDevice(this.device));
        }

        return errorCode;
    }

    TTransportManager getTransportManager() {
        return TTransportManager.getTransportManager();
    }

    /**
     * Throws when there is no transport or it is another transport type, so callers should call
     * this only after a successful connect over a WhisperLink transport.
     */
    public synchronized WhisperLinkTransport getCymeRenTransport() {
        if (!(this.transport instanceof WhisperLinkTransport)) {
            throw new IllegalArgumentException("Invalid tranport class in getCymeRenTransport");
        } else {
            return (WhisperLinkTransport)this.transport;
        }
    }

    /**
     * True only for a callback description on the local device whose TTransportException message
     * contains "Connection refused"; any other case gives false.
     */
    boolean isLocalConnectionRefused(Exception e) {
        boolean result = false;
        if (e instanceof TTransportException) {
            String msg = e.getMessage();
            if (CymeRenUtil.isCallbackDescription(this.service) && (this.device == null || CymeRenUtil.isLocalDevice(this.device))) {
                result = msg != null && msg.contains("Connection refused");
            } else {
                result = false;
            }
        }

        return result;
    }

    boolean isValidProtocol(String protocol) {
        return CymeRenUtil.isSupportedProtocol(protocol);
    }

    /**
     * Decides from the HTTP-style response code whether connectWithFailover may try again; for 401
     * and 501 it changes state first so the next attempt can differ.
     */
    synchronized boolean shouldRetryOnError(WhisperLinkTransport transport, String protocol, int errorCode) throws TTransportException {
        boolean retry = true;
        switch(errorCode) {
            // Tokens are cleared only for a remote device; for a local connection there is nothing
            // to clear, so no retry.
            case 401:
                Log.info4("Connection", "Unable to authenticate with other device, clearing tokens and retrying (once).");
                if (this.device != null) {
                    this.clearTokens(this.device);
                    return true;
                } else {
                    return false;
                }
            // The new protocol is written to the protocol field, which connectWithFailover passes
            // to the next connectOnce. When the header offers no other supported protocol, the
            // error is final.
            case 501:
                String headers = transport.getResponseHeader("x-amzn-avail-prots");
                Log.info4("Connection", "supported headers :" + headers);
                retry = false;
                String newProtocol = this.chooseProtocol(headers);
                if (!StringUtil.isNullOrEmpty(newProtocol)) {
                    Log.info4("Connection", "Specified protocol " + protocol + " is not supported, attempting connection again with new protocol: " + newProtocol);
                    this.protocol = newProtocol;
                    retry = true;
                }
                return retry;
            default:
                // For 505 with a remote device, this device's services are sent to the peer over
                // the current channel, and a retry happens only if that send succeeded.
                if (errorCode == 505 && this.device != null) {
                    Log.info4("Connection", "Service requires symmetric discovery but the local device is unknown on destination device");
                    boolean sendSuccessful = DeviceServiceHelper.sendServicesToDevice(this.device, this.getChannel());
                    if (!sendSuccessful) {
                        retry = false;
                    }
                } else {
                    retry = false;
                }

                Log.debug("Connection", "Error code is not recognized, code=" + errorCode);
                return retry;
        }
    }

    /**
     * On the local device, any TTransportException counts as this error; translateException then
     * splits it by whether the connection was refused.
     */
    boolean isUnknownDeviceError(Exception e) {
        return (this.device == null || CymeRenUtil.isLocalDevice(this.device)) && e instanceof TTransportException;
    }

    /**
     * Only remote devices qualify, and only for transport exception types 1 or 3.
     */
    boolean isConnectionLost(Exception e) {
        boolean connectionLost = false;
        if (this.device != null && !CymeRenUtil.isLocalDevice(this.device) && e instanceof TTransportException) {
            TTransportException transportException = (TTransportException)e;
            int transportErrorCode = transportException.getType();
            if (transportErrorCode == 1 || transportErrorCode == 3) {
                connectionLost = true;
            }
        }

        return connectionLost;
    }

    boolean isSocketTimeout(Exception e) {
        String msg = e.getMessage();
        return !StringUtil.isNullOrEmpty(msg) && msg.contains("SocketTimeoutException");
    }

    /**
     * Clearing only happens when the platform offers a TokenStore feature; otherwise this does
     * nothing and the 401 retry reuses the same tokens.
     */
    void clearTokens(Device dvc) throws TTransportException {
        if (PlatformManager.peekInstance().supportsFeature(TokenStore.class)) {
            PlatformManager.peekInstance().getFeature(TokenStore.class).removeTokens(dvc.getUuid());
        }

    }

    synchronized void updateCallback(DeviceCallback callback) {
        this.device = callback.getDevice();
        this.service = callback.getCallbackService();
    }

    synchronized void setDevice(Device dvc) {
        this.device = dvc;
    }

    synchronized void setTransport(TTransport ts) {
        this.transport = ts;
    }

    /**
     * The checks run in a fixed order and the first match throws. If none match, the method
     * returns normally so connectOnce can go on to handleResponseError. Because of the order, an
     * unreachable-code message on the local device gets type 2, not the local types.
     */
    void translateException(Exception e) throws WPTException {
        if (this.isNoRouteError(e)) {
            throw new WPTException(1, e);
        } else if (this.isUnreachableDevice(e)) {
            Log.debug("Connection", "Return ERROR_DEVICE_UNREACHABLE");
            throw new WPTException(2, e);
        } else if (this.isUnknownDeviceError(e)) {
            if (this.isLocalConnectionRefused(e)) {
                throw new WPTException(1006, e);
            } else {
                throw new WPTException(1011, e);
            }
        } else if (this.isConnectionLost(e)) {
            throw new WPTException(1012, e);
        }
    }

    /**
     * Does nothing for non-WhisperLink transports, including null. For WhisperLink transports it
     * always throws: a RetryableException when shouldRetryOnError allows it, otherwise the
     * exception mapped from the response code.
     */
    void handleResponseError(TTransport transport, String protocol, Exception e) throws RetryableException, TTransportException {
        if (transport instanceof WhisperLinkTransport) {
            WhisperLinkTransport cymeRenTransport = (WhisperLinkTransport)transport;
            int errorCode = this.getResponseErrorCode(cymeRenTransport);
            // Without a response code the original exception is rethrown or wrapped; wrapException
            // never returns, so the code below is skipped.
            if (errorCode == -1) {
                this.wrapException(e);
            }

            WPTException exception = WhisperLinkTransport.exceptionForResponseCode(errorCode);
            boolean performRetry = this.shouldRetryOnError(cymeRenTransport, protocol, errorCode);
            Log.debug("Connection", "Error code obtained from response=" + errorCode + ", performRetry=" + performRetry);
            if (performRetry) {
                throw new RetryableException("Connection retry is possible", exception);
            } else {
                throw exception;
            }
        }
    }

    /**
     * A WPTException with a nonzero type passes through as is; anything else, including a
     * WPTException of type 0, becomes a type -1 WPTException.
     */
    void wrapException(Exception e) throws WPTException {
        if (e instanceof WPTException) {
            WPTException wpe = (WPTException)e;
            if (wpe.getType() != 0) {
                throw wpe;
            }
        }

        throw new WPTException(-1, e);
    }

    /**
     * These are the types translateException produces for unreachable-device and connection-lost
     * errors; only they let connectWithFailover exclude the channel and try another.
     */
    boolean isFailoverError(WPTException exception) {
        return exception.getType() == 2 || exception.getType() == 1012;
    }

    /**
     * Clears both clients even when there is no transport, so the next connect builds a new client
     * instead of returning a stale one.
     */
    public synchronized void close() {
        Log.debug("Connection", "calling Connection.close for device() " + CymeRenUtil.summarizeDevice(this.device));
        if (this.transport != null) {
            this.transport.close();
            this.transport = null;
        }

        this.client = null;
        this.protocolClient = null;
    }

    /**
     * No channel is given, so a failover error may move the connection to another channel.
     */
    public synchronized N connect() throws TException {
        return this.connectInternal(null, true, (String)null, 0, (TransportOptions)null);
    }

    public synchronized N connectWithTimeout(int timeoutMilliseconds) throws TException {
        return this.connectInternal(null, true, (String)null, timeoutMilliseconds, (TransportOptions)null);
    }

    public synchronized N connectWithOptions(TransportOptions options) throws TException {
        return this.connectWithOptionsAndTimeout(options, 0);
    }

    /**
     * A null options value falls back to the plain timeout connect.
     */
    public synchronized N connectWithOptionsAndTimeout(TransportOptions options, int timeoutInMilliseconds) throws TException {
        N connection;
        if (options == null) {
            connection = this.connectWithTimeout(timeoutInMilliseconds);
            return connection;
        } else if ("FILTERED_CHANNELS".equals(options.getChannel()) && this.filteredChannels != null && !this.filteredChannels.isEmpty()) {
            // Tries each filtered channel in turn until one connects.
            TException lastException = null;
            Iterator iterator = this.filteredChannels.iterator();

            while(iterator.hasNext()) {
                String filteredChannel = (String)iterator.next();

                try {
                    // A concrete channel is passed, so inside connectWithFailover the failover
                    // branch is off and each listed channel gets only same-channel retries. The
                    // first channel that connects wins.
                    connection = this.connectInternal(filteredChannel, true, (String)null, timeoutInMilliseconds, options);
                    return connection;
                } catch (TException e) {
                    Log.warn("Connection", String.format("Connection with %s fails", (Object)filteredChannel));
                    Log.error("Connection", "Error:", e);
                    lastException = e;
                }
            }

            if (lastException != null) {
                throw lastException;
            } else {
                throw new TException("Cannot make connection");
            }
        } else {
            // Also reached when options name "FILTERED_CHANNELS" but no filter list was given; the
            // options are still passed on to the transport manager.
            return this.connectInternal((String)null, true, (String)null, timeoutInMilliseconds, options);
        }
    }

    public synchronized N connectWithProtocol(String channel) throws TException {
        return this.connectWithProtocolAndChannel(channel, (String)null, 0);
    }

    public synchronized N connectWithProtocolAndChannel(String channel, String protocol, int timeoutInMilliSeconds) throws TException {
        return this.connectInternal(channel, true, protocol, timeoutInMilliSeconds, (TransportOptions)null);
    }

    /**
     * Runs on the caller's thread despite the name; the handler is invoked before this method
     * returns.
     */
    public synchronized void connectAsync(ConnectionListener<N> handler) throws TException {
        this.connectWithHandler(handler, (String)null, true, (String)null, 0);
    }

    @Deprecated
    public synchronized void connectAsyncWithProtocol(ConnectionListener<N> handler, String channel) throws TException {
        this.connectWithHandler(handler, channel, true, (String)null, 0);
    }

    public void connectInBackground(final ConnectionListener<N> handler) {
        this.connectInBackgroundWithProtocol(handler, (String)null);
    }

    /**
     * The connect runs on a background executor task. A WPTException reaches handler.onError,
     * while other TExceptions are caught inside the runnable and not passed to the handler.
     */
    public void connectInBackgroundWithProtocol(final ConnectionListener<N> handler, final String channel) {
        ExecutorUtil.runInBackground("Connection_Cnct", new Runnable() {
            @Override
            public void run() {
                try {
                    ServiceConnection.this.connectWithHandler(handler, channel, true, (String)null, 0);
                } catch (TException e) {
                }

            }
        });
    }

    // Retries on the same channel while allowed; on a failover error the channel is excluded and the count restarts.
    synchronized N connectWithFailover(String channel, boolean allowRetries, String protocol, int timeoutInMilliseconds, TransportOptions transportOptions, Set<String> excludedChannels) throws TException {
        // An existing client is reused, so calling connect twice without close returns the same
        // client and ignores the new arguments.
        if (this.client != null) {
            return this.client;
        } else {
            // Resets the protocol on each call, undoing any protocol a previous 501 switch picked.
            this.protocol = protocol;
            int attempt = 0;

            while(true) {
                Log.debug("Connection", "Connection Attempt #:" + attempt + ": Excluded transports :" + excludedChannels);

                try {
                    try {
                        this.client = this.connectOnce(channel, this.protocol, timeoutInMilliseconds, transportOptions, excludedChannels);
                        return this.client;
                    } catch (RetryableException e) {
                        // Counts the inner error type before checking the retry limit, so the
                        // final failed attempt is counted too.
                        if (e.getUnderlyingException() instanceof WPTException && this.metricsEnabled) {
                            WPTException internalException = (WPTException)e.getUnderlyingException();
                            Log.recordMetric(this.metrics, String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_", internalException.getType(), this.serviceId, this.channel), COUNTER, 1.0D);
                        }

                        ++attempt;
                        this.checkRetryAllowed(allowRetries, attempt, e);
                    } catch (WPTException e) {
                        if (this.metricsEnabled) {
                            if (this.isSocketTimeout(e)) {
                                Log.recordMetric(this.metrics, String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_", 1007, this.serviceId, this.channel), COUNTER, 1.0D);
                            } else {
                                Log.recordMetric(this.metrics, String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_", e.getType(), this.serviceId, this.channel), COUNTER, 1.0D);
                            }
                        }

                        Log.warn("Connection", "Exception in connection. Exception code :" + e.getType() + " :" + e.getClass().toString() + " :" + e.getMessage());
                        // Failover needs all three: no channel fixed by the caller, a failover
                        // error type, and a known channel to exclude. Otherwise the error is
                        // thrown.
                        if (this.hasChannel(channel) || !this.isFailoverError(e) || this.channel == null) {
                            throw e;
                        }

                        Log.info4("Connection", "Excluded transport :" + this.channel);
                        if (this.metricsEnabled) {
                            Log.recordMetric(this.metrics, String.format("%s%s_%s", "CONNECTION_FAIL_OVER_", this.serviceId, this.channel), COUNTER, 1.0D);
                        }

                        excludedChannels.add(this.channel);
                        // The retry count restarts, so each new channel also gets two tries.
                        attempt = 0;
                    }
                } catch (Throwable t) {
                    this.close();
                    throw t;
                }

                // Reached after an allowed retry or a failover; closing here clears the transport
                // and client so the next loop pass opens a new one.
                this.close();
            }
        }
    }

    /**
     * Makes one connection attempt. On success the transport and client fields hold the live
     * connection; on failure it throws a WPTException, or a RetryableException when the response
     * code permits another try.
     */
    synchronized N connectOnce(String channel, String protocol, int timeoutInMilliseconds, TransportOptions options, Set<String> excludedTransports) throws TException, RetryableException {
        Log.debug("Connection", "doConnectOnce, device=" + CymeRenUtil.summarizeDevice(this.device) + ", service=" + this.service + ", protocol=" + protocol + ", channel=" + channel + "; excluded=" + excludedTransports);

        try {
            // -1 means no buffer size was requested, and the transport's size is left alone.
            int bufferSize = options != null ? options.getBufferSize() : -1;
            ConnectionParams params = this.createConnectionParams(channel, options);
            this.transport = this.openTransport(params, protocol, timeoutInMilliseconds, excludedTransports);
            if (this.transport == null) {
                // A missing transport is thrown as type 1, which isNoRouteError recognizes, so
                // translateException rethrows it as type 1 too.
                throw new WPTException(1);
            }

            if (bufferSize != -1 && this.transport instanceof WhisperLinkTransport) {
                ((WhisperLinkTransport)this.transport).setBufferSize(bufferSize);
            }

            this.client = this.getCachedClient();
            if (this.client == null) {
                if (this.metricsEnabled) {
                    // The setup timer covers only the open and client creation; cached clients
                    // skip it, and on failure the catch block removes the timer instead of
                    // stopping it.
                    Log.recordMetric(this.metrics, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_", this.serviceId, this.channel), START_TIMER, 0.0D);
                }

                this.transport.open();
                if (this.transport instanceof WhisperLinkTransport) {
                    WhisperLinkTransport t = (WhisperLinkTransport)this.transport;
                    this.client = (N) this.getClientFactory().getClient(t.getProtocol());
                    this.protocolClient = this.getClientFromProtocol(t);
                } else {
                    // Transports that are not WhisperLink transports get a binary protocol built
                    // over them, and no protocol client.
                    this.client = (N) this.getClientFactory().getClient(CymeRenUtil.createBinaryProtocol(this.transport));
                }

                if (this.metricsEnabled) {
                    Log.recordMetric(this.metrics, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_", this.serviceId, this.channel), STOP_TIMER, 0.0D);
                }
            }
        } catch (Exception e) {
            // Also catches the WPTException thrown above for a null transport.
            Log.error("Connection", "Exception in connection:" + e.getMessage(), e);
            if (this.metricsEnabled) {
                Log.recordMetric(this.metrics, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_", this.serviceId, this.channel), REMOVE_TIMER, 0.0D);
            }

            // Order matters. translateException throws for the known transport-level categories.
            // Failing that, handleResponseError reads the response code of a CymeRen transport
            // and always throws for one. Only other transport types reach the generic -1 error
            // below.
            this.translateException(e);
            this.handleResponseError(this.transport, protocol, e);
            // An exception that neither method classified ends as a type -1 WPTException naming
            // its class and message; the original exception is not attached.
            throw new WPTException(-1, "Unknown error: " + e.getClass().toString() + ":" + e.getMessage());
        }

        // Guards against a cache transport whose cache lookup found nothing.
        if (this.client == null) {
            throw new WPTException(-1, "Connection client is null");
        } else {
            return this.client;
        }
    }

    public synchronized String getChannel() {
        return this.channel;
    }

    public synchronized N getClient2() {
        return this.client;
    }

    /**
     * Transport options are dropped for callback descriptions, so such connections always use
     * default transport settings.
     */
    synchronized ConnectionParams createConnectionParams(String channel, TransportOptions options) {
        if (CymeRenUtil.isCallbackDescription(this.service)) {
            options = null;
        }

        return new ConnectionParams(this.device, this.service, channel, options);
    }

    public synchronized N getProtocolClient() {
        return this.protocolClient;
    }

    /**
     * Hands out a deep copy so callers cannot change the device this connection uses; returns null
     * for local connections.
     */
    public synchronized Device getDeviceCopy() {
        return this.device != null ? this.device.deepCopy() : null;
    }

    Device findDevice(String uuid) {
        return CymeRenUtil.getDeviceByUuid(uuid);
    }

    public interface ClientChecker<N> {
        boolean accept(N client) throws TException;

        void onError(int errorCode) throws TException;
    }

    /**
     * Receives the connected client, or on failure the WPTException type.
     */
    public interface ConnectionListener<N> {
        void onConnected(N client) throws TException;

        void onError(int errorCode) throws TException;
    }

    /**
     * Immutable bundle of the device, description, channel and options that openTransport hands to
     * the transport manager; device, channel and options may be null.
     */
    static final class ConnectionParams {
        private final Device device;
        private final Description description;
        private final String channel;
        private final TransportOptions options;

        public ConnectionParams(@Nullable2 Device device, @NonNull2 Description description, @Nullable2 String channel, @Nullable2 TransportOptions options) {
            this.device = device;
            this.description = description;
            this.channel = channel;
            this.options = options;
        }

        public String getChannel() {
            return this.channel;
        }

        public Device getDevice() {
            return this.device;
        }

        public TransportOptions getOptions() {
            return this.options;
        }

        public Description getDescription() {
            return this.description;
        }
    }
}
