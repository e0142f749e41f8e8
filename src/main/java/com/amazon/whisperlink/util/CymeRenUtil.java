/*
 * Static helpers for a service and device framework built on Apache Thrift. They build fixed
 * service descriptions for the registrar, the device manager and the state provider, and open
 * short-lived registrar connections that are used and then closed in a finally block. Other
 * helpers test access-level, security and flag bitmasks, map protocol ids to Thrift protocols and
 * back, join and split activity keys, and assemble WPServer instances. The class keeps no state of
 * its own. It reads the platform through the PlatformManager singleton and the transport registry,
 * so those must be initialised before the methods that use them are called.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.platform.PlatformManager;
import com.amazon.whisperlink.platform.feature.DataTransferFeature;
import com.amazon.whisperlink.service.AccessLevel;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.DescriptionFilter;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCallback;
import com.amazon.whisperlink.service.DeviceManager;
import com.amazon.whisperlink.service.Dictionary;
import com.amazon.whisperlink.service.ExtendedInfo;
import com.amazon.whisperlink.service.Flags;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.Security;
import com.amazon.whisperlink.service.activity.BasicActivityKey;
import com.amazon.whisperlink.services.ServiceProcessor;
import com.amazon.whisperlink.services.WPProcessor;
import com.amazon.whisperlink.services.WPServer;
import com.amazon.whisperlink.services.datatransfer.DataHandler;
import com.amazon.whisperlink.transport.ConnectionHeaderProtocol;
import com.amazon.whisperlink.transport.ManagedTransportChannel;
import com.amazon.whisperlink.transport.ResponseHeaderProtocol;
import com.amazon.whisperlink.transport.TTransportManager;
import com.amazon.whisperlink.transport.TransportChannel;
import com.amazon.whisperlink.transport.WhisperLinkTransport;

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
import org.apache.thrift.protocol.TSimpleJSONProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class CymeRenUtil {
    public static final String CHANNEL_KEY = "channel";
    public static final String DEVICE_KEY = "device";
    public static final String NAME_KEY = "name";
    public static final String UUID_KEY = "uuid";
    public static final String ACTIVITY_KEY_FIELD = "activityKey";
    public static final String CONTROL_ACTION = "com.amazon.whisperlink.intent.action.CONTROL";
    public static final String BINARY_PROTOCOL_ID = "bp";
    public static final String HQP_ID = "hqp";
    public static final String HRP_ID = "hrp";
    public static final String MOBILE_INTENT_ACTION = "com.amazon.calbedor.intent.mobile";
    public static final String MOBILE_INTENT_EXTRA = "com.amazon.calbedor.intent.mobile.extra";
    /**
     * Service id and name used only by getStateProviderDescription.
     */
    private static final String STATE_SID = "amzn.state";
    private static final String STATE_PROVIDER_NAME = "StateProvider";
    /**
     * Current and minimum protocol versions stamped on the state provider description, so it
     * accepts exactly version 1.
     */
    private static final short PROTOCOL_VERSION = 1;
    private static final short MIN_PROTOCOL_VERSION = 1;
    private static final String LOG_TAG = "CymeRenUtil";
    /**
     * Worker thread count used by the server factory methods that take no explicit count.
     */
    private static final int DEFAULT_THREAD_COUNT = 10;
    /**
     * Upper bound in characters that truncateAppData cuts application data down to.
     */
    private static final int MAX_APP_DATA_LENGTH = 1024;

    /**
     * Joins a publisher id and an activity id in combineActivityKey and is searched for again in
     * parseActivityKey, so both methods must keep using the same constant for keys to round-trip.
     */
    private static final String SEPARATOR = "##amzn_wplay##";
    /**
     * Split point used by extractSuffixId: the text after its last occurrence in a long-prefix
     * callback sid is the suffix.
     */
    public static final String ID_SEPARATOR = "_";

    /**
     * A sid starting with either prefix counts as a callback sid in isCallbackSid. The long prefix
     * itself ends in ID_SEPARATOR, which extractSuffixId relies on.
     */
    public static final String CALLBACK_PREFIX = "wlink_cb_";
    public static final String CALLBACK_SHORT_PREFIX = "cb_";
    /**
     * Capability key that getDeviceSerial reads from a device's extended info.
     */
    public static final String DEVICE_SERIAL_KEY = "tcommDeviceSerial";
    public static final String CORE_PACKAGE = "com.amazon.whisperlink.core.android";
    public static final String CORE_SERVICE_CLASS = "com.amazon.whisperlink.core.android.CymeRenCoreService";
    public static final String SENDER_TAG = "WP_SENDER";
    /**
     * Keys in the comma-separated key:value string built by buildAmazonKey.
     */
    public static final String SID_KEY = "sid";
    public static final String AMAZON_FLAG_KEY = "aa";
    public static final String SECURITY_FLAG_KEY = "ss";
    public static final String REQUEST_PREFIX = "req-";

    public static final String PROPERTY_CAN_SLEEP = "wp.property.can_sleep";
    public static final String PROPERTY_DIAL_SERVER_ENABLED = "wp.property.dial.server_enabled";
    public static final String PROPERTY_DIAL_SERVER = "wp.property.dial.server";
    public static final String ENABLED_VALUE = "enabled";
    public static final String PROPERTY_INTERNAL_CHANNELS = "wp.property.channels.internal";
    public static final String PROPERTY_EXTERNAL_CHANNELS = "wp.property.channels.external";
    public static final String CONFIG_KEY = "config";
    public static final String PROPERTY_CORE_SERVICES = "wp.property.core.services";
    public static final String PROPERTY_CORE_EXPLORERS = "wp.property.core.explorers";
    public static final String EXPLORER_KEY = "explorer";
    public static final String SERVICE_KEY = "service";

    /**
     * @deprecated use describeCallback(DeviceCallback callback) instead
     */
    @Deprecated
    public static String describeCallbackLegacy(final DeviceCallback callback) {
        return describeCallback(callback);
    }

    /**
     * Returns a brief description of the callback for logging.
     *
     * @param callback Callback to be described
     * @return A String describing the callback
     */
    public static String describeCallback(final DeviceCallback callback) {
        if (callback == null) {
            return "[devicecb=null]";
        }
        // The device part reuses describeDevice, so a callback with no device prints
        // "[device=null]" inside the outer brackets.
        return new StringBuffer("[devicecb: device=")
                .append(describeDevice(callback.getDevice()))
                .append(", cb=")
                .append(callback.getCallbackService())
                .append(", channel=")
                .append(callback.getCommChannelId())
                .append(", connInfo=")
                .append(callback.getConnInfo()).append("]")
                .toString();
    }

    /**
     * Opens a connected registrar client, asks it for the device and always closes the connection.
     * An empty or null uuid returns null without contacting the registrar. A TException is logged
     * rather than thrown, so the caller sees null both for an unknown uuid and for a failed call.
     */
    public static Device getDeviceByUuid(final String uuid) {
        Device d = null;
        if (StringUtil.isNullOrEmpty(uuid)) {
            return null;
        }
        ServiceConnection<Registrar.Iface, Registrar.Client> client = null;
        try {
            client = getRegistrarClient();
            d = fetchDevice(uuid, client.getClient());
        } catch (TException e) {
            Log.warn(LOG_TAG, "Cannot obtain device object from Registrar, uuid=" + uuid);
        } finally {
            // If getRegistrarClient itself threw, client is still null and there is nothing to
            // close.
            if (client != null) {
                client.close();
            }
        }
        return d;
    }

    /**
     * Replaces the callback's device with the registrar's current copy, matched by uuid.
     * callback.device must be non-null. When the registrar returns nothing, the callback is left
     * unchanged.
     */
    public static void refreshDeviceCallback(final DeviceCallback callback) {
        Device device = getDeviceByUuid(callback.device.getUuid());
        if (device == null) {
            Log.debug(LOG_TAG, "Cannot refresh device " + describeDevice(callback.device)
                    + " as it is not present in Registrar.");
        } else {
            callback.setDevice(device);
        }
    }

    static Device fetchDevice(final String uuid, final Registrar.Iface registrar) throws TException {
        return registrar.getDevice(uuid);
    }

    /**
     * Pushes the given device list to the registrar. Connection or call failures are logged and
     * swallowed, so the caller cannot tell whether the update reached the registrar.
     */
    public static void updateDevices(List<Device> devices) {
        ServiceConnection<Registrar.Iface, Registrar.Client> client = null;
        try {
            client = getRegistrarClient();
            client.connect().updateDevices(devices);
        } catch (TException e) {
            Log.error(LOG_TAG, "Could not connect to Registrar", e);
        } finally {
            if (client != null) {
                client.close();
            }
        }
    }

    /**
     * Deprecated alias whose output is identical to describeDevice.
     */
    @Deprecated
    public static String describeDeviceLegacy(final Device device) {
        return describeDevice(device);
    }

    /**
     * The local flag comes from isLocalDevice, so it reads false whenever no PlatformManager
     * instance is available.
     */
    public static String describeDevice(final Device device) {
        if (device == null) {
            return "[device=null]";
        }
        return "[device: local=" + (isLocalDevice(device))
                + ", uuid=" + device.getUuid() + "]";
    }

    @Deprecated
    public static String describeDeviceWithRoutesLegacy(final Device device) {
        return describeDeviceWithRoutes(device);
    }

    /**
     * Builds the describeDevice text with the routes appended inside the same brackets.
     */
    public static String describeDeviceWithRoutes(final Device device) {
        if (device == null) {
            return "[device=null]";
        }
        StringBuffer b = new StringBuffer(describeDevice(device));
        // Drops the closing bracket of the describeDevice text so routes can be appended before a
        // new one, e.g. "[device: local=false, uuid=U]" becomes "[device: local=false, uuid=U,
        // routes={...}]".
        b.deleteCharAt(b.length() - 1);
        // describeRoutes unsets the inet URI on the map it receives. Passing the routes of a deep
        // copy keeps the caller's Device unchanged.
        b.append(", routes=").append(describeRoutes(device.deepCopy().getRoutes()))
                .append("]");
        return b.toString();
    }

    /**
     * Relation between the given device and this device, using a freshly refreshed local device as
     * the second argument.
     */
    public static int getLocalRelation(final Device device) {
        return getPeerRelation(device, getLocalDevice(true));
    }

    /**
     * Mutates the map passed in, because the inet route loses its URI. Callers must hand it a
     * copy. A null map gives an empty string.
     */
    private static String describeRoutes(Map<String, Route> routes) {
        if (routes == null) {
            return "";
        }

        // the inet route's uri is left out of the description
        if (routes.containsKey("inet")) {
            routes.get("inet").unsetUri();
        }

        return routes.toString();
    }

    /**
     * Returns 1337 when a is the local device. Otherwise it compares b's account hint with a's,
     * then b's family hint with a's. Example: with equal account hints the result is 1337; with
     * only equal family hints it is 1000; with neither it is 0. b must be non-null.
     */
    public static int getPeerRelation(final Device a, final Device b) {
        if (isLocalDevice(a)) {
            return 1337;
        }
        // Both tokens come from b. A null hint on b skips that comparison, so a null never counts
        // as a match.
        final String aToken = b.getAccountHint();
        final String bToken = b.getFamilyHint();

        if (aToken != null && aToken.equals(a.getAccountHint())) {
            return 1337;
        } else if (bToken != null && bToken.equals(a.getFamilyHint())) {
            return 1000;
        } else {
            return 0;
        }
    }

    /**
     * Delegates to the platform's supported-device check. It returns false when
     * PlatformManager.getInstance yields null.
     */
    public static boolean isLocalDevice(final Device device) {
        PlatformManager platformManager = PlatformManager.getInstance();
        if (platformManager != null) {
            return (platformManager.isSupportedDevice(device));
        }
        return false;
    }

    /**
     * Prefers the transport registered under the current platform's name. If there is none, it
     * falls back to the first registered transport. It throws only when no transport is registered
     * at all. PlatformManager.peekInstance must be non-null here.
     */
    public static TransportChannel getActiveTransport() throws TTransportException {
        String platformName = PlatformManager.peekInstance().getPlatformName();
        ManagedTransportChannel platformTransport = TTransportManager.getTransportManager().getTransport(
                platformName);
        if (platformTransport == null) {
            ManagedTransportChannel[] transports = TTransportManager.getTransportManager().getTransports();
            if (transports == null || transports.length == 0) {
                throw new TTransportException("No transport found");
            }
            return transports[0];
        }
        return platformTransport;

    }

    /**
     * Maps the description's access bitmask to a rank by checking GUEST first, then FAMILY, then
     * ACCOUNT. A mask with both GUEST and ACCOUNT set therefore ranks 100, not 1337. A mask with
     * none of the three ranks 0.
     */
    public static Integer getAccessLevelRank(final Description desc) {
        int flags = desc.getAccessLevel();
        if (BitmaskUtil.hasFlag(flags, AccessLevel.GUEST)) {
            return 100;
        } else if (BitmaskUtil.hasFlag(flags, AccessLevel.FAMILY)) {
            return 1000;
        } else if (BitmaskUtil.hasFlag(flags, AccessLevel.ACCOUNT)) {
            return 1337;
        }  else {
            return 0;
        }
    }

    /**
     * Returns a registrar connection that is already connected. The caller owns it and must close
     * it.
     */
    public static ServiceConnection<Registrar.Iface, Registrar.Client> getRegistrarClient() throws TException {
        return openRegistrarClient(true);
    }

    /**
     * With connect set to false the connection is only constructed, and the caller must connect it
     * before use. Either way the caller closes it.
     */
    public static ServiceConnection<Registrar.Iface, Registrar.Client> openRegistrarClient(
            boolean connect) throws TException {
        Description desc = getRegistrarDescription();
        ServiceConnection<Registrar.Iface, Registrar.Client> conn =
                new ServiceConnection<Registrar.Iface, Registrar.Client>(
                        desc, new Registrar.Client.Factory());
        if (connect) {
            conn.connect();
        }
        return conn;
    }

    /**
     * Fresh description with the registrar's fixed sid, access level and version. Each call builds
     * a new object, so callers may modify the result.
     */
    public static Description getRegistrarDescription() {
        final Description desc = new Description();
        desc.sid = "amzn.reg";
        desc.accessLevel = 3;
        desc.version = 1;
        return desc;
    }

    public static Device getDeviceFromTransport(TTransport trans) {
        // Only the friendly name and uuid are filled in from the transport. Non-CymeRen
        // transports give null.
        if (trans == null || !(trans instanceof WhisperLinkTransport)) {
            return null;
        }
        Device device = new Device();
        WhisperLinkTransport wlTrans = (WhisperLinkTransport) trans;
        device.setFriendlyName(wlTrans.getDeviceFriendlyName());
        device.setUuid(wlTrans.getDeviceUuid());
        return device;
    }

    /**
     * Fresh state provider description with LOCAL access, so isVisibleAccess is false for it. Its
     * version range is 1 to 1.
     */
    public static Description getStateProviderDescription() {
        Description desc = new Description();
        desc.setSid(STATE_SID);
        desc.setFriendlyName(STATE_PROVIDER_NAME);
        desc.accessLevel = AccessLevel.LOCAL.getValue();
        desc.setVersion(PROTOCOL_VERSION);
        desc.setMinSupportedVersion(MIN_PROTOCOL_VERSION);
        return desc;
    }

    /**
     * A description counts as a service only when it is non-null, has a non-empty sid and that sid
     * carries neither callback prefix.
     */
    public static boolean isServiceDescription(final Description desc) {
        if (desc == null) {
            return false;
        }
        String sid = desc.getSid();
        if (StringUtil.isNullOrEmpty(sid)) {
            return false;
        }
        if (CymeRenUtil.isCallbackSid(sid)) {
            return false;
        }
        return true;
    }

    /**
     * Walks device, extended info, capabilities and entries, returning null at the first missing
     * level. A null device is accepted here.
     */
    public static String getDeviceSerial(Device device) {
        if (device == null || !device.isSetExInfo()) {
            return null;
        }
        ExtendedInfo exInfo = device.getExInfo();
        if (!exInfo.isSetCapabilities()) {
            return null;
        }
        Dictionary caps = exInfo.getCapabilities();
        Map<String, String> entries = caps.getEntries();
        if (entries == null) {
            return null;
        }
        return entries.get(DEVICE_SERIAL_KEY);
    }

    /**
     * Returns the publisher id unchanged, since combineActivityKey with a null activity id adds no
     * separator.
     */
    public static String toBasicKey(final String publisherId) {
        final String key = combineActivityKey(publisherId, null);
        return key;
    }

    /**
     * Inverse of parseActivityKey. For example, publisher "pub" and activity "act" give
     * "pub##amzn_wplay##act". A null publisher gives null. An empty activity id still appends the
     * separator, and parseActivityKey turns that back into a null activity id.
     */
    public static String combineActivityKey(final String publisherId,
                                            final String activityId) {
        if (publisherId == null) {
            return null;
        }
        if (activityId == null) {
            return publisherId;
        }
        final StringBuffer b = new StringBuffer(publisherId);
        b.append(SEPARATOR).append(activityId);
        return b.toString();
    }

    /**
     * Connection headers must be written on the underlying transport. Passing a
     * WhisperLinkTransport wrapper is rejected with a TException rather than wrapped.
     */
    public static TProtocol createBaseProtocol(TTransport trans) throws TException {
        if (trans instanceof WhisperLinkTransport) {
            throw new TException("Must use base layer transport for reading and writing connection headers");
        }
        return new ConnectionHeaderProtocol(trans);
    }

    /**
     * Same rule as createBaseProtocol, applied to response headers.
     */
    public static TProtocol createResponseProtocol(TTransport trans) throws TException {
        if (trans instanceof WhisperLinkTransport) {
            throw new TException("Must use base layer transport for reading and writing response headers");
        }
        return new ResponseHeaderProtocol(trans);
    }

    /**
     * Hashes the UTF-8 bytes of id with SHA-256 and returns 64 lowercase hex digits. Any
     * exception, including the NullPointerException from a null id, is logged, and the empty
     * initial value is returned.
     */
    public static String sha256Hex(String id) {
        String hex = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] digest = messageDigest.digest(id.getBytes("UTF-8"));
            BigInteger bigInt = new BigInteger(1, digest);
            // BigInteger drops leading zero bytes. The zero-padded width 64 restores them, so a
            // digest starting with byte 0x00 still yields 64 characters.
            hex = String.format("%064x", bigInt);
        } catch (Exception e) {
            Log.error(LOG_TAG, "hash", e);
        }
        return hex;
    }

    public static boolean isCallbackDescription(Description desc) {
        if (desc != null) {
            return isCallbackSid(desc.getSid());
        }
        return false;
    }

    /**
     * A null or empty sid is never a callback. Otherwise either prefix qualifies, and "wlink_cb_"
     * does not itself start with "cb_", so both checks are needed.
     */
    public static boolean isCallbackSid(String sid) {
        if (StringUtil.isNullOrEmpty(sid)) {
            return false;
        }
        return (sid.startsWith(CALLBACK_PREFIX) || sid.startsWith(CALLBACK_SHORT_PREFIX));
    }

    public static boolean isDeviceManagerDescription(final Description desc) {
        if (desc != null) {
            return isDeviceManagerSid(desc.sid);
        }
        return false;
    }

    /**
     * Compares against the sid of a freshly built device manager description. A null sid gives
     * false, because equals(null) is false.
     */
    public static boolean isDeviceManagerSid(String sid) {
        return CymeRenUtil.getDeviceManagerDescription().getSid().equals(sid);
    }

    /**
     * A device id is local when it equals the platform's device model string. An empty id, or a
     * missing platform manager (which makes the local id null), gives false.
     */
    public static boolean isLocalDeviceId(String deviceId) {
        if (StringUtil.isNullOrEmpty(deviceId)) {
            return false;
        }
        return deviceId.equals(getLocalDeviceId());
    }

    public static String getLocalDeviceId() {
        PlatformManager platformManager = PlatformManager.peekInstance();
        if (platformManager != null) {
            return platformManager.getDeviceModel();
        }
        return null;
    }

    /**
     * Builds an unconnected registrar connection and connects it inside the try, so the finally
     * block closes it even when connecting fails. TExceptions propagate to the caller.
     */
    public static void unregisterCallback(final DeviceCallback cb) throws TException {
        Log.debug(LOG_TAG, "removing registrar callback");
        final ServiceConnection<Registrar.Iface, Registrar.Client> regClient =
                new ServiceConnection<Registrar.Iface, Registrar.Client>(getRegistrarDescription(),
                        new Registrar.Client.Factory());
        try {
            final Registrar.Iface registrar = regClient.connect();
            Log.debug(LOG_TAG, "connected to registrar");
            registrar.unregisterCallback(cb);
        } finally {
            regClient.close();
        }
    }

    public static void registerCallback(DeviceCallback cb) throws TException {
        registerCallback(cb, null);
    }

    /**
     * Registers cb with the registrar. If a ServiceCallback is given, it then receives the same
     * connected client before the connection is closed, so it must not keep the client for later
     * use.
     */
    public static void registerCallback(DeviceCallback cb,
            ServiceConnection.ServiceCallback<Registrar.Iface> callback) throws TException {
        // register device callback with registrar
        ServiceConnection<Registrar.Iface, Registrar.Client> regClient = null;
        // Obtained outside the try: when connecting fails, the TException propagates and there is
        // no connection to close.
        regClient = getRegistrarClient();
        try {
            Registrar.Iface registrar = regClient.getClient();
            registrar.registerCallback(cb);
            if (callback != null) {
                callback.onConnected(regClient.getClient());
            }
        } finally {
            regClient.close();
        }
    }

    /**
     * The filter must name a device, or IllegalArgumentException is thrown before any connection
     * is made. Registrar errors are logged and lead to null.
     */
    public static Description lookupDescription(DescriptionFilter filter) {
        if (filter.getDevice() == null) {
            throw new IllegalArgumentException("Filter must specify device for description lookup");
        }
        ServiceConnection<Registrar.Iface, Registrar.Client> regClient = null;
        List<Description> descriptions;
        try {
            regClient = getRegistrarClient();
            descriptions = regClient.getClient().searchDescriptions(filter);
        } catch (TException e) {
            Log.error(LOG_TAG, "Failed to get Registrar Connection in description lookup", e);
            descriptions = null;
        } finally {
            if (regClient != null) {
                regClient.close();
            }
        }
        // Only a single unambiguous match is returned. Zero matches, two or more matches, or a
        // failed lookup all yield null.
        if (descriptions != null && descriptions.size() == 1) {
            return descriptions.get(0);
        }
        return null;
    }

    /**
     * Accepts exactly "bp", "cp" and "jp", the same set getSupportedProtocols advertises and
     * createProtocol can build. "sjp" is recognised but refused with an error log. Any other
     * value, including null, is refused silently.
     */
    public static boolean isSupportedProtocol(final String type) {
        if (BINARY_PROTOCOL_ID.equals(type)) {
            return true;
        } else if ("cp".equals(type)) {
            return true;
        } else if ("jp".equals(type)) {
            return true;
        } else if ("sjp".equals(type)) {
            Log.error(LOG_TAG, "Error, this version of Thrift does not support " +
                            "reading TSimpleJSONProtocol correctly"
            );
            return false;
        }
        return false;
    }

    /**
     * Returns a non-callback sid unchanged. A "cb_" sid yields null. For a "wlink_cb_" sid it
     * returns the text after the last underscore, e.g. "wlink_cb_42" gives "42" and "wlink_cb_a_b"
     * gives "b".
     */
    public static String extractSuffixId(final String sid) {
        if (!isCallbackSid(sid)) {
            return sid;
        }
        if (StringUtil.isNullOrEmpty(sid)) {
            return null;
        }
        if (sid.startsWith(CALLBACK_SHORT_PREFIX)) {
            return null;
        }
        // The long prefix ends in an underscore at index 8, so for such sids i is always at least
        // 8. A sid that is exactly the prefix yields an empty string.
        final int i = sid.lastIndexOf(ID_SEPARATOR);
        if (i > 0) {
            return sid.substring(i + 1);
        }
        return null;
    }

    /**
     * Splits at the first separator, so a publisher id containing the separator cannot round-trip.
     * A key without the separator becomes a publisher id with a null activity id. A null or empty
     * key yields null.
     */
    public static BasicActivityKey parseActivityKey(final String key) {
        if (key == null || key.length() == 0) {
            return null;
        }
        String pId = key;
        String aId = null;
        final int p = key.indexOf(SEPARATOR);
        if (p != -1) {
            pId = key.substring(0, p);
            // An empty remainder, as in "pub##amzn_wplay##", is stored as a null activity id.
            aId = key.substring(p + SEPARATOR.length());
            if (aId == null || aId.length() == 0) {
                aId = null;
            }
        }
        Log.info(LOG_TAG,"Publisher Id :" + pId + ": " + "Activity Id :" + aId);
        BasicActivityKey activityKey = new BasicActivityKey(pId);
        activityKey.activityId = aId;
        return activityKey;
    }

    /**
     * Despite its name, returns only the server arguments with the default thread count and no
     * data handler. createServerWithDefaults builds the actual server.
     */
    public static WPServer.Args createServer(String sid, WPProcessor[] processors) {
        return buildServerConfig(sid, processors, DEFAULT_THREAD_COUNT, null);
    }

    /**
     * processors must be non-null. Null entries are skipped. When the platform supports data
     * transfer, a feature processor built from the original array and the handler is appended
     * after the given processors. PlatformManager.peekInstance must be non-null.
     */
    public static WPServer.Args buildServerConfig(String sid, WPProcessor[] processors,
                                                     int numberOfThreads,
                                                     DataHandler dataHandler) {
        List<ServiceProcessor> processorList = new ArrayList<ServiceProcessor>();
        for (ServiceProcessor p : processors) {
            if (p != null) {
                processorList.add(p);
                Log.info(LOG_TAG, "Adding processor to WPServer :" + p + ": is data provider :" + p.isDataProvider());
            }
        }
        if (PlatformManager.peekInstance().supportsFeature(DataTransferFeature.class)) {
            WPProcessor featureProcessor = PlatformManager.peekInstance()
                    .getFeature(DataTransferFeature.class)
                    .createProcessor(processors, dataHandler);
            if (featureProcessor != null) {
                processorList.add(featureProcessor);
            }
        }
        // A null sid, as passed by createDefaultServer and createAnonymousServer, is forwarded as
        // the server's service id unchanged.
        return new WPServer.Args(processorList).workerThreads(numberOfThreads).serviceId(sid);
    }


    /**
     * Provides a WPServer with a default number of worker threads (10).
     *
     * @param sid the service id of the server
     * @param processors the processors to serve
     * @return a WPServer serving the given processors
     */
    public static WPServer createServerWithDefaults(String sid, WPProcessor[] processors) {
        return createServerWithThreads(sid, processors, DEFAULT_THREAD_COUNT);
    }

    /**
     * Thread count is passed through unchecked, and no data handler is attached.
     */
    public static WPServer createServerWithThreads(
            String sid, WPProcessor[] processors, int numberOfThreads) {
        return createWPServer(sid, processors, numberOfThreads, null);
    }

    public static WPServer createWPServer(String sid, WPProcessor[] processors,
                                              int numberOfThreads,
                                              DataHandler dataHandler) {
        return new WPServer(buildServerConfig(sid, processors, numberOfThreads,
                dataHandler));
    }

    public static WPServer createDefaultServer(WPProcessor[] processors) {
        return createServerWithThreads(null, processors, DEFAULT_THREAD_COUNT);
    }

    public static WPServer createAnonymousServer(WPProcessor[] processors, int numberOfThreads) {
        return createWPServer(null, processors, numberOfThreads, null);
    }

    /**
     * Visible means neither the LOCAL nor the HIDDEN bit is set. Any other combination, including
     * 0, counts as visible.
     */
    public static boolean isVisibleAccess(int access) {
        return !BitmaskUtil.hasAnyFlag(access,
                new AccessLevel[]{AccessLevel.LOCAL, AccessLevel.HIDDEN});
    }

    /**
     * A null description is treated as not visible.
     */
    public static boolean isVisibleDescription(final Description desc) {
        if (desc != null) {
            return isVisibleAccess(desc.getAccessLevel());
        }
        return false;
    }

    /**
     * True when at least one of the FAMILY, ACCOUNT or GUEST bits is set.
     */
    public static boolean isRemoteAccess(int access) {
        return BitmaskUtil.hasAnyFlag(access,
                new AccessLevel[]{AccessLevel.FAMILY, AccessLevel.ACCOUNT, AccessLevel.GUEST});
    }

    public static boolean isAmazonService(final Description desc) {
        return BitmaskUtil.hasFlag(desc.getAccessLevel(), AccessLevel.AMAZON);
    }

    public static boolean requiresDeviceConnInfo(final int flags) {
        return BitmaskUtil.hasFlag(flags, Flags.REQUIRE_DEVICE_CONN_INFO);
    }

    public static boolean hasExternalEncryption(final int sec) {
        return BitmaskUtil.hasFlag(sec, Security.EXTERNAL_ENCRYPTION);
    }

    public static boolean hasInternalEncryption(int sec) {
        return BitmaskUtil.hasFlag(sec, Security.INTERNAL_ENCRYPTION);
    }

    public static boolean usesServiceEncryption(final Description desc) {
        return BitmaskUtil.hasFlag(desc.getSecurity(), Security.SERVICE_ENCRYPTION);
    }

    public static boolean usesAuthenticatedEncryption(final Description desc) {
        return BitmaskUtil.hasFlag(desc.getSecurity(), Security.AUTHENTICATED_EXTERNAL_ENCRYPTION);
    }

    public static boolean hasHighBandwidth(int sec) {
        return BitmaskUtil.hasFlag(sec, Flags.HIGH_BANDWIDTH);
    }

    /**
     * Builds a comma-separated key:value string for descriptions whose access level has the flag
     * checked by the helper above. For example, sid "a,b" gives "sid:a?b,aa:y". Other descriptions
     * give null.
     */
    public static String buildAmazonKey(Description desc) {
        if (isAmazonService(desc)) {
            return SID_KEY + ":" + escapeCommas(desc.getSid())
                     + "," + AMAZON_FLAG_KEY + ":y";
        } else {
            return null;
        }
    }

    /**
     * Commas in the sid are replaced with '?' so the sid cannot add extra pairs to the
     * comma-separated key built above.
     */
    private static String escapeCommas(String sid) {
        return sid.replace(',', '?');
    }

    /**
     * Allowed when the description's rank does not exceed accessLevel. Level 0 additionally admits
     * ranks 0 and 100. Example: a FAMILY-only description (rank 1000) passes at level 1337 but
     * fails at level 100. A GUEST description (rank 100) passes at level 0.
     */
    public static boolean isAccessAllowed(Description desc, int accessLevel) {
        Integer accessRank = getAccessLevelRank(desc);
        if (accessLevel == 0 && (accessRank == 0 || accessRank == 100)) {
            return true;
        }
        return accessRank <= accessLevel;
    }

    /**
     * "UTF8" names a charset every Java platform must support, so the checked exception is only
     * rethrown unchecked and is not expected in practice.
     */
    public static byte[] toUtf8Bytes(String text) {
        try {
            return text.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String decodeUtf8(byte[] bytes) {
        try {
            return new String(bytes, "UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike getDeviceSerial, device must be non-null. A missing info level, a missing key or an
     * empty value all give null.
     */
    public static String getDeviceType(final Device device) {
        ExtendedInfo info = device.getExInfo();
        if (info == null) {
            return null;
        }
        Dictionary capabilities = info.getCapabilities();
        if (capabilities == null) {
            return null;
        }
        Map<String, String> entries = capabilities.getEntries();
        if (entries == null) {
            return null;
        }
        String dt = entries.get("dev.amazon.device.type");
        if (StringUtil.isNullOrEmpty(dt)) {
            return null;
        }
        return dt;
    }

    /**
     * Asks the registrar to initialise the consumer for sid. An empty sid does nothing, and
     * registrar errors are logged rather than thrown.
     */
    public static void initConsumer(final String sid) {
        if (StringUtil.isNullOrEmpty(sid)) {
            return;
        }
        ServiceConnection<Registrar.Iface, Registrar.Client> regClient = null;
        try {
            regClient = getRegistrarClient();
            regClient.getClient().initializeConsumer(sid);
        } catch (TException e) {
            Log.error(LOG_TAG, "Exception when initializing cymeren consumer :" + sid, e);
        } finally {
            if (regClient != null) {
                regClient.close();
            }
        }
    }

    /**
     * With refresh true the platform is asked for an updated device. Without a platform manager
     * the result is null.
     */
    public static Device getLocalDevice(boolean refresh) {
        PlatformManager platformManager = PlatformManager.peekInstance();
        if (platformManager != null) {
            return platformManager.getDevice(refresh);
        }
        return null;
    }

    /**
     * Matches by substring, not equality, e.g. serviceId "reg" matches a sid "my.reg.v2". It stops
     * at the first hit. A null list gives false.
     */
    public static boolean containsServiceId(List<Description> descriptions, String serviceId) {
        if (descriptions == null) {
            return false;
        }
        for (Description desc : descriptions) {
            if (desc.sid.contains(serviceId)) {
                Log.debug(LOG_TAG, "service id=" + desc.sid);
                return true;
            }
        }
        return false;
    }

    /**
     * Tries one connection to the device manager on the given protocol and timeout. It reports
     * true only when the connect call returns a non-null client without a TException. The
     * connection is closed in every case.
     */
    public static boolean pingDeviceManager(Device device, String protocol, int timeout) {
        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> client = null;
        Description desc = CymeRenUtil.getDeviceManagerDescription();
        boolean reachable = false;
        client = new ServiceConnection<DeviceManager.Iface, DeviceManager.Client>(
                device, desc, new DeviceManager.Client.Factory(), false);
        try {
            DeviceManager.Iface deviceManager = client.connectWithProtocolAndChannel(protocol, null, timeout);
            if (deviceManager != null) {
                reachable = true;
            }
        } catch (TException e) {
            Log.warn(LOG_TAG, "cannot connect to DeviceManager of device: " + describeDevice(device));
        } finally {
            client.close();
        }
        return reachable;
    }

    public static ServiceConnection<DeviceManager.Iface, DeviceManager.Client>
        createDeviceManagerClient(Device device) {
        // The client is limited to the "inet" channel. It is returned unconnected, so the caller
        // must connect and close it.
        List<String> channels = new ArrayList<>();
        channels.add("inet");
        Description desc = CymeRenUtil.getDeviceManagerDescription();
        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> client =
                new ServiceConnection<DeviceManager.Iface, DeviceManager.Client>(
                        device, desc, new DeviceManager.Client.Factory(), channels);
        return client;
    }

    /**
     * Fresh description with the device manager sid, ALL access and version 2 as both current and
     * minimum version.
     */
    public static Description getDeviceManagerDescription() {
        final Description desc = new Description();
        desc.sid = getDeviceManagerSid();
        desc.accessLevel = AccessLevel.ALL.getValue();
        desc.setVersion((short) 2);
        desc.setMinSupportedVersion((short) 2);
        return desc;
    }

    public static String getDeviceManagerSid() {
        return "amzn.dmgr";
    }

    public static TProtocol createBinaryProtocol(TTransport transport) {
        return new TBinaryProtocol(transport);
    }

    /**
     * Returns null for an empty or unsupported id, so callers must check the result. "sjp" never
     * reaches the branches because isSupportedProtocol refuses it.
     */
    public static TProtocol createProtocol(String transportProtocol, TTransport dataTransport) {
        TProtocol protocol = null;
        if (!StringUtil.isNullOrEmpty(transportProtocol)
                && isSupportedProtocol(transportProtocol)) {
            if (BINARY_PROTOCOL_ID.equals(transportProtocol)) {
                protocol = new TBinaryProtocol(dataTransport);
            } else if ("cp".equals(transportProtocol)) {
                protocol = new TCompactProtocol(dataTransport);
            } else if ("jp".equals(transportProtocol)) {
                protocol = new TJSONProtocol(dataTransport);
            }
        }
        return protocol;
    }


    /**
     *
     * @param tTransport - protocol to get the ID of.
     * @return string protocol ID.
     */
    public static String getProtocolId(TProtocol tTransport) {
        // Reverse of createProtocol. Any other protocol class gives null, while the simple JSON
        // protocol returns "sjp" even though isSupportedProtocol refuses that id.
        String protocol = null;
        if (tTransport instanceof TBinaryProtocol) {
            protocol = BINARY_PROTOCOL_ID;
        } else if (tTransport instanceof TCompactProtocol) {
            protocol = "cp";
        } else if (tTransport instanceof TJSONProtocol) {
            protocol = "jp";
        } else if (tTransport instanceof TSimpleJSONProtocol) {
            Log.error(LOG_TAG, "Error, this version of Thrift does not support " +
                            "reading TSimpleJSONProtocol correctly"
            );
            protocol = "sjp";
        }
        return protocol;
    }

    /**
     * Comma-separated list of the same ids isSupportedProtocol accepts.
     */
    public static String getSupportedProtocols() {
        return BINARY_PROTOCOL_ID + ",cp,jp";
    }

    /**
     * Update the application data parameter according to maximum length.
     * See MAX_APP_DATA_LENGTH definition.
     *
     * @param appData - Configuration of application data that will be checked and updated.
     * @param context - Context to be printed in the log.
     * @return Updated app data.
     */
    public static String truncateAppData(String appData, final String context) {
        // Null and empty values pass through unchanged. A value of exactly 1024 characters is kept
        // as is, while a 1500-character value is cut to its first 1024 characters and a warning is
        // logged under the given context as tag.
        if (!StringUtil.isNullOrEmpty(appData) && appData.length() > MAX_APP_DATA_LENGTH) {
            Log.warn(context, String.format(
                    "AppData too long, truncating to supported length %d",
                    MAX_APP_DATA_LENGTH));
            appData = appData.substring(0, MAX_APP_DATA_LENGTH);
        }
        return appData;
    }
}
