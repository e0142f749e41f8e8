/*
 * Reads and writes settings held in a content provider at SETTINGS_URI, one column per setting.
 * Flags are stored as boolean columns. Device lists are comma-separated uuid strings: each change
 * reads the column, adds or removes one uuid in a set, and writes the joined string back. Reading
 * a list resolves each uuid to a Device2 through one registrar connection. The public state
 * changes combine these single-column edits, removing the device from its old list before adding
 * it to the new one, each edit being a separate query and update.
 */
package app.device;

import org.apache.thrift.TException;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import auth.ServiceConnection;
import app.auth.StringUtil;
import app.auth.CymeRenUtil;

import app.connection.Device2;

public class SettingsManager {
	public static final String SETTINGS_PACKAGE = "com.amazon.cymeren.settings";

	public static final String CONTENT_SCHEME = "content://";

	public static final String LOG_TAG_SETTINGS = "CymeRenSettingsManager";

	public static final String SETTINGS_TABLE = "wpsettings";

	public static final String ACTIVITY_DISCOVERABLE = "activity_discoverable";

	public static final Uri SETTINGS_URI = Uri.parse(CONTENT_SCHEME + SETTINGS_PACKAGE + "/" + SETTINGS_TABLE);

	public static final String AUTO_CONNECT_GUEST = "auto_connect_guest";
	
	public static final String  GUEST_REQUEST_SETTINGS = "guest_request_settings";

	public static final String NEW_GUEST_REQUESTS = "new_guest_requests";

	public static final String IGNORED_GUEST_REQUESTS = "ignored_guest_requests";

	public static final String REVOKE_GUEST_REQUESTS = "revoke_guest_requests";

	public static final String CONNECTED_GUESTS = "connected_guests";

	public static final String WIFI_CREDENTIAL_REQUESTS = "wifi_credential_requests";

	public static final String GRANT_WIFI_CREDENTIAL_REQUESTS = "grant_wifi_credential_requests";

	public static final String INITIATE_WIFI_CREDENTIAL_REQUESTS = "initiate_wifi_credential_requests";

	public static final String WIFI_CREDENTIAL_SHARING = "wifi_credential_sharing";

	public Context context;

	public SettingsManager(Context con) {
		context = con;
	}

	public boolean isActivityDiscoverable() {
		return getBooleanSetting(ACTIVITY_DISCOVERABLE);
	}

	public void setActivityDiscoverable(boolean d) {
		putBoolean(ACTIVITY_DISCOVERABLE, d);
	}

	public boolean isAutoConnectGuest() {
		return getBooleanSetting(AUTO_CONNECT_GUEST);
	}

	public void setAutoConnectGuest(boolean d) {
		putBoolean(AUTO_CONNECT_GUEST, d);
	}

	public void ignoreGuestRequest(Device2 device) {
		removeNewGuestRequest(device);
		addToSetting(IGNORED_GUEST_REQUESTS, device);
	}

	public void grantWifiCredentialRequest(Device2 device) {
		removeWifiCredentialRequest(device);
		addToSetting(GRANT_WIFI_CREDENTIAL_REQUESTS, device);
	}

	public void initiateWifiCredentialRequest(Device2 device) {
		addToSetting(INITIATE_WIFI_CREDENTIAL_REQUESTS, device);
	}

	public void addConnectedGuest(Device2 device) {
		removeNewGuestRequest(device);
		addToSetting(CONNECTED_GUESTS, device);
	}

	public void addWifiCredentialRequest(Device2 device) {
		addToSetting(WIFI_CREDENTIAL_REQUESTS, device);
	}

	public void revokeGuest(Device2 device) {
		removeConnectedGuest(device);
		addToSetting(REVOKE_GUEST_REQUESTS, device);
	}

	/**
	 * Clears the device from the connected, ignored and revoke lists and then puts it back among
	 * the new requests.
	 */
	public void rejectGuestRequest(Device2 device) {
		removeConnectedGuest(device);
		removeFromSetting(IGNORED_GUEST_REQUESTS, device);
		removeFromSetting(REVOKE_GUEST_REQUESTS, device);
		addToSetting(NEW_GUEST_REQUESTS, device);
	}

	/**
	 * Splits on commas with any surrounding whitespace, so "a, b,a" gives {a, b}. Null or empty
	 * gives an empty, mutable set.
	 */
	private Set<String> splitToSet(String s) {
		Set<String> set = new HashSet<String>();
		if (!StringUtil.isNullOrEmpty(s)) {
			set.addAll(Arrays.asList(s.split("\\s*,\\s*")));
		}
		return set;
	}

	/**
	 * HashSet iteration order is unspecified, so the stored order can change on each write. An
	 * empty set gives "".
	 */
	private String joinDeviceIds(Set<String> ids) {
		StringBuilder sb = new StringBuilder();
		for (String i : ids) {
			if (sb.length() > 0) {
				sb.append(",");
			}

			sb.append(i);
		}

		return sb.toString();
	}

