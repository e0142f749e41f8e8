/*
 * Holds a snapshot of network reachability as four boolean flags, all starting false and changed
 * only through the setters. The copy constructor makes an independent copy of another snapshot,
 * and isTransportAvailable maps a transport name onto one of the reachability flags.
 */
package com.amazon.whisperlink.util;

public class NetworkStateSnapshot {
    private static final String TAG = "NetworkStateSnapshot";
    /** Is mobile network preferred. */
    private boolean mobilePref = false;
    /** Is bluetooth network connected and available. */
    private boolean bluetooth = false;
    /** Is wifi/ethernet network connected and available. */
    private boolean inet = false;
    /** Is cloud connectivity available. */
    private boolean cloud = false;

    public NetworkStateSnapshot() {
    }

    /**
     * Copies each of the four flags in turn; passing null throws a NullPointerException.
     */
    public NetworkStateSnapshot(NetworkStateSnapshot other) {
        mobilePref = other.mobilePref;
        bluetooth = other.bluetooth;
        inet = other.inet;
        cloud = other.cloud;
    }

    public boolean isBluetooth() {
        return bluetooth;
    }

    public boolean isMobilePref() {
        return mobilePref;
    }

    /**
     * The literal is on the left of equals, so a null name matches nothing and returns false.
     * "cloud", "inet" and "bt" select their flags, any other name gives false, and mobilePref is
     * never consulted.
     */
    public boolean isTransportAvailable(String transportType) {
        if ("cloud".equals(transportType))
            return isCloud();
        if ("inet".equals(transportType))
            return isInet();
        if ("bt".equals(transportType))
            return isBluetooth();

        return false;
    }

    public boolean isInet() {
        return inet;
    }

    public boolean isCloud() {
        return cloud;
    }

    public void setBluetooth(boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    public void setMobilePref(boolean mobilePref) {
        this.mobilePref = mobilePref;
    }

    public void setInet(boolean inet) {
        this.inet = inet;
    }

    public void setCloud(boolean cloud) {
        this.cloud = cloud;
    }

    @Override
    public String toString() {
        // Labels differ from the field names: inet prints as WifiEth and cloud prints as
        // WifiEthMobile.
        return "WifiEth = "
                + isInet()
                + " WifiEthMobile = "
                + isCloud()
                + " BT = "
                + isBluetooth()
                + " MobilePref = "
                + isMobilePref();
    }
}
