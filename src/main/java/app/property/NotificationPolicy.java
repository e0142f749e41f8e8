/*
 * Holds a notification policy made of a type and a string value, and moves it to and from a Thrift
 * protocol stream. Either field may be null, and null means unset. The set checks, equality,
 * hashing, ordering and write all test for null; no separate flags are kept. read fills fields in
 * whatever order they arrive and ends with validate. write calls validate first, emits only the
 * set fields and then a stop marker. PropertySubscriptionInfo2 carries this struct as its field 2.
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

/**
 * Implements both Thrift's TSerializable and Java Serializable, and its two fields are public, so
 * callers may assign them directly as well as through the setters.
 */
public class NotificationPolicy implements TSerializable, Serializable {

    /**
     * Wire id 1. Type byte 8 is Thrift's I32, which carries the integer from
     * NotificationPolicyType.getValue.
     */
    public static final TField POLICY_TYPE_FIELD_DESC = new TField("policyType", (byte) 8, (short)1);
    /**
     * Wire id 2. Type byte 11 is Thrift's STRING; read accepts field 2 only when it arrives with
     * this type.
     */
    public static final TField POLICY_VALUE_FIELD_DESC = new TField("policyValue", (byte) 11, (short)2);

    public NotificationPolicyType policyType;
    public String policyValue;

    /**
     * Both fields start null, so a fresh instance is unset on both and write emits nothing but the
     * stop marker.
     */
    public NotificationPolicy() {
    }

    /**
     * Stores both arguments as given; a null argument leaves that field unset.
     */
    public NotificationPolicy(
            NotificationPolicyType policyType,
            String policyValue) {
        this();
        this.policyType = policyType;
        this.policyValue = policyValue;
    }

    /**
     * Copy constructor. Copies the set fields of the other object.
     */
    public NotificationPolicy (NotificationPolicy other) {
        // other must be non-null. Fields are copied by reference, which is harmless because they
        // hold shared enum constants and immutable Strings; the copy equals the original, and a
        // later setter call on either does not touch the other.
        if (other.isPolicyTypeSet()) {
            this.policyType = other.policyType;
        }
        if (other.isPolicyValueSet()) {
            this.policyValue = other.policyValue;
        }
    }

    public NotificationPolicy deepCopy() {
        return new NotificationPolicy(this);
    }

    /**
     * Returns both fields to unset, so this then equals a freshly constructed instance.
     */
    public void clear() {
        this.policyType = null;
        this.policyValue = null;
    }

    public NotificationPolicyType getPolicyType() {
        return this.policyType;
    }

    public void setPolicyType(NotificationPolicyType policyType) {
        this.policyType = policyType;
    }

    public void unsetPolicyType() {
        this.policyType = null;
    }

    /** Returns true if field policyType is set (has been assigned a value) and false otherwise */
    public boolean isPolicyTypeSet() {
        return this.policyType != null;
    }

    /**
     * Passing true does nothing because there is no separate flag; a field becomes set only when a
     * non-null value is assigned.
     */
    public void setPolicyTypeIsSet(boolean value) {
        if (!value) {
            this.policyType = null;
        }
    }

    public String getPolicyValue() {
        return this.policyValue;
    }

    public void setPolicyValue(String policyValue) {
        this.policyValue = policyValue;
    }

    public void unsetPolicyValue() {
        this.policyValue = null;
    }

    /** Returns true if field policyValue is set (has been assigned a value) and false otherwise */
    public boolean isPolicyValueSet() {
        return this.policyValue != null;
    }

