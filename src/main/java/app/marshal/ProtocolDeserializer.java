/*
 * Turns a byte array into a struct of the requested class: the bytes are wrapped in a stream
 * transport, a protocol is opened from the configured factory (binary by default), and
 * MarshalHelper reads one struct (type 12). Each call builds its own transport and protocol.
 */
package app.marshal;

import org.apache.thrift.protocol.TProtocolFactory;

import org.apache.thrift.TException;

import java.io.ByteArrayInputStream;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Reads a struct of the given class from a byte array.
 */
public class ProtocolDeserializer< T > {
    public final TProtocolFactory protocolFactory;

    public ProtocolDeserializer() {
        this(new TBinaryProtocol.Factory());
    }

    public ProtocolDeserializer(TProtocolFactory protocolFactory) {
        this.protocolFactory = protocolFactory;
    }

    public T deserialize(Class<T> className,
            byte[] bytes) throws TException {
        return (T) MarshalHelper.readValue(protocolFactory.getProtocol(
                new TIOStreamTransport(new ByteArrayInputStream(bytes))), 12, className);
    }
}