	/**
	 * StringTokenizer skips empty tokens, so ",," yields no lookups. One registrar connection
	 * serves every lookup and is closed in finally. A uuid whose lookup throws or returns null is
	 * skipped, and a failed connect returns an empty set.
	 */
	private Set<Device2> parseDevices(String str) {
		Set<Device2> ret = new HashSet<Device2>();
		if (str == null) {
			return ret;
		}

		StringTokenizer parser = new StringTokenizer(str, ",");
		ServiceConnection<Registrar.Iface, Registrar.Client> conn = null;
		try {
			conn = CymeRenUtil.connectToRegistrar();
			Registrar.Iface r = conn.getClient();
			while (parser.hasMoreElements()) {
				String uuidString = parser.nextToken();
				try {
					Device2 device = r.getDevice(uuidString);
					if (device != null) {
						ret.add(device);
					}
				} catch (TException e) {
					Log.c(LOG_TAG_SETTINGS,
							"Cannot obtain device from registrar with device uuid:" + uuidString,
							e);
				}
			}
		} catch (TException e) {
			Log.e(LOG_TAG_SETTINGS, "Error obtaining devices", e);
		} finally {
			if (conn != null) {
				conn.close();
			}
		}

		return ret;
	}

	/**
	 * Only the first row is read. A null cursor, missing column or empty result is logged, leaving
	 * uuids null, which parseDevices turns into an empty set.
	 */
	private Set<Device2> getDeviceSet(String column) {
		Cursor cursor = null;
		String uuids = null;
		try {
			cursor = context.getContentResolver().query(SETTINGS_URI, new String[] { column }, null,
					null, null);
			cursor.moveToFirst();
			int index = cursor.getColumnIndex(column);
			uuids = cursor.getString(index);
		} catch (Exception e) {
			Log.e(LOG_TAG_SETTINGS, "Exception when query devices=" + column, e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return parseDevices(uuids);
	}

	public Set<Device2> getNewGuestRequests() {
		return getDeviceSet(NEW_GUEST_REQUESTS);
	}

	public Set<Device2> getIgnoredGuestRequests() {
		return getDeviceSet(IGNORED_GUEST_REQUESTS);
	}

	public Set<Device2> getRevokeGuestRequests() {
		return getDeviceSet(REVOKE_GUEST_REQUESTS);
	}

	/**
	 * Returns a new empty mutable set on each call, without touching the provider.
	 */
	public Set<Device2> getNoDevices() {
		return new HashSet<Device2>();
	}

	public Set<Device2> getWifiCredentialRequests() {
		return getDeviceSet(WIFI_CREDENTIAL_REQUESTS);
	}

	public Set<Device2> getConnectedGuests() {
		return getDeviceSet(CONNECTED_GUESTS);
	}

	public Set<Device2> getGrantWifiCredentialRequests() {
		return getDeviceSet(GRANT_WIFI_CREDENTIAL_REQUESTS);
	}

	private void putBoolean(String key, boolean d) {
		ContentValues values = new ContentValues();
		values.put(key, d);
		// A null selection applies the update to every row the provider matches for this URI.
		context.getContentResolver().update(SETTINGS_URI, values, null, null);
	}

	private boolean getBooleanSetting(String key) {
		Cursor cursor = null;
		String value = null;
		try {
			cursor = context.getContentResolver().query(SETTINGS_URI, new String[] { key }, null,
					null, null);
			cursor.moveToFirst();
			int index = cursor.getColumnIndex(key);
			value = cursor.getString(index);
		} catch (Exception e) {
			Log.e(LOG_TAG_SETTINGS, "Exception when query boolean=" + key, e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Boolean.valueOf ignores case, so "TRUE" is true. A missing value, a failed query or any
		// other text gives false.
		return value == null ? false : Boolean.valueOf(value);
	}

	private void addToSetting(String key, Device2 device) {
		updateDeviceSet(key, device, true);
	}

	/**
	 * Adding a uuid that is already present or removing one that is absent leaves the set
	 * unchanged, but the column is still rewritten. If the query fails, uuids is null and the set
	 * starts empty, so the written column holds at most this device's uuid.
	 */
	private void updateDeviceSet(String key, Device2 device, boolean add) {
		Cursor cursor = null;
		String uuids = null;
		try {
			cursor = context.getContentResolver().query(SETTINGS_URI, new String[] { key }, null,
					null, null);
			cursor.moveToFirst();
			int index = cursor.getColumnIndex(key);
			uuids = cursor.getString(index);
		} catch (Exception e) {
			Log.e(LOG_TAG_SETTINGS,
					"Exception when query uuids=" + key, e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		Set<String> set = splitToSet(uuids);
		String a = device.getUuid();
		if (add) {
			set.add(a);
		} else {
			set.remove(a);
		}
		ContentValues values = new ContentValues();
		values.put(key, joinDeviceIds(set));
		context.getContentResolver().update(SETTINGS_URI, values, null, null);
	}

	private void removeFromSetting(String key, Device2 device) {
		updateDeviceSet(key, device, false);
	}

	public void removeNewGuestRequest(Device2 device) {
		removeFromSetting(NEW_GUEST_REQUESTS, device);
	}

	public void removeConnectedGuest(Device2 device) {
		removeFromSetting(CONNECTED_GUESTS, device);
	}

	public void removeWifiCredentialRequest(Device2 device) {
		removeFromSetting(WIFI_CREDENTIAL_REQUESTS, device);
	}

	public void removeGrantWifiCredentialRequest(Device2 device) {
		removeFromSetting(GRANT_WIFI_CREDENTIAL_REQUESTS, device);
	}

	public void removeInitiateWifiCredentialRequest(Device2 device) {
		removeFromSetting(INITIATE_WIFI_CREDENTIAL_REQUESTS, device);
	}
}
