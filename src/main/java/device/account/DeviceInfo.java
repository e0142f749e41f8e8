/*
 * Platform feature exposing the account callback and setting the friendly name, which may be
 * rejected with IllegalArgumentException.
 */
package device.account;

public interface DeviceInfo extends discovery.PlatformFeature
{
    AccountCallback getAccount();
    void setFriendlyName(String friendlyName) throws IllegalArgumentException;
}
