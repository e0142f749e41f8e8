/*
 * Opens a Thrift client to a service on a local or remote device and tracks the resulting
 * transport, client and proxy client under the instance lock. Every public connect method funnels
 * into connectWithMetrics, which wraps connectWithFailover, which calls doConnectOnce until one
 * attempt succeeds or an error is rethrown. When an attempt fails, doConnectOnce classifies the
 * exception into a ServiceErrorException type or a RetryableException. That result decides whether
 * connectWithFailover retries the same channel, excludes the channel and fails over, or gives up.
 * The protocol and channel fields are rewritten during this loop, and close resets the transport
 * and both clients between attempts.
 */
package auth;

import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;
import app.auth.RemoteDeviceHelper;
import app.auth.StringUtil;
import app.auth.TransportOptions;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceCallback2;
import app.transport.BridgeService;
import app.transport.InMemoryTransport;
import app.transport.CymeRenTransport;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import com.zalsalia.cymeren.exception.RetryableException;
import com.zalsalia.cymeren.transport.TTransportManager;
import com.zalsalia.cymeren.util.Log;
import discovery.PlatformManager;
import service.error.ServiceErrorException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * N is the client type handed back to callers, and T is the Thrift client type the factory builds;
 * each factory result is cast from T to N.
 */
public class ServiceConnection<N, T extends TServiceClient> {
  @Deprecated
  public DeviceCallback2 deviceCallback;
  public static final int MAX_ATTEMPTS = 2;
  public static final String CONNECTION_REFUSED_MESSAGE = "Connection refused";
  public static final String SOCKET_TIMEOUT_MESSAGE = "SocketTimeoutException";
  public static final String CONNECTION_TAG = "Connection";
  public static final String[] UNREACHABLE_ERROR_CODES = {"ETIMEDOUT", "EHOSTUNREACH", "ECONNREFUSED"};
  /**
   * Holds the protocol for the next attempt. connectWithFailover seeds it from the caller, and
   * shouldRetry may replace it after a 501 response so the retry uses a protocol the peer offers.
   */
  @GuardedBy("this")
  public String protocol;
  /**
   * Holds the channel the transport manager actually chose, taken from its result in
   * openTransport. It names channels in metrics and is what failover adds to the exclusion set.
   */
  @GuardedBy("this")
  public String channel;
  /**
   * A private copy of the channel list given at construction, or null when none or an empty list
   * was given. Only connectFilteredWithAttempts reads it.
   */
  public List<String> channels;
  /**
   * Metric names include this value; initialize sets it to the app id for callback services and to
   * the service sid otherwise.
   */
  public String serviceName;
  /**
   * Captured from Log.currentComponent() when the object is built, so metrics go to the component
   * that was current at construction, not at connect time.
   */
  public Log.LogHandler.Component metricsSink;
  /**
   * Gates every recordMetric call in this class.
   */
  public boolean metricsEnabled;

  public ServiceConnection(@Nonnull Description2 service, @Nonnull TServiceClientFactory<T> factory) {
    if (service == null) {
      throw new IllegalArgumentException("Input Description is null");
    } else if (factory == null) {
      throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
    } else {
      // No device is stored here, so the service is treated as local: isUnknownDeviceError and
      // isConnectionRefused take their local-device branch for this connection.
      this.initialize(null, service, factory, null);
      this.metricsEnabled = true;
    }
  }

  public ServiceConnection(@Nonnull Device2 device, @Nonnull Description2 service, @Nonnull TServiceClientFactory<T> factory) {
    // Delegates to the channel-list constructor for validation and setup, then sets
    // metricsEnabled, which that constructor already set to true.
    this(device, service, factory, (List<String>)null);
    this.metricsEnabled = true;
  }

  public ServiceConnection(@Nonnull Device2 device, @Nonnull Description2 service, @Nonnull TServiceClientFactory<T> factory, boolean metricsEnabled) {
    // Delegates first because that constructor forces metricsEnabled to true; the assignment after
    // it is what lets false take effect.
    this(device, service, factory, (List<String>)null);
    this.metricsEnabled = metricsEnabled;
  }

  public ServiceConnection(@Nonnull Device2 device, @Nonnull Description2 service, @Nonnull TServiceClientFactory<T> factory, List<String> channels) {
    if (device == null) {
      throw new IllegalArgumentException("Input Device is null");
    } else if (service == null) {
      throw new IllegalArgumentException("Input Description is null");
    } else if (factory == null) {
      throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
    } else {
      this.initialize(device, service, factory, channels);
      this.metricsEnabled = true;
    }
  }

