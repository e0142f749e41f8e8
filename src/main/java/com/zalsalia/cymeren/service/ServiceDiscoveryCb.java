/*
 * Carries two service-discovery callbacks over Thrift, and both are one-way.
 * ServiceDiscoveryClient encodes servicesUpdate or refreshComplete into an args struct, writes it
 * as a CALL message and flushes. ServiceDiscoveryProcessor decodes that struct on the receiving
 * end and hands the values to a ServiceDiscoveryListener. A string-to-string filter map travels in
 * both messages, and servicesUpdate adds a list of FilterResult structs. The client never reads a
 * reply, and the processor writes output only for an unknown method name or a protocol error.
 */
package com.zalsalia.cymeren.service;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.connection.FilterResult;
import util.MessageBuilder;

@SuppressWarnings("all")
public class ServiceDiscoveryCb {

	/**
	 * Contract shared by the client, which sends these calls, and the processor's handler, which
	 * receives them.
	 */
	public static interface ServiceDiscoveryListener {
		
		public void servicesUpdate(Map<String, String> filter, List<FilterResult> serviceEndpointList) throws TException;
		
		public void refreshComplete(Map<String, String> filter) throws TException;
	}
	
	public static class ServiceDiscoveryClient extends TServiceClient implements ServiceDiscoveryListener {
		
		/**
		 * Incremented before each call and stamped on the message, but never compared, since no
		 * reply is read.
		 */
		public int seqId;
	    public TProtocol inputProtocol;
	    public TProtocol outputProtocol;

	    public ServiceDiscoveryClient(TProtocol iprot, TProtocol oprot) {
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
	    public void servicesUpdate(Map<String, String> filter, List<FilterResult> serviceEndpointList) throws TException {
	    	   // One-way: the method returns right after the flush, so handler failures on the
	    	   // peer never reach this caller.
	    	   outputProtocol.writeMessageBegin(new TMessage("servicesUpdate", TMessageType.CALL, ++seqId));
	       servicesUpdate_args args = new servicesUpdate_args(filter, serviceEndpointList);
	      args.write(outputProtocol);
	      outputProtocol.writeMessageEnd();
	      outputProtocol.getTransport().flush();
	    }

	  @Override
	  public void refreshComplete(Map<String, String> filter) throws TException {
	      // Sends only the filter, encoded as in servicesUpdate.
	      outputProtocol.writeMessageBegin(new TMessage("refreshComplete", TMessageType.CALL, ++seqId));
	      refreshComplete_args args = new refreshComplete_args(filter);
	      args.write(outputProtocol);
	      outputProtocol.writeMessageEnd();
	      outputProtocol.getTransport().flush();
	    }
	  
	  /**
	   * Serves TServiceClientFactory users; the single-protocol overload reads and writes on one
	   * protocol.
	   */
	  public static class ServiceDiscoveryClientFactory implements TServiceClientFactory<ServiceDiscoveryClient>  {
		    @Override
		    public ServiceDiscoveryClient getClient(TProtocol prot) {
		      return new ServiceDiscoveryClient(prot, prot);
		    }
		    @Override
		    public ServiceDiscoveryClient getClient(TProtocol iprot, TProtocol oprot) {
		      return new ServiceDiscoveryClient(iprot, oprot);
		    }
		  }
	}
	
	/**
	 * Dispatches incoming servicesUpdate and refreshComplete messages to the handler; neither
	 * message gets a reply.
	 */
	public static class ServiceDiscoveryProcessor<I extends ServiceDiscoveryListener> implements TProcessor {
	    public ServiceDiscoveryListener handler;

	    public ServiceDiscoveryProcessor(ServiceDiscoveryListener listener) {
	      this.handler = listener;
	    }

	    @Override
	    public void process(TProtocol in, TProtocol out) throws TException {
	     // Null makes processMessage read the header itself; its boolean result is discarded.
	     processMessage(in, out, null);
	    }

	    /**
	     * Returns true once the message is dispatched or answered as unknown, and false after a
	     * TProtocolException is reported as PROTOCOL_ERROR; other TExceptions from reading or from
	     * the handler propagate.
	     */
	    public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
	      if (msg == null) {
	        msg = iprot.readMessageBegin();
	      }
	      int seqId = msg.seqid;
	      try {
	        if (msg.name.equals("servicesUpdate")) {
	          servicesUpdate_args args = new servicesUpdate_args();
	          args.read(iprot);
	          // The message is fully consumed before the handler runs, so the stream sits at the
	          // next message whatever the handler does.
	          iprot.readMessageEnd();
	          handler.servicesUpdate(args.filter, args.serviceEndpointList);
	        }else if (msg.name.equals("refreshComplete")) {
	          refreshComplete_args args = new refreshComplete_args();
	          args.read(iprot);
	          iprot.readMessageEnd();
	          handler.refreshComplete(args.filter);
	        } else {
	          // Skips the unknown method's argument struct whole, then answers with UNKNOWN_METHOD
	          // under the request's name and seqid; this is the only reply sent for a well-formed
	          // message.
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
	        // Closes the failed message and reports the parser's text through
	        // MessageBuilder.writeError.
	        iprot.readMessageEnd();
	        TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
	        MessageBuilder.writeError(oprot, new TMessage(msg.name, TMessageType.EXCEPTION, seqId), x, oprot);
	        return false;
	      }
	    }

	  }
	  /**
	   * Arguments of servicesUpdate: filter as map field 1 and serviceEndpointList as list field
	   * 2, each omitted when null.
	   */
	  public static final class servicesUpdate_args implements Serializable {
		    public static final TField FILTER_FIELD_DESC = new TField("filter", TType.MAP, (short)1);
		    public static final TField SERVICE_ENDPOINT_LIST_FIELD_DESC = new TField("serviceEndpointList", TType.LIST, (short)2);

