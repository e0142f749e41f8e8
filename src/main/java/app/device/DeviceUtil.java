/*
 * Static helpers for the local device: checking Build.DEVICE against fixed lists, shortening sids
 * by hashing, finding a local IPv4 address, formatting MAC bytes, comparing Device2 types and
 * setting the Wi-Fi P2P device name through reflection.
 */
package app.device;

import com.amazon.whisperlink.android.util.NetworkAddressUtil;
import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;

import com.zalsalia.cymeren.util.Log;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Enumeration;

import annotations3.MethodParamMarker;

import app.auth.EncryptionUtil;
import app.auth.StringUtil;

import app.connection.Device2;
import app.connection.DeviceType;

public class DeviceUtil {
	public static String TAG = "DeviceUtil";
	public static final String[] SOHO_FAMILY_DEVICES = { "soho", "apollo", "thor",
			"ariel", "full_ariel", "saturn", "thebes", "ford" };
	public static final String[] KODIAK_ONLY_DEVICES = { "kodiak" };
	public static final String[] KODIAK_DEVICES = { "kodiak" };
	
	public static final int MAX_SID_LENGTH = 12;
	public static final short MAX_DEVICE_NAME_LENGTH = 32;
	
	/**
	 * Returns null for null or empty input. Leading whitespace produces an empty first element, so
	 * "  a b" gives ["", "a", "b"].
	 */
	public static String[] splitWords(String str) {
		if (StringUtil.isNullOrEmpty(str)) {
			return null;
		}

		return str.split("\\s+");
	}

	/**
	 * Hashes the sid and shortens the hash to at most 12 characters.
	 */
	public static String shortenSid(String sid) {
		if (StringUtil.isNullOrEmpty(sid)) {
			return null;
		}

		String hash = EncryptionUtil.hashBase64(sid);
		// A hash shorter than the limit is returned whole.
		int length = hash.length() > MAX_SID_LENGTH ? MAX_SID_LENGTH : hash.length();
		hash = hash.substring(0, length);
		return hash;
	}

	/**
	 * The pattern must match the whole interface name. The first address on a matching interface
	 * that is IPv4 and neither loopback nor link-local is returned, so the result follows
	 * enumeration order. It returns null when none qualifies.
	 */
	public static String getIpAddress(String pattern) {
		String result = null;
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				String intfName = intf.getName();
				if (StringUtil.isNullOrEmpty(intfName)) {
					continue;
				}

				if (!intfName.matches(pattern)) {
					continue;
				}

				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& !inetAddress.isLinkLocalAddress() && inetAddress instanceof Inet4Address) {
						result = inetAddress.getHostAddress();
						Log.b(TAG, "ip address=" + result);
						return result;
					}
				}
			}
		} catch (SocketException ex) {
			Log.e(TAG, "getLocalIPAddress() failed", ex);
		} catch (NullPointerException ex) {
			Log.e(TAG, "getLocalIPAddress() failed", ex);
		}

		return result;
	}

	public static String getWlanOrEthIpAddress() {
		// A set system property overrides the interface scan and is returned as is, even when
		// empty.
		String configured = System.getProperty(NetworkAddressUtil.ADDRESS_PROPERTY);
		if (configured != null) {
			return configured;
		}
		return getIpAddress("(?i)(wlan|eth).*");
	}

	/**
	 * Each byte becomes two lowercase hex digits joined by colons; %x treats a negative byte as
	 * unsigned, so {0x0A, (byte) 0xFF} gives "0a:ff". An empty array gives "".
	 */
	public static String formatMacAddress(byte[] buffer) {
		if (buffer == null) {
			return null;
		}

		StringBuilder sb = new StringBuilder();
		for (byte b : buffer) {
			if (sb.length() > 0) {
				sb.append(':');
			}
			sb.append(String.format("%02x", b));
		}

		return sb.toString();
	}

	/**
	 * Uses an exact, case-sensitive comparison with Build.DEVICE.
	 */
	public static boolean isDeviceInList(String[] list) {
		return Arrays.asList(list).contains(Build.DEVICE);
	}

	@Deprecated
	public static boolean isSohoFamily() {
		return isDeviceInList(SOHO_FAMILY_DEVICES);
	}

	@Deprecated
	public static boolean isKodiakOnly() {
		return isDeviceInList(KODIAK_ONLY_DEVICES);
	}

	@Deprecated
	public static boolean isKodiakDevice() {
		return isDeviceInList(KODIAK_DEVICES);
	}

	/**
	 * Each group check compares the device's integer type with one DeviceType value.
	 */
	public static boolean isGroupOne(@MethodParamMarker Device2 device) {
		return DeviceType.PHONE.getValue() == device.getDeviceType();
	}

	public static boolean isGroupTwo(@MethodParamMarker Device2 device) {
		return DeviceType.SET_TOP_BOX.getValue() == device.getDeviceType();
	}

	public static boolean isGroupThree(@MethodParamMarker Device2 device) {
		return DeviceType.STREAMING_STICK.getValue()  == device.getDeviceType();
	}

	public static boolean isGroupFour(@MethodParamMarker Device2 device) {
		return DeviceType.KINDLE_TABLET.getValue()  == device.getDeviceType();
	}
	/**
	 * setDeviceName is not a public API of WifiP2pManager, so it is called
	 * through reflection. Names of 32 characters or more are cut and end in "...".
	 */
	public static void setDeviceName(Context context, String name) {
		try {
			WifiP2pManager manager = (WifiP2pManager) context
					.getSystemService(Context.WIFI_P2P_SERVICE);
			Class<?> clazz = manager.getClass();
			Method method = clazz.getMethod("setDeviceName",
					new Class[] { WifiP2pManager.Channel.class, String.class,
							WifiP2pManager.ActionListener.class });
			if (method != null) {
				// A new channel on the main looper, with no listener, is created on every call.
				WifiP2pManager.Channel channel = manager.initialize(context,
						context.getMainLooper(), null);
				if (name.length() < MAX_DEVICE_NAME_LENGTH) {
					method.invoke(manager, new Object[] { channel, name, null });
				} else {
					// A 40-character name is cut to its first 29 characters plus "...", 32 in
					// total.
					String n = name.substring(0, MAX_DEVICE_NAME_LENGTH
							- "...".length())
							+ "...";
					method.invoke(manager, new Object[] { channel, n, null });
				}
			}
		} catch (Exception ex) {
			Log.e(TAG, "Cannot set device name", ex);
		}
	}
}
