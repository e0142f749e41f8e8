/*
 * Holds a string key and a string value and serializes them to and from a Thrift protocol as
 * fields 1 and 2, both of type STRING. For each field null means unset: the copy constructor,
 * equality, hashing, ordering and write all test for null. read accepts fields in any order and
 * then calls validate. write calls validate first and emits only non-null fields, then a stop
 * marker. The struct name it writes and the toString prefix are "Property", not the class name.
 */
package app.property;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;

public class Property2 implements TSerializable, Serializable {
    /**
     * Type byte 11 is Thrift's STRING; read stores field 1 only when it arrives with this type.
     */
    public static final TField KEY_FIELD_DESC = new TField("key", (byte) 11, (short)1);

    /**
     * Field id 2, also STRING; any other type under id 2 is skipped on read.
     */
    public static final TField VALUE_FIELD_DESC = new TField("value", (byte) 11, (short)2);

    public String key;
    public String value;

    public Property2() {
    }

    /**
     * Stores both arguments as given; null leaves that field unset.
     */
    public Property2(
            String key,
            String value)
    {
        this();
        this.key = key;
        this.value = value;
    }

    /**
     * Copies the set fields of <i>other</i>.
     */
    public Property2(Property2 other) {
        // other must be non-null. Strings are immutable, so sharing references gives an
        // independent copy that equals the original.
        if (other.isKeySet()) {
            this.key = other.key;
        }
        if (other.isValueSet()) {
            this.value = other.value;
        }
    }

    /**
     * Same result as new Property2(this).
     */
    public Property2 copy() {
        return new Property2(this);
    }

    /**
     * Sets both fields back to unset, the same state as the no-argument constructor.
     */
    public void clear() {
        this.key = null;
        this.value = null;
    }

    public String getKey() {
        return this.key;
    }


    public void setKey(String key) {
        this.key = key;
    }

    public void unsetKey() {
        this.key = null;
    }


    /** Returns true if field key is set (has been assigned a value) and false otherwise */
    public boolean isKeySet() {
        return this.key != null;
    }

    /**
     * true has no effect; only assigning a non-null key marks it set.
     */
    public void setKeyIsSet(boolean value) {
        if (!value) {
            this.key = null;
        }
    }

    public String getValue() {
        return this.value;
    }


    public void setValue(String value) {
        this.value = value;
    }

    public void unsetValue() {
        this.value = null;
    }


    /** Returns true if field value is set (has been assigned a value) and false otherwise */
    public boolean isValueSet() {
        return this.value != null;
    }

    /**
     * As with setKeyIsSet, only false changes anything.
     */
    public void setValueIsSet(boolean value) {
        if (!value) {
            this.value = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        // Null and other types are unequal; Property2 instances are compared field by field in
        // equalsProperty.
        if (that == null)
            return false;
        if (that instanceof Property2)
            return equalsProperty((Property2)that);
        return false;
    }

    public boolean equalsProperty(Property2 that) {
        if (that == null)
            return false;

        // A field unset on both sides matches, set on one side only fails, and set on both
        // compares with String.equals. For example, ("k", null) equals ("k", null) but not ("k",
        // "v").
        boolean thisPresentKey = true && this.isKeySet();
        boolean thatPresentKey = true && that.isKeySet();
        if (thisPresentKey || thatPresentKey) {
            if (!(thisPresentKey && thatPresentKey))
                return false;
            if (!this.key.equals(that.key))
                return false;
        }

        boolean thisPresentValue = true && this.isValueSet();
        boolean thatPresentValue = true && that.isValueSet();
        if (thisPresentValue || thatPresentValue) {
            if (!(thisPresentValue && thatPresentValue))
                return false;
            if (!this.value.equals(that.value))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Adds a presence flag before each string, so an unset field and a set one never
        // contribute the same input.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_key = true && (isKeySet());
        builder.append(present_key);
        if (present_key)
            builder.append(key);

        boolean present_value = true && (isValueSet());
        builder.append(present_value);
        if (present_value)
            builder.append(value);

        return builder.toHashCode();
    }

    /**
     * object must be non-null. Another class is ordered by class name. Otherwise the key is
     * compared first, presence then value, then the value the same way, with unset sorting before
     * set. For example, ("a", "z") sorts before ("b", "a").
     */
    public int compareTo(Object object) {
        if (!Property2.class.equals(object.getClass())) {
            return Property2.class.getName().compareTo(object.getClass().getName());
        }
        Property2 other = (Property2) object;

        int lastComparison = 0;

        lastComparison = TBaseHelper.compareTo(isKeySet(), other.isKeySet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isKeySet()) {
            // Case-sensitive comparison by UTF-16 code unit, so "B" sorts before "a".
            lastComparison = this.key.compareTo(other.key);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isValueSet(), other.isValueSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isValueSet()) {
            lastComparison = this.value.compareTo(other.value);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Existing fields are not cleared, so a field missing from the stream keeps its old value; a
     * repeated id leaves the last value read.
     */
    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // field type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: // KEY
                    if (field.type == 11) {
                        this.key = iprot.readString();
                    } else {
                        // A wrong type under a known id is skipped so the next field header is
                        // read from the right position.
                        TProtocolUtil.skip (iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 2: // VALUE
                    if (field.type == 11) {
                        this.value = iprot.readString();
                    } else {
                        TProtocolUtil.skip (iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                default:
                    // Fields with ids other than 1 and 2 are consumed and discarded.
                    TProtocolUtil.skip (iprot, field.type, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // validate has an empty body, so a read that reaches this point always succeeds.
        validate();
    }

    public void write(TProtocol oprot) throws TException {
        // Runs before anything is written, so a failure here leaves the stream unchanged.
        validate();

        // The struct is named "Property" on the wire.
        oprot.writeStructBegin(new TStruct("Property"));
        // Null fields are omitted entirely; a reader then keeps its previous value for them.
        if (this.key != null) {
            oprot.writeFieldBegin(KEY_FIELD_DESC);
            oprot.writeString(this.key);
            oprot.writeFieldEnd();
        }
        if (this.value != null) {
            oprot.writeFieldBegin(VALUE_FIELD_DESC);
            oprot.writeString(this.value);
            oprot.writeFieldEnd();
        }
        // The stop marker is what ends the field loop in read.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // Example: key "a" with value unset prints Property(key:a, value:null).
        StringBuffer sb = new StringBuffer("Property(");

        sb.append("key:");
        if (this.key == null) {
            sb.append("null");
        } else {
            sb.append(this.key);
        }
        sb.append(", ");
        sb.append("value:");
        if (this.value == null) {
            sb.append("null");
        } else {
            sb.append(this.value);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so this never throws; read and write both call it.
     */
    public void validate() throws TException {
        // no required fields to check
    }

}
