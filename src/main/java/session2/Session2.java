/*
 * Holds one session record as a Thrift struct with five numbered fields and moves it to and from a
 * TProtocol through read and write. The two primitive fields, sessionId and totalBytes, record
 * their presence in the shared issetFlags array, while the three object fields count as present
 * when they are non-null. The setters, unset methods, clear, read and the copy constructor all
 * keep that pairing. equals and hashCode look at values and null-presence but ignore issetFlags,
 * whereas compareTo checks the flags first.
 */
package session2;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TBaseHelper;

import java.io.Serializable;

import app.connection.DeviceCallback2;
import util.MessageBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TSerializable;

public class Session2 implements TSerializable, Serializable {
    /**
     * Positions in issetFlags; the array is allocated with length 2 to hold exactly these two
     * indexes.
     */
    public static final int issetSessionIdIndex = 0;
    public static final int issetTotalBytesIndex = 1;
    /**
     * Wire descriptors passed to writeFieldBegin, each giving a name, a Thrift type code and a
     * field id; read matches the same ids 1 to 5 and the same type codes in its switch.
     */
    public static final TField sessionIdField = new TField("sessionId", (byte) 8, (short) 1);
    public static final TField dataKeyField = new TField("dataKey", (byte) 11, (short) 2);
    public static final TField totalBytesField = new TField("totalBytes", (byte) 10, (short) 3);
    public static final TField dataExporterField = new TField("dataExporter", (byte) 12, (short) 4);
    public static final TField mimeTypeField = new TField("mimeType", (byte) 11, (short) 5);
    public DeviceCallback2 dataExporter;
    public String dataKey;
    public String mimeType;
    public int sessionId;
    public long totalBytes;
    /**
     * Presence bits for the two primitive fields, which cannot show absence through null. Each
     * constructor allocates the array, so the accessors assume it is non-null with length 2.
     */
    public boolean[] issetFlags;

    public DeviceCallback2 getDataExporter() {
        return this.dataExporter;
    }

