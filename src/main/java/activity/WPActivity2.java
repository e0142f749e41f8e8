/*
 * Holds one activity record (a key, a publisher type, an access level, lists of properties and
 * involved devices, and two string ids) and moves it to and from a Thrift protocol stream. A field
 * counts as set exactly when it is non-null, and the copy constructor, equality, hashing,
 * ordering, toString and serialization all rely on that rule rather than on separate presence
 * flags. write emits only the non-null fields, in id order 1 to 7, and ends with a stop marker.
 * read consumes fields until it meets that marker, matching each by id and wire type and skipping
 * anything it does not recognize. validate runs at the end of read and at the start of write.
 */
package activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import app.connection.Device2;
import app.property.Property2;
import util.MessageBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TSerializable;

/**
 * Fields are public and can be assigned directly. The setters add no checks, so assigning a field
 * and calling its setter have the same effect.
 */
public class WPActivity2 implements TSerializable, Serializable {

    /**
     * Each descriptor pairs a field name with its Thrift wire type code and field id. The ids 1
     * through 7 must stay in step with the case labels in read, and the type codes with the checks
     * made there: 12 is struct, 8 is 32-bit integer, 15 is list and 11 is string.
     */
    public static final TField KEY_FIELD_DESC = new TField("key", (byte) 12, (short) 1);
    public static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 2);
    public static final TField ACCESS_LEVEL_FIELD_DESC = new TField("accessLevel", (byte) 8, (short) 3);
    public static final TField PROPERTIES_FIELD_DESC = new TField("properties", (byte) 15, (short) 4);
    public static final TField DEVICES_INVOLVED_FIELD_DESC = new TField("devicesInvolved", (byte) 15, (short) 5);
    public static final TField STORE_ID_FIELD_DESC = new TField("storeId", (byte) 11, (short) 6);
    public static final TField APPLICATION_ID_FIELD_DESC = new TField("applicationId", (byte) 11, (short) 7);

    /**
     * A null value means unset. There is no separate presence bitmap, so assigning null is the
     * only way to unset a field.
     */
    public BasicActivityKey2 key;
    public PublisherType type;
    public AccessLevel2 accessLevel;
    public List<Property2> properties;
    public List<Device2> devicesInvolved;
    public String storeId;
    public String applicationId;

    public WPActivity2() {
    }

    /**
     * Sets only key and type. The other five fields stay null, so write leaves them out and
     * toString omits them.
     */
    public WPActivity2(BasicActivityKey2 bak, PublisherType type) {
        this();
        this.key = bak;
        this.type = type;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public WPActivity2(WPActivity2 other) {
        // Each set field is copied and each unset field stays null, so the copy reports the same
        // isSet state. Enum values and strings are shared because they are immutable, while the
        // key and each list element are rebuilt through their copy constructors.
        if (other.isSetKey()) {
            this.key = new BasicActivityKey2(other.key);
        }
        if (other.isSetType()) {
            this.type = other.type;
        }
        if (other.isSetAccessLevel()) {
            this.accessLevel = other.accessLevel;
        }
        if (other.isSetProperties()) {
            // A new list is built so that adding to or removing from the copy's list never changes
            // other.properties, and the reverse.
            List<Property2> __this__properties = new ArrayList<Property2>();
            for (Property2 other_element : other.properties) {
                __this__properties.add(new Property2(other_element));
            }
            this.properties = __this__properties;
        }
        if (other.isSetDevicesInvolved()) {
            List<Device2> __this__devicesInvolved = new ArrayList<Device2>();
            for (Device2 other_element : other.devicesInvolved) {
                __this__devicesInvolved.add(new Device2(other_element));
            }
            this.devicesInvolved = __this__devicesInvolved;
        }
        if (other.isSetStoreId()) {
            this.storeId = other.storeId;
        }
        if (other.isSetApplicationId()) {
            this.applicationId = other.applicationId;
        }
    }

    public WPActivity2 deepCopy() {
        // Delegates to the copy constructor, so the result has the same fields set as this object.
        return new WPActivity2(this);
    }

    /**
     * Sets all seven fields to null, so each reports unset. A later write then emits a struct that
     * holds only the stop marker.
     */
    public void clear() {
        this.key = null;
        this.type = null;
        this.accessLevel = null;
        this.properties = null;
        this.devicesInvolved = null;
        this.storeId = null;
        this.applicationId = null;
    }

    public BasicActivityKey2 getKey() {
        return this.key;
    }

    /**
     * Stores the given reference. Passing null has the same effect as calling unsetKey.
     */
    public void setKey(BasicActivityKey2 key) {
        this.key = key;
    }

    public void unsetKey() {
        this.key = null;
    }

    /**
     * Returns true if field key is set (has been assigned a value) and false otherwise
     */
    public boolean isSetKey() {
        return this.key != null;
    }

    /**
     * Passing true has no effect because presence comes only from the field being non-null. Only
     * false changes state, by clearing the key; the other setXIsSet methods follow the same rule.
     */
    public void setKeyIsSet(boolean value) {
        if (!value) {
            this.key = null;
        }
    }

    public PublisherType getType() {
        return this.type;
    }

    public void setType(PublisherType type) {
        this.type = type;
    }

    public void unsetType() {
        this.type = null;
    }

    /**
     * Returns true if field type is set (has been assigned a value) and false otherwise
     */
    public boolean isSetType() {
        return this.type != null;
    }

    public void setTypeIsSet(boolean value) {
        if (!value) {
            this.type = null;
        }
    }

    public AccessLevel2 getAccessLevel() {
        return this.accessLevel;
    }

    public void setAccessLevel(AccessLevel2 accessLevel) {
        this.accessLevel = accessLevel;
    }

    public void unsetAccessLevel() {
        this.accessLevel = null;
    }

    /**
     * Returns true if field accessLevel is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAccessLevel() {
        return this.accessLevel != null;
    }

    public void setAccessLevelIsSet(boolean value) {
        if (!value) {
            this.accessLevel = null;
        }
    }

    /**
     * Returns 0 both when the list is unset and when it is set but empty, so use isSetProperties
     * to tell those cases apart.
     */
    public int getPropertiesSize() {
        return (this.properties == null) ? 0 : this.properties.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, so callers must check
     * before looping.
     */
    public Iterator<Property2> propertiesIterator() {
        return (this.properties == null) ? null : this.properties.iterator();
    }

    /**
     * Creates the list on first use. Adding one element to an unset field therefore makes it set,
     * with size 1.
     */
    public void addToProperties(Property2 elem) {
        if (this.properties == null) {
            this.properties = new ArrayList<Property2>();
        }
        this.properties.add(elem);
    }

    public List<Property2> getProperties() {
        return this.properties;
    }

    /**
     * Keeps the caller's list itself, not a copy. Later changes the caller makes to that list show
     * up here and in write.
     */
    public void setProperties(List<Property2> properties) {
        this.properties = properties;
    }

    public void unsetProperties() {
        this.properties = null;
    }

    /**
     * Returns true if field properties is set (has been assigned a value) and false otherwise
     */
    public boolean isSetProperties() {
        return this.properties != null;
    }

    public void setPropertiesIsSet(boolean value) {
        if (!value) {
            this.properties = null;
        }
    }

    /**
     * Follows the same rule as getPropertiesSize: 0 both for an unset list and for an empty one.
     */
    public int getDevicesInvolvedSize() {
        return (this.devicesInvolved == null) ? 0 : this.devicesInvolved.size();
    }

    public Iterator<Device2> devicesInvolvedIterator() {
        return (this.devicesInvolved == null) ? null : this.devicesInvolved.iterator();
    }

    /**
     * Like addToProperties, starts a new list when devicesInvolved is unset.
     */
    public void addToDevicesInvolved(Device2 elem) {
        if (this.devicesInvolved == null) {
            this.devicesInvolved = new ArrayList<Device2>();
        }
        this.devicesInvolved.add(elem);
    }

    public List<Device2> getDevicesInvolved() {
        return this.devicesInvolved;
    }

    /**
     * Stores the reference without copying it, as setProperties does.
     */
    public void setDevicesInvolved(List<Device2> devicesInvolved) {
        this.devicesInvolved = devicesInvolved;
    }

    public void unsetDevicesInvolved() {
        this.devicesInvolved = null;
    }

    /**
     * Returns true if field devicesInvolved is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDevicesInvolved() {
        return this.devicesInvolved != null;
    }

    public void setDevicesInvolvedIsSet(boolean value) {
        if (!value) {
            this.devicesInvolved = null;
        }
    }

    public String getStoreId() {
        return this.storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void unsetStoreId() {
        this.storeId = null;
    }

    /**
     * Returns true if field storeId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetStoreId() {
        return this.storeId != null;
    }

    public void setStoreIdIsSet(boolean value) {
        if (!value) {
            this.storeId = null;
        }
    }

    public String getApplicationId() {
        return this.applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void unsetApplicationId() {
        this.applicationId = null;
    }

    /**
     * Returns true if field applicationId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetApplicationId() {
        return this.applicationId != null;
    }

    public void setApplicationIdIsSet(boolean value) {
        if (!value) {
            this.applicationId = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        // Accepts any WPActivity2 instance, including subclasses through instanceof, and defers to
        // isEqualTo for the field-by-field check.
        if (that == null)
            return false;
        if (that instanceof WPActivity2)
            return this.isEqualTo((WPActivity2) that);
        return false;
    }

    @SuppressWarnings("RedundantIfStatement")
    public boolean isEqualTo(WPActivity2 that) {
        if (that == null)
            return false;

        // For each field, two unset sides match, one set and one unset side differ, and two set
        // sides compare values. For example, an object whose storeId is null and one whose storeId
        // is set are unequal even when every other field matches.
        boolean this_present_key = true && this.isSetKey();
        boolean that_present_key = true && that.isSetKey();
        if (this_present_key || that_present_key) {
            if (!(this_present_key && that_present_key))
                return false;
            // The key is compared with equalsStruct rather than equals.
            if (!this.key.equalsStruct(that.key))
                return false;
        }

        boolean this_present_type = true && this.isSetType();
        boolean that_present_type = true && that.isSetType();
        if (this_present_type || that_present_type) {
            if (!(this_present_type && that_present_type))
                return false;
            if (!this.type.equals(that.type))
                return false;
        }

        boolean this_present_accessLevel = true && this.isSetAccessLevel();
        boolean that_present_accessLevel = true && that.isSetAccessLevel();
        if (this_present_accessLevel || that_present_accessLevel) {
            if (!(this_present_accessLevel && that_present_accessLevel))
                return false;
            if (!this.accessLevel.equals(that.accessLevel))
                return false;
        }

        boolean this_present_properties = true && this.isSetProperties();
        boolean that_present_properties = true && that.isSetProperties();
        if (this_present_properties || that_present_properties) {
            if (!(this_present_properties && that_present_properties))
                return false;
            // List equality depends on order and uses each element's equals. The same properties
            // in a different order therefore make the objects unequal.
            if (!this.properties.equals(that.properties))
                return false;
        }

        boolean this_present_devicesInvolved = true && this.isSetDevicesInvolved();
        boolean that_present_devicesInvolved = true && that.isSetDevicesInvolved();
        if (this_present_devicesInvolved || that_present_devicesInvolved) {
            if (!(this_present_devicesInvolved && that_present_devicesInvolved))
                return false;
            if (!this.devicesInvolved.equals(that.devicesInvolved))
                return false;
        }

        boolean this_present_storeId = true && this.isSetStoreId();
        boolean that_present_storeId = true && that.isSetStoreId();
        if (this_present_storeId || that_present_storeId) {
            if (!(this_present_storeId && that_present_storeId))
                return false;
            if (!this.storeId.equals(that.storeId))
                return false;
        }

        boolean this_present_applicationId = true && this.isSetApplicationId();
        boolean that_present_applicationId = true && that.isSetApplicationId();
        if (this_present_applicationId || that_present_applicationId) {
            if (!(this_present_applicationId && that_present_applicationId))
                return false;
            if (!this.applicationId.equals(that.applicationId))
                return false;
        }

        // Reached only when all seven fields pass the checks above.
        return true;
    }

    @Override
    public int hashCode() {
        // Appends a presence flag before each set value, so an unset field and a set field
        // contribute differently, mirroring the presence rule in isEqualTo.
        HashCodeBuilder hcb = new HashCodeBuilder();

        boolean present_key = true && (isSetKey());
        hcb.append(present_key);
        if (present_key)
            hcb.append(key);

        boolean present_type = true && (isSetType());
        hcb.append(present_type);
        // Enums contribute their integer from getValue rather than their identity hash, so the
        // result depends only on the value.
        if (present_type)
            hcb.append(type.getValue());

        boolean present_accessLevel = true && (isSetAccessLevel());
        hcb.append(present_accessLevel);
        if (present_accessLevel)
            hcb.append(accessLevel.getValue());

        boolean present_properties = true && (isSetProperties());
        hcb.append(present_properties);
        // The list contributes through its own hashCode, which depends on element order, in line
        // with the List.equals used in isEqualTo.
        if (present_properties)
            hcb.append(properties);

        boolean present_devicesInvolved = true && (isSetDevicesInvolved());
        hcb.append(present_devicesInvolved);
        if (present_devicesInvolved)
            hcb.append(devicesInvolved);

        boolean present_storeId = true && (isSetStoreId());
        hcb.append(present_storeId);
        if (present_storeId)
            hcb.append(storeId);

        boolean present_applicationId = true && (isSetApplicationId());
        hcb.append(present_applicationId);
        if (present_applicationId)
            hcb.append(applicationId);

        return hcb.toHashCode();
    }

    public int compareTo(Object otherObj) {
        // Objects of another runtime class are ordered by class name. otherObj must not be null
        // because getClass is called on it first.
        if (!WPActivity2.class.equals(otherObj.getClass())) {
            return WPActivity2.class.getName().compareTo(otherObj.getClass().getName());
        }

        WPActivity2 other = (WPActivity2) otherObj;

        int lastComparison;

        // Presence is compared before value, and TBaseHelper orders false before true, so an
        // object without a key sorts before one that has it. Fields are then tried in id order,
        // and the first nonzero result decides.
        lastComparison = TBaseHelper.compareTo(isSetKey(), other.isSetKey());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetKey()) {
            lastComparison = this.key.compareTo(other.key);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetType(), other.isSetType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            // Enums are ordered by their integer value, not by declaration order.
            lastComparison = TBaseHelper.compareTo(this.type.getValue(), other.type.getValue());
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetAccessLevel(), other.isSetAccessLevel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAccessLevel()) {
            lastComparison = TBaseHelper.compareTo(this.accessLevel.getValue(), other.accessLevel.getValue());
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetProperties(), other.isSetProperties());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetProperties()) {
            lastComparison = TBaseHelper.compareTo(this.properties, other.properties);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetDevicesInvolved(), other.isSetDevicesInvolved());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDevicesInvolved()) {
            lastComparison = TBaseHelper.compareTo(this.devicesInvolved, other.devicesInvolved);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetStoreId(), other.isSetStoreId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStoreId()) {
            // String.compareTo orders lexicographically by UTF-16 code unit, so "Z" sorts before
            // "a".
            lastComparison = this.storeId.compareTo(other.storeId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetApplicationId(), other.isSetApplicationId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetApplicationId()) {
            lastComparison = this.applicationId.compareTo(other.applicationId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero only when every field has the same presence and, where set, an equal value.
        return 0;
    }

    public void read(TProtocol iprot) throws TException {
        TField field;
        // Fields that are absent from the stream keep whatever value this object already held.
        // Reading into a reused instance can therefore mix old and new data unless clear is called
        // first. The struct header's name is read but never inspected.
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // Type 0 is the stop marker that write emits with writeFieldStop, and it ends the
            // struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: // KEY
                    // The wire type must match the declared one. A field with the right id but
                    // another type is skipped rather than misread.
                    if (field.type == 12) {
                        this.key = new BasicActivityKey2();
                        this.key.read(iprot);
                    } else {
                        // Integer.MAX_VALUE is passed as the nesting limit, so skip follows nested
                        // containers to any depth.
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                    }
                    break;
                case 2: // TYPE
                    if (field.type == 8) {
                        // The raw int is mapped back to the enum with findByValue, matching write,
                        // which sends getValue().
                        this.type = PublisherType.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                    }
                    break;
                case 3: // ACCESS_LEVEL
                    if (field.type == 8) {
                        this.accessLevel = AccessLevel2.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                    }
                    break;
                case 4: // PROPERTIES
                    if (field.type == 15) {
                        {
                            TList _list11 = iprot.readListBegin();
                            // The list is presized from the element count in the list header, then
                            // filled by reading each Property2 in turn from the stream.
                            this.properties = new ArrayList<Property2>(_list11.size);
                            for (int _i12 = 0; _i12 < _list11.size; ++_i12) {
                                Property2 _elem13;
                                _elem13 = new Property2();
                                _elem13.read(iprot);
                                this.properties.add(_elem13);
                            }
                            // readListEnd must follow the last element so the protocol is
                            // positioned for the next field header.
                            iprot.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                    }
                    break;
                case 5: // DEVICES_INVOLVED
                    if (field.type == 15) {
                        {
                            TList _list14 = iprot.readListBegin();
                            this.devicesInvolved = new ArrayList<Device2>(_list14.size);
                            for (int _i15 = 0; _i15 < _list14.size; ++_i15) {
                                Device2 _elem16;
                                _elem16 = new Device2();
                                _elem16.read(iprot);
                                this.devicesInvolved.add(_elem16);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                    }
                    break;
                case 6: // STORE_ID
                    if (field.type == 11) {
                        this.storeId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                    }
                    break;
                case 7: // APPLICATION_ID
                    if (field.type == 11) {
                        this.applicationId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                    }
                    break;
                default:
                    // Unknown field ids are skipped, so data written with extra fields can still
                    // be read.
                    TProtocolUtil.skip(iprot, field.type, 2147483647);
                    break;
            }
            // Called after every field, whether it was read or skipped, to keep the field framing
            // balanced.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // Runs once all fields are in; it performs no checks.
        validate();
    }

    public void write(TProtocol oprot) throws TException {
        // Called before writeStructBegin, so nothing reaches the stream ahead of it.
        validate();

        oprot.writeStructBegin(new TStruct("WPActivity"));
        // Only non-null fields are written, in id order. Unset fields are absent from the stream,
        // and read leaves them null on a fresh object.
        if (key != null) {
            oprot.writeFieldBegin(KEY_FIELD_DESC);
            key.write(oprot);
            oprot.writeFieldEnd();
        }
        if (type != null) {
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI32(type.getValue());
            oprot.writeFieldEnd();
        }
        if (accessLevel != null) {
            oprot.writeFieldBegin(ACCESS_LEVEL_FIELD_DESC);
            oprot.writeI32(accessLevel.getValue());
            oprot.writeFieldEnd();
        }
        if (properties != null) {
            oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
            {
                // The list header declares element type 12 (struct) and the current size, and
                // exactly that many elements follow.
                oprot.writeListBegin(new TList((byte) 12, properties.size()));
                for (Property2 _iter17 : properties) {
                    _iter17.write(oprot);
                }
                oprot.writeListEnd();
            }
            oprot.writeFieldEnd();
        }
        if (devicesInvolved != null) {
            oprot.writeFieldBegin(DEVICES_INVOLVED_FIELD_DESC);
            {
                oprot.writeListBegin(new TList((byte) 12, devicesInvolved.size()));
                for (Device2 _iter18 : devicesInvolved) {
                    _iter18.write(oprot);
                }
                oprot.writeListEnd();
            }
            oprot.writeFieldEnd();
        }
        if (storeId != null) {
            oprot.writeFieldBegin(STORE_ID_FIELD_DESC);
            oprot.writeString(storeId);
            oprot.writeFieldEnd();
        }
        if (applicationId != null) {
            oprot.writeFieldBegin(APPLICATION_ID_FIELD_DESC);
            oprot.writeString(applicationId);
            oprot.writeFieldEnd();
        }
        // The stop marker ends the field sequence, and read's loop breaks on it.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // Continues from the buffer that MessageBuilder.newBuffer returns for the given prefixes.
        // key and type are always printed, shown as null when unset, while the remaining fields
        // are appended only when set.
        StringBuffer sb = MessageBuilder.newBuffer("WPActivity(", "key:");
        if (this.key == null) {
            sb.append("null");
        } else {
            sb.append(this.key);
        }
        sb.append(", ");
        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }
        // Unset optional fields are left out entirely rather than printed as null.
        if (isSetAccessLevel()) {
            sb.append(", ");
            sb.append("accessLevel:");
            if (this.accessLevel == null) {
                sb.append("null");
            } else {
                sb.append(this.accessLevel);
            }
        }
        if (isSetProperties()) {
            sb.append(", ");
            sb.append("properties:");
            if (this.properties == null) {
                sb.append("null");
            } else {
                sb.append(this.properties);
            }
        }
        if (isSetDevicesInvolved()) {
            sb.append(", ");
            sb.append("devicesInvolved:");
            if (this.devicesInvolved == null) {
                sb.append("null");
            } else {
                sb.append(this.devicesInvolved);
            }
        }
        if (isSetStoreId()) {
            sb.append(", ");
            sb.append("storeId:");
            if (this.storeId == null) {
                sb.append("null");
            } else {
                sb.append(this.storeId);
            }
        }
        if (isSetApplicationId()) {
            sb.append(", ");
            sb.append("applicationId:");
            if (this.applicationId == null) {
                sb.append("null");
            } else {
                sb.append(this.applicationId);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so there is nothing to enforce. Both read and write call this, so any
     * check placed here applies in both directions.
     */
    public void validate() throws TException {
        // no required fields
    }
}
