package app.marshal;

import vendor.thrift.core.protocol.BinaryProtocol;
import vendor.thrift.core.protocol.ClientKey;
import vendor.thrift.core.protocol.ProtocolFactory;
import vendor.thrift.core.transport.BaseTransport;

import org.apache.thrift.TException;

import java.io.ByteArrayOutputStream;

/**
 * Serializes values into an in-memory buffer, using the binary protocol by default.
 */
public class Serializer<T> {
	public ClientKey protocol;
	public final ByteArrayOutputStream buffer;
	public final BaseTransport transport;
	
	public Serializer() {
		this(new BinaryProtocol.Factory());
	}

	public Serializer(ProtocolFactory factory) {
		buffer =  new ByteArrayOutputStream();
		transport = new BaseTransport(buffer);
		protocol = factory.getProtocol(transport);
	}

	/**
	 * The buffer is never reset, so each call returns every byte written so far.
	 */
	public byte[] serialize(T data) throws TException {
		Class<?> dataClass = data.getClass();
		// The runtime class serves as the type, so generic parameters are unavailable here.
		MarshalHelper.writeValue(protocol, dataClass, data);
		byte[] serialized = buffer.toByteArray();
		return serialized;
	}
}
