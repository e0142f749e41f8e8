/*
 * Holds one discovered device and converts it to and from the Thrift wire form, nesting a Route2
 * for each channel and a DeviceMetadata for the extended info. read fills fields from a protocol
 * and write sends only the fields that are set, so a round trip keeps unset fields unset. The
 * presence bits are state shared by the setters, read, write, compareTo, hashCode and toString, so
 * every int field goes through its setter to flip its bit. Equality is derived from compareTo,
 * which walks the fields in id order.
 */
package app.connection;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import util.MessageBuilder;

/**
 * Thrift struct written as "Device": a device's name, its uuid, its type and its routes keyed by
 * channel. String and map fields count as set when non-null; deviceType and version have presence
 * bits.
 */
public class Device2 implements TSerializable, Serializable {
    /**
     * Indexes into presenceBits; each int field owns one slot, and the array length must cover the
     * largest index.
     */
    public static final int DEVICE_TYPE_ISSET_ID = 0;
    public static final int VERSION_ISSET_ID = 1;

    /**
     * These ids must agree with the numbers tested in read, or a written field is skipped when it
     * is read back.
     */
    public static final TField FRIENDLY_NAME_FIELD = new TField("friendlyName", TType.STRING, (short) 1);
    public static final TField UUID_FIELD = new TField("uuid", TType.STRING, (short) 2);
    public static final TField DEVICE_TYPE_FIELD = new TField("deviceType", TType.I32, (short) 3);
    public static final TField ROUTES_FIELD = new TField("routes", TType.MAP, (short) 4);
    public static final TField ACCOUNT_HINT_FIELD = new TField("accountHint", TType.STRING, (short) 5);
    public static final TField FAMILY_HINT_FIELD = new TField("familyHint", TType.STRING, (short) 6);
    public static final TField CDS_ID_FIELD = new TField("cdsId", TType.STRING, (short) 7);
    public static final TField VERSION_FIELD = new TField("version", TType.I32, (short) 8);
    public static final TField EX_INFO_FIELD = new TField("exInfo", TType.STRUCT, (short) 9);

    /**
     * ints default to 0, so only the bit tells a deviceType or version set to 0 apart from one
     * never set.
     */
    public boolean[] presenceBits = new boolean[2];
    public String friendlyName;
    public String uuid;
    public int deviceType;
    public Map<String, Route2> routes;
    public String accountHint;
    public String familyHint;
    public String cdsId;
    public int version;
    public DeviceMetadata exInfo;

    public Device2() {
    }

    /**
     * Goes through setDeviceType so the bit is set and deviceType gets written; version stays
     * unset.
     */
    public Device2(String friendlyName, String uuid, int deviceType) {
        this.friendlyName = friendlyName;
        this.uuid = uuid;
        setDeviceType(deviceType);
    }

    /** The routes map and each route are copied, so the copy shares nothing mutable. */
    public Device2(Device2 other) {
        // Copying the bits keeps the set state, so the copy writes, prints and compares the same
        // as the source.
        System.arraycopy(other.presenceBits, 0, this.presenceBits, 0, other.presenceBits.length);
        this.friendlyName = other.friendlyName;
        this.uuid = other.uuid;
        this.deviceType = other.deviceType;
        if (other.routes != null) {
            this.routes = new HashMap<>();
            for (Map.Entry<String, Route2> e : other.routes.entrySet()) {
                this.routes.put(e.getKey(), new Route2(e.getValue()));
            }
        }
        this.accountHint = other.accountHint;
        this.familyHint = other.familyHint;
        this.cdsId = other.cdsId;
        this.version = other.version;
        if (other.exInfo != null) {
            this.exInfo = new DeviceMetadata(other.exInfo);
        }
    }

    public Device2 deepCopy() {
        return new Device2(this);
    }

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    /**
     * No method here clears this bit once it is set.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        this.presenceBits[DEVICE_TYPE_ISSET_ID] = true;
    }

    public Map<String, Route2> getRoutes() {
        return this.routes;
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show in this device.
     */
    public void setRoutes(Map<String, Route2> routes) {
        this.routes = routes;
    }

    /**
     * An absent map counts as zero routes.
     */
    public int getRouteCount() {
        return this.routes == null ? 0 : this.routes.size();
    }