		    public Map<String, String> filter;
		    public List<FilterResult> serviceEndpointList;

		    public servicesUpdate_args() {
		    }

		    public servicesUpdate_args(
		        Map<String, String> filter,
		        List<FilterResult> serviceEndpointList)
		    {
		        this();
		        this.filter = filter;
		        this.serviceEndpointList = serviceEndpointList;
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

		          case 1: // FILTER
		            if (field.type == TType.MAP) {
		              {
		                // The map header gives the entry count. A sent empty map yields an empty
		                // HashMap, while an absent field leaves filter null. Repeated keys keep
		                // the last value: entries ("a","1"),("a","2") yield one entry a=2.
		                TMap map = iprot.readMapBegin();
		                this.filter = new HashMap<String, String>();
		                for (int i = 0; i < map.size; ++i)
		                {
		                  String key;
		                  String value;
		                  key = iprot.readString();
		                  value = iprot.readString();
		                  this.filter.put(key, value);
		                }
		                iprot.readMapEnd();
		              }

		            } else {
		              TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
		            }
		          break;
		          case 2: // SERVICE_ENDPOINT_LIST
		            if (field.type == TType.LIST) {
		              {
		                TList list = iprot.readListBegin();
		                // A new list is built each time the field is read; elements are decoded by
		                // FilterResult.read in wire order, so the sender's order is kept.
		                this.serviceEndpointList = new ArrayList<FilterResult>();
		                for (int i = 0; i < list.size; ++i)
		                {
		                  FilterResult element;
		                  element = new FilterResult();
		                  element.read(iprot);
		                  this.serviceEndpointList.add(element);
		                }
		                iprot.readListEnd();
		              }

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
		      MessageBuilder.beginStruct("servicesUpdate_args", oprot);


		      if (this.filter != null) {

		        oprot.writeFieldBegin(FILTER_FIELD_DESC);

		        {
		          // The header declares STRING keys and values and the map's size at this moment,
		          // so the map must not change while it is written.
		          oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, this.filter.size()));

		          // Pairs go out in the map's iteration order; the receiver puts them into a
		          // HashMap, so that order is not kept.
		          for (Map.Entry<String, String> entry : this.filter.entrySet())
		          {
		            oprot.writeString(entry.getKey());
		            oprot.writeString(entry.getValue());
		          }
		          oprot.writeMapEnd();
		        }

		        oprot.writeFieldEnd();
		      }

		      if (this.serviceEndpointList != null) {
		        oprot.writeFieldBegin(SERVICE_ENDPOINT_LIST_FIELD_DESC);
		        {
		          // Elements are written as STRUCT in list order, matching the reader's
		          // per-element FilterResult.read.
		          oprot.writeListBegin(new TList(TType.STRUCT, this.serviceEndpointList.size()));
		          for (FilterResult endpoint : this.serviceEndpointList)
		          {
		            endpoint.write(oprot);
		          }
		          oprot.writeListEnd();
		        }
		        oprot.writeFieldEnd();
		      }


		      oprot.writeFieldStop();
		      oprot.writeStructEnd();
		    }

		  }
	  /**
	   * Arguments of refreshComplete: the filter map alone, as field 1, encoded exactly as in
	   * servicesUpdate_args.
	   */
	  public static final class refreshComplete_args implements Serializable {
		    public static final TField FILTER_FIELD_DESC = new TField("filter", TType.MAP, (short)1);

		    public Map<String, String> filter;

		    public refreshComplete_args() {
		    }

		    public refreshComplete_args(
		        Map<String, String> filter)
		    {
		        this();
		        this.filter = filter;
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

		          case 1: // FILTER
		            if (field.type == TType.MAP) {
		              {
		                TMap map = iprot.readMapBegin();
		                this.filter = new HashMap<String, String>();
		                for (int i = 0; i < map.size; ++i)
		                {
		                  String key;
		                  String value;
		                  key = iprot.readString();
		                  value = iprot.readString();
		                  this.filter.put(key, value);
		                }
		                iprot.readMapEnd();
		              }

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
		      MessageBuilder.beginStruct("refreshComplete_args", oprot);


		      // A null filter is omitted and decodes back as null; an empty map is written with
		      // size zero and decodes as an empty HashMap.
		      if (this.filter != null) {
		        oprot.writeFieldBegin(FILTER_FIELD_DESC);
		        {
		          oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, this.filter.size()));
		          for (Map.Entry<String, String> entry : this.filter.entrySet())
		          {
		            oprot.writeString(entry.getKey());
		            oprot.writeString(entry.getValue());
		          }
		          oprot.writeMapEnd();
		        }
		        oprot.writeFieldEnd();
		      }


		      oprot.writeFieldStop();
		      oprot.writeStructEnd();
		    }

		  }
}
