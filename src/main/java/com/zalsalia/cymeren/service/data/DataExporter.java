/*
 * Defines a two-call Apache Thrift service for starting and cancelling a data transfer, with a
 * Client that sends calls and a Processor that serves them. The Client writes a CALL message
 * holding an args struct and flushes. It then blocks reading the reply, checks for an exception
 * message and a matching sequence id, and decodes the result struct. The Processor reads a CALL,
 * decodes the matching args struct, invokes the handler and writes a REPLY with the caller's
 * sequence id. The args and result classes are the wire structs both sides share, so a field id or
 * type must change on both ends together.
 */
package com.zalsalia.cymeren.service.data;

import org.apache.thrift.TApplicationException;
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

import app.connection.Description2;
import app.connection.DeviceCallback2;
import session2.Session2;
import util.MessageBuilder;

import java.io.Serializable;

public class DataExporter {

	/**
	 * Contract shared by Client and the server-side handler: Client implements it by sending calls
	 * over the wire, and Processor calls it with decoded arguments.
	 */
	public interface Iface {

		public void cancelTransfer(int sessionId) throws TException;

		public Session2 initiateTransfer(Description2 dataSource,
				String dataKey, DeviceCallback2 requester)
				throws TException;

	}

	/**
	 * Calls on one instance must run one at a time: each writes a request and then reads the next
	 * reply from the shared input protocol, so interleaved calls would read each other's replies
	 * and fail the sequence check.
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
		 * Per-client call counter, pre-incremented before each send, so the first call carries 1
		 * and the second 2; the reply must echo the same value.
		 */
		public int seqId;

		public TProtocol getInputProtocol() {
			return inputProtocol;
		}

		public TProtocol getOutputProtocol() {
			return outputProtocol;
		}

		public void cancelTransfer(int sessionId) throws TException {
			outputProtocol.writeMessageBegin(new TMessage("cancelTransfer",
					TMessageType.CALL, ++seqId));
			new cancelTransfer_args(sessionId).write(outputProtocol);
			outputProtocol.writeMessageEnd();
			outputProtocol.getTransport().flush();

			// Receive response from server.
			TMessage msg = inputProtocol.readMessageBegin();
			// The EXCEPTION check comes before the sequence check, so a server error is rethrown
			// as its TApplicationException even when its seqid does not match.
			if (msg.type == TMessageType.EXCEPTION) {
				TApplicationException x = TApplicationException.readFrom(inputProtocol);
				inputProtocol.readMessageEnd();
				throw x;
			}
			// Example: after two calls seqId is 2, so a reply with seqid 1 raises BAD_SEQUENCE_ID
			// without its body being read.
			if (msg.seqid != seqId) {
				throw new TApplicationException(
						TApplicationException.BAD_SEQUENCE_ID,
						"cancelTransfer failed: out of sequence response");
			}
			// Read response data.
			cancelTransfer_result result = new cancelTransfer_result();
			// The result struct has no fields; reading it only consumes the reply body so the
			// message can be ended.
			result.read(inputProtocol);

			inputProtocol.readMessageEnd();

		}

		public Session2 initiateTransfer(Description2 dataSource,
				String dataKey, DeviceCallback2 requester)
				throws TException {
			outputProtocol.writeMessageBegin(new TMessage("initiateTransfer",
					TMessageType.CALL, ++seqId));
			new initiateTransfer_args(dataSource, dataKey, requester)
					.write(outputProtocol);
			outputProtocol.writeMessageEnd();
			outputProtocol.getTransport().flush();

			// Receive response from server.
			TMessage msg = inputProtocol.readMessageBegin();
			if (msg.type == TMessageType.EXCEPTION) {
				TApplicationException x = TApplicationException.readFrom(inputProtocol);
				inputProtocol.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqId) {
				throw new TApplicationException(
						TApplicationException.BAD_SEQUENCE_ID,
						"initiateTransfer failed: out of sequence response");
			}
			// Read response data.
			initiateTransfer_result result = new initiateTransfer_result();
			result.read(inputProtocol);

			inputProtocol.readMessageEnd();

			// Handle return values.
			if (result.success != null) {
				// A reply without field 0 leaves success null and falls through to MISSING_RESULT,
				// so this method never returns null.
				return result.success;
			}
			// No return value on server, throw exception.
			throw new TApplicationException(
					TApplicationException.MISSING_RESULT,
					"initiateTransfer failed: unknown result");

		}

