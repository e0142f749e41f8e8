/*
 * Every public method except createBrokerPublisher ends in one of four broker calls:
 * registerProperties, registerExtendedProperties, publisherPropertiesChanged or
 * deregisterAllProperties. The other overloads only reshape input: a single Property2 or name
 * becomes a one-element list, names become Property2 entries with a null value, and WithName forms
 * set the sid on a new Description2. The four end methods validate device, description and, where
 * present, properties before connecting, so input those validators reject never reaches the
 * broker. Callers tell outcomes apart by code: UNSUCCESSFUL_INVALID_PARAMS for rejected input,
 * UNSUCCESSFUL for a connection or remote failure, otherwise the broker's own answer.
 */
package app.torbetra;

import org.apache.thrift.TException;

import com.zalsalia.cymeren.service.event.PropertyBroker;
import com.zalsalia.cymeren.util.Log;

import java.util.ArrayList;
import java.util.List;

import auth.ServiceConnection;
import app.auth.ServiceValidator;
import app.auth.CymeRenUtil;
import app.connection.AccessLevel2;
import app.connection.Description2;
import app.connection.Device2;
import service.error.ServiceErrorException;
import app.property.Property2;
import app.property.PropertyResponseCode;
import util.MessageBuilder;

/**
 * Static helpers that send publisher requests to the property broker. Each request opens its own
 * connection and closes it before returning. Overloads without a Device2 pass
 * CymeRenUtil.getLocalDevice(false). The WithName variants put the name into the sid with
 * CymeRenUtil.appendName and delegate to the plain form.
 */
public class WpenPublisherUtil {
    public static final String TAG = "WPENPublisherUtil";

    /**
     * Builds the description of the broker itself, used as the connection target by each of the
     * four broker calls; a new object is returned per call, so changing one never affects a later
     * connection.
     */
    public static Description2 createBrokerPublisher() {
        Description2 brokerDesc = new Description2();
        brokerDesc.sid = "amzn.wpen.brok";
        brokerDesc.accessLevel = AccessLevel2.LOCAL.getValue();
        return brokerDesc;
    }

