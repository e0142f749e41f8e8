/*
 * Pairs a string key with an optional NotificationPolicy and serializes them to and from a Thrift
 * protocol as field 1 (STRING) and field 2 (a nested struct). The nested policy is read and
 * written by handing the same protocol to NotificationPolicy.read and write inside field 2.
 * Copying, equality, hashing and ordering likewise delegate to the policy's own methods. Null
 * means unset for both fields. read ends with validate, and write begins with it and emits only
 * set fields, then a stop marker.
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

public class PropertySubscriptionInfo2 implements TSerializable, Serializable {
    /**
     * Type byte 11 is Thrift's STRING; the key is stored on read only when it arrives with this
     * type.
     */
    public static final TField KEY_FIELD_DESC = new TField("key", (byte) 11, (short)1);
    /**
     * Type byte 12 is Thrift's STRUCT: the field's content is a complete NotificationPolicy struct
     * with its own stop marker.
     */
    public static final TField NOTIFICATION_POLICY_FIELD_DESC = new TField("notificationPolicy", (byte) 12, (short)2);

    public String key;
    public NotificationPolicy notificationPolicy;

    public PropertySubscriptionInfo2() {
    }

    /**
     * Takes only the key; the policy stays unset until setNotificationPolicy or read assigns one.
     */
    public PropertySubscriptionInfo2(
            String key)
    {
        this();
        this.key = key;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public PropertySubscriptionInfo2(PropertySubscriptionInfo2 other) {
        // other must be non-null; the immutable key String is shared.
        if (other.isKeySet()) {
            this.key = other.key;
        }
        if (other.isNotificationPolicySet()) {
            // The policy is copied into a new object, so changing the copy's policy fields leaves
            // the original's untouched.
            this.notificationPolicy = new NotificationPolicy(other.notificationPolicy);
        }
    }

    public PropertySubscriptionInfo2 deepCopy() {
        return new PropertySubscriptionInfo2(this);
    }

    /**
     * Drops both references; a policy object shared with other code is not itself cleared.
     */
    public void clear() {
        this.key = null;
        this.notificationPolicy = null;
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

    public void setKeyIsSet(boolean value) {
        if (!value) {
            this.key = null;
        }
    }

    public NotificationPolicy getNotificationPolicy() {
        return this.notificationPolicy;
    }


    /**
     * Stores the reference, not a copy, so later changes to the passed policy show through this
     * object.
     */
    public void setNotificationPolicy(NotificationPolicy notificationPolicy) {
        this.notificationPolicy = notificationPolicy;
    }

    public void unsetNotificationPolicy() {
        this.notificationPolicy = null;
    }


    /** Returns true if field notificationPolicy is set (has been assigned a value) and false otherwise */
    public boolean isNotificationPolicySet() {
        return this.notificationPolicy != null;
    }

    /**
     * Only false has an effect; a policy is set only by assigning a non-null object.
     */
    public void setNotificationPolicyIsSet(boolean value) {
        if (!value) {
            this.notificationPolicy = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof PropertySubscriptionInfo2)
            return equalsSubscriptionInfo((PropertySubscriptionInfo2)that);
        return false;
    }

    public boolean equalsSubscriptionInfo(PropertySubscriptionInfo2 that) {
        if (that == null)
            return false;

        // A field unset on both sides matches, and set on only one side fails.
        boolean thisPresentKey = true && this.isKeySet();
        boolean thatPresentKey = true && that.isKeySet();
        if (thisPresentKey || thatPresentKey) {
            if (!(thisPresentKey && thatPresentKey))
                return false;
            if (!this.key.equals(that.key))
                return false;
        }

        boolean thisPresentNotificationPolicy = true && this.isNotificationPolicySet();
        boolean thatPresentNotificationPolicy = true && that.isNotificationPolicySet();
        if (thisPresentNotificationPolicy || thatPresentNotificationPolicy) {
            if (!(thisPresentNotificationPolicy && thatPresentNotificationPolicy))
                return false;
            // equalsPolicy compares by fields, so two distinct policy objects with the same type
            // and value count as equal.
            if (!this.notificationPolicy.equalsPolicy(that.notificationPolicy))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Presence flags precede each value. The policy contributes NotificationPolicy.hashCode,
        // which is built from the same fields equalsPolicy compares.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_key = true && (isKeySet());
        builder.append(present_key);
        if (present_key)
            builder.append(key);

        boolean present_notificationPolicy = true && (isNotificationPolicySet());
        builder.append(present_notificationPolicy);
        if (present_notificationPolicy)
            builder.append(notificationPolicy);

        return builder.toHashCode();
    }

    /**
     * object must be non-null. Another class is ordered by class name. Otherwise the key is
     * compared (presence, then lexicographic value) and then the policy (presence, then
     * NotificationPolicy.compareTo); unset sorts before set.
     */
    public int compareTo(Object object) {
        if (!PropertySubscriptionInfo2.class.equals(object.getClass())) {
            return PropertySubscriptionInfo2.class.getName().compareTo(object.getClass().getName());
        }
        PropertySubscriptionInfo2 other = (PropertySubscriptionInfo2) object;

        int lastComparison = 0;

        lastComparison = TBaseHelper.compareTo(isKeySet(), other.isKeySet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isKeySet()) {
            lastComparison = this.key.compareTo(other.key);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isNotificationPolicySet(), other.isNotificationPolicySet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isNotificationPolicySet()) {
            // Example: two infos with key "k" and policies IMMEDIATE and RATE_BASED give a
            // negative result, because the policy types compare 0 against 1.
            lastComparison = this.notificationPolicy.compareTo(other.notificationPolicy);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Fields are not reset first, so a field absent from the stream keeps its prior value; a
     * repeated id keeps the last one read.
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
                        TProtocolUtil.skip (iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 2: // NOTIFICATION_POLICY
                    if (field.type == 12) {
                        // A fresh NotificationPolicy is made for each occurrence, so an earlier
                        // policy object is replaced, not modified. Its read consumes the nested
                        // struct through its own stop marker before readFieldEnd runs here.
                        this.notificationPolicy = new NotificationPolicy();
                        this.notificationPolicy.read(iprot);
                    } else {
                        // Field 2 with a type other than STRUCT is skipped, including any nested
                        // content, so reading resumes at the next field header.
                        TProtocolUtil.skip (iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                default:
                    // Unknown ids are consumed and discarded.
                    TProtocolUtil.skip (iprot, field.type, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // validate has an empty body here, and the nested policy has already run its own validate
        // inside its read.
        validate();
    }

    public void write(TProtocol oprot) throws TException {
        // Runs before any output, so a throwing validate writes nothing.
        validate();

        // The struct is named "PropertySubscriptionInfo" on the wire.
        oprot.writeStructBegin(new TStruct("PropertySubscriptionInfo"));
        if (this.key != null) {
            oprot.writeFieldBegin(KEY_FIELD_DESC);
            oprot.writeString(this.key);
            oprot.writeFieldEnd();
        }
        if (this.notificationPolicy != null) {
            oprot.writeFieldBegin(NOTIFICATION_POLICY_FIELD_DESC);
            // The nested write runs its own validate and writes its struct begin, its set fields
            // and its stop marker between this field's begin and end.
            this.notificationPolicy.write(oprot);
            oprot.writeFieldEnd();
        }
        // This outer stop marker ends the loop in read after the nested struct's own marker has
        // been consumed.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // The notificationPolicy part appears only when a policy is set. Key "k" without a policy
        // prints PropertySubscriptionInfo(key:k); with a policy, ", notificationPolicy:" and the
        // policy's toString follow.
        StringBuffer sb = new StringBuffer("PropertySubscriptionInfo(");

        sb.append("key:");
        if (this.key == null) {
            sb.append("null");
        } else {
            sb.append(this.key);
        }
        if (this.notificationPolicy != null) {
            sb.append(", ");
            sb.append("notificationPolicy:");
            if (this.notificationPolicy == null) {
                sb.append("null");
            } else {
                sb.append(this.notificationPolicy);
            }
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
