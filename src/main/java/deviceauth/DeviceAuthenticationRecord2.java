/*
 * Holds a three-field Thrift struct (a string secret, an int highest level and a boolean
 * created-locally flag) and reads and writes it by hand with field ids 1, 2 and 3. Presence of the
 * secret is tracked by null, while the two primitives have flags in isSet at the indices given by
 * the ISSET_ID constants. Setters, unset methods, read and the three-argument constructor keep
 * those flags current; write, equals and hashCode ignore them, whereas compareWith uses them.
 */
package deviceauth;

import org.apache.thrift.TSerializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import util.MessageBuilder;

import java.io.Serializable;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TField;

public class DeviceAuthenticationRecord2 implements TSerializable, Serializable {
    /**
     * Indices into isSet: slot 0 tracks highestLevel, slot 1 tracks createdLocally.
     */
    public static final int CREATED_LOCALLY_ISSET_ID = 1;
    public static final int HIGHEST_LEVEL_ISSET_ID = 0;
    /**
     * Descriptors used by write, holding name, Thrift type byte (11 string, 8 i32, 2 bool) and
     * field id; read matches the same ids and type bytes.
     */
    public static final TField SECRET_FIELD = new TField("secret", (byte) 11, (short) 1);
    public static final TField HIGHEST_LEVEL_FIELD = new TField("highestLevel", (byte) 8, (short) 2);
    public static final TField CREATED_LOCALLY_FIELD = new TField("createdLocally", (byte) 2, (short) 3);
    public boolean createdLocally;
    /**
     * Presence flags for the two primitive fields, since 0 and false cannot signal absence.
     */
    public boolean[] isSet;
    public int highestLevel;
    public String secret;
    public DeviceAuthenticationRecord2() {
        isSet = new boolean[2];
    }

    /**
     * Copies flags and values; the String is shared rather than duplicated, which is harmless
     * because Strings are immutable. other must not be null.
     */
    public DeviceAuthenticationRecord2(DeviceAuthenticationRecord2 other) {
        isSet = new boolean[2];
        System.arraycopy(other.isSet, 0, isSet, 0, other.isSet.length);
        if (other.secret != null) {
            secret = other.secret;
        }
        highestLevel = other.highestLevel;
        createdLocally = other.createdLocally;
    }

    /**
     * Marks both primitives as set; the secret counts as set whenever the argument is non-null.
     */
    public DeviceAuthenticationRecord2(String secret, int highestLevel, boolean createdLocally) {
        this();
        this.secret = secret;
        this.highestLevel = highestLevel;
        isSet[0] = true;
        this.createdLocally = createdLocally;
        isSet[1] = true;
    }

    /**
     * Returns the record to its freshly constructed state: no secret, both flags cleared and
     * primitives zeroed.
     */
    public void clear() {
        secret = null;
        setHighestLevelIsSet(false);
        highestLevel = 0;
        setCreatedLocallyIsSet(false);
        createdLocally = false;
    }

