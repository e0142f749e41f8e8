/*
 * Carries a registrar reply, a result code and an expiry time in milliseconds, and moves it to and
 * from a Thrift protocol. The result code is sent as its int value and rebuilt with
 * ActivityRegistrarResult.findByValue, so its presence means non-null, while the primitive expiry
 * tracks presence in setFlags[0]. write always emits the expiry, so a round trip leaves it marked
 * set. read keeps earlier values for any fields the stream lacks.
 */
package activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TSerializable;

public class ActivityRegistrarSubscription implements TSerializable, Serializable {

    public static final int VERSION = 0;
    /**
     * Type codes follow Thrift: 8 is i32, which carries the result code's int value, and 10 is
     * i64.
     */
    public static final TField RETURN_CODE_FIELD_DESC = new TField("returnCode", (byte) 8, (short) 1);
    public static final TField EXPIRATION_TIME_FIELD_DESC = new TField("expirationTimeInMillis", (byte) 10, (short) 2);

    public boolean[] setFlags;
    public ActivityRegistrarResult returnCode;
    public long expirationTimeInMillis;

    public ActivityRegistrarSubscription() {
        setFlags = new boolean[1];
    }

    /**
     * Copies the flags and both fields. The result code reference is shared, since
     * ActivityRegistrarResult holds only a final int.
     */
    public ActivityRegistrarSubscription(ActivityRegistrarSubscription other) {
        setFlags = new boolean[1];
        System.arraycopy(other.setFlags, 0, setFlags, 0, other.setFlags.length);

        if (other.isSetReturnCode()) {
            returnCode = other.returnCode;
        }
        expirationTimeInMillis = other.expirationTimeInMillis;
    }

    /**
     * Marks the expiry as set whatever its value; a null returnCode simply leaves that field
     * unset.
     */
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
     * Reads until the stop marker (type 0), then validates; fields missing from the stream keep
     * this object's earlier values.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();

        do {
            TField field = iprot.readFieldBegin();
            if (field.type == (byte) 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (field.id) {
                case 1:
                    //returnCode
                    if (field.type == (byte) 8) {
                        // An int with no matching constant, such as 7, gives null from
                        // findByValue, so the return code reads as unset rather than failing.
                        returnCode = ActivityRegistrarResult.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 2:
                    //expirationTimeInMillis
                    if (field.type == (byte) 10) {
                        expirationTimeInMillis = iprot.readI64();
                        setFlags[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        } while (true);
    }

    /**
     * Writes the result code only when non-null, as its int value. Then it always writes the
     * expiry, and finally the stop marker that read waits for.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("ActivityRegistrarSubscription"));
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

    /**
     * Has no checks, but read and write both call it, so a rule added here is enforced on both
     * paths.
     */
    public void validate()
            throws TException {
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

    /**
     * A field present on only one side makes the structs unequal. Result codes compare through
     * Object.equals, which here is reference identity, so they match when both come from the
     * shared constants. The expiry compares by value, with its flag ignored.
     */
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
            if (!returnCode.equals(other.returnCode)) {
                return false;
            }
        }
        if (expirationTimeInMillis != other.expirationTimeInMillis) {
            return false;
        }
        return true;
    }

    /**
     * Starts at 17 and multiplies by 37 at each step. It adds 0 when returnCode is present and 1
     * when it is absent, then the code's value, then does an extra multiply and adds the folded
     * expiry. Example: SUCCESS (0) with expiry 5 gives 17*37+0=629, 629*37+0=23273,
     * 23273*37=861101, then 861101*37+(5>>32^5)=31860742.
     */
    @Override
    public int hashCode() {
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
            // Folds the 64-bit value into 32 bits by XOR-ing its high half into its low half,
            // giving the same int as Long.hashCode.
            hashCode = hashCode * 37 + (int) (__fieldValue >> 32 ^ __fieldValue);
        }

        return hashCode;
    }

    /**
     * Orders by class name when the classes differ. Otherwise it compares the result code by
     * presence and then int value, then the expiry by flag and then value. An unset field sorts
     * before a set one, and the first difference wins.
     */
    public int compareTo(Object other
    ) {
        if (!ActivityRegistrarSubscription.class.equals(other.getClass())) {
            return ActivityRegistrarSubscription.class.getName().compareTo(other.getClass().getName());
        }
        ActivityRegistrarSubscription typedOther = (ActivityRegistrarSubscription) other;

        int lastComparison = 0;

        lastComparison = TBaseHelper.compareTo(isSetReturnCode(), typedOther.isSetReturnCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReturnCode()) {
            lastComparison = TBaseHelper.compareTo(returnCode.getValue(), typedOther.returnCode.getValue());
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetExpirationTimeInMillis(), typedOther.isSetExpirationTimeInMillis());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpirationTimeInMillis()) {
            lastComparison = TBaseHelper.compareTo(expirationTimeInMillis, typedOther.expirationTimeInMillis);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public boolean isSetReturnCode() {
        return returnCode != null;
    }

    /**
     * Presence comes from the flag alone, so a zero expiry can still be set.
     */
    public boolean isSetExpirationTimeInMillis() {
        return setFlags[0];
    }
}