    /**
     * Creates the map on first use; a second route for the same channel replaces the first.
     */
    public void putToRoutes(String channel, Route2 route) {
        if (this.routes == null) {
            this.routes = new HashMap<>();
        }
        this.routes.put(channel, route);
    }

    public String getAccountHint() {
        return this.accountHint;
    }

    public void setAccountHint(String accountHint) {
        this.accountHint = accountHint;
    }

    public String getFamilyHint() {
        return this.familyHint;
    }

    public void setFamilyHint(String familyHint) {
        this.familyHint = familyHint;
    }

    public String getCdsId() {
        return this.cdsId;
    }

    public void setCdsId(String cdsId) {
        this.cdsId = cdsId;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
        this.presenceBits[VERSION_ISSET_ID] = true;
    }

    public DeviceMetadata getExtendedInfo() {
        return this.exInfo;
    }

    public void setExtendedInfo(DeviceMetadata exInfo) {
        this.exInfo = exInfo;
    }

    public boolean hasExtendedInfo() {
        return this.exInfo != null;
    }

    public boolean isSetDeviceType() {
        return this.presenceBits[DEVICE_TYPE_ISSET_ID];
    }

    public boolean isSetVersion() {
        return this.presenceBits[VERSION_ISSET_ID];
    }

    /**
     * Fields absent from the stream keep the values this object already held; read clears nothing
     * and resets no bit.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            // Each branch tests both id and type, so a known id that arrives with another type
            // falls through to the skip at the end.
            if (field.id == 1 && field.type == TType.STRING) {
                this.friendlyName = iprot.readString();
            } else if (field.id == 2 && field.type == TType.STRING) {
                this.uuid = iprot.readString();
            } else if (field.id == 3 && field.type == TType.I32) {
                setDeviceType(iprot.readI32());
            } else if (field.id == 4 && field.type == TType.MAP) {
                TMap map = iprot.readMapBegin();
                // Sized at twice the count so the map need not grow: for 3 entries the capacity
                // rounds to 8, with a resize threshold of 6.
                this.routes = new HashMap<>(2 * map.size);
                for (int i = 0; i < map.size; i++) {
                    String channel = iprot.readString();
                    Route2 route = new Route2();
                    // Each route reads its whole nested struct from the same stream before the
                    // next key is read.
                    route.read(iprot);
                    this.routes.put(channel, route);
                }
                iprot.readMapEnd();
            } else if (field.id == 5 && field.type == TType.STRING) {
                this.accountHint = iprot.readString();
            } else if (field.id == 6 && field.type == TType.STRING) {
                this.familyHint = iprot.readString();
            } else if (field.id == 7 && field.type == TType.STRING) {
                this.cdsId = iprot.readString();
            } else if (field.id == 8 && field.type == TType.I32) {
                setVersion(iprot.readI32());
            } else if (field.id == 9 && field.type == TType.STRUCT) {
                this.exInfo = new DeviceMetadata();
                this.exInfo.read(iprot);
            } else {
                // Skips the whole value, nested structs and containers included, so an unknown id
                // does not stop the read.
                TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /**
     * Fields go out in id order; a null string, map or struct and an unset int are left out
     * entirely.
     */
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("Device"));
        writeString(oprot, FRIENDLY_NAME_FIELD, this.friendlyName);
        writeString(oprot, UUID_FIELD, this.uuid);
        if (isSetDeviceType()) {
            oprot.writeFieldBegin(DEVICE_TYPE_FIELD);
            oprot.writeI32(this.deviceType);
            oprot.writeFieldEnd();
        }
        if (this.routes != null) {
            oprot.writeFieldBegin(ROUTES_FIELD);
            // The header declares string keys, struct values and the entry count, so two channels
            // give a map of size 2.
            oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, this.routes.size()));
            for (Map.Entry<String, Route2> e : this.routes.entrySet()) {
                oprot.writeString(e.getKey());
                e.getValue().write(oprot);
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        writeString(oprot, ACCOUNT_HINT_FIELD, this.accountHint);
        writeString(oprot, FAMILY_HINT_FIELD, this.familyHint);
        writeString(oprot, CDS_ID_FIELD, this.cdsId);
        if (isSetVersion()) {
            oprot.writeFieldBegin(VERSION_FIELD);
            oprot.writeI32(this.version);
            oprot.writeFieldEnd();
        }
        if (this.exInfo != null) {
            oprot.writeFieldBegin(EX_INFO_FIELD);
            this.exInfo.write(oprot);
            oprot.writeFieldEnd();
        }
        // The stop marker ends the struct, and read loops until it sees it.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Shared by the string fields: a null value writes nothing, not even the field header, so that
     * field reads back as null.
     */
    private static void writeString(TProtocol oprot, TField field, String value) throws TException {
        if (value != null) {
            oprot.writeFieldBegin(field);
            oprot.writeString(value);
            oprot.writeFieldEnd();
        }
    }

    @Override
    public boolean equals(Object other) {
        // Derived from compareTo, so two devices are equal only when every field has the same set
        // state and value; a subclass instance is never equal, because compareTo checks the exact
        // class.
        return other instanceof Device2 && isEqualTo((Device2) other);
    }

    public boolean isEqualTo(Device2 other) {
        // Handles null itself, since compareTo calls other.getClass() first.
        return other != null && compareTo(other) == 0;
    }

    /** Orders by each field's set state, then its value, in field id order. */
    public int compareTo(Object other) {
        // An object of another class is ordered by class name, so it never compares as equal.
        if (!Device2.class.equals(other.getClass())) {
            return Device2.class.getName().compareTo(other.getClass().getName());
        }
        Device2 that = (Device2) other;
        // ints are boxed only when their bit is set, so an unset int acts like a null field in the
        // loop below.
        Object[][] pairs = {
                {this.friendlyName, that.friendlyName}, {this.uuid, that.uuid},
                {isSetDeviceType() ? this.deviceType : null, that.isSetDeviceType() ? that.deviceType : null},
                {this.routes, that.routes}, {this.accountHint, that.accountHint},
                {this.familyHint, that.familyHint}, {this.cdsId, that.cdsId},
                {isSetVersion() ? this.version : null, that.isSetVersion() ? that.version : null},
                {this.exInfo, that.exInfo}};
        for (Object[] pair : pairs) {
            // Set state decides first: a set field sorts after an unset one, so friendlyName "a"
            // against null gives 1.
            int last = TBaseHelper.compareTo(pair[0] != null, pair[1] != null);
            // DeviceMetadata is not Comparable, so equal metadata gives 0 and unequal metadata
            // falls back to comparing the two toString outputs.
            if (last == 0 && pair[0] instanceof DeviceMetadata) {
                last = pair[0].equals(pair[1]) ? 0 : pair[0].toString().compareTo(pair[1].toString());
            } else if (last == 0 && pair[0] != null) {
                // TBaseHelper compares the strings, boxed ints and route maps; the map values can
                // be compared because Route2 is Comparable.
                last = TBaseHelper.compareTo(pair[0], pair[1]);
            }
            if (last != 0) {
                return last;
            }
        }
        return 0;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.friendlyName).append(this.uuid).append(this.routes);
        builder.append(this.accountHint).append(this.familyHint).append(this.cdsId);
        // An unset int hashes as -1, the same as one set to -1; compareTo still tells the two
        // apart, so this only shares a hash, not equality.
        builder.append(isSetDeviceType() ? this.deviceType : -1).append(isSetVersion() ? this.version : -1);
        builder.append(this.exInfo);
        return builder.toHashCode();
    }

    @Override
    public String toString() {
        // Optional fields print only when set, while friendlyName, uuid and routes always print,
        // showing "null" when absent.
        StringBuffer sb = MessageBuilder.begin("Device(", "friendlyName:");
        sb.append(this.friendlyName).append(", uuid:").append(this.uuid);
        if (isSetDeviceType()) {
            sb.append(", deviceType:").append(this.deviceType);
        }
        sb.append(", routes:").append(this.routes);
        if (this.accountHint != null) {
            sb.append(", accountHint:").append(this.accountHint);
        }
        if (this.familyHint != null) {
            sb.append(", familyHint:").append(this.familyHint);
        }
        if (this.cdsId != null) {
            sb.append(", cdsId:").append(this.cdsId);
        }
        if (isSetVersion()) {
            sb.append(", version:").append(this.version);
        }
        if (this.exInfo != null) {
            sb.append(", exInfo:").append(this.exInfo);
        }
        return sb.append(")").toString();
    }
}