    /**
     * Same rule as setPolicyTypeIsSet: only false has an effect.
     */
    public void setPolicyValueIsSet(boolean value) {
        if (!value) {
            this.policyValue = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        // Null and objects of other types are unequal; NotificationPolicy instances go to the
        // field-by-field check in equalsPolicy.
        if (that == null) {
            return false;
        }

        if (that instanceof NotificationPolicy) {
            return equalsPolicy((NotificationPolicy) that);
        }
        return false;
    }

    public boolean equalsPolicy(NotificationPolicy that) {
        if (that == null) {
            return false;
        }

        // The leading true && does not change the result. A field unset on both sides counts as
        // equal, and a field set on only one side makes the objects unequal. For example,
        // (IMMEDIATE, null) equals (IMMEDIATE, null) but not (IMMEDIATE, "5").
        boolean thisPresentPolicyType = true && this.isPolicyTypeSet();
        boolean thatPresentPolicyType = true && that.isPolicyTypeSet();
        if (thisPresentPolicyType || thatPresentPolicyType) {
            if (!(thisPresentPolicyType && thatPresentPolicyType))
                return false;
            // Reached only when both types are non-null, so neither side is dereferenced as null.
            if (!this.policyType.equals(that.policyType))
                return false;
        }

        boolean thisPresentPolicyValue = true && this.isPolicyValueSet();
        boolean thatPresentPolicyValue = true && that.isPolicyValueSet();
        if (thisPresentPolicyValue || thatPresentPolicyValue) {
            if (!(thisPresentPolicyValue && thatPresentPolicyValue))
                return false;
            if (!this.policyValue.equals(that.policyValue))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A presence flag goes in before each value, so unset and set fields feed different
        // inputs. The type contributes getValue() and not its identity hash, so equal objects hash
        // the same in every run.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_policyType = true && (isPolicyTypeSet());
        builder.append(present_policyType);
        if (present_policyType)
            builder.append(policyType.getValue());

        boolean present_policyValue = true && (isPolicyValueSet());
        builder.append(present_policyValue);
        if (present_policyValue)
            builder.append(policyValue);

        return builder.toHashCode();
    }

    /**
     * object must be non-null because getClass is called on it. Another class is ordered by class
     * name. Otherwise each field is compared first on presence, where unset sorts before set
     * (false before true in TBaseHelper), and then on value; the first nonzero result wins. For
     * example, (null, "a") sorts before (IMMEDIATE, null) because policyType presence decides
     * first.
     */
    public int compareTo(Object object) {
        if (!NotificationPolicy.class.equals(object.getClass())) {
            return NotificationPolicy.class.getName().compareTo(object.getClass().getName());
        }
        NotificationPolicy other = (NotificationPolicy) object;

        int lastComparison = 0;

        lastComparison = TBaseHelper.compareTo(isPolicyTypeSet(), other.isPolicyTypeSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isPolicyTypeSet()) {
            // Orders types by their integer value: IMMEDIATE (0) < RATE_BASED (1) < VALUE_BASED
            // (2).
            lastComparison = TBaseHelper.compareTo(this.policyType.getValue(), other.policyType.getValue());
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isPolicyValueSet(), other .isPolicyValueSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isPolicyValueSet()) {
            // Lexicographic String.compareTo, reached only when both values are set.
            lastComparison = this.policyValue .compareTo (other .policyValue);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Fields are not cleared first, so a field absent from the stream keeps the value this
     * instance already had. If an id appears twice, the last occurrence wins.
     */
    public void read (TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // field type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            // Unknown ids, and known ids with an unexpected type byte, are passed to TProtocolUtil.b and
            // never stored.
            switch (field.id) {
                case 1: // POLICY_TYPE
                    if (field.type == 8) {
                        // findByValue returns null for any integer outside 0 to 2. A stored 7, for
                        // example, leaves policyType null (unset), and a later write omits it.
                        this.policyType = NotificationPolicyType.findByValue(iprot.readI32());
                    } else {
                        // Field 1 with a type other than I32 is consumed by skip so the stream
                        // stays aligned for the next field header; Integer.MAX_VALUE is the
                        // nesting-depth limit given to skip.
                        TProtocolUtil.skip (iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 2: // POLICY_VALUE
                    if (field.type == 11) {
                        this.policyValue = iprot.readString();
                    } else {
                        TProtocolUtil.skip (iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            // Each field is closed, including skipped ones, before the next header is read.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // validate has an empty body, so it never rejects a struct; running it last means any
        // check placed there sees the fully read fields.
        validate();
    }

    public void write (TProtocol oprot) throws TException {
        // Validation happens before any output, so a throwing validate leaves the stream
        // untouched.
        validate();

        oprot.writeStructBegin(new TStruct("NotificationPolicy"));
        // Unset fields are left out of the stream, not written as empty values; a reader then
        // keeps whatever it already held for them.
        if (this.policyType != null) {
            oprot.writeFieldBegin(POLICY_TYPE_FIELD_DESC);
            oprot.writeI32(this.policyType.getValue());
            oprot.writeFieldEnd();
        }
        if (this.policyValue != null) {
            oprot.writeFieldBegin(POLICY_VALUE_FIELD_DESC);
            oprot.writeString(this.policyValue);
            oprot.writeFieldEnd();
        }
        // This stop marker (type 0) is what ends the loop in read.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // Both fields always appear, with "null" printed for an unset one. The type is printed by
        // its own toString, not by constant name.
        StringBuffer sb = new StringBuffer("NotificationPolicy(");

        sb.append("policyType:");
        if (this.policyType == null) {
            sb.append("null");
        } else {
            sb.append(this.policyType);
        }
        sb.append(", ");
        sb.append("policyValue:");
        if (this.policyValue == null) {
            sb.append("null");
        } else {
            sb.append(this.policyValue);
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
