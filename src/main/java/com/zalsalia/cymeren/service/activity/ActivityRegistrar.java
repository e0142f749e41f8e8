/*
 * Carries the activity registrar calls over Apache Thrift: an interface of eight operations, a
 * blocking client that sends them, a processor that dispatches incoming calls to an
 * implementation, and one args struct and one result struct per call. A client call takes the next
 * number from its sequence counter, writes a CALL message holding the args struct, flushes, then
 * reads the reply and checks its type and sequence id before decoding the result struct. The
 * processor does the mirror image: it reads the message name, decodes the matching args struct,
 * invokes the Iface method and writes a REPLY tagged with the request's sequence id. Field ids and
 * type codes in the args and result structs must agree on both sides, because every read matches
 * fields by id and expected type and skips anything else.
 */
package com.zalsalia.cymeren.service.activity;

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

import activity.AccessLevel2;
import activity.ActivityProviderResult;
import activity.ActivityRegistrarSubscription;
import activity.BasicActivityKey2;
import activity.WPActivity2;

import app.connection.Device2;
import app.connection.DeviceCallback2;

import util.MessageBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Container only; it holds no state, and all its members are the interface and nested static
 * types.
 */
public class ActivityRegistrar {
    /**
     * Operations both sides share: the Client implements them by sending messages, and the
     * Processor calls an implementation of them for each decoded request. On the client,
     * TException covers transport failures, protocol errors and application errors reported by the
     * server.
     */
    public interface Iface {
        /**
         * Void calls still wait for a reply; the Client blocks until an empty result struct has
         * been read.
         */
        void activityDevicesModified(Device2 sourceDevice, BasicActivityKey2 activityKey, List<Device2> devices) throws TException;

        void cancelSubscriptions(DeviceCallback2 callback) throws TException;

        /**
         * Returns an enum value carried as a 32-bit integer on the wire; a reply without it makes
         * the Client throw a missing-result error.
         */
        ActivityProviderResult changeActivityAccessLevel(Device2 origin, Device2 sourceDevice, BasicActivityKey2 key, AccessLevel2 newAccessLevel) throws TException;

        void deregisterActivity(Device2 sourceDevice, BasicActivityKey2 key) throws TException;

        void registerActivity(Device2 sourceDevice, WPActivity2 activity) throws TException;

        /**
         * The Client never returns null here: a reply without the subscription field raises an
         * exception instead.
         */
        ActivityRegistrarSubscription renewSubscriptions(DeviceCallback2 callback) throws TException;

        /**
         * The Client never returns null here: a reply without the list field raises an exception,
         * while an empty list is returned as is.
         */
        List<Device2> searchActivities(DeviceCallback2 callback) throws TException;

        ActivityRegistrarSubscription subscribeToChanges(DeviceCallback2 callback) throws TException;
    }

    /**
     * Synchronous stub: each call writes one request and then blocks reading its reply on the same
     * pair of protocols, and the shared sequenceId field ties each reply to the latest request, so
     * each call assumes it alone uses the protocols between its write and its read.
     */
    public static class Client extends TServiceClient implements Iface {
        public TProtocol input;
        public TProtocol output;
        /**
         * Id of the last request sent; it starts at 0, so the first call uses 1, and after
         * Integer.MAX_VALUE it wraps to Integer.MIN_VALUE, which still matches because the reply
         * check compares against this same field.
         */
        public int sequenceId;

        /**
         * Lets generic Thrift code build clients of this service without naming this class.
         */
        public static class Factory implements TServiceClientFactory<Client> {
            @Override
            public Client getClient(TProtocol prot) {
                // One protocol serves both directions, as with a single duplex transport.
                return new Client(prot, prot);
            }