  public ServiceConnection(@Nonnull Device2 device, @Nonnull Description2 service, @Nonnull TServiceClientFactory<T> factory, List<String> channels, boolean metricsEnabled) {
    // The flag is set after delegation because the delegated constructor always sets it to true.
    this(device, service, factory, channels);
    this.metricsEnabled = metricsEnabled;
  }

  public ServiceConnection(@Nonnull DeviceCallback2 callback, @Nonnull TServiceClientFactory<T> factory) {
    if (callback == null) {
      throw new IllegalArgumentException("Input DeviceCallback is null");
    } else if (callback.getCallbackService() == null) {
      throw new IllegalArgumentException("Input DeviceCallback has null description");
    } else if (factory == null) {
      throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
    } else {
      // This constructor never assigns metricsEnabled, so it keeps Java's default of false, and
      // this connection records no metrics unless the field is set later.
      this.initialize(callback.getDevice(), callback.getCallbackService(), factory, (List)null);
    }
  }

  @GuardedBy("this")
  public Description2 serviceDescription;
  @GuardedBy("this")
  public Device2 device;
  @GuardedBy("this")
  public TTransport transport;
  @GuardedBy("this")
  public N client;
  @GuardedBy("this")
  public N proxyClient;
  @GuardedBy("this")
  public TServiceClientFactory<T> clientFactory;


  /**
   * Returns the first supported protocol in a comma-separated header that differs from the current
   * protocol, or null. For example, with the header "p1, p2", current protocol "p1" and both
   * supported, the entries are trimmed and "p2" is returned. A null or empty header returns null.
   */
  private String pickProtocol(String header) {
    if (StringUtil.isNullOrEmpty(header)) {
      return null;
    } else {
      String[] headers = header.split(",");
      String selectedProtocol = null;
      String[] candidates = headers;
      int count = headers.length;

      for(int index = 0; index < count; ++index) {
        String proposal = candidates[index];
        proposal = proposal.trim();
        if (this.isValidProtocol(proposal) && !proposal.equals(this.protocol)) {
          selectedProtocol = proposal;
          break;
        }
      }

      return selectedProtocol;
    }
  }

  /**
   * The transport manager picks the channel and transport while skipping excluded channels. Its
   * chosen channel is saved so later metrics and failover refer to it; the transport it returns
   * may be null.
   */
  private TTransport openTransport(ServiceConnection.ConnectionTarget connTarget, String protocol, int maxAttempts, Set<String> excludeSet) throws TTransportException {
    TTransportManager transportManager = this.getTransportManager();
    TTransportManager.TransportResult result = transportManager.getTransportLegacy(connTarget.getDevice(), connTarget.getDescription(), connTarget.getChannel(), protocol, maxAttempts, connTarget.getOptions(), excludeSet);
    this.channel = result.channelName;
    return result.transport;
  }

  private boolean hasChannel(String channel) {
    return !StringUtil.isNullOrEmpty(channel);
  }

  /**
   * Device, description and factory are assumed non-null or already checked by the callers. A
   * local device is stored as null, so the "device == null" checks elsewhere cover both cases.
   * client and transport start empty, which lets connectWithFailover build a fresh connection on
   * its first call.
   */
  private void initialize(@Nullable Device2 device, @Nonnull Description2 description, @Nonnull TServiceClientFactory<T> factory, List<String> channels) {
    this.client = null;
    this.transport = null;
    this.clientFactory = factory;
    if (device != null && !CymeRenUtil.isLocalDevice(device)) {
      this.device = device;
    } else {
      this.device = null;
    }

    this.serviceDescription = description;
    if (channels != null && !channels.isEmpty()) {
      this.channels = new ArrayList<>(channels);
    } else {
      this.channels = null;
    }

    this.serviceName = CymeRenUtil.isCallbackService(this.serviceDescription) ? PlatformManager.peekInstance().getAppId() : this.serviceDescription.getSid();
    this.metricsSink = Log.currentComponent();
  }

  /**
   * Scans the exception message for each code in UNREACHABLE_ERROR_CODES and stops at the first
   * match. For a message containing "EHOSTUNREACH", it logs and counts
   * "CLIENT_WPTE_ERROR_CODE_EHOSTUNREACH_<serviceName>_<channel>" and returns true. A null message
   * or no match returns false.
   */
  private boolean handleUnreachableError(Exception e) throws ServiceErrorException {
    String msg = e.getMessage();
    if (msg != null) {
      String[] codes = UNREACHABLE_ERROR_CODES;
      int count = codes.length;

      for(int index = 0; index < count; ++index) {
        String code = codes[index];
        if (msg.contains(code)) {
          Log.warning(CONNECTION_TAG, "Could not reach service." + this.serviceDescription + "On device :" + CymeRenUtil.describeDevice(this.device) + ". Error code :" + code);
          Log.fine(CONNECTION_TAG, "Message :" + msg);
          if (this.metricsEnabled) {
            Log.recordMetric(this.metricsSink, String.format("%s%s_%s_%s", "CLIENT_WPTE_ERROR_CODE_" , code, this.serviceName, this.channel), Log.LogHandler.Metrics.COUNTER, 1.0D);
          }

          return true;
        }
      }
    }

    return false;
  }

