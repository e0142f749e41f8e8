/*
 * Defines a one-call Apache Thrift service that delivers one fragment of transferred data, with a
 * Client that sends receiveData and a Processor that passes it to a handler. The Client writes the
 * session, the byte offset and the fragment, flushes, then blocks until a reply confirms delivery.
 * It checks that reply for an exception message and a matching sequence id. The Processor decodes
 * the args, calls the handler, then acknowledges with an empty result carrying the caller's
 * sequence id.
 */
package com.zalsalia.cymeren.service.data;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

import session2.Session2;
import util.MessageBuilder;

import java.io.Serializable;

public class DataRequester {

	public interface Iface {

		public void receiveData(Session2 session, long startByte,
				byte[] dataFragment) throws TException;

	}

	/**
	 * Each receiveData call waits for its acknowledgement before returning, so one client never
	 * has more than one fragment in flight. Calls on one instance must not overlap, because they
	 * share the same input and output protocols.
	 */
	public static class Client extends TServiceClient implements Iface {
		public Client(TProtocol iprot, TProtocol oprot) {
			super(iprot, oprot);
			inputProtocol = iprot;
			outputProtocol = oprot;
		}

		public TProtocol inputProtocol;

		public TProtocol outputProtocol;

		/**
		 * Pre-incremented before each send, so the first call carries 1; a reply is accepted only
		 * when it echoes the current value.
		 */
		public int seqId;

		public TProtocol getInputProtocol() {
			return inputProtocol;
		}

		public TProtocol getOutputProtocol() {
			return outputProtocol;
		}

		public void receiveData(Session2 session, long startByte,
				byte[] dataFragment) throws TException {
			outputProtocol.writeMessageBegin(new TMessage("receiveData",
					TMessageType.CALL, ++seqId));
			new receiveData_args(session, startByte, dataFragment)
					.write(outputProtocol);
			outputProtocol.writeMessageEnd();
			outputProtocol.getTransport().flush();

			// Receive response from server.
			TMessage msg = inputProtocol.readMessageBegin();
			// An EXCEPTION reply is rethrown before the sequence id is compared, so server errors
			// surface even with a mismatched seqid.
			if (msg.type == TMessageType.EXCEPTION) {
				TApplicationException x = TApplicationException.readFrom(inputProtocol);
				inputProtocol.readMessageEnd();
				throw x;
			}
			// Example: after three calls seqId is 3, so a reply carrying 2 raises BAD_SEQUENCE_ID
			// and its body is left unread.
			if (msg.seqid != seqId) {
				throw new TApplicationException(
						TApplicationException.BAD_SEQUENCE_ID,
						"receiveData failed: out of sequence response");
			}
			// Read response data.
			receiveData_result result = new receiveData_result();
			// The result has no fields; reading it just consumes the acknowledgement body.
			result.read(inputProtocol);

			inputProtocol.readMessageEnd();

		}

		/**
		 * The one-protocol overload reads and writes through the same protocol; the two-protocol
		 * overload separates them.
		 */
		public static class ClientFactory
				implements
				TServiceClientFactory<com.zalsalia.cymeren.service.data.DataRequester.Client> {

			@Override
			public com.zalsalia.cymeren.service.data.DataRequester.Client getClient(
					TProtocol prot) {
				return new com.zalsalia.cymeren.service.data.DataRequester.Client(
						prot, prot);
			}

			@Override
			public com.zalsalia.cymeren.service.data.DataRequester.Client getClient(
					TProtocol iprot, TProtocol oprot) {
				return new com.zalsalia.cymeren.service.data.DataRequester.Client(
						iprot, oprot);
			}
		}
	}

	public static class Processor<I extends Iface> implements TProcessor {
		public Iface handler;

		public Processor(Iface handler) {
			this.handler = handler;
		}

		@Override
		public void process(TProtocol iprot, TProtocol oprot)
				throws TException {
			dispatch(iprot, oprot, null);
		}

