package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceManager;
import com.amazon.whisperlink.service.DeviceServices;
import com.amazon.whisperlink.service.Registrar;

import java.util.List;
import java.util.concurrent.TimeUnit;

import annotations.Nullable;

import org.apache.thrift.TException;

/** This class contains helper methods which relate to communicating with a device. */
public class DeviceServiceHelper {
    /**
     * 10 seconds, i.e. 10000 ms, which fits the int cast used for connectWithTimeout.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L);

    /**
     * Tells a device about all the services on the local device with the same type as the given
     * service
     *
     * @param device The device to tell about the services
     * @param serviceType The type of services to tell the device about
     * @return true if successful; false otherwise
     */
    public static boolean sendServicesToDevice(@Nullable Device device, @Nullable String serviceType) {
        // Null or empty input, a type with no service id, or no local services all return false
        // without contacting the device.
        if (device == null || StringUtil.isNullOrEmpty(serviceType)) {
            return false;
        }
        String wplkType = ServiceNameUtil.toServiceId(serviceType);
        if (StringUtil.isNullOrEmpty(wplkType)) {
            return false;
        }

        DeviceServices devServices = getDeviceServices();
        if (devServices == null) {
            return false;
        }

        Description targetDesc = CymeRenUtil.getDeviceManagerDescription();
        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> connection =
                new ServiceConnection<>(device, targetDesc, new DeviceManager.Client.Factory());
        try {
            DeviceManager.Iface client = connection.connectWithTimeout((int) TIMEOUT_MILLIS);
            client.addDeviceServices(devServices, wplkType);
        } catch (TException e) {
            // swallow the exception
            return false;
        } finally {
            // Runs whether the remote call succeeds or throws, so the connection is released on
            // every path.
            connection.close();
        }
        return true;
    }

    /**
     * Collects the local device and its registered services from the registrar. Returns null when
     * the list is empty, the local device is not found, or a Thrift call fails.
     */
    @Nullable
    private static DeviceServices getDeviceServices() {
        ServiceConnection<Registrar.Iface, Registrar.Client> conn = null;
        try {
            conn = CymeRenUtil.getRegistrarClient();
            Registrar.Iface regClient = conn.getClient2();
            List<Description> localDescriptions = regClient.getLocalServices();
            if (localDescriptions == null || localDescriptions.isEmpty()) {
                return null;
            }
            Device localDevice = regClient.getDevice(CymeRenUtil.getLocalDeviceUuid());
            if (localDevice == null) {
                return null;
            }

            return new DeviceServices(localDevice, localDescriptions);
        } catch (TException e) {
            // swallow the exception
            return null;
        } finally {
            // conn is still null if getRegistrarClient throws, so only a connection that was
            // obtained is closed.
            if (conn != null) {
                conn.close();
            }
        }
    }
}
