/*
 * Implements both ends of a Thrift RPC service with three calls: subscribing a listener to a
 * publisher's properties, renewing a subscription by id, and cancelling it. SubscriptionClient
 * serializes each call into an args struct, flushes it, then blocks for one reply, which it
 * decodes into the matching result struct. SubscriptionProcessor reads the same args structs from
 * an incoming message, hands their fields to a SubscriptionService handler and writes the
 * handler's return value back in a result struct. Each args and result class reads fields by id
 * until the stop marker and writes only its non-null fields, so an absent field comes out as null
 * on the other side. Client and processor must agree on the method names and on the field ids
 * fixed by the static field descriptors.
 */
package com.zalsalia.cymeren.service.event;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import app.connection.Description2;
import app.connection.DeviceCallback2;
import app.property.PropertySubscriptionInfo2;
import app.property.PropertyResponseCode;
import app.property.Subscription;
import util.MessageBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * Holds no state of its own; it groups the service interface, the client, the processor and the
 * per-method wire structs as static nested classes.
 */
public class PropertySubscriptionManager {

    /**
     * Blocking client: each call writes a call message, flushes the output transport and then
     * reads the reply from the input protocol on the same thread, so both protocols must talk to
     * the same peer. The three call methods use the protocol fields declared here, not the copies
     * kept by the superclass.
     */
    public static class SubscriptionClient extends TServiceClient implements SubscriptionService {
        /**
         * Sequence id of the last request sent. It starts at 0, and each call pre-increments it,
         * so the first call sends 1 and the second sends 2. A reply is accepted only when its
         * seqid equals the current value.
         */
        public int seqId;
        public TProtocol inProtocol;
        public TProtocol outProtocol;

        /**
         * Builds clients from protocols; the one-argument form uses a single protocol for both
         * directions.
         */
        public static class ClientFactory implements TServiceClientFactory<SubscriptionClient> {
            @Override
            public SubscriptionClient getClient(TProtocol protocol) {
                return new SubscriptionClient(protocol, protocol);
            }

            @Override
            public SubscriptionClient getClient(TProtocol inProtocol, TProtocol outProtocol) {
                return new SubscriptionClient(inProtocol, outProtocol);
            }
        }

        /**
         * Passes the protocols to TServiceClient and also stores them in this class's own fields,
         * which are the ones the call methods read and write.
         */
        public SubscriptionClient(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
            this.seqId = 0;
            this.inProtocol = iprot;
            this.outProtocol = oprot;
        }

        public TProtocol getInputProtocol() {
            return this.inProtocol;
        }

        public TProtocol getOutputProtocol() {
            return this.outProtocol;
        }

