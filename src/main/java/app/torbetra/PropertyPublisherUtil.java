/*
 * Static helpers that register, publish, update and deregister properties with a property broker.
 * Every remote call goes through one of four methods: deregisterPropertiesOnBroker,
 * publishPropertyListOnBroker, updatePropertiesOnBroker and registerPropertiesOnBroker. Each
 * builds a ServiceConnection from createBrokerConfig, makes one call on the broker interface and
 * closes the connection. The many overloads only prepare arguments: ForService variants work on a
 * new Description2 whose sid is combined with a service id, and name-based variants wrap each name
 * in a Property2. Thrift errors are logged and swallowed; other throwables close the connection
 * and propagate.
 */
package app.torbetra;

import com.zalsalia.cymeren.service.event.PropertyBroker;
import com.zalsalia.cymeren.util.Log;

import app.connection.AccessLevel2;
import app.connection.Description2;
import app.connection.Device2;

import service.error.ServiceErrorException;

import java.util.ArrayList;
import java.util.List;

import app.property.Property2;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

import auth.ServiceConnection;
import app.auth.CymeRenUtil;

public class PropertyPublisherUtil {
    /**
     * The methods below log under the same text given as a literal, so changing this constant does
     * not change their tag.
     */
    public static final String TAG = "WPEN.PropertyPublisherUtil";

    /**
     * Returns a new Description2 on each call, naming the broker service by sid with access level
     * LOCAL; each of the four broker calls builds its connection from it.
     */
    public static Description2 createBrokerConfig() {
        Description2 description = new Description2();
        description.sid = "amzn.wpen.brok";
        description.accessLevel = AccessLevel2.LOCAL.getValue();
        return description;
    }

    /**
     * Asks the broker's deregisterAllProperties to drop the registrations of description on
     * localDevice. A ServiceErrorException is logged with the sid and the transport error type,
     * and any other TException with the sid only; neither reaches the caller.
     */
    public static void deregisterPropertiesOnBroker(Description2 description, Device2 localDevice) {
        StringBuilder sb;
        // The connection is built from the broker config alone, with no device argument; the
        // device travels only as a parameter of the remote call.
        ServiceConnection serviceConnection = new ServiceConnection(createBrokerConfig(), new PropertyBroker.Client.ClientFactory());
        try {
            try {
                ((PropertyBroker.Iface) serviceConnection.connectDefault()).deregisterAllProperties(description, localDevice);
                serviceConnection.close();
            } catch (ServiceErrorException e) {
                sb = new StringBuilder();
                sb.append("Connection failed when deregister properties from service, service=");
                sb.append(description.sid);
                sb.append(", reason=");
                sb.append(((TTransportException) e).getType());
                Log.error("WPEN.PropertyPublisherUtil", sb.toString());
                serviceConnection.close();
            } catch (TException e) {
                sb = new StringBuilder();
                sb.append("Failed to deregister properties from service, service=");
                sb.append(description.sid);
                Log.error("WPEN.PropertyPublisherUtil", sb.toString());
                serviceConnection.close();
            }
        } catch (Throwable generalThrowable) {
            // Reached only for unchecked exceptions and errors, which the inner catches do not
            // take; the connection is closed before the throwable goes back to the caller.
            serviceConnection.close();
            throw generalThrowable;
        }
    }

