/*
 * Converts the struct to and from a Thrift protocol by hand. read loops over tagged fields until a
 * STOP header, fills each field whose id and type match, and skips anything else; write emits only
 * the fields that are set, in id order, then a STOP. Result and reason travel as i32 and come back
 * through findByValue, and properties travel as a list of Property2 structs that each read and
 * write themselves.
 */
package app.property;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The subscription service's reply to a subscribe or renew: the subscription's id, the time in ms
 * until it expires, the current values of the subscribed properties and the result with its
 * reason. Every field is optional; null (or 0 for expiryTime) means unset.
 */
public class Subscription implements TSerializable, Serializable {
    /**
     * Name, wire type and id of each field; the ids 1 to 5 here must match the cases in read, or
     * fields written by one side are skipped by the other.
     */
    public static final TField SUBSCRIPTION_ID_FIELD_DESC = new TField("subscriptionId", TType.STRING, (short) 1);
    public static final TField EXPIRY_TIME_FIELD_DESC = new TField("expiryTime", TType.I64, (short) 2);
    public static final TField PROPERTIES_FIELD_DESC = new TField("properties", TType.LIST, (short) 3);
    public static final TField RESULT_FIELD_DESC = new TField("result", TType.I32, (short) 4);
    public static final TField REASON_FIELD_DESC = new TField("reason", TType.I32, (short) 5);

    public String subscriptionId;
    /**
     * Zero also means unset: write leaves the field out when it is 0, so a reader sees 0 either
     * way.
     */
    public long expiryTime;
    public List<Property2> properties;
    public ResultCode result;
    public ReasonCode reason;

    public void setResult(ResultCode result) {
        this.result = result;
    }

    public void setReason(ReasonCode reason) {
        this.reason = reason;
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            // One field header per pass; a STOP type ends the struct, and the id picks the case
            // below.
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A known id carrying an unexpected type is skipped rather than misread, which
                    // keeps the stream aligned on the next field.
                    if (field.type == TType.STRING) {
                        this.subscriptionId = iprot.readString();
                    } else {
                        // Integer.MAX_VALUE as the depth lets skip consume nested values of any
                        // depth.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 2:
                    if (field.type == TType.I64) {
                        this.expiryTime = iprot.readI64();
                    } else {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 3:
                    if (field.type == TType.LIST) {
                        TList list = iprot.readListBegin();
                        // Presized from the list header's count; each element is read as a whole
                        // Property2 struct, so a header of size 2 reads two structs before
                        // readListEnd.
                        this.properties = new ArrayList<>(list.size);
                        for (int i = 0; i < list.size; i++) {
                            Property2 property = new Property2();
                            property.read(iprot);
                            this.properties.add(property);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 4:
                    if (field.type == TType.I32) {
                        // An unknown code maps to null, leaving result unset instead of failing
                        // the read.
                        this.result = ResultCode.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 5:
                    if (field.type == TType.I32) {
                        this.reason = ReasonCode.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                default:
                    // Fields with ids this class does not know are skipped, so extra fields from a
                    // sender do not break the read.
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            // Called after every field, skipped ones included, to close its header.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("Subscription"));
        if (this.subscriptionId != null) {
            oprot.writeFieldBegin(SUBSCRIPTION_ID_FIELD_DESC);
            oprot.writeString(this.subscriptionId);
            oprot.writeFieldEnd();
        }
        // Written only when nonzero; see the note on expiryTime.
        if (this.expiryTime != 0) {
            oprot.writeFieldBegin(EXPIRY_TIME_FIELD_DESC);
            oprot.writeI64(this.expiryTime);
            oprot.writeFieldEnd();
        }
        if (this.properties != null) {
            oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
            // The header carries STRUCT as the element type and the current size; an empty list is
            // still written as a zero-length list, unlike null, which omits the field.
            oprot.writeListBegin(new TList(TType.STRUCT, this.properties.size()));
            for (Property2 property : this.properties) {
                property.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (this.result != null) {
            oprot.writeFieldBegin(RESULT_FIELD_DESC);
            oprot.writeI32(this.result.getValue());
            oprot.writeFieldEnd();
        }
        if (this.reason != null) {
            oprot.writeFieldBegin(REASON_FIELD_DESC);
            oprot.writeI32(this.reason.getValue());
            oprot.writeFieldEnd();
        }
        // This STOP marker is what ends the read loop on the receiving side.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // Enums print through their own toString as plain numbers, so a successful reply shows
        // result:0.
        return "Subscription(subscriptionId:" + subscriptionId + ", expiryTime:" + expiryTime + ", properties:" + properties
                + ", result:" + result + ", reason:" + reason + ")";
    }
}
