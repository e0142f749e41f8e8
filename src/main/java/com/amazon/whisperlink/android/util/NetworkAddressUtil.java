package com.amazon.whisperlink.android.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/** Looks up this device's IPv4 address (IPv4AddressWaiter polls it until the network has one). */
public class NetworkAddressUtil {
    /** The setting (system property) naming the address this device uses instead of its interfaces', e.g. 127.0.0.1. */
    public static final String ADDRESS_PROPERTY = "cymeren.inet.address";

    /** The address the setting names, else the first IPv4 address of an interface that is up and not loopback, or null. */
    public static String getIpv4Address() {
        String configured = System.getProperty(ADDRESS_PROPERTY);
        if (configured != null) {
            return configured;
        }
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            return null;
        }
        return null;
    }
}
