/*
 * Lets a service hosted by callback expose its token and read or replace its callback details.
 */
package handle;

import app.connection.DeviceCallback2;

/**
 * A hosted service reached through a callback registration on this device.
 */
public interface LocalHandle {
    String getToken();

    DeviceCallback2 getDetails();

    void setDetails(DeviceCallback2 details);
}
