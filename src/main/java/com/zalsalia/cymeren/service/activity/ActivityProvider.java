/*
 * Carries the activity-provider service over Apache Thrift: a blocking client that encodes a call
 * and decodes its reply, a processor that dispatches incoming messages by method name to an Iface
 * implementation, and an argument struct and, for the two-way methods, a result struct per
 * operation. Both ends share the same struct classes. The client writes an _args struct and reads
 * the matching _result, while the processor reads the _args and writes the _result, so field ids
 * and type codes in each pair must agree on both sides. getCurrentActivities is sent without
 * waiting for an answer. Every other client call is matched to its reply by a sequence counter
 * shared across all methods of one Client, so one Client must carry only one call at a time.
 */
package com.zalsalia.cymeren.service.activity;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;

import activity.AccessLevel2;
import activity.ActivityProviderResult;
import activity.ActivityProviderSubscription;
import activity.BasicActivityKey2;

import app.connection.Device2;
import app.connection.DeviceCallback2;

import util.MessageBuilder;

import java.io.Serializable;

/**
* Thrift client, processor and argument/result structs of the activity provider service.
* Type codes: 0 stop, 8 i32, 11 string, 12 struct. Message types: 1 call, 2 reply, 3 exception.
*/
public class ActivityProvider {

    /**
     * Operations offered by the service; Client implements them as remote calls, and Processor
     * invokes an implementation of them for each decoded request, writing the return value back as
     * the reply.
     */
    public interface Iface {

        /**
         * Client returns as soon as the request is flushed, so neither a result nor a service-side
         * exception ever reaches the caller of this method.
         */
        public void getCurrentActivities(DeviceCallback2 callback) throws TException;

        public ActivityProviderSubscription subscribeToChanges(DeviceCallback2 subscriber) throws TException;

        public ActivityProviderSubscription renewSubscription(String subscriptionId) throws TException;

        public void cancelSubscription(String subscriptionId) throws TException;

        /**
         * Both newAccessLevel and the returned result are enums that travel on the wire as i32
         * values.
         */
        public ActivityProviderResult changeActivityAccessLevel(Device2 requester, BasicActivityKey2 key, AccessLevel2 newAccessLevel) throws TException;

    }

    /**
     * Each method writes a call message and flushes the transport; every method except
     * getCurrentActivities then reads the next message on the input protocol as its reply.
     */
    public static class Client extends TServiceClient implements Iface {
        /**
         * Last sequence number sent, starting at 0; each call pre-increments it, so the first
         * request carries 1. It is shared by all five methods, including the one-way call, so
         * after getCurrentActivities followed by subscribeToChanges the second request carries 2,
         * and only a reply carrying 2 is accepted.
         */
        public int seqid;

        /**
         * Every method of this class reads and writes through these two fields rather than through
         * the superclass.
         */
        public TProtocol inputProtocol;
        public TProtocol outputProtocol;

        /**
         * Both forms build a new Client directly and keep no state between calls.
         */
        public static class Factory implements TServiceClientFactory<Client> {

            public Factory() {
            }

            @Override
            public Client getClient(TProtocol iprot) {
                // The same protocol object both writes the calls and reads the replies.
                return new Client(iprot, iprot);
            }

            @Override
            public Client getClient(TProtocol iprot, TProtocol oprot) {
                return new Client(iprot, oprot);
            }

        }

        public Client(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
            this.inputProtocol = iprot;
            this.outputProtocol = oprot;
        }

        public TProtocol getInputProtocol() {
            return this.inputProtocol;
        }

        public TProtocol getOutputProtocol() {
            return this.outputProtocol;
        }

        @Override
        public void getCurrentActivities(DeviceCallback2 callback) throws TException {
            // Message type 1 marks a call; no reply is read afterwards, so the sequence number is
            // used up without ever being checked.
            outputProtocol.writeMessageBegin(new TMessage("getCurrentActivities", (byte) 1, ++seqid));
            getCurrentActivities_args args = new getCurrentActivities_args();
            args.callback = callback;
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            // Flushes so the request leaves any transport buffer before returning, since nothing
            // later in this method would push it out.
            outputProtocol.getTransport().flush();
        }

