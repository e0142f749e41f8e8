/*
 * Converts between mDNS data and the Device2 and Description2 models. The constructor reads a
 * resolved ServiceInfo, using either the given record or one parsed from the service name. It
 * fills the device from TXT properties, plus the first IPv4 address and the port. The static
 * helpers build the service name and TXT map in the other direction from the same keys, so both
 * directions must agree on them.
 */
package resolver;

import app.connection.Description2;
import app.connection.Device2;
import app.connection.Route2;
import com.zalsalia.cymeren.core.android.explorers.AndroidMdnsRecord;

import java.net.Inet4Address;
import java.util.HashMap;
import java.util.Map;

import javax.jmdns.ServiceInfo;

/**
 * The mDNS form of a device and its device-manager service: JmdnsManager announces the local
 * device under buildServiceName with buildTxtRecords, and a resolved announcement is read back
 * into the device (with its inet route) and the description.
 */
public class ServiceDescriptionResolver {
    public static final String TXT_PROTOCOL = "tr";
    public static final String TXT_PLATFORM = "pl";
    public static final String TXT_FRIENDLY_NAME = "n";
    public static final String TXT_DEVICE_TYPE = "t";
    public static final String TXT_ACCOUNT_HINT = "a";
    public static final String TXT_ACCESS_LEVEL = "al";
    public static final String TXT_SECURITY = "s";
    public static final String TXT_VERSION = "v";

    public final Device2 device;
    public final Description2 description;

    public ServiceDescriptionResolver(ServiceInfo info, AndroidMdnsRecord record) {
        // The record supplies the uuid and the service id. Without a passed record, one is parsed
        // from the instance name; if that also fails, both fields stay null and callers must check
        // for that.
        if (record == null && info.getName() != null && !info.getName().isEmpty()) {
            record = AndroidMdnsRecord.parseServiceName(info.getName());
        }
        if (record == null) {
            this.device = null;
            this.description = null;
            return;
        }
        // Missing or non-numeric TXT numbers become 0 through parseInt; for example, a device type
        // of "x" gives type 0.
        Device2 device = new Device2(info.getPropertyString(TXT_FRIENDLY_NAME), record.getUuid(), parseInt(info.getPropertyString(TXT_DEVICE_TYPE)));
        device.setAccountHint(info.getPropertyString(TXT_ACCOUNT_HINT));
        Map<String, Route2> routes = new HashMap<>();
        // Only the first IPv4 address is kept, under the single route key inet, with the service
        // port as the unsecure port. With no IPv4 address the routes map stays empty.
        for (java.net.InetAddress address : info.getInetAddresses()) {
            if (address instanceof Inet4Address) {
                Route2 route = new Route2();
                route.setIpv4(address.getHostAddress());
                route.setUnsecurePort(info.getPort());
                routes.put("inet", route);
                break;
            }
        }
        device.setRoutes(routes);
        this.device = device;
        Description2 description = new Description2();
        description.setSid(record.getServiceId());
        description.setAccessLevel(parseInt(info.getPropertyString(TXT_ACCESS_LEVEL)));
        description.setSecurity(parseInt(info.getPropertyString(TXT_SECURITY)));
        // The version is narrowed to short, so a TXT value of 70000 becomes 4464.
        description.setVersion((short) parseInt(info.getPropertyString(TXT_VERSION)));
        this.description = description;
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Device2 getDevice() {
        return device;
    }

    public Description2 getDescription() {
        return description;
    }

    public static int getInitialVersion() {
        return 0;
    }

    public static int nextVersion(int version) {
        // Wraps from Integer.MAX_VALUE back to 0, the initial version, instead of overflowing to a
        // negative number; for example, 5 gives 6.
        return version == Integer.MAX_VALUE ? 0 : version + 1;
    }

    /** No subtype: every device browses the one service type. */
    public static String getSubtype() {
        return null;
    }

    public static String buildServiceName(String sid, String uuid, String snapshot, int version) {
        return AndroidMdnsRecord.compileServiceName(sid, uuid, snapshot, version);
    }

    /**
     * Numbers are written as decimal strings, which the constructor's parseInt reads back. A null
     * name or hint is stored as a null value.
     */
    public static Map<String, String> buildTxtRecords(String protocol, String platform, Device2 device, Description2 description) {
        Map<String, String> txt = new HashMap<>();
        txt.put(TXT_PROTOCOL, protocol);
        txt.put(TXT_PLATFORM, platform);
        txt.put(TXT_FRIENDLY_NAME, device.getFriendlyName());
        txt.put(TXT_DEVICE_TYPE, String.valueOf(device.getDeviceType()));
        txt.put(TXT_ACCOUNT_HINT, device.getAccountHint());
        txt.put(TXT_ACCESS_LEVEL, String.valueOf(description.getAccessLevel()));
        txt.put(TXT_SECURITY, String.valueOf(description.getSecurity()));
        txt.put(TXT_VERSION, String.valueOf(description.getVersion()));
        return txt;
    }
}
