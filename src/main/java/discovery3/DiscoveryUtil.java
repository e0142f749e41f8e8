/*
 * Helpers that exchange service lists with remote devices over a DeviceManager connection and turn
 * the results into explorer notifications. A successful exchange is compared with the services
 * cached for the device, which yields remove calls for stale services and add calls for current
 * ones. A cached service-hash match produces the same notifications from the DiscoveryStore alone,
 * with no network call. Devices reachable over the explorer's transport are released when they are
 * lost. The class keeps no state beyond its constants; shared state lives in the DiscoveryStore
 * and the DeviceExplorer.
 */
package discovery3;

import com.zalsalia.cymeren.service.DeviceManager;
import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.util.Log;
import org.apache.thrift.TException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import auth.ServiceConnection;
import app.auth.StringUtil;
import app.auth.TransportOptions;
import app.auth.CymeRenUtil;

import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceServices2;
import app.connection.Route2;

import discovery2.DeviceExplorer;
import discovery2.DiscoveryStore;
import discovery2.Explorer;

import platform.PlatformManager;

import util.MessageBuilder;

/**
 * A class with a collection of helper functions used by discovery.
 */
public class DiscoveryUtil {

    public static final String TAG = "DiscoveryUtil";
    /**
     * The number of times exchangeServicesWithRetry calls exchangeServices before it gives up; the
     * attempt index runs 0, 1, 2.
     */
    public static final int MAX_ATTEMPTS = 3;

    /**
     * Opens a DeviceManager connection to d for the single service key. Its transport options are
     * named FILTERED_CHANNELS, use the route stored under that same key as the endpoint, and use
     * the given buffer size. It returns true only when connectFilteredWithAttempts yields a
     * non-null client.
     */
    public static boolean isChannelFiltered(Device2 d, final String key, int attempts, int buffer) {
        Description2 local = CymeRenUtil.createDeviceManagerDescription();
        List<String> services = new ArrayList<String>();
        services.add(key);
        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> sc = new ServiceConnection<DeviceManager.Iface, DeviceManager.Client>(d, local, new DeviceManager.Client.Factory(), services,
                false);
        // Creating TransportOptions
        TransportOptions.Builder builder = new TransportOptions.Builder();

        builder.setServiceName("FILTERED_CHANNELS");

        builder.setEndpoint(d.getRoutes().get(key));
        builder.setBufferSize(buffer);
        TransportOptions options = builder.build();

        // Starts true and is cleared on a null client or a TException; any other exception still
        // propagates, after the finally block closes the connection.
        boolean status = true;
        try {
            DeviceManager.Iface client = sc.connectFilteredWithAttempts(options, attempts);
            if (client == null) {
                status = false;
            }
        } catch (TException e) {
            status = false;
        } finally {
            sc.close();
        }
        return status;
    }

    /**
     * This method handles changes to the services provided by the remote device. It first notifies the removal of all services that
     * no longer exist for the device, then notifies every current service as found.
     *
     * @param deviceExplorer    The explorer to be notified of any changes to the services provided by other devices.
     * @param builder           The explorer the changes are reported for.
     * @param remoteDevice      The remote device to update the changes for
     * @param knownServices     The last known services processed for this device
     * @param currentServices   The current services provided by this device.
     */
    public static void handleServiceChanges(DeviceExplorer deviceExplorer, Explorer builder, Device2 remoteDevice,
                                            List<Description2> knownServices, List<Description2> currentServices) {
        // Any service that no longer exists should be notified as a lost service.
        HashSet<Description2> toRemove = new HashSet<Description2>();
        // With no known services nothing is reported lost and only the add loop runs; with no
        // current services every known service is removed. For example, known {A, B} and current
        // {B, C} removes A, then adds B and C.
        if (knownServices != null && !knownServices.isEmpty()) {
            // A set, so duplicate known entries yield one lost notice; matching relies on
            // Description2 equals and hashCode.
            toRemove.addAll(knownServices);
            if (currentServices != null && !currentServices.isEmpty()) {
                toRemove.removeAll(currentServices);
            }
            Log.b(TAG, "toRemove size=" + toRemove.size());
            //Process the services that are now removed.
            for (Description2 service : toRemove) {
            	deviceExplorer.removeDeviceService(builder, service, remoteDevice);
            }
        }

        //Process the current services.
        if (currentServices != null && !currentServices.isEmpty()) {
            // Every current service is added again, including ones that were already known, so
            // addDeviceService sees unchanged services too.
            for (Description2 d : currentServices) {
            	deviceExplorer.addDeviceService(builder, d, remoteDevice);
            }
        }
    }

