package com.zalsalia.cymeren.thrift;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import annotations3.Metadata;
import annotations3.MethodParamMarker;
import annotations3.MethodParamTag;

import app.auth.RemoteDeviceHelper;
import app.auth.StringUtil;
import app.auth.AsyncExecutor;
import app.auth.TransportOptions;
import app.auth.CymeRenUtil;

import app.connection.Description2;
import app.connection.Device2;
import app.connection.Route2;
import app.connection.ServiceCapability;

import app.endpoint.ConnectionManager;

import app.marshal.ClientFactory;
import app.marshal.ClientFactory.ProtocolConfigurer;

import app.transport.BridgeEndpoint;
import app.transport.BridgeService;
import app.transport.InMemoryTransport;
import app.transport.CymeRenTransport;

import com.zalsalia.cymeren.exception.RetryableException;
import com.zalsalia.cymeren.transport.TTransportManager;
import com.zalsalia.cymeren.transport.TTransportManager.ApiLevel;
import com.zalsalia.cymeren.transport.TTransportManager.TransportResult;
import com.zalsalia.cymeren.util.Log;
import com.zalsalia.cymeren.util.Log.LogHandler.Component;
import com.zalsalia.cymeren.util.Log.LogHandler.Metrics;
import org.apache.thrift.TException;

import discovery.PlatformManager;

import codec.TextCodec;

import service.error.ServiceErrorException;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A ConnectionV2 object maintains all the info (e.g., device, network
 * addresses, service info, Thrift transport) for a network connection between a
 * client and a service on a particular device. It offers methods to get a Thrift
 * client by creating a connection and to check the connection state.
 */
public class ConnectionV2<T> {

	public static final String TAG = "ConnectionV2";
	/**
	 * The maximum number of retries to perform when trying to connect to a
	 * channel/protocol.
	 */
	public static final int MAX_ATTEMPTS_PER_CHANNEL = 2;
	public static final String CONNECTION_REFUSED_MESSAGE = "Connection refused";
	public static final String SOCKET_TIMEOUT_MESSAGE = "SocketTimeoutException";
	/**
	 * Marks a missing response code or a disabled idle timeout.
	 */
	public static final int NO_VALUE = Integer.parseInt("-1");
	public static final String[] NETWORK_ERROR_CODES = {
			"ETIMEDOUT", "EHOSTUNREACH", "ECONNREFUSED"
	};

	/**
	 * A ConnectionHandler interface that can be used to create asynchronous
	 * connections to services.
	 */
	public static interface ConnectionHandler<T> {
		/**
		 * The method to be called upon a successful connection.
		 * 
		 * @param client
		 *            The client that can be used to make service calls.
		 * @throws TException
		 *             If returning this connection to the calling client caused
		 *             an exception.
		 */
		void onSuccess(T client) throws TException;

		/**
		 * The method to be called upon a connection failure.
		 * 
		 * @param errorCode
		 *            The error code of the exception that occurred.
		 * @throws TException
		 *             If returning this failed connection to the calling client
		 *             caused an exception.
		 */
		void onError(int errorCode) throws TException;
	}

	/**
	 * The authentication tokens for this connection.
	 */
	public TextCodec credentials;

	/**
	 * The object keeping track of all supported protocols and
	 * serialization/deserialization logic for the client factory.
	 */
	@Metadata.Tag("this")
	public TServiceClientFactory<? extends TServiceClient> clientProxyFactory;

	/**
	 * The interface the client implements, given upon building the connection
	 * object.
	 */
	public Class<T> clientInterface;

	/**
	 * The channel on which the already setup transport is connected.
	 */
	@Metadata.Tag("this")
	public String channel;

	/**
	 * The underlying transport the initialized binary protocols use to connect
	 * to a service. May be null if the connection was not yet established or
	 * the connection was closed.
	 */
	@Metadata.Tag("this")
	public TTransport transport;

	/**
	 * The device that hosts the service this connection connects to.
	 */
	@Metadata.Tag("this")
	public Device2 device;

	/**
	 * The service description object.
	 */
	@Metadata.Tag("this")
	public Description2 serviceDescription;

	/**
	 * If true, this connection is closed when its authentication is lost.
	 */
	public boolean autoClose;

	/**
	 * If this connection is to be closed automatically, this variable keeps
	 * track of the last time a client connection was used to access the service
	 * this connection is using. After idleTimeout, this connection will be
	 * closed automatically.
	 */
	public volatile long lastUsedTime;

	/**
	 * If this connection is to be closed automatically, this variable is used
	 * to determine when to Auto close the connection.
	 */
	public int idleTimeout;
	public TransportOptions connectionParams;
	public int retryTimeout;

	/**
	 * The designated protocol when creating a transport connection. This needs
	 * to be shared to have transport fail over and retry onto the next protocol
	 */
	@Metadata.Tag("this")
	public String protocol;

	public List<String> filteredChannels;//Used for the FILTERED_CHANNELS transport option

	/**
	 * Metrics: The name of the metric based on the name of the service.
	 * This can be used in place of the sid while generating metrics.
	 */
	public String metricsName;
	public Component metricsHandler;
	public boolean metricsEnabled;

	/**
	 * If keep alive is enabled, the connection object will not automatically
	 * close itself after an idle amount of time.
	 */
	public volatile boolean keepAlive = false;

	/**
	 * The Thrift client that is establish a connection. The same client will be
	 * used to communicate with the service during different Remote method
	 * invocation interactions.
	 */
	@Metadata.Tag("this")
	public T client;

	/**
	 * Secondary client created from the protocol handler associated with the
	 * transport, calling into the same service.
	 */
	@Metadata.Tag("this")
	public T secondaryClient;

	public int flags;

