/*
 * Builds Route2 records from an interface name and an address string, and tests interface names
 * against the wlan/eth pattern.
 */
package app.device;

import app.auth.StringUtil;

import org.apache.http.conn.util.InetAddressUtils;

import app.connection.Route2;

public class AddressInfoFactory {
	public static final String WLAN_ETH_PATTERN = "(?i)(wlan|eth).*";

	public static Route2 createForAddress(String address) {
		return create(null, address);
	}

	/**
	 * An address that is neither IPv4 nor IPv6 is dropped, so create("wlan0", "x") gives a route
	 * with only a hardware name. It returns null only when the name and both addresses are empty.
	 */
	public static Route2 create(String name, String address) {
		String ip4 = null;
		String ip6 = null;
		if (address != null) {
			if (InetAddressUtils.isIPv4Address(address)) {
				ip4 = address;
			} else if (InetAddressUtils.isIPv6Address(address)) {
				ip6 = address;
			}
		}
		if (StringUtil.isNullOrEmpty(ip4) && StringUtil.isNullOrEmpty(ip6) && StringUtil
				.isNullOrEmpty(name)) {
			return null;
		}
		Route2 route = new Route2();
		route.setHardwareAddress(name);
		route.setIpv4(ip4);
		route.setIpv6(ip6);
		return route;
	}

	public static Route2 createForName(String name) {
		return create(name, null);
	}
	
	/**
	 * The (?i) flag makes the match case-insensitive and matches() covers the whole name, so
	 * "WLAN0" passes and "ppp0" fails.
	 */
	public static boolean isWlanOrEth(String name) {
		return (!StringUtil.isNullOrEmpty(name)) && name.matches(WLAN_ETH_PATTERN);
	}
}