    /**
     * Fetches every known device from the registrar (null argument) and releases each non-local
     * device that has a route for the explorer's transport. A registrar failure is logged and
     * treated as having no devices.
     */
    public static void handleLostDevices(Explorer builder, DeviceExplorer deviceExplorer, Registrar.Iface registrar) {
        List<Device2> knownDevices = null;
        try {
            knownDevices = registrar.getKnownDevices(null);
        } catch (Exception ex) {
            Log.e(TAG, "Exception when getting known devices from registrar", ex);
        }
        if (knownDevices != null && !knownDevices.isEmpty()) {
            for (Device2 d : knownDevices) {
                if (!CymeRenUtil.isLocalDevice(d)) {
                    // Only "mdns" (inet route) and "tcomm" (cloud route with a URI) can match, so
                    // explorers with any other interface name release nothing.
                    if (hasRouteForTransport(d, builder.getInterfaceName())) {
                    	deviceExplorer.releaseDevice(builder, d);
                    }
                }
            }
        } else {
            Log.b(TAG, "No known devices present. Not handling devices lost.");
        }
    }

    /**
     * This method processes a newly discovered device. It will exchange services between the local device and the remote
     * device.
     *
     * @param remoteDevice
     *            The newly discovered device
     * @return The services of the remote device if the exchange was successful, else null
     */
    public static DeviceServices2 exchangeServicesWithRetry(Device2 remoteDevice, DeviceExplorer deviceExplorer, String discoveryExclude,
            Explorer cb, DiscoveryStore cache) {

        // Called once before any attempt, whether or not the exchange later succeeds.
        deviceExplorer.onDeviceFound(cb, remoteDevice);

        // Read before the exchange so the later diff compares against the services cached before
        // this discovery.
        List<Description2> knownServices = cache.getServices(remoteDevice.getUuid());
        // Attempts run back to back with no delay; the first non-null result ends the loop.
        for (int i = 0; i < MAX_ATTEMPTS; i++) {
            Log.b(TAG, "Exchange services Attempt: " + i);
            DeviceServices2 deviceServices = DiscoveryUtil.exchangeServices(discoveryExclude, remoteDevice, cb);
            if (deviceServices != null) {
                // The snapshot hash for the new list is saved before the change notifications are
                // sent.
                DiscoveryStore.saveSnapshotHash(remoteDevice.getUuid(), deviceServices.getServices());
                handleServiceChanges(deviceExplorer, cb, remoteDevice, knownServices, deviceServices.getServices());

                String deviceId = deviceServices.getDevice().getUuid();
                Log.f(TAG, String.format("Succeed in exchanging services. Remote device: %s; Remote Service: %s",
                    CymeRenUtil.describeDevice(remoteDevice), deviceServices.getServices()));
                return deviceServices;
            }
        }
        Log.f(TAG, String.format("Failed in exchanging services. Remote device: %s", CymeRenUtil.describeDevice(remoteDevice)));
        // Reached only after all MAX_ATTEMPTS attempts returned null; the device found at the
        // start is released again.
        deviceExplorer.releaseDevice(cb, remoteDevice);
        return null;
    }

    public static boolean exchangeServicesSucceeded(String discoveryExclude, Device2 remoteDevice, Explorer cb) {
        return exchangeServices(discoveryExclude, remoteDevice, cb) != null;
    }

    /**
     * Builds a placeholder device with no uuid, whose only route is the given one stored under
     * discoveryExclude. exchangeServices copies that route onto the returned device.
     */
    public static boolean exchangeServicesWithRoute(String discoveryExclude, Route2 remoteDeviceRoute, Explorer cb) {
        Device2 remoteDevice = new Device2();
        remoteDevice.setFriendlyName("remoteDevice");
        remoteDevice.putToRoutes(discoveryExclude, remoteDeviceRoute);

        return exchangeServicesSucceeded(discoveryExclude, remoteDevice, cb);
    }