    /**
     * Overloads without a device argument use CymeRenUtil.getLocalDevice(false) as the target.
     */
    public static void deregisterProperties(Description2 publisher) {
        deregisterPropertiesOnBroker(publisher, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Combines the publisher sid with sid through the WithOptions variant before deregistering.
     */
    public static void deregisterPropertiesForService(Description2 publisher, String sid) {
        deregisterPropertiesForServiceWithOptions(publisher, sid, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * The new sid is assigned to publisherToUse, a Description2 built from publisher, so the
     * passed-in publisher's sid field is not reassigned; the broker sees
     * CymeRenUtil.combineServiceId of the original sid and serviceId.
     */
    public static void deregisterPropertiesForServiceWithOptions(Description2 publisher, String serviceId, Device2 target) {
        Description2 publisherToUse = new Description2(publisher);
        publisherToUse.sid = CymeRenUtil.combineServiceId(publisherToUse.sid, serviceId);
        deregisterPropertiesOnBroker(publisherToUse, target);
    }

    /**
     * Final step of every publish overload that gets past its null checks: sends the list with
     * target to the broker's registerExtendedProperties. Error handling matches
     * deregisterPropertiesOnBroker, and properties is not checked here, so a null or empty list is
     * passed on as is.
     */
    public static void publishPropertyListOnBroker(Description2 publisher, List<Property2> properties, Device2 target) {
        StringBuilder sb;
        ServiceConnection serviceConnection = new ServiceConnection(createBrokerConfig(), new PropertyBroker.Client.ClientFactory());
        try {
            try {
                ((PropertyBroker.Iface) serviceConnection.connectDefault()).registerExtendedProperties(publisher, properties, target);
                serviceConnection.close();
            } catch (ServiceErrorException e) {
                sb = new StringBuilder();
                sb.append("Connection failed when register properties from service, service=");
                sb.append(publisher.sid);
                sb.append(", reason=");
                sb.append(((TTransportException) e).getType());
                Log.error("WPEN.PropertyPublisherUtil", sb.toString());
                serviceConnection.close();
            } catch (TException e) {
                sb = new StringBuilder();
                sb.append("Failed to register properties from service, service=");
                sb.append(publisher.sid);
                Log.error("WPEN.PropertyPublisherUtil", sb.toString());
                serviceConnection.close();
            }
        } catch (Throwable generalThrowable) {
            serviceConnection.close();
            throw generalThrowable;
        }
    }

    public static void publishPropertyList(Description2 publisher, List<Property2> properties) {
        publishPropertyListOnBroker(publisher, properties, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Single-property form of publishPropertiesForService; it goes through
     * publishPropertyForServiceWithOptions.
     */
    public static void publishPropertyForService(Description2 publisher, String sid, Property2 property) {
        publishPropertyForServiceWithOptions(publisher, sid, property, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Combines the sid as deregisterPropertiesForServiceWithOptions does, then wraps the one
     * property, null or not, in a list of capacity 1 for publishPropertyListOnBroker.
     */
    public static void publishPropertyForServiceWithOptions(Description2 publisher, String serviceId, Property2 property, Device2 target) {
        Description2 publisherToUse = new Description2(publisher);
        publisherToUse.sid = CymeRenUtil.combineServiceId(publisherToUse.sid, serviceId);
        List<Property2> properties = new ArrayList<>(1);
        properties.add(property);
        publishPropertyListOnBroker(publisherToUse, properties, target);
    }

    public static void publishPropertiesForService(Description2 publisher, String sid, List<Property2> properties) {
        publishPropertiesForServiceWithOptions(publisher, sid, properties, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Same sid combination; the list itself is forwarded without checks.
     */
    public static void publishPropertiesForServiceWithOptions(Description2 publisher, String serviceId, List<Property2> properties, Device2 target) {
        Description2 publisherToUse = new Description2(publisher);
        publisherToUse.sid = CymeRenUtil.combineServiceId(publisherToUse.sid, serviceId);
        publishPropertyListOnBroker(publisherToUse, properties, target);
    }

    /**
     * Publishes by name only, so the broker gets a Property2 built from the name and null.
     */
    public static void publishNamedProperty(Description2 publisher, String propertyName) {
        publishNamedPropertyOnBroker(publisher, propertyName, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * A null name logs a warning and returns before any connection is made. Otherwise the name
     * becomes a one-element list for publishPropertyNamesOnBroker, which ends in
     * registerExtendedProperties.
     */
    public static void publishNamedPropertyOnBroker(Description2 publisher, String propertyName, Device2 localDevice) {
        if (propertyName == null) {
            Log.warning("WPEN.PropertyPublisherUtil", "Property2 Name cannot be null");
            return;
        }
        List<String> propertyNames = new ArrayList<>(1);
        propertyNames.add(propertyName);
        publishPropertyNamesOnBroker(publisher, propertyNames, localDevice);
    }

    /**
     * Same null-name guard as publishNamedPropertyOnBroker, but the path ends in
     * registerPropertiesOnBroker, so the broker's registerProperties is called instead of
     * registerExtendedProperties.
     */
    public static void registerNamedProperty(Description2 publisher, String propertyName, Device2 localDevice) {
        if (propertyName == null) {
            Log.warning("WPEN.PropertyPublisherUtil", "Property2 Name cannot be null");
            return;
        }
        List<String> propertyNames = new ArrayList<>(1);
        propertyNames.add(propertyName);
        registerPropertyNamesOnBroker(publisher, propertyNames, localDevice);
    }

    public static void registerNamedPropertyForService(Description2 publisher, String sid, String propertyName) {
        registerNamedPropertyForServiceWithOptions(publisher, sid, propertyName, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Combines the sid, then reuses the three-argument registerNamedProperty, so the null-name
     * guard still applies to the combined call.
     */
    public static void registerNamedPropertyForServiceWithOptions(Description2 publisher, String serviceId, String propertyName, Device2 target) {
        Description2 publisherToUse = new Description2(publisher);
        publisherToUse.sid = CymeRenUtil.combineServiceId(publisherToUse.sid, serviceId);
        registerNamedProperty(publisherToUse, propertyName, target);
    }

    public static void publishNamedPropertyForService(Description2 publisher, String sid, String propertyName) {
        publishNamedPropertyForServiceWithOptions(publisher, sid, propertyName, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Combines the sid, then publishNamedPropertyOnBroker applies its null-name guard before
     * anything is sent.
     */
    public static void publishNamedPropertyForServiceWithOptions(Description2 publisher, String serviceId, String propertyName, Device2 target) {
        Description2 publisherToUse = new Description2(publisher);
        publisherToUse.sid = CymeRenUtil.combineServiceId(publisherToUse.sid, serviceId);
        publishNamedPropertyOnBroker(publisherToUse, propertyName, target);
    }

    /**
     * A null list logs a warning and returns without opening a connection. Otherwise every entry,
     * a null one included, becomes new Property2(name, null): ["a", "b"] sends two Property2
     * objects built from "a" and "b". An empty list still leads to a broker call carrying an empty
     * list.
     */
    public static void publishPropertyNamesOnBroker(Description2 publisher, List<String> propertyNames, Device2 localDevice) {
        List<Property2> properties = new ArrayList<>();
        if (propertyNames == null) {
            Log.warning("WPEN.PropertyPublisherUtil", "Property2 Names are null");
            return;
        }
        for (String propertyName : propertyNames) {
            properties.add(new Property2(propertyName, null));
        }
        publishPropertyListOnBroker(publisher, properties, localDevice);
    }

    public static void publishPropertyNames(Description2 publisher, List<String> propertyNames) {
        publishPropertyNamesOnBroker(publisher, propertyNames, CymeRenUtil.getLocalDevice(false));
    }

    public static void publishPropertyNamesForService(Description2 publisher, String sid, List<String> propertyNames) {
        publishPropertyNamesForServiceWithOptions(publisher, sid, propertyNames, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Combines the sid, then follows publishPropertyNamesOnBroker, including its null-list guard.
     */
    public static void publishPropertyNamesForServiceWithOptions(Description2 publisher, String serviceId, List<String> propertyNames, Device2 target) {
        Description2 publisherToUse = new Description2(publisher);
        publisherToUse.sid = CymeRenUtil.combineServiceId(publisherToUse.sid, serviceId);
        publishPropertyNamesOnBroker(publisherToUse, propertyNames, target);
    }

    /**
     * Reports changes to the broker's publisherPropertiesChanged for publisher on localDevice,
     * over a fresh connection that is closed on every path. Handling matches
     * deregisterPropertiesOnBroker, except that the ServiceErrorException message leaves out the
     * sid.
     */
    public static void updatePropertiesOnBroker(Description2 publisher, List<Property2> properties, Device2 localDevice) {
        StringBuilder sb;
        if (properties == null || properties.size() == 0) {
            Log.error("WPEN.PropertyPublisherUtil", "Properties are present. Skipping update.");
        }
        ServiceConnection serviceConnection = new ServiceConnection(createBrokerConfig(), new PropertyBroker.Client.ClientFactory());
        try {
            try {
                ((PropertyBroker.Iface) serviceConnection.connectDefault()).publisherPropertiesChanged(publisher, properties, localDevice);
                serviceConnection.close();
            } catch (ServiceErrorException e) {
                sb = new StringBuilder();
                sb.append("Connection failed when connecting to Property2 Broker when updating properties, reason=");
                sb.append(((TTransportException) e).getType());
                Log.error("WPEN.PropertyPublisherUtil", sb.toString());
                serviceConnection.close();
            } catch (TException e) {
                sb = new StringBuilder();
                sb.append("Exception when connecting to Property2 Broker to update properties, service=");
                sb.append(publisher.sid);
                Log.error("WPEN.PropertyPublisherUtil", sb.toString());
                serviceConnection.close();
            }
        } catch (Throwable generalThrowable) {
            serviceConnection.close();
            throw generalThrowable;
        }
    }

    public static void updatePropertyList(Description2 publisher, List<Property2> properties) {
        updatePropertiesOnBroker(publisher, properties, CymeRenUtil.getLocalDevice(false));
    }

    public static void updatePropertiesForService(Description2 publisher, String sid, List<Property2> properties) {
        updatePropertiesForServiceWithOptions(publisher, sid, properties, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Combines the sid, as the other WithOptions helpers do, before reporting the changes.
     */
    public static void updatePropertiesForServiceWithOptions(Description2 publisher, String serviceId, List<Property2> properties, Device2 target) {
        Description2 publisherToUse = new Description2(publisher);
        publisherToUse.sid = CymeRenUtil.combineServiceId(publisherToUse.sid, serviceId);
        updatePropertiesOnBroker(publisherToUse, properties, target);
    }

    /**
     * Single-property change report with no service id combined; it goes through
     * updatePropertyWithOptions.
     */
    public static void updateProperty(Description2 publisher, Property2 property) {
        updatePropertyWithOptions(publisher, property, CymeRenUtil.getLocalDevice(false));
    }

    public static void updatePropertyForService(Description2 publisher, String sid, Property2 property) {
        updatePropertyForServiceWithOptions(publisher, sid, property, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Combines the sid, wraps the one property in a list of capacity 1, and reports it through
     * updatePropertiesOnBroker.
     */
    public static void updatePropertyForServiceWithOptions(Description2 publisher, String serviceId, Property2 property, Device2 target) {
        Description2 publisherToUse = new Description2(publisher);
        publisherToUse.sid = CymeRenUtil.combineServiceId(publisherToUse.sid, serviceId);
        List<Property2> properties = new ArrayList<>(1);
        properties.add(property);
        updatePropertiesOnBroker(publisherToUse, properties, target);
    }

    /**
     * Wraps the one property in a list and reports it under publisher's own sid, with no
     * combination.
     */
    public static void updatePropertyWithOptions(Description2 publisher, Property2 property, Device2 target) {
        List<Property2> properties = new ArrayList<>(1);
        properties.add(property);
        updatePropertiesOnBroker(publisher, properties, target);
    }

    /**
     * Final step of every register overload that gets past its null checks: one call to the
     * broker's registerProperties. Handling matches publishPropertyListOnBroker, and both methods
     * log word for word the same messages, so the log text alone does not show which of the two
     * calls failed.
     */
    public static void registerPropertiesOnBroker(Description2 publisher, List<Property2> properties, Device2 localDevice) {
        StringBuilder sb;
        ServiceConnection serviceConnection = new ServiceConnection(createBrokerConfig(), new PropertyBroker.Client.ClientFactory());
        try {
            try {
                ((PropertyBroker.Iface) serviceConnection.connectDefault()).registerProperties(publisher, properties, localDevice);
                serviceConnection.close();
            } catch (ServiceErrorException e) {
                sb = new StringBuilder();
                sb.append("Connection failed when register properties from service, service=");
                sb.append(publisher.sid);
                sb.append(", reason=");
                sb.append(((TTransportException) e).getType());
                Log.error("WPEN.PropertyPublisherUtil", sb.toString());
                serviceConnection.close();
            } catch (TException e) {
                sb = new StringBuilder();
                sb.append("Failed to register properties from service, service=");
                sb.append(publisher.sid);
                Log.error("WPEN.PropertyPublisherUtil", sb.toString());
                serviceConnection.close();
            }
        } catch (Throwable generalThrowable) {
            serviceConnection.close();
            throw generalThrowable;
        }
    }

    /**
     * Two-argument overload. It targets the device from CymeRenUtil.getLocalDevice(false).
     */
    public static void registerNamedProperty(Description2 publisher, String propertyName) {
        registerNamedProperty(publisher, propertyName, CymeRenUtil.getLocalDevice(false));
    }

    public static void registerPropertiesForService(Description2 publisher, String sid, List<Property2> properties) {
        registerPropertiesForServiceWithOptions(publisher, sid, properties, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Combines the sid, then registers the whole list as given.
     */
    public static void registerPropertiesForServiceWithOptions(Description2 publisher, String serviceId, List<Property2> properties, Device2 target) {
        Description2 publisherToUse = new Description2(publisher);
        publisherToUse.sid = CymeRenUtil.combineServiceId(publisherToUse.sid, serviceId);
        registerPropertiesOnBroker(publisherToUse, properties, target);
    }

    /**
     * Registers full Property2 objects, not names, under publisher's own sid.
     */
    public static void registerPropertyDescriptors(Description2 publisher, List<Property2> properties) {
        registerPropertiesOnBroker(publisher, properties, CymeRenUtil.getLocalDevice(false));
    }

    public static void registerPropertyNames(Description2 publisher, List<String> propertyNames) {
        registerPropertyNamesOnBroker(publisher, propertyNames, CymeRenUtil.getLocalDevice(false));
    }

    public static void registerPropertyNamesForService(Description2 publisher, String sid, List<String> propertyNames) {
        registerPropertyNamesForServiceWithOptions(publisher, sid, propertyNames, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Combines the sid, then follows registerPropertyNamesOnBroker, including its null-list guard.
     */
    public static void registerPropertyNamesForServiceWithOptions(Description2 publisher, String serviceId, List<String> propertyNames, Device2 target) {
        Description2 publisherToUse = new Description2(publisher);
        publisherToUse.sid = CymeRenUtil.combineServiceId(publisherToUse.sid, serviceId);
        registerPropertyNamesOnBroker(publisherToUse, propertyNames, target);
    }

    /**
     * A null list logs a warning and returns without opening a connection. Unlike
     * publishPropertyNamesOnBroker, this method skips null entries: ["a", null] becomes one
     * Property2 built from "a" and null. A list holding only nulls is still sent, as an empty
     * list.
     */
    public static void registerPropertyNamesOnBroker(Description2 publisher, List<String> propertyNames, Device2 localDevice) {
        List<Property2> properties = new ArrayList<>();
        if (propertyNames == null) {
            Log.warning("WPEN.PropertyPublisherUtil", "Property2 Names are null");
            return;
        }
        for (String propertyName : propertyNames) {
            if (propertyName != null) {
                properties.add(new Property2(propertyName, null));
            }
        }
        registerPropertiesOnBroker(publisher, properties, localDevice);
    }

    public static void registerProperty(Description2 publisher, Property2 property) {
        registerPropertyWithOptions(publisher, property, CymeRenUtil.getLocalDevice(false));
    }

    public static void registerPropertyForService(Description2 publisher, String sid, Property2 property) {
        registerPropertyForServiceWithOptions(publisher, sid, property, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Combines the sid, wraps the one property in a list of capacity 1, and registers it.
     */
    public static void registerPropertyForServiceWithOptions(Description2 publisher, String serviceId, Property2 property, Device2 target) {
        Description2 publisherToUse = new Description2(publisher);
        publisherToUse.sid = CymeRenUtil.combineServiceId(publisherToUse.sid, serviceId);
        List<Property2> properties = new ArrayList<>(1);
        properties.add(property);
        registerPropertiesOnBroker(publisherToUse, properties, target);
    }

    /**
     * Registers one property under publisher's own sid; the property goes into the list even when
     * it is null.
     */
    public static void registerPropertyWithOptions(Description2 publisher, Property2 property, Device2 target) {
        List<Property2> properties = new ArrayList<>();
        properties.add(property);
        registerPropertiesOnBroker(publisher, properties, target);
    }
}