    public String getDataKey() {
        return this.dataKey;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public int getSessionId() {
        return this.sessionId;
    }

    public long getTotalBytes() {
        return this.totalBytes;
    }

    public boolean isSetDataExporter() {
        return this.dataExporter != null;
    }

    public boolean isSetDataKey() {
        return this.dataKey != null;
    }

    public boolean isSetMimeType() {
        return this.mimeType != null;
    }

    /**
     * Reads the flag rather than the value, so a sessionId of 0 can still count as set.
     */
    public boolean isSetSessionId() {
        return this.issetFlags[issetSessionIdIndex];
    }

    public boolean isSetTotalBytes() {
        return this.issetFlags[issetTotalBytesIndex];
    }

    public void setDataExporter(DeviceCallback2 dataExporter2) {
        this.dataExporter = dataExporter2;
    }

    /**
     * Passing true does nothing, because an object field is present exactly when it is non-null;
     * this method can only clear the field.
     */
    public void setDataExporterIsSet(boolean value) {
        if (!value) {
            this.dataExporter = null;
        }
    }

    public void setDataKey(String dataKey2) {
        this.dataKey = dataKey2;
    }

    public void setDataKeyIsSet(boolean value) {
        if (!value) {
            this.dataKey = null;
        }
    }

    public void setMimeType(String mimeType2) {
        this.mimeType = mimeType2;
    }

    public void setMimeTypeIsSet(boolean value) {
        if (!value) {
            this.mimeType = null;
        }
    }

    public void setSessionId(int sessionId2) {
        this.sessionId = sessionId2;
        // Setting the value also marks it present. unsetSessionId or setSessionIdIsSet(false) can
        // later clear the flag without touching the stored number.
        this.issetFlags[issetSessionIdIndex] = true;
    }

    public void setSessionIdIsSet(boolean value) {
        this.issetFlags[issetSessionIdIndex] = value;
    }

    public void setTotalBytes(long totalBytes2) {
        this.totalBytes = totalBytes2;
        this.issetFlags[issetTotalBytesIndex] = true;
    }

    public void setTotalBytesIsSet(boolean value) {
        this.issetFlags[issetTotalBytesIndex] = value;
    }

    public Session2() {
        this.issetFlags = new boolean[2];
    }

    /**
     * Leaves mimeType null and marks both primitive fields as set, so isSetSessionId and
     * isSetTotalBytes return true even when the arguments are zero.
     */
    public Session2(int sessionId2, String dataKey2, long totalBytes2, DeviceCallback2 dataExporter2) {
        this();
        this.sessionId = sessionId2;
        this.issetFlags[issetSessionIdIndex] = true;
        this.dataKey = dataKey2;
        this.totalBytes = totalBytes2;
        this.issetFlags[issetTotalBytesIndex] = true;
        this.dataExporter = dataExporter2;
    }

    /**
     * Copies the presence bits and the primitives directly and shares the strings, which are
     * immutable. It builds a new DeviceCallback2 from the other exporter instead of sharing the
     * reference, and a null source field leaves the copy's field null.
     */
    public Session2(Session2 other) {
        this.issetFlags = new boolean[2];
        System.arraycopy(other.issetFlags, 0, this.issetFlags, 0, other.issetFlags.length);
        this.sessionId = other.sessionId;
        if (other.dataKey != null) {
            this.dataKey = other.dataKey;
        }
        this.totalBytes = other.totalBytes;
        if (other.dataExporter != null) {
            this.dataExporter = new DeviceCallback2(other.dataExporter);
        }
        if (other.mimeType != null) {
            this.mimeType = other.mimeType;
        }
    }

    /**
     * Delegates to the copy constructor; see there for which parts are newly built.
     */
    public Session2 deepCopy() {
        return new Session2(this);
    }

    public void clearDataExporter() {
        this.dataExporter = null;
    }

    public void clearDataKey() {
        this.dataKey = null;
    }

    public void clearMimeType() {
        this.mimeType = null;
    }

    /**
     * Clears only the flag: the value stays in place, and write still emits it.
     */
    public void unsetSessionId() {
        this.issetFlags[issetSessionIdIndex] = false;
    }

    public void unsetTotalBytes() {
        this.issetFlags[issetTotalBytesIndex] = false;
    }

    /**
     * Mirrors isEqualTo. Each primitive is preceded by a constant true, and each object field by
     * its presence flag and then, only when present, its value. Two instances with the same null
     * pattern and the same values therefore hash alike, and issetFlags is left out just as it is
     * in equals.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(true);
        builder.append(this.sessionId);
        boolean present_dataKey = this.dataKey != null ? true : false;
        builder.append(present_dataKey);
        if (present_dataKey) {
            builder.append(this.dataKey);
        }
        builder.append(true);
        builder.append(this.totalBytes);
        boolean present_dataExporter = this.dataExporter != null ? true : false;
        builder.append(present_dataExporter);
        if (present_dataExporter) {
            builder.append(this.dataExporter);
        }
        boolean present_mimeType = this.mimeType != null ? true : false;
        builder.append(present_mimeType);
        if (present_mimeType) {
            builder.append(this.mimeType);
        }
        return builder.toHashCode();
    }

    /**
     * Any Session2, subclasses included through instanceof, is compared field by field; null and
     * other types give false.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof Session2) {
            return isEqualTo((Session2) that);
        }
        return false;
    }

    /**
     * Compares in field-id order and returns on the first difference. Primitives are compared by
     * value alone, so an unset sessionId of 0 equals a set one of 0.
     */
    public boolean isEqualTo(Session2 that) {
        boolean this_present_dataKey;
        boolean that_present_dataKey;
        boolean this_present_dataExporter;
        boolean that_present_dataExporter;
        boolean this_present_mimeType;
        boolean that_present_mimeType;
        if (that == null) {
            return false;
        }
        if (this.sessionId != that.sessionId) {
            return false;
        }
        if (this.dataKey != null) {
            this_present_dataKey = true;
        } else {
            this_present_dataKey = false;
        }
        if (that.dataKey != null) {
            that_present_dataKey = true;
        } else {
            that_present_dataKey = false;
        }
        // Fails when exactly one side is null, or when both are present and differ. Example: if
        // this.dataKey is null and that.dataKey is "a", the first clause is true and
        // !this_present_dataKey is true, so the method returns false; if both are null, the first
        // clause is false and the check passes.
        if ((this_present_dataKey || that_present_dataKey) && (!this_present_dataKey || !that_present_dataKey || !this.dataKey.equals(that.dataKey))) {
            return false;
        }
        if (this.totalBytes != that.totalBytes) {
            return false;
        }
        if (this.dataExporter != null) {
            this_present_dataExporter = true;
        } else {
            this_present_dataExporter = false;
        }
        if (that.dataExporter != null) {
            that_present_dataExporter = true;
        } else {
            that_present_dataExporter = false;
        }
        // The nested struct is compared through its own equalsTo method.
        if ((this_present_dataExporter || that_present_dataExporter) && (!this_present_dataExporter || !that_present_dataExporter || !this.dataExporter.equalsTo(that.dataExporter))) {
            return false;
        }
        if (this.mimeType != null) {
            this_present_mimeType = true;
        } else {
            this_present_mimeType = false;
        }
        if (that.mimeType != null) {
            that_present_mimeType = true;
        } else {
            that_present_mimeType = false;
        }
        if ((this_present_mimeType || that_present_mimeType) && (!this_present_mimeType || !that_present_mimeType || !this.mimeType.equals(that.mimeType))) {
            return false;
        }
        return true;
    }

    /**
     * If the argument is not exactly a Session2, the two are ordered by class name. Otherwise the
     * fields are checked in id order, and for each one the presence flags are compared before the
     * values. An unset field therefore sorts before a set one, because TBaseHelper orders false
     * before true. Values are compared only when both sides are set.
     */
    public int compareTo(Object otherObject) {
        if (!Session2.class.equals(otherObject.getClass())) {
            return Session2.class.getName().compareTo(otherObject.getClass().getName());
        }
        Session2 other = (Session2) otherObject;
        int lastComparison = TBaseHelper.compareTo(isSetSessionId(), other.isSetSessionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reached only when both flags agree, so checking this side alone shows that both values
        // are set.
        if (isSetSessionId() && (lastComparison = TBaseHelper.compareTo(this.sessionId, other.sessionId)) != 0) {
            return lastComparison;
        }
        int lastComparison2 = TBaseHelper.compareTo(isSetDataKey(), other.isSetDataKey());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetDataKey() && (lastComparison2 = this.dataKey.compareTo(other.dataKey)) != 0) {
            return lastComparison2;
        }
        int lastComparison3 = TBaseHelper.compareTo(isSetTotalBytes(), other.isSetTotalBytes());
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetTotalBytes() && (lastComparison3 = TBaseHelper.compareTo(this.totalBytes, other.totalBytes)) != 0) {
            return lastComparison3;
        }
        int lastComparison4 = TBaseHelper.compareTo(isSetDataExporter(), other.isSetDataExporter());
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isSetDataExporter() && (lastComparison4 = this.dataExporter.compareTo(other.dataExporter)) != 0) {
            return lastComparison4;
        }
        int lastComparison5 = TBaseHelper.compareTo(isSetMimeType(), other.isSetMimeType());
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSetMimeType() && (lastComparison5 = this.mimeType.compareTo(other.mimeType)) != 0) {
            return lastComparison5;
        }
        return 0;
    }

    /**
     * Reads fields until the stop marker, type 0, then ends the struct and calls validate. A field
     * with an unknown id, or whose type code does not match the expected one (8 i32, 11 string, 10
     * i64, 12 struct), is skipped with TProtocolUtil.skip and leaves the current value untouched.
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
            switch (field.id) {
                case 1:
                    if (field.type != 8) {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                    } else {
                        this.sessionId = iprot.readI32();
                        // The flag is set together with the value so that isSetSessionId reflects
                        // the input. Fields absent from the input keep the values and flags the
                        // instance already had.
                        this.issetFlags[issetSessionIdIndex] = true;
                        break;
                    }
                case 2:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                    } else {
                        this.dataKey = iprot.readString();
                        break;
                    }
                case 3:
                    if (field.type != 10) {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                    } else {
                        this.totalBytes = iprot.readI64();
                        this.issetFlags[issetTotalBytesIndex] = true;
                        break;
                    }
                case 4:
                    if (field.type != 12) {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                    } else {
                        // A fresh nested struct is created and reads its own fields from the same
                        // protocol stream.
                        this.dataExporter = new DeviceCallback2();
                        this.dataExporter.read(iprot);
                        break;
                    }
                case 5:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                    } else {
                        this.mimeType = iprot.readString();
                        break;
                    }
                default:
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    break;
            }
            // Called after every field, whether it was read or skipped, to close that field before
            // the next readFieldBegin.
            iprot.readFieldEnd();
        }
    }

    public void validate() throws TException {
    }

    /**
     * Always emits sessionId and totalBytes, even when their flags are false, but omits each null
     * object field. The closing writeFieldStop produces the type-0 marker that ends the loop in
     * read, and the struct is named Session on the wire.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("Session"));
        oprot.writeFieldBegin(sessionIdField);
        oprot.writeI32(this.sessionId);
        oprot.writeFieldEnd();
        if (this.dataKey != null) {
            oprot.writeFieldBegin(dataKeyField);
            oprot.writeString(this.dataKey);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(totalBytesField);
        oprot.writeI64(this.totalBytes);
        oprot.writeFieldEnd();
        if (this.dataExporter != null) {
            oprot.writeFieldBegin(dataExporterField);
            this.dataExporter.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.mimeType != null) {
            oprot.writeFieldBegin(mimeTypeField);
            oprot.writeString(this.mimeType);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Returns the instance to its freshly constructed state: both flags false, both primitives
     * zero and every object field null.
     */
    public void clear() {
        setSessionIdIsSet(false);
        this.sessionId = 0;
        setDataKey((String) null);
        setTotalBytesIsSet(false);
        this.totalBytes = 0L;
        setDataExporter((DeviceCallback2) null);
        setMimeType((String) null);
    }

    /**
     * Lists sessionId, dataKey, totalBytes and dataExporter every time, printing null for missing
     * objects, and adds mimeType only when it is non-null.
     */
    @Override
    public String toString() {
        StringBuffer ret = MessageBuilder.create("Session(", "sessionId:");
        ret.append(this.sessionId);
        ret.append(", ");
        ret.append("dataKey:");
        if (this.dataKey == null) {
            ret.append("null");
        } else {
            ret.append(this.dataKey);
        }
        ret.append(", ");
        ret.append("totalBytes:");
        ret.append(this.totalBytes);
        ret.append(", ");
        ret.append("dataExporter:");
        if (this.dataExporter == null) {
            ret.append("null");
        } else {
            ret.append(this.dataExporter);
        }
        if (this.mimeType != null) {
            ret.append(", ");
            ret.append("mimeType:");
            if (this.mimeType == null) {
                ret.append("null");
            } else {
                ret.append(this.mimeType);
            }
        }
        ret.append(")");
        return ret.toString();
    }
}