            @Override
            public Client getClient(TProtocol iprot, TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

        /**
         * The protocols go both to the TServiceClient base and to the public fields that every
         * call below reads and writes directly.
         */
        public Client(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
            this.input = iprot;
            this.output = oprot;
        }

        /**
         * Returns the protocol that replies are read from, the same object passed to the base
         * class.
         */
        public TProtocol getInputProtocol() {
            return this.input;
        }

        public TProtocol getOutputProtocol() {
            return this.output;
        }

        /**
         * Sends sourceDevice and activity as fields 1 and 2 and then waits for the reply; a null
         * argument is left out of the args struct rather than sent, and the void result carries no
         * fields to check.
         */
        @Override
        public void registerActivity(Device2 sourceDevice, WPActivity2 activity) throws TException {
            // The counter is incremented and stored before writing, so the reply check below
            // compares against this request's id; for example, after two earlier calls sequenceId
            // is 2 and this request goes out as 3.
            int i = this.sequenceId + 1;
            this.sequenceId = i;
            // Message type 1 is CALL in the Thrift protocol.
            this.output.writeMessageBegin(new TMessage("registerActivity", (byte) 1, i));
            new registerActivity_args(sourceDevice, activity).write(this.output);
            this.output.writeMessageEnd();
            // The flush must come before the read, or a buffered transport would hold the request
            // back and the read below would wait for a reply the server never got the chance to
            // send.
            this.output.getTransport().flush();
            // Blocks until the server's reply header arrives.
            TMessage msg = this.input.readMessageBegin();
            // Type 3 is EXCEPTION: the server sent a TApplicationException in place of a result,
            // which is read, its message closed, and then rethrown to the caller.
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.input);
                // The message end is consumed before throwing so the input protocol sits at a
                // message boundary.
                this.input.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.sequenceId) {
                // Error type 4 is BAD_SEQUENCE_ID: the reply answers some other request, for
                // example a request sent as 5 receiving a reply tagged 4.
                throw new TApplicationException(4, "registerActivity failed: out of sequence response");
            } else {
                // The result struct has no fields, but it is still read up to its stop marker so
                // the input stays aligned for the next reply.
                new registerActivity_result().read(this.input);
                this.input.readMessageEnd();
            }
        }

        /**
         * Same request and reply sequence as registerActivity, with the key in field 2 in place of
         * the activity.
         */
        @Override
        public void deregisterActivity(Device2 sourceDevice, BasicActivityKey2 key) throws TException {
            int i = this.sequenceId + 1;
            this.sequenceId = i;
            this.output.writeMessageBegin(new TMessage("deregisterActivity", (byte) 1, i));
            new deregisterActivity_args(sourceDevice, key).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage msg = this.input.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.sequenceId) {
                throw new TApplicationException(4, "deregisterActivity failed: out of sequence response");
            } else {
                new deregisterActivity_result().read(this.input);
                this.input.readMessageEnd();
            }
        }

