/*
 * Holds a Thrift struct that pairs a Device2 with a Description2 and two optional strings, and
 * converts it to and from a TProtocol stream. read walks the incoming fields until the stop marker
 * and dispatches on field id and wire type. write emits the non-null fields in id order 1 to 4,
 * then the stop marker, and both call validate. A null field means "not set" throughout, and the
 * isSet, unset, equality, hashing and ordering methods all follow that one rule. Instances are
 * mutable and have no synchronization, so callers that share one must coordinate access.
 */
package app.connection;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import util.MessageBuilder;
import java.io.Serializable;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TSerializable;

public class DeviceCallback2 implements TSerializable, Serializable {
    /**
     * Descriptors used by write: the byte is the Thrift wire type (12 struct, 11 string) and the
     * short is the field id that read matches on, so read and write must keep these ids in
     * agreement.
     */
    public static final TField DEVICE_DESC = new TField("device", (byte) 12, (short) 1);
    public static final TField CALLBACK_SERVICE_DESC = new TField("callbackService", (byte) 12, (short) 2);
    public static final TField COMM_CHANNEL_ID_DESC = new TField("commChannelId", (byte) 11, (short) 3);
    public static final TField CONN_INFO_DESC = new TField("connInfo", (byte) 11, (short) 4);
    public Device2 device;
    public Description2 callbackService;
    public String commChannelId;
    public String connInfo;

    public DeviceCallback2() {
    }

    /**
     * The nested structs are duplicated through their own copy constructors, so the copy gets new
     * objects. The strings are assigned directly, since Java strings are immutable. Fields that
     * are null in other stay null.
     */
    public DeviceCallback2(DeviceCallback2 other) {
        if (other.device != null) {
            this.device = new Device2(other.device);
        }
        if (other.callbackService != null) {
            this.callbackService = new Description2(other.callbackService);
        }
        if (other.commChannelId != null) {
            this.commChannelId = other.commChannelId;
        }
        if (other.connInfo != null) {
            this.connInfo = other.connInfo;
        }
    }

    /**
     * Stores the given objects by reference without copying; commChannelId and connInfo remain
     * null.
     */
    public DeviceCallback2(Device2 device, Description2 callbackService) {
        this();
        this.device = device;
        this.callbackService = callbackService;
    }

    /**
     * Delegates to the copy constructor, so the result holds its own nested struct instances.
     */
    public DeviceCallback2 deepCopy() {
        return new DeviceCallback2(this);
    }

    /**
     * Sets every field back to null, the "unset" state. This matters when reusing an instance for
     * read, because read only overwrites the fields present in the stream.
     */
    public void clear() {
        this.device = null;
        this.callbackService = null;
        this.commChannelId = null;
        this.connInfo = null;
    }

    public Device2 getDevice() {
        return this.device;
    }

    public void setDevice(Device2 device) {
        this.device = device;
    }

    public void unsetDevice() {
        this.device = null;
    }

    public boolean isSetDevice() {
        return this.device != null;
    }

    /**
     * Passing true does nothing, because presence is just non-null; only assigning a real value
     * through setDevice marks the field as set.
     */
    public void setDeviceIsSet(boolean value) {
        if (!value) {
            this.device = null;
        }
    }

    public Description2 getCallbackService() {
        return this.callbackService;
    }

    public void setCallbackService(Description2 callbackService) {
        this.callbackService = callbackService;
    }

    public void unsetCallbackService() {
        this.callbackService = null;
    }

    public boolean isSetCallbackService() {
        return this.callbackService != null;
    }

    public void setCallbackServiceIsSet(boolean value) {
        if (!value) {
            this.callbackService = null;
        }
    }

    public String getCommChannelId() {
        return this.commChannelId;
    }

    public void setCommChannelId(String commChannelId) {
        this.commChannelId = commChannelId;
    }

    public void unsetCommChannelId() {
        this.commChannelId = null;
    }

    public boolean isSetCommChannelId() {
        return this.commChannelId != null;
    }

