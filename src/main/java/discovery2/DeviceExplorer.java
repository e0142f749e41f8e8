/*
 * Declares what a device registry offers explorers: recording found or released devices, adding
 * and removing a device's services per explorer, dropping or fetching devices by id, starting and
 * stopping exploration, and handing out its tracker, cache and status objects.
 */
package discovery2;

import org.apache.thrift.TException;
import app.auth.NetworkStateSnapshot;
import app.connection.Description2;
import app.connection.Device2;

public interface DeviceExplorer
{
    void addListener(NetworkStateSnapshot snapshot);
    
    boolean onDeviceFound(Explorer listener, Device2 device);
    
    void removeDevice(String id);
    
    DiscoveryManager3 getStatus();
    
    ServiceChangeTracker getTracker();
    
    DiscoveryStore getCache();
    
    void releaseDevice(Explorer listener, Device2 device);
    
    void addDeviceService(Explorer listener, Description2 service, Device2 device);
    
    void stop(Explorer explorer);
    
    void startExploring(Explorer explorer);
    
    void removeDeviceService(Explorer listener, Description2 service, Device2 device);
    
    /**
     * Unlike the other lookups, this one can fail with TException.
     */
    Device2 getDevice(String id)
        throws TException;
}
