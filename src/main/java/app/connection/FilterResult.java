/*
 * Pairs one matched service with the Device2 that hosts it and the channel ids that reach it, for
 * transfer over Thrift. read builds the nested Device2 and Description2 by letting each read its
 * own struct from the stream, and write does the same in reverse, leaving null fields out.
 * Equality delegates to each nested object's isEqualTo and to the list's equals.
 */
package app.connection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import util.MessageBuilder;

/**
 * Thrift struct written as "FilterResult": a service found for a filter, the device that hosts it
 * and the channels it is reachable on. Presence means non-null.
 */
public class FilterResult implements TSerializable, Serializable {
    public static final TField DEVICE_FIELD = new TField("device", TType.STRUCT, (short) 1);
    public static final TField SERVICE_FIELD = new TField("service", TType.STRUCT, (short) 2);
    public static final TField CHANNEL_IDS_FIELD = new TField("channelIds", TType.LIST, (short) 3);

    public Device2 device;
    public Description2 service;
    public List<String> channelIds;

    public FilterResult() {
    }

    /**
     * Stores the given objects as they are; nothing is copied.
     */
    public FilterResult(Device2 device, Description2 service, List<String> channelIds) {
        this.device = device;
        this.service = service;
        this.channelIds = channelIds;
    }

    public Device2 getDevice() {
        return this.device;
    }

    public Description2 getService() {
        return this.service;
    }

    public List<String> getChannelIds() {
        return this.channelIds;
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.id == 1 && field.type == TType.STRUCT) {
                // A new Device2 is made on each read, so the nested device starts empty instead of
                // merging into an earlier one.
                this.device = new Device2();
                this.device.read(iprot);
            } else if (field.id == 2 && field.type == TType.STRUCT) {
                this.service = new Description2();
                this.service.read(iprot);
            } else if (field.id == 3 && field.type == TType.LIST) {
                TList list = iprot.readListBegin();
                // Presized to the declared count; the order is kept, so write sends the ids back
                // in the same order.
                this.channelIds = new ArrayList<>(list.size);
                for (int i = 0; i < list.size; i++) {
                    this.channelIds.add(iprot.readString());
                }
                iprot.readListEnd();
            } else {
                // Unknown ids, and known ids with the wrong type, are skipped whole.
                TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("FilterResult"));
        // Each of the three fields is optional on the wire: a null one is left out and reads back
        // as null.
        if (this.device != null) {
            oprot.writeFieldBegin(DEVICE_FIELD);
            this.device.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.service != null) {
            oprot.writeFieldBegin(SERVICE_FIELD);
            this.service.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.channelIds != null) {
            oprot.writeFieldBegin(CHANNEL_IDS_FIELD);
            // An empty list is still written, as a header of size 0, so it reads back as an empty
            // list rather than null.
            oprot.writeListBegin(new TList(TType.STRING, this.channelIds.size()));
            for (String channel : this.channelIds) {
                oprot.writeString(channel);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FilterResult)) {
            return false;
        }
        FilterResult that = (FilterResult) other;
        // Null matches only null, and the channel ids must match in order, since List.equals
        // compares position by position: [a, b] differs from [b, a].
        return (this.device == null ? that.device == null : this.device.isEqualTo(that.device))
                && (this.service == null ? that.service == null : this.service.isEqualTo(that.service))
                && (this.channelIds == null ? that.channelIds == null : this.channelIds.equals(that.channelIds));
    }

    @Override
    public int hashCode() {
        // Hashes the three fields equals compares, each through its own hashCode.
        return new HashCodeBuilder().append(this.device).append(this.service).append(this.channelIds).toHashCode();
    }

    @Override
    public String toString() {
        // The nested structs print through their own toString.
        StringBuffer sb = MessageBuilder.begin("FilterResult(", "device:");
        sb.append(this.device).append(", service:").append(this.service);
        return sb.append(", channelIds:").append(this.channelIds).append(")").toString();
    }
}