		/**
		 * The one-protocol overload uses the same protocol for both directions; the two-protocol
		 * overload keeps reads and writes on separate protocols.
		 */
		public static class ClientFactory
				implements
				TServiceClientFactory<com.zalsalia.cymeren.service.data.DataExporter.Client> {

			@Override
			public com.zalsalia.cymeren.service.data.DataExporter.Client getClient(
					TProtocol prot) {
				return new com.zalsalia.cymeren.service.data.DataExporter.Client(
						prot, prot);
			}

			@Override
			public com.zalsalia.cymeren.service.data.DataExporter.Client getClient(
					TProtocol iprot, TProtocol oprot) {
				return new com.zalsalia.cymeren.service.data.DataExporter.Client(
						iprot, oprot);
			}
		}
	}

	/**
	 * Serves one incoming call per process or dispatch invocation, choosing the handler method by
	 * the message name.
	 */
	public static class Processor<I extends Iface> implements TProcessor {
		public Iface handler;

		public Processor(Iface handler) {
			this.handler = handler;
		}

		@Override
		public void process(TProtocol iprot, TProtocol oprot)
				throws TException {
			// Passing null makes dispatch read the message header itself; a caller that has
			// already read it can call dispatch directly with it.
			dispatch(iprot, oprot, null);
		}

		/**
		 * Returns true after a reply or an UNKNOWN_METHOD error has been written and flushed.
		 * Returns false after a TProtocolException, for which a PROTOCOL_ERROR is sent instead.
		 * Other TExceptions from the handler leave this method with no reply written.
		 */
		public boolean dispatch(TProtocol iprot, TProtocol oprot, TMessage msg)
				throws TException {
			// Read the message if necessary.
			if (msg == null) {
				msg = iprot.readMessageBegin();
			}

			// Captured so every reply, including the error reply in the catch block, echoes the
			// request's sequence id for the client's check.
			int seqId = msg.seqid;
			try {
				if (msg.name.equals("initiateTransfer")) {
					initiateTransfer_args args = new initiateTransfer_args();
					args.read(iprot);
					// The request is fully consumed before the handler runs, so the reply is
					// written only once input for this message is finished.
					iprot.readMessageEnd();
					initiateTransfer_result result = new initiateTransfer_result();

					// The handler's return value goes into field 0; a null return writes a reply
					// without it, which the client turns into MISSING_RESULT.
					result.success = handler.initiateTransfer(args.dataSource,
							args.dataKey, args.requester);

					oprot.writeMessageBegin(new TMessage("initiateTransfer",
							TMessageType.REPLY, seqId));
					result.write(oprot);
					oprot.writeMessageEnd();

				} else if (msg.name.equals("cancelTransfer")) {
					cancelTransfer_args args = new cancelTransfer_args();
					args.read(iprot);
					iprot.readMessageEnd();
					cancelTransfer_result result = new cancelTransfer_result();

					// cancelTransfer returns nothing, so the reply carries the empty result struct
					// only to acknowledge completion.
					handler.cancelTransfer(args.sessionId);

					oprot.writeMessageBegin(new TMessage("cancelTransfer",
							TMessageType.REPLY, seqId));
					result.write(oprot);
					oprot.writeMessageEnd();

				} else {
					// Method name invalid.
					TProtocolUtil.skip(iprot, TType.STRUCT, Integer.MAX_VALUE);
					// The unknown call's arguments were skipped as one struct, which leaves the
					// input at the message end before the error reply is built.
					iprot.readMessageEnd();
					TApplicationException x = new TApplicationException(
							TApplicationException.UNKNOWN_METHOD,
							"Invalid method name: '" + msg.name + "'");
					oprot.writeMessageBegin(new TMessage(msg.name,
							TMessageType.EXCEPTION, msg.seqid));
					x.write(oprot);
					oprot.writeMessageEnd();
				}
				// A single flush covers all three branches, after the reply or error message is
				// complete.
				oprot.getTransport().flush();
			} catch (TProtocolException e) {
				// Sending exception and response to the other end
				iprot.readMessageEnd();
				// Reached when decoding args fails or the handler throws a TProtocolException; the
				// error goes back as PROTOCOL_ERROR with the request's sequence id.
				TApplicationException appEx = new TApplicationException(
						TApplicationException.PROTOCOL_ERROR, e.getMessage());
				MessageBuilder.sendException(oprot, new TMessage(msg.name,
						TMessageType.EXCEPTION, seqId), appEx, oprot);
				return false;
			}
			return true;
		}
	}

	/**
	 * Wire form of the initiateTransfer parameters, using field ids 1 to 3; fields absent from the
	 * input stay null.
	 */
	public static final class initiateTransfer_args implements Serializable {
		public initiateTransfer_args() {
		}

		public Description2 dataSource;

		public String dataKey;

		public DeviceCallback2 requester;

		public initiateTransfer_args(Description2 dataSource, String dataKey,
				DeviceCallback2 requester) {
			this.dataSource = dataSource;
			this.dataKey = dataKey;
			this.requester = requester;
		}

		public static final TField DATA_SOURCE_FIELD_DESC = new TField(
				"dataSource", TType.STRUCT, (short) 1);
		public static final TField DATA_KEY_FIELD_DESC = new TField("dataKey",
				TType.STRING, (short) 2);
		public static final TField REQUESTER_FIELD_DESC = new TField(
				"requester", TType.STRUCT, (short) 3);

		/**
		 * Reads fields until STOP, matching each by id and expected type. A known id with the
		 * wrong type is skipped, and so is any unknown id, so extra or mistyped fields do not fail
		 * the read.
		 */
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
						dataSource = new Description2();
						dataSource.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
					}
					break;
				case 2:
					if (field.type == TType.STRING) {
						dataKey = iprot.readString();
					} else {
						TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
					}
					break;
				case 3:
					if (field.type == TType.STRUCT) {
						requester = new DeviceCallback2();
						requester.read(iprot);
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

		/**
		 * Null fields are left out rather than written empty, so after read the receiver sees them
		 * as null.
		 */
		public void write(TProtocol oprot) throws TException {
			MessageBuilder.beginStruct("initiateTransfer_args", oprot);
			if (dataSource != null) {
				oprot.writeFieldBegin(DATA_SOURCE_FIELD_DESC);
				dataSource.write(oprot);
				oprot.writeFieldEnd();
			}
			if (dataKey != null) {
				oprot.writeFieldBegin(DATA_KEY_FIELD_DESC);
				oprot.writeString(dataKey);
				oprot.writeFieldEnd();
			}
			if (requester != null) {
				oprot.writeFieldBegin(REQUESTER_FIELD_DESC);
				requester.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Reply struct for initiateTransfer; the returned Session2 travels as field 0.
	 */
	public static final class initiateTransfer_result implements Serializable {
		public initiateTransfer_result() {
		}

		public Session2 success;

		public initiateTransfer_result(Session2 success) {
			this.success = success;
		}

		public static final TField SUCCESS_FIELD_DESC = new TField("success",
				TType.STRUCT, (short) 0);

		public void read(TProtocol iprot) throws TException {
			iprot.readStructBegin();
			while (true) {
				TField field = iprot.readFieldBegin();
				if (field.type == TType.STOP) {
					break;
				}
				switch (field.id) {
				case 0:
					if (field.type == TType.STRUCT) {
						success = new Session2();
						success.read(iprot);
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
			MessageBuilder.beginStruct("initiateTransfer_result", oprot);

			if (success != null) {
				oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * sessionId is a primitive, so write always sends it, and a request without field 1 reads as
	 * 0. __isset_vector records whether the value was set, either by the one-argument constructor
	 * or by read.
	 */
	public static final class cancelTransfer_args implements Serializable {
		public cancelTransfer_args() {
		}

		public int sessionId;

		public cancelTransfer_args(int sessionId) {
			this.sessionId = sessionId;
			__isset_vector[__SESSIONID_ISSET_ID] = true;
		}

		public static final TField SESSION_ID_FIELD_DESC = new TField(
				"sessionId", TType.I32, (short) 1);

		public static final int __SESSIONID_ISSET_ID = 0;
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
					if (field.type == TType.I32) {
						sessionId = iprot.readI32();
						__isset_vector[__SESSIONID_ISSET_ID] = true;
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
			MessageBuilder.beginStruct("cancelTransfer_args", oprot);
			oprot.writeFieldBegin(SESSION_ID_FIELD_DESC);
			oprot.writeI32(sessionId);
			oprot.writeFieldEnd();
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Has no fields: read skips anything present until STOP, and write emits an empty struct, so
	 * it serves only as an acknowledgement.
	 */
	public static final class cancelTransfer_result implements Serializable {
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
			MessageBuilder.writeEmptyStruct("cancelTransfer_result", oprot);
		}

	}

}