        /**
         * Unlike the void calls, this one needs the success field of the result; the
         * DeviceCallback2 argument goes as field 1.
         */
        @Override
        public List<Device2> searchActivities(DeviceCallback2 callback) throws TException {
            int i = this.sequenceId + 1;
            this.sequenceId = i;
            this.output.writeMessageBegin(new TMessage("searchActivities", (byte) 1, i));
            new searchActivities_args(callback).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage msg = this.input.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.sequenceId) {
                throw new TApplicationException(4, "searchActivities failed: out of sequence response");
            } else {
                // A fresh result object per call, so no value from an earlier reply can leak into
                // this one.
                searchActivities_result result = new searchActivities_result();
                result.read(this.input);
                this.input.readMessageEnd();
                // A missing field 0 leaves success null; an empty list is non-null, so zero
                // devices come back as an empty list while an absent field falls through to the
                // exception.
                if (result.success != null) {
                    return result.success;
                }
                // Code 5 is MISSING_RESULT: the reply decoded cleanly but carried no value, for
                // example when the server implementation returned null.
                throw new TApplicationException(5, "searchActivities failed: unknown result");
            }
        }

        /**
         * Returns the ActivityRegistrarSubscription decoded from field 0 of the result; the
         * callback argument uses the same single-field layout as the other callback calls.
         */
        @Override
        public ActivityRegistrarSubscription subscribeToChanges(DeviceCallback2 callback) throws TException {
            int i = this.sequenceId + 1;
            this.sequenceId = i;
            this.output.writeMessageBegin(new TMessage("subscribeToChanges", (byte) 1, i));
            new subscribeToChanges_args(callback).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage msg = this.input.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.sequenceId) {
                throw new TApplicationException(4, "subscribeToChanges failed: out of sequence response");
            } else {
                subscribeToChanges_result result = new subscribeToChanges_result();
                result.read(this.input);
                this.input.readMessageEnd();
                // success is only set when field 0 arrives with struct type 12; a field of another
                // type is skipped, so that case also ends in the exception below.
                if (result.success != null) {
                    return result.success;
                }
                throw new TApplicationException(5, "subscribeToChanges failed: unknown result");
            }
        }

        /**
         * Same flow as subscribeToChanges apart from the method name, so the server tells the two
         * apart only by the name in the message header.
         */
        @Override
        public ActivityRegistrarSubscription renewSubscriptions(DeviceCallback2 callback) throws TException {
            int i = this.sequenceId + 1;
            this.sequenceId = i;
            this.output.writeMessageBegin(new TMessage("renewSubscriptions", (byte) 1, i));
            new renewSubscriptions_args(callback).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage msg = this.input.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.sequenceId) {
                throw new TApplicationException(4, "renewSubscriptions failed: out of sequence response");
            } else {
                renewSubscriptions_result result = new renewSubscriptions_result();
                result.read(this.input);
                this.input.readMessageEnd();
                if (result.success != null) {
                    return result.success;
                }
                throw new TApplicationException(5, "renewSubscriptions failed: unknown result");
            }
        }

        /**
         * Void call carrying only the callback; the empty reply is still read, so the call returns
         * only after the server has answered.
         */
        @Override
        public void cancelSubscriptions(DeviceCallback2 callback) throws TException {
            int i = this.sequenceId + 1;
            this.sequenceId = i;
            this.output.writeMessageBegin(new TMessage("cancelSubscriptions", (byte) 1, i));
            new cancelSubscriptions_args(callback).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage msg = this.input.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.sequenceId) {
                throw new TApplicationException(4, "cancelSubscriptions failed: out of sequence response");
            } else {
                new cancelSubscriptions_result().read(this.input);
                this.input.readMessageEnd();
            }
        }

        /**
         * Sends origin, sourceDevice, key and newAccessLevel as field ids 1 to 4, the last as its
         * integer value; the reply carries an enum value rather than a struct.
         */
        @Override
        public ActivityProviderResult changeActivityAccessLevel(Device2 origin, Device2 sourceDevice, BasicActivityKey2 key, AccessLevel2 newAccessLevel) throws TException {
            int i = this.sequenceId + 1;
            this.sequenceId = i;
            this.output.writeMessageBegin(new TMessage("changeActivityAccessLevel", (byte) 1, i));
            new changeActivityAccessLevel_args(origin, sourceDevice, key, newAccessLevel).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage msg = this.input.readMessageBegin();
            // Error replies are checked before the sequence id, so a server exception is thrown
            // even when its seqid does not match.
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.sequenceId) {
                throw new TApplicationException(4, "changeActivityAccessLevel failed: out of sequence response");
            } else {
                changeActivityAccessLevel_result result = new changeActivityAccessLevel_result();
                result.read(this.input);
                this.input.readMessageEnd();
                // success holds whatever ActivityProviderResult.findByValue returned for the
                // received integer; when that is null, the call ends in the missing-result
                // exception below.
                if (result.success != null) {
                    return result.success;
                }
                throw new TApplicationException(5, "changeActivityAccessLevel failed: unknown result");
            }
        }

        /**
         * The device list is written as a list of structs in field 3; the reply is empty.
         */
        @Override
        public void activityDevicesModified(Device2 sourceDevice, BasicActivityKey2 activityKey, List<Device2> devices) throws TException {
            int i = this.sequenceId + 1;
            this.sequenceId = i;
            this.output.writeMessageBegin(new TMessage("activityDevicesModified", (byte) 1, i));
            new activityDevicesModified_args(sourceDevice, activityKey, devices).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage msg = this.input.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.sequenceId) {
                throw new TApplicationException(4, "activityDevicesModified failed: out of sequence response");
            } else {
                new activityDevicesModified_result().read(this.input);
                this.input.readMessageEnd();
            }
        }
    }

    /**
     * Server-side dispatcher: for each message it decodes the args struct named by the message
     * header, calls the wrapped implementation and writes the reply with the request's sequence id
     * so the client's check accepts it.
     */
    public static class Processor<I extends Iface> implements TProcessor {
        /**
         * Implementation that receives every decoded call; it is set once by the constructor.
         */
        public Iface iface;

        public Processor(Iface iface) {
            this.iface = iface;
        }

        /**
         * Passes null so the header is read here; the boolean outcome of processMessage is
         * discarded.
         */
        public void process(TProtocol iprot, TProtocol oprot) throws TException {
            processMessage(iprot, oprot, null);
        }

        /**
         * Returns true after any reply, including the unknown-method error, and false after a
         * protocol error; exceptions from the implementation other than TProtocolException
         * propagate with no reply written.
         */
        public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
            // A caller that has already read the header passes it in; otherwise it is read from
            // iprot here.
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            // Saved so every reply, including the error reply, echoes the request's id.
            int seqid = msg.seqid;
            try {
                // Dispatch is by exact, case-sensitive match of the header name against each
                // method name.
                if (msg.name.equals("registerActivity")) {
                    registerActivity_args args = new registerActivity_args();
                    args.read(iprot);
                    // The request must be fully consumed before any reply is written.
                    iprot.readMessageEnd();
                    // The result is built before the call; for void methods it stays empty and
                    // only signals completion.
                    registerActivity_result result = new registerActivity_result();
                    // Arguments absent from the request arrive here as null.
                    this.iface.registerActivity(args.sourceDevice, args.activity);
                    // Type 2 is REPLY; the seqid is copied unchanged from the request.
                    oprot.writeMessageBegin(new TMessage("registerActivity", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("deregisterActivity")) {
                    deregisterActivity_args args2 = new deregisterActivity_args();
                    args2.read(iprot);
                    iprot.readMessageEnd();
                    deregisterActivity_result result2 = new deregisterActivity_result();
                    // If the implementation throws, control leaves before writeMessageBegin, so no
                    // partial reply is written.
                    this.iface.deregisterActivity(args2.sourceDevice, args2.key);
                    oprot.writeMessageBegin(new TMessage("deregisterActivity", (byte) 2, seqid));
                    result2.write(oprot);
                } else if (msg.name.equals("searchActivities")) {
                    searchActivities_args args3 = new searchActivities_args();
                    args3.read(iprot);
                    iprot.readMessageEnd();
                    searchActivities_result result3 = new searchActivities_result();
                    // A null list from the implementation makes write omit field 0, which the
                    // client then reports as a missing result.
                    result3.success = this.iface.searchActivities(args3.callback);
                    oprot.writeMessageBegin(new TMessage("searchActivities", (byte) 2, seqid));
                    result3.write(oprot);
                } else if (msg.name.equals("subscribeToChanges")) {
                    subscribeToChanges_args args4 = new subscribeToChanges_args();
                    args4.read(iprot);
                    iprot.readMessageEnd();
                    subscribeToChanges_result result4 = new subscribeToChanges_result();
                    result4.success = this.iface.subscribeToChanges(args4.callback);
                    oprot.writeMessageBegin(new TMessage("subscribeToChanges", (byte) 2, seqid));
                    result4.write(oprot);
                } else if (msg.name.equals("renewSubscriptions")) {
                    renewSubscriptions_args args5 = new renewSubscriptions_args();
                    args5.read(iprot);
                    iprot.readMessageEnd();
                    renewSubscriptions_result result5 = new renewSubscriptions_result();
                    result5.success = this.iface.renewSubscriptions(args5.callback);
                    oprot.writeMessageBegin(new TMessage("renewSubscriptions", (byte) 2, seqid));
                    result5.write(oprot);
                } else if (msg.name.equals("cancelSubscriptions")) {
                    cancelSubscriptions_args args6 = new cancelSubscriptions_args();
                    args6.read(iprot);
                    iprot.readMessageEnd();
                    cancelSubscriptions_result result6 = new cancelSubscriptions_result();
                    this.iface.cancelSubscriptions(args6.callback);
                    oprot.writeMessageBegin(new TMessage("cancelSubscriptions", (byte) 2, seqid));
                    result6.write(oprot);
                } else if (msg.name.equals("activityDevicesModified")) {
                    activityDevicesModified_args args7 = new activityDevicesModified_args();
                    args7.read(iprot);
                    iprot.readMessageEnd();
                    activityDevicesModified_result result7 = new activityDevicesModified_result();
                    // devices is null when field 3 was absent or skipped, and it is passed on
                    // unchanged.
                    this.iface.activityDevicesModified(args7.sourceDevice, args7.activityKey, args7.devices);
                    oprot.writeMessageBegin(new TMessage("activityDevicesModified", (byte) 2, seqid));
                    result7.write(oprot);
                } else if (msg.name.equals("changeActivityAccessLevel")) {
                    changeActivityAccessLevel_args args8 = new changeActivityAccessLevel_args();
                    args8.read(iprot);
                    iprot.readMessageEnd();
                    changeActivityAccessLevel_result result8 = new changeActivityAccessLevel_result();
                    // Enum return value: write sends its getValue integer, or omits the field when
                    // it is null.
                    result8.success = this.iface.changeActivityAccessLevel(args8.origin, args8.sourceDevice, args8.key, args8.newAccessLevel);
                    oprot.writeMessageBegin(new TMessage("changeActivityAccessLevel", (byte) 2, seqid));
                    result8.write(oprot);
                } else {
                    // Type 12 skips the request body as one struct, so the unread args are drained
                    // and the next message starts at a boundary; Integer.MAX_VALUE lifts the
                    // nesting depth limit.
                    TProtocolUtil.skip(iprot, (byte) 12, Integer.MAX_VALUE);
                    iprot.readMessageEnd();
                    // Code 1 is UNKNOWN_METHOD; the text carries the requested name back, for
                    // example Invalid method name: 'foo'.
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    // Type 3 EXCEPTION makes the client read and throw this error; msg.seqid is
                    // the same value as seqid.
                    oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    // True because the request was consumed and answered, even if only with an
                    // error.
                    return true;
                }
                // Shared ending for all eight named branches: close the reply message and flush it
                // to the client.
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return true;
            } catch (TProtocolException e) {
                // Reached when decoding the args fails, and, since the call sits in the same try,
                // when the implementation throws a TProtocolException; code 7 is PROTOCOL_ERROR
                // and the reply reuses the request name and seqid.
                iprot.readMessageEnd();
                MessageBuilder.writeApplicationException(oprot, new TMessage(msg.name, (byte) 3, seqid), new TApplicationException(7, e.getMessage()), oprot);
                // false tells the caller the message was rejected as malformed.
                return false;
            }
        }
    }

    /**
     * Wire form of the registerActivity parameters: sourceDevice as field 1 and activity as field
     * 2, both structs (type 12).
     */
    public static final class registerActivity_args implements Serializable {
        /**
         * Each descriptor holds name, wire type and field id; when reading, fields are matched by
         * id and type only.
         */
        public static final TField ACTIVITY_FIELD_DESC = new TField("activity", (byte) 12, (short) 2);
        public static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte) 12, (short) 1);
        /**
         * Null until set by the constructor or by read; a null member is left out on write.
         */
        public WPActivity2 activity;
        public Device2 sourceDevice;

        /**
         * Used by the receiving side, which fills the members through read.
         */
        public registerActivity_args() {}

        public registerActivity_args(Device2 sourceDevice, WPActivity2 activity) {
            this.sourceDevice = sourceDevice;
            this.activity = activity;
        }

        /**
         * Reads fields in any order until the STOP marker; a field with an unknown id or an
         * unexpected type is skipped, so its member stays null and the implementation sees an
         * absent value.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                // Type 0 is STOP: the struct has no more fields.
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        // A field 1 that is not a struct is skipped rather than rejected.
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        // Each read fills a fresh object, so a repeated field replaces the earlier
                        // value instead of merging with it.
                        this.sourceDevice = new Device2();
                        this.sourceDevice.read(iprot);
                        break;
                    case (short) 2:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.activity = new WPActivity2();
                        this.activity.read(iprot);
                        break;
                    default:
                        // Unknown ids are skipped, so a peer may send fields this side does not
                        // define.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                // Runs after every field, skipped ones included, keeping field begin and end
                // paired.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes the non-null members in id order, then the STOP marker; with both members null
         * the struct holds only the stop marker.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("registerActivity_args", oprot);
            if (this.sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activity != null) {
                oprot.writeFieldBegin(ACTIVITY_FIELD_DESC);
                this.activity.write(oprot);
                oprot.writeFieldEnd();
            }
            // Without the stop marker the reader's loop would go on consuming the following bytes
            // as fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for a void call: it defines no fields, and read skips whatever fields it finds
     * until STOP.
     */
    public static final class registerActivity_result implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    // Every field is skipped, since a void reply defines none.
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            // The body is written by MessageBuilder.writeEmptyStruct; its output has to end in a
            // STOP marker for the client's read above to return.
            MessageBuilder.writeEmptyStruct("registerActivity_result", oprot);
        }
    }

    /**
     * Same layout as registerActivity_args, with key, a BasicActivityKey2, in field 2.
     */
    public static final class deregisterActivity_args implements Serializable {
        public static final TField KEY_FIELD_DESC = new TField("key", (byte) 12, (short) 2);
        public static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte) 12, (short) 1);
        public BasicActivityKey2 key;
        public Device2 sourceDevice;

        public deregisterActivity_args() {}

        public deregisterActivity_args(Device2 sourceDevice, BasicActivityKey2 key) {
            this.sourceDevice = sourceDevice;
            this.key = key;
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
                        }
                        this.sourceDevice = new Device2();
                        this.sourceDevice.read(iprot);
                        break;
                    case (short) 2:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A key sent with any type other than struct never reaches here and stays
                        // null.
                        this.key = new BasicActivityKey2();
                        this.key.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("deregisterActivity_args", oprot);
            if (this.sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.key != null) {
                oprot.writeFieldBegin(KEY_FIELD_DESC);
                this.key.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply for deregisterActivity, read and written like the other void results.
     */
    public static final class deregisterActivity_result implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("deregisterActivity_result", oprot);
        }
    }

    /**
     * Single struct field 1 holding the DeviceCallback2; subscribeToChanges_args,
     * renewSubscriptions_args and cancelSubscriptions_args use the same layout.
     */
    public static final class searchActivities_args implements Serializable {
        public static final TField CALLBACK_FIELD_DESC = new TField("callback", (byte) 12, (short) 1);
        public DeviceCallback2 callback;

        public searchActivities_args() {}

        public searchActivities_args(DeviceCallback2 callback) {
            this.callback = callback;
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
                        }
                        this.callback = new DeviceCallback2();
                        this.callback.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("searchActivities_args", oprot);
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
     * Reply for searchActivities: the returned list in field 0 with list type 15, each element a
     * Device2 struct.
     */
    public static final class searchActivities_result implements Serializable {
        /**
         * Id 0 is the return-value slot; argument fields start at 1.
         */
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);
        /**
         * Null means no value was read or none was returned; the client turns that into an
         * exception.
         */
        public List<Device2> success;

        public searchActivities_result() {}

        public searchActivities_result(List<Device2> success) {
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
                        // A field 0 of any other type is skipped, leaving success null.
                        if (field.type != (byte) 15) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        // The list header gives element type and count; only the count is used,
                        // and every element is read as a Device2.
                        TList listHeader = iprot.readListBegin();
                        // Capacity comes from the count; for example a header of size 3 allocates
                        // 3 slots and the loop reads exactly 3 Device2 structs, while a count of 0
                        // yields an empty, non-null list.
                        this.success = new ArrayList<>(listHeader.size);
                        for (int index = 0; index < listHeader.size; index++) {
                            Device2 element = new Device2();
                            element.read(iprot);
                            this.success.add(element);
                        }
                        iprot.readListEnd();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("searchActivities_result", oprot);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                // The header declares element type 12 (struct) and the current size, which must
                // equal the number of elements the loop below writes.
                oprot.writeListBegin(new TList((byte) 12, this.success.size()));
                for (Device2 device : this.success) {
                    device.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Carries only the callback in field 1, laid out the same as searchActivities_args.
     */
    public static final class subscribeToChanges_args implements Serializable {
        public static final TField CALLBACK_FIELD_DESC = new TField("callback", (byte) 12, (short) 1);
        public DeviceCallback2 callback;

        public subscribeToChanges_args() {}

        public subscribeToChanges_args(DeviceCallback2 callback) {
            this.callback = callback;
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
                        }
                        this.callback = new DeviceCallback2();
                        this.callback.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("subscribeToChanges_args", oprot);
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
     * Return slot 0 holds an ActivityRegistrarSubscription struct; if absent or wrongly typed,
     * success stays null.
     */
    public static final class subscribeToChanges_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        public ActivityRegistrarSubscription success;

        public subscribeToChanges_result() {}

        public subscribeToChanges_result(ActivityRegistrarSubscription success) {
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
                        }
                        // A fresh instance per read, decoded by the struct's own read method.
                        this.success = new ActivityRegistrarSubscription();
                        this.success.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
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
     * Same one-field callback layout as subscribeToChanges_args, differing only in the struct name
     * passed when writing.
     */
    public static final class renewSubscriptions_args implements Serializable {
        public static final TField CALLBACK_FIELD_DESC = new TField("callback", (byte) 12, (short) 1);
        public DeviceCallback2 callback;

        public renewSubscriptions_args() {}

        public renewSubscriptions_args(DeviceCallback2 callback) {
            this.callback = callback;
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
                        }
                        this.callback = new DeviceCallback2();
                        this.callback.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("renewSubscriptions_args", oprot);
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
     * Same shape as subscribeToChanges_result; the two calls share a return type.
     */
    public static final class renewSubscriptions_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        public ActivityRegistrarSubscription success;

        public renewSubscriptions_result() {}

        public renewSubscriptions_result(ActivityRegistrarSubscription success) {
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
                        }
                        this.success = new ActivityRegistrarSubscription();
                        this.success.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("renewSubscriptions_result", oprot);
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
     * Callback-only args for cancelSubscriptions, field 1 as a struct.
     */
    public static final class cancelSubscriptions_args implements Serializable {
        public static final TField CALLBACK_FIELD_DESC = new TField("callback", (byte) 12, (short) 1);
        public DeviceCallback2 callback;

        public cancelSubscriptions_args() {}

        public cancelSubscriptions_args(DeviceCallback2 callback) {
            this.callback = callback;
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
                        }
                        this.callback = new DeviceCallback2();
                        this.callback.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("cancelSubscriptions_args", oprot);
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
     * Empty reply for cancelSubscriptions; the client still reads it to the stop marker.
     */
    public static final class cancelSubscriptions_result implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("cancelSubscriptions_result", oprot);
        }
    }

    /**
     * Four fields: origin and sourceDevice are Device2 structs at ids 1 and 2, key is at 3, and
     * newAccessLevel at 4 is sent as an I32 rather than as a struct.
     */
    public static final class changeActivityAccessLevel_args implements Serializable {
        public static final TField KEY_FIELD_DESC = new TField("key", (byte) 12, (short) 3);
        /**
         * Type 8 is I32: the enum travels as its integer value.
         */
        public static final TField NEW_ACCESS_LEVEL_FIELD_DESC = new TField("newAccessLevel", (byte) 8, (short) 4);
        public static final TField ORIGIN_FIELD_DESC = new TField("origin", (byte) 12, (short) 1);
        public static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte) 12, (short) 2);
        public BasicActivityKey2 key;
        public AccessLevel2 newAccessLevel;
        public Device2 origin;
        public Device2 sourceDevice;

        public changeActivityAccessLevel_args() {}

        public changeActivityAccessLevel_args(Device2 origin, Device2 sourceDevice, BasicActivityKey2 key, AccessLevel2 newAccessLevel) {
            this.origin = origin;
            this.sourceDevice = sourceDevice;
            this.key = key;
            this.newAccessLevel = newAccessLevel;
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
                        }
                        this.origin = new Device2();
                        this.origin.read(iprot);
                        break;
                    case (short) 2:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.sourceDevice = new Device2();
                        this.sourceDevice.read(iprot);
                        break;
                    case (short) 3:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.key = new BasicActivityKey2();
                        this.key.read(iprot);
                        break;
                    case (short) 4:
                        // Only an I32 is accepted for id 4; any other type is skipped and
                        // newAccessLevel stays null.
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        // The integer is mapped back to an AccessLevel2 through findByValue, and
                        // whatever that yields for a number with no matching constant is what the
                        // implementation receives.
                        this.newAccessLevel = AccessLevel2.findByValue(iprot.readI32());
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("changeActivityAccessLevel_args", oprot);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.key != null) {
                oprot.writeFieldBegin(KEY_FIELD_DESC);
                this.key.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.newAccessLevel != null) {
                oprot.writeFieldBegin(NEW_ACCESS_LEVEL_FIELD_DESC);
                // getValue gives the integer that findByValue maps back on the reading side, so
                // the two must stay consistent for the level to round-trip.
                oprot.writeI32(this.newAccessLevel.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Return slot 0 carries the ActivityProviderResult as an I32.
     */
    public static final class changeActivityAccessLevel_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 8, (short) 0);
        public ActivityProviderResult success;

        public changeActivityAccessLevel_result() {}

        public changeActivityAccessLevel_result(ActivityProviderResult success) {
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
                        }
                        // The decoded integer goes through findByValue, the mirror of getValue in
                        // write below.
                        this.success = ActivityProviderResult.findByValue(iprot.readI32());
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("changeActivityAccessLevel_result", oprot);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                // A null success writes no field, which the client reports as a missing result.
                oprot.writeI32(this.success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Three fields: sourceDevice (1) and activityKey (2) as structs, and devices (3) as a list of
     * Device2 structs.
     */
    public static final class activityDevicesModified_args implements Serializable {
        public static final TField ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", (byte) 12, (short) 2);
        public static final TField DEVICES_FIELD_DESC = new TField("devices", (byte) 15, (short) 3);
        public static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte) 12, (short) 1);
        public BasicActivityKey2 activityKey;
        public List<Device2> devices;
        public Device2 sourceDevice;

        public activityDevicesModified_args() {}

        public activityDevicesModified_args(Device2 sourceDevice, BasicActivityKey2 activityKey, List<Device2> devices) {
            this.sourceDevice = sourceDevice;
            this.activityKey = activityKey;
            this.devices = devices;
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
                        }
                        this.sourceDevice = new Device2();
                        this.sourceDevice.read(iprot);
                        break;
                    case (short) 2:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.activityKey = new BasicActivityKey2();
                        this.activityKey.read(iprot);
                        break;
                    case (short) 3:
                        if (field.type != (byte) 15) {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        TList listHeader = iprot.readListBegin();
                        // Same list decoding as searchActivities_result: the header count sizes
                        // the list and sets how many Device2 structs are read.
                        this.devices = new ArrayList<>(listHeader.size);
                        for (int index = 0; index < listHeader.size; index++) {
                            Device2 element = new Device2();
                            element.read(iprot);
                            this.devices.add(element);
                        }
                        iprot.readListEnd();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("activityDevicesModified_args", oprot);
            if (this.sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.devices != null) {
                oprot.writeFieldBegin(DEVICES_FIELD_DESC);
                // The count is taken from devices.size() before the loop, so the list must not
                // change while it is written.
                oprot.writeListBegin(new TList((byte) 12, this.devices.size()));
                for (Device2 device : this.devices) {
                    device.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply for activityDevicesModified; the client still waits for it before returning.
     */
    public static final class activityDevicesModified_result implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("activityDevicesModified_result", oprot);
        }
    }
}
