/*
 * Carries four registrar callbacks over Thrift. RegistrarClient encodes each call into an args
 * struct and writes it as a CALL message; RegistrarProcessor reads the message name on the other
 * end, decodes the matching args struct and passes the values to a RegistrarListener handler.
 * serviceAdded, serviceRemoved and searchComplete are sent without waiting for anything back.
 * discoveryComplete is a round trip: the client blocks reading a reply that the processor writes
 * only after the handler returns. The client's seqId counter is advanced by all four calls and is
 * what ties a discoveryComplete reply to its request.
 */
package com.zalsalia.cymeren.service;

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

import java.io.Serializable;

import app.connection.Description2;
import app.connection.Device2;
import util.MessageBuilder;

@SuppressWarnings("all")
public class RegistrarCb {

	/**
	 * Contract implemented both by the sending client and by the receiving handler, so the same
	 * four calls exist on either end of the connection.
	 */
	public static interface RegistrarListener {
		
		void discoveryComplete(String explorerId) throws TException;
		
		void serviceRemoved(Device2 sourceDevice, Description2 descriprion, String explorerId) throws TException;
		
		void serviceAdded(Device2 sourceDevice, Description2 descriprion, String explorerId) throws TException;
		
		void searchComplete(String explorerId) throws TException;
		
	}
	
	/**
	 * Sending side: each method writes one CALL message and flushes the transport so the peer
	 * receives it at once.
	 */
	public static class RegistrarClient extends TServiceClient implements RegistrarListener {
		/**
		 * Incremented before each call, so the first call carries 1; only discoveryComplete
		 * compares it against a reply's seqid.
		 */
		public int seqId;
	    public TProtocol inputProtocol;
	    public TProtocol outputProtocol;

	    /**
	     * The same protocol may be passed for both directions, as the factory's one-argument
	     * getClient does.
	     */
	    public RegistrarClient(TProtocol iprot, TProtocol oprot) {
	      super(iprot, oprot);
	      inputProtocol = iprot;
	      outputProtocol = oprot;
	    }

	    @Override
	    public TProtocol getInputProtocol() {
	      return inputProtocol;
	    }

	    @Override
	    public TProtocol getOutputProtocol() {
	      return outputProtocol;
	    }

	    @Override
	    public void discoveryComplete(String explorerId) throws TException {
	      // Pre-increment stamps this request with a new seqId that the reply must echo; e.g.
	      // after two one-way calls seqId is 2, this call sends 3, and a reply carrying 2 is
	      // rejected below.
	      outputProtocol.writeMessageBegin(new TMessage("discoveryComplete", TMessageType.CALL, ++seqId));
	      discoveryComplete_args args = new discoveryComplete_args(explorerId);
	      args.write(outputProtocol);
	      outputProtocol.writeMessageEnd();
	      // Flushing before the read matters: otherwise the request could sit in a buffer while
	      // this thread blocks waiting for its reply.
	      outputProtocol.getTransport().flush();

	      TMessage msg = inputProtocol.readMessageBegin();
	      // A failure on the peer arrives as an EXCEPTION message; it is decoded and rethrown
	      // before the sequence check, so the caller sees the peer's error rather than a sequence
	      // error.
	      if (msg.type == TMessageType.EXCEPTION) {
	        TApplicationException x = TApplicationException.readFrom(inputProtocol);
	        inputProtocol.readMessageEnd();
	        throw x;
	      }
	      // A differing seqid means the reply answers some other request.
	      if (msg.seqid != seqId) {
	        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "discoveryComplete failed: out of sequence response");
	      }
	      // The result struct has no fields, but reading it consumes the reply body so the input
	      // is positioned at the next message.
	      discoveryComplete_result result = new discoveryComplete_result();
	      result.read(inputProtocol);
	      inputProtocol.readMessageEnd();
	      return;
	    }

	    @Override
	    public void serviceRemoved(Device2 sourceDevice, Description2 descriprion, String explorerId) throws TException {
	      // One-way: nothing is read back, so a failure in the peer's handler is never reported to
	      // this caller.
	      outputProtocol.writeMessageBegin(new TMessage("serviceRemoved", TMessageType.CALL, ++seqId));
	      serviceRemoved_args args = new serviceRemoved_args(sourceDevice, descriprion, explorerId);
	      args.write(outputProtocol);
	      outputProtocol.writeMessageEnd();
	      outputProtocol.getTransport().flush();
	    }