  /**
   * Matches only ServiceErrorException of type 1. This includes the type 1 that doConnectOnce
   * throws when the transport manager returns no transport.
   */
  private boolean handleNoRouteError(Exception e) throws ServiceErrorException {
    if (e instanceof ServiceErrorException && ((ServiceErrorException)e).getType() == 1) {
      Log.warning(CONNECTION_TAG, "No route to service :" + this.serviceDescription + ": on device :" + CymeRenUtil.describeDevice(this.device));
      return true;
    } else {
      return false;
    }
  }

  /**
   * Throws when retries are off or this channel has already used two attempts. With retry true,
   * the first failure (count 1) passes and the second (count 2) throws; with retry false, the
   * first failure throws. The thrown type is -1 and wraps the cause, not the RetryableException.
   */
  private void checkRetry(boolean retry, int connectionAttemptsForChannel, RetryableException e1) throws ServiceErrorException {
    Log.fine(CONNECTION_TAG, "Attempts per channel :" + connectionAttemptsForChannel + ": channel :" + this.channel + ": should Retry :" + retry);
    if (!retry || connectionAttemptsForChannel >= 2) {
      throw new ServiceErrorException(-1, e1.getUnderlyingException());
    }
  }

  /**
   * Static entry used by the background runnable to reach the private connectWithHandler of the
   * enclosing instance.
   */
  public static void runConnect(ServiceConnection connection, ServiceConnection.ConnectionHandler connectionHandler, String channel, boolean retry, String protocol, int maxAttempts) throws TException {
    connection.connectWithHandler(connectionHandler, channel, retry, protocol, maxAttempts);
  }

  /**
   * Builds the proxy client from the protocol handler associated with the transport, and returns
   * null when the transport has none.
   */
  private N getEndpointClient(CymeRenTransport wpLinkTransport) {
    TProtocol endpoint = wpLinkTransport.getAssociatedProtocolHandler();
    N proxyClient = null;
    if (endpoint != null) {
      proxyClient = (N) this.getFactory().getClient(endpoint);
    }

    return proxyClient;
  }