		/**
		 * Returns true after a reply or UNKNOWN_METHOD error is flushed, and false after a
		 * TProtocolException, which is answered with PROTOCOL_ERROR. Other handler TExceptions
		 * propagate with no reply written.
		 */
		public boolean dispatch(TProtocol iprot, TProtocol oprot, TMessage msg)
				throws TException {
			// Read the message if necessary.
			if (msg == null) {
				msg = iprot.readMessageBegin();
			}

			int seqId = msg.seqid;
			try {
				if (msg.name.equals("receiveData")) {
					receiveData_args args = new receiveData_args();
					args.read(iprot);
					iprot.readMessageEnd();
					receiveData_result result = new receiveData_result();

					// The handler receives the decoded fields as they are: session or dataFragment
					// is null, and startByte is 0, when the sender omitted them.
					handler.receiveData(args.session, args.startByte,
							args.dataFragment);

					oprot.writeMessageBegin(new TMessage("receiveData",
							TMessageType.REPLY, seqId));
					result.write(oprot);
					oprot.writeMessageEnd();

				} else {
					// Method name invalid.
					TProtocolUtil.skip(iprot, TType.STRUCT, Integer.MAX_VALUE);
					// Skipping the unknown call's arguments as one struct leaves the input at the
					// message end before the UNKNOWN_METHOD reply is written.
					iprot.readMessageEnd();
					TApplicationException x = new TApplicationException(
							TApplicationException.UNKNOWN_METHOD,
							"Invalid method name: '" + msg.name + "'");
					oprot.writeMessageBegin(new TMessage(msg.name,
							TMessageType.EXCEPTION, msg.seqid));
					x.write(oprot);
					oprot.writeMessageEnd();
				}
				oprot.getTransport().flush();
			} catch (TProtocolException e) {
				// Sending exception and response to the other end
				iprot.readMessageEnd();
				TApplicationException appEx = new TApplicationException(
						TApplicationException.PROTOCOL_ERROR, e.getMessage());
				// The error reply reuses the captured sequence id so the client can match it to
				// its call.
				MessageBuilder.sendException(oprot, new TMessage(msg.name,
						TMessageType.EXCEPTION, seqId), appEx, oprot);
				return false;
			}
			return true;
		}
	}

	/**
	 * Wire form of the receiveData parameters: session as field 1, a 64-bit byte offset as field 2
	 * and the fragment bytes as field 3.
	 */
	public static final class receiveData_args implements Serializable {
		public receiveData_args() {
		}

		public Session2 session;

		public long startByte;

		public byte[] dataFragment;

		public receiveData_args(Session2 session, long startByte,
				byte[] dataFragment) {
			this.session = session;
			this.startByte = startByte;
			// The one-argument-per-field constructor marks startByte as set, since a primitive
			// cannot show absence by null.
			__isset_vector[__STARTBYTE_ISSET_ID] = true;
			this.dataFragment = dataFragment;
		}

		public static final TField SESSION_FIELD_DESC = new TField("session",
				TType.STRUCT, (short) 1);
		public static final TField START_BYTE_FIELD_DESC = new TField(
				"startByte", TType.I64, (short) 2);
		public static final TField DATA_FRAGMENT_FIELD_DESC = new TField(
				"dataFragment", TType.STRING, (short) 3);

		public static final int __STARTBYTE_ISSET_ID = 0;
		public boolean[] __isset_vector = new boolean[1];

		public void read(TProtocol iprot) throws TException {
			iprot.readStructBegin();
			while (true) {
				TField field = iprot.readFieldBegin();
				if (field.type == TType.STOP) {
					break;
				}
				switch (field.id) {
				case 1:
					if (field.type == TType.STRUCT) {
						session = new Session2();
						session.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
					}
					break;
				case 2:
					if (field.type == TType.I64) {
						startByte = iprot.readI64();
						__isset_vector[__STARTBYTE_ISSET_ID] = true;
					} else {
						TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
					}
					break;
				case 3:
					if (field.type == TType.STRING) {
						// Field type STRING is Thrift's wire type for binary data; the buffer read
						// here is converted to the byte array the handler receives.
						dataFragment = TBaseHelper.byteBufferToByteArray(iprot.readBinary());
					} else {
						TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			MessageBuilder.beginStruct("receiveData_args", oprot);
			if (session != null) {
				oprot.writeFieldBegin(SESSION_FIELD_DESC);
				session.write(oprot);
				oprot.writeFieldEnd();
			}
			// startByte is always written, even when 0, because a primitive has no null to omit.
			oprot.writeFieldBegin(START_BYTE_FIELD_DESC);
			oprot.writeI64(startByte);
			oprot.writeFieldEnd();
			if (dataFragment != null) {
				oprot.writeFieldBegin(DATA_FRAGMENT_FIELD_DESC);
				// ByteBuffer.wrap shares the caller's array without copying, so changing
				// dataFragment before the write finishes changes what is sent.
				oprot.writeBinary(java.nio.ByteBuffer.wrap(dataFragment));
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Empty acknowledgement struct: read skips any fields until STOP, and write emits no fields.
	 */
	public static final class receiveData_result implements Serializable {
		public void read(TProtocol iprot) throws TException {
			iprot.readStructBegin();
			while (true) {
				TField field = iprot.readFieldBegin();
				if (field.type == TType.STOP) {
					break;
				}
				switch (field.id) {
				default:
					TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			MessageBuilder.writeEmptyStruct("receiveData_result", oprot);
		}

	}

}
