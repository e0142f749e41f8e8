package app.property;

import a0.a.a.h_2;
import a0.a.a.n.i_2;
import a0.a.a.n.l_2;
import a0.a.a.n.n_2;

import java.io.Serializable;

/**
 * Both fields are optional, and null means unset. Equality, hashing, ordering and writing all
 * treat a null field as absent.
 */
public class NotificationPolicy implements a0.a.a.d_2, Serializable {

    /**
     * The ids 1 and 2 and the type bytes 8 and 11 must match the cases in read. If only one side
     * changes, read no longer stores the field.
     */
    public static final a0.a.a.n.d_2 POLICY_TYPE_FIELD_DESC = new a0.a.a.n.d_2("policyType", (byte) 8, (short)1);
    public static final a0.a.a.n.d_2 POLICY_VALUE_FIELD_DESC = new a0.a.a.n.d_2("policyValue", (byte) 11, (short)2);

    public NotificationPolicyType policyType;
    public String policyValue;

    public NotificationPolicy() {
    }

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
        // Both field types are immutable (a final int, a String), so sharing the references gives
        // an independent copy.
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
     * Only false has an effect; passing true cannot mark a null field as set, because set means
     * non-null.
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

    public void setPolicyValueIsSet(boolean value) {
        if (!value) {
            this.policyValue = null;
        }
    }

    @Override
    public boolean equals(Object that) {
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

        // A field unset on both sides counts as equal; a field set on only one side makes the
        // objects unequal.
        boolean thisPresentPolicyType = true && this.isPolicyTypeSet();
        boolean thatPresentPolicyType = true && that.isPolicyTypeSet();
        if (thisPresentPolicyType || thatPresentPolicyType) {
            if (!(thisPresentPolicyType && thatPresentPolicyType))
                return false;
            // NotificationPolicyType does not override equals, so this compares references.
            // Decoded values are the shared constants and compare equal, but a new
            // NotificationPolicyType(1) does not equal RATE_BASED.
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
        // Covers the same fields as equalsPolicy. Add any new field to both, or equal objects may
        // hash differently.
        a0.a.a.a_2 builder = new a0.a.a.a_2();

        boolean present_policyType = true && (isPolicyTypeSet());
        builder.e(present_policyType);
        if (present_policyType)
            builder.a(policyType.getValue());

        boolean present_policyValue = true && (isPolicyValueSet());
        builder.e(present_policyValue);
        if (present_policyValue)
            builder.c(policyValue);

        return builder.b;
    }

    public int compareTo(Object object) {
        // An argument of another class is ordered by class name instead of throwing on the cast. A
        // null argument throws NullPointerException.
        if (!NotificationPolicy.class.equals(object.getClass())) {
            return NotificationPolicy.class.getName().compareTo(object.getClass().getName());
        }
        NotificationPolicy other = (NotificationPolicy) object;

        int lastComparison = 0;

        // Presence is compared first; the value comparison runs only when both sides are set,
        // because a nonzero presence result returns early.
        lastComparison = j.a.a.a.x0.m.l1.a_2.I(isPolicyTypeSet(), other.isPolicyTypeSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isPolicyTypeSet()) {
            lastComparison = j.a.a.a.x0.m.l1.a_2.E(this.policyType, other.policyType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = j.a.a.a.x0.m.l1.a_2.I(isPolicyValueSet(), other .isPolicyValueSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isPolicyValueSet()) {
            lastComparison = this.policyValue .compareTo (other .policyValue);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Fields are not cleared first, so reading into a reused object keeps any old value the input
     * omits. A repeated field id keeps its last occurrence.
     */
    public void read (i_2 iprot) throws h_2 {
        a0.a.a.n.d_2 field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // field type 0 marks the end of the struct
            if (field.a == 0) {
                break;
            }
            // Unknown ids, and known ids with an unexpected type byte, are passed to l_2.b and
            // never stored.
            switch (field.b) {
                case 1: // POLICY_TYPE
                    if (field.a == 8) {
                        // Values other than 0, 1 and 2 decode to null, which leaves policyType
                        // unset instead of failing the read.
                        this.policyType = NotificationPolicyType.findByValue(iprot.readI32());
                    } else {
                        l_2.b (iprot, field.a, Integer.MAX_VALUE);
                    }
                    break;
                case 2: // POLICY_VALUE
                    if (field.a == 11) {
                        this.policyValue = iprot.readString();
                    } else {
                        l_2.b (iprot, field.a, Integer.MAX_VALUE);
                    }
                    break;
                default:
                    l_2.b(iprot, field.a, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        validate();
    }

    public void write (i_2 oprot) throws h_2 {
        validate();

        oprot.writeStructBegin(new n_2("NotificationPolicy"));
        // Unset fields are left out of the output entirely; a fresh reader then keeps them null.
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
        // Must follow the last field; read's loop ends only when it meets type 0.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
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

    public void validate() throws h_2 {
        // no required fields to check
    }
}
