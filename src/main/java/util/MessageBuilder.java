package util;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

/**
 * Small helpers shared by the Thrift structs and services: the opening of a struct's toString
 * text, the start of a struct on the wire, an empty struct, and an error reply.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** A buffer holding the struct's name and its first field's label, e.g. "Device(" + "uuid:". */
    public static StringBuffer begin(String prefix, String first) {
        return new StringBuffer(prefix).append(first);
    }

    public static StringBuffer startBuffer(String prefix, String first) {
        return begin(prefix, first);
    }

    public static StringBuffer newBuffer(String prefix, String first) {
        return begin(prefix, first);
    }

    public static StringBuffer create(String prefix, String first) {
        return begin(prefix, first);
    }

    /** Begins a struct named name; the caller writes its fields, the stop and the end. */
    public static void writeStructBegin(String name, TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct(name));
    }

    public static void beginStruct(String name, TProtocol oprot) throws TException {
        writeStructBegin(name, oprot);
    }

    public static void writeStructHeader(String name, TProtocol oprot) throws TException {
        writeStructBegin(name, oprot);
    }

    /** Writes a whole struct that has no fields. */
    public static void writeEmptyStruct(String name, TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct(name));
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public static void emptyStruct(String name, TProtocol oprot) throws TException {
        writeEmptyStruct(name, oprot);
    }

    /** Sends x as the whole reply to msg (type 3) and flushes it. */
    public static void writeException(TProtocol oprot, TMessage msg, TApplicationException x, TProtocol out)
            throws TException {
        oprot.writeMessageBegin(msg);
        x.write(out);
        out.writeMessageEnd();
        out.getTransport().flush();
    }

    public static void writeApplicationException(TProtocol oprot, TMessage msg, TApplicationException x,
            TProtocol out) throws TException {
        writeException(oprot, msg, x, out);
    }

    public static void writeApplicationError(TProtocol oprot, TMessage msg, TApplicationException x,
            TProtocol out) throws TException {
        writeException(oprot, msg, x, out);
    }

    public static void writeError(TProtocol oprot, TMessage msg, TApplicationException x, TProtocol out)
            throws TException {
        writeException(oprot, msg, x, out);
    }
}
