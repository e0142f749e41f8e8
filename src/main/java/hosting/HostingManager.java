/*
 * Binds service objects by sid or by description, optionally with a LifecycleListener for shutdown
 * and reset. Each bind returns the DeviceInfo the service is hosted on and can fail with
 * WPNotReadyException. stopService and stopEndpoint undo binds.
 */
package hosting;

import calbedor.DeviceInfo;
import com.amazon.whisperlink.platform.ClientInfo;
import com.zalsalia.calbedor.WPNotReadyException;
import com.zalsalia.calbedor.hosting.ServiceDescription;

/**
 * Hosts service objects on the platform so that local and remote callers can reach them.
 */
public interface HostingManager {
    <T> DeviceInfo bindService(String sid, Class<T> cls, T service) throws WPNotReadyException;

    <T> DeviceInfo bindDescribedService(ServiceDescription description, Class<T> cls, T service, LifecycleListener listener) throws WPNotReadyException;

    <T> DeviceInfo bindWithCallback(String sid, Class<T> cls, T service, LifecycleListener listener) throws WPNotReadyException;

    <T> DeviceInfo bindDescription(ServiceDescription description, Class<T> cls, T service) throws WPNotReadyException;

    void stopService(String sid);

    void stopEndpoint(DeviceInfo endpoint);

    ClientInfo getClientInfo();
}
