/*
 * Turns one value into bytes by writing it with MarshalHelper through a protocol onto an in-memory
 * buffer; the buffer, transport and protocol are built once and shared by every call.
 */
package app.marshal;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.TException;

import java.io.ByteArrayOutputStream;

public class Serializer<T> {
	public TProtocol protocol;
	public final ByteArrayOutputStream buffer;
	public final TIOStreamTransport transport;
	
	public Serializer() {
		// Defaults to Thrift's binary encoding.
		this(new TBinaryProtocol.Factory());
	}

	public Serializer(TProtocolFactory factory) {
		buffer =  new ByteArrayOutputStream();
		transport = new TIOStreamTransport(buffer);
		protocol = factory.getProtocol(transport);
	}

	/**
	 * The buffer is reset on each call, so each call returns only the bytes of the given value.
	 */
	public byte[] serialize(T data) throws TException {
		Class<?> dataClass = data.getClass();
		buffer.reset();
		// Writes flagged, so a struct's validate method runs before its fields are written.
		MarshalHelper.writeValue(protocol, dataClass, data);
		byte[] serialized = buffer.toByteArray();
		return serialized;
	}
}
