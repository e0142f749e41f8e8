/*
 * Gathers the services registered on the local device and pushes them to a remote device manager
 * over a given channel. sendToRegistrar checks its inputs and maps the channel id to a transport.
 * It then collects the local services through findLocalRegistrar and calls exchangeDeviceServices
 * on a connection to the remote device. Every failure, Thrift errors included, ends as false or
 * null instead of an exception. Both methods close their connection in a finally block.
 */
package app.auth;

import auth.ServiceConnection;
import annotations3.MethodParamTag;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceServices2;
import com.zalsalia.cymeren.service.DeviceManager;
import com.zalsalia.cymeren.service.Registrar;

import java.util.List;
import java.util.concurrent.TimeUnit;
import org.apache.thrift.TException;

/**
 * Looks up the local services and sends those services to a remote device.
 */
public class RemoteDeviceHelper {
    /**
     * Ten seconds as milliseconds (10000), cast to int when passed to connectWithAttempts.
     */
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);

    public static boolean sendToRegistrar(@MethodParamTag Device2 remoteRegistrar,
            @MethodParamTag String channelId)
    {
        if (remoteRegistrar == null || StringUtil.isNullOrEmpty(channelId)) {
            return false;
        }

        // A null or empty transport for this channel id stops the send before any connection is
        // opened.
        String transport = TransportUtil.toNativeTransport(channelId);
        if (StringUtil.isNullOrEmpty(transport)) {
            return false;
        }

        DeviceServices2 descriptions = findLocalRegistrar();
        if (descriptions == null) {
            return false;
        }

        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> connection =
                new ServiceConnection<DeviceManager.Iface, DeviceManager.Client>(
                remoteRegistrar, CymeRenUtil.createDeviceManagerDescription(),
                new DeviceManager.Client.Factory());
        try {
            // send the local services to the remote device manager.
            ((DeviceManager.Iface)connection.connectWithAttempts((int)DEFAULT_TIMEOUT_MS))
                    .exchangeDeviceServices(descriptions, transport);
            return true;
        } catch (TException e) {
            return false;
        } finally {
            connection.close();
        }
    }

    @MethodParamTag
    public static DeviceServices2 findLocalRegistrar() {

        ServiceConnection<Registrar.Iface, Registrar.Client> serviceConnection = null;


        try {
            serviceConnection = CymeRenUtil.connectToRegistrar();
            Registrar.Iface registrar = serviceConnection.getClient();

            List<Description2> services = registrar.getLocalRegisteredServices();
            // A null or empty service list returns null, so sendToRegistrar sends nothing when
            // nothing is registered locally.
            if (services == null || services.isEmpty()) {
                return null;
            }

            // Fetches the local device by its own UUID so the services can be bundled with it in
            // DeviceServices2.
            Device2 localDevice = registrar.getDevice(CymeRenUtil.getLocalUuid());
            if (localDevice == null) {
                return null;
            }

            return new DeviceServices2(localDevice, services);


        } catch (TException e) {
            return null;
        } finally {
            // serviceConnection stays null if connectToRegistrar throws, so close is called only
            // once a connection was obtained.
            if (serviceConnection != null)  serviceConnection.close();
        }
    }

}