    public void setCommChannelIdIsSet(boolean value) {
        if (!value) {
            this.commChannelId = null;
        }
    }

    public String getConnInfo() {
        return this.connInfo;
    }

    public void setConnInfo(String connInfo) {
        this.connInfo = connInfo;
    }

    public void unsetConnInfo() {
        this.connInfo = null;
    }

    public boolean isSetConnInfo() {
        return this.connInfo != null;
    }

    public void setConnInfoIsSet(boolean value) {
        if (!value) {
            this.connInfo = null;
        }
    }

    /**
     * Reads fields until one has type 0, the Thrift stop marker. Ids 1 and 2 are accepted only as
     * structs (type 12), and ids 3 and 4 only as strings (type 11). Any other id, or a known id
     * with a different type, is skipped with TProtocolUtil.skip so the stream stays aligned.
     * Fields missing from the stream keep their current values, and a repeated id overwrites the
     * earlier value.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            short s = field.id;
            if (s != 1) {
                if (s != 2) {
                    if (s != 3) {
                        if (s == 4 && field.type == 11) {
                            this.connInfo = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                    } else if (field.type == 11) {
                        this.commChannelId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                } else if (field.type == 12) {
                    // The new object is assigned before its read runs, so if that read throws, the
                    // field is left holding a partly filled Description2.
                    Description2 service = new Description2();
                    this.callbackService = service;
                    service.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
            } else if (field.type == 12) {
                Device2 readDevice = new Device2();
                this.device = readDevice;
                readDevice.read(iprot);
            } else {
                TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }

    /**
     * Writes only the non-null fields, each framed by writeFieldBegin and writeFieldEnd, then the
     * stop marker that ends read's loop. An instance with every field null writes an empty struct.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("DeviceCallback"));
        if (this.device != null) {
            oprot.writeFieldBegin(DEVICE_DESC);
            this.device.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.callbackService != null) {
            oprot.writeFieldBegin(CALLBACK_SERVICE_DESC);
            this.callbackService.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.commChannelId != null) {
            oprot.writeFieldBegin(COMM_CHANNEL_ID_DESC);
            oprot.writeString(this.commChannelId);
            oprot.writeFieldEnd();
        }
        if (this.connInfo != null) {
            oprot.writeFieldBegin(CONN_INFO_DESC);
            oprot.writeString(this.connInfo);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Contains no checks, so read and write accept any combination of null fields.
     */
    public void validate() throws TException {
    }

