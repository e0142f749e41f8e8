package activity;

import a0.a.a.h_2;
import a0.a.a.n.d_2;
import a0.a.a.n.i_2;
import a0.a.a.n.l_2;
import a0.a.a.n.n_2;

import java.io.Serializable;

/**
 * Reply struct. returnCode's presence is its non-null state, and expiration's presence is setFlags
 * slot 0.
 */
public class ActivityRegistrarSubscription implements a0.a.a.d_2, Serializable {

    public static final int VERSION = 0;
    public static final d_2 RETURN_CODE_FIELD_DESC = new d_2("returnCode", (byte) 8, (short) 1);
    public static final d_2 EXPIRATION_TIME_FIELD_DESC = new d_2("expirationTimeInMillis", (byte) 10, (short) 2);

    public boolean[] setFlags;
    public ActivityRegistrarResult returnCode;
    public long expirationTimeInMillis;

    public ActivityRegistrarSubscription() {
        setFlags = new boolean[1];
    }

    public ActivityRegistrarSubscription(ActivityRegistrarSubscription other) {
        setFlags = new boolean[1];
        // other.setFlags must hold at most one entry, or arraycopy throws.
        System.arraycopy(other.setFlags, 0, setFlags, 0, other.setFlags.length);

        if (other.isSetReturnCode()) {
            // The ActivityRegistrarResult reference is shared; its value field is final.
            returnCode = other.returnCode;
        }
        expirationTimeInMillis = other.expirationTimeInMillis;
    }

    public ActivityRegistrarSubscription(ActivityRegistrarResult returnCode, long expirationTimeInMillis) {
        this();
        this.returnCode = returnCode;
        this.expirationTimeInMillis = expirationTimeInMillis;
        setFlags[0] = true;
    }

    public ActivityRegistrarSubscription deepCopy() {
        return new ActivityRegistrarSubscription(this);
    }

    public void clear() {
        returnCode = null;
        setExpirationTimeInMillisIsSet(false);
        expirationTimeInMillis = 0L;
    }

    public ActivityRegistrarResult getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(ActivityRegistrarResult returnCode) {
        this.returnCode = returnCode;
    }

    public void unsetReturnCode() {
        returnCode = null;
    }

    public void setReturnCodeIsSet(boolean value) {
        if (!value) {
            returnCode = null;
        }
    }

    public long getExpirationTimeInMillis() {
        return expirationTimeInMillis;
    }

    public void setExpirationTimeInMillis(long expirationTimeInMillis) {
        this.expirationTimeInMillis = expirationTimeInMillis;
        setFlags[0] = true;
    }

    public void unsetExpirationTimeInMillis() {
        setFlags[0] = false;
    }

    public void setExpirationTimeInMillisIsSet(boolean value) {
        setFlags[0] = value;
    }

