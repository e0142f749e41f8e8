package app.auth;

import auth.ServiceConnection;
import activity.BasicActivityKey2;
import app.connection.AccessLevel2;
import app.connection.Description2;
import app.connection.DescriptionFilter2;
import app.connection.Device2;
import app.connection.DeviceCallback2;
import app.connection.DeviceMetadata;
import app.connection.Dictionary2;
import app.connection.Route2;
import app.connection.ServiceCapability;
import app.connection.ServiceState;
import app.data.DataSourceFactory;
import app.transport.BridgeConnector;
import app.transport.HttpRequestProtocol;
import app.transport.HttpResponseProtocol;
import app.transport.Transport;
import app.transport.CymeRenTransport;
import com.zalsalia.cymeren.service.DeviceManager;
import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.services.WPProcessor;
import com.zalsalia.cymeren.services.WPServer;
import com.zalsalia.cymeren.transport.TTransportManager;
import com.zalsalia.cymeren.util.Log;
import discovery.PlatformManager;
import device.account.ProcessorSelector;
import processing.ServiceProcessor;
import util.MessageBuilder;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * This class contains utility methods and constants that are needed throughout the cymeren
 * code.
 * 
 */

public class CymeRenUtil {

	/**
	 * Logging tag
	 */
	public static final String LOG_TAG = "CymeRenUtil";

	/**
	 * The service key for calbedor meta data
	 */
	public static final String ACTIVITY_KEY = "activityKey";

	/**
	 * Separates the publisher id from the activity id
	 */
	public static final String ACTIVITY_SEPARATOR = "##amzn_wplay##";

	public static final String SS_KEY = "ss";

	/**
	 * The key(name or id) of the service<br>
	 */
	public static final String SID_KEY = "sid";

	/**
	 * Key of the device serial in the device metadata dictionary
	 */
	public static final String DEVICE_SERIAL_KEY = "tcommDeviceSerial";

	/**
	 * Built-in service ID of the StateProvider
	 */
	public static final String STATE_SERVICE_ID = "amzn.state";

	/**
	 * Protocol version for State Service
	 */
	public static final short STATE_PROTOCOL_VERSION = (short) 1;

	/**
	 * Channel version for State Service
	 */
	public static final short STATE_CHANNEL_VERSION = (short) 1;

	/**
	 * Built-in StateProvider name
	 */
	public static final String STATE_PROVIDER_NAME = "StateProvider";

	/**
	 * The properties key for the core services list
	 */
	public static final String CORE_SERVICES_PROPERTY = "wp.property.core.services";

	/**
	 * The access level key of the service
	 */
	public static final String AA_KEY = "aa";

	public static final String NAME_KEY = "name";

	/**
	 * Returns the transport for the platform type, or the first available transport if there is
	 * none for it.
	 * 
	 * @throws TTransportException
	 *             if no transport is available
	 */
	public static Transport getDefaultTransport() throws TTransportException {
		String platformType = PlatformManager.getInstance().getPlatformType();
		// The transport registered for the platform type wins; the first listed transport is only
		// the fallback.
		BridgeConnector transport = TTransportManager.getInstance().getConnectorForChannel(platformType);
		if (transport == null) {
			BridgeConnector[] transports = TTransportManager.getInstance().getAllConnectors();
			if (transports == null || transports.length == 0) {
				// Thrown only when there is neither a platform transport nor any other transport.
				throw new TTransportException("No transport found");
			}
			return transports[0];
		}
		return transport;
	}

	/**
	 * Retrieve local device info.
	 * 
	 * @param withRoute
	 *            passed on to the platform when retrieving the local device
	 * @return the local device info, or null if there is no platform.
	 */
	public static Device2 getLocalDevice(boolean withRoute) {
		final PlatformManager pf = PlatformManager.getInstance();
		return (pf != null) ? pf.getAccount(withRoute) : null;
	}

	/**
	 * Returns local UUID, or null if there is no platform.
	 */
	public static String getLocalUuid() {
		final PlatformManager pf = PlatformManager.getInstance();
		return (pf != null) ? pf.getBuildName() : null;
	}

	public static String routesToString(Map<String, Route2> routes) {
		if (routes == null) {
			return "";
		}
		// the inet route is normalized before printing
		if (routes.containsKey("inet")) {
			routes.get("inet").normalize();
		}

		return routes.toString();
	}

	public static Integer getPriority(Description2 service) {
		int flags = service.getAccessLevel();
		// The flags are tested in this order, so a GUEST flag yields 100 even if FAMILY or ACCOUNT
		// are also set. With none of the three set the priority is 0.
		return FlagUtil.hasFlag(flags, AccessLevel2.GUEST) ? 100
				: FlagUtil.hasFlag(flags, AccessLevel2.FAMILY) ? 1000
						: FlagUtil.hasFlag(flags, AccessLevel2.ACCOUNT) ? 1337 : 0;
	}

