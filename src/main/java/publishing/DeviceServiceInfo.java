/*
 * read consumes a whole struct from the protocol and discards every field. write emits an empty
 * struct through MessageBuilder.
 */
package publishing;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import util.MessageBuilder;

/**
 * Thrift struct written as "DeviceServiceInfo", the answer of StateProvider.getDeviceServicesInfo. No caller
 * reads a field of it, so it carries none: reading skips whatever the far side sends.
 */
public class DeviceServiceInfo implements TSerializable, Serializable {
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            byte type = iprot.readFieldBegin().type;
            // Field type 0 is Thrift's STOP marker, which ends a struct's field list.
            if (type == 0) {
                break;
            }
            // Skipping by type consumes the whole value, nested contents included, so the next
            // readFieldBegin lands on the next field.
            TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        MessageBuilder.writeEmptyStruct("DeviceServiceInfo", oprot);
    }
}
