/*
 * Thrift struct holding a short version number and a string-to-string map, with read and write
 * over a TProtocol. version is a primitive, so setFlags[0] records whether it was assigned, while
 * entries uses null for "not set". The setters, the two-argument constructor and read keep that
 * flag current, and compareTo consults it.
 */
package app.connection;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import util.MessageBuilder;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TSerializable;

public class Dictionary2 implements TSerializable, Serializable {
    public static final int DEFAULT_VERSION = 0;
    public static final TField VERSION_DESC = new TField("version", (byte) 6, (short) 1);
    public static final TField ENTRIES_DESC = new TField("entries", (byte) 13, (short) 2);
    /**
     * Holds one flag per primitive field; index 0 belongs to version.
     */
    public boolean[] setFlags = new boolean[1];
    public short version;
    public Map<String, String> entries;

    public Dictionary2() {
    }

    /**
     * Copies the flag array into a fresh one so the copy's set state is independent. Every entry
     * goes into a new HashMap, while the key and value strings are shared.
     */
    public Dictionary2(Dictionary2 other) {
        boolean[] flags = new boolean[1];
        this.setFlags = flags;
        System.arraycopy(other.setFlags, 0, flags, 0, other.setFlags.length);
        this.version = other.version;
        if (other.entries != null) {
            Map<String, String> copiedEntries = new HashMap<>();
            for (Map.Entry<String, String> otherEntry : other.entries.entrySet()) {
                copiedEntries.put(otherEntry.getKey(), otherEntry.getValue());
            }
            this.entries = copiedEntries;
        }
    }

    /**
     * Marks version as set even when the value passed is 0; the map is stored by reference.
     */
    public Dictionary2(short version, Map<String, String> entries) {
        this();
        this.version = version;
        this.setFlags[0] = true;
        this.entries = entries;
    }

    public Dictionary2 deepCopy() {
        return new Dictionary2(this);
    }

    /**
     * Returns version to 0, the DEFAULT_VERSION value, and clears its flag, so the instance then
     * compares as having no version.
     */
    public void clear() {
        setVersionIsSet(false);
        this.version = 0;
        this.entries = null;
    }

    public short getVersion() {
        return this.version;
    }

    public void setVersion(short version) {
        this.version = version;
        this.setFlags[0] = true;
    }

    /**
     * Clears only the flag. The stored number stays, and getVersion still returns it, write still
     * writes it and equalsTo still compares it.
     */
    public void unsetVersion() {
        this.setFlags[0] = false;
    }

    public boolean isSetVersion() {
        return this.setFlags[0];
    }

    public void setVersionIsSet(boolean value) {
        this.setFlags[0] = value;
    }

    public int getEntriesSize() {
        Map<String, String> map = this.entries;
        return map == null ? 0 : map.size();
    }

    /**
     * Creates a HashMap on first use; a repeated key replaces its earlier value.
     */
    public void putToEntries(String key, String val) {
        if (this.entries == null) {
            this.entries = new HashMap<>();
        }
        this.entries.put(key, val);
    }

    public Map<String, String> getEntries() {
        return this.entries;
    }

    public void setEntries(Map<String, String> entries) {
        this.entries = entries;
    }

    public void unsetEntries() {
        this.entries = null;
    }

    public boolean isSetEntries() {
        return this.entries != null;
    }

    public void setEntriesIsSet(boolean value) {
        if (!value) {
            this.entries = null;
        }
    }

    /**
     * Reads until the type-0 stop marker, then ends the struct and validates before returning.
     * Field 1 is accepted only as an i16 (type 6), which also sets the flag, and field 2 only as a
     * map (type 13). Other ids or types are skipped, and absent fields keep their current values.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            short s = field.id;
            if (s != 1) {
                if (s == 2 && field.type == 13) {
                    TMap mapDesc = iprot.readMapBegin();
                    // The capacity is twice the entry count, so HashMap's default 0.75 load factor
                    // does not trigger a resize while filling. For example, 10 entries request 20,
                    // which HashMap rounds up to 32. A key that repeats in the stream keeps its
                    // last value.
                    this.entries = new HashMap<>(mapDesc.size * 2);
                    for (int index = 0; index < mapDesc.size; index++) {
                        String key = iprot.readString();
                        String val = iprot.readString();
                        this.entries.put(key, val);
                    }
                    iprot.readMapEnd();
                } else {
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
            } else if (field.type == 6) {
                this.version = iprot.readI16();
                this.setFlags[0] = true;
            } else {
                TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        }
    }

    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("Dictionary"));
        // version is written every time regardless of setFlags[0], so an unset version goes out as
        // its current number.
        oprot.writeFieldBegin(VERSION_DESC);
        oprot.writeI16(this.version);
        oprot.writeFieldEnd();
        if (this.entries != null) {
            oprot.writeFieldBegin(ENTRIES_DESC);
            // The map header declares both keys and values as type 11 (string), with the current
            // entry count.
            oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, this.entries.size()));
            for (Map.Entry<String, String> entry : this.entries.entrySet()) {
                oprot.writeString(entry.getKey());
                oprot.writeString(entry.getValue());
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuffer sb = MessageBuilder.startBuffer("Dictionary(", "version:");
        sb.append((int) this.version);
        sb.append(", ");
        sb.append("entries:");
        Map<String, String> map = this.entries;
        if (map == null) {
            sb.append("null");
        } else {
            sb.append(map);
        }
        sb.append(")");
        return sb.toString();
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof Dictionary2) {
            return equalsTo((Dictionary2) that);
        }
        return false;
    }

    /**
     * Compares the version numbers directly without looking at setFlags, so an unset version 0
     * equals a set version 0. entries are compared with Map.equals, which ignores iteration order.
     */
    public boolean equalsTo(Dictionary2 that) {
        if (that == null) {
            return false;
        }
        if (this.version != that.version) {
            return false;
        }
        boolean this_present_entries = this.entries != null;
        boolean that_present_entries = that.entries != null;
        if (this_present_entries || that_present_entries) {
            return this_present_entries && that_present_entries && this.entries.equals(that.entries);
        }
        return true;
    }

    /**
     * The constant true is hashed as version's presence flag, because version is always included.
     */
    public int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.append(true);
        hcb.append(this.version);
        boolean present_entries = this.entries != null;
        hcb.append(present_entries);
        if (present_entries) {
            hcb.append(this.entries);
        }
        return hcb.toHashCode();
    }

    /**
     * Version ordering checks setFlags first: an unset version sorts before a set one, and the
     * numbers are compared only when both are set. entries follow, with presence first and then
     * TBaseHelper's map comparison.
     */
    public int compareTo(Object other) {
        int lastComparison;
        if (!Dictionary2.class.equals(other.getClass())) {
            return Dictionary2.class.getName().compareTo(other.getClass().getName());
        }
        Dictionary2 typedOther = (Dictionary2) other;
        int versionPresence = TBaseHelper.compareTo(this.setFlags[0], typedOther.setFlags[0]);
        if (versionPresence != 0) {
            return versionPresence;
        }
        if (this.setFlags[0] && (lastComparison = TBaseHelper.compareTo(this.version, typedOther.version)) != 0) {
            return lastComparison;
        }
        int entriesPresence = TBaseHelper.compareTo(this.entries != null, typedOther.entries != null);
        if (entriesPresence != 0) {
            return entriesPresence;
        }
        if (this.entries == null || (lastComparison = TBaseHelper.compareTo(this.entries, typedOther.entries)) == 0) {
            return 0;
        }
        return lastComparison;
    }
}