		@Override
		public void serviceAdded(Device2 sourceDevice, Description2 descriprion, String explorerId) throws TException {
	      // Same one-way pattern; seqId still advances although no reply will be matched against
	      // it.
	      outputProtocol.writeMessageBegin(new TMessage("serviceAdded", TMessageType.CALL, ++seqId));
	      serviceAdded_args args = new serviceAdded_args(sourceDevice, descriprion, explorerId);
	      args.write(outputProtocol);
	      outputProtocol.writeMessageEnd();
	      outputProtocol.getTransport().flush();
	    }

	  @Override
	  public void searchComplete(String explorerId) throws TException {
	      // The processor writes no reply for searchComplete, so reading here would block.
	      outputProtocol.writeMessageBegin(new TMessage("searchComplete", TMessageType.CALL, ++seqId));
	      searchComplete_args args = new searchComplete_args(explorerId);
	      args.write(outputProtocol);
	      outputProtocol.writeMessageEnd();
	      outputProtocol.getTransport().flush();
	    }
		
		/**
		 * Serves TServiceClientFactory users; the one-protocol form reads and writes on the same
		 * protocol.
		 */
		public static class RegistrarClientFactory implements TServiceClientFactory<RegistrarClient>  {
	    @Override
	    public RegistrarClient getClient(TProtocol prot) {
	      return new RegistrarClient(prot, prot);
	    }
	    @Override
	    public RegistrarClient getClient(TProtocol iprot, TProtocol oprot) {
	      return new RegistrarClient(iprot, oprot);
	    }
	  }
			
	}
	

	   /**
	    * Receiving side: picks the args type from the message name, decodes it and calls the
	    * matching handler method.
	    */
	   public static class RegistrarProcessor<I extends RegistrarListener> implements TProcessor {
	    public RegistrarListener handler;

	    public RegistrarProcessor(RegistrarListener listener) {
	      this.handler = listener;
	    }

	    @Override
	    public void process(TProtocol in, TProtocol out) throws TException {
	     // Null makes processMessage read the message header itself; the boolean result is
	     // dropped, so a protocol error shows only as the error reply written to out.
	     processMessage(in, out, null);
	    }

	    /**
	     * Accepts a header already read by a caller, or null to read it here. Returns true when
	     * the message was dispatched or answered as unknown, and false when a TProtocolException
	     * became a PROTOCOL_ERROR reply; other TExceptions, including the handler's, propagate.
	     */
	    public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
	      if (msg == null) {
	        msg = iprot.readMessageBegin();
	      }
	      int seqId = msg.seqid;
	      try {
	        // only discoveryComplete and unknown methods send a reply
	        if (msg.name.equals("serviceAdded")) {
	          serviceAdded_args args = new serviceAdded_args();
	          args.read(iprot);
	          // Each branch finishes reading the message before calling the handler, so the input
	          // already sits at the next message whatever the handler does.
	          iprot.readMessageEnd();
	          handler.serviceAdded(args.device, args.descriprion, args.explorerId);
	        } else if (msg.name.equals("serviceRemoved")) {
	          serviceRemoved_args args = new serviceRemoved_args();
	          args.read(iprot);
	          iprot.readMessageEnd();
	          handler.serviceRemoved(args.device, args.descriprion, args.explorerId);
	        }else if (msg.name.equals("searchComplete")) {
	          searchComplete_args args = new searchComplete_args();
	          args.read(iprot);
	          iprot.readMessageEnd();
	          handler.searchComplete(args.explorerId);
	        }else if (msg.name.equals("discoveryComplete")) {
		          discoveryComplete_args args = new discoveryComplete_args();
		          args.read(iprot);
		          iprot.readMessageEnd();
		          // The handler runs before anything is written, so if it throws, the exception
		          // propagates and no reply is sent.
		          discoveryComplete_result result = new discoveryComplete_result();
		          handler.discoveryComplete(args.explorerId);
		          // The reply reuses the request's name and seqid, which
		          // RegistrarClient.discoveryComplete checks.
		          oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.REPLY, seqId));
		          result.write(oprot);
		          oprot.writeMessageEnd();
		          oprot.getTransport().flush();
		        } else {
	          // The unknown method's arguments are skipped as one struct to keep the stream
	          // aligned; e.g. a call named "ping" is consumed and answered with UNKNOWN_METHOD and
	          // "Invalid method name: 'ping'".
	          TProtocolUtil.skip(iprot, TType.STRUCT, Integer.MAX_VALUE);
	          iprot.readMessageEnd();
	          TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '"+msg.name+"'");
	          oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
	          x.write(oprot);
	          oprot.writeMessageEnd();
	          oprot.getTransport().flush();
	        }
	        return true;
	      } catch (TProtocolException e) {
	        // Ends the message whose read failed, then reports the parser's text under the
	        // original name and seqid through MessageBuilder.writeError.
	        iprot.readMessageEnd();
	        TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
	        MessageBuilder.writeError(oprot, new TMessage(msg.name, TMessageType.EXCEPTION, seqId), x, oprot);
	        return false;
	      }
	    }

	  }
	    /**
	     * Wire form of discoveryComplete's single argument, explorerId as STRING field 1; the
	     * client writes it and the processor reads it.
	     */
	    public static final class discoveryComplete_args implements Serializable {
		    public static final TField EXPLORER_ID_FIELD_DESC = new TField("explorerId", TType.STRING, (short)1);

		    public String explorerId;

		    public discoveryComplete_args() {
		    }

		    public discoveryComplete_args(
		        String explorerId)
		    {
		        this();
		        this.explorerId = explorerId;
		    }

		    /**
		     * Reads fields until STOP, in any order; an unknown id or an unexpected type is
		     * skipped whole so the next readFieldBegin lands on a field boundary. A missing
		     * explorerId stays null.
		     */
		    public void read(TProtocol iprot) throws TException {
		      TField field;

		      iprot.readStructBegin();
		      while (true) {
		        field = iprot.readFieldBegin();
		        if (field.type == TType.STOP) {
		          break;
		        }

		        switch (field.id) {

		          case 1: // EXPLORER_ID
		            if (field.type == TType.STRING) {
		              this.explorerId = iprot.readString();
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
		      // The struct opening is delegated to MessageBuilder; the field stop and struct end
		      // that close it are written below.
		      MessageBuilder.beginStruct("discoveryComplete_args", oprot);


		      // A null explorerId is omitted and read leaves an absent field null, so null
		      // survives the round trip; the struct then holds only the field stop.
		      if (this.explorerId != null) {

		        oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);

		        oprot.writeString(this.explorerId);

		        oprot.writeFieldEnd();
		      }

		      oprot.writeFieldStop();
		      oprot.writeStructEnd();
		    }

		  }
	    
	    /**
	     * Reply body for discoveryComplete: it has no fields, so the reply message itself is the
	     * acknowledgement.
	     */
	    public static final class discoveryComplete_result implements Serializable {

	    	public discoveryComplete_result() {
		    }

		  
		    /**
		     * Every field present is skipped, so a result that carries fields still decodes.
		     */
		    public void read(TProtocol iprot) throws TException {
		      TField field;

		      iprot.readStructBegin();
		      while (true) {
		        field = iprot.readFieldBegin();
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
		      MessageBuilder.emptyStruct("discoveryComplete_result", oprot);
		    }

		  }
	  /**
	   * Same layout as discoveryComplete_args: explorerId as STRING field 1, omitted when null.
	   */
	  public static final class searchComplete_args implements Serializable {
		    public static final TField EXPLORER_ID_FIELD_DESC = new TField("explorerId", TType.STRING, (short)1);

		    public String explorerId;

		    public searchComplete_args() {
		    }

		    public searchComplete_args(
		        String explorerId)
		    {
		        this();
		        this.explorerId = explorerId;
		    }

		    public void read(TProtocol iprot) throws TException {
		      TField field;

		      iprot.readStructBegin();
		      while (true) {
		        field = iprot.readFieldBegin();
		        if (field.type == TType.STOP) {
		          break;
		        }

		        switch (field.id) {

		          case 1: // EXPLORER_ID
		            if (field.type == TType.STRING) {
		              this.explorerId = iprot.readString();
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
		      MessageBuilder.beginStruct("searchComplete_args", oprot);


		      if (this.explorerId != null) {

		        oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);

		        oprot.writeString(this.explorerId);

		        oprot.writeFieldEnd();
		      }

		      oprot.writeFieldStop();
		      oprot.writeStructEnd();
		    }

		  }
	  
	    /**
	     * Arguments of serviceAdded: device as struct field 1, descriprion as struct field 2,
	     * explorerId as string field 3; on read the ids, not the order, identify each field.
	     */
	    public static final class serviceAdded_args implements Serializable {
		    public static final TField DEVICE_FIELD_DESC = new TField("device", TType.STRUCT, (short)1);
		    public static final TField DESCRIPRION_FIELD_DESC = new TField("descriprion", TType.STRUCT, (short)2);
		    public static final TField EXPLORER_ID_FIELD_DESC = new TField("explorerId", TType.STRING, (short)3);

		    public Device2 device;
		    public Description2 descriprion;
		    public String explorerId;

		    public serviceAdded_args() {
		    }

		    public serviceAdded_args(
		        Device2 device,
		        Description2 descriprion,
		        String explorerId)
		    {
		        this();
		        this.device = device;
		        this.descriprion = descriprion;
		        this.explorerId = explorerId;
		    }

		    /**
		     * Nested structs are decoded by their own read methods into new objects; a field with
		     * a non-matching type is skipped and its member stays as it was, null on a fresh
		     * instance.
		     */
		    public void read(TProtocol iprot) throws TException {
		      TField field;

		      iprot.readStructBegin();
		      while (true) {
		        field = iprot.readFieldBegin();
		        if (field.type == TType.STOP) {
		          break;
		        }
    
		        switch (field.id) {

		          case 1: // DEVICE
		            if (field.type == TType.STRUCT) {
		              this.device = new Device2();
		              this.device.read(iprot);
		            } else {
		              TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
		            }
		          break;
		          case 2: // DESCRIPRION
		            if (field.type == TType.STRUCT) {
		              this.descriprion = new Description2();
		              this.descriprion.read(iprot);
		            } else {
		              TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
		            }
		          break;
		          case 3: // EXPLORER_ID
		            if (field.type == TType.STRING) {
		              this.explorerId = iprot.readString();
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
		     * Members are written in id order and only when non-null; each nested struct writes
		     * itself between its field begin and end markers.
		     */
		    public void write(TProtocol oprot) throws TException {
		      MessageBuilder.beginStruct("serviceAdded_args", oprot);

		      if (this.device != null) {
		        oprot.writeFieldBegin(DEVICE_FIELD_DESC);
		        this.device.write(oprot);
		        oprot.writeFieldEnd();
		      }

		      if (this.descriprion != null) {

		        oprot.writeFieldBegin(DESCRIPRION_FIELD_DESC);

		        this.descriprion.write(oprot);

		        oprot.writeFieldEnd();
		      }
		      if (this.explorerId != null) {

		        oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);

		        oprot.writeString(this.explorerId);

		        oprot.writeFieldEnd();
		      }

		      oprot.writeFieldStop();
		      oprot.writeStructEnd();
		    }

		  }
	    
	    /**
	     * Same layout and ids as serviceAdded_args; only the message name that carries them
	     * differs.
	     */
	    public static final class serviceRemoved_args implements Serializable {
		    public static final TField DEVICE_FIELD_DESC = new TField("device", TType.STRUCT, (short)1);
		    public static final TField DESCRIPRION_FIELD_DESC = new TField("descriprion", TType.STRUCT, (short)2);
		    public static final TField EXPLORER_ID_FIELD_DESC = new TField("explorerId", TType.STRING, (short)3);

		    public Device2 device;
		    public Description2 descriprion;
		    public String explorerId;

		    public serviceRemoved_args() {
		    }

		    public serviceRemoved_args(
		        Device2 device,
		        Description2 descriprion,
		        String explorerId)
		    {
		        this();
		        this.device = device;
		        this.descriprion = descriprion;
		        this.explorerId = explorerId;
		    }

		    /**
		     * If a field id appears twice, the later value replaces the earlier, since each match
		     * just reassigns the member.
		     */
		    public void read(TProtocol iprot) throws TException {
		      TField field;

		      iprot.readStructBegin();
		      while (true) {
		        field = iprot.readFieldBegin();
		        if (field.type == TType.STOP) {
		          break;
		        }

		        switch (field.id) {

		          case 1: // DEVICE
		            if (field.type == TType.STRUCT) {
		              this.device = new Device2();
		              this.device.read(iprot);
		            } else {
		              TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
		            }
		          break;
		          case 2: // DESCRIPRION
		            if (field.type == TType.STRUCT) {
		              this.descriprion = new Description2();
		              this.descriprion.read(iprot);
		            } else {
		              TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
		            }
		          break;
		          case 3: // EXPLORER_ID
		            if (field.type == TType.STRING) {
		              this.explorerId = iprot.readString();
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
		      MessageBuilder.beginStruct("serviceRemoved_args", oprot);

		      if (this.device != null) {

		        oprot.writeFieldBegin(DEVICE_FIELD_DESC);

		        this.device.write(oprot);

		        oprot.writeFieldEnd();
		      }

		      if (this.descriprion != null) {

		        oprot.writeFieldBegin(DESCRIPRION_FIELD_DESC);

		        this.descriprion.write(oprot);

		        oprot.writeFieldEnd();
		      }
		      if (this.explorerId != null) {

		        oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);

		        oprot.writeString(this.explorerId);

		        oprot.writeFieldEnd();
		      }

		      oprot.writeFieldStop();
		      oprot.writeStructEnd();
		    }

		  }
}
