/*
 * Builds Android device identifiers by joining telephony, build, settings, Wi-Fi and Bluetooth
 * values into one raw string and hashing it to uppercase hex MD5. getRawDeviceInfo gathers the
 * inputs and md5Hex hashes them. getDeviceId and getDeviceIdWithPackage combine the two, and the
 * latter adds the package name so each app gets its own ID. Inputs guarded by permissions fall
 * back to empty strings, so the same device can yield different IDs as its granted permissions
 * change. getModelInfo and getWifiDirectMac separately supply a display label and the p2p0
 * interface address.
 */
package app.deviceid;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.device.DeviceUtil;

import com.zalsalia.cymeren.util.Log;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Locale;
import util.MessageBuilder;

public class DeviceIdUtil {
    /**
     * Number of trailing serial characters that getModelInfo keeps.
     */
    public static final int ID_PART_LENGTH = 4;
    public static final String LOG_TAG = "DeviceIds";
    public static final String WIFI_DIRECT_INTERFACE = "p2p0";
    /**
     * Matches any interface name containing wlan in any letter case, such as wlan0.
     */
    public static final String WLAN_INTERFACE_PATTERN = ".*(?i)(wlan).*";

    /**
     * Zero is PackageManager.PERMISSION_GRANTED; any other result counts as denied.
     */
    public static boolean hasPermission(Context context, String str) {
        return context.checkCallingOrSelfPermission(str) == 0;
    }

    /**
     * Produces MODEL_serialTail (str). For example, model M1, serial ABCDEFGH and str home give
     * M1_EFGH (home). A null serial drops the underscore part, and a null str leaves empty
     * parentheses.
     */
    public static String getModelInfo(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(Build.MODEL);
        String str2 = Build.SERIAL;
        if (str2 != null) {
            stringBuffer.append("_");
            if (str2.length() > 4) {
                str2 = str2.substring(str2.length() - 4);
            }
            stringBuffer.append(str2);
        }
        stringBuffer.append(" (");
        if (str != null) {
            stringBuffer.append(str);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    public static String getWifiDirectMac() {
        try {
            NetworkInterface byName = NetworkInterface.getByName(WIFI_DIRECT_INTERFACE);
            // Returns an empty string when the p2p0 interface is absent or the lookup throws.
            return byName != null ? DeviceUtil.formatMacAddress(byName.getHardwareAddress()) : "";
        } catch (SocketException e) {
            Log.e(LOG_TAG, "Exception:", e);
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        String md5Hex = md5Hex(getRawDeviceInfo(context));
        Log.b(LOG_TAG, "-------------DeviceID Generated------------:" + md5Hex);
        Log.b(LOG_TAG, "DeviceUUID to return :" + md5Hex);
        return md5Hex;
    }

    public static String getDeviceIdWithPackage(Context context) {
        String packageName = context.getPackageName();
        // The package name is appended before hashing, so different apps on one device get
        // different IDs.
        String md5Hex = md5Hex(getRawDeviceInfo(context) + packageName);
        Log.b(LOG_TAG, "-------------DeviceID Generated------------:" + md5Hex);
        Log.b(LOG_TAG, "DeviceUUID to return :" + md5Hex);
        return md5Hex;
    }

    public static String md5Hex(String str) {
        MessageDigest messageDigest;
        Log.b(LOG_TAG, "m_szLongID " + str);
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e(LOG_TAG, "MessageDigst not found", e);
            messageDigest = null;
        }
        messageDigest.update(str.getBytes(), 0, str.length());
        byte[] digest = messageDigest.digest();
        String str2 = new String();
        for (int i = 0; i < digest.length; i++) {
            // Masking with 255 turns the signed byte into 0 to 255. Values up to 15 get a leading
            // zero so each byte is exactly two hex digits; for example, 10 becomes 0a, then 0A
            // after upper-casing.
            int i2 = digest[i] & 255;
            if (i2 <= 15) {
                str2 = MessageBuilder.concat(str2, "0");
            }
            StringBuilder newStringBuilder = MessageBuilder.newStringBuilder(str2);
            newStringBuilder.append(Integer.toHexString(i2));
            str2 = newStringBuilder.toString();
        }
        // For MD5's 16-byte digest, this is always 32 uppercase hex characters.
        return str2.toUpperCase(Locale.US);
    }

    public static String getRawDeviceInfo(Context context) {
        String str;
        String str2 = "";
        // Without READ_PHONE_STATE, the telephony ID part stays empty.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            str = telephonyManager.getDeviceId();
        } else {
            str = str2;
        }
        // One digit per build property: its length modulo 10
        StringBuilder newStringBuilder = MessageBuilder.newStringBuilder("35");
        String str3 = Build.BOARD;
        // Together with the prefix, these appends give 15 digits. For example, a BOARD of 7
        // characters contributes 7, and one of 12 characters contributes 2.
        newStringBuilder.append(str3.length() % 10);
        newStringBuilder.append(Build.BRAND.length() % 10);
        newStringBuilder.append(Build.CPU_ABI.length() % 10);
        newStringBuilder.append(Build.DEVICE.length() % 10);
        newStringBuilder.append(Build.DISPLAY.length() % 10);
        newStringBuilder.append(Build.HOST.length() % 10);
        newStringBuilder.append(Build.ID.length() % 10);
        newStringBuilder.append(Build.MANUFACTURER.length() % 10);
        newStringBuilder.append(Build.MODEL.length() % 10);
        newStringBuilder.append(Build.PRODUCT.length() % 10);
        newStringBuilder.append(Build.TAGS.length() % 10);
        newStringBuilder.append(Build.TYPE.length() % 10);
        newStringBuilder.append(Build.USER.length() % 10);
        String sb = newStringBuilder.toString();
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        String str4 = null;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (true) {
                if (!networkInterfaces.hasMoreElements()) {
                    break;
                }
                NetworkInterface nextElement = networkInterfaces.nextElement();
                // The first wlan-like interface with a non-null hardware address wins; later ones
                // are ignored.
                if (nextElement.getName() != null && nextElement.getName().matches(WLAN_INTERFACE_PATTERN)) {
                    if (nextElement.getHardwareAddress() != null) {
                        str4 = DeviceUtil.formatMacAddress(nextElement.getHardwareAddress());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception when getting WiFi MAC address", e);
        }
        // Both Bluetooth permissions are required; without either one, the Bluetooth part stays
        // empty.
        if (hasPermission(context, "android.permission.BLUETOOTH") && hasPermission(context, "android.permission.BLUETOOTH_ADMIN")) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter != null) {
                String address = defaultAdapter.getAddress();
                if (address != null) {
                    str2 = address;
                }
                Log.b(LOG_TAG, "m_szBTMAC " + str2);
            }
        }
        // Java string concatenation renders a null part as the text null. Changing the order or
        // any part changes every ID derived from this string.
        return str + sb + string + str4 + str2;
    }
}