        @Override
        public ActivityProviderSubscription subscribeToChanges(DeviceCallback2 subscriber) throws TException {
            outputProtocol.writeMessageBegin(new TMessage("subscribeToChanges", (byte) 1, ++seqid));
            subscribeToChanges_args args = new subscribeToChanges_args();
            args.subscriber = subscriber;
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
            // Blocks until a message header arrives; the reply must be the very next message on
            // the input, which is why calls on one Client must not overlap.
            TMessage msg = inputProtocol.readMessageBegin();
            // Type 3 means the server answered with an application exception; its body and message
            // end are read before rethrowing, so the input is positioned for the next call.
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            // Checked only after the exception case, so an exception reply is thrown whatever
            // sequence number it carries.
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "subscribeToChanges failed: out of sequence response");
            }
            subscribeToChanges_result result = new subscribeToChanges_result();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();
            // A reply without field 0 leaves success null and ends in MISSING_RESULT rather than
            // returning null to the caller.
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "subscribeToChanges failed: unknown result");
        }

        @Override
        public ActivityProviderSubscription renewSubscription(String subscriptionId) throws TException {
            // Same request-and-reply sequence as subscribeToChanges; subscriptionId is sent as
            // field 1 and left off the wire entirely when null.
            outputProtocol.writeMessageBegin(new TMessage("renewSubscription", (byte) 1, ++seqid));
            renewSubscription_args args = new renewSubscription_args();
            args.subscriptionId = subscriptionId;
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
            TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "renewSubscription failed: out of sequence response");
            }
            renewSubscription_result result = new renewSubscription_result();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "renewSubscription failed: unknown result");
        }

        @Override
        public void cancelSubscription(String subscriptionId) throws TException {
            // Although it returns nothing, this call still waits for a reply, so a server-side
            // application exception or a sequence mismatch still reaches the caller.
            outputProtocol.writeMessageBegin(new TMessage("cancelSubscription", (byte) 1, ++seqid));
            cancelSubscription_args args = new cancelSubscription_args();
            args.subscriptionId = subscriptionId;
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
            TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "cancelSubscription failed: out of sequence response");
            }
            cancelSubscription_result result = new cancelSubscription_result();
            // The result struct has no fields; reading it only consumes and discards whatever the
            // server sent, and a normal return is itself the answer.
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();
            return;
        }

        @Override
        public ActivityProviderResult changeActivityAccessLevel(Device2 requester, BasicActivityKey2 key, AccessLevel2 newAccessLevel) throws TException {
            // The three arguments become fields 1, 2 and 3; any argument left null is not written
            // at all.
            outputProtocol.writeMessageBegin(new TMessage("changeActivityAccessLevel", (byte) 1, ++seqid));
            changeActivityAccessLevel_args args = new changeActivityAccessLevel_args();
            args.requester = requester;
            args.key = key;
            args.newAccessLevel = newAccessLevel;
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
            TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "changeActivityAccessLevel failed: out of sequence response");
            }
            changeActivityAccessLevel_result result = new changeActivityAccessLevel_result();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();
            // success is decoded from an i32 through findByValue; if field 0 is absent the call
            // ends in MISSING_RESULT.
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "changeActivityAccessLevel failed: unknown result");
        }

    }
    /**
     * Server-side dispatcher: reads one message header, picks the branch by the method-name
     * string, decodes that method's arguments, calls iface and, for two-way methods, writes a type
     * 2 reply carrying the request's sequence number.
     */
    public static class Processor<I extends Iface> implements TProcessor {
        /**
         * Target of every dispatched call, assigned by the constructor.
         */
        public Iface iface;

        public Processor(Iface iface) {
            this.iface = iface;
        }

        public void process(TProtocol iprot, TProtocol oprot) throws TException {
            // Passing null makes processMessage read the message header itself.
            this.processMessage(iprot, oprot, null);
        }

        /**
         * Returns true once a message has been handled, including an unknown method answered with
         * an exception, and false when a protocol error was turned into an exception reply. A
         * header the caller already read may be passed in as msg; it is then used as given and not
         * read again.
         */
        public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            // Saved before dispatch so the catch block can still tag its reply with the request's
            // number.
            int seqid = msg.seqid;
            try {
                // Names are compared exactly, so a name differing only in letter case falls
                // through to the unknown-method branch.
                if (msg.name.equals("getCurrentActivities")) {
                    getCurrentActivities_args args = new getCurrentActivities_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // Any exception thrown by the implementation leaves processMessage unhandled,
                    // because only TProtocolException is caught below.
                    iface.getCurrentActivities(args.callback);
                    // one-way call: no reply is written or flushed
                    return true;
                } else 
                if (msg.name.equals("subscribeToChanges")) {
                    subscribeToChanges_args args = new subscribeToChanges_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    subscribeToChanges_result result = new subscribeToChanges_result();
                    // The implementation's return value is stored as is; a null return produces a
                    // reply without field 0, which a Client of this class reports as
                    // MISSING_RESULT.
                    result.success = iface.subscribeToChanges(args.subscriber);
                    // Reply type 2 echoes the request's seqid, which is the value the client's
                    // sequence check compares against.
                    oprot.writeMessageBegin(new TMessage("subscribeToChanges", (byte) 2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                } else 
                if (msg.name.equals("renewSubscription")) {
                    renewSubscription_args args = new renewSubscription_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    renewSubscription_result result = new renewSubscription_result();
                    result.success = iface.renewSubscription(args.subscriptionId);
                    oprot.writeMessageBegin(new TMessage("renewSubscription", (byte) 2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                } else 
                if (msg.name.equals("cancelSubscription")) {
                    cancelSubscription_args args = new cancelSubscription_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    cancelSubscription_result result = new cancelSubscription_result();
                    // Runs before any reply is written, so if it throws, no reply is sent for this
                    // request.
                    iface.cancelSubscription(args.subscriptionId);
                    oprot.writeMessageBegin(new TMessage("cancelSubscription", (byte) 2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                } else 
                if (msg.name.equals("changeActivityAccessLevel")) {
                    changeActivityAccessLevel_args args = new changeActivityAccessLevel_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    changeActivityAccessLevel_result result = new changeActivityAccessLevel_result();
                    // The returned enum is written as its i32 value; a null return again yields a
                    // reply without field 0.
                    result.success = iface.changeActivityAccessLevel(args.requester, args.key, args.newAccessLevel);
                    oprot.writeMessageBegin(new TMessage("changeActivityAccessLevel", (byte) 2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                } else 
                {
                    // The unread arguments are skipped as one struct so the input reaches the
                    // message boundary before the error reply is written.
                    TProtocolUtil.skip(iprot, (byte) 12, Integer.MAX_VALUE);
                    iprot.readMessageEnd();
                    TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + msg.name + "'");
                    // Answers with type 3 and the caller's seqid, so a Client receives it as a
                    // thrown TApplicationException with code UNKNOWN_METHOD.
                    oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                }
                // One flush covers every two-way branch and the unknown-method reply; the one-way
                // branch has already returned.
                oprot.getTransport().flush();
                return true;
            } catch (TProtocolException e) {
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
                MessageBuilder.writeApplicationException(oprot, new TMessage(msg.name, (byte) 3, seqid), x, oprot);
                return false;
            }
        }

    }

    /**
     * Argument struct of getCurrentActivities: one struct-typed field with id 1.
     */
    public static final class getCurrentActivities_args implements Serializable {
        /**
         * Descriptor written before the value: name, type code 12 and id 1. The read methods in
         * this file match on id and type, not on the name.
         */
        public static final TField CALLBACK_FIELD_DESC = new TField("callback", (byte) 12, (short)1);

        public DeviceCallback2 callback;

        public getCurrentActivities_args() {
        }

        public getCurrentActivities_args(DeviceCallback2 callback) {
            this.callback = callback;
        }

        /**
         * Reads fields until a stop marker (type 0). Id 1 with the struct type is decoded into a
         * fresh DeviceCallback2; any other id, or id 1 with another type, is skipped, so extra
         * fields from a peer do not break decoding, and callback stays null when absent.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {break;}
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            this.callback = new DeviceCallback2();
                            this.callback.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes only non-null fields, then the stop marker; with callback null the struct holds
         * only the stop marker, and the reader leaves callback null.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("getCurrentActivities_args", oprot);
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
     * Same wire layout as getCurrentActivities_args, under the field name subscriber.
     */
    public static final class subscribeToChanges_args implements Serializable {
        public static final TField SUBSCRIBER_FIELD_DESC = new TField("subscriber", (byte) 12, (short)1);

        public DeviceCallback2 subscriber;

        public subscribeToChanges_args() {
        }

        public subscribeToChanges_args(DeviceCallback2 subscriber) {
            this.subscriber = subscriber;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {break;}
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            this.subscriber = new DeviceCallback2();
                            this.subscriber.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("subscribeToChanges_args", oprot);
            if (this.subscriber != null) {
                oprot.writeFieldBegin(SUBSCRIBER_FIELD_DESC);
                this.subscriber.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply struct for subscribeToChanges; the return value sits in field id 0, while argument
     * fields in this file start at 1.
     */
    public static final class subscribeToChanges_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short)0);

        public ActivityProviderSubscription success;

        public subscribeToChanges_result() {
        }

        public subscribeToChanges_result(ActivityProviderSubscription success) {
            this.success = success;
        }

        /**
         * Only id 0 with the struct type fills success; any other content leaves it null, which
         * Client turns into MISSING_RESULT.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {break;}
                switch (field.id) {
                    case 0:
                        if (field.type == 12) {
                            this.success = new ActivityProviderSubscription();
                            this.success.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("subscribeToChanges_result", oprot);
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
     * Carries the subscription identifier as string field 1 (type code 11).
     */
    public static final class renewSubscription_args implements Serializable {
        public static final TField SUBSCRIPTION_ID_FIELD_DESC = new TField("subscriptionId", (byte) 11, (short)1);

        public String subscriptionId;

        public renewSubscription_args() {
        }

        public renewSubscription_args(String subscriptionId) {
            this.subscriptionId = subscriptionId;
        }

        /**
         * A string under id 1 is taken as is; id 1 with a different type is skipped, leaving
         * subscriptionId null, and Processor then passes null to the implementation.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {break;}
                switch (field.id) {
                    case 1:
                        if (field.type == 11) {
                            this.subscriptionId = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Example: subscriptionId "s1" is written as a field header (type 11, id 1), the string,
         * then the stop marker; a null id writes only the stop marker.
         */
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
     * Identical on the wire to subscribeToChanges_result; the two differ only in the struct name
     * passed to MessageBuilder.
     */
    public static final class renewSubscription_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short)0);

        public ActivityProviderSubscription success;

        public renewSubscription_result() {
        }

        public renewSubscription_result(ActivityProviderSubscription success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {break;}
                switch (field.id) {
                    case 0:
                        if (field.type == 12) {
                            this.success = new ActivityProviderSubscription();
                            this.success.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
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
     * Same shape as renewSubscription_args: one string field with id 1.
     */
    public static final class cancelSubscription_args implements Serializable {
        public static final TField SUBSCRIPTION_ID_FIELD_DESC = new TField("subscriptionId", (byte) 11, (short)1);

        public String subscriptionId;

        public cancelSubscription_args() {
        }

        public cancelSubscription_args(String subscriptionId) {
            this.subscriptionId = subscriptionId;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {break;}
                switch (field.id) {
                    case 1:
                        if (field.type == 11) {
                            this.subscriptionId = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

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
     * cancelSubscription returns nothing, so this reply struct has no success field.
     */
    public static final class cancelSubscription_result implements Serializable {

        public cancelSubscription_result() {
        }

        /**
         * Skips every field until the stop marker, so a reply that does carry fields is still read
         * to its end.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {break;}
                TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {
            // Writing goes through MessageBuilder.writeEmptyStruct, unlike the other structs,
            // which write their own fields and stop marker.
            MessageBuilder.writeEmptyStruct("cancelSubscription_result", oprot);
        }

    }

    /**
     * Three fields in id order: requester (struct, 1), key (struct, 2) and newAccessLevel (i32,
     * 3).
     */
    public static final class changeActivityAccessLevel_args implements Serializable {
        public static final TField REQUESTER_FIELD_DESC = new TField("requester", (byte) 12, (short)1);
        public static final TField KEY_FIELD_DESC = new TField("key", (byte) 12, (short)2);
        /**
         * The enum travels as its integer value, under type code 8.
         */
        public static final TField NEW_ACCESS_LEVEL_FIELD_DESC = new TField("newAccessLevel", (byte) 8, (short)3);

        public Device2 requester;
        public BasicActivityKey2 key;
        public AccessLevel2 newAccessLevel;

        public changeActivityAccessLevel_args() {
        }

        public changeActivityAccessLevel_args(Device2 requester, BasicActivityKey2 key, AccessLevel2 newAccessLevel) {
            this.requester = requester;
            this.key = key;
            this.newAccessLevel = newAccessLevel;
        }

        /**
         * Each id has its own type check, so a field sent with an unexpected type, such as key
         * arriving as a string, is skipped and stays null while the other fields still decode.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {break;}
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            this.requester = new Device2();
                            this.requester.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 2:
                        if (field.type == 12) {
                            this.key = new BasicActivityKey2();
                            this.key.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 3:
                        if (field.type == 8) {
                            // The i32 on the wire is mapped back to an AccessLevel2 through
                            // findByValue.
                            this.newAccessLevel = AccessLevel2.findByValue(
                                    iprot.readI32());
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Fields are written in id order and each null one is omitted; the enum goes out through
         * getValue, matching the findByValue lookup on the read side.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("changeActivityAccessLevel_args", oprot);
            if (this.requester != null) {
                oprot.writeFieldBegin(REQUESTER_FIELD_DESC);
                this.requester.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.key != null) {
                oprot.writeFieldBegin(KEY_FIELD_DESC);
                this.key.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.newAccessLevel != null) {
                oprot.writeFieldBegin(NEW_ACCESS_LEVEL_FIELD_DESC);
                oprot.writeI32(this.newAccessLevel.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply whose field 0 is an i32 enum rather than a struct, unlike the other result structs.
     */
    public static final class changeActivityAccessLevel_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 8, (short)0);

        public ActivityProviderResult success;

        public changeActivityAccessLevel_result() {
        }

        public changeActivityAccessLevel_result(ActivityProviderResult success) {
            this.success = success;
        }

        /**
         * Only an i32 under id 0 sets success; everything else is skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {break;}
                switch (field.id) {
                    case 0:
                        if (field.type == 8) {
                            this.success = ActivityProviderResult.findByValue(
                                    iprot.readI32());
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * A null success writes a result with no fields, which the client side reports as
         * MISSING_RESULT.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("changeActivityAccessLevel_result", oprot);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeI32(this.success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

}
