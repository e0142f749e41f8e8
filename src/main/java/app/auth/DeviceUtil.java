package app.auth;

import com.zalsalia.cymeren.util.Log;
import app.connection.Device2;
import app.connection.Dictionary2;
import app.connection.DeviceMetadata;
import app.connection.Route2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class provides utility methods for working with {@code Device} and {@code DeviceDescription}
 */
public class DeviceUtil {

    public static final String TAG = "WPDeviceUtil";
    public static final String KEY_REQUIRE_TOKEN_EXCHANGE = "requireTokenExchange";

    /**
     * Gets capabilities from a Device.
     *
     * @param device the device to get capabilities from
     * @param key    the key to fetch
     * @return the capability with key, returns null if not found
     */
    public static String getCapability(Device2 device, String key) {
        // A null key throws before the device is touched.
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }

        // A missing level at any depth returns null; nothing is created on a read.
        DeviceMetadata extendedInfo = device.getExtendedInfo();
        if (extendedInfo != null) {
            Dictionary2 dictionary = extendedInfo.getCapabilities();
            if (dictionary != null) {
                Map<String, String> capabilities = dictionary.getEntries();
                if (capabilities != null) {
                    return capabilities.get(key);
                }
            }
        }
        return null;
    }

    /**
     * Puts a key-value pair in the Device capabilities.
     * If the value is null the key will be removed from the device capabilities.
     *
     * @param device the device to get capabilities from
     * @param key    the key to fetch
     * @param value  the value to put in the capabilities
     *
     * @return the previous value associated with the key, or null if there was no mapping.
     */
    public static String putCapability(Device2 device, String key, String value) {
        String oldVal = null;

        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }

        // A null value removes the key, and removal never creates missing metadata.
        if (value == null) {
            // remove the key
            DeviceMetadata extendedInfo = device.getExtendedInfo();
            if (extendedInfo != null) {
                Dictionary2 dictionary = extendedInfo.getCapabilities();
                if (dictionary != null) {
                    Map<String, String> capabilities = dictionary.getEntries();
                    if (capabilities != null) {
                        oldVal = capabilities.remove(key);
                    }
                }
            }
        } else {
            // Missing levels are created and attached to the device, so the put always lands in
            // the device's own map.
            DeviceMetadata extendedInfo = device.getExtendedInfo();
            if (extendedInfo == null) {
                extendedInfo = new DeviceMetadata();
                device.setExtendedInfo(extendedInfo);
            }
            Dictionary2 dictionary = extendedInfo.getCapabilities();
            if (dictionary == null) {
                dictionary = new Dictionary2();
                extendedInfo.setCapabilities(dictionary);
            }
            Map<String, String> capabilities = dictionary.getEntries();
            if (capabilities == null) {
                capabilities = new HashMap<String, String>();
                dictionary.setEntries(capabilities);
            }
            oldVal = capabilities.put(key, value);
        }
        return oldVal;
    }

    /**
     * Check whether this device requires token exchange
     *
     * @return true if token exchange is required, false otherwise
     */
    public static boolean requiresTokenExchange(Device2 device) {

        if (device == null) {
            throw new IllegalArgumentException("Device object cannot be null.");
        }

        // Missing extended info, capabilities or entries, or a null or empty value, all give true.
        // Otherwise Boolean.valueOf decides: only "true" in any case gives true, so "yes" gives
        // false.
        String requireTokenExchangeValue = null;
        if (device.hasExtendedInfo() && device.getExtendedInfo().hasCapabilities()) {
            Dictionary2 d = device.getExtendedInfo().getCapabilities();
            if (d.getEntries() != null) {
                requireTokenExchangeValue = device.getExtendedInfo().getCapabilities().getEntries().get(KEY_REQUIRE_TOKEN_EXCHANGE);
                if (!StringUtil.isNullOrEmpty(requireTokenExchangeValue)) {
                    Log.b(TAG,"requireTokenExchange returning:" + CymeRenUtil.describeDevice(device) + ":" + requireTokenExchangeValue);
                    return Boolean.valueOf(requireTokenExchangeValue);
                } else {
                    Log.b(TAG, "requireTokenExchange: empty value for require token exchange capabilities, returning true for :" + CymeRenUtil.describeDevice(device));
                    return true;
                }
            }
        }
        Log.b(TAG, "requireTokenExchange: no device capabilities, returning true for :" + CymeRenUtil.describeDevice(device));
        return true;
    }

    /**
     * Updates the capabilities of the old {@code DeviceMetadata} from the new one.
     *
     * @param oldMetadata the old extended info
     * @param newMetadata the new extended info
     * @return Returns true if anything was actually updated on the old device, false otherwise
     */
    public static boolean updateCapabilities(DeviceMetadata oldMetadata,
                                             DeviceMetadata newMetadata) {

        // This is a merge: keys absent from the new map are kept, so it never removes a
        // capability. An empty new map changes nothing, and an empty old map is replaced outright.
        boolean updated = false;

        Dictionary2 newDictionary = newMetadata.getCapabilities();
        Map<String, String> newCapabilities = newDictionary != null ? newDictionary.getEntries() : null;

        if (newCapabilities == null || newCapabilities.isEmpty()) {
            Log.b(TAG, "updateDeviceExtendedInfoCapabilities: new dictionary is empty, keeping old.");
        } else {
            Dictionary2 oldDictionary = oldMetadata.getCapabilities();
            Map<String, String> oldCapabilities = oldDictionary != null ? oldDictionary.getEntries() : null;

            if (oldCapabilities == null || oldCapabilities.isEmpty()) {
                Log.b(TAG, "updateDeviceExtendedInfoCapabilities: old dictionary is empty, replacing with new.");
                oldMetadata.setCapabilities(newDictionary);
                updated = true;
            } else {
                Iterator<String> newCapabilitiesIter = newCapabilities.keySet().iterator();
                while (newCapabilitiesIter.hasNext()) {
                    String newEntryKey = newCapabilitiesIter.next();
                    String newEntryValue = newCapabilities.get(newEntryKey);
                    String oldEntryValue = oldCapabilities.get(newEntryKey);
                    // Values are compared null-safely, so a new null value overwrites a non-null
                    // old one and counts as an update.
                    if (!StringUtil.equalsNullSafe(oldEntryValue, newEntryValue)) {
                        oldDictionary.putToEntries(newEntryKey, newEntryValue);
                        Log.b(TAG, "updateDeviceExtendedInfoCapabilities: " + "updating value for key=" + newEntryKey
                                + " from=" + oldEntryValue + " to=" + newEntryValue);
                        updated = true;
                    }
                }
            }
        }
        return updated;
    }

    /**
     * Updates the extended info of the old device from the new one.
     *
     * @param oldDevice the old device
     * @param newDevice the new device
     * @return Returns true if anything was actually updated on the old device, false otherwise
     */
    public static boolean updateExtendedInfo(Device2 oldDevice, Device2 newDevice) {

        // A null new extended info keeps the old one. Otherwise, each scalar field is overwritten
        // whenever it differs, including by a null, while capabilities are only merged.
        boolean updated = false;
        DeviceMetadata newExInfo = newDevice.getExtendedInfo();
        // Treat a null new extended info as missing information and keep the old one.
        if (newExInfo == null) {
            Log.b(TAG, "updateDeviceExtendedInfo: new ExInfo is null, keeping old.");
        } else {
            DeviceMetadata oldExInfo = oldDevice.getExtendedInfo();
            if (oldExInfo == null) {
                Log.b(TAG, "updateDeviceExtendedInfo: old ExInfo is null, replacing with new.");
                // The old device had no extended info, so it takes the new device's object.
                oldDevice.setExtendedInfo(newDevice.getExtendedInfo());
                updated = true;
            } else {
                DeviceMetadata oldInfo = oldDevice.getExtendedInfo();
                DeviceMetadata newInfo = newDevice.getExtendedInfo();
                if (!StringUtil.equalsNullSafe(oldInfo.getManufacturer(), newInfo.getManufacturer())) {
                    oldInfo.setManufacturer(newInfo.getManufacturer());
                    updated = true;
                }
                if (!StringUtil.equalsNullSafe(oldInfo.getModel(), newInfo.getModel())) {
                    oldInfo.setModel(newInfo.getModel());
                    updated = true;
                }
                if (!StringUtil.equalsNullSafe(oldInfo.getDeviceClass(), newInfo.getDeviceClass())) {
                    oldInfo.setDeviceClass(newInfo.getDeviceClass());
                    updated = true;
                }
                if (!StringUtil.equalsNullSafe(oldInfo.getOsMajorVersion(), newInfo.getOsMajorVersion())) {
                    oldInfo.setOsMajorVersion(newInfo.getOsMajorVersion());
                    updated = true;
                }
                if (!StringUtil.equalsNullSafe(oldInfo.getOsMinorVersion(), newInfo.getOsMinorVersion())) {
                    oldInfo.setOsMinorVersion(newInfo.getOsMinorVersion());
                    updated = true;
                }
                if (!StringUtil.equalsNullSafe(oldInfo.getProductId(), newInfo.getProductId())) {
                    oldInfo.setProductId(newInfo.getProductId());
                    updated = true;
                }
                if (updateCapabilities(oldInfo, newInfo)) {
                    updated = true;
                }
            }
        }

        return updated;
    }

    /**
     * Updates the source device with all the information present in the new one.
     *
     * @param oldDevice the old device, can be null
     * @param newDevice the new device, can be null
     * @return Returns true if anything was actually updated on the old device, false otherwise
     */
    public static boolean updateDevice(Device2 oldDevice, Device2 newDevice) {

        boolean updated = false;

        // Nothing is updated when either device is null.
        if (oldDevice != null && newDevice != null) {

            if (!StringUtil.equalsNullSafe(oldDevice.getFriendlyName(), newDevice.getFriendlyName())) {
                oldDevice.setFriendlyName(newDevice.getFriendlyName());
                updated = true;
            }
            if (!StringUtil.equalsNullSafe(oldDevice.getAccountHint(), newDevice.getAccountHint())) {
                oldDevice.setAccountHint(newDevice.getAccountHint());
                updated = true;
            }
            if (!StringUtil.equalsNullSafe(oldDevice.getFamilyHint(), newDevice.getFamilyHint())) {
                oldDevice.setFamilyHint(newDevice.getFamilyHint());
                updated = true;
            }
            // Device types are compared with !=, not equals.
            if (oldDevice.getDeviceType() != newDevice.getDeviceType()) {
                oldDevice.setDeviceType(newDevice.getDeviceType());
                updated = true;
            }

            if (updateExtendedInfo(oldDevice, newDevice)) {
                updated = true;
            }
        }

        return updated;
    }

    /**
     * Update the specific route with the provided transport
     *
     * @param oldDevice The old device to be updated
     * @param newDevice the new device to obtain the route
     * @param transport the transport for the route to be updated
     * @param update    if true then update the route otherwise removes it from the old device
     * @return false if no route provided
     */
    public static boolean updateRoute(Device2 oldDevice,
                                      Device2 newDevice,
                                      String transport,
                                      boolean update) {
        // There are four outcomes. Route present with update: returns whether any field changed.
        // Route present without update: removes it and returns true. Route absent with update and
        // a new route: adds it and returns true. Otherwise: returns false.
        if (oldDevice.getRoutes() != null && oldDevice.getRoutes().containsKey(transport)) {
            final Map<String, Route2> oldRoutes = oldDevice.routes;
            // Update only the route
            if (update) {
                final Route2 oldRoute = oldRoutes.get(transport);
                final Route2 newRoute = newDevice.routes.get(transport);
                // Returns false when no field differed, even though the route exists.
                return updateRouteFields(oldRoute, newRoute);
            } else {
                // Remove the route
                oldRoutes.remove(transport);
            }

            return true;
        } else if (update) {
            // Just add route
            final Route2 newRoute = newDevice.routes.get(transport);
            if (newRoute != null) {
                // Adds newRoute.deepCopy(), not newRoute itself.
                oldDevice.putToRoutes(transport, newRoute.deepCopy());
                return true;
            }
        }

        return false;
    }

    /**
     * Update the fields of a route
     *
     * @param dstRoute The destination route, this will be updated from the source
     * @param srcRoute The source route, this will be used to update the destination
     * @return true if any field was updated, false if nothing changed or source or destination is null
     */
    public static boolean updateRouteFields(Route2 dstRoute, Route2 srcRoute) {
        // Addresses and the URI are copied only when the source has a value, so a missing source
        // field never clears the destination. Ports are copied whenever they differ, including to
        // 0.
        boolean updated = false;
        if (srcRoute != null && dstRoute != null) {
            if (srcRoute.ipv6 != null && !srcRoute.ipv6.equals(dstRoute.ipv6)) {
                dstRoute.ipv6 = srcRoute.ipv6;
                updated = true;
            }

            if (srcRoute.hardwareAddress != null && !srcRoute.hardwareAddress.equals(dstRoute.hardwareAddress)) {
                dstRoute.hardwareAddress = srcRoute.hardwareAddress;
                updated = true;
            }

            if (srcRoute.ipv4 != null && !srcRoute.ipv4.equals(dstRoute.ipv4)) {
                dstRoute.ipv4 = srcRoute.ipv4;
                updated = true;
            }

            if (srcRoute.getUnsecurePort() != dstRoute.getUnsecurePort()) {
                dstRoute.setUnsecurePort(srcRoute.getUnsecurePort());
                updated = true;
            }

            if (srcRoute.getSecurePort() != dstRoute.getSecurePort()) {
                dstRoute.setSecurePort(srcRoute.getSecurePort());
                updated = true;
            }

            if (!StringUtil.isNullOrEmpty(srcRoute.getUri())
                    && !srcRoute.getUri().equals(dstRoute.getUri())) {
                dstRoute.setUri(srcRoute.getUri());
                updated = true;
            }

        } else {
            Log.b(TAG, "Routes are not complete.");
        }

        return updated;
    }

    /**
     * Check if the provided string differs from the other in one bit/one character only.
     * Useful for comparing cds ids. Note the string is considered hex otherwise invalid.
     *
     * @param id1 first id
     * @param id2 second id
     * @return true if both id are similar otherwise false
     */
    public static boolean isOneHexDigitOff(String id1, String id2) {
        // True only when exactly one position differs and the two hex digits there differ in one
        // bit. For example, "a3f" vs "a2f" gives 0011 vs 0010, which is true. "a3f" vs "a4f" gives
        // 0011 vs 0100, three bits, which is false. Identical strings give false.
        boolean result = false;
        if (!StringUtil.isNullOrEmpty(id1) && !StringUtil.isNullOrEmpty(id2) && id1.length() == id2.length()) {
            int differentDigits = 0;
            int lastDifferentIndex = 0;

            for (int i = 0; i < id1.length(); i++) {
                if (id1.charAt(i) != id2.charAt(i)) {
                    // Stops at the second difference, since the result is already false.
                    if (++differentDigits > 1) {
                        break;
                    }
                    lastDifferentIndex = i;
                }
            }
            if (differentDigits == 1) {
                // A single hex digit parses to 0–15; a non-hex digit at the differing position
                // throws NumberFormatException.
                result = differsByOneBit(
                        Byte.parseByte(String.valueOf(id1.charAt(lastDifferentIndex)), 16),
                        Byte.parseByte(String.valueOf(id2.charAt(lastDifferentIndex)), 16));
            }
        }
        return result;
    }

    /**
     * Counts the differing bits of two bytes.
     *
     * @param b1     the first data integer
     * @param b2     the second data integer
     *
     * @return true if byte differs in only one bit otherwise false
     */
    public static boolean differsByOneBit(byte b1, byte b2) {
        if (b1 == b2) {
            return false;
        }
        // The XOR keeps only the differing bits. For example, 5 (0101) ^ 4 (0100) = 1, which is
        // one bit.
        int xor = b1 ^ b2;
        int total = 0;

        // Only the low 8 bits are counted.
        for (int i = 0; i < (Byte.SIZE); i++) {
            total += ((xor & (1 << i)) != 0) ? 1 : 0;
        }
        return total == 1 ? true : false;
    }

    /**
     * Convenience frontend method for isOneHexDigitOff().
     *
     * @param serialNumber1 serial number of the first device
     * @param serialNumber2 serial number of the second device
     *
     * @return true if serialNumber differs in only one character otherwise false.
     */
    public static boolean isSimilarId(String serialNumber1, String serialNumber2) {
        boolean result = false;
        result = isOneHexDigitOff(serialNumber1, serialNumber2);

        return result;
    }

    /**
     * Search a list of Devices to find if a candidate cdsId matches any
     * of the Devices.  Return that if found.
     *
     * @param list of Devices to search
     * @param cdsId Cds id to find
     *
     * @return the Device that matches the cds id
     */
    public static Device2 findDeviceByCdsId(List<Device2> list, String cdsId) {

        // A null or empty cdsId, or an empty list, gives null. Devices without a cds id are
        // skipped.
        if (!StringUtil.isNullOrEmpty(cdsId) && list.size() != 0) {
            for (Device2 device : list) {
                String tmpCdsId = device.getCdsId();
                if (StringUtil.isNullOrEmpty(tmpCdsId)){
                    continue;
                }
                // The match ignores case, and the first matching device is returned.
                if (cdsId.equalsIgnoreCase(tmpCdsId) ){
                    Log.b(TAG, "Found CdsId in list:" + CymeRenUtil.deviceDescription(device));
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Search a list of Devices to find if a candidate IP address matches any
     * of the Devices.  Return that if found.
     *
     * @param list of Devices to search
     * @param address IP address to find
     *
     * @return the Device that matches that IP address
     */
    public static Device2 findDeviceByAddress(List<Device2> list, String address) {

        // Only each route's ipv4 is compared, ignoring case. The first device with a matching
        // route wins, and null routes are skipped.
        if (!StringUtil.isNullOrEmpty(address) && list.size() != 0) {
            for (Device2 device : list) {
                Map<String, Route2> rList = device.routes;
                if (rList != null && !rList.isEmpty()) {
                    for (Route2 route : device.routes.values()) {
                        if (route == null) {
                            continue;
                        }
                        String tmpAddress = route.ipv4;
                        if (address.equalsIgnoreCase(tmpAddress)) {
                            return device;
                        }
                    }
                }
            }
        }
        return null;
    }
}
