/*
 * Returns the address named by a system property, as given, when that property is set. Otherwise
 * it returns what DeviceUtil.getIpAddress answers for the argument ".*", unchanged.
 */
package com.amazon.whisperlink.android.util;

import app.device.DeviceUtil;

/** Looks up this device's IPv4 address (IPv4AddressWaiter polls it until the network has one). */
public class NetworkAddressUtil {
    /** The setting (system property) naming the address this device uses instead of its interfaces', e.g. 127.0.0.1. */
    public static final String ADDRESS_PROPERTY = "cymeren.inet.address";

    /** The address the setting names, else the first IPv4 address of any interface that is neither loopback nor link-local, or null. */
    public static String getIpv4Address() {
        String configured = System.getProperty(ADDRESS_PROPERTY);
        return configured != null ? configured : DeviceUtil.getIpAddress(".*");
    }
}
