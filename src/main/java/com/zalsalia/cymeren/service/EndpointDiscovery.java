/*
 * Carries three remote calls, addServiceFilter, removeServiceFilter and refresh, each taking a
 * string map and a DeviceCallback2, over Thrift protocols. FilterClient writes a call message
 * holding an *_args struct, and FilterProcessor reads it on the other side, rebuilds the same
 * struct and hands its fields to a FilterService handler. Only refresh has a reply: the processor
 * wraps the handler's boolean in refresh_result and writes it back, and the client blocks until it
 * reads that reply and checks its sequence id. For add and remove, the client sends without
 * reading a reply and the processor writes none, so both sides must keep to this.
 */
package com.zalsalia.cymeren.service;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import app.connection.DeviceCallback2;
import util.MessageBuilder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 端点服务发现处理器
 *
 * 该类包含服务过滤器的客户端、服务端处理器以及请求和响应的参数类： 1. 支持服务过滤器的添加和移除操作 2.
 * 支持带结果返回的刷新操作 3. 包含异常处理和错误响应的机制
 */
public class EndpointDiscovery {

    /**
      * 过滤器服务接口
      *
      * <p>定义服务过滤器的操作： 1. addServiceFilter: 添加服务过滤器 2.
      * removeServiceFilter: 移除服务过滤器 3. refresh: 按过滤器刷新并返回结果
     *
      */
    public interface FilterService {

        /**
         * The client sends this call without waiting, and the processor writes nothing back after
         * calling the handler, so the caller gets neither a result nor an error from it.
         */
        public void addServiceFilter(Map<String, String> filter,
                                     DeviceCallback2 callback) throws TException;

        /**
         * Follows the same one-way flow as addServiceFilter: the client reads nothing back and the
         * processor writes nothing.
         */
        public void removeServiceFilter(
                Map<String, String> filter, DeviceCallback2 callback) throws TException;

        /**
         * This is the only call with a reply: the processor writes the returned boolean back, and
         * the client blocks until it reads it.
         */
        public boolean refresh(Map<String, String> filter,
                               DeviceCallback2 callback) throws TException;


    }

