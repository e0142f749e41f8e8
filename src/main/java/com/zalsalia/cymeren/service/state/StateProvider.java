/*
 * Carries two remote calls over Apache Thrift: one returns a list of WPENInfo and the other a list
 * of DeviceServiceInfo, and each takes a single boolean filter. On the calling side, Client writes
 * a call message holding an args struct, flushes it, then reads the reply and unpacks the result
 * struct. On the serving side, Processor reads the message header, decodes the args, invokes an
 * Iface implementation and writes back a result struct or an exception. Client keeps one mutable
 * sequence counter that ties each reply to its call, so each call must finish reading its reply
 * before the next call is sent.
 */
package com.zalsalia.cymeren.service.state;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;

import publishing.DeviceServiceInfo;
import app.publishing.WPENInfo;

import util.MessageBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StateProvider {

    /**
     * Both Client and the handler that Processor invokes implement this contract, so a handler can
     * be served remotely or called directly.
     */
    public static interface Iface {
        public List<WPENInfo> getWPENInfo(boolean includeInvalidSubscribers) throws TException;

        public List<DeviceServiceInfo> getDeviceServicesInfo(boolean includeInaccessibleServices) throws TException;

    }


    public static class Client extends TServiceClient implements Iface {
        public TProtocol input;
        public TProtocol output;
        /**
         * Sequence number of the last call sent. It starts at 0, so the first call carries 1, and
         * each reply must echo the current value.
         */
        public int seqId;

        /**
         * The base class also receives the protocols, but the call methods use these public
         * fields.
         */
        public Client(TProtocol in,
                      TProtocol out) {
            super(in, out);
            this.input = in;
            this.output = out;
        }

        /**
         * The reply is read straight after the call is flushed, so the next message on input must
         * be this call's own reply.
         */
        @Override
        public List<WPENInfo> getWPENInfo(boolean includeInvalidSubscribers) throws TException {
            TProtocol oprot = this.output;
            // The counter is bumped before writing, for example from 0 to 1 on the first call, and
            // the same value is later checked against the reply's seqid.
            int i = this.seqId + 1;
            this.seqId = i;
            // Message type 1 marks a call in Thrift.
            oprot.writeMessageBegin(new TMessage("getWPENInfo", (byte) 1, i));
            new getWPENInfo_args(includeInvalidSubscribers).write(oprot);
            oprot.writeMessageEnd();
            // The call must be flushed before reading, or buffered bytes may never reach the
            // server and the read would wait for a reply that is never sent.
            oprot.getTransport().flush();

            TMessage msg = this.input.readMessageBegin();
            // message type 3 is an exception reply
            if (msg.type == 3) {
                // The exception body and the message end are both consumed before throwing, which
                // leaves the input at the next message boundary.
                TApplicationException x = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw x;
            }
            // seqId still holds i here, since nothing changes it in between. Code 4 is Thrift's
            // bad-sequence-id error.
            if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "getWPENInfo failed: out of sequence response");
            }
            getWPENInfo_result result = new getWPENInfo_result();
            result.read(this.input);
            this.input.readMessageEnd();
            // A reply without field 0 leaves success null and is reported as code 5, Thrift's
            // missing-result error. An empty list is still returned normally.
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "getWPENInfo failed: unknown result");
        }

        /**
         * Uses the same write, flush and read sequence as getWPENInfo, shares the seqId counter,
         * and uses its own args and result structs.
         */
        @Override
        public List<DeviceServiceInfo> getDeviceServicesInfo(boolean includeInaccessibleServices) throws TException {
            TProtocol oprot = this.output;
            int i = this.seqId + 1;
            this.seqId = i;
            oprot.writeMessageBegin(new TMessage("getDeviceServicesInfo", (byte) 1, i));
            new getDeviceServicesInfo_args(includeInaccessibleServices).write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();

            TMessage msg = this.input.readMessageBegin();
            // message type 3 is an exception reply
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "getDeviceServicesInfo failed: out of sequence response");
            }
            getDeviceServicesInfo_result result = new getDeviceServicesInfo_result();
            result.read(this.input);
            this.input.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "getDeviceServicesInfo failed: unknown result");
        }

        public TProtocol getInput() {
            return input;
        }

        public TProtocol getOutput() {
            return output;
        }

        public static class Factory implements TServiceClientFactory<Client> {

            @Override
            public Client getClient(TProtocol prot) {
                // The single-protocol form uses one protocol for both directions.
                return new Client(prot, prot);
            }

            @Override
            public Client getClient(TProtocol iprot, TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }
    }

    /**
     * Server side. One instance routes every incoming call to the wrapped handler by method name.
     */
    public static class Processor<I extends Iface> implements TProcessor {
        public Iface iface;

        public Processor(Iface iface) {
            this.iface = iface;
        }

        /**
         * Passes null so that dispatch reads the message header itself.
         */
        public void process(TProtocol iprot, TProtocol oprot) throws TException {
            dispatch(iprot, oprot, null);
        }

        /**
         * A caller that has already read the header can pass it as msg. Otherwise it is read here.
         * Returns true when a reply or an unknown-method error was written.
         */
        public boolean dispatch(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            // Saved so that the reply, or the error in the catch block, echoes the caller's
            // sequence number.
            int seqid = msg.seqid;

            try {
                if (msg.name.equals("getWPENInfo")) {
                    // The args and the message end are consumed before the handler runs, so the
                    // input sits at a message boundary even if the handler is slow.
                    getWPENInfo_args args = new getWPENInfo_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    getWPENInfo_result result = new getWPENInfo_result();
                    // If the handler returns null, result.write leaves out field 0, and the Client
                    // then throws its unknown-result error.
                    result.success = this.iface.getWPENInfo(args.includeInvalidSubscribers);
                    // Message type 2 marks a normal reply.
                    oprot.writeMessageBegin(new TMessage("getWPENInfo", (byte) 2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();

                }
                else if (msg.name.equals("getDeviceServicesInfo")) {
                    getDeviceServicesInfo_args args = new getDeviceServicesInfo_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    getDeviceServicesInfo_result result = new getDeviceServicesInfo_result();
                    result.success = this.iface.getDeviceServicesInfo(args.includeInaccessible);
                    oprot.writeMessageBegin(new TMessage("getDeviceServicesInfo", (byte) 2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();

                }
                else {
                    // Type 12 is a struct. The unknown call's argument struct is skipped, and the
                    // reply is an exception message, type 3, with code 1 for an unknown method,
                    // carrying the received name and seqid.
                    TProtocolUtil.skip(iprot, (byte) 12, Integer.MAX_VALUE);
                    iprot.readMessageEnd();
                    TApplicationException ex = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    ex.write(oprot);
                    oprot.writeMessageEnd();

                }
                // A single flush here covers all three branches.
                oprot.getTransport().flush();
                return true;

            }
            catch (TProtocolException ex) {
                // Only protocol errors are caught. They are answered with code 7, Thrift's
                // protocol error, under the saved seqid. Other exceptions from the handler leave
                // dispatch with no reply written.
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(7, ex.getMessage());
                MessageBuilder.writeError(oprot, new TMessage(msg.name, (byte) 3, seqid), x, oprot);
                return false;
            }
        }
    }


    /**
     * Wire form of getWPENInfo's argument: a single boolean in field 1.
     */
    public static final class getWPENInfo_args implements Serializable {
        public static final int __INCLUDEINVALIDSUBSCRIBERS_ISSET_ID = 0;

        public static final TField INCLUDE_INVALID_SUBSCRIBERS_FIELD_DESC = new TField("includeInvalidSubscribers", (byte) 2, (short) 1);
        public boolean includeInvalidSubscribers;
        /**
         * Index 0 records whether the flag came from the constructor or from read. write does not
         * consult it.
         */
        public boolean[] __isset_vector;

        public getWPENInfo_args() {
            this.__isset_vector = new boolean[1];
        }

        public getWPENInfo_args(boolean includeInvalidSubscribers) {
            this.__isset_vector = new boolean[1];
            this.includeInvalidSubscribers = includeInvalidSubscribers;
            this.__isset_vector[0] = true;
        }

        /**
         * Reads fields until the stop marker, type 0. Field 1 is taken only when its type is bool
         * (2). A mismatched type or an unknown id is skipped, so extra fields from a peer still
         * decode. If the field is absent, the flag stays false and unset.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (field.type != 2) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        } else {
                            this.includeInvalidSubscribers = iprot.readBool();
                            this.__isset_vector[0] = true;
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Field 1 is written every time, so an args object built with the no-arg constructor sends
         * false.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("getWPENInfo_args", oprot);
            oprot.writeFieldBegin(INCLUDE_INVALID_SUBSCRIBERS_FIELD_DESC);
            oprot.writeBool(this.includeInvalidSubscribers);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Wire form of getWPENInfo's reply: a list in field 0, Thrift type 15.
     */
    public static final class getWPENInfo_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);
        public List<WPENInfo> success;

        public getWPENInfo_result() {
        }

        public getWPENInfo_result(List<WPENInfo> list) {
            this.success = list;
        }

        /**
         * Only field 0 with list type is decoded. Anything else is skipped, which leaves success
         * null.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 0:
                        if (field.type != 15) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        } else {
                            TList list = iprot.readListBegin();
                            // The capacity comes from the list header. For example, a header size
                            // of 3 leads to exactly three WPENInfo reads.
                            this.success = new ArrayList<>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                WPENInfo elem = new WPENInfo();
                                elem.read(iprot);
                                this.success.add(elem);
                            }
                            iprot.readListEnd();
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * When success is null, only the stop marker is written. An empty list is still written as
         * field 0 with zero elements, and each element is a struct, type 12.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("getWPENInfo_result", oprot);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, this.success.size()));
                for (WPENInfo item : this.success) {
                    item.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Mirrors getWPENInfo_args. The field here is named includeInaccessible, and Processor passes
     * it on as the handler's includeInaccessibleServices argument.
     */
    public static final class getDeviceServicesInfo_args implements Serializable {
        public static final int __INCLUDEINACCESSIBLE_ISSET_ID = 0;

        public static final TField INCLUDE_INACCESSIBLE_FIELD_DESC = new TField("includeInaccessible", (byte) 2, (short) 1);
        public boolean includeInaccessible;
        public boolean[] __isset_vector;

        public getDeviceServicesInfo_args() {
            this.__isset_vector = new boolean[1];
        }

        public getDeviceServicesInfo_args(boolean includeInaccessible) {
            this.__isset_vector = new boolean[1];
            this.includeInaccessible = includeInaccessible;
            this.__isset_vector[0] = true;
        }

        /**
         * Same decoding rules as getWPENInfo_args.read: a bool in field 1 is kept, and every other
         * field is skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (field.type != 2) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        } else {
                            this.includeInaccessible = iprot.readBool();
                            this.__isset_vector[0] = true;
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Always writes field 1, so an unset flag is sent as false.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("getDeviceServicesInfo_args", oprot);
            oprot.writeFieldBegin(INCLUDE_INACCESSIBLE_FIELD_DESC);
            oprot.writeBool(this.includeInaccessible);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Wire form of getDeviceServicesInfo's reply: a list of DeviceServiceInfo structs in field 0.
     */
    public static final class getDeviceServicesInfo_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);
        public List<DeviceServiceInfo> success;

        public getDeviceServicesInfo_result() {
        }

        public getDeviceServicesInfo_result(List<DeviceServiceInfo> list) {
            this.success = list;
        }

        /**
         * Decodes field 0 the same way as getWPENInfo_result, reading one DeviceServiceInfo per
         * list entry.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 0:
                        if (field.type != 15) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        } else {
                            TList list = iprot.readListBegin();
                            this.success = new ArrayList<>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                DeviceServiceInfo elem = new DeviceServiceInfo();
                                elem.read(iprot);
                                this.success.add(elem);
                            }
                            iprot.readListEnd();
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * A null success writes only the stop marker, which the Client reports as an unknown
         * result.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("getDeviceServicesInfo_result", oprot);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, this.success.size()));
                for (DeviceServiceInfo item : this.success) {
                    item.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

}