	/**
	 * Constructs a new connection object from the supplied information.
	 * 
	 * @param device
	 *            The device to connect to.
	 * @param description
	 *            The {@link Description2} of the service to connect to.
	 * @param clientInterface
	 *            The interface the generated client implements
	 * @param channels
	 *            Optional user specified list of channels as an order of
	 *            priority
	 * @param credentials
	 *            AuthToken credentials.
	 */
	public ConnectionV2(@MethodParamMarker Device2 device, @MethodParamMarker Description2 description,
			@MethodParamMarker Class<T> clientInterface,
			List<String> channels,
			TextCodec credentials) {
		this(device, description, clientInterface, channels, credentials, true);
	}

	/**
	 * Constructs a new connection object from the supplied information.
	 * 
	 * @param device
	 *            The device to connect to.
	 * @param description
	 *            The {@link Description2} of the service to connect to.
	 * @param clientInterface
	 *            The interface the generated client implements
	 * @param channels
	 *            Optional user specified list of channels as an order of
	 *            priority
	 * @param credentials
	 *            AuthToken credentials.
	 * @param isMetricsEnabled
	 *            Should enable metrics
	 */
	public ConnectionV2(@MethodParamMarker Device2 device, @MethodParamMarker Description2 description,
			@MethodParamMarker Class<T> clientInterface,
			List<String> channels,
			TextCodec credentials,
			boolean isMetricsEnabled) {
		if (device == null) {
			throw new IllegalArgumentException("Input Device is null");
		}
		if (description == null) {
			throw new IllegalArgumentException("Input Description is null");
		}
		if (clientInterface == null) {
			throw new IllegalArgumentException("Input client interface is null");
		}
		this.initialize(device, description, clientInterface, channels, credentials, isMetricsEnabled);
	}

	private String selectProtocol(String protocolsStr) {
		if (StringUtil.isNullOrEmpty(protocolsStr)) {
			return null;
		}
		String[] protocols = protocolsStr.split(",");
		for (String protocol2 : protocols) {
			protocol2 = protocol2.trim();
			// Skipping the current protocol keeps a 501 from retrying the same protocol again.
			if (isSupportedProtocol(protocol2) && !protocol2.equals(this.protocol)) {
				return protocol2;
			}
		}
		return null;
	}

	private TTransport openTransport(ConnectionConfig config, String protocol, int timeout, Set<String> excludeProtos) throws TTransportException {
		final TransportResult result = getTransportManager().getTransport(config.getDevice(),
				config.getDescription(), config.getChannel(), protocol, timeout, config.getParams(),
				excludeProtos, ApiLevel.API_LEVEL2);
		this.channel = result.channelName;
		return result.transport;
	}

	private boolean hasText(String text) {
		return StringUtil.isNullOrEmpty(text) == false;
	}

	private void initialize(@MethodParamTag Device2 device, @MethodParamMarker Description2 description,
			@MethodParamMarker Class<T> clientInterface2,
			List<String> filteredChannelList,
			TextCodec credentials,
			boolean isMetricsEnabled) {
		client = null;
		transport = null;
		clientInterface = clientInterface2;
		clientProxyFactory = ClientFactory.newFactory(clientInterface2);
		// Check if device is local.
		if (device == null || CymeRenUtil.isLocalDevice(device)) {
			this.device = null;
		} else {
			this.device = device;
		}

		serviceDescription = description;

		// AutoClose is one bit in the service security mask, and any set bit enables it.
		autoClose = (description.getSecurity() & ServiceCapability.AutoClose.getMask()) != 0;

		if (filteredChannelList == null || filteredChannelList.isEmpty()) {
			filteredChannels = null;
		} else {
			// Copied because connectWithFilters reorders this list in place.
			filteredChannels = new ArrayList<String>(filteredChannelList);
		}
		// Callback services report metrics under the app id instead of the sid.
		metricsName = CymeRenUtil.isCallbackService(description) ?
				PlatformManager.peekInstance().getAppId() : description.getSid();
		this.credentials = credentials;
		metricsHandler = Log.currentComponent();
		metricsEnabled = isMetricsEnabled;
	}

	private boolean isInetChannel(String channel) {
		if ("inet".equals(channel)) {
			return true;
		}
		return false;
	}

	private boolean isNetworkUnreachable(Exception ex) throws ServiceErrorException {
		String msg = ex.getMessage();
		if (msg != null) {
			// The first network error code found in the message decides the log and the metric. A
			// null message never matches.
			for (String errorCode : NETWORK_ERROR_CODES) {
				if (msg.contains(errorCode)) {
					Log.warning2(TAG, new StringBuilder("Could not reach service.").append(
							serviceDescription)
							.append("On device :").append(CymeRenUtil.describeDevice(device))
							.append(". Error code :").append(errorCode).toString());
					Log.fine2(TAG, "Message :" + msg);
					if (metricsEnabled) {
						Log.recordMetric(metricsHandler, String.format("%s%s_%s_%s", "CLIENT_WPTE_ERROR_CODE_",
								errorCode, metricsName, channel),
								Metrics.COUNTER, 1);
					}
					return true;
				}
			}
		}
		return false;
	}

	private boolean isNoRouteToService(Exception exception) throws ServiceErrorException {
		if (exception instanceof ServiceErrorException) {
			ServiceErrorException err = (ServiceErrorException) exception;
			// Type 1 is the no-route type that translateException rethrows.
			if (err.getType() == 1) {
				Log.warning2(TAG,
						new StringBuilder("No route to service :")
								.append(serviceDescription)
								.append(": on device :")
								.append(CymeRenUtil.describeDevice(device)).toString());
				return true;
			}
		}
		return false;
	}

	private void checkDirectConnection(TransportOptions params) throws ServiceErrorException {
		// Only an options object with the Bluetooth flag asks for a direct connection. The service
		// flags must allow it, or 1013 is thrown.
		if (params != null && params.isBluetoothEnabled()) {
			if (!CymeRenUtil.isEnabledFlagSet(this.serviceDescription.getFlags())) {
				throw new ServiceErrorException(1013, new StringBuilder(
						"Service does not allow direct connection: ")
						.append(this.serviceDescription.getSid()).toString());
			} else {
				Log.fine2(TAG, "Direct application connection requested and allowed");
			}
		}
	}