    /**
     * 服务处理器实现类
     *
     * <p>读取请求消息，并分派给 FilterService 的对应方法处理。
     *
     * @param <I> 必须实现 FilterService 接口的类型
     */
    public static class FilterProcessor<I extends FilterService>
            implements TProcessor {
        /**
         * Receives every decoded call; it is set in the constructor and used by processMessage.
         */
        public FilterService handler;

        public FilterProcessor(FilterService handler) {
            this.handler = handler;
        }

        @Override
        public void process(TProtocol in, TProtocol out)
                throws TException {
            // Passing null makes processMessage read the message header itself.
            processMessage(in, out, null);
        }

        /**
         * Takes a header that has already been read, so a caller that has looked at it can
         * dispatch without reading it again; with null it reads the header from in. Returns true
         * once a call is handled or rejected as unknown, and false after a TProtocolException
         * while decoding; other TExceptions, including those thrown by the handler, propagate.
         */
        public boolean processMessage(TProtocol in, TProtocol out,
                                      TMessage msg)
                throws TException {
            if (msg == null) {
                msg = in.readMessageBegin();
            }
            // Kept so that replies carry the caller's sequence id, which FilterClient.refresh
            // compares against its own counter.
            int seqid = msg.seqid;
            try {
                // addServiceFilter 与 removeServiceFilter 不写回复
                if (msg.name.equals("addServiceFilter")) {
                    EndpointDiscovery.addServiceFilter_args args =
                            new EndpointDiscovery.addServiceFilter_args();
                    args.read(in);
                    in.readMessageEnd();
                    // The arguments are read and the message is ended before the handler runs, so
                    // the input is already positioned past this message when the handler is
                    // called.
                    handler.addServiceFilter(args.filter, args.callback);

                } else if (msg.name.equals("removeServiceFilter")) {
                    EndpointDiscovery.removeServiceFilter_args args =
                            new EndpointDiscovery.removeServiceFilter_args();
                    args.read(in);
                    in.readMessageEnd();
                    handler.removeServiceFilter(args.filter, args.callback);

                } else {
                    if (msg.name.equals("refresh")) {
                        EndpointDiscovery.refresh_args args =
                                new EndpointDiscovery.refresh_args();
                        args.read(in);
                        in.readMessageEnd();
                        EndpointDiscovery.refresh_result result =
                                new EndpointDiscovery.refresh_result();
                        result.success =
                                handler.refresh(args.filter, args.callback);
                        // The flag must be set, or refresh_result.write leaves out the success
                        // field and the client then throws MISSING_RESULT.
                        result.__isset_vector[0] = true;
                        // Message type 2 is the Thrift REPLY type; echoing the request's sequence
                        // id lets the client's check pass.
                        out.writeMessageBegin(new TMessage("refresh",
                                (byte)2, seqid));
                        result.write(out);
                        out.writeMessageEnd();
                    } else {
                        // Type 12 is TType.STRUCT: the unknown call's whole argument struct is
                        // consumed so the stream stays aligned, and then an UNKNOWN_METHOD
                        // exception is sent as message type 3, EXCEPTION.
                        TProtocolUtil.skip(in, (byte)12,
                                Integer.MAX_VALUE);
                        in.readMessageEnd();
                        TApplicationException x = new TApplicationException(
                                TApplicationException.UNKNOWN_METHOD,
                                "Invalid method name: '" + msg.name + "'");
                        out.writeMessageBegin(
                                new TMessage(msg.name, (byte)3, msg.seqid));
                        x.write(out);
                        out.writeMessageEnd();
                    }
                    // The flush runs only on the refresh and unknown-method paths, the two that
                    // wrote output; add and remove leave out untouched.
                    out.getTransport().flush();
                }
                return true;
            } catch (TProtocolException e) {
                // Ends the input message before answering, then builds a PROTOCOL_ERROR holding
                // the decoder's message and passes it to MessageBuilder.writeException with the
                // original call name and sequence id.
                in.readMessageEnd();
                TApplicationException x = new TApplicationException(
                        TApplicationException.PROTOCOL_ERROR, e.getMessage());
                MessageBuilder.writeException(out, new TMessage(msg.name, (byte)3,
                        seqid), x, out);
                return false;
            }
        }
    }

    /**
     * 过滤器客户端实现类
     *
     * <p>实现 FilterService 接口，通过协议发送远程调用。
     */
    public static class FilterClient extends TServiceClient implements FilterService {
        // 静态的客户端代理工厂实现
        public static class FilterClientFactory implements
                TServiceClientFactory<FilterClient> {
            /**
             * The single-protocol form uses the same protocol for both directions, so requests and
             * replies share one transport.
             */
            @Override
            public FilterClient getClient(TProtocol prot) {
                return new FilterClient(prot, prot);
            }

            @Override
            public FilterClient getClient(TProtocol iprot,
                                          TProtocol oprot) {
                return new FilterClient(iprot, oprot);
            }
        }

        /**
         * Keeps its own references to both protocols in iprot_ and oprot_, which every call below
         * uses directly, besides passing them to TServiceClient.
         */
        public FilterClient(TProtocol iprot,
                            TProtocol oprot) {
            super(iprot, oprot);
            iprot_ = iprot;
            oprot_ = oprot;
        }

        public TProtocol iprot_;
        public TProtocol oprot_;

        /**
         * Incremented before each outgoing call, so the first call goes out with 1 and the next
         * with 2; refresh compares the reply's id against the current value.
         */
        public int seqid_;

        public TProtocol getInputProtocol() {
            return this.iprot_;
        }

        public TProtocol getOutputProtocol() {
            return this.oprot_;
        }

