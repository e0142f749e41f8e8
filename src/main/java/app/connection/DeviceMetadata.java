/*
 * Carries the extended information attached to a Device2 and moves it to and from Thrift. Every
 * field is an object, so null alone marks absence: read fills in what the stream has, write skips
 * nulls, and equals, hashCode and toString cover all seven fields. The capabilities nest as a
 * Dictionary2 struct that reads and writes itself within the same stream.
 */
package app.connection;

import java.io.Serializable;
import java.util.Objects;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import util.MessageBuilder;

/**
 * Thrift struct written as "ExtendedInfo": what a device tells about itself (maker, model, class,
 * OS version, product) and its capabilities dictionary. Presence means non-null.
 */
public class DeviceMetadata implements TSerializable, Serializable {
    /**
     * Ids 1 to 6 must stay the string fields, since read routes them by number and write matches
     * them by position.
     */
    public static final TField MANUFACTURER_FIELD = new TField("manufacturer", TType.STRING, (short) 1);
    public static final TField MODEL_FIELD = new TField("model", TType.STRING, (short) 2);
    public static final TField DEVICE_CLASS_FIELD = new TField("deviceClass", TType.STRING, (short) 3);
    public static final TField OS_MAJOR_VERSION_FIELD = new TField("osMajorVersion", TType.STRING, (short) 4);
    public static final TField OS_MINOR_VERSION_FIELD = new TField("osMinorVersion", TType.STRING, (short) 5);
    public static final TField PRODUCT_ID_FIELD = new TField("productId", TType.STRING, (short) 6);
    public static final TField CAPABILITIES_FIELD = new TField("capabilities", TType.STRUCT, (short) 7);

    public String manufacturer;
    public String model;
    public String deviceClass;
    public String osMajorVersion;
    public String osMinorVersion;
    public String productId;
    public Dictionary2 capabilities;

    public DeviceMetadata() {
    }

    /**
     * Strings are shared, being immutable; capabilities get a new Dictionary2 built from the
     * source's, so the two objects never hold the same capabilities instance.
     */
    public DeviceMetadata(DeviceMetadata other) {
        this.manufacturer = other.manufacturer;
        this.model = other.model;
        this.deviceClass = other.deviceClass;
        this.osMajorVersion = other.osMajorVersion;
        this.osMinorVersion = other.osMinorVersion;
        this.productId = other.productId;
        if (other.capabilities != null) {
            this.capabilities = new Dictionary2(other.capabilities);
        }
    }

    public DeviceMetadata deepCopy() {
        return new DeviceMetadata(this);
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDeviceClass() {
        return this.deviceClass;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public String getOsMajorVersion() {
        return this.osMajorVersion;
    }

    public void setOsMajorVersion(String osMajorVersion) {
        this.osMajorVersion = osMajorVersion;
    }

    public String getOsMinorVersion() {
        return this.osMinorVersion;
    }

    public void setOsMinorVersion(String osMinorVersion) {
        this.osMinorVersion = osMinorVersion;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Dictionary2 getCapabilities() {
        return this.capabilities;
    }

    public void setCapabilities(Dictionary2 capabilities) {
        this.capabilities = capabilities;
    }

    public boolean hasCapabilities() {
        return this.capabilities != null;
    }

    /**
     * Fields missing from the stream keep whatever value they had before the read.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            // Checked first because capabilities is the only struct field.
            if (field.id == 7 && field.type == TType.STRUCT) {
                this.capabilities = new Dictionary2();
                this.capabilities.read(iprot);
            } else if (field.type == TType.STRING && field.id >= 1 && field.id <= 6) {
                String value = iprot.readString();
                switch (field.id) {
                    case 1: this.manufacturer = value; break;
                    case 2: this.model = value; break;
                    case 3: this.deviceClass = value; break;
                    case 4: this.osMajorVersion = value; break;
                    case 5: this.osMinorVersion = value; break;
                    // Only id 6 reaches this default, given the range test above.
                    default: this.productId = value; break;
                }
            } else {
                // An id outside 1 to 7, or a known id with the wrong type such as a string field
                // sent as I32, is skipped whole.
                TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("ExtendedInfo"));
        // values and fields are parallel arrays: index i of one must match index i of the other,
        // or a value goes out under the wrong id.
        String[] values = {this.manufacturer, this.model, this.deviceClass, this.osMajorVersion,
                this.osMinorVersion, this.productId};
        TField[] fields = {MANUFACTURER_FIELD, MODEL_FIELD, DEVICE_CLASS_FIELD, OS_MAJOR_VERSION_FIELD,
                OS_MINOR_VERSION_FIELD, PRODUCT_ID_FIELD};
        // Writes in id order and leaves null fields out.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                oprot.writeFieldBegin(fields[i]);
                oprot.writeString(values[i]);
                oprot.writeFieldEnd();
            }
        }
        if (this.capabilities != null) {
            oprot.writeFieldBegin(CAPABILITIES_FIELD);
            this.capabilities.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DeviceMetadata)) {
            return false;
        }
        DeviceMetadata that = (DeviceMetadata) other;
        // Null matches only null in each of the seven fields, and these are the same fields
        // hashCode uses.
        return Objects.equals(this.manufacturer, that.manufacturer) && Objects.equals(this.model, that.model)
                && Objects.equals(this.deviceClass, that.deviceClass)
                && Objects.equals(this.osMajorVersion, that.osMajorVersion)
                && Objects.equals(this.osMinorVersion, that.osMinorVersion)
                && Objects.equals(this.productId, that.productId)
                && Objects.equals(this.capabilities, that.capabilities);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects get equal hashes.
        return Objects.hash(this.manufacturer, this.model, this.deviceClass, this.osMajorVersion,
                this.osMinorVersion, this.productId, this.capabilities);
    }

    @Override
    public String toString() {
        // Unlike Device2, every field prints, with null ones shown as "null".
        StringBuffer sb = MessageBuilder.begin("ExtendedInfo(", "manufacturer:");
        sb.append(this.manufacturer).append(", model:").append(this.model);
        sb.append(", deviceClass:").append(this.deviceClass).append(", osMajorVersion:").append(this.osMajorVersion);
        sb.append(", osMinorVersion:").append(this.osMinorVersion).append(", productId:").append(this.productId);
        return sb.append(", capabilities:").append(this.capabilities).append(")").toString();
    }
}