	private void checkRetry(boolean attemptConnection, int attempts,
			RetryableException orignalException) throws ServiceErrorException {
		Log.info5(TAG,new StringBuilder("Attempts per channel :").append(attempts).append(": channel :")
				.append(channel).append(": should Retry :").append(attemptConnection).toString());
		if (attemptConnection && attempts < MAX_ATTEMPTS_PER_CHANNEL)
			return;
		else
			throw new ServiceErrorException(-1, orignalException.getUnderlyingException());
	}

	private T createClient(CymeRenTransport newWpTransport) {
		// A secondary client exists only when the transport has an associated protocol handler;
		// otherwise this is null.
		TProtocol key = newWpTransport.getAssociatedProtocolHandler();
		if (key != null) return (T) getClientFactory().getClient(key);
		return null;
	}

	// This expects to be called synchronously
	private T connectInternal(String channel, boolean attemptConnection, String protocol,
			int timeoutMS, TransportOptions params) throws TException {
		synchronized (this) {
			Set<String> excludeProtos = new HashSet<String>();
			try {
				if (metricsEnabled) {
					Log.recordMetric(metricsHandler,
							"CONNECTION_ATTEMPTS_" + metricsName, Metrics.COUNTER, 1);
				}
				T v = connectWithAttempts(channel, attemptConnection, protocol, timeoutMS,
						params, excludeProtos);
				if (metricsEnabled) {
					Log.recordMetric(metricsHandler, String.format("%s%s_%s", "CONNECTION_SUCCESS_",
							metricsName, channel),
							Metrics.COUNTER, 1);
				}
				return v;
			} catch (TException e) {
				if (metricsEnabled) {
					if (!excludeProtos.isEmpty()) {
						for (String excludeProto : excludeProtos) {
							Log.recordMetric(metricsHandler, String.format("%s%s_%s", "CONNECTION_FAILURE_",
									metricsName, excludeProto),
									Metrics.COUNTER, 1);
						}
					}
					Log.recordMetric(metricsHandler, String.format("%s%s_%s", "CONNECTION_FAILURE_",
							metricsName, channel),
							Metrics.COUNTER, 1);
				}
				throw e;
			} finally {
				if (metricsEnabled) {
					// A RECORD with no name is always sent, on success or failure, once metrics
					// are on.
					Log.recordMetric(metricsHandler, null, Metrics.RECORD, 0);
				}
			}
		}
	}

	/**
	 * Connects to the service of this connection and reports the result to the
	 * handler; a service error is passed to the handler as its error code.
	 */
	private void connectToHandler(ConnectionHandler<T> handler, String channel, boolean attemptConnection, String protocol, int timeoutMS)
			throws TException {
		// Only ServiceErrorException is passed to onError, as its type. Other TExceptions reach
		// the caller. The callbacks run while this object's lock is held.
		synchronized (this) {
			if (handler == null) {
				throw new IllegalArgumentException("Handler can't be null.");
			}
			try {
				connectInternal(channel, attemptConnection, protocol, timeoutMS, null);
			} catch (ServiceErrorException ex) {
				handler.onError(ex.getType());
				return;
			}
			handler.onSuccess(client);
		}
	}

	private T resolveObjectCacheClient() {
		if (transport instanceof InMemoryTransport) {
			client = (T) InMemoryTransport.lookup(((InMemoryTransport) transport).getKey());
			if (client == null) {
				Log.warning2(TAG, new StringBuilder("Unable to get client for TWpObjectCacheTransport: ")
						.append(((InMemoryTransport) transport).getKey()).toString());
				if (metricsEnabled) {
					Log.recordMetric(metricsHandler, String.format("%s%s_%s", Log.CLIENT_TWPOCTRANSPORT_ERROR_PREFIX,
							metricsName, channel),
							Metrics.COUNTER, 1);
				}
			}
		}
		return client;
	}

	// Prerequisite : this transport should be a CymeRenTransport Class
	private TTransport openDirectTransport(TTransport transport, ConnectionConfig oldConfig, String protocol,
			int timeout, Set<String> excludeProtos) throws TTransportException {
		// Direct connections are only supported from the inet channel, and fail with 1013
		// otherwise.
		if (!isInetChannel(channel)) {
			throw new ServiceErrorException(1013,
					new StringBuilder("Direct application for connection for channel: ").append(channel)
							.append(" not supported").toString());
		}

		// Close the initial connection
		transport.close();
		String directConnectionInfo = ((CymeRenTransport) transport).getDirectConnectionInfo();
		if (directConnectionInfo == null) {
			throw new ServiceErrorException(1013,
					"Failed to get direct connection information from server, check server logs");
		}
		Log.info5(TAG, "Direct application connection info: " + directConnectionInfo);
		URI uri = URI.create(directConnectionInfo);
		// The URI scheme names the channel used for the direct connection.
		String directChannel = uri.getScheme();
		BridgeEndpoint channelFactory = PlatformManager.peekInstance().getChannel(directChannel);
		if (channelFactory == null) {
			throw new ServiceErrorException(1013,
					new StringBuilder("Failed to obtain communication channel factory for: ").append(uri.getScheme()).toString());
		}
		Route2 route;
		try {
			Log.fine2(TAG, "Parsing direct connection information for channel: " + channel);
			route = channelFactory.findDevice(directConnectionInfo);
			Log.fine2(TAG, "Direct application connection route: " + route.toString());
		} catch (TTransportException e) {
			throw new ServiceErrorException(1013, "Failed to parse direct connection info");
		}

		// Copy the transport options with direct connection disabled and the parsed route
		TransportOptions origParams = oldConfig.getParams();
		TransportOptions.Builder paramBuilder = new TransportOptions.Builder();
		paramBuilder.setCloudEnabled(origParams.isCloudEnabled());
		paramBuilder.setBluetoothEnabled(false);
		paramBuilder.setServiceName(origParams.getServiceName());
		paramBuilder.setBufferSize(origParams.getBufferSize());
		paramBuilder.setIdleTimeout(origParams.getIdleTimeout());
		paramBuilder.setEndpoint(route);
		TransportOptions params = paramBuilder.build();
		ConnectionConfig newConfig = createConnectionConfig(directChannel, params);
		this.transport = openTransport(newConfig, protocol, timeout, excludeProtos);
		// No route for the direct endpoint is reported as type 1, the same as a missing route on a
		// normal open.
		if (this.transport == null) {
			throw new ServiceErrorException(
					1,
					"No route for direct application connection");
		}
		this.transport.open();
		return this.transport;
	}

