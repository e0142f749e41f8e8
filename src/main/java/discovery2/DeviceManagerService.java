/*
 * Serves device-manager requests over Thrift for the local device and feeds remote devices'
 * service announcements into the shared discovery context. Local service lists are read from the
 * platform registrar on each call, so results reflect registrations at call time. A remote
 * announcement is matched to an Explorer by name and then passed to the context, the device first
 * and then one call per service. Some interface callbacks have empty bodies.
 */
package discovery2;

import org.apache.thrift.TProcessor;
import org.apache.thrift.TException;
import app.auth.StringUtil;
import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceCallback2;
import app.connection.DeviceServices2;
import app.connection.UserInfo;
import com.zalsalia.cymeren.service.DeviceManager;
import com.zalsalia.cymeren.util.Log;
import processing.ServiceBoundProcessor;
import platform.PlatformManager;

import java.util.ArrayList;
import java.util.List;

public class DeviceManagerService extends ServiceBoundProcessor implements DeviceManager.Iface
{
    public static final String SERVICE_NAME = "DeviceManagerService";
    private final DiscoveryManager2 context;

  
    public DeviceManagerService(DiscoveryManager2 context)
    {
        Log.info5("DeviceManagerService", "DeviceManagerService instantiating");
        this.context = context;
    }

    /**
     * Fetches the registrar's local services anew on every call; nothing is cached here.
     */
    private List<Description2> getServices()
            throws TException
    {
        return PlatformManager.peekInstance().getRegistrar().getLocalRegisteredServices();
    }

    @Override
    public TProcessor getProtocol() {
        // Each call builds a new generated processor bound to this instance, so incoming calls
        // dispatch to the Iface methods below.
        return new DeviceManager.Processor<>(this);
    }

    @Override
    public DeviceCallback2 getDataExporterFor(String user)
    {
        // Pairs the local device, fetched with flag false where getFullDeviceInfo passes true,
        // with the exporter the registrar store holds for this user.
        Device2 device = CymeRenUtil.getLocalDevice(false);
        return new DeviceCallback2(device, RegistrarStore.getInstance().getDataExporter(user));
    }

    @Override
    public Device2 getFullDeviceInfo()
            throws TException {
        return CymeRenUtil.getLocalDevice(true);
    }

    @Override
    public Description2 getLocalService(String sid)
            throws TException {
        // Null or empty ids return null without touching the registrar; otherwise a linear scan
        // returns the first service whose sid matches, or null.
        if (StringUtil.isNullOrEmpty(sid)) {
            return null;
        }
        List<Description2> services = getServices();
        for (Description2 service : services) {
            if (sid.equals(service.getSid())) {
                return service;
            }
        }
        return null;
    }

    @Override
    public Description2 getDescription()
    {
        return CymeRenUtil.createDeviceManagerDescription();
    }

    @Override
    public void registerUserListener(DeviceCallback2 user1, boolean user2)
            throws TException
    {
    }

    @Override
    public UserInfo getCurrentUserInfo(boolean getTokens)
            throws TException
    {
        return null;
    }

    @Override
    public void deregisterUserListener(DeviceCallback2 callback)
            throws TException
    {
    }

    @Override
    public DeviceServices2 getDeviceServices()
            throws TException
    {
        return new DeviceServices2(CymeRenUtil.getLocalDevice(false), getServices());
    }

    @Override
    public DeviceServices2 exchangeDeviceServices(DeviceServices2 deviceServices, String clientName)
            throws TException {
        if ((deviceServices == null) || (deviceServices.getDevice() == null) || (deviceServices.getServices() == null)) {
            throw new TException("Illegal Arguments. Device/Services cannot be null :" + deviceServices);
        }
        // The remote services are registered on a named pool thread, with clientName used as the
        // explorer name, so the caller gets the local snapshot without waiting; a TException from
        // that work is only logged.
        AsyncExecutor.executeInPoolNamed("DeviceManagerService_SvcExchng", new Runnable() {
            @Override
            public void run() {
                try {
                    remoteServicesFound(deviceServices.getDevice(), deviceServices.getServices(), clientName);

                } catch (TException e) {
                    Log.errorWithThrowable("DeviceManagerService", "Exception when adding services from device :"
                            + CymeRenUtil.deviceDescription(deviceServices.getDevice()), e);
                }
            }
        });
        return new DeviceServices2(CymeRenUtil.getLocalDevice(false), PlatformManager.peekInstance().getRegistrar().getLocalRegisteredServices());
    }

    @Override
    public void remoteServicesFound(Device2 device, List<Description2> services, String explorerUid)
            throws TException
    {
        if ((services == null) || (explorerUid == null) || (device == null)) {
            throw new TException("None of the arguments can be null");
        }
        // An empty list is only logged; the device is still reported as found below.
        if (services.isEmpty()) {
            Log.fine2("DeviceManagerService", "Number of services advertised device :" + CymeRenUtil.deviceDescription(device) + " is empty");
        }
        Explorer listener = context.getExplorerByName(explorerUid);
        // An unknown explorer name is logged and the call returns normally, so nothing is recorded
        // and the caller sees no error.
        if (listener == null) {
            Log.error("DeviceManagerService", "Explorer with Id :" + explorerUid + ", could not be found");
            return;
        }
        // The device is announced before any of its services are added to the context.
        context.onDeviceFound(listener, device);
        for (Description2 service : services) {
            context.addDeviceService(listener, service, device);
        }
    }

    @Override
    public void remoteServicesLost(Device2 device, List<Description2> services, String explorerUid)
            throws TException {
        if ((services == null) || (explorerUid == null) || (device == null)) {
            throw new TException("None of the arguments can be null");
        }
        if (services.isEmpty()) {
            Log.fine2("DeviceManagerService", "Number of services advertised device :" + CymeRenUtil.deviceDescription(device) + " is 0");
        }
        Explorer listener = context.getExplorerByName(explorerUid);
        if (listener == null) {
            Log.error("DeviceManagerService", "Explorer with Id :" + explorerUid + ", could not be found");
            return;
        }
        // Only the listed services are removed; no device-level call is made, so the device itself
        // is not dropped.
        for (Description2 service : services) {
            context.removeDeviceService(listener, service, device);
        }
    }

    @Override
    public void initialize()
    {
    }

    @Override
    public void shutdown()
    {
    }

    @Override
    public Object getContext()
    {
        return this;
    }

    @Override
    public DeviceServices2 getDeviceServicesBySid(String sid)
            throws TException
    {
        // Holds at most one service, the match for sid, and stays empty when sid is null, empty or
        // unknown.
        List<Description2> services = new ArrayList<>();
        Description2 service = getLocalService(sid);
        if (service != null) {
            services.add(service);
        }
        return new DeviceServices2(getFullDeviceInfo(), services);
    }

}
