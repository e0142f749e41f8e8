package app.auth;

/**
 * This class contains the current network connectivity state. It includes the various networks and
 * whether they are connected or not if they are enabled.
 */
public class NetworkStateSnapshot {

    public static final String TAG = "NetworkStateSnapshot";

    public boolean mobilePref;

    public boolean bluetooth;

    public boolean wifiEth;

    // true if internet probe state
    public boolean wifiEthMobile;

    /**
     * Default Constructor.
     */
    public NetworkStateSnapshot() {
        // Mobile is by default not the preferred choice
        this.mobilePref = false;
        // A fresh snapshot reports every channel type as disabled.
        this.bluetooth = false;
        this.wifiEth = false;
        this.wifiEthMobile = false;
    }

    /**
     * Copy Constructor.
     *
     * @param other
     *            A NetworkStateSnapshot object to copy from.
     */
    public NetworkStateSnapshot(NetworkStateSnapshot other) {
        // other must be non-null. All four flags are copied.
        this.mobilePref = other.mobilePref;
        this.bluetooth = other.bluetooth;
        this.wifiEth = other.wifiEth;
        this.wifiEthMobile = other.wifiEthMobile;
    }

    /**
     * Check if Bluetooth is enabled on the device.
     *
     * @return the enabled status of Bluetooth.
     */
    public boolean isBluetooth() {
        return bluetooth;
    }

    /**
     * Check if Mobile network is the user's preference (if enabled and connected).
     *
     * @return the preferred status of Mobile
     */
    public boolean isMobilePref() {
        return mobilePref;
    }

    /**
     * Check if the given channel type ("cloud", "inet" or "bt") is enabled.
     *
     * @param enableFor
     *            the channel type being checked
     * @return true if the channel type is enabled in this snapshot
     */
    public boolean isTypeEnabled(String enableFor) {
        // Maps "cloud" to wifiEthMobile, "inet" to wifiEth and "bt" to bluetooth. Matching is
        // case-sensitive, and any other value, including null, gives false.
        if ("cloud".equals(enableFor)) {
            return isWifiEthMobile();
        } else if ("inet".equals(enableFor)) {
            return isWifiEth();
        } else if ("bt".equals(enableFor)) {
            return isBluetooth();
        }
        return false;
    }

    /**
     * Check if WIFI or Ethernet connections are enabled and connected (if enabled).
     *
     * @return true if WIFI or Ethernet are enabled and connected if enabled
     */
    public boolean isWifiEth() {
        return wifiEth;
    }

    /**
     * Flag representing if some mobile network has internet connection. It does not consider bluetooth
     *
     * @return true if some mobile network connected.
     */
    public boolean isWifiEthMobile() {
        return wifiEthMobile;
    }

    /**
     * Set the Bluetooth status of current snapshot.
     *
     * @param status
     *            true if bluetooth is enabled
     */
    public void setBluetooth(boolean status) {
        this.bluetooth = status;
    }

    /**
     * Set the Mobile preferred status of current snapshot.
     *
     * @param wifiPref
     *            true if Mobile should be preferred over other networks
     */
    public void setMobilePref(boolean wifiPref) {
        this.mobilePref = wifiPref;
    }

    /**
     * Set the WIFI internet status of current snapshot.
     *
     * @param status
     *            true if WIFI network has a valid connection
     */
    public void setWifiEth(boolean status) {
        this.wifiEth = status;
    }

    /**
     * This flag is the one isTypeEnabled reads for "cloud".
     */
    public void setWifiEthMobile(boolean status) {
        this.wifiEthMobile = status;
    }

    /**
     * Override the default toString() method so we can log in a nice readable format.
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Example: "WifiEth = true WifiEthMobile = false BT = false MobilePref = false".
        return "WifiEth = " + isWifiEth() + " WifiEthMobile = " + isWifiEthMobile() + " BT = " + isBluetooth()
                + " MobilePref = " + isMobilePref();
    }
}