        public void addServiceFilter(Map<String, String> filter,
                                     DeviceCallback2 callback) throws TException {
            // Message type 1 is the Thrift CALL type; the message is flushed at once, and the
            // method returns without reading anything because the processor sends no reply.
            oprot_.writeMessageBegin(new TMessage("addServiceFilter",
                    (byte)1, ++seqid_));
            EndpointDiscovery.addServiceFilter_args args =
                    new EndpointDiscovery.addServiceFilter_args();
            args.filter = filter;
            args.callback = callback;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        public void removeServiceFilter(Map<String, String> filter,
                                        DeviceCallback2 callback) throws TException {
            // Uses the same send-only sequence as addServiceFilter, with its own argument struct
            // and call name.
            oprot_.writeMessageBegin(new TMessage("removeServiceFilter",
                    (byte)1, ++seqid_));
            EndpointDiscovery.removeServiceFilter_args args =
                    new EndpointDiscovery.removeServiceFilter_args();
            args.filter = filter;
            args.callback = callback;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        public boolean refresh(Map<String, String> filter,
                               DeviceCallback2 callback) throws TException {
            // Writes the call and flushes it so the server receives it, then blocks on iprot_ for
            // the reply.
            oprot_.writeMessageBegin(new TMessage("refresh", (byte)1,
                    ++seqid_));
            EndpointDiscovery.refresh_args args =
                    new EndpointDiscovery.refresh_args();
            args.filter = filter;
            args.callback = callback;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();

            TMessage msg = iprot_.readMessageBegin();
            // A type 3, EXCEPTION, reply, such as the UNKNOWN_METHOD or PROTOCOL_ERROR answers
            // written by the processor, is decoded and rethrown before the sequence check.
            if (msg.type == (byte)3) {
                TApplicationException x = TApplicationException
                        .readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // For example, after one addServiceFilter sent with seqid 1, refresh goes out with 2,
            // and any reply numbered other than 2 is rejected here.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(
                        TApplicationException.BAD_SEQUENCE_ID,
                        "refresh failed: out of sequence response");
            }
            EndpointDiscovery.refresh_result result =
                    new EndpointDiscovery.refresh_result();
            result.read(iprot_);
            iprot_.readMessageEnd();
            // The success field is optional on the wire, so this flag is the only way to tell a
            // missing result apart from false.
            if (result.__isset_vector[0])
                return result.success;
            throw new TApplicationException(
                    TApplicationException.MISSING_RESULT,
                    "refresh failed: unknown result");
        }

    }

    // 参数类定义
    public static final class addServiceFilter_args implements Serializable {

        /**
         * Field ids 1 and 2 and types 13, TType.MAP, and 12, TType.STRUCT, must match what read
         * accepts and what the peer's struct uses.
         */
        public static final TField FILTER_FIELD_DESC =
                new TField("filter", (byte)13, (short)1);
        public static final TField CALLBACK_FIELD_DESC =
                new TField("callback", (byte)12, (short)2);
        /**
         * Null means the field is absent: write then leaves it out, and read leaves it null when
         * the peer did not send it.
         */
        public Map<String, String> filter;
        public DeviceCallback2 callback;

        public addServiceFilter_args() {
        }

        public addServiceFilter_args(Map<String, String> filter,
                                     DeviceCallback2 callback) {
            this();
            this.filter = filter;
            this.callback = callback;
        }

        /**
         * Reads fields in any order until STOP. A field with an unknown id, or with a known id but
         * an unexpected type, is skipped instead of causing a failure, so extra fields from a peer
         * are tolerated.
         */
        public void read(TProtocol iprot) throws TException {
            TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == TType.STOP)
                    break;

