/*
 * Keeps one device's discovery state for DiscoveryStore. enable and disable track, per explorer,
 * whether it currently sees the device and on which route, and fold that route into the device's
 * own route map. The service methods keep the device's descriptions by sid. Readers can ask for
 * everything, or pass onlyEnabled to get results only while some explorer sees the device. With
 * onlyEnabled, getFilteredRoutes also drops routes that no enabled explorer holds.
 */
package discovery2;

import app.auth.CymeRenUtil;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.Route2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What DiscoveryStore knows of one device: the device with the route each explorer found it on,
 * which explorers currently see it (enabled), and its services by sid. The store guards it with
 * its own lock.
 */
public class DiscoveryRecord {
    public final Device2 device;
    /**
     * Keyed by explorer interface name. A key's presence is what marks that explorer as seeing the
     * device; its value is null when the found device had no route on the explorer's transport.
     */
    public final Map<String, Route2> explorerRoutes = new HashMap<>();
    /**
     * Insertion-ordered, so listings return services in the order they were first added; replacing
     * a sid keeps its place.
     */
    public final Map<String, Description2> services = new LinkedHashMap<>();

    public DiscoveryRecord(Device2 device) {
        // A null device becomes an empty Device2, so device is never null for the other methods.
        this.device = device == null ? new Device2() : new Device2(device);
    }

    public DiscoveryRecord(Device2 device, Description2 service) {
        this(device);
        addService(service);
    }

    /**
     * The explorer sees the device on its transport; its route is kept. True when the explorer was
     * not enabled yet or the route changed.
     */
    public boolean enable(Explorer explorer, Device2 found) {
        String transport = explorer.getTransportName();
        Route2 route = found.getRoutes() == null ? null : found.getRoutes().get(transport);
        // Read before the put, because after the put every explorer would look known.
        boolean known = explorerRoutes.containsKey(explorer.getInterfaceName());
        Route2 previous = explorerRoutes.put(explorer.getInterfaceName(), route);
        if (route != null) {
            device.putToRoutes(transport, route);
        }
        if (found.getFriendlyName() != null) {
            device.setFriendlyName(found.getFriendlyName());
        }
        // Example: a first sighting returns true and a repeat with an equal route returns false. A
        // repeat with a new route returns true. A repeat with a null route returns false, and the
        // device's route for that transport is left as it was.
        return !known || (route != null && !route.equals(previous));
    }

    /** The explorer no longer sees the device. True when it did. */
    public boolean disable(Explorer explorer) {
        if (!explorerRoutes.containsKey(explorer.getInterfaceName())) {
            return false;
        }
        explorerRoutes.remove(explorer.getInterfaceName());
        // The transport's route is dropped from device only when no remaining explorer's route
        // equals it, so two explorers on one transport keep it until both have disabled.
        if (device.getRoutes() != null && !hasRouteFor(explorer.getTransportName())) {
            device.getRoutes().remove(explorer.getTransportName());
        }
        return true;
    }

    private boolean hasRouteFor(String transport) {
        for (Map.Entry<String, Route2> e : explorerRoutes.entrySet()) {
            if (e.getValue() != null && device.getRoutes() != null && e.getValue().equals(device.getRoutes().get(transport))) {
                return true;
            }
        }
        return false;
    }

    /** The local device is never discovered, so its record always counts as seen. */
    public boolean isAnyEnabled() {
        // Any key counts, even one whose route is null.
        return !explorerRoutes.isEmpty() || CymeRenUtil.isLocalDeviceUuid(device.getUuid());
    }

    /** True when the service is new or differs from the one held. */
    public boolean addService(Description2 service) {
        Description2 previous = services.put(service.getSid(), service);
        // Returns false only when an equal description was already held under that sid.
        return previous == null || !previous.equals(service);
    }

    public boolean removeService(String sid) {
        return services.remove(sid) != null;
    }

    public boolean hasServiceKey(String sid) {
        return services.containsKey(sid);
    }

    public Description2 getService(String sid) {
        return services.get(sid);
    }

    /** The service, when the device is seen by an explorer or onlyEnabled is false. */
    public Description2 getServiceIfMatch(boolean onlyEnabled, String sid) {
        return (!onlyEnabled || isAnyEnabled()) ? services.get(sid) : null;
    }

    /** The services; with onlyEnabled, none while no explorer sees the device. */
    public List<Description2> listServices(boolean onlyEnabled) {
        return (!onlyEnabled || isAnyEnabled()) ? listAllServices() : new ArrayList<Description2>();
    }

    public List<Description2> listAllServices() {
        return new ArrayList<>(services.values());
    }

    /** A copy of the device; with onlyEnabled it carries only the routes of enabled explorers. */
    public Device2 getFilteredRoutes(boolean onlyEnabled) {
        Device2 copy = new Device2(device);
        if (onlyEnabled && copy.getRoutes() != null) {
            Map<String, Route2> routes = new HashMap<>();
            for (Map.Entry<String, Route2> e : copy.getRoutes().entrySet()) {
                // Compares routes with equals, so a route survives when any enabled explorer holds
                // an equal one, whatever transport key it sits under.
                if (explorerRoutes.containsValue(e.getValue())) {
                    routes.put(e.getKey(), e.getValue());
                }
            }
            copy.setRoutes(routes);
        }
        return copy;
    }

    public Device2 getMergedRoutes() {
        return new Device2(device);
    }

    public Device2 getPrimaryDevice() {
        // Returns the held object itself, unlike getMergedRoutes, so changes to it act on the
        // record.
        return device;
    }
}