	/**
	 * Convenience for connecting to Registrar service.
	 * 
	 * @return An open connection to the Registrar service.
	 * @throws TException
	 *             In case of problems connecting to the registrar service.
	 */
	public static ServiceConnection<Registrar.Iface, Registrar.Client> connectToRegistrar() throws TException {
		return openRegistrarConnection(true);
	}

	/**
	 * Creates a Registrar connection.
	 * 
	 * @param open
	 *            If true, will open the connection before returning.
	 * @throws TException
	 *             In case of problems connecting to Registrar
	 */
	public static ServiceConnection<Registrar.Iface, Registrar.Client> openRegistrarConnection(boolean open) throws TException {
		ServiceConnection<Registrar.Iface, Registrar.Client> ret = new ServiceConnection<Registrar.Iface, Registrar.Client>(
				createRegistrarDescription(), new Registrar.Client.ClientFactory());
		if (open) {
			// Callers that pass false must connect before using the client and must close the
			// connection either way.
			ret.connectDefault();
		}
		return ret;
	}

	/**
	 * Returns description for Registrar service
	 */
	public static Description2 createRegistrarDescription() {
		Description2 descr = new Description2();
		descr.sid = "amzn.reg";
		descr.accessLevel = 3;
		descr.version = (short) 1;
		return descr;
	}

	/**
	 * Creates a Device object from a CymeRen transport, or returns null for any other
	 * transport.
	 * 
	 */
	public static Device2 deviceFromTransport(TTransport t) {
		Device2 d = null;
		// Only a CymeRenTransport knows its device; for any other transport, including null,
		// the result is null.
		if (t != null && t instanceof CymeRenTransport) {
			d = new Device2();
			CymeRenTransport tcommT = (CymeRenTransport) t;
			d.friendlyName = tcommT.getDeviceName();
			d.uuid = tcommT.getDeviceUuid();
		}
		return d;
	}

	/**
	 * Built-in service description for StateProvider
	 */
	public static Description2 createStateServiceDescription() {
		Description2 descr = new Description2();
		descr.sid = STATE_SERVICE_ID;
		descr.friendlyName = STATE_PROVIDER_NAME;
		descr.accessLevel = AccessLevel2.LOCAL.getValue();
		descr.setVersion(STATE_CHANNEL_VERSION);
		descr.setMinSupportedVersion(STATE_PROTOCOL_VERSION);
		return descr;
	}

	public static String getDeviceSerial(Device2 device) {
		if (device != null && device.hasExtendedInfo()) {
			DeviceMetadata metadata = device.getExtendedInfo();
			// Metadata without a dictionary has no serial, so the result is null.
			if (!metadata.hasCapabilities()) {
				return null;
			}
			Map<String, String> entries = metadata.getCapabilities().getEntries();
			if (entries == null) {
				return null;
			}
			return entries.get(DEVICE_SERIAL_KEY);
		}
		return null;
	}

	/**
	 * Returns the device type stored in the device metadata, or null if it is not set.
	 */
	public static String getDeviceType(Device2 device) {
		// Unlike getDeviceSerial, the device itself must not be null here.
		DeviceMetadata metadata = device.getExtendedInfo();
		if (metadata == null) {
			return null;
		}
		Dictionary2 dictionary = metadata.getCapabilities();
		if (dictionary == null) {
			return null;
		}
		Map<String, String> entries = dictionary.getEntries();
		if (entries == null) {
			return null;
		}
		String deviceType = entries.get("dev.amazon.device.type");
		if (StringUtil.isNullOrEmpty(deviceType)) {
			return null;
		}
		return deviceType;
	}

	/**
	 * The publisher id of an activity of the publisher: "pub" and "act" give "pub##amzn_wplay##act",
	 * which parseAppId splits again. Without an activity the publisher id stays as it is.
	 */
	public static String combineServiceId(String publisherId, String activityId) {
		if (StringUtil.isNullOrEmpty(activityId)) {
			return publisherId;
		}
		return publisherId + ACTIVITY_SEPARATOR + activityId;
	}

	public static String appIdOf(String activityId) {
		return replaceActivitySeparator(activityId, null);
	}

	/**
	 * A null id stays null. A null replacement returns the id unchanged, so every separator is
	 * kept.
	 */
	public static String replaceActivitySeparator(String activityId, String replacement) {
		if (activityId == null) {
			return null;
		}
		if (replacement == null) {
			return activityId;
		}
		return MessageBuilder.replace(activityId, ACTIVITY_SEPARATOR, replacement);
	}

