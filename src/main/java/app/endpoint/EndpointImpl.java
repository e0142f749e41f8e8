/*
 * Holds one device service as a plain value object that the platform's DeviceInfo interface reads.
 * The builder fills it from a Device2 and a Description2, or field by field, and collects string
 * attributes into the properties map. Identity is the pair of uuid and sid. Client creation is not
 * supported here: both service getters throw.
 */
package app.endpoint;

import app.connection.Description2;
import app.connection.Device2;
import calbedor.DeviceInfo;
import org.apache.thrift.TException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A service on a device as discovery and hosting hand it out: the device's uuid, the service's
 * description fields and the attributes given by the builder. Its name is the service id.
 */
public class EndpointImpl implements DeviceInfo {
    public String uuid;
    public String sid;
    public int accessLevel;
    public int security;
    public int flags;
    public short version;
    /**
     * Holds only non-null values, since the builder drops null ones; list attributes are stored
     * joined with commas.
     */
    public final Map<String, String> properties = new HashMap<>();
    public Object data;
    /**
     * Keyed by the data object itself, so a second putMetadata with an equal key replaces the
     * earlier map.
     */
    public final Map<Object, Map<String, String>> metadata = new HashMap<>();

    public String getUuid() {
        return uuid;
    }

    public String getSid() {
        return sid;
    }

    public int getAccessLevel() {
        return accessLevel;
    }

    public int getSecurity() {
        return security;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public short getVersion() {
        return version;
    }

    @Override
    public String getDeviceName() {
        // Returns the service id, not the friendly name, which is kept in properties.
        return sid;
    }

    @Override
    public String getDeviceType() {
        return properties.get(DeviceProperties.DEVICE_AMAZON_TYPE);
    }

    @Override
    public DeviceProperties getProperties() {
        // The view reads the map on each call rather than copying it, so later attribute changes
        // show through.
        return new DeviceProperties() {
            @Override
            public String getProperty(String name) {
                return properties.get(name);
            }
        };
    }

    @Override
    public <T> void setData(T data) {
        this.data = data;
    }

    @Override
    public <T> void putMetadata(T data, Map<String, String> metaData) {
        metadata.put(data, metaData);
    }

    @Override
    public <T> T getRemoteService(Class<T> clazz) throws TException {
        throw new TException("No client for " + clazz.getName() + " on " + sid);
    }

    @Override
    public <T> T createService(Class<T> clazz, Map<String, String> securityPolicy) throws TException {
        throw new TException("No client for " + clazz.getName() + " on " + sid);
    }

    @Override
    public boolean isConnected() {
        // True as soon as a uuid is set; no network state is checked.
        return uuid != null;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EndpointImpl)) {
            return false;
        }
        EndpointImpl that = (EndpointImpl) other;
        // String.valueOf turns a null uuid or sid into "null", so two endpoints with null uuid and
        // the same sid are equal; every other field is ignored.
        return String.valueOf(uuid).equals(String.valueOf(that.uuid)) && String.valueOf(sid).equals(String.valueOf(that.sid));
    }

    @Override
    public int hashCode() {
        // Built from the same two strings as equals, so equal endpoints hash alike.
        return String.valueOf(uuid).hashCode() * 31 + String.valueOf(sid).hashCode();
    }

    @Override
    public String toString() {
        return "[endpoint: uuid=" + uuid + ", sid=" + sid + ", properties=" + properties + "]";
    }

    public static class EndpointBuilder {
        /**
         * One instance per builder: build hands out this same object, so setters called after
         * build still change it.
         */
        public final EndpointImpl endpoint = new EndpointImpl();

        public EndpointBuilder setDevice(Device2 device) {
            // A null device leaves uuid and the friendly name unset; a device with no friendly
            // name adds no property.
            if (device != null) {
                endpoint.uuid = device.getUuid();
                setAttribute(DeviceProperties.DEVICE_FRIENDLY_NAME, device.getFriendlyName());
            }
            return this;
        }

        public EndpointBuilder setService(Description2 service) {
            return setDescription(service);
        }

        public EndpointBuilder setDescription(Description2 description) {
            if (description != null) {
                endpoint.sid = description.getSid();
                endpoint.accessLevel = description.getAccessLevel();
                endpoint.security = description.getSecurity();
                endpoint.flags = description.getFlags();
                endpoint.version = description.getVersion();
                // App data is kept as a property, so a null value adds nothing.
                setAttribute(DeviceProperties.APP_DATA, description.getAppData());
            }
            return this;
        }

        public EndpointBuilder setUuid(String uuid) {
            endpoint.uuid = uuid;
            return this;
        }

        public EndpointBuilder setSid(String sid) {
            endpoint.sid = sid;
            return this;
        }

        public EndpointBuilder setAccessLevel(int accessLevel) {
            endpoint.accessLevel = accessLevel;
            return this;
        }

        public EndpointBuilder setSecurity(int security) {
            endpoint.security = security;
            return this;
        }

        public EndpointBuilder setFlags(int flags) {
            endpoint.flags = flags;
            return this;
        }

        public EndpointBuilder setVersion(short version) {
            endpoint.version = version;
            return this;
        }

        public EndpointBuilder setProperty(String name, String value) {
            return setAttribute(name, value);
        }

        public EndpointBuilder setAttribute(String name, String value) {
            if (value != null) {
                endpoint.properties.put(name, value);
            }
            return this;
        }

        public EndpointBuilder setAttributeList(String name, List<String> values) {
            if (values != null) {
                StringBuilder joined = new StringBuilder();
                for (String value : values) {
                    // The comma is chosen by the length so far, so ["a", "b"] gives "a,b" but ["",
                    // "b"] gives "b"; an empty list stores "", and values are not escaped.
                    joined.append(joined.length() == 0 ? "" : ",").append(value);
                }
                endpoint.properties.put(name, joined.toString());
            }
            return this;
        }

        public EndpointImpl build() {
            return endpoint;
        }
    }
}