                switch (field.id) {
                    case 1: // filter
                        if (field.type == TType.MAP) {
                            {
                                TMap map =
                                        iprot.readMapBegin();
                                // The capacity is twice the entry count. For 6 entries that is 12,
                                // which rounds up to a 16-bucket table holding 12 entries at the
                                // default 0.75 load factor, so filling it causes no resize.
                                this.filter =
                                        new HashMap<String, String>(
                                                2 * map.size);
                                for (int i = 0; i < map.size; ++i) {
                                    String key;
                                    String value;
                                    key = iprot.readString();
                                    value = iprot.readString();
                                    // If a key appears twice on the wire, put keeps the later
                                    // value.
                                    this.filter.put(key, value);
                                }
                                iprot.readMapEnd();
                            }
                        } else {
                            TProtocolUtil.skip(iprot, field.type,
                                    Integer.MAX_VALUE);
                        }
                        break;
                    case 2: // callback
                        if (field.type == TType.STRUCT) {
                            // A new DeviceCallback2 is created on each read and then fills itself
                            // from the stream.
                            this.callback = new DeviceCallback2();
                            this.callback.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type,
                                    Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type,
                                Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes each field only when it is non-null. An empty map is still sent, with size 0, and
         * entries go out in the map's iteration order.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("addServiceFilter_args", oprot);
            if (this.filter != null) {
                oprot.writeFieldBegin(FILTER_FIELD_DESC);
                {
                    oprot.writeMapBegin(new TMap(
                            TType.STRING, TType.STRING, this.filter.size()));
                    for (Map.Entry<String, String> entry : this.filter
                            .entrySet()) {
                        oprot.writeString(entry.getKey());
                        oprot.writeString(entry.getValue());
                    }
                    oprot.writeMapEnd();
                }
                oprot.writeFieldEnd();
            }
            if (this.callback != null) {
                oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            // This STOP marker ends the field loop in the peer's read.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Uses the same field ids, types and read and write rules as addServiceFilter_args; only the
     * struct name given to MessageBuilder differs.
     */
    public static final class removeServiceFilter_args implements Serializable {

        public static final TField FILTER_FIELD_DESC =
                new TField("filter", (byte)13, (short)1);
        public static final TField CALLBACK_FIELD_DESC =
                new TField("callback", (byte)12, (short)2);
        public Map<String, String> filter;
        public DeviceCallback2 callback;

        public removeServiceFilter_args() {
        }

        public removeServiceFilter_args(Map<String, String> filter,
                                        DeviceCallback2 callback) {
            this();
            this.filter = filter;
            this.callback = callback;
        }

        /**
         * Skips fields with unknown ids or wrong types and stops at STOP, in the same way as
         * addServiceFilter_args.read.
         */
        public void read(TProtocol iprot) throws TException {
            TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == TType.STOP)
                    break;

                switch (field.id) {
                    case 1: // filter
                        if (field.type == TType.MAP) {
                            {
                                TMap map =
                                        iprot.readMapBegin();
                                // Sized at twice the entry count, as in addServiceFilter_args.
                                this.filter =
                                        new HashMap<String, String>(
                                                2 * map.size);
                                for (int i = 0; i < map.size; ++i) {
                                    String key;
                                    String value;
                                    key = iprot.readString();
                                    value = iprot.readString();
                                    this.filter.put(key, value);
                                }
                                iprot.readMapEnd();
                            }
                        } else {
                            TProtocolUtil.skip(iprot, field.type,
                                    Integer.MAX_VALUE);
                        }
                        break;
                    case 2: // callback
                        if (field.type == TType.STRUCT) {
                            this.callback = new DeviceCallback2();
                            this.callback.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type,
                                    Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type,
                                Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Leaves out null fields and always ends with a STOP marker, so the processor's read loop
         * terminates.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("removeServiceFilter_args", oprot);
            if (this.filter != null) {
                oprot.writeFieldBegin(FILTER_FIELD_DESC);
                {
                    oprot.writeMapBegin(new TMap(
                            TType.STRING, TType.STRING, this.filter.size()));
                    for (Map.Entry<String, String> entry : this.filter
                            .entrySet()) {
                        oprot.writeString(entry.getKey());
                        oprot.writeString(entry.getValue());
                    }
                    oprot.writeMapEnd();
                }
                oprot.writeFieldEnd();
            }
            if (this.callback != null) {
                oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * The argument struct for refresh has the same layout as the add and remove structs; the
     * processor decodes it before calling handler.refresh.
     */
    public static final class refresh_args implements Serializable {

        public static final TField FILTER_FIELD_DESC =
                new TField("filter", (byte)13, (short)1);
        public static final TField CALLBACK_FIELD_DESC =
                new TField("callback", (byte)12, (short)2);
        public Map<String, String> filter;
        public DeviceCallback2 callback;

        public refresh_args() {
        }

        public refresh_args(Map<String, String> filter,
                            DeviceCallback2 callback) {
            this();
            this.filter = filter;
            this.callback = callback;
        }

        /**
         * Stops at STOP and skips fields with unknown ids or mismatched types, so a partial struct
         * leaves filter or callback null.
         */
        public void read(TProtocol iprot) throws TException {
            TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == TType.STOP)
                    break;

                switch (field.id) {
                    case 1: // filter
                        if (field.type == TType.MAP) {
                            {
                                TMap map =
                                        iprot.readMapBegin();
                                this.filter =
                                        new HashMap<String, String>(
                                                2 * map.size);
                                for (int i = 0; i < map.size; ++i) {
                                    String key;
                                    String value;
                                    key = iprot.readString();
                                    value = iprot.readString();
                                    this.filter.put(key, value);
                                }
                                iprot.readMapEnd();
                            }
                        } else {
                            TProtocolUtil.skip(iprot, field.type,
                                    Integer.MAX_VALUE);
                        }
                        break;
                    case 2: // callback
                        if (field.type == TType.STRUCT) {
                            this.callback = new DeviceCallback2();
                            this.callback.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type,
                                    Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type,
                                Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * A null filter or callback is not written at all, so the handler receives null for it.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("refresh_args", oprot);
            if (this.filter != null) {
                oprot.writeFieldBegin(FILTER_FIELD_DESC);
                {
                    oprot.writeMapBegin(new TMap(
                            TType.STRING, TType.STRING, this.filter.size()));
                    for (Map.Entry<String, String> entry : this.filter
                            .entrySet()) {
                        oprot.writeString(entry.getKey());
                        oprot.writeString(entry.getValue());
                    }
                    oprot.writeMapEnd();
                }
                oprot.writeFieldEnd();
            }
            if (this.callback != null) {
                oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    // 结果类定义
    public static final class refresh_result implements Serializable {

        /**
         * Index of success in __isset_vector; the code below uses the literal 0 for the same slot.
         */
        public static final int __SUCCESS_ISSET_ID = 0;
        /**
         * Field id 0 with type 2, TType.BOOL, is the slot Thrift uses for a call's return value.
         */
        public static final TField SUCCESS_FIELD_DESC =
                new TField("success", (byte)2, (short)0);
        public boolean success;
        /**
         * Records whether success was set, because a plain boolean cannot show absence; success
         * reads false both when unset and when the result is false.
         */
        public boolean[] __isset_vector = new boolean[1];

        public refresh_result() {
        }

        /**
         * Marks success as set, so write will include it.
         */
        public refresh_result(boolean success) {
            this();
            this.success = success;
            this.__isset_vector[0] = true;
        }

        /**
         * A success field of a non-BOOL type is skipped and leaves the flag unset, so the client
         * reports a missing result.
         */
        public void read(TProtocol iprot) throws TException {
            TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == TType.STOP)
                    break;

                switch (field.id) {
                    case 0: // success
                        if (field.type == TType.BOOL) {
                            this.success = iprot.readBool();
                            this.__isset_vector[0] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type,
                                    Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type,
                                Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Leaves the field out when it is unset; FilterProcessor sets the flag before writing, so
         * its replies always carry the field.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("refresh_result", oprot);

            if (this.__isset_vector[0]) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeBool(this.success);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

}