    /**
     * Sends the local device (without its "cloud" route) and the locally registered services,
     * tagged with the explorer's interface name, and returns the remote side's answer. Any
     * exception is logged and turns into null. Perf START and END logs bracket the whole call.
     */
    public static DeviceServices2 exchangeServices(String transport, Device2 remoteDevice, Explorer cb) {
        Log.i(TAG, "ExchangeServices_" + cb.getInterfaceName(), "Perf Logging", Log.LogHandler.PerfIndicator.START);
        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> sc = null;
        try {
            DeviceManager.Iface client;

            sc = CymeRenUtil.createDeviceManagerConsumer(remoteDevice);
            client = sc.connectDefault();

            // Strip the tcomm ("cloud") route from the local device before sending it.
            Device2 localDevice = CymeRenUtil.getLocalDevice(false);

            Map<String, Route2> routeList = localDevice.getRoutes();
            // Removes the "cloud" route so the local device sent to the remote peer lists only its
            // other routes.
            if (routeList.containsKey("cloud")) {
                Log.b(TAG, "Stripping Tcomm Route2");
                routeList.remove("cloud");
                localDevice.setRoutes(routeList);
            } else {
                Log.b(TAG, "No Tcomm Route2 to Strip");
            }

            DeviceServices2 providerDeviceServices = client.exchangeDeviceServices(new DeviceServices2(localDevice,
                PlatformManager.peekInstance().getRegistrar().getLocalRegisteredServices()), cb.getInterfaceName());

            if (providerDeviceServices != null) {
                // Replace the routes of the remote device with the route used for this exchange.
                providerDeviceServices.getDevice().setRoutes(null);
                providerDeviceServices.getDevice().putToRoutes(transport, remoteDevice.getRoutes().get(transport));
                return providerDeviceServices;
            } else {
                return null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to obtain device information for :" + remoteDevice.getUuid() + ". Adding to failed devices list", e);
        } finally {
            // sc is still null when createDeviceManagerConsumer threw, so there is nothing to
            // close.
            if (sc != null) {
                sc.close();
            }
            Log.i(TAG, "ExchangeServices_" + cb.getInterfaceName(), "Perf Logging", Log.LogHandler.PerfIndicator.END);
        }
        // Reached only when an exception was caught above.
        return null;
    }

    /**
     * Same placeholder-device approach as exchangeServicesWithRoute, but it returns the full
     * result instead of a success flag.
     */
    public static DeviceServices2 exchangeServicesForRoute(String service, Route2 route, Explorer cb) {
        Device2 remoteDevice = new Device2();
        remoteDevice.setFriendlyName("remoteDevice");
        remoteDevice.putToRoutes(service, route);
        return exchangeServices(service, remoteDevice, cb);
    }

    public static boolean hasInetRoute(Device2 d) {
        return d != null && d.getRoutes() != null && d.getRoutes().containsKey("inet");
    }

    public static boolean hasRouteForTransport(Device2 d, String transport) {
        if ("mdns".equals(transport)) {
            return hasInetRoute(d);
        } else if ("tcomm".equals(transport)) {
            return hasCloudRoute(d);
        }
        return false;
    }

    /**
     * Unlike hasInetRoute, the key alone is not enough: the cloud route also needs a non-empty
     * URI.
     */
    public static boolean hasCloudRoute(Device2 d) {
        return d != null && d.getRoutes() != null && d.getRoutes().containsKey("cloud") && !StringUtil.isNullOrEmpty(d.getRoutes().get("cloud").getUri());
    }

    /**
     * Replays every cached service as added only when onDeviceFound reports the device as new
     * information or forceUpdate is set. The uuid is returned in both cases.
     */
    public static String handleKnownServices(Device2 device, DiscoveryStore cache, DeviceExplorer deviceExplorer, Explorer builder,
                                             boolean forceUpdate) {
        if (deviceExplorer.onDeviceFound(builder, device) || forceUpdate) {
            List<Description2> services = cache.getServices(device.getUuid());
            Log.f(TAG, MessageBuilder.newBuilder("Device2 found with known services. Services Count: ").append(services.size()).toString());
            for (Description2 service : services) {
            	deviceExplorer.addDeviceService(builder, service, device);
            }
        } else {
            Log.f(TAG,
                MessageBuilder.newBuilder("Device2 found did not have new information. Skipping service found update for :").append(
                    device.getUuid()).toString());
        }
        return device.getUuid();
    }

    public static DeviceServices2 handleServiceHashMatch(Device2 remoteDevice, String serviceHash, DiscoveryStore cache,
                                                        DeviceExplorer deviceExplorer, Explorer builder, boolean forceUpdate) {
        // get services from cache
        List<Description2> newServices = cache.lookupServices(serviceHash);
        // An empty lookup means the hash is unknown to the cache; null tells the caller that a
        // real exchange is still needed.
        if (newServices.isEmpty()) {
            Log.o(TAG, "Service hash not present in database for Device2: " + CymeRenUtil.describeDevice(remoteDevice));
            return null;
        }

        List<Description2> currentServices = cache.getServices(remoteDevice.getUuid());
        // List.equals depends on order, so the device's cached list is sorted before it is
        // compared with the hash lookup.
        DiscoveryStore.sortServices(currentServices);
        // With an identical list, the notifications depend on handleKnownServices, which re-adds
        // only for new information or forceUpdate.
        if (currentServices.equals(newServices)) {
            handleKnownServices(remoteDevice, cache, deviceExplorer, builder, forceUpdate);
        } else {
        	// Here the result of onDeviceFound is ignored, because the list changed. Cached [A, B]
        	// against new [B, C] removes A and then adds B and C.
        	deviceExplorer.onDeviceFound(builder, remoteDevice);

            // Check if services have to be removed since hash has changed
            HashSet<Description2> toRemove = new HashSet<Description2>();
            if (!currentServices.isEmpty()) {

                toRemove.addAll(currentServices);
                toRemove.removeAll(newServices);

                Log.b(TAG, "Remove Service Size: " + toRemove.size());
                for (Description2 service : toRemove) {
                	deviceExplorer.removeDeviceService(builder, service, remoteDevice);
                }
            }

            for (Description2 service : newServices) {
                deviceExplorer.addDeviceService(builder, service, remoteDevice);
            }
        }

        // Both branches return the hash's service list paired with the given device, not the
        // previously cached list.
        return new DeviceServices2(remoteDevice, newServices);
    }
}