    /**
     * Records of another class are ordered by class name; otherwise fields are compared in id
     * order, presence before value, with absent sorting below present. E.g. a record without a
     * secret compares below one with secret "a" whatever the other fields hold. A primitive's
     * value counts only when both sides have its flag set.
     */
    public int compareWith(Object o) {
        if (!DeviceAuthenticationRecord2.class.equals(o.getClass())) {
            return DeviceAuthenticationRecord2.class.getName().compareTo(o.getClass().getName());
        }
        DeviceAuthenticationRecord2 casted = (DeviceAuthenticationRecord2) o;
        int lastComparison;
        lastComparison = TBaseHelper.compareTo(secret != null, casted.secret != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (secret != null) {
            lastComparison = secret.compareTo(casted.secret);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSet[0], casted.isSet[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet[0]) {
            lastComparison = TBaseHelper.compareTo(highestLevel, casted.highestLevel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSet[1], casted.isSet[1]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet[1]) {
            lastComparison = TBaseHelper.compareTo(createdLocally, casted.createdLocally);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public DeviceAuthenticationRecord2 deepCopy() {
        return new DeviceAuthenticationRecord2(this);
    }

    /**
     * Compares secret presence and value, then the raw primitive values; isSet flags are not
     * consulted, so an unset highestLevel of 0 equals a set one of 0.
     */
    public boolean isEqualTo(DeviceAuthenticationRecord2 that) {
        if (that == null) {
            return false;
        }
        boolean thisPresentSecret = secret != null;
        boolean thatPresentSecret = that.secret != null;
        if (thisPresentSecret || thatPresentSecret) {
            if (!(thisPresentSecret && thatPresentSecret)) {
                return false;
            }
            if (!secret.equals(that.secret)) {
                return false;
            }
        }
        if (highestLevel != that.highestLevel) {
            return false;
        }
        if (createdLocally != that.createdLocally) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof DeviceAuthenticationRecord2) {
            return isEqualTo((DeviceAuthenticationRecord2) that);
        }
        return false;
    }

    public int getHighestLevel() {
        return highestLevel;
    }

    public String getSecret() {
        return secret;
    }

    public boolean isCreatedLocally() {
        return createdLocally;
    }

    /**
     * Mirrors isEqualTo: the secret contributes presence and, when present, its value, and both
     * primitives always contribute, so equal records hash alike.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_secret = secret != null;
        builder.append(present_secret);
        if (present_secret) {
            builder.append(secret);
        }
        boolean present_highestLevel = true;
        builder.append(present_highestLevel);
        if (present_highestLevel) {
            builder.append(highestLevel);
        }
        boolean present_createdLocally = true;
        builder.append(present_createdLocally);
        if (present_createdLocally) {
            builder.append(createdLocally);
        }
        return builder.toHashCode();
    }

    public boolean isCreatedLocallySet() {
        return isSet[1];
    }

    public boolean isHighestLevelSet() {
        return isSet[0];
    }

    public boolean isSecretSet() {
        return secret != null;
    }

    /**
     * Reads fields until the stop field (type 0), then ends the struct and runs validate. A field
     * is stored only when its id and type byte match, setting the matching isSet flag; other ids
     * are skipped. Nothing is cleared first, so fields missing from the stream keep whatever this
     * object already held.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (schemeField.id) {
                case 1:
                    if (schemeField.type == 11) {
                        secret = iprot.readString();
                        break;
                    } else {
                        // A known id with the wrong type byte goes to TProtocolUtil.b and is not stored.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    }
                case 2:
                    if (schemeField.type == 8) {
                        highestLevel = iprot.readI32();
                        isSet[0] = true;
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    }
                case 3:
                    if (schemeField.type == 2) {
                        createdLocally = iprot.readBool();
                        isSet[1] = true;
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    }
                default:
                    TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    public void setCreatedLocally(boolean createdLocally) {
        this.createdLocally = createdLocally;
        isSet[1] = true;
    }

    public void setCreatedLocallyIsSet(boolean value) {
        isSet[1] = value;
    }

    public void setHighestLevel(int highestLevel) {
        this.highestLevel = highestLevel;
        isSet[0] = true;
    }

    public void setHighestLevelIsSet(boolean value) {
        isSet[0] = value;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    /**
     * Passing true has no effect; the secret becomes set only by assigning a non-null value.
     */
    public void setSecretIsSet(boolean value) {
        if (!value) {
            secret = null;
        }
    }

    public void unsetCreatedLocally() {
        isSet[1] = false;
    }

    public void unsetHighestLevel() {
        isSet[0] = false;
    }

    @Override
    public String toString() {
        // Prints all three values regardless of the isSet flags.
        StringBuffer sb = MessageBuilder.startPair("DeviceAuthenticationRecord(", "secret:");
        sb.append(secret == null ? "null" : secret);
        sb.append(", ").append("highestLevel:").append(highestLevel);
        sb.append(", ").append("createdLocally:").append(createdLocally);
        sb.append(")");
        return sb.toString();
    }

    public void unsetSecret() {
        secret = null;
    }

    /**
     * Performs no checks, so read and write accept any combination of values.
     */
    public void validate() throws TException {
    }

    /**
     * Always emits highestLevel and createdLocally even when their flags are cleared, but omits a
     * null secret; a record written and read back therefore has both flags set.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("DeviceAuthenticationRecord"));
        if (secret != null) {
            oprot.writeFieldBegin(SECRET_FIELD);
            oprot.writeString(secret);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(HIGHEST_LEVEL_FIELD);
        oprot.writeI32(highestLevel);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CREATED_LOCALLY_FIELD);
        oprot.writeBool(createdLocally);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

}