	/**
	 * Creates the protocol for reading and writing connection headers.
	 * 
	 * @throws TException
	 *             if the transport is not a base layer transport
	 */
	public static TProtocol createRequestHeaderProtocol(TTransport transport) throws TException {
		// Header protocols must sit on the base layer transport, so a CymeRenTransport is
		// rejected.
		if (transport instanceof CymeRenTransport) {
			throw new TException("Must use base layer transport for " + "reading and writing connection headers");
		}
		return new HttpRequestProtocol(transport);
	}

	/**
	 * Creates the protocol for reading and writing response headers.
	 * 
	 * @throws TException
	 *             if the transport is not a base layer transport
	 */
	public static TProtocol createResponseHeaderProtocol(TTransport transport) throws TException {
		if (transport instanceof CymeRenTransport) {
			throw new TException("Must use base layer transport for " + "reading and writing response headers");
		}
		return new HttpResponseProtocol(transport);
	}

	public static String sha256Hex(final String text) {
		String hexHash = "";
		try {
			final MessageDigest sha256 = MessageDigest.getInstance("SHA-256");

			final byte[] hash = sha256.digest(text.getBytes("UTF-8"));

			// Signum 1 keeps the digest positive even when its first bit is set. The %064x format
			// pads back the leading zero bytes that BigInteger drops, so the result is always 64
			// hex digits.
			final BigInteger bigInt = new BigInteger(1, hash);

			hexHash = String.format("%064x", bigInt);
		} catch (Exception e) {
			Log.e(LOG_TAG, "hash", e);
		}

		return hexHash;
	}

	public static boolean isCallbackId(final String sid) {
		final String CB_PREFIX = "wlink_cb_";
		final String CB_PREFIX_OLD = "cb_";
		// "wlink_cb_" needs its own test because it does not start with "cb_".
		return !StringUtil.isNullOrEmpty(sid) && (sid.startsWith(CB_PREFIX) || sid.startsWith(CB_PREFIX_OLD));
	}

	/** Whether the sid names one of the platform's own services (registrar, device manager, endpoint discovery). */
	public static boolean isSystemServiceId(String sid) {
		return createRegistrarDescription().sid.equals(sid) || isDeviceManagerId(sid) || "amzn.endpoint".equals(sid);
	}

	/** The account a remote device reaches this device's services under. */
	public static String getAccessTag(Device2 device) {
		return device == null ? null : device.getAccountHint();
	}

	/**
	 * A hidden service is reachable by no remote device; an account service only by a device of
	 * this device's account; any other service by every device.
	 */
	public static boolean isServiceAccessible(Description2 description, String accessTag) {
		if (FlagUtil.hasFlag(description.getAccessLevel(), AccessLevel2.HIDDEN) && description.getAccessLevel() != 0) {
			return false;
		}
		if (description.getAccessLevel() != 0 && FlagUtil.hasFlag(description.getAccessLevel(), AccessLevel2.ACCOUNT)) {
			Device2 local = getLocalDevice(false);
			return accessTag != null && local != null && accessTag.equals(local.getAccountHint());
		}
		return true;
	}

	/** The app data of a service registered by the named registrar: the name when it carries none. */
	public static String withCallbackName(String appData, String name) {
		return StringUtil.isNullOrEmpty(appData) ? name : appData;
	}

	public static boolean isCallbackService(Description2 description) {

		if (description != null) {
			return isCallbackId(description.getSid());
		} else {
			return false;
		}
	}

	/**
	 * 
	 * @return The device manager description object.
	 */
	public static Description2 createDeviceManagerDescription() {
		Description2 descr = new Description2();

		descr.sid = "amzn.dmgr";
		descr.accessLevel = AccessLevel2.ALL.getValue();
		descr.setVersion((short) 2);
		descr.setMinSupportedVersion((short) 2);
		return descr;
	}

	public static String getDeviceManagerId() {
		return "amzn.dmgr";
	}

	public static boolean isDeviceManagerId(String sid) {
		// Null-safe because the constant sid is the receiver of equals.
		return createDeviceManagerDescription().getSid().equals(sid);
	}

	public static boolean isDeviceManagerService(Description2 description) {
		if (description != null) {
			return isDeviceManagerId(description.sid);
		} else {
			return false;
		}
	}

	public static boolean isLocalDeviceUuid(String uuid) {
		if (StringUtil.isNullOrEmpty(uuid)) {
			return false;
		}
		// Compares against the platform's build name, which getLocalUuid returns as the local
		// uuid.
		return uuid.equals(CymeRenUtil.getLocalUuid());
	}

	/**
	 * For registering deviceCallback
	 * 
	 * @param deviceCallback
	 * @throws TException
	 */
	public static void registerDeviceCallback(DeviceCallback2 deviceCallback) throws TException {
		registerDeviceCallbackWithListener(deviceCallback, null);
	}