        /**
         * Sends the publisher, subscriber and property list as fields 1, 2 and 3 of
         * subscribeListener_args, then reads one reply. A message of type 3 (exception) is decoded
         * and rethrown as the server's TApplicationException. A seqid other than this.seqId raises
         * BAD_SEQUENCE_ID (4). Otherwise the result struct is read and its success value returned,
         * or MISSING_RESULT (5) is thrown when success is absent.
         */
        @Override
        public Subscription subscribeListener(Description2 publisher, DeviceCallback2 subscriber, List<PropertySubscriptionInfo2> propertiesInfo) throws TException {
            // Message type 1 marks a call; the pre-increment makes this request's id the one the
            // reply is checked against below.
            this.outProtocol.writeMessageBegin(new TMessage("subscribeListener", (byte) 1, ++this.seqId));
            new subscribeListener_args(publisher, subscriber, propertiesInfo).write(this.outProtocol);
            this.outProtocol.writeMessageEnd();
            // Flushing must come before the read: with a buffered or framed transport the request
            // may otherwise stay in the buffer while the read below waits for a reply.
            this.outProtocol.getTransport().flush();
            TMessage msg = this.inProtocol.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.inProtocol);
                // The message end is consumed before throwing, so the input protocol ends up
                // positioned after this reply.
                this.inProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                // Example: after two calls seqId is 2, so a reply tagged 1 lands here, and its
                // body is not read.
                throw new TApplicationException(4, "subscribeListener failed: out of sequence response");
            } else {
                subscribeListener_result result = new subscribeListener_result();
                result.read(this.inProtocol);
                this.inProtocol.readMessageEnd();
                if (result.success != null) {
                    return result.success;
                }
                // Reached when the reply held no field 0 of the expected type. The processor below
                // produces this when its handler returns null, because the result writer then
                // omits the field.
                throw new TApplicationException(5, "subscribeListener failed: unknown result");
            }
        }

        /**
         * Follows the same request and reply sequence as subscribeListener, with the subscription
         * id as the only argument field. A null id is not rejected here; it goes out as an args
         * struct with no fields.
         */
        @Override
        public Subscription renewSubscription(String subscriptionId) throws TException {
            this.outProtocol.writeMessageBegin(new TMessage("renewSubscription", (byte) 1, ++this.seqId));
            new renewSubscription_args(subscriptionId).write(this.outProtocol);
            this.outProtocol.writeMessageEnd();
            this.outProtocol.getTransport().flush();
            TMessage msg = this.inProtocol.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.inProtocol);
                this.inProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "renewSubscription failed: out of sequence response");
            } else {
                renewSubscription_result result = new renewSubscription_result();
                result.read(this.inProtocol);
                this.inProtocol.readMessageEnd();
                if (result.success != null) {
                    return result.success;
                }
                throw new TApplicationException(5, "renewSubscription failed: unknown result");
            }
        }

        /**
         * Follows the same sequence again, but the success value is an enum carried as an i32. If
         * findByValue yields null for the received code, the call ends in MISSING_RESULT just like
         * an absent field.
         */
        @Override
        public PropertyResponseCode cancelSubscription(String subscriptionId) throws TException {
            this.outProtocol.writeMessageBegin(new TMessage("cancelSubscription", (byte) 1, ++this.seqId));
            new cancelSubscription_args(subscriptionId).write(this.outProtocol);
            this.outProtocol.writeMessageEnd();
            this.outProtocol.getTransport().flush();
            TMessage msg = this.inProtocol.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.inProtocol);
                this.inProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "cancelSubscription failed: out of sequence response");
            } else {
                cancelSubscription_result result = new cancelSubscription_result();
                result.read(this.inProtocol);
                this.inProtocol.readMessageEnd();
                if (result.success != null) {
                    return result.success;
                }
                throw new TApplicationException(5, "cancelSubscription failed: unknown result");
            }
        }
    }

    /**
     * Contract shared by the client, which sends each call over the wire, and by server handlers,
     * which the processor calls with decoded arguments. Any argument may arrive null when the
     * sender left it unset.
     */
    public interface SubscriptionService {
        PropertyResponseCode cancelSubscription(String str) throws TException;

        Subscription renewSubscription(String str) throws TException;

        Subscription subscribeListener(Description2 description, DeviceCallback2 deviceCallback, List<PropertySubscriptionInfo2> list) throws TException;
    }

    /**
     * Server-side dispatcher: it routes one incoming message by method name to the handler and
     * writes the matching reply with the request's seqid, which is what lets the client's sequence
     * check accept it.
     */
    public static class SubscriptionProcessor<I extends SubscriptionService> implements TProcessor {
        /**
         * Handler invoked for every known method; its return value becomes the success field of
         * the reply.
         */
        public SubscriptionService handler;

        public SubscriptionProcessor(SubscriptionService handler) {
            this.handler = handler;
        }

        /**
         * Handles exactly one message per call. The boolean from processMessage is dropped, so a
         * caller of process cannot tell a protocol-error reply from a normal one.
         */
        public void process(TProtocol in, TProtocol out) throws TException {
            processMessage(in, out, null);
        }

        /**
         * Uses msg as the header when it is non-null, which lets a caller that already read the
         * header pass it in; otherwise it reads the header itself. Returns true after a reply or
         * an unknown-method error was written and flushed, and false after a protocol-error reply.
         * Other TException types, including ones thrown by the handler, are not caught and leave
         * this method with no reply written.
         */
        public boolean processMessage(TProtocol in, TProtocol out, TMessage msg) throws TException {
            TMessage msg2 = msg;
            if (msg2 == null) {
                msg2 = in.readMessageBegin();
            }
            // The seqid is captured before dispatch so that the normal reply and both error paths
            // echo the caller's id.
            int seqid = msg2.seqid;
            try {
                if (msg2.name.equals("subscribeListener")) {
                    subscribeListener_args args = new subscribeListener_args();
                    args.read(in);
                    // The whole request, message end included, is consumed before the handler
                    // runs.
                    in.readMessageEnd();
                    subscribeListener_result result = new subscribeListener_result();
                    // A null return from the handler leaves success null, so the reply carries no
                    // field and the client raises MISSING_RESULT.
                    result.success = this.handler.subscribeListener(args.publisher, args.subscriber, args.propertiesInfo);
                    // Message type 2 marks a normal reply.
                    out.writeMessageBegin(new TMessage("subscribeListener", (byte) 2, seqid));
                    result.write(out);
                    out.writeMessageEnd();
                } else if (msg2.name.equals("renewSubscription")) {
                    renewSubscription_args args2 = new renewSubscription_args();
                    args2.read(in);
                    in.readMessageEnd();
                    renewSubscription_result result2 = new renewSubscription_result();
                    result2.success = this.handler.renewSubscription(args2.subscriptionId);
                    out.writeMessageBegin(new TMessage("renewSubscription", (byte) 2, seqid));
                    result2.write(out);
                    out.writeMessageEnd();
                } else if (msg2.name.equals("cancelSubscription")) {
                    cancelSubscription_args args3 = new cancelSubscription_args();
                    args3.read(in);
                    in.readMessageEnd();
                    cancelSubscription_result result3 = new cancelSubscription_result();
                    result3.success = this.handler.cancelSubscription(args3.subscriptionId);
                    out.writeMessageBegin(new TMessage("cancelSubscription", (byte) 2, seqid));
                    result3.write(out);
                    out.writeMessageEnd();
                } else {
                    // An unknown method's body is still consumed, by TServiceClient.b with tag 12, before the
                    // error reply is written. This keeps the input aligned, and the method returns
                    // true.
                    TProtocolUtil.skip(in, (byte) 12, Integer.MAX_VALUE);
                    in.readMessageEnd();
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg2.name + "'");
                    // The error reply reuses the request's name and seqid with message type 3,
                    // which the client decodes and rethrows with type UNKNOWN_METHOD (1).
                    out.writeMessageBegin(new TMessage(msg2.name, (byte) 3, msg2.seqid));
                    x.write(out);
                    out.writeMessageEnd();
                }
                // A single flush serves all four branches, so replies leave the transport only at
                // this point.
                out.getTransport().flush();
                return true;
            } catch (TProtocolException e) {
                // Reads the message end even though the struct read failed part way, then answers
                // with PROTOCOL_ERROR (7) carrying the parse error's text. The reply goes through
                // MessageBuilder, and this method does not flush afterwards.
                in.readMessageEnd();
                TApplicationException x2 = new TApplicationException(7, e.getMessage());
                MessageBuilder.writeException(out, new TMessage(msg2.name, (byte) 3, seqid), x2, out);
                return false;
            }
        }
    }

    /**
     * Wire form of cancelSubscription's argument: a single string field with id 1.
     */
    public static final class cancelSubscription_args implements Serializable {
        /**
         * Type 11 is Thrift's string tag; id 1 must match the case in read for the field to be
         * recognized.
         */
        public static final TField SUBSCRIPTION_ID_FIELD_DESC = new TField("subscriptionId", (byte) 11, (short) 1);
        public String subscriptionId;

        public cancelSubscription_args() {
        }

        public cancelSubscription_args(String subscriptionId) {
            this.subscriptionId = subscriptionId;
        }

        /**
         * Loops over fields until the stop field (type 0). Example: a stream holding field 1 as a
         * string and an unknown field 5 sets subscriptionId and skips field 5 whole, nested
         * content included, since the skip depth Integer.MAX_VALUE sets no practical limit.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                // A field is stored only when both its id and its type tag match. Anything else
                // goes to TServiceClient.b and the member keeps its previous value, which is null on a fresh
                // instance.
                switch (field.id) {
                    case (short) 1:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.subscriptionId = iprot.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes field 1 only when the id is set and always ends with the stop field, so a null id
         * becomes an empty struct that read turns back into null.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("cancelSubscription_args", oprot);
            if (this.subscriptionId != null) {
                oprot.writeFieldBegin(SUBSCRIPTION_ID_FIELD_DESC);
                oprot.writeString(this.subscriptionId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply wrapper for cancelSubscription; field id 0 holds the success value, as in the other
     * result structs.
     */
    public static final class cancelSubscription_result implements Serializable {
        /**
         * Type 8 is the i32 tag; the enum travels as its integer value.
         */
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 8, (short) 0);
        public PropertyResponseCode success;

        public cancelSubscription_result() {
        }

        public cancelSubscription_result(PropertyResponseCode success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 0:
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            // Converts the integer back to an enum constant. write sends getValue,
                            // so both ends must share the same enum numbering.
                            this.success = PropertyResponseCode.findByValue(iprot.readI32());
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("cancelSubscription_result", oprot);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeI32(this.success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Same layout as cancelSubscription_args, a string id in field 1; only the struct name passed
     * to MessageBuilder differs.
     */
    public static final class renewSubscription_args implements Serializable {
        public static final TField SUBSCRIPTION_ID_FIELD_DESC = new TField("subscriptionId", (byte) 11, (short) 1);
        public String subscriptionId;

        public renewSubscription_args() {
        }

        public renewSubscription_args(String subscriptionId) {
            this.subscriptionId = subscriptionId;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.subscriptionId = iprot.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("renewSubscription_args", oprot);
            if (this.subscriptionId != null) {
                oprot.writeFieldBegin(SUBSCRIPTION_ID_FIELD_DESC);
                oprot.writeString(this.subscriptionId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Result wrapper whose success value is a nested Subscription struct (type 12) at id 0.
     */
    public static final class renewSubscription_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        public Subscription success;

        public renewSubscription_result() {
        }

        public renewSubscription_result(Subscription success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 0:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            // A new Subscription is created for each field 0 seen, so if one
                            // stream repeats field 0, only the last copy is kept.
                            this.success = new Subscription();
                            this.success.read(iprot);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("renewSubscription_result", oprot);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Wire form of subscribeListener's three arguments: two nested structs at ids 1 and 2, and a
     * list (type 15) of PropertySubscriptionInfo2 structs at id 3.
     */
    public static final class subscribeListener_args implements Serializable {
        public static final TField PUBLISHER_FIELD_DESC = new TField("publisher", (byte) 12, (short) 1);
        public static final TField SUBSCRIBER_FIELD_DESC = new TField("subscriber", (byte) 12, (short) 2);
        public static final TField PROPERTIES_INFO_FIELD_DESC = new TField("propertiesInfo", (byte) 15, (short) 3);
        /**
         * Null means the field was absent, while an empty list means a list of zero entries was
         * sent; write and read keep the two cases apart.
         */
        public List<PropertySubscriptionInfo2> propertiesInfo;
        public Description2 publisher;
        public DeviceCallback2 subscriber;

        public subscribeListener_args() {
        }

        public subscribeListener_args(Description2 publisher, DeviceCallback2 subscriber, List<PropertySubscriptionInfo2> propertiesInfo) {
            this.publisher = publisher;
            this.subscriber = subscriber;
            this.propertiesInfo = propertiesInfo;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            // Fields may arrive in any order; each case fills only its own member,
                            // and a case with a mismatched type is skipped like an unknown id.
                            this.publisher = new Description2();
                            this.publisher.read(iprot);
                            break;
                        }
                    case (short) 2:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.subscriber = new DeviceCallback2();
                            this.subscriber.read(iprot);
                            break;
                        }
                    case (short) 3:
                        if (field.type != (byte) 15) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            // The element count comes from the list header. Elements are read as
                            // PropertySubscriptionInfo2 structs without checking the header's
                            // element tag.
                            TList listHeader = iprot.readListBegin();
                            // A fresh ArrayList replaces any earlier list, so a header with size 0
                            // yields an empty list rather than null.
                            this.propertiesInfo = new ArrayList<>();
                            // Example: a header with size 3 runs the loop three times, and the
                            // list ends with three entries in stream order.
                            for (int i = 0; i < listHeader.size; i++) {
                                PropertySubscriptionInfo2 info = new PropertySubscriptionInfo2();
                                info.read(iprot);
                                this.propertiesInfo.add(info);
                            }
                            iprot.readListEnd();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Fields are written in id order 1, 2, 3, each only when non-null.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("subscribeListener_args", oprot);
            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.subscriber != null) {
                oprot.writeFieldBegin(SUBSCRIBER_FIELD_DESC);
                this.subscriber.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.propertiesInfo != null) {
                oprot.writeFieldBegin(PROPERTIES_INFO_FIELD_DESC);
                // The header declares element type 12 (struct) and the current size. For a list of
                // 2 entries it is followed by exactly 2 nested structs, which read then consumes
                // by that count.
                oprot.writeListBegin(new TList((byte) 12, this.propertiesInfo.size()));
                for (PropertySubscriptionInfo2 info : this.propertiesInfo) {
                    info.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply wrapper for subscribeListener, laid out like renewSubscription_result: a Subscription
     * struct in field 0.
     */
    public static final class subscribeListener_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        public Subscription success;

        public subscribeListener_result() {
        }

        public subscribeListener_result(Subscription success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 0:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.success = new Subscription();
                            this.success.read(iprot);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("subscribeListener_result", oprot);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
