/*
 * Carries a whole list of service descriptions as one Thrift struct with a single optional list
 * field, id 1. read walks the fields until the stop marker and fills the list element by element
 * through Description2.read. write emits the field only when the list is set, then the stop
 * marker. Unknown or mistyped fields are skipped, so readers tolerate fields they don't know.
 */
package app.connection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct written as "RouteList": a list of service descriptions, the unit SerializedCodec
 * stores them in.
 */
public class RouteList implements TSerializable, Serializable {
    /**
     * Id 1 and type LIST must match the test in read, or written lists would be skipped on
     * reading.
     */
    public static final TField DESCRIPTIONS_FIELD = new TField("descriptions", TType.LIST, (short) 1);

    public List<Description2> descriptions;

    public RouteList() {
    }

    public RouteList(List<Description2> descriptions) {
        this.descriptions = descriptions;
    }

    public List<Description2> getDescriptions() {
        return this.descriptions;
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            // A field 1 of any other type goes to the skip branch and leaves descriptions as it
            // was; nothing here clears it, so a struct without field 1 keeps any earlier list.
            if (field.id == 1 && field.type == TType.LIST) {
                TList list = iprot.readListBegin();
                // Sized from the count in the list header; the element type in the header is not
                // checked.
                this.descriptions = new ArrayList<>(list.size);
                for (int i = 0; i < list.size; i++) {
                    Description2 description = new Description2();
                    description.read(iprot);
                    this.descriptions.add(description);
                }
                iprot.readListEnd();
            } else {
                TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("RouteList"));
        // A null list writes no field at all, so reading it back leaves descriptions null rather
        // than empty.
        if (this.descriptions != null) {
            oprot.writeFieldBegin(DESCRIPTIONS_FIELD);
            oprot.writeListBegin(new TList(TType.STRUCT, this.descriptions.size()));
            for (Description2 description : this.descriptions) {
                description.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
