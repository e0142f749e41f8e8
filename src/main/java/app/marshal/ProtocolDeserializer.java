package app.marshal;

import a0.a.a.n.k_2;

import com.zalsalia.calbedor.thrift.TException;

import java.io.ByteArrayInputStream;

/**
 * Reads a struct of the given class from a byte array.
 */
public class ProtocolDeserializer< T > {
    public final k_2 protocolFactory;

    public ProtocolDeserializer() {
        this(new a0.a.a.n.b_2.a_2());
    }

    public ProtocolDeserializer(k_2 protocolFactory) {
        this.protocolFactory = protocolFactory;
    }

    /**
     * 12 is the struct type code, the same as for exception fields in ClientFactory. A null bytes
     * array throws NullPointerException.
     */
    public T deserialize(Class<T> className,
            byte[] bytes) throws TException {
        return (T) MarshalHelper.readValue(protocolFactory.getProtocol(
                new a0.a.a.p.a_2(new ByteArrayInputStream(bytes))), 12, className);
    }
}