	/**
	 * Return the Credentials associated to this connection.
	 * 
	 * @return the Credentials associated to this connection.
	 */
	public TextCodec getCredentials() {
		return credentials;
	}

	public TServiceClientFactory<? extends TServiceClient> getClientFactory() {
		synchronized (this) {
			return this.clientProxyFactory;
		}
	}

	public int getErrorCode(CymeRenTransport newWpTransport) {
		int errorCode = NO_VALUE;
		try {
			errorCode = newWpTransport.getResponseCode();
			Log.fine2(TAG, "Error code obtained from response :" + errorCode);
		} catch (TTransportException e) {
			Log.fine2(TAG, new StringBuilder("ErrorType: ").append(e.getType()).append(" ").append(
					e).toString());
		}

		if (errorCode == NO_VALUE) {
			Log.error(TAG,
					new StringBuilder("Could not get response code for connection failure to :")
							.append(serviceDescription)
							.append(": on device :")
							.append(CymeRenUtil.describeDevice(device)).toString());

		}
		return errorCode;
	}

	public TTransportManager getTransportManager() {
		return TTransportManager.getInstance();
	}

	public CymeRenTransport getCymeRenTransport() {
		synchronized (this) {
			TTransport transport = this.transport;
			// A null or non-CymeRen transport is rejected with IllegalArgumentException.
			if (transport instanceof CymeRenTransport) {
				return (CymeRenTransport) transport;
			} else {
				throw new IllegalArgumentException(
						"Invalid tranport class in getCymeRenTransport");
			}
		}
	}

	/**
	 * Indicate that this client connection has been used actively. Used in AutoClose.
	 */
	public void touch() {
		synchronized (this) {
			lastUsedTime = System.currentTimeMillis();
		}
	}

	/**
	 * Checks if this connection is still active.
	 * 
	 * @return True if this connection is still active, false if otherwise.
	 */
	public boolean isConnected() {
		synchronized (this) {
			// Only while a transport is open. Then, with no options, the connection counts as
			// connected; with options, only while their idle timeout is not NO_VALUE (-1).
			return transport != null && ((connectionParams == null) ||
					(connectionParams.getIdleTimeout() != NO_VALUE));
		}
	}