    /**
     * Reading ends at type byte 0. Absent fields keep their prior values, and a repeated id keeps
     * the last one read.
     */
    public void read(i_2 iprot) throws h_2 {
        iprot.readStructBegin();

        do {
            d_2 field = iprot.readFieldBegin();
            if (field.a == (byte) 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (field.b) {
                case 1:
                    //returnCode
                    if (field.a == (byte) 8) {
                        // An integer outside 0 to 4 maps to null, so returnCode reads as unset and
                        // a later write leaves it out.
                        returnCode = ActivityRegistrarResult.findByValue(iprot.readI32());
                    } else {
                        l_2.b(iprot, field.a, Integer.MAX_VALUE);
                    }
                    break;
                case 2:
                    //expirationTimeInMillis
                    if (field.a == (byte) 10) {
                        expirationTimeInMillis = iprot.readI64();
                        setFlags[0] = true;
                    } else {
                        l_2.b(iprot, field.a, Integer.MAX_VALUE);
                    }
                    break;
                default:
                    l_2.b(iprot, field.a, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        } while (true);
    }

    /**
     * Only returnCode is optional on write. Expiration is always written, whether its flag is set
     * or not.
     */
    public void write(i_2 oprot) throws h_2 {
        validate();
        oprot.writeStructBegin(new n_2("ActivityRegistrarSubscription"));
        if (returnCode != null) {
            oprot.writeFieldBegin(RETURN_CODE_FIELD_DESC);
            oprot.writeI32(returnCode.getValue());
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(EXPIRATION_TIME_FIELD_DESC);
        oprot.writeI64(expirationTimeInMillis);
        oprot.writeFieldEnd();

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuffer stringbuffer = new StringBuffer("ActivityRegistrarSubscription(");
        stringbuffer.append("returnCode:");
        if (returnCode == null) {
            stringbuffer.append("null");
        } else {
            stringbuffer.append(returnCode);
        }
        stringbuffer.append(", ");
        stringbuffer.append("expirationTimeInMillis:");
        stringbuffer.append(expirationTimeInMillis);
        stringbuffer.append(")");
        return stringbuffer.toString();
    }

    public void validate()
            throws h_2 {
    }

    @Override
    public boolean equals(Object other
    ) {
        if (other == null) {
            return false;
        }
        if (other instanceof ActivityRegistrarSubscription) {
            return equalsStruct((ActivityRegistrarSubscription) other);
        }
        return false;
    }

    public boolean equalsStruct(ActivityRegistrarSubscription other
    ) {
        if (other == null) {
            return false;
        }
        boolean this_present_returnCode = isSetReturnCode();
        boolean other_present_returnCode = other.isSetReturnCode();
        if (this_present_returnCode || other_present_returnCode) {
            if (!this_present_returnCode || !other_present_returnCode) {
                return false;
            }
            // equals on ActivityRegistrarResult is identity, so this holds for codes from
            // findByValue but not for separately built instances of the same value.
            if (!returnCode.equals(other.returnCode)) {
                return false;
            }
        }
        // Expiration compares by value, and the set flag is ignored.
        if (expirationTimeInMillis != other.expirationTimeInMillis) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence adds 0 when returnCode is set and 1 when it is not, and int overflow wraps
        // silently. Example with no returnCode and expiration 0: 17*37+1 = 630, 630*37 = 23310,
        // 23310*37 = 862470.
        int hashCode = 17;

        boolean present_returnCode = isSetReturnCode();
        hashCode = hashCode * 37 + (present_returnCode ? 0 : 1);
        if (present_returnCode) {
            hashCode = hashCode * 37 + returnCode.getValue();
        }
        // expirationTimeInMillis is always present
        hashCode = hashCode * 37;
        {
            long __fieldValue = expirationTimeInMillis;
            // Folds 64 bits into 32. For 0x100000001 the shift gives 1, the xor gives 0x100000000,
            // and the int cast leaves 0.
            hashCode = hashCode * 37 + (int) (__fieldValue >> 32 ^ __fieldValue);
        }

        return hashCode;
    }

    public int compareTo(Object other
    ) {
        // A different class orders by class name. A null argument throws NullPointerException.
        if (!ActivityRegistrarSubscription.class.equals(other.getClass())) {
            return ActivityRegistrarSubscription.class.getName().compareTo(other.getClass().getName());
        }
        ActivityRegistrarSubscription typedOther = (ActivityRegistrarSubscription) other;

        int lastComparison = 0;

        lastComparison = j.a.a.a.x0.m.l1.a_2.I(isSetReturnCode(), typedOther.isSetReturnCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReturnCode()) {
            lastComparison = j.a.a.a.x0.m.l1.a_2.E(returnCode, typedOther.returnCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = j.a.a.a.x0.m.l1.a_2.I(isSetExpirationTimeInMillis(), typedOther.isSetExpirationTimeInMillis());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpirationTimeInMillis()) {
            lastComparison = j.a.a.a.x0.m.l1.a_2.D(expirationTimeInMillis, typedOther.expirationTimeInMillis);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public boolean isSetReturnCode() {
        return returnCode != null;
    }

    public boolean isSetExpirationTimeInMillis() {
        return setFlags[0];
    }
}