	/**
	 * Determines whether the device passed is allowed by the platform.
	 * 
	 * @param device
	 *            The device to check
	 * @return true if the platform exists and allows the device, false otherwise
	 */
	public static boolean isLocalDevice(Device2 device) {
		final PlatformManager pf = PlatformManager.peekInstance();
		return pf != null ? pf.isServiceAllowed(device) : false;
	}

	/**
	 * For registering deviceCallback
	 * 
	 * @param deviceCallback
	 * @param listener
	 * @throws TException
	 */
	public static void registerDeviceCallbackWithListener(DeviceCallback2 deviceCallback,
			ServiceConnection.ConnectionHandler<Registrar.Iface> listener) throws TException {
		ServiceConnection<Registrar.Iface, Registrar.Client> registrar = connectToRegistrar();

		try {
			// The listener runs on the same client before the finally block closes it, so it must
			// not keep the client after it returns.
			registrar.getClient().addRegistrarListener(deviceCallback);
			if (listener != null) {
				listener.onConnected(registrar.getClient());
			}
		} finally {
			registrar.close();
		}
	}

	/**
	 * For removing a deviceCallback from the Registrar
	 * 
	 * @param deviceCallback
	 * @throws TException
	 */
	public static void deregisterDeviceCallback(DeviceCallback2 deviceCallback) throws TException {
		Log.b(LOG_TAG, "removing registrar callback");
		ServiceConnection<Registrar.Iface, Registrar.Client> registrar = new ServiceConnection<Registrar.Iface, Registrar.Client>(
				createRegistrarDescription(), new Registrar.Client.ClientFactory());
		try {
			// Connecting happens inside the try, so the connection is closed even when the connect
			// fails.
			Registrar.Iface client = registrar.connectDefault();
			Log.b(LOG_TAG, "connected to registrar");
			client.deregisterCallback(deviceCallback);
		} finally {
			registrar.close();
		}
	}

	public static boolean isSupportedProtocol(String v) {
		if (BINARY_PROTOCOL.equals(v)) {
			return true;
		} else if ("cp".equals(v)) {
			return true;
		} else if ("jp".equals(v)) {
			return true;
		} else if ("sjp".equals(v)) {
			// The simple JSON protocol is only logged; it still counts as unsupported.
			Log.d(LOG_TAG, "Error, this version of Thrift does not support reading TSimpleJSONProtocol correctly");
		}
		return false;
	}

	public static WPServer.Builder createServer(String appData, WPProcessor[] processors) {
		return buildServerBuilder(appData, processors, DEFAULT_SERVER_BACKLOG, null);
	}