    @Override // java.lang.Object
    public String toString() {
        // device and callbackService are always printed, as "null" when absent, while
        // commChannelId and connInfo appear only when non-null.
        StringBuffer sb = MessageBuilder.startBuffer("DeviceCallback(", "device:");
        Device2 currentDevice = this.device;
        if (currentDevice == null) {
            sb.append("null");
        } else {
            sb.append(currentDevice);
        }
        sb.append(", ");
        sb.append("callbackService:");
        Description2 currentService = this.callbackService;
        if (currentService == null) {
            sb.append("null");
        } else {
            sb.append(currentService);
        }
        if (this.commChannelId != null) {
            sb.append(", ");
            sb.append("commChannelId:");
            String str = this.commChannelId;
            if (str == null) {
                sb.append("null");
            } else {
                sb.append(str);
            }
        }
        if (this.connInfo != null) {
            sb.append(", ");
            sb.append("connInfo:");
            String info = this.connInfo;
            if (info == null) {
                sb.append("null");
            } else {
                sb.append(info);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof DeviceCallback2) {
            return equalsTo((DeviceCallback2) that);
        }
        return false;
    }

    /**
     * A field matches when both sides are null, or when both are non-null and equal (structs
     * through isEqualTo, strings through String.equals). A field that is null on one side only
     * gives false. For example, two instances that differ only in connInfo being "x" on one and
     * null on the other are unequal.
     */
    public boolean equalsTo(DeviceCallback2 that) {
        if (that == null) {
            return false;
        }
        boolean this_present_device = this.device != null;
        boolean that_present_device = that.device != null;
        if (this_present_device || that_present_device) {
            if (!this_present_device || !that_present_device || !this.device.isEqualTo(that.device)) {
                return false;
            }
        }
        boolean this_present_callbackService = this.callbackService != null;
        boolean that_present_callbackService = that.callbackService != null;
        if (this_present_callbackService || that_present_callbackService) {
            if (!this_present_callbackService || !that_present_callbackService || !this.callbackService.isEqualTo(that.callbackService)) {
                return false;
            }
        }
        boolean this_present_commChannelId = this.commChannelId != null;
        boolean that_present_commChannelId = that.commChannelId != null;
        if (this_present_commChannelId || that_present_commChannelId) {
            if (!this_present_commChannelId || !that_present_commChannelId || !this.commChannelId.equals(that.commChannelId)) {
                return false;
            }
        }
        boolean this_present_connInfo = this.connInfo != null;
        boolean that_present_connInfo = that.connInfo != null;
        if (this_present_connInfo || that_present_connInfo) {
            return this_present_connInfo && that_present_connInfo && this.connInfo.equals(that.connInfo);
        }
        return true;
    }

    /**
     * Appends a presence flag before each value, following the same null-means-unset rule as
     * equalsTo; a null field contributes only its false flag.
     */
    public int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();
        boolean present_device = this.device != null;
        hcb.append(present_device);
        if (present_device) {
            hcb.append(this.device);
        }
        boolean present_callbackService = this.callbackService != null;
        hcb.append(present_callbackService);
        if (present_callbackService) {
            hcb.append(this.callbackService);
        }
        boolean present_commChannelId = this.commChannelId != null;
        hcb.append(present_commChannelId);
        if (present_commChannelId) {
            hcb.append(this.commChannelId);
        }
        boolean present_connInfo = this.connInfo != null;
        hcb.append(present_connInfo);
        if (present_connInfo) {
            hcb.append(this.connInfo);
        }
        return hcb.toHashCode();
    }

    /**
     * Orders by class name when other is a different class, then field by field in id order. For
     * each field, TBaseHelper.compareTo on the presence booleans puts an absent value before a
     * present one, and the values are compared only when both are present. For example, an
     * instance with a null device sorts before any instance that has a device, whatever its other
     * fields hold. other must not be null, since getClass is called on it.
     */
    public int compareTo(Object other) {
        int lastComparison;
        if (!DeviceCallback2.class.equals(other.getClass())) {
            return DeviceCallback2.class.getName().compareTo(other.getClass().getName());
        }
        DeviceCallback2 typedOther = (DeviceCallback2) other;
        int devicePresence = TBaseHelper.compareTo(this.device != null, typedOther.device != null);
        if (devicePresence != 0) {
            return devicePresence;
        }
        if (this.device != null && (lastComparison = this.device.compareTo(typedOther.device)) != 0) {
            return lastComparison;
        }
        int callbackServicePresence = TBaseHelper.compareTo(this.callbackService != null, typedOther.callbackService != null);
        if (callbackServicePresence != 0) {
            return callbackServicePresence;
        }
        if (this.callbackService != null && (lastComparison = this.callbackService.compareTo(typedOther.callbackService)) != 0) {
            return lastComparison;
        }
        int commChannelIdPresence = TBaseHelper.compareTo(this.commChannelId != null, typedOther.commChannelId != null);
        if (commChannelIdPresence != 0) {
            return commChannelIdPresence;
        }
        if (this.commChannelId != null && (lastComparison = this.commChannelId.compareTo(typedOther.commChannelId)) != 0) {
            return lastComparison;
        }
        int connInfoPresence = TBaseHelper.compareTo(this.connInfo != null, typedOther.connInfo != null);
        if (connInfoPresence != 0) {
            return connInfoPresence;
        }
        // This is the last field: both null or equal strings give 0, otherwise the String
        // comparison result is returned.
        if (this.connInfo == null || (lastComparison = this.connInfo.compareTo(typedOther.connInfo)) == 0) {
            return 0;
        }
        return lastComparison;
    }
}