	/**
	 * Checks whether the exception is a refused connection to a callback
	 * service on the local device.
	 * 
	 * @param exception
	 *            The exception thrown during the service call.
	 */
	public boolean isConnectionRefused(Exception exception) {
		if (exception instanceof TTransportException) {
			String msg = exception.getMessage();
			// A refused connection is only recognised for a callback service on the local device,
			// and only by the message text.
			if (CymeRenUtil.isCallbackService(serviceDescription) &&
					(device == null || CymeRenUtil.isLocalDevice(device))) {
				if (msg != null) {
					if (msg.contains(CONNECTION_REFUSED_MESSAGE)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public boolean isTransportClosed() {
		synchronized (this) {
			TTransport transport = this.transport;
			// A null transport counts as not closed, so only an existing transport that is no
			// longer open reports true.
			if (transport != null && !transport.isOpen()) {
				return true;
			}
		}
		return false;
	}

	public boolean isSupportedProtocol(String protocol) {
		return CymeRenUtil.isSupportedProtocol(protocol);
	}

	/**
	 * Checks the error code and decides if we should retry or not
	 */
	public boolean shouldRetry(final CymeRenTransport transport, String protocol,
			int errorCode) throws TTransportException {
		synchronized (this) {
			boolean val = false;
			switch (errorCode) {
			// A null device stands for the local device, so tokens are only cleared and retried
			// for remote devices.
			case 401:
				Log.info5(TAG, "Unable to authenticate with other device, clearing tokens and retrying (once).");
				if (device != null) {
					clearAuthTokens(device);
					val = true;
				}
				break;
			case 501:
				String supported = transport.getResponseHeader("x-amzn-avail-prots");
				Log.info5(TAG, "supported headers :" + supported);
				// The header lists protocols separated by commas. The first supported one that
				// differs from the current one is chosen. For example, with current "p1" and
				// header " p1 , p2", the result is "p2".
				String selectedProtocol = selectProtocol(supported);
				if (!StringUtil.isNullOrEmpty(selectedProtocol)) {
					Log.info5(TAG, "Specified protocol " + protocol
							+ " is not supported, attempting connection again with new protocol: "
							+ selectedProtocol);
					// Found an alternate protocol
					this.protocol = selectedProtocol;
					val = true;
				}
				break;
			case 505:
				if (device != null) {
					Log.info5(TAG, "Service requires symmetric discovery but the local device is unknown"
							+ " on destination device");
					// Symmetric discovery failure.
					// So try symmetric registration
					if (RemoteDeviceHelper.sendToRegistrar(device, this.getChannel())) {
						val = true;
					}
				}
				Log.fine2(TAG, "Error code is not recognized, code=" + errorCode);
				break;
			default:
				Log.fine2(TAG, "Error code is not recognized, code=" + errorCode);
				break;
			}
			return val;
		}
	}

	public boolean isLocalUnknownFailure(Exception ex) {
		// Any TTransportException on the local device is a local failure.
		if (device == null || CymeRenUtil.isLocalDevice(device)) {
			if (ex instanceof TTransportException) {
				return true;
			}
		}
		return false;
	}

	public boolean isRemoteUnknownFailure(Exception ex) {
		if (device != null && !CymeRenUtil.isLocalDevice(device)) {
			if (ex instanceof TTransportException) {
				int type = ((TTransportException) ex).getType();
				if (type == 1 ||
						type == 3) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean isSocketTimeout(Exception ex) {
		String msg = ex.getMessage();
		return !StringUtil.isNullOrEmpty(msg) && msg.contains(SOCKET_TIMEOUT_MESSAGE);
	}

	/**
	 * Defines an enum for all the possible events the connection object can receive.
	 */
	public static enum ConnectionEvent {
		AUTHENTICATION_LOST
	}

	/**
	 *
	 * Notify connection object of an event.
	 *
	 * @param event
	 *            An event to notify the connection.
	 */
	public void onEvent(ConnectionEvent event) {
		synchronized (this) {
			if (event == ConnectionEvent.AUTHENTICATION_LOST) {
				Log.fine2(TAG, "onEvent AUTHENTICATION_LOST.");
				// Only connections whose service has the AutoClose bit are closed on lost
				// authentication.
				if (autoClose) {
					this.close();
				}
			}
		}
	}

	/**
	 * Reconnects with the last used transport options and retry timeout.
	 * @throws TException 
	 */
	public void reconnect() throws TException {
		synchronized (this) {
			// Needs both a transport and a client from an earlier connect. It reuses the saved
			// options and timeout and registers the connection again.
			if (transport != null) {
				if (client != null) {
					connectWithFilters(connectionParams, retryTimeout);
					ConnectionManager.getInstance().addConnection(this);
					return;
				}
				throw new ServiceErrorException(-1,
						"Connection client is null");
			}
			throw new TException("reconnect without a valid transport");
		}
	}

	/**
	 * Clear authentication tokens for a specific device
	 * 
	 * @throws TTransportException
	 *             if a transport error occurs
	 */
	public void clearAuthTokens(Device2 device) throws TTransportException {
		if (PlatformManager.peekInstance().hasFeature(BridgeService.class)) {
			PlatformManager.peekInstance().getFeature(BridgeService.class).unregister(device.getUuid());
		}
	}

	/**
	 * Sets the device for this connection.
	 * 
	 * @param device
	 *            The device to set for this connection.
	 */
	public void setDevice(Device2 device) {
		synchronized (this) {
			this.device = device;
		}
	}

	/**
	 * Set if a connection should be kept alive. This makes sure that a
	 * connection is not automatically closed.
	 * 
	 * @param keepAlive
	 *            If true, the connection will be kept alive; if false, the
	 *            connection will be closed automatically.
	 */
	public void setKeepAlive(boolean keepAlive) {
		synchronized (this) {
			boolean oldKeepAlive = this.keepAlive;
			this.keepAlive = keepAlive;
			// Switching keep-alive off restarts the idle period, so the connection is not closed
			// at once for time spent kept alive.
			if (oldKeepAlive && !keepAlive) {
				// If the connection object was previously kept alive, its idle timeout starts now.
				lastUsedTime = System.currentTimeMillis();

			}
		}
	}

	/**
	 * Determines whether an exception is retry-able or not
	 * 
	 * @param exception
	 *            Exception to be determined
	 * @return true for retry-able, false if not
	 */
	public boolean isRetryableError(ServiceErrorException exception) {
		// These two types are the only ones that let connectWithAttempts fail over to another
		// channel.
		return (exception.getType() == 2
				|| exception.getType() == 1012);
	}

	public void setTransport(TTransport transport) {
		synchronized (this) {
			this.transport = transport;
		}
	}

	/**
	 * Check if the connection has been idle for idleTimeout amount of time and
	 * close it, if it is.
	 */
	public void checkAndAutoClose() {
		synchronized (this) {
			Log.fine2(TAG, "checkAndAutoClose checking connection, current time:"
					+ System.currentTimeMillis()
					+ "; lastUsedTime:" + lastUsedTime + "; idleTimeout:" + idleTimeout);
			// Closes once the idle time has passed. For example, with lastUsedTime 10000 and
			// idleTimeout 5000, it closes at any check after time 15000. Keep-alive blocks this
			// entirely.
			if (isConnected() && !keepAlive &&
					System.currentTimeMillis() > (lastUsedTime + idleTimeout)) {
				// The connection should be closed.
				this.close();
			}
		}
	}

	/**
	 * Overwrite and extend to translate specific exceptions for a connection
	 * class
	 * 
	 * @param exception
	 *            The exception that was retrieved from a connection failure.
	 * @throws ServiceErrorException
	 *             Translate the exception into a ServiceError
	 */
	public void translateException(Exception exception) throws ServiceErrorException {
		// The checks run in a fixed order, and the first match throws. Type 1 is no route. Type 2
		// is network unreachable, and the registrar devices are refreshed first. 1006 and 1011 are
		// local failures, depending on whether the connection was refused. 1012 is a remote
		// transport failure of type 1 or 3. With no match the method returns normally.
		if (isNoRouteToService(exception)) {
			throw new ServiceErrorException(1, exception);
		}
		if (isNetworkUnreachable(exception)) {
			CymeRenUtil.updateRegistrarDevices(Arrays.asList(new Device2[]{device}));
			throw new ServiceErrorException(2, exception);
		}
		if (isLocalUnknownFailure(exception)) {
			if (isConnectionRefused(exception)) {
				throw new ServiceErrorException(1006, exception);
			} else {
				throw new ServiceErrorException(1011, exception);
			}
		}

		if (isRemoteUnknownFailure(exception)) {
			throw new ServiceErrorException(1012, exception);
		}
	}

	/**
	 * Closes this connection and releases any system resources associated with
	 * it. If the connection is already closed then invoking this method has no
	 * effect.
	 */
	public void close() {
		synchronized (this) {
			if (transport != null) {
				transport.close();
				transport = null;
			}
			this.client = null;
			this.secondaryClient = null;
			ConnectionManager.getInstance().removeConnection(this);
		}
	}

	/**
	 * Returns a Thrift client with a network connection to the correct service.
	 * The same client will be used to communicate with the service during
	 * different interactions/RPC method invocations.
	 * 
	 * @return t The client that can be used to make Thrift service calls.
	 * 
	 * @throws TException
	 *             If creating the client fails.
	 */
	public T get() throws TException {
		synchronized (this) {
			try {
				return this.connectInternal(null, true, null, 0, null);
			} catch (TException e) {
				throw e;
			}
		}
	}

	/**
	 * Handles server specific exceptions that may indicate retries
	 * 
	 * @throws RetryableException
	 *             If the connection can be retried.
	 */
	public void handleTransportError(TTransport transport, String protocol, Exception ex) throws RetryableException,
			TTransportException {
		// Only CymeRen transports carry a response code. For other transports this method
		// returns, and connectOnce throws its generic error.
		if (transport instanceof CymeRenTransport) {
			int errorCode = getErrorCode((CymeRenTransport) transport);
			// getErrorCode returns NO_VALUE (-1) when no response code is available. The call
			// below then always throws, so the code after it only runs with a real code.
			if (errorCode == NO_VALUE) {
				// could not get the response code, so unexpected error
				rethrowConnectionError(ex);
			}

			ServiceErrorException e = CymeRenTransport.errorForStatus(errorCode);
			boolean retry = shouldRetry((CymeRenTransport) transport, protocol, errorCode);
			Log.fine2(TAG, "Error code obtained from response=" + errorCode + ", performRetry=" +
					retry);
			if (retry) {
				throw new RetryableException("Connection retry is possible", e);
			} else {
				throw e;
			}
		}
	}

	/**
	 * Returns a Thrift client with a network connection to the correct service.
	 * 
	 * @param t
	 *            The timeout used to connect to a transport channel.
	 * @return The client that can be used to make Thrift service calls.
	 * @throws TException
	 *             If creating the client fails.
	 */
	public T getWithTimeout(int t) throws TException {
		synchronized (this) {
			try {
				return this.connectInternal(null, true, null, t, null);
			} catch (TException e) {
				throw e;
			}
		}
	}

	/**
	 * Always throws. A ServiceErrorException of type 0 is wrapped as type -1 like any other
	 * exception; other types pass through unchanged.
	 */
	public void rethrowConnectionError(Exception ce) throws ServiceErrorException {
		// We want to pass through serviceError
		if (ce instanceof ServiceErrorException) {
			if (((ServiceErrorException) ce).getType() != 0) {
				throw (ServiceErrorException) ce;
			}
		}
		throw new ServiceErrorException(-1, ce);
	}

	/**
	 * Returns a Thrift client with a network connection to the correct service.
	 * 
	 * @param channel
	 *            The channel to use for connecting to the service.
	 * @return The client that can be used to make Thrift service calls.
	 * @throws TException
	 *             If creating the client fails.
	 */
	public T getByChannel(String channel) throws TException {
		synchronized (this) {
			try {
				return this.getByChannelAndProtocol(channel, null, 0);
			} catch (TException e) {
				throw e;
			}
		}
	}

	public void releaseChannel(TransportOptions params) {
		getTransportManager().registerTransportProtocol(transport, channel,
				new app.transport.ConnectionConfig.Builder().setReadTimeout(params.getBufferSize()).build());
	}

	/**
	 * Returns a Thrift client with a network connection to the correct service.
	 * 
	 * @param channel
	 *            The channel to use for connecting to the service.
	 * @param protocol
	 *            The protocol to use for encoding/decoding messages.
	 * @param t
	 *            The timeout used to connect to a transport channel.
	 * @return The client that can be used to make Thrift service calls.
	 * @throws TException
	 *             If creating the client fails.
	 */
	public T getByChannelAndProtocol(String channel, String protocol, int t) throws TException {
		synchronized (this) {
			return this.connectInternal(channel, true, protocol, t, null);
		}
	}

	/**
	 * Returns a Thrift client with a network connection to the correct service.
	 *
	 * @param params
	 *            The params used in this service.
	 * @return The client that can be used to make Thrift service calls.
	 * @throws TException
	 *             If creating the client fails.
	 */
	public T getWithParams(TransportOptions params) throws TException {
		synchronized (this) {
			return this.connectWithFilters(params, 0);
		}
	}

	public T connectWithFilters(TransportOptions params, int t) throws TException {
		synchronized (this) {
			// FILTERED_CHANNELS tries each stored channel in order and returns the first client
			// that connects. Fail-over inside connectInternal is off here because a channel is
			// named.
			if (params != null && "FILTERED_CHANNELS".equals(params.getServiceName()) &&
					filteredChannels != null && !filteredChannels.isEmpty()) {
				//Brings the inet channel to the start of the list
				int inetIndex = filteredChannels.indexOf("inet");
				// The swap is permanent, so later calls also try inet first. An index of 0 or -1
				// needs no swap.
				if(inetIndex > 0) {
				Collections.swap(filteredChannels, inetIndex, 0);
				}
				//Goes through the filtered channels and uses the first one which works
				TException lastException = null;
				for (String channel : filteredChannels) {
					try {
						return connectInternal(channel, true, null, t, params);
					} catch (TException e) {
						Log.warning2(TAG, String.format("Connection with %s fails", channel));
						Log.error3(TAG, "Error:", e);
						lastException = e;
					}
				}
				// With a non-empty list at least one exception was caught, so lastException is set
				// here.
				if (lastException != null) {
					throw lastException;
				} else {
					throw new TException("Cannot make connection");
				}
			} else if (params != null && ("LOCAL_NETWORK".equals(params.getServiceName())
					|| "cloud".equals(params.getServiceName()))) {
				//Create inet or cloud connections
				String protocol;
				String channel;
				if ("LOCAL_NETWORK".equals(params.getServiceName())) {
					channel = "inet";
					protocol = null;
					try {
						return connectInternal(channel, true, protocol, t, params);
					} catch (TException e) {
						throw e;
					}
				} else {
						protocol = null;
						channel = "cloud";
						try {
							return connectInternal(channel, true, protocol, t, params);
						} catch (TException e) {
							throw e;
						}
					}
			} else {
				//No filtered channels set up so use the default case
				return connectInternal(null, true, null, t, params);
			}
		}
	}

	/**
	 * Asynchronous connection method. You can supply an asynchronous handler
	 * that implements the {@link ConnectionHandler} interface. This provides
	 * methods to be run upon a successful or a failed connection. Note that
	 * this method does not return the client but returns it to the handler.
	 * 
	 * @param handler
	 *            The handler object to run upon completion of the connection
	 *            attempt
	 * @throws TException
	 *             If creating the client fails.
	 */
	public void connectWithHandler(ConnectionHandler<T> handler) throws TException {
		synchronized (this) {
			connectToHandler(handler, null, true, null, 0);
		}
	}

	/**
	 * Asynchronous connection method. You can supply an asynchronous handler
	 * that implements the {@link ConnectionHandler} interface. This provides
	 * methods to be run upon a successful or a failed connection. Note that
	 * this method does not return the client but returns it to the handler.
	 * 
	 * @param handler
	 *            The handler object to run upon completion of the connection
	 *            attempt
	 * @param channelName
	 *            The name of the channel you want to connect to, null will let
	 *            the system decide.
	 * @throws TException
	 *             If creating the client fails.
	 */
	@Deprecated
	public void connectWithHandlerAndChannel(ConnectionHandler<T> handler, String channelName) throws TException {
		synchronized (this) {
			connectToHandler(handler, channelName, true, null, 0);
		}
	}

	/**
	 * Connect to a service of this connection, asynchronously, on a pool
	 * thread.
	 * 
	 * @param handler
	 *            The connection handler that will be able to process the
	 *            success and failure of the connection.
	 */
	public void connectAsync(final ConnectionHandler<T> handler) {
		connectAsyncOn(handler, null);
	}

	/**
	 * Connect to a service of this connection, asynchronously, on a pool
	 * thread.
	 * 
	 * @param handler
	 *            The connection handler that will be able to process the
	 *            success and failure of the connection.
	 * @param channelName
	 *            The name of the channel you want to connect to.
	 */
	public void connectAsyncOn(final ConnectionHandler<T> handler, final String channelName) {
		AsyncExecutor.executeInPoolNamed("ConnectionV2_Connect", new Runnable() {
			@Override
			public void run() {
				// TExceptions from the handler or the connection are dropped on the pool thread.
				try {
					connectToHandler(handler, channelName, true, null, 0);
				} catch (TException e) {
				}
			}
		});
	}

	/**
	 * Remembers the timeout and options before anything else, even on the early return, so
	 * reconnect() reuses the latest ones. A live client is returned as is; a client whose
	 * transport has closed is kept and rebound to a new transport by connectOnce.
	 */
	public T connectWithAttempts(String channelName, boolean attemptConnection, String protocol,
			int timeoutMS, TransportOptions params, Set<String> excludeProtos) throws TException {
		synchronized (this) {
			retryTimeout = timeoutMS;//save retry params for auto retry purpose
			connectionParams = params;

			if ((client != null) && !isTransportClosed()) {
				return this.client;
			}
			// The shared protocol field is what the next connectOnce uses. shouldRetry may replace
			// it after a 501 so the retry asks for another protocol.
			this.protocol = protocol;
			int attempts = 0;
			boolean success = false;
			RetryableException orignalException = null;
			// Each channel gets at most MAX_ATTEMPTS_PER_CHANNEL tries. With the limit 2, a first
			// RetryableException sets attempts to 1 and a second try runs. A second
			// RetryableException sets attempts to 2, and checkRetry then throws a type -1 error
			// carrying the retryable cause.
			while (true) {
				Log.fine2(TAG, "Connection Attempt #:" + attempts + ": Excluded transports :" + excludeProtos);
				try {
					try {
						if (attempts > 0 && orignalException != null) {
							// checkRetry throws inside this try, so its type -1 error reaches the
							// ServiceErrorException handler below. Since -1 is not retryable, it
							// is rethrown there.
							checkRetry(attemptConnection, attempts, orignalException);
						}
						checkDirectConnection(params);
						client = connectOnce(channelName, this.protocol, timeoutMS, params,
								excludeProtos);
						success = true;
						ConnectionManager.getInstance().addConnection(this);
						break;
					} catch (RetryableException ex) {
						orignalException = ex;
						if (orignalException.getUnderlyingException() instanceof ServiceErrorException) {
							if (metricsEnabled) {
								ServiceErrorException se = (ServiceErrorException) orignalException.getUnderlyingException();
								Log.recordMetric(metricsHandler, String.format("%s%d_%s_%s",
										"CLIENT_WPTE_ERROR_CODE_", se.getType(), metricsName, channel),
										Metrics.COUNTER, 1);
							}
						}
						attempts++;
					} catch (ServiceErrorException ase) {
						if (metricsEnabled) {
							if (isSocketTimeout(ase)) {
								// Socket timeouts are reported with a pseudo error code
								Log.recordMetric(metricsHandler, String.format("%s%d_%s_%s",
										"CLIENT_WPTE_ERROR_CODE_",
										1007, metricsName, channel),
										Metrics.COUNTER, 1);
							} else {
								Log.recordMetric(metricsHandler, String.format("%s%d_%s_%s",
										"CLIENT_WPTE_ERROR_CODE_", ase.getType(), metricsName,
										channel),
										Metrics.COUNTER, 1);
							}
						}
						Log.warning2(TAG, "Exception in connection. Exception code :" + ase.getType());
						// A caller-chosen channel, a non-retryable type, or no channel recorded by
						// openTransport all end the loop. Only types 2 and 1012 with a
						// system-chosen channel fail over to another channel.
						if (hasText(channelName) ||
								!isRetryableError(ase) || channel == null) {
							// Chosen channel. Throw this exception. No retries supported
							// OR internal service error occurred. Throw it upstream
							throw ase;
						}
						Log.info5(TAG, "Excluded transport :" + channel);
						if (metricsEnabled) {
							Log.recordMetric(metricsHandler, String.format("%s%s_%s",
									"CONNECTION_FAIL_OVER_", metricsName, channel),
									Metrics.COUNTER, 1);
						}
						// Add the channel to excluded protocols
						excludeProtos.add(channel);
						// Attempts start over on the next channel
						attempts = 0;
					}
				} finally {
					// Every failed pass closes the connection, which nulls client and transport
					// and removes it from the ConnectionManager. The next pass therefore always
					// builds a new client.
					if (!success) {
						this.close();
					}
				}
			}
			return client;
		}
	}

	/**
	 * Opens one transport and binds a client to it. Any failure is turned into a
	 * ServiceErrorException, or into a RetryableException when the CymeRen response code
	 * allows a retry.
	 */
	public T connectOnce(String channelName, String protocol,
			int timeoutMS, TransportOptions params1,
			Set<String> excludeProtos) throws TException, RetryableException {
		synchronized (this) {
			Log.fine2(TAG, "doConnectOnce, device=" + CymeRenUtil.describeDeviceWithRoutes(device) +
					", service=" + serviceDescription + ", protocol=" + protocol + ", channel=" +
					channelName + "; excluded=" + excludeProtos);
			try {
				TransportOptions params = null;
				// With no options, flags and idleTimeout keep their earlier values.
				if (params1 != null) {
					params = params1;
					this.flags = params.getBufferSize();
					idleTimeout = params.getIdleTimeout();
				}
				ConnectionConfig config = createConnectionConfig(channelName, params);
				// openTransport also sets the channel field to the channel the manager actually
				// picked. Metrics and fail-over below read that field rather than channelName.
				transport = openTransport(config, protocol, timeoutMS, excludeProtos);
				if (transport == null) {
					throw new ServiceErrorException(1);
				}
				// An in-memory transport supplies its client by key. In that case the method
				// returns before open(), so no setup timer is started.
				if (client == null) {
					client = resolveObjectCacheClient();
					if (client != null) {
						// This is a valid client for cached Transports.
						return client;
					}
				}
				// The setup timer starts here and is stopped after the client is bound, or removed
				// in the catch. Each start is matched by one of the two.
				if (metricsEnabled) {
					Log.recordMetric(metricsHandler, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_",
							metricsName, channel),
							Metrics.START_TIMER, 0);
				}
				transport.open();
				if (transport instanceof CymeRenTransport) {
					CymeRenTransport newWpTransport = (CymeRenTransport) transport;
					// The Bluetooth flag in the options is treated as a request for a direct
					// connection. The first transport is swapped for the one described by the
					// server.
					if (params != null && params.isBluetoothEnabled()) {
						newWpTransport = (CymeRenTransport) openDirectTransport(newWpTransport, config, protocol,
								timeoutMS, excludeProtos);
					}
					// Get again, since it may be a new connection from direct connection info
					if (client == null) {
						client = (T) getClientFactory().getClient(newWpTransport.getProtocolHandler());
					} else {
						((ProtocolConfigurer) client).setClientProtocol_(clientInterface,
								newWpTransport.getProtocolHandler(), newWpTransport.getProtocolHandler());
					}
					secondaryClient = createClient(newWpTransport);
				} else {
					if (client == null) {
						client = (T) getClientFactory().getClient(CymeRenUtil.createBinaryProtocol(transport));
					} else {
						((ProtocolConfigurer) client).setClientProtocol_(
								clientInterface, CymeRenUtil.createBinaryProtocol(transport),
								CymeRenUtil.createBinaryProtocol(transport));
					}
				}
				if (metricsEnabled) {
					Log.recordMetric(metricsHandler, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_",
							metricsName, channel),
							Metrics.STOP_TIMER, 0);
				}
			} catch (Exception ex) {
				Log.error3(TAG, "Exception in connection: " + ex.getMessage(), ex);
				if (metricsEnabled) {
					Log.recordMetric(metricsHandler, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_",
							metricsName, channel),
							Metrics.REMOVE_TIMER, 0);
				}
				// Order matters: known exception categories are translated first. Only after that
				// is the CymeRen response code consulted. Anything left becomes a type -1
				// "Unknown error". A ServiceErrorException thrown in the try, such as type 1 for a
				// missing transport, also passes through here.
				translateException(ex);
				handleTransportError(transport, protocol, ex);
				throw new ServiceErrorException(-1, "Unknown error: "
						+ ex.getClass().toString() + ":" + ex.getMessage());
			}
			// Guards the path where no branch produced a client.
			if (client == null) {
				throw new ServiceErrorException(-1,
						"Connection client is null");
			}
			return client;
		}
	}

	/*
	 * Return the channel on which the already setup transport is connected.
	 */
	public String getChannel() {
		synchronized (this) {
			return channel;
		}
	}

	/**
	 * Gets a cached client of this connection.
	 * 
	 * @return The client that can be used to make Thrift service calls.
	 */
	public T getCachedClient() {
		synchronized (this) {
			return this.client;
		}
	}

	public ConnectionConfig createConnectionConfig(String channelName, TransportOptions params) {
		synchronized (this) {
			return new ConnectionConfig(device, serviceDescription, channelName,
					params);
		}
	}

	public T getSecondaryClient() {
		synchronized (this) {
			return this.secondaryClient;
		}
	}

	public Device2 getDevice() {
		synchronized (this) {
			return device == null ? null : device.deepCopy();
		}
	}

	/**
	 * Holds the values for one transport open. A null device means the local device.
	 */
	public static final class ConnectionConfig {
		public final Device2 device;
		public final Description2 description;
		public final String channel;
		public final TransportOptions params;

		public ConnectionConfig(@MethodParamTag Device2 device, @MethodParamMarker Description2 description,
				@MethodParamTag String channel,
				@MethodParamTag TransportOptions params) {
			this.device = device;
			this.description = description;
			this.channel = channel;
			this.params = params;
		}

		public String getChannel() {
			return channel;
		}

		public Device2 getDevice() {
			return device;
		}

		public TransportOptions getParams() {
			return params;
		}

		public Description2 getDescription() {
			return description;
		}
	}
}