	public static boolean isNonCallbackService(Description2 description) {
		if (description != null) {
			String sid = description.getSid();
			if (!StringUtil.isNullOrEmpty(sid) && !CymeRenUtil.isCallbackId(sid)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates a WPServer builder with the common shared attributes assigned.
	 * 
	 */
	public static WPServer.Builder buildServerBuilder(String appData, WPProcessor[] processors, int backlog, DataSourceFactory dataSourceFactory) {
		List<WPProcessor> list = new ArrayList<WPProcessor>();

		// The processors array itself must not be null; only null entries are skipped.
		for (WPProcessor processor : processors) {

			if (processor != null) {
				list.add(processor);
				// Every non-null processor is cast to ServiceProcessor, so any other WPProcessor
				// type throws a ClassCastException here.
				Log.f(LOG_TAG, "Adding processor to WPServer :" + processor + ": is data provider :" + ((ServiceProcessor) processor).isDataProvider());
			}
		}

		if (PlatformManager.getInstance().hasFeature(ProcessorSelector.class)) {
			// The selector gets the original array, nulls included, and its pick is appended after
			// the given processors.
			WPProcessor result = PlatformManager.getInstance().getFeature(ProcessorSelector.class).selectProcessor(processors, dataSourceFactory);
			if (null != result) {
				list.add(result);
			}
		}
		return new WPServer.Builder(list).setThreadCount(backlog).setServiceId(appData);
	}

	public static boolean isAllowedTransport(int flags) {
		// Allowed only when neither LOCAL nor HIDDEN is set; any other flags do not matter.
		return !FlagUtil.containsAnyFlag(flags, new AccessLevel2[] { AccessLevel2.LOCAL, AccessLevel2.HIDDEN });
	}

	/**
	 * Builds the sid extension of an explorer category service, or returns null for any other
	 * service.
	 */
	public static String getServiceSid(Description2 descr) {
		if (isExplorerCategory(descr)) {
			// Commas separate the fields here, so commas in the sid become '?'. For example, sid
			// "a,b" yields "sid:a?b,aa:y".
			return MessageBuilder.builder("sid:").append(replaceCommas(descr.getSid())).append(',').append(AA_KEY).append(":y")
					.toString();
		}
		return null;
	}

	/**
	 * Checks the access level of the service with {@link #isAllowedTransport(int)}.
	 * 
	 * @param description
	 *            The service description
	 * @return true if allowed transport, false also for a null description
	 */
	public static boolean isAllowedTransportService(Description2 description) {
		if (description != null) {
			int flags = description.getAccessLevel();
			return isAllowedTransport(flags);
		}
		return false;
	}

	/**
	 * Checks whether a connection to the DeviceManager of the device can be made.
	 * 
	 */
	public static boolean canConnectDeviceManager(Device2 d, final String transportName, int timeout) {
		ServiceConnection<DeviceManager.Iface, DeviceManager.Client> conn = new ServiceConnection<DeviceManager.Iface, DeviceManager.Client>(d,
				CymeRenUtil.createDeviceManagerDescription(), new DeviceManager.Client.Factory(), false);

		boolean canConnectDevMgr = false;

		try {
			// A null client also counts as failure. Only TException is caught; other exceptions
			// propagate after the connection is closed.
			DeviceManager.Iface client = conn.connectToChannelWithProtocol(transportName, null, timeout);
			if (client != null) {
				canConnectDevMgr = true;
			}
		} catch (TException e) {
			Log.o(LOG_TAG, "cannot connect to DeviceManager of device: " + CymeRenUtil.describeDevice(d));
			canConnectDevMgr = false;
		} finally {
			conn.close();
		}

		return canConnectDevMgr;
	}

	public static boolean isPriorityWithin(Description2 service, int minPriority) {
		int servicePriority = getPriority(service);

		// A zero minimum admits priority 0 and guest priority 100. Any other minimum is a plain
		// upper bound: 1000 admits 0, 100 and 1000 but not 1337.
		if (minPriority == 0 && (servicePriority == 0 || servicePriority == 100)) {
			return true;
		}

		return (servicePriority <= minPriority);
	}

	public static String replaceCommas(String input) {
		// Only commas are replaced; input must not be null.
		return input.replace(',', '?');
	}

	/**
	 * @param value
	 * @return utf-8 representation
	 */
	public static String bytesToUtf8(byte[] value) {
		try {
			return new String(value, "UTF8");
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException(ex);
		}
	}

	public static boolean isEnabledFlagSet(int value) {
		return FlagUtil.hasFlag(value, ServiceCapability.ENABLED);
	}

	/**
	 * Builds callback description.
	 * 
	 * Note: this method is deprecated, replaced with deviceCbToString.
	 * 
	 * @param deviceCallback
	 * @return a description string useful for debugging.
	 */
	@Deprecated
	public static String deviceCbDescription(DeviceCallback2 deviceCallback) {
		return deviceCbToString(deviceCallback);
	}

	public static String deviceCbToString(DeviceCallback2 deviceCallback) {
		if (deviceCallback == null) {
			return "[devicecb=null]";
		}
		return new StringBuffer().append("[devicecb: device=").append(describeDevice(deviceCallback.getDevice())).append(", cb=")
				.append(deviceCallback.getCallbackService()).append(", channel=").append(deviceCallback.getCommChannelId()).append(", connInfo=")
				.append(deviceCallback.getConnInfo()).append("]").toString();
	}

	/**
	 * Determines whether the list of services contains the service that matches the expected
	 * service id. This is determined by checking if the expected service id string is a substring
	 * of each service id in the list.
	 * 
	 * @param services
	 *            a list of service to look through.
	 * @param serviceId
	 *            the service id to look for.
	 * @return true if the service list contains a service id that matches the expected service id,
	 *         false otherwise.
	 */
	public static boolean containsServiceId(List<Description2> services, String serviceId) {

		if (services == null) {
			return false;
		}

		for (Description2 service : services) {
			// The match is by substring, so "dmgr" matches "amzn.dmgr". Every service and its sid
			// must be non-null.
			if (service.sid.contains(serviceId)) {
				Log.b(LOG_TAG, MessageBuilder.builder("service id=").append(service.sid).toString());
				return true;
			}
		}
		return false;
	}

	/**
	 * Note: this method is deprecated, replaced with describeDevice.
	 */
	@Deprecated
	public static String deviceDescription(Device2 device) {
		return describeDevice(device);
	}

	/**
	 * Note: this method is deprecated, replaced with describeDeviceWithRoutes.
	 */
	@Deprecated
	public static String deviceDescriptionWithRoutes(Device2 device) {
		return describeDeviceWithRoutes(device);
	}

	public static String describeDevice(Device2 device) {
		if (device == null) {
			return "[device=null]";
		}
		return "[device: local=" + CymeRenUtil.isLocalDevice(device) + ", uuid=" + device.getUuid() + "]";
	}

	public static String describeDeviceWithRoutes(Device2 device) {
		if (device == null) {
			return "[device=null]";
		}
		final StringBuffer buf = new StringBuffer(CymeRenUtil.describeDevice(device));
		// remove last "]"
		buf.deleteCharAt(buf.length() - 1);
		buf.append(", routes=").append(CymeRenUtil.routesToString(device.getRoutes()));
		buf.append("]");
		return buf.toString();
	}

	/**
	 * Computes how well a device matches the local device.
	 * 
	 */
	public static int computeDeviceMatch(Device2 d) {
		return matchDevices(d, CymeRenUtil.getLocalDevice(true));
	}

	public static int matchDevices(Device2 device, Device2 targetDevice) {
		int bestMatch = 0;
		// A local device always gets the top score, 1337, without looking at targetDevice.
		if (CymeRenUtil.isLocalDevice(device)) {
			bestMatch = 1337;
		} else { // Pick the instance with best access method.
			// From here on targetDevice must be non-null. A matching device id scores 1337, a
			// matching address 1000, and no match 0.
			final String serialNumber = targetDevice.getCdsId();

			final String uuid = targetDevice.getUuid();
			if ((serialNumber != null) && serialNumber.equals(device.getCdsId())) {
				bestMatch = 1337;
			}

			else if ((uuid != null) && uuid.equals(device.getUuid())) {
				bestMatch = 1000;
			}
		}
		return bestMatch;
	}

	public static TProtocol createProtocol(String protocol, TTransport transport) {
		TProtocol p = null;
		if (!StringUtil.isNullOrEmpty(protocol)) {
			// Null or empty names and names that isSupportedProtocol rejects, including "sjp", all
			// give null.
			if (isSupportedProtocol(protocol)) {
				if (BINARY_PROTOCOL.equals(protocol)) {
					p = new TBinaryProtocol(transport, false, true);
				} else if ("cp".equals(protocol)) {
					// The compact protocol is built with -1 as its length argument.
					p = new TCompactProtocol(transport, -1L);
				} else if ("jp".equals(protocol)) {
					p = new TJSONProtocol(transport);
				}
			}
		}
		return p;
	}

	public static TProtocol createBinaryProtocol(TTransport transport) {
		return new TBinaryProtocol(transport, false, true);
	}

	public static String protocolName(TProtocol proto) {
		String name = null;
		if (proto instanceof TBinaryProtocol) {
			name = BINARY_PROTOCOL;
		} else if (proto instanceof TCompactProtocol) {
			name = "cp";
		} else if (proto instanceof TJSONProtocol) {
			name = "jp";
		}
		return name;
	}

	public static final String HQP_PROTOCOL = "hqp";
	public static final String HRP_PROTOCOL = "hrp";
	public static final String BINARY_PROTOCOL = "bp";

	/** Mobile controller intent */
	public static final String MOBILE_INTENT_ACTION = "com.amazon.calbedor.intent.mobile";

	/** Mobile controller intent extra key */
	public static final String MOBILE_INTENT_EXTRA = MOBILE_INTENT_ACTION + ".extra";

	public static final String CONFIG_KEY = "config";
	public static final String DEVICE_KEY = "device";
	public static final String EXPLORER_KEY = "explorer";
	public static final String ENABLED_KEY = "enabled";
	public static final String CHANNEL_KEY = "channel";

	public static final String CORE_EXPLORERS_PROPERTY = "wp.property.core.explorers";
	public static final String CAN_SLEEP_PROPERTY = "wp.property.can_sleep";
	public static final String DIAL_SERVER_PROPERTY = "wp.property.dial.server";
	public static final String DIAL_SERVER_ENABLED_PROPERTY = "wp.property.dial.server_enabled";

	public static final String EXTERNAL_CHANNELS_PROPERTY = "wp.property.channels.external";
	public static final String INTERNAL_CHANNELS_PROPERTY = "wp.property.channels.internal";

	public static final String CONTROL_ACTION = "com.amazon.cymeren.intent.action.CONTROL";

	public static final String CORE_PACKAGE = "com.amazon.cymeren.core.android";
	public static final String CORE_SERVICE_CLASS = "com.amazon.cymeren.core.android.CymeRenCoreService";

	public static final String UUID_KEY = "uuid";

	/**
	 * Max allowed length of app data
	 */
	public static final int MAX_APP_DATA_LENGTH = 1024;

	/**
	 * Default server backlog
	 */
	public static final int DEFAULT_SERVER_BACKLOG = 10;

	public static final String REQUEST_PREFIX = "req-";
	public static final String SERVICE_KEY = "service";
	public static final String UNDERSCORE = "_";
	public static final String WLINK_CALLBACK_PREFIX = "wlink_cb_";

	public static final String CALLBACK_PREFIX = "cb_";

	public static final String SENDER_KEY = "WP_SENDER";

	public static String getSupportedProtocols() {
		return "bp,cp,jp";
	}

	public static Description2 lookupDescription(DescriptionFilter2 filter) {
		if (filter.getDevice() == null) {
			// The lookup is scoped to one device, so the filter must name it.
			throw new IllegalArgumentException("Filter must specify device for description lookup");
		}
		ServiceConnection<Registrar.Iface, Registrar.Client> registrar = null;
		List<Description2> services = null;
		try {
			registrar = connectToRegistrar();
			services = registrar.getClient().getFilteredServices(filter);
		} catch (TException e1) {
			// A failed Registrar connection is only logged and ends in a null result.
			Log.e(LOG_TAG, "Failed to get Registrar Connection in description lookup", e1);
		} finally {
			if (registrar != null) {
				registrar.close();
			}
		}
		// Zero matches and several matches both return null, so callers cannot tell an ambiguous
		// filter from a missing service.
		if (services != null && services.size() == 1) {
			// Only if exactly one Service is returned by the filter, we return this Service object
			return services.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Creates a WPServer object from the processors array. App data will be set to null.
	 * 
	 * @param processors
	 *            Processors to be publically visible from the WPServer
	 */
	public static WPServer createDefaultServerFromProcessors(WPProcessor[] processors) {
		return createServerWithPort(null, processors, DEFAULT_SERVER_BACKLOG);
	}

	/**
	 * Creates a WPServer with the default backlog, 10.
	 * 
	 */
	public static WPServer createDefaultServer(String appData, WPProcessor[] processors) {
		return createServerWithPort(appData, processors, DEFAULT_SERVER_BACKLOG);
	}

	public static WPServer createServerWithPort(String appData, WPProcessor[] processors, int backlog) {
		return createWpServer(appData, processors, backlog, null);
	}

	public static WPServer createServerForPort(WPProcessor[] processors, int backlog) {
		return createWpServer(null, processors, backlog, null);
	}

	public static WPServer createWpServer(String appData, WPProcessor[] processors, int backlog, DataSourceFactory dataSourceFactory) {
		return new WPServer(buildServerBuilder(appData, processors, backlog, dataSourceFactory));
	}

	public static boolean isExplorerCategory(Description2 service) {
		int flags = service.getAccessLevel();
		return FlagUtil.hasFlag(flags, AccessLevel2.VENDOR);
	}

	public static boolean hasDeviceFlag(Description2 service) {
		int flags = service.getSecurity();
		return FlagUtil.hasFlag(flags, ServiceCapability.DEVICE);
	}

	public static boolean isSpecialType(Description2 service) {
		int flags = service.getSecurity();
		return FlagUtil.hasFlag(flags, ServiceCapability.SPECIAL);
	}

	public static boolean isReadyState(int value) {
		return FlagUtil.hasFlag(value, ServiceState.READY);
	}

	public static boolean isStatusFlagSet(int value) {
		return FlagUtil.hasFlag(value, ServiceCapability.STATUS);
	}

	public static boolean isBusyState(int value) {
		return FlagUtil.hasFlag(value, ServiceState.BUSY);
	}

	public static void refreshDevice(DeviceCallback2 dc) {
		String uuid = dc.device.getUuid();
		Device2 refreshedDevice = getDevice(uuid);

		// When the Registrar has no such device, the callback keeps its old device object.
		if (refreshedDevice == null) {
			Log.b(LOG_TAG,
					MessageBuilder.builder("Cannot refresh device ").append(describeDevice(dc.device)).append(" as it is not present in Registrar.")
							.toString());
		} else {
			dc.setDevice(refreshedDevice);
		}
	}

	/**
	 * Retrieves the Device object from the Registrar, if it exists there.
	 * 
	 * @param uuid
	 * @return the device, or null if it could not be obtained
	 */
	public static Device2 getDevice(String uuid) {
		// An empty uuid returns null without opening a Registrar connection.
		if (StringUtil.isNullOrEmpty(uuid)) {
			return null;
		}
		ServiceConnection<Registrar.Iface, Registrar.Client> registrar = null;
		Device2 device = null;
		try {
			registrar = connectToRegistrar();
			device = getDeviceFromRegistrar(uuid, registrar.getClient());
		} catch (TException e) {
			// Connection or lookup failures are logged and turn into a null device.
			Log.o(LOG_TAG, "Cannot obtain device object from Registrar, uuid=" + uuid);
		} finally {
			if (registrar != null) {
				registrar.close();
			}
		}
		return device;
	}

	/**
	 * Returns the part of a callback id after its last underscore, null for callback ids with the
	 * old prefix, and the sid itself for non-callback ids.
	 */
	public static String getCallbackSuffix(String sid) {
		String suffix = null;
		if (isCallbackId(sid)) {
			// Ids with the old "cb_" prefix have no suffix and give null.
			if (!StringUtil.isNullOrEmpty(sid) && sid.startsWith(CALLBACK_PREFIX)) {
				// callback ids with the old prefix have no suffix
			} else {
				int index = sid.lastIndexOf(UNDERSCORE);
				// For "wlink_cb_abc_12" the last underscore precedes "12", so that is the suffix.
				// A bare "wlink_cb_" yields "".
				if (index > 0) {
					suffix = sid.substring(index + 1);
				}
			}
		} else {
			// Non-callback ids, including null and empty, are returned as they are.
			suffix = sid;
		}

		return suffix;
	}

	public static String truncateAppData(String description, String errorTag) {
		// Null and empty values pass through. A 1500-character value is cut to its first 1024
		// characters.
		if (!StringUtil.isNullOrEmpty(description) && description.length() > MAX_APP_DATA_LENGTH) {
			Log.o(errorTag, String.format("AppData too long, truncating to supported length %d", MAX_APP_DATA_LENGTH));
			return description.substring(0, MAX_APP_DATA_LENGTH);
		}
		return description;
	}

	public static boolean isSupportedFlags(int flags) {
		// True when any one of FAMILY, ACCOUNT or GUEST is set.
		return FlagUtil.containsAnyFlag(flags, new AccessLevel2[] { AccessLevel2.FAMILY, AccessLevel2.ACCOUNT, AccessLevel2.GUEST });
	}

	/**
	 * Gets a PublisherId and an ActivityId, if non-null from the string that has been passed. The
	 * activity id is assumed to be anything that follows the keyword "##amzn_wplay##"
	 * 
	 * @param publisherId
	 * @return the key, or null for a null or empty string
	 */
	public static BasicActivityKey2 parseAppId(String publisherId) {
		BasicActivityKey2 wpActKey = null;

		if (publisherId == null || publisherId.length() == 0) {
			return wpActKey;
		}

		int dollarIndex = publisherId.indexOf(ACTIVITY_SEPARATOR);
		String activityId = null;

		// "pub##amzn_wplay##act" gives publisher "pub" and activity "act". Without the separator
		// the whole string becomes the publisher and the activity stays null.
		if (dollarIndex != -1) {
			activityId = publisherId.substring(dollarIndex + ACTIVITY_SEPARATOR.length());
			publisherId = publisherId.substring(0, dollarIndex);
			// A trailing separator with nothing after it, as in "pub##amzn_wplay##", leaves the
			// activity null rather than "".
			if (activityId == null || activityId.length() == 0) {
				activityId = null;
			}
		}
		Log.f(LOG_TAG, "Publisher Id :" + publisherId + ": Activity Id :" + activityId);
		wpActKey = new BasicActivityKey2(publisherId);
		wpActKey.activityId = activityId;

		return wpActKey;
	}

	/**
	 * Return byte array representing an UTF-8 conversion of the given string.
	 * 
	 * @param text
	 * @return utf-8 representation of text
	 */
	public static byte[] toUtf8Bytes(String text) {
		try {
			return text.getBytes("UTF8");
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException(ex);
		}
	}

	public static void updateRegistrarDevices(List<Device2> devices) {
		ServiceConnection<Registrar.Iface, Registrar.Client> registrar = null;
		try {
			registrar = connectToRegistrar();
			registrar.getClient().verifyConnectivity(devices);
		} catch (TException e) {
			// Failures are logged, not thrown, so callers cannot tell whether the devices were
			// updated.
			Log.e(LOG_TAG, "Could not connect to Registrar", e);
		} finally {
			if (registrar != null) {
				registrar.close();
			}
		}
	}

	public static Device2 getDeviceFromRegistrar(String uuid, Registrar.Iface registrar) throws TException {
		return registrar.getDevice(uuid);
	}

	public static void initializeConsumer(String appId) {
		if (StringUtil.isNullOrEmpty(appId)) {
			// A null or empty app id skips the Registrar call entirely.
			return;
		}

		ServiceConnection<Registrar.Iface, Registrar.Client> registrar = null;
		try {
			registrar = connectToRegistrar();
			registrar.getClient().cymerenConsumerInit(appId);
		} catch (TException e) {
			Log.e(LOG_TAG, "Exception when initializing cymeren consumer :" + appId, e);
		} finally {
			if (registrar != null) {
				registrar.close();
			}
		}
	}

	public static ServiceConnection<DeviceManager.Iface, DeviceManager.Client> createDeviceManagerConsumer(Device2 device) {
		List<String> supportedChannels = new ArrayList<String>();
		// This consumer offers only the inet channel.
		supportedChannels.add("inet");
		return new ServiceConnection<DeviceManager.Iface, DeviceManager.Client>(device, CymeRenUtil.createDeviceManagerDescription(),
				new DeviceManager.Client.Factory(), supportedChannels);
	}
}