    public static PropertyResponseCode registerPropertiesWithName(Description2 publisherDesc, String name, List<Property2> properties) {
        return registerPropertiesWithName(publisherDesc, name, properties, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Only the publisher is checked here; device and properties are checked later by
     * registerProperties, after the sid change. An invalid publisher returns
     * UNSUCCESSFUL_INVALID_PARAMS without looking at name or device.
     */
    public static PropertyResponseCode registerPropertiesWithName(Description2 publisherDesc, String name, List<Property2> properties, Device2 device) {
        if (ServiceValidator.isValidDescription(publisherDesc)) {
            // A new Description2 is built so assigning its sid leaves the caller's
            // publisherDesc.sid as it was; every WithName method below repeats this step.
            Description2 desc = new Description2(publisherDesc);
            // The sid becomes combineServiceId(original sid, name), and that combined value is
            // what the broker receives as the publisher.
            desc.sid = CymeRenUtil.combineServiceId(desc.sid, name);
            return registerProperties(desc, properties, device);
        }
        Log.d(TAG, "registerProperties: Invalid Publisher :" + publisherDesc);
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode registerProperties(Description2 publisherDesc, List<Property2> properties) {
        return registerProperties(publisherDesc, properties, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Validation short-circuits left to right: an invalid device skips the description and
     * property checks and goes straight to the invalid-params log.
     */
    public static PropertyResponseCode registerProperties(Description2 publisherDesc, List<Property2> properties, Device2 device) {
        // How an empty list or one holding null entries is treated is decided by
        // allAttributesValid; this method adds no check of its own.
        if (ServiceValidator.isValidDevice(device) && ServiceValidator.isValidDescription(publisherDesc) && ServiceValidator.allAttributesValid(properties)) {
            // A new ServiceConnection is built for each request and closed in the finally block
            // below.
            ServiceConnection<PropertyBroker.Iface, PropertyBroker.Client> connection = new ServiceConnection(createBrokerPublisher(), new PropertyBroker.Client.ClientFactory());
            try {
                // A failure while connecting or during the remote call lands in one of the two
                // catch blocks below.
                PropertyBroker.Iface propertyBroker = (PropertyBroker.Iface) connection.connectDefault();
                // On success the broker's response code is returned, and the finally block still
                // closes the connection before the value reaches the caller.
                return propertyBroker.registerProperties(publisherDesc, properties, device);
            } catch (ServiceErrorException e) {
                Log.d(TAG, "Connection failed when register properties from service, service=" + publisherDesc.sid + ", reason=" + e.getType());
            } catch (TException e) {
                Log.d(TAG, "Failed to register properties from service, service=" + publisherDesc.sid);
            } finally {
                // Runs on success and after either catch, so close is reached on every path out of
                // the try.
                connection.close();
            }
            // Reached only after a catch block ran, which keeps transport failures apart from the
            // invalid-params result below.
            return PropertyResponseCode.UNSUCCESSFUL;
        }
        // Logs every argument, since the combined check does not say which one was rejected.
        Log.b(TAG, MessageBuilder.start("registerProperties: Invalid parameter(s). All Params : Device :").append(CymeRenUtil.deviceDescription(device)).append(": Publisher :").append(publisherDesc).append(": Properties :").append(properties).toString());
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode registerPropertyNamesWithName(Description2 publisherDesc, String name, List<String> propertyNames) {
        return registerPropertyNamesWithName(publisherDesc, name, propertyNames, CymeRenUtil.getLocalDevice(false));
    }

    public static PropertyResponseCode registerPropertyNamesWithName(Description2 publisherDesc, String name, List<String> propertyNames, Device2 device) {
        if (ServiceValidator.isValidDescription(publisherDesc)) {
            Description2 desc = new Description2(publisherDesc);
            desc.sid = CymeRenUtil.combineServiceId(desc.sid, name);
            return registerPropertyNames(desc, propertyNames, device);
        }
        Log.d(TAG, "registerPropertiesWithName: Invalid Publisher :" + publisherDesc);
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode registerPropertyNames(Description2 publisherDesc, List<String> propertyNames) {
        return registerPropertyNames(publisherDesc, propertyNames, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Turns names into Property2 entries and defers validation and sending to registerProperties.
     * A null list is rejected here; an empty list becomes an empty property list whose outcome
     * rests on allAttributesValid.
     */
    public static PropertyResponseCode registerPropertyNames(Description2 publisherDesc, List<String> propertyNames, Device2 device) {
        List<Property2> properties = new ArrayList();
        if (propertyNames != null) {
            for (String propertyName : propertyNames) {
                // Null entries are wrapped as they are, unlike registerExtendedPropertyNames,
                // which drops them; for example ["a", null] gives two entries here and one there.
                properties.add(new Property2(propertyName, null));
            }
            return registerProperties(publisherDesc, properties, device);
        }
        Log.o(TAG, "Property Names are null");
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode registerPropertyWithName(Description2 publisherDesc, String name, Property2 property) {
        return registerPropertyWithName(publisherDesc, name, property, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * After the sid change the single property is wrapped in a one-element list; a null property
     * is still wrapped and left for allAttributesValid to judge.
     */
    public static PropertyResponseCode registerPropertyWithName(Description2 publisherDesc, String name, Property2 property, Device2 device) {
        if (ServiceValidator.isValidDescription(publisherDesc)) {
            Description2 desc = new Description2(publisherDesc);
            desc.sid = CymeRenUtil.combineServiceId(desc.sid, name);
            List<Property2> properties = new ArrayList(1);
            properties.add(property);
            return registerProperties(desc, properties, device);
        }
        Log.d(TAG, "registerProperty: Invalid Publisher :" + publisherDesc);
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode registerProperty(Description2 publisherDesc, Property2 property) {
        return registerProperty(publisherDesc, property, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Same one-element wrapping without any sid change; the list is never empty, so validation
     * sees the property itself.
     */
    public static PropertyResponseCode registerProperty(Description2 publisherDesc, Property2 property, Device2 device) {
        List<Property2> properties = new ArrayList();
        properties.add(property);
        return registerProperties(publisherDesc, properties, device);
    }

    public static PropertyResponseCode registerPropertyName(Description2 publisherDesc, String propertyName) {
        return registerPropertyName(publisherDesc, propertyName, CymeRenUtil.getLocalDevice(false));
    }

    public static PropertyResponseCode registerPropertyNameWithName(Description2 publisherDesc, String name, String propertyName) {
        return registerPropertyNameWithName(publisherDesc, name, propertyName, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * The sid is combined first, so a null propertyName is rejected only afterwards, by
     * registerPropertyName.
     */
    public static PropertyResponseCode registerPropertyNameWithName(Description2 publisherDesc, String name, String propertyName, Device2 device) {
        if (ServiceValidator.isValidDescription(publisherDesc)) {
            Description2 desc = new Description2(publisherDesc);
            desc.sid = CymeRenUtil.combineServiceId(desc.sid, name);
            return registerPropertyName(desc, propertyName, device);
        }
        Log.d(TAG, "registerPropertyWithName: Invalid Publisher :" + publisherDesc);
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    /**
     * A null name is rejected before any list is built; otherwise it becomes a one-name list that
     * registerPropertyNames turns into a Property2 with a null value.
     */
    public static PropertyResponseCode registerPropertyName(Description2 publisherDesc, String propertyName, Device2 device) {
        if (propertyName != null) {
            List<String> properties = new ArrayList(1);
            properties.add(propertyName);
            return registerPropertyNames(publisherDesc, properties, device);
        }
        Log.o(TAG, "Property Name cannot be null");
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode deregisterAllProperties(Description2 publisherDesc) {
        return deregisterAllProperties(publisherDesc, CymeRenUtil.getLocalDevice(false));
    }

    public static PropertyResponseCode deregisterAllPropertiesWithName(Description2 publisherDesc, String name) {
        return deregisterAllPropertiesWithName(publisherDesc, name, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Only the publisher is checked before the sid change; the device is checked by
     * deregisterAllProperties.
     */
    public static PropertyResponseCode deregisterAllPropertiesWithName(Description2 publisherDesc, String name, Device2 device) {
        if (ServiceValidator.isValidDescription(publisherDesc)) {
            Description2 desc = new Description2(publisherDesc);
            desc.sid = CymeRenUtil.combineServiceId(desc.sid, name);
            return deregisterAllProperties(desc, device);
        }
        Log.d(TAG, "deregisterAllProperties: Invalid Publisher :" + publisherDesc);
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    /**
     * Sends one deregisterAllProperties request for the publisher and device; with no property
     * list, only those two are validated.
     */
    public static PropertyResponseCode deregisterAllProperties(Description2 publisherDesc, Device2 device) {
        if (ServiceValidator.isValidDevice(device) && ServiceValidator.isValidDescription(publisherDesc)) {
            ServiceConnection<PropertyBroker.Iface, PropertyBroker.Client> connection = new ServiceConnection(createBrokerPublisher(), new PropertyBroker.Client.ClientFactory());
            try {
                PropertyBroker.Iface propertyBroker = (PropertyBroker.Iface) connection.connectDefault();
                return propertyBroker.deregisterAllProperties(publisherDesc, device);
            } catch (ServiceErrorException e) {
                Log.d(TAG, "Connection failed when deregister properties from service, service=" + publisherDesc.sid + ", reason=" + e.getType());
            } catch (TException e) {
                Log.d(TAG, "Failed to deregister properties from service, service=" + publisherDesc.sid);
            } finally {
                connection.close();
            }
            // Same failure handling as registerProperties: a catch block logs, the connection is
            // closed, and UNSUCCESSFUL is returned.
            return PropertyResponseCode.UNSUCCESSFUL;
        }
        Log.d(TAG, MessageBuilder.start("registerProperties: Invalid parameter(s). All Params : Device :").append(CymeRenUtil.deviceDescription(device)).append(": Publisher :").append(publisherDesc).toString());
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode propertiesChangedWithName(Description2 publisherDesc, String name, List<Property2> properties) {
        return propertiesChangedWithName(publisherDesc, name, properties, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Sends changed values under the combined sid through publisherPropertiesChanged, which checks
     * device and properties.
     */
    public static PropertyResponseCode propertiesChangedWithName(Description2 publisherDesc, String name, List<Property2> properties, Device2 device) {
        if (ServiceValidator.isValidDescription(publisherDesc)) {
            Description2 desc = new Description2(publisherDesc);
            desc.sid = CymeRenUtil.combineServiceId(desc.sid, name);
            return publisherPropertiesChanged(desc, properties, device);
        }
        Log.d(TAG, "propertiesChanged: Invalid Publisher :" + publisherDesc);
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode publisherPropertiesChanged(Description2 publisherDesc, List<Property2> properties) {
        return publisherPropertiesChanged(publisherDesc, properties, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Same validation, per-request connection, close-in-finally and result codes as
     * registerProperties; only the remote call and log text differ.
     */
    public static PropertyResponseCode publisherPropertiesChanged(Description2 publisherDesc, List<Property2> properties, Device2 device) {
        if (ServiceValidator.isValidDevice(device) && ServiceValidator.isValidDescription(publisherDesc) && ServiceValidator.allAttributesValid(properties)) {
            ServiceConnection<PropertyBroker.Iface, PropertyBroker.Client> connection = new ServiceConnection(createBrokerPublisher(), new PropertyBroker.Client.ClientFactory());
            try {
                PropertyBroker.Iface propertyBroker = (PropertyBroker.Iface) connection.connectDefault();
                return propertyBroker.publisherPropertiesChanged(publisherDesc, properties, device);
            } catch (ServiceErrorException e) {
                Log.d(TAG, "Connection failed when connecting to Property Broker when updating properties, reason=" + e.getType());
            } catch (TException e) {
                Log.d(TAG, "Exception when connecting to Property Broker to update properties, service=" + publisherDesc.sid);
            } finally {
                connection.close();
            }
            // A broker that cannot be reached and a failed remote call both end here with the same
            // code; only the log tells them apart.
            return PropertyResponseCode.UNSUCCESSFUL;
        }
        Log.b(TAG, MessageBuilder.start("publisherPropertiesChanged: Invalid parameter(s). All Params : Device :").append(CymeRenUtil.deviceDescription(device)).append(": Publisher :").append(publisherDesc).append(": Properties :").append(properties).toString());
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode propertyChangedWithName(Description2 publisherDesc, String name, Property2 property) {
        return propertyChangedWithName(publisherDesc, name, property, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Wraps the one changed property in a list after the sid change, so a single update costs one
     * broker connection.
     */
    public static PropertyResponseCode propertyChangedWithName(Description2 publisherDesc, String name, Property2 property, Device2 device) {
        if (ServiceValidator.isValidDescription(publisherDesc)) {
            Description2 desc = new Description2(publisherDesc);
            desc.sid = CymeRenUtil.combineServiceId(desc.sid, name);
            List<Property2> properties = new ArrayList(1);
            properties.add(property);
            return publisherPropertiesChanged(desc, properties, device);
        }
        Log.d(TAG, "propertyChanged: Invalid Publisher :" + publisherDesc);
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode propertyChanged(Description2 publisherDesc, Property2 property) {
        return propertyChanged(publisherDesc, property, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * A single changed value is sent as a one-element list through publisherPropertiesChanged.
     */
    public static PropertyResponseCode propertyChanged(Description2 publisherDesc, Property2 property, Device2 device) {
        List<Property2> properties = new ArrayList(1);
        properties.add(property);
        return publisherPropertiesChanged(publisherDesc, properties, device);
    }

    public static PropertyResponseCode registerExtendedPropertiesWithName(Description2 publisherDesc, String name, List<Property2> properties) {
        return registerExtendedPropertiesWithName(publisherDesc, name, properties, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Registers extended properties under the combined sid; device and property checks happen in
     * registerExtendedProperties.
     */
    public static PropertyResponseCode registerExtendedPropertiesWithName(Description2 publisherDesc, String name, List<Property2> properties, Device2 device) {
        if (ServiceValidator.isValidDescription(publisherDesc)) {
            Description2 desc = new Description2(publisherDesc);
            desc.sid = CymeRenUtil.combineServiceId(desc.sid, name);
            return registerExtendedProperties(desc, properties, device);
        }
        Log.d(TAG, "registerExtendedProperties: Invalid Publisher :" + publisherDesc);
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode registerExtendedProperties(Description2 publisherDesc, List<Property2> properties) {
        return registerExtendedProperties(publisherDesc, properties, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Same validate, connect, call and close sequence as registerProperties, but the broker's
     * registerExtendedProperties is called.
     */
    public static PropertyResponseCode registerExtendedProperties(Description2 publisherDesc, List<Property2> properties, Device2 device) {
        if (ServiceValidator.isValidDevice(device) && ServiceValidator.isValidDescription(publisherDesc) && ServiceValidator.allAttributesValid(properties)) {
            ServiceConnection<PropertyBroker.Iface, PropertyBroker.Client> connection = new ServiceConnection(createBrokerPublisher(), new PropertyBroker.Client.ClientFactory());
            try {
                PropertyBroker.Iface propertyBroker = (PropertyBroker.Iface) connection.connectDefault();
                return propertyBroker.registerExtendedProperties(publisherDesc, properties, device);
            } catch (ServiceErrorException e) {
                Log.d(TAG, "Connection failed when register properties from service, service=" + publisherDesc.sid + ", reason=" + e.getType());
            } catch (TException e) {
                Log.d(TAG, "Failed to register properties from service, service=" + publisherDesc.sid);
            } finally {
                connection.close();
            }
            // Reached only after a catch block logged the failure and the connection was closed.
            return PropertyResponseCode.UNSUCCESSFUL;
        }
        Log.b(TAG, MessageBuilder.start("registerProperties: Invalid parameter(s). All Params : Device :").append(CymeRenUtil.deviceDescription(device)).append(": Publisher :").append(publisherDesc).append(": Properties :").append(properties).toString());
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode registerExtendedPropertyNamesWithName(Description2 publisherDesc, String name, List<String> propertyNames) {
        return registerExtendedPropertyNamesWithName(publisherDesc, name, propertyNames, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Combines the sid, then lets registerExtendedPropertyNames build and filter the property
     * list.
     */
    public static PropertyResponseCode registerExtendedPropertyNamesWithName(Description2 publisherDesc, String name, List<String> propertyNames, Device2 device) {
        if (ServiceValidator.isValidDescription(publisherDesc)) {
            Description2 desc = new Description2(publisherDesc);
            desc.sid = CymeRenUtil.combineServiceId(desc.sid, name);
            return registerExtendedPropertyNames(desc, propertyNames, device);
        }
        Log.d(TAG, "registerExtendedPropertiesWithName: Invalid Publisher :" + publisherDesc);
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode registerExtendedPropertyNames(Description2 publisherDesc, List<String> propertyNames) {
        return registerExtendedPropertyNames(publisherDesc, propertyNames, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Builds Property2 entries with null values like registerPropertyNames but drops null names; a
     * list holding only nulls becomes an empty list that is still sent on to
     * registerExtendedProperties.
     */
    public static PropertyResponseCode registerExtendedPropertyNames(Description2 publisherDesc, List<String> propertyNames, Device2 device) {
        List<Property2> properties = new ArrayList();
        if (propertyNames != null) {
            for (String propertyName : propertyNames) {
                if (propertyName != null) {
                    properties.add(new Property2(propertyName, null));
                }
            }
            return registerExtendedProperties(publisherDesc, properties, device);
        }
        // A null list is rejected here, before any device or publisher check.
        Log.o(TAG, "Property Names are null");
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode registerExtendedPropertyWithName(Description2 publisherDesc, String name, Property2 property) {
        return registerExtendedPropertyWithName(publisherDesc, name, property, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * The single property goes into a one-element list under the combined sid; a null property is
     * not filtered here.
     */
    public static PropertyResponseCode registerExtendedPropertyWithName(Description2 publisherDesc, String name, Property2 property, Device2 device) {
        if (ServiceValidator.isValidDescription(publisherDesc)) {
            Description2 desc = new Description2(publisherDesc);
            desc.sid = CymeRenUtil.combineServiceId(desc.sid, name);
            List<Property2> properties = new ArrayList(1);
            properties.add(property);
            return registerExtendedProperties(desc, properties, device);
        }
        Log.d(TAG, "registerExtendedProperty: Invalid Publisher :" + publisherDesc);
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    public static PropertyResponseCode registerExtendedPropertyName(Description2 publisherDesc, String propertyName) {
        return registerExtendedPropertyName(publisherDesc, propertyName, CymeRenUtil.getLocalDevice(false));
    }

    public static PropertyResponseCode registerExtendedPropertyNameWithName(Description2 publisherDesc, String name, String propertyName) {
        return registerExtendedPropertyNameWithName(publisherDesc, name, propertyName, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * The sid is combined first; registerExtendedPropertyName then rejects a null propertyName.
     */
    public static PropertyResponseCode registerExtendedPropertyNameWithName(Description2 publisherDesc, String name, String propertyName, Device2 device) {
        if (ServiceValidator.isValidDescription(publisherDesc)) {
            Description2 desc = new Description2(publisherDesc);
            desc.sid = CymeRenUtil.combineServiceId(desc.sid, name);
            return registerExtendedPropertyName(desc, propertyName, device);
        }
        Log.d(TAG, "registerExtendedPropertyWithName: Invalid Publisher :" + publisherDesc);
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }

    /**
     * A null name is rejected up front, so the one-name list passed on never holds a null for the
     * filter below to drop.
     */
    public static PropertyResponseCode registerExtendedPropertyName(Description2 publisherDesc, String propertyName, Device2 device) {
        if (propertyName != null) {
            List<String> properties = new ArrayList(1);
            properties.add(propertyName);
            return registerExtendedPropertyNames(publisherDesc, properties, device);
        }
        Log.o(TAG, "Property Name cannot be null");
        return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
    }
}