  // On success the transport stays open; every failed attempt closes it.
  public N connectWithFailover(String channel, boolean retry, String protocol, int maxAttempts, TransportOptions options, Set<String> excludeSet) throws TException {
    // Returns the existing client without reconnecting. Only close, or a failed attempt, clears it
    // so a new connection is made.
    synchronized(this) {
      if (this.client != null) {
        return this.client;
      } else {
        this.protocol = protocol;

        while(true) {
          // The outer loop restarts here after each failover, so every newly tried channel gets a
          // fresh attempt count.
          int connectionAttemptsForChannel = 0;

          while(true) {
            Log.fine(CONNECTION_TAG, "Connection Attempt #:" + connectionAttemptsForChannel + ": Excluded transports :" + excludeSet);
            boolean failedOver = false;

            try {
              try {
                // This passes this.protocol, not the argument, so a protocol chosen by shouldRetry
                // on a 501 is what the retry uses.
                this.client = this.doConnectOnce(channel, this.protocol, maxAttempts, options, excludeSet);
                return this.client;
              } catch (RetryableException e) {
                if (e.getUnderlyingException() instanceof ServiceErrorException && this.metricsEnabled) {
                  ServiceErrorException wpte = (ServiceErrorException)e.getUnderlyingException();
                  Log.recordMetric(this.metricsSink, String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_", wpte.getType(), this.serviceName, this.channel), Log.LogHandler.Metrics.COUNTER, 1.0D);
                }

                ++connectionAttemptsForChannel;
                // A ServiceErrorException thrown by checkRetry leaves this catch clause, so it is
                // caught by the outer Throwable handler, which closes and rethrows; the sibling
                // ServiceErrorException clause does not catch it.
                this.checkRetry(retry, connectionAttemptsForChannel, e);
              } catch (ServiceErrorException e) {
                if (this.metricsEnabled) {
                  String metricName;
                  // A socket timeout is counted under code 1007 instead of the exception's own
                  // type.
                  if (this.isSocketTimeout(e)) {
                    metricName = String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_", 1007, this.serviceName, this.channel);
                  } else {
                    metricName = String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_", e.getType(), this.serviceName, this.channel);
                  }

                  Log.recordMetric(this.metricsSink, metricName, Log.LogHandler.Metrics.COUNTER, 1.0D);
                }

                Log.warning(CONNECTION_TAG, "Exception in connection. Exception code :" + e.getType() + "LogMetric :" + this.metricsEnabled);
                // Failover happens only when the caller named no channel, the error is terminal
                // (type 2 or 1012) and the transport manager reported a channel. In every other
                // case the error goes to the caller.
                if (this.hasChannel(channel) || !this.isTerminalError(e) || this.channel == null) {
                  throw e;
                }

                Log.info(CONNECTION_TAG, "Excluded transport :" + this.channel);
                if (this.metricsEnabled) {
                  Log.recordMetric(this.metricsSink, String.format("%s%s_%s", "CONNECTION_FAIL_OVER_", this.serviceName, this.channel), Log.LogHandler.Metrics.COUNTER, 1.0D);
                }

                // The exclusion set belongs to the caller and grows in place, so
                // connectWithMetrics can later report every channel that was dropped.
                excludeSet.add(this.channel);
                failedOver = true;
              }
            } catch (Throwable t) {
              // Releases the partly opened transport before any exception leaves, so a failed call
              // never keeps a transport or client.
              this.close();
              throw t;
            }

            // Runs after a retryable failure or a failover, clearing transport and client before
            // the next doConnectOnce; the client must be null again or the next attempt cannot
            // build a new one.
            this.close();
            if (failedOver) {
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Counts one attempt per call, then one success on the final channel or one failure per excluded
   * channel plus the last channel. The finally block always issues a RECORD entry with a null name
   * when metrics are on, whether the call succeeds or fails.
   */
  private N connectWithMetrics(final String channel, final boolean retry, final String protocol, final int maxAttempts, final TransportOptions options) throws TException {
    synchronized(this) {
      Set<String> excludedEntities = new HashSet<>();

      try {
        if (this.metricsEnabled) {
          Log.recordMetric(this.metricsSink, "CONNECTION_ATTEMPTS_" + this.serviceName, Log.LogHandler.Metrics.COUNTER, 1.0D);
        }

        N connectedClient = this.connectWithFailover(channel, retry, protocol, maxAttempts, options, excludedEntities);
        if (this.metricsEnabled) {
          Log.recordMetric(this.metricsSink, String.format("%s%s_%s", "CONNECTION_SUCCESS_", this.serviceName, this.channel), Log.LogHandler.Metrics.COUNTER, 1.0D);
        }

        return connectedClient;
      } catch (TException e) {
        if (this.metricsEnabled) {
          if (!excludedEntities.isEmpty()) {
            for (String excludedEntity : excludedEntities) {
              Log.recordMetric(this.metricsSink, String.format("%s%s_%s", "CONNECTION_FAILURE_", this.serviceName, excludedEntity), Log.LogHandler.Metrics.COUNTER, 1.0D);
            }
          }

          Log.recordMetric(this.metricsSink, String.format("%s%s_%s", "CONNECTION_FAILURE_", this.serviceName, this.channel), Log.LogHandler.Metrics.COUNTER, 1.0D);
        }

        throw e;
      } finally {
        if (this.metricsEnabled) {
          Log.recordMetric(this.metricsSink, null, Log.LogHandler.Metrics.RECORD, 0.0D);
        }
      }
    }
  }

  /**
   * True only when the message contains "Connection refused" for a callback service whose device
   * is null or local.
   */
  public boolean isConnectionRefused(Exception e) {
    if (e instanceof TTransportException) {
      String msg = e.getMessage();
      if (CymeRenUtil.isCallbackService(this.serviceDescription) && (this.device == null || CymeRenUtil.isLocalDevice(this.device)) && msg != null && msg.contains(CONNECTION_REFUSED_MESSAGE)) {
        return true;
      }
    }

    return false;
  }

  public TTransportManager getTransportManager() {
    return TTransportManager.getInstance();
  }

  /**
   * Throws IllegalArgumentException when there is no transport or it is another kind.
   */
  public CymeRenTransport getCymeRenTransport() {
    synchronized(this) {
      if (this.transport instanceof CymeRenTransport) {
        return (CymeRenTransport)this.transport;
      } else {
        throw new IllegalArgumentException("Invalid tranport class in getCymeRenTransport");
      }
    }
  }

  public boolean isValidProtocol(String protocol) {
    return CymeRenUtil.isSupportedProtocol(protocol);
  }

  /**
   * Any TTransportException counts when the device is null or local; handleConnectionError then
   * maps it to 1006 or 1011.
   */
  public boolean isUnknownDeviceError(Exception e) {
    return (this.device == null || CymeRenUtil.isLocalDevice(this.device)) && e instanceof TTransportException;
  }

  /**
   * Only TTransportException types 1 and 3 on a remote device qualify. handleConnectionError maps
   * them to 1012, which isTerminalError treats as grounds for failover.
   */
  public boolean isRecoverableError(Exception e) {
    if (this.device != null && !CymeRenUtil.isLocalDevice(this.device) && e instanceof TTransportException) {
      int errorType = ((TTransportException)e).getType();
      if (errorType == 1 || errorType == 3) {
        return true;
      }
    }

    return false;
  }

  public boolean isSocketTimeout(Exception e) {
    String msg = e.getMessage();
    return !StringUtil.isNullOrEmpty(msg) && msg.contains("SocketTimeoutException");
  }

  /**
   * Unregisters the device's uuid from BridgeService when that feature is present, and does
   * nothing otherwise.
   */
  public void clearTokens(Device2 device) throws TTransportException {
    if (PlatformManager.peekInstance().hasFeature(BridgeService.class)) {
      PlatformManager.peekInstance().getFeature(BridgeService.class).unregister(device.getUuid());
    }

  }

  /**
   * Unlike initialize, these setters store the device as given, even a local one.
   */
  public void setFromDeviceCallback(DeviceCallback2 callback) {
    synchronized(this) {
      this.device = callback.getDevice();
      this.serviceDescription = callback.getCallbackService();
    }
  }

  public void setDevice(Device2 device) {
    synchronized(this) {
      this.device = device;
    }
  }

  public void setTransport(TTransport transport) {
    synchronized(this) {
      this.transport = transport;
    }
  }

  /**
   * Decides from the HTTP-style status code whether doConnectOnce's failure is worth another
   * attempt, and may change state first so that the retry differs. For 401, tokens are cleared for
   * the remote device, and there is no retry when the device is null. For 501, a new protocol is
   * chosen from the peer's header. For 505, the local device is sent to the registrar and a retry
   * happens only if that succeeds. Any other code gives no retry.
   */
  public boolean shouldRetry(CymeRenTransport transport, String protocol, int errorCode) throws TTransportException {
    synchronized(this) {
      boolean shouldRetry = true;
      switch(errorCode) {
        case 401:
          Log.info(CONNECTION_TAG, "Unable to authenticate with other device, clearing tokens and retrying (once).");
          if (this.device != null) {
            this.clearTokens(this.device);
          } else {
            shouldRetry = false;
          }
          break;
        case 501:
          // Reads the response header that lists the protocols the peer offers.
          String supportedProtocols = transport.getResponseHeader("x-amzn-avail-prots");
          Log.info(CONNECTION_TAG, "supported headers :" + supportedProtocols);
          String workingProtocol = this.pickProtocol(supportedProtocols);
          if (!StringUtil.isNullOrEmpty(workingProtocol)) {
            Log.info(CONNECTION_TAG, "Specified protocol " + protocol + " is not supported, attempting connection again with new protocol: " + workingProtocol);
            this.protocol = workingProtocol;
          } else {
            shouldRetry = false;
          }
          break;
        case 505:
          if (this.device != null) {
            Log.info(CONNECTION_TAG, "Service requires symmetric discovery but the local device is unknown on destination device");
            if (!RemoteDeviceHelper.sendToRegistrar(this.device, this.getChannel())) {
              shouldRetry = false;
            }
          } else {
            shouldRetry = false;
          }
          Log.fine(CONNECTION_TAG, "Error code is not recognized, code=" + errorCode);
          break;
        default:
          shouldRetry = false;
          Log.fine(CONNECTION_TAG, "Error code is not recognized, code=" + errorCode);
      }

      return shouldRetry;
    }
  }

  /**
   * Checks run in a fixed order, and the first match throws: type 1 for a matching type-1
   * ServiceErrorException, 2 for an unreachable code (after the registrar devices are updated),
   * 1006 or 1011 for a null or local device, and 1012 for a recoverable remote error. When nothing
   * matches it returns normally, and doConnectOnce goes on to handleTransportError.
   */
  public void handleConnectionError(Exception e) throws ServiceErrorException {
    if (this.handleNoRouteError(e)) {
      throw new ServiceErrorException(1, e);
    } else if (this.handleUnreachableError(e)) {
      // The list holds this.device even when it is null.
      CymeRenUtil.updateRegistrarDevices(Arrays.asList(this.device));
      Log.fine(CONNECTION_TAG, "Return ERROR_DEVICE_UNREACHABLE");
      throw new ServiceErrorException(2, e);
    } else if (this.isUnknownDeviceError(e)) {
      if (this.isConnectionRefused(e)) {
        throw new ServiceErrorException(1006, e);
      } else {
        throw new ServiceErrorException(1011, e);
      }
    } else if (this.isRecoverableError(e)) {
      throw new ServiceErrorException(1012, e);
    }
  }

  /**
   * Does nothing for transports other than CymeRenTransport, including null.
   */
  public void handleTransportError(TTransport transport, String protocol, Exception e) throws RetryableException, TTransportException {
    // Reads the response status. When no status is available, wrapException always throws, so the
    // code below runs only with a real status. That status is mapped to an error and then thrown
    // directly or inside a RetryableException, depending on shouldRetry.
    if (transport instanceof CymeRenTransport) {
      CymeRenTransport wpLinkTransport = (CymeRenTransport)transport;
      int errorCode = this.getResponseCode(wpLinkTransport);
      if (errorCode == -1) {
        this.wrapException(e);
      }

      ServiceErrorException exception = CymeRenTransport.errorForStatus(errorCode);
      boolean performRetry = this.shouldRetry(wpLinkTransport, protocol, errorCode);
      Log.fine(CONNECTION_TAG, "Error code obtained from response=" + errorCode + ", performRetry=" + performRetry);
      if (performRetry) {
        throw new RetryableException("Connection retry is possible", exception);
      } else {
        throw exception;
      }
    }
  }

  /**
   * Always throws: a ServiceErrorException with a nonzero type is rethrown unchanged, and anything
   * else, including type 0, is wrapped with type -1.
   */
  public void wrapException(Exception e) throws ServiceErrorException {
    if (e instanceof ServiceErrorException) {
      ServiceErrorException wpte = (ServiceErrorException)e;
      if (wpte.getType() != 0) {
        throw wpte;
      }
    }

    throw new ServiceErrorException(-1, e);
  }

  /**
   * Callback pair used by connectWithHandler, which calls exactly one of the two methods per
   * connection attempt that ends in success or a ServiceErrorException.
   */
  public interface ConnectionHandler<N> {
    void onConnected(N client) throws TException;

    void onFailed(int errorCode) throws TException;
  }

  /**
   * Immutable bundle of the device, description, channel and options handed to the transport
   * manager for one attempt; every field may be null except the description.
   */
  public static final class ConnectionTarget {
    public final Device2 device;
    public final TransportOptions options;
    public final Description2 description;
    public final String channel;

    public ConnectionTarget(@Nullable Device2 device, @Nonnull Description2 description, @Nullable String channel, @Nullable TransportOptions options) {
      this.device = device;
      this.description = description;
      this.channel = channel;
      this.options = options;
    }

    public String getChannel() {
      return this.channel;
    }

    public Device2 getDevice() {
      return this.device;
    }

    public TransportOptions getOptions() {
      return this.options;
    }

    public Description2 getDescription() {
      return this.description;
    }
  }

  /**
   * Returns -1 when the transport throws or itself reports -1; handleTransportError treats -1 as
   * having no usable status.
   */
  public int getResponseCode(CymeRenTransport transport) {
    int code = -1;

    try {
      code = transport.getResponseCode();
      Log.fine(CONNECTION_TAG, "Error code obtained from response :" + code);
    } catch (TTransportException e) {
      Log.warning(CONNECTION_TAG, "ErrorType: " + e.getType() + " " + e);
    }

    if (code == -1) {
      Log.error(CONNECTION_TAG, "Could not get response code for connection failure to :" + this.serviceDescription + ": on device :" + CymeRenUtil.describeDevice(this.device));
    }

    return code;
  }

  public TServiceClientFactory<T> getFactory() {
    synchronized(this) {
      return this.clientFactory;
    }
  }

  /**
   * Resets transport, client and proxy client, but leaves channel and protocol as they are, so
   * metrics after close still name the last channel.
   */
  public void close() {
    synchronized(this) {
      Log.fine(CONNECTION_TAG, "calling Connection.close for device() " + CymeRenUtil.describeDeviceWithRoutes(this.device));
      if (this.transport != null) {
        this.transport.close();
        this.transport = null;
      }

      this.client = null;
      this.proxyClient = null;
    }
  }

  public N connectDefault() throws TException {
    synchronized(this) {
      // A maxAttempts of 0 and null channel, protocol and options are passed to the transport
      // manager unchanged.
      return this.connectWithMetrics((String)null, true, (String)null, 0, (TransportOptions)null);
    }
  }

  public N connectWithAttempts(int maxAttempts) throws TException {
    synchronized(this) {
      return this.connectWithMetrics((String)null, true, (String)null, maxAttempts, (TransportOptions)null);
    }
  }

  public N connectToChannel(String channel) throws TException {
    synchronized(this) {
      return this.connectToChannelWithProtocol(channel, (String)null, 0);
    }
  }

  public N connectToChannelWithProtocol(String channel, String protocol, int maxAttempts) throws TException {
    synchronized(this) {
      return this.connectWithMetrics(channel, true, protocol, maxAttempts, (TransportOptions)null);
    }
  }

  public N connectFiltered(TransportOptions options) throws TException {
    synchronized(this) {
      return this.connectFilteredWithAttempts(options, 0);
    }
  }

  /**
   * With the "FILTERED_CHANNELS" service name and a stored channel list, each channel is tried in
   * list order and the first success is returned; otherwise the last failure is thrown. Because
   * each of these calls names a channel, connectWithFailover does no failover inside them, and
   * this loop supplies the failover across channels. Null options fall back to
   * connectWithAttempts.
   */
  public N connectFilteredWithAttempts(TransportOptions options, int maxAttempts) throws TException {
    synchronized(this) {
      if (options != null) {
        if ("FILTERED_CHANNELS".equals(options.getServiceName()) && this.channels != null && !this.channels.isEmpty()) {
          TException lastError = null;

          for (String channel : this.channels) {
            try {
              return this.connectWithMetrics(channel, true, (String)null, maxAttempts, options);
            } catch (TException e) {
              Log.warning(CONNECTION_TAG, String.format("Connection with %s fails", channel));
              Log.fineWithThrowable(CONNECTION_TAG, "Error:", e);
              lastError = e;
            }
          }

          if (lastError != null) {
            throw lastError;
          } else {
            throw new TException("Cannot make connection");
          }
        }

        return this.connectWithMetrics((String)null, true, (String)null, maxAttempts, options);
      } else {
        return this.connectWithAttempts(maxAttempts);
      }
    }
  }

  public void connectAsync(ConnectionHandler<N> handler) throws TException {
    synchronized(this) {
      this.connectWithHandler(handler, (String)null, true, (String)null, 0);
    }
  }

  @Deprecated
  public void connectAsyncToChannel(ConnectionHandler<N> handler, String channel) throws TException {
    synchronized(this) {
      this.connectWithHandler(handler, channel, true, (String)null, 0);
    }
  }

  /**
   * Returns at once; the connection runs on a pooled thread and its result reaches the handler
   * through connectWithHandler.
   */
  public void connectInBackground(final ConnectionHandler<N> handler) {
    this.startBackgroundConnect(handler, (String)null);
  }

  public void startBackgroundConnect(final ConnectionHandler<N> handler, final String channel) {
    AsyncExecutor.executeInPoolNamed("Connection_Cnct", new Runnable() {
      @Override
      public void run() {
        try {
          runConnect(ServiceConnection.this, handler, channel, true, null, 0);
        } catch (TException e) {
        }

      }
    });
  }

  /**
   * The lock is held while the handler runs, so handler code that calls back into this object on
   * another thread will wait. A ServiceErrorException becomes onFailed with its type; any other
   * TException propagates to the caller instead of reaching the handler.
   */
  private void connectWithHandler(ConnectionHandler<N> handler, String channel, boolean retry, String protocol, int maxAttempts) throws TException {
    synchronized(this) {
      if (handler == null) {
        throw new IllegalArgumentException("Handler can't be null.");
      } else {
        try {
          this.connectWithMetrics(channel, retry, protocol, maxAttempts, (TransportOptions)null);
        } catch (ServiceErrorException e) {
          handler.onFailed(e.getType());
          return;
        }

        handler.onConnected(this.client);
      }
    }
  }

  public N getProxyClient() {
    synchronized(this) {
      return this.proxyClient;
    }
  }

  public Device2 getDeviceDetails() {
    synchronized(this) {
      return this.device == null ? null : this.device.deepCopy();
    }
  }

  public N getClient() {
    synchronized(this) {
      return this.client;
    }
  }

  /**
   * For an in-memory transport, the client is looked up by the transport's key and may be null,
   * and a failed lookup is counted. For any other transport, the current client field is returned
   * unchanged, which is null during a fresh connect.
   */
  private N getCacheClient() {
    if (this.transport instanceof InMemoryTransport) {
      Log.fine(CONNECTION_TAG, "Returning a cache transport for " + this.serviceDescription.getSid());
      this.client = (N) InMemoryTransport.lookup(((InMemoryTransport)this.transport).getKey());
      if (this.client == null) {
        Log.warning(CONNECTION_TAG, "Unable to get client for TWpObjectCacheTransport: " + ((InMemoryTransport)this.transport).getKey());
        if (this.metricsEnabled) {
          Log.recordMetric(this.metricsSink, String.format("%s%s_%s", Log.CLIENT_TWPOCTRANSPORT_ERROR_PREFIX, this.serviceName, this.channel), Log.LogHandler.Metrics.COUNTER, 1.0D);
        }
      }
    }

    return this.client;
  }

  /**
   * Options are dropped for callback services, so their transports are always chosen without
   * options.
   */
  public ServiceConnection.ConnectionTarget createTarget(String channel, TransportOptions options) {
    synchronized(this) {
      TransportOptions filtered;
      if (CymeRenUtil.isCallbackService(this.serviceDescription)) {
        filtered = null;
      } else {
        filtered = options;
      }

      return new ServiceConnection.ConnectionTarget(this.device, this.serviceDescription, channel, filtered);
    }
  }

  /**
   * Returns the registered device only when it has at least one route and, if a channel is given,
   * has a route for that channel; otherwise it returns null.
   */
  private Device2 findMatchingDevice(Device2 device, String channel) {
    if (device != null) {
      Device2 matchingDevice = this.lookupDevice(device.getUuid());
      if (matchingDevice != null && matchingDevice.getRouteCount() != 0 && (StringUtil.isNullOrEmpty(channel) || matchingDevice.getRoutes().containsKey(channel))) {
        return matchingDevice;
      }
    }

    return null;
  }

  public Device2 lookupDevice(String uuid) {
    return CymeRenUtil.getDevice(uuid);
  }

  /**
   * Types 2 and 1012 are the errors connectWithFailover answers by excluding the channel and
   * trying another.
   */
  public boolean isTerminalError(ServiceErrorException e) {
    return e.getType() == 2 || e.getType() == 1012;
  }

  public String getChannel() {
    synchronized(this) {
      return this.channel;
    }
  }

  /**
   * Each call makes one connect attempt. It opens the transport, reuses a cached in-memory client
   * if there is one, and otherwise opens the transport and builds the client and proxy client from
   * the factory. Any failure goes through handleConnectionError, then handleTransportError, then a
   * generic -1 error, so the first classifier that throws decides the exception type.
   */
  public N doConnectOnce(String channel, String protocol, int maxAttempts, TransportOptions options, Set<String> excludeSet) throws TException, RetryableException {
    synchronized(this) {
      Log.fine(CONNECTION_TAG, "doConnectOnce, device=" + CymeRenUtil.describeDeviceWithRoutes(this.device) + ", service=" + this.serviceDescription + ", protocol=" + protocol + ", channel=" + channel + "; excluded=" + excludeSet);

      try {
        ServiceConnection.ConnectionTarget t = this.createTarget(channel, options);
        this.transport = this.openTransport(t, protocol, maxAttempts, excludeSet);
        if (this.transport == null) {
          // Thrown inside the try, so the catch below passes it to handleNoRouteError, which
          // rethrows it as type 1.
          throw new ServiceErrorException(1);
        }

        this.client = this.getCacheClient();
        if (this.client == null) {
          if (this.metricsEnabled) {
            // The setup timer starts only when a new client is built; the catch removes it on
            // failure so no timer is left open.
            Log.recordMetric(this.metricsSink, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_", this.serviceName, this.channel), Log.LogHandler.Metrics.START_TIMER, 0.0D);
          }

          this.transport.open();
          if (this.transport instanceof CymeRenTransport) {
            CymeRenTransport wpLinkTransport = (CymeRenTransport)this.transport;
            this.client = (N) this.getFactory().getClient(wpLinkTransport.getProtocolHandler());
            this.proxyClient = this.getEndpointClient(wpLinkTransport);
          } else {
            // Transports that are not CymeRenTransport get a binary protocol wrapped around them
            // and no proxy client.
            TProtocol trans = CymeRenUtil.createBinaryProtocol(this.transport);
            this.client = (N) this.getFactory().getClient(trans);
          }

          if (this.metricsEnabled) {
            Log.recordMetric(this.metricsSink, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_", this.serviceName, this.channel), Log.LogHandler.Metrics.STOP_TIMER, 0.0D);
          }
        }
      } catch (Exception e) {
        Log.fineWithThrowable(CONNECTION_TAG, "Exception in connection:" + e.getMessage(), e);
        if (this.metricsEnabled) {
          Log.recordMetric(this.metricsSink, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_", this.serviceName, this.channel), Log.LogHandler.Metrics.REMOVE_TIMER, 0.0D);
        }

        this.handleConnectionError(e);
        // Reached only when handleConnectionError did not throw. It uses the transport field, so a
        // failure inside openTransport is judged against whatever transport was stored before.
        this.handleTransportError(this.transport, protocol, e);
        throw new ServiceErrorException(-1, "Unknown error: " + e.getClass().toString() + ":" + e.getMessage());
      }

      // Catches a null result from the in-memory cache or the factory, which would otherwise be
      // returned as a successful connection.
      if (this.client == null) {
        throw new ServiceErrorException(-1, "Connection client is null");
      } else {
        return this.client;
      }
    }
  }
}
