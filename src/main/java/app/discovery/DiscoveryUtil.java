/*
 * Static helpers that call a remote device's DeviceManager service and reconcile what it reports
 * with a discovery store; they keep no state of their own, since every store, explorer and
 * database is passed in by the caller. exchangeServicesWithRetry drives the network path: it calls
 * exchangeServices up to three times and feeds a success into applyServiceDiff, which compares the
 * new service list with the one already held in the services database. updateDeviceServices
 * reaches the same kind of diff without a network call, from a service hash looked up in that
 * database. handleLostDevices sweeps the registrar's known devices and passes those matching the
 * explorer's transport to discoveryStore.k.
 */
package app.discovery;

import com.amazon.whisperlink.core.platform.f_2;
import com.amazon.whisperlink.internal.i_2;
import com.amazon.whisperlink.internal.j_2;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceManager;
import com.amazon.whisperlink.service.DeviceServices;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.util.Log;
import com.amazon.whisperlink.util.c_2;
import com.amazon.whisperlink.util.e_2;
import com.amazon.whisperlink.util.p;
import com.amazon.whisperlink.util.x_2;
import com.amazon.whisperplay.thrift.TException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DiscoveryUtil {
    private static final String LOG_TAG = "DiscoveryUtil";
    private static final int MAX_ATTEMPTS = 3;

    /**
     * Opens a connection built from x_2.y() and the single given channel, and returns true only
     * when the call using the device's route for that channel and retryCount returns non-null
     * within timeout. A TException gives false, and c() closes the connection on every path.
     */
    public static boolean hasFilteredChannel(Device device, String channel, int timeout, int retryCount) {
        Description deviceManagerDescription = x_2.y();
        List arrayList = new ArrayList();
        arrayList.add(channel);
        c_2 serviceConnection = new c_2<>(device, deviceManagerDescription, new DeviceManager.a_2.a_3(), arrayList, false);
        try {
            if (((DeviceManager.b_2) serviceConnection.g(new e_2.b_2().k("FILTERED_CHANNELS").p((Route) device.getRoutes().get(channel)).r(retryCount).j(), timeout)) == null) {
                return false;
            }
            return true;
        } catch (TException e) {
            return false;
        } finally {
            serviceConnection.c();
        }
    }

    /**
     * Services present in previousServices but absent from currentServices go to discoveryStore.j,
     * then every current service goes to discoveryStore.i, including ones already known. Example:
     * previous [A,B] and current [B,C] sends A to j, then B and C to i. An empty or null previous
     * list removes nothing; an empty or null current list removes every previous service and adds
     * nothing.
     */
    public static void applyServiceDiff(com.amazon.whisperlink.internal.c_2 discoveryStore, j_2 explorer, Device device, List<Description> previousServices, List<Description> currentServices) {
        Set hashSet = new HashSet();
        if (!(previousServices == null || previousServices.isEmpty())) {
            hashSet.addAll(previousServices);
            if (!(currentServices == null || currentServices.isEmpty())) {
                hashSet.removeAll(currentServices);
            }
            Log.b(LOG_TAG, "toRemove size=" + hashSet.size());
            for (Description description : (Set<Description>) hashSet) {
                discoveryStore.j(explorer, description, device);
            }
        }
        if (currentServices != null && !currentServices.isEmpty()) {
            for (Description description2 : currentServices) {
                discoveryStore.i(explorer, description2, device);
            }
        }
    }

    /**
     * A failing registrar query is logged and treated like an empty list, which only logs.
     * Otherwise each known device for which x_2.Z is false and whose routes match the transport
     * name from explorer.H() is passed to discoveryStore.k.
     */
    public static void handleLostDevices(j_2 explorer, com.amazon.whisperlink.internal.c_2 discoveryStore, Registrar.b_2 registrar) {
        List<Device> list = null;
        try {
            list = registrar.b0(null);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception when getting known devices from registrar", e);
        }
        if (list != null && !list.isEmpty()) {
            for (Device device : list) {
                if (!x_2.Z(device) && matchesTransport(device, explorer.H())) {
                    discoveryStore.k(explorer, device);
                }
            }
            return;
        }
        Log.b(LOG_TAG, "No known devices present. Not handling devices lost.");
    }

    public static DeviceServices exchangeServicesWithRetry(Device device, com.amazon.whisperlink.internal.c_2 discoveryStore, String channel, j_2 explorer, i_2 servicesDatabase) {
        discoveryStore.g(explorer, device);
        // Known services are read before any attempt, so the diff compares against the database
        // contents as they stood before this exchange.
        List<Description> knownServices = servicesDatabase.C(device.getUuid());
        // Up to three back-to-back attempts with no pause. The first non-null result is stored
        // through i_2.f, diffed and returned; if all three fail, the device goes to
        // discoveryStore.k and null is returned.
        for (int i = 0; i < 3; i++) {
            Log.b(LOG_TAG, "Exchange services Attempt: " + i);
            DeviceServices exchangeServices = exchangeServices(channel, device, explorer);
            if (exchangeServices != null) {
                i_2.f(device.getUuid(), exchangeServices.getServices());
                applyServiceDiff(discoveryStore, explorer, device, knownServices, exchangeServices.getServices());
                exchangeServices.getDevice().getUuid();
                Log.f(LOG_TAG, String.format("Succeed in exchanging services. Remote device: %s; Remote Service: %s", new Object[]{x_2.B(device), exchangeServices.getServices()}));
                return exchangeServices;
            }
        }
        Log.f(LOG_TAG, String.format("Failed in exchanging services. Remote device: %s", new Object[]{x_2.B(device)}));
        discoveryStore.k(explorer, device);
        return null;
    }

    /**
     * Runs a full exchange and keeps only whether it succeeded, so it costs the same network round
     * trip as exchangeServices.
     */
    public static boolean canExchangeServices(String channel, Device device, j_2 explorer) {
        return exchangeServices(channel, device, explorer) != null;
    }

    /**
     * Wraps a bare route in a throwaway Device that carries only that route under channel and has
     * no UUID set, so an exchange can be attempted before the device is known.
     */
    public static boolean canExchangeWithRoute(String channel, Route route, j_2 explorer) {
        Device device = new Device();
        device.setFriendlyName("remoteDevice");
        device.putToRoutes(channel, route);
        return canExchangeServices(channel, device, explorer);
    }

    /**
     * Opens a connection with x_2.x and calls f using the route stored under explorer.K(). It then
     * sends r0 the local device from x_2.G(false) together with the service list from
     * f_2.c0().d0().F(), tagged with the explorer's transport name. Any exception is logged and
     * yields null; the connection is closed with c() if it was opened, and the perf END log pairs
     * with the START log on every path.
     */
    public static DeviceServices exchangeServices(String channel, Device device, j_2 explorer) {
        Log.i(LOG_TAG, "ExchangeServices_" + explorer.H(), "Perf Logging", Log.LogHandler.PerfIndicator.START);
        c_2<DeviceManager.b_2, DeviceManager.a_2> serviceConnection = null;
        try {
            serviceConnection = x_2.x(device);
            DeviceManager.b_2 deviceManager = serviceConnection.f(new e_2.b_2().k("FILTERED_CHANNELS").p((Route) device.getRoutes().get(explorer.K())).j());
            Device localDevice = x_2.G(false);
            Map routes = localDevice.getRoutes();
            // The "cloud" route is removed from the local device before it is sent, so the remote
            // side does not receive it.
            if (routes.containsKey("cloud")) {
                Log.b(LOG_TAG, "Stripping Tcomm Route");
                routes.remove("cloud");
                localDevice.setRoutes(routes);
            } else {
                Log.b(LOG_TAG, "No Tcomm Route to Strip");
            }
            DeviceServices remoteServices = deviceManager.r0(new DeviceServices(localDevice, f_2.c0().d0().F()), explorer.H());
            // The remote device's own routes are discarded and replaced by the single route the
            // caller holds under channel, which is not necessarily the explorer.K() route used for
            // the call itself.
            if (remoteServices != null) {
                remoteServices.getDevice().setRoutes(null);
                remoteServices.getDevice().putToRoutes(channel, (Route) device.getRoutes().get(channel));
            }
            return remoteServices;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Failed to obtain device information for :" + device.getUuid() + ". Adding to failed devices list", e);
            return null;
        } finally {
            if (serviceConnection != null) {
                serviceConnection.c();
            }
            Log.i(LOG_TAG, "ExchangeServices_" + explorer.H(), "Perf Logging", Log.LogHandler.PerfIndicator.END);
        }
    }

    /**
     * Builds the same throwaway Device as canExchangeWithRoute but returns the exchanged
     * DeviceServices instead of a boolean.
     */
    public static DeviceServices exchangeServicesWithRoute(String channel, Route route, j_2 explorer) {
        Device device = new Device();
        device.setFriendlyName("remoteDevice");
        device.putToRoutes(channel, route);
        return exchangeServices(channel, device, explorer);
    }

    public static boolean hasInetRoute(Device device) {
        return device != null && device.getRoutes() != null && device.getRoutes().containsKey("inet");
    }

    /**
     * Only the "mdns" and "tcomm" transports can match; any other name, including null, returns
     * false.
     */
    private static boolean matchesTransport(Device device, String transport) {
        if ("mdns".equals(transport)) {
            return hasInetRoute(device);
        }
        return "tcomm".equals(transport) ? hasCloudRoute(device) : false;
    }

    /**
     * True only with a non-null device, a routes map containing "cloud", and p.a returning false
     * for that route's URI.
     */
    public static boolean hasCloudRoute(Device device) {
        return (device == null || device.getRoutes() == null || !device.getRoutes().containsKey("cloud") || p.a(((Route) device.getRoutes().get("cloud")).getUri())) ? false : true;
    }

    /**
     * When discoveryStore.g returns false and force is off, nothing is pushed. Otherwise every
     * service stored for the device's UUID goes to discoveryStore.i. The UUID is returned on both
     * paths.
     */
    public static String handleDeviceFound(Device device, i_2 servicesDatabase, com.amazon.whisperlink.internal.c_2 discoveryStore, j_2 explorer, boolean force) {
        if (!discoveryStore.g(explorer, device) && !force) {
            Log.f(LOG_TAG, "Device found did not have new information. Skipping service found update for :" + device.getUuid());
            return device.getUuid();
        }
        List<Description> knownServices = servicesDatabase.C(device.getUuid());
        Log.f(LOG_TAG, "Device found with known services. Services Count: " + knownServices.size());
        for (Description description : knownServices) {
            discoveryStore.i(explorer, description, device);
        }
        return device.getUuid();
    }

    /**
     * Resolves the service list from serviceHash alone, with no network call; a hash with no
     * stored services logs and returns null.
     */
    public static DeviceServices updateDeviceServices(Device device, String serviceHash, i_2 servicesDatabase, com.amazon.whisperlink.internal.c_2 discoveryStore, j_2 explorer, boolean force) {
        List<Description> hashedServices = servicesDatabase.D(serviceHash);
        if (hashedServices.isEmpty()) {
            Log.o(LOG_TAG, "Service hash not present in database for Device: " + x_2.B(device));
            return null;
        }
        List<Description> knownServices = servicesDatabase.C(device.getUuid());
        i_2.L(knownServices);
        // List.equals compares elements in order, after i_2.L has been applied to knownServices. A
        // match defers to handleDeviceFound, which honours force; the other branch calls
        // discoveryStore.g whatever force is.
        if (knownServices.equals(hashedServices)) {
            handleDeviceFound(device, servicesDatabase, discoveryStore, explorer, force);
        } else {
            discoveryStore.g(explorer, device);
            Set hashSet = new HashSet();
            // Example: known [A,B] and hashed [B,C] sends A to discoveryStore.j, then B and C to
            // discoveryStore.i.
            if (!knownServices.isEmpty()) {
                hashSet.addAll(knownServices);
                hashSet.removeAll(hashedServices);
                Log.b(LOG_TAG, "Remove Service Size: " + hashSet.size());
                for (Description description : (Set<Description>) hashSet) {
                    discoveryStore.j(explorer, description, device);
                }
            }
            for (Description description2 : hashedServices) {
                discoveryStore.i(explorer, description2, device);
            }
        }
        // Both non-null paths return the list stored under the hash, not the previously known
        // services.
        return new DeviceServices(device, hashedServices);
    }
}
