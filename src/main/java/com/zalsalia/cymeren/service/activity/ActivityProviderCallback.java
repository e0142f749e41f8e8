/*
 * Carries activity and property notifications between devices over Apache Thrift. ActivityCallback
 * lists the nine notifications. CallbackClient turns each call into a CALL message: it bumps its
 * sequence id, writes the header, has the matching _args class write its fields, ends the message
 * and flushes, without reading any reply. Processor does the reverse on the receiving side: it
 * reads a message header, picks the _args class by method name, decodes it and passes its fields
 * to a handler implementing the same interface. Writer and reader of each _args class must agree
 * on every field id and wire type, because read matches fields only by those two values.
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
import activity.BasicActivityKey2;
import activity.WPActivity2;
import app.connection.Device2;
import app.connection.DeviceCallback2;
import app.property.Property2;

import util.MessageBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Outer holder for the callback interface, its sending client, its receiving processor and one
 * argument struct per method; it has no state of its own.
 */
public class ActivityProviderCallback {
    /**
     * Both ends share these signatures: CallbackClient implements them by sending, and the handler
     * given to Processor implements them by acting on decoded arguments. In every method the first
     * Device2 travels as the struct field named origin with id 1.
     */
    public interface ActivityCallback {
        void activityAdded(Device2 dev, WPActivity2 wpActivity) throws TException;

        /**
         * On the wire the second Device2 is the changeRequester field (id 4), and the access level
         * travels as its i32 value in field 3.
         */
        void activityAccessLevelChanged(Device2 dev, BasicActivityKey2 basicActivityKey2, AccessLevel2 accessLevel2, Device2 device2) throws TException;

        /**
         * The list is sent under the field name devices (id 3) and arrives as an ArrayList built
         * by activityDevicesModified_args.read.
         */
        void activityDevicesModified(Device2 dev, BasicActivityKey2 activityKey, List<Device2> onlineDevices) throws TException;

        void activityRemoved(Device2 dev, BasicActivityKey2 basicActivityKey2) throws TException;

        /**
         * An empty list is still sent as a list of size 0; only a null list is left out of the
         * message.
         */
        void activitiesFound(Device2 dev, List<WPActivity2> list) throws TException;

        void propertyChanged(Device2 dev, BasicActivityKey2 activityKey, Property2 property) throws TException;

        void propertiesChanged(Device2 dev, BasicActivityKey2 activityKey, List<Property2> list) throws TException;

        /**
         * The DeviceCallback2 argument travels as the dataSource field with id 4, after the
         * property in field 3.
         */
        void extendedPropertyChanged(Device2 dev, BasicActivityKey2 activityKey, Property2 property, DeviceCallback2 dc) throws TException;

        void extendedPropertiesChanged(Device2 dev, BasicActivityKey2 activityKey, List<Property2> list, DeviceCallback2 dc) throws TException;
    }

    /**
     * Sending half of the callback service: every method writes one whole message and flushes it
     * before returning. Calls on one instance share seqId and the output protocol, so each call's
     * header, arguments and end marker stay contiguous only if one call finishes before the next
     * starts.
     */
    public static class CallbackClient extends TServiceClient implements ActivityCallback {
        /**
         * Sequence id of the last message sent. Each call adds 1 first and then sends the new
         * value, so starting from the int default of 0 the first message carries 1 and the second
         * carries 2; after Integer.MAX_VALUE, Java int arithmetic wraps it to Integer.MIN_VALUE.
         */
        public int seqId;
        /**
         * Kept alongside the protocols handed to the superclass; no method here reads from it,
         * since no reply is ever awaited.
         */
        public TProtocol inputProtocol;
        /**
         * All nine send methods write through this field, so replacing it redirects later calls.
         */
        public TProtocol outputProtocol;

        /**
         * Factory form used by Thrift code that creates clients from protocols; both overloads
         * just call the constructor.
         */
        public static class ClientFactory implements TServiceClientFactory<CallbackClient> {
            @Override
            public CallbackClient getClient(TProtocol prot) {
                // With a single protocol the same object serves for both input and output.
                return new CallbackClient(prot, prot);
            }

            @Override
            public CallbackClient getClient(TProtocol iprot, TProtocol oprot) {
                return new CallbackClient(iprot, oprot);
            }
        }

        /**
         * Passes both protocols to TServiceClient and also keeps them in the public fields the
         * send methods use.
         */
        public CallbackClient(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
            this.inputProtocol = iprot;
            this.outputProtocol = oprot;
        }

        /**
         * Returns the field the send methods write to, not a value obtained from the superclass.
         */
        public TProtocol getOutputProtocol() {
            return this.outputProtocol;
        }

        public TProtocol getInputProtocol() {
            return this.inputProtocol;
        }

        @Override
        public void activityAdded(Device2 origin, WPActivity2 activity) throws TException {
            // Order matters: header, argument struct, message end, then flush. Without the flush,
            // the bytes could stay buffered in the transport and the receiver would not see the
            // notification.
            TProtocol protocol = this.outputProtocol;
            // Example: with seqId at 4, the message goes out with sequence id 5 and seqId is left
            // at 5.
            int i = this.seqId + 1;
            this.seqId = i;
            // Message type 1 is Thrift's CALL. The name string has to equal the one
            // Processor.processMessage compares against, or the receiver answers with an
            // unknown-method exception.
            protocol.writeMessageBegin(new TMessage("activityAdded", (byte) 1, i));
            new activityAdded_args(origin, activity).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            // The method returns right after the flush; nothing is read from the input protocol,
            // so no result or error from the receiver reaches the caller.
            this.outputProtocol.getTransport().flush();
        }

        @Override
        public void activityAccessLevelChanged(Device2 origin, BasicActivityKey2 activityKey, AccessLevel2 newAccessLevel, Device2 changeRequester) throws TException {
            TProtocol protocol = this.outputProtocol;
            int i = this.seqId + 1;
            this.seqId = i;
            protocol.writeMessageBegin(new TMessage("activityAccessLevelChanged", (byte) 1, i));
            // A null newAccessLevel is not written at all, so the receiver sees field 3 missing
            // and hands the handler null.
            new activityAccessLevelChanged_args(origin, activityKey, newAccessLevel, changeRequester).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
        }

        @Override
        public void activityDevicesModified(Device2 origin, BasicActivityKey2 activityKey, List<Device2> onlineDevices) throws TException {
            TProtocol protocol = this.outputProtocol;
            int i = this.seqId + 1;
            this.seqId = i;
            // The name written here selects the activityDevicesModified branch in Processor, which
            // reads the list back as args.devices.
            protocol.writeMessageBegin(new TMessage("activityDevicesModified", (byte) 1, i));
            new activityDevicesModified_args(origin, activityKey, onlineDevices).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
        }

        @Override
        public void activityRemoved(Device2 origin, BasicActivityKey2 activityKey) throws TException {
            TProtocol protocol = this.outputProtocol;
            int i = this.seqId + 1;
            this.seqId = i;
            protocol.writeMessageBegin(new TMessage("activityRemoved", (byte) 1, i));
            new activityRemoved_args(origin, activityKey).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
        }

        @Override
        public void activitiesFound(Device2 origin, List<WPActivity2> activities) throws TException {
            TProtocol protocol = this.outputProtocol;
            int i = this.seqId + 1;
            this.seqId = i;
            protocol.writeMessageBegin(new TMessage("activitiesFound", (byte) 1, i));
            new activitiesFound_args(origin, activities).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
        }

        @Override
        public void propertyChanged(Device2 origin, BasicActivityKey2 activityKey, Property2 property) throws TException {
            TProtocol protocol = this.outputProtocol;
            int i = this.seqId + 1;
            this.seqId = i;
            protocol.writeMessageBegin(new TMessage("propertyChanged", (byte) 1, i));
            new propertyChanged_args(origin, activityKey, property).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
        }

        @Override
        public void propertiesChanged(Device2 origin, BasicActivityKey2 activityKey, List<Property2> properties) throws TException {
            TProtocol protocol = this.outputProtocol;
            int i = this.seqId + 1;
            this.seqId = i;
            protocol.writeMessageBegin(new TMessage("propertiesChanged", (byte) 1, i));
            new propertiesChanged_args(origin, activityKey, properties).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
        }

        @Override
        public void extendedPropertyChanged(Device2 origin, BasicActivityKey2 activityKey, Property2 property, DeviceCallback2 dc) throws TException {
            TProtocol protocol = this.outputProtocol;
            int i = this.seqId + 1;
            this.seqId = i;
            protocol.writeMessageBegin(new TMessage("extendedPropertyChanged", (byte) 1, i));
            new extendedPropertyChanged_args(origin, activityKey, property, dc).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
        }

        @Override
        public void extendedPropertiesChanged(Device2 origin, BasicActivityKey2 activityKey, List<Property2> properties, DeviceCallback2 dc) throws TException {
            TProtocol protocol = this.outputProtocol;
            int i = this.seqId + 1;
            this.seqId = i;
            protocol.writeMessageBegin(new TMessage("extendedPropertiesChanged", (byte) 1, i));
            new extendedPropertiesChanged_args(origin, activityKey, properties, dc).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
        }
    }

    /**
     * Receiving half: decodes one incoming message per processMessage call and invokes the
     * matching handler method. For the nine known names it writes nothing back; output is produced
     * only for unknown names and protocol errors.
     */
    public static class Processor<I extends ActivityCallback> implements TProcessor {
        /**
         * Handler that receives every decoded call; it is never checked for null, so a null
         * handler fails on the first known message.
         */
        public ActivityCallback handler;

        public Processor(ActivityCallback handler) {
            this.handler = handler;
        }

        /**
         * Passing null makes processMessage read the header itself; the boolean it returns is
         * dropped here.
         */
        public void process(TProtocol iprot, TProtocol oprot) throws TException {
            processMessage(iprot, oprot, null);
        }

        /**
         * msg is non-null when the caller has already read the message header from iprot;
         * otherwise the header is read here. Returns true when the message was handled or answered
         * as unknown, and false after a protocol error.
         */
        public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            // Saved before the try so the catch block can answer with the same sequence id the
            // caller sent.
            int seqid = msg.seqid;
            try {
                // Each branch reads the argument struct and the message end before calling the
                // handler, so the input is fully consumed by the time handler code runs. Names are
                // compared with equals, so case and spelling must match the client exactly.
                if (msg.name.equals("activityAdded")) {
                    activityAdded_args args = new activityAdded_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // Fields absent from the message, or sent with an unexpected wire type, stay
                    // null and are passed to the handler as null.
                    this.handler.activityAdded(args.origin, args.activity);
                } else if (msg.name.equals("activityAccessLevelChanged")) {
                    activityAccessLevelChanged_args args = new activityAccessLevelChanged_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // Argument order follows the interface; newAccessLevel is whatever
                    // AccessLevel2.findByValue produced from the received i32.
                    this.handler.activityAccessLevelChanged(args.origin, args.activityKey, args.newAccessLevel,
                            args.changeRequester);
                } else if (msg.name.equals("activityDevicesModified")) {
                    activityDevicesModified_args args = new activityDevicesModified_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // The list read under field name devices becomes the handler's onlineDevices
                    // parameter.
                    this.handler.activityDevicesModified(args.origin, args.activityKey, args.devices);
                } else if (msg.name.equals("activityRemoved")) {
                    activityRemoved_args args = new activityRemoved_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    this.handler.activityRemoved(args.origin, args.activityKey);
                } else if (msg.name.equals("activitiesFound")) {
                    activitiesFound_args args = new activitiesFound_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    this.handler.activitiesFound(args.origin, args.activities);
                } else if (msg.name.equals("propertyChanged")) {
                    propertyChanged_args args = new propertyChanged_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    this.handler.propertyChanged(args.origin, args.activityKey, args.property);
                } else if (msg.name.equals("propertiesChanged")) {
                    propertiesChanged_args args = new propertiesChanged_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    this.handler.propertiesChanged(args.origin, args.activityKey, args.properties);
                } else if (msg.name.equals("extendedPropertyChanged")) {
                    extendedPropertyChanged_args args = new extendedPropertyChanged_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // The decoded dataSource field is what the handler receives as its
                    // DeviceCallback2 argument.
                    this.handler.extendedPropertyChanged(args.origin, args.activityKey, args.property, args.dataSource);
                } else if (msg.name.equals("extendedPropertiesChanged")) {
                    extendedPropertiesChanged_args args = new extendedPropertiesChanged_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    this.handler.extendedPropertiesChanged(args.origin, args.activityKey, args.properties, args.dataSource);
                } else {
                    // Unknown method: skip its arguments and reply with an exception
                    TProtocolUtil.skip(iprot, (byte) 12, Integer.MAX_VALUE);
                    // The message end must still be read after skipping the arguments (type 12, a
                    // struct), so the next message starts at the right place in the input.
                    iprot.readMessageEnd();
                    // The reply carries Thrift's UNKNOWN_METHOD code and quotes the name received,
                    // for example "Invalid method name: 'foo'".
                    TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + msg.name + "'");
                    // Message type 3 is Thrift's EXCEPTION; echoing msg.seqid lets the sender pair
                    // the reply with its request.
                    oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                }
                // True for the nine known names and for the unknown-name case alike, because the
                // message was read completely in both.
                return true;
            } catch (TProtocolException e) {
                // Reached when reading the arguments throws TProtocolException (or the handler
                // throws one). The end of the message is read before the error reply is sent.
                iprot.readMessageEnd();
                TApplicationException x2 = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
                // The reply is a PROTOCOL_ERROR exception message with the original name and
                // sequence id, sent through MessageBuilder.sendException; other TException types
                // are not caught and leave this method.
                MessageBuilder.sendException(oprot, new TMessage(msg.name, (byte) 3, seqid), x2, oprot);
                return false;
            }
        }
    }

    /**
     * Argument struct for activityAdded: origin in field 1 and the activity in field 2, both
     * structs. The empty constructor plus read serves Processor; the full constructor plus write
     * serves CallbackClient.
     */
    public static final class activityAdded_args implements Serializable {
        /**
         * Field descriptors hold name, wire type and id, and are written in front of each present
         * field; the id and type here are what the reader's switch checks.
         */
        public static final TField ACTIVITY_FIELD_DESC;
        public static final TField ORIGIN_FIELD_DESC;
        public WPActivity2 activity;
        public Device2 origin;

        static {
            // Type 12 is Thrift's STRUCT type; ids 1 and 2 must match the case labels in read
            // below.
            ORIGIN_FIELD_DESC = new TField("origin", (byte) 12, (short) 1);
            ACTIVITY_FIELD_DESC = new TField("activity", (byte) 12, (short) 2);
        }

        /**
         * Leaves both fields null so that fields missing from the input stay null after read.
         */
        public activityAdded_args() {
        }

        public activityAdded_args(Device2 origin, WPActivity2 activity) {
            this.origin = origin;
            this.activity = activity;
        }

        /**
         * Reads fields until the STOP marker (type 0), in whatever order they arrive. A field
         * whose id is known but whose type differs is skipped, so its member stays null instead of
         * failing.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    break;
                }
                // Dispatch is by numeric id only; the field name is not looked at on read.
                switch (field.id) {
                    case (short) 1:
                        if (field.type == (byte) 12) {
                            // A fresh Device2 is made per read, so a repeated field 1 in one
                            // message leaves the later value in place.
                            this.origin = new Device2();
                            this.origin.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 2:
                        if (field.type == (byte) 12) {
                            this.activity = new WPActivity2();
                            this.activity.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        // Unknown ids are skipped whole, so a sender that adds new fields does not
                        // break this reader.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                // readFieldEnd runs after every field, including skipped ones, to keep the
                // protocol's field bookkeeping balanced.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes only the non-null members; a null member is left out entirely, and read on the
         * other side then leaves it null, so null survives the round trip.
         */
        public void write(TProtocol oprot) throws TException {
            // MessageBuilder.writeStructBegin opens the struct under this class's name.
            MessageBuilder.writeStructBegin("activityAdded_args", oprot);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activity != null) {
                oprot.writeFieldBegin(ACTIVITY_FIELD_DESC);
                this.activity.write(oprot);
                oprot.writeFieldEnd();
            }
            // The STOP field is what ends the read loop on the other side; without it the reader
            // would keep treating following bytes as fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument struct for activityRemoved: origin as field 1 and the BasicActivityKey2 as field 2,
     * both of struct type.
     */
    public static final class activityRemoved_args implements Serializable {
        public static final TField ACTIVITY_KEY_FIELD_DESC;
        public static final TField ORIGIN_FIELD_DESC;
        public BasicActivityKey2 activityKey;
        public Device2 origin;

        static {
            ORIGIN_FIELD_DESC = new TField("origin", (byte) 12, (short) 1);
            // The key uses id 2, the same id the activity itself has in activityAdded_args; ids
            // only need to be unique within one struct.
            ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", (byte) 12, (short) 2);
        }

        public activityRemoved_args() {
        }

        public activityRemoved_args(Device2 origin, BasicActivityKey2 activityKey) {
            this.origin = origin;
            this.activityKey = activityKey;
        }

        /**
         * Same loop as activityAdded_args.read: stop on type 0, match by id and type, skip
         * everything else.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    break;
                }
                switch (field.id) {
                    case (short) 1:
                        if (field.type == (byte) 12) {
                            this.origin = new Device2();
                            this.origin.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 2:
                        if (field.type == (byte) 12) {
                            // Replaced on every matching field, so only the last key sent in a
                            // message is kept.
                            this.activityKey = new BasicActivityKey2();
                            this.activityKey.read(iprot);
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
         * Field order on the wire is origin then key; the reader does not depend on that order,
         * only on ids.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("activityRemoved_args", oprot);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument struct for activitiesFound: origin as struct field 1 and a list of WPActivity2
     * structs as field 2.
     */
    public static final class activitiesFound_args implements Serializable {
        public static final TField ACTIVITIES_FIELD_DESC;
        public static final TField ORIGIN_FIELD_DESC;
        public List<WPActivity2> activities;
        public Device2 origin;

        static {
            ORIGIN_FIELD_DESC = new TField("origin", (byte) 12, (short) 1);
            // Type 15 is Thrift's LIST type; the element type (struct) is written in the list
            // header, not in this descriptor.
            ACTIVITIES_FIELD_DESC = new TField("activities", (byte) 15, (short) 2);
        }

        public activitiesFound_args() {
        }

        public activitiesFound_args(Device2 origin, List<WPActivity2> activities) {
            this.origin = origin;
            this.activities = activities;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    break;
                }
                switch (field.id) {
                    case (short) 1:
                        if (field.type == (byte) 12) {
                            this.origin = new Device2();
                            this.origin.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 2:
                        if (field.type == (byte) 15) {
                            // The list header gives the element count. Example: a header with size
                            // 3 yields an ArrayList of capacity 3 filled with three WPActivity2
                            // objects read in order; size 0 yields an empty list, not null.
                            TList list = iprot.readListBegin();
                            this.activities = new ArrayList<>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                WPActivity2 element = new WPActivity2();
                                element.read(iprot);
                                this.activities.add(element);
                            }
                            // readListEnd closes the list before the field end is read, matching
                            // writeListEnd on the sending side.
                            iprot.readListEnd();
                        } else {
                            // A field 2 that is not a list is skipped and activities stays null,
                            // so the handler receives null rather than an empty list.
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
            MessageBuilder.writeStructBegin("activitiesFound_args", oprot);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activities != null) {
                oprot.writeFieldBegin(ACTIVITIES_FIELD_DESC);
                // The header states element type 12 and the current list size; the loop below must
                // then write exactly that many elements, so the list must not change size during
                // the write.
                oprot.writeListBegin(new TList((byte) 12, this.activities.size()));
                for (WPActivity2 element : this.activities) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Argument struct for propertyChanged: origin, activity key and one Property2, as struct
     * fields 1 to 3.
     */
    public static final class propertyChanged_args implements Serializable {

        public static final TField ACTIVITY_KEY_FIELD_DESC;

        public static final TField ORIGIN_FIELD_DESC;

        public static final TField PROPERTY_FIELD_DESC;

        public BasicActivityKey2 activityKey;

        public Device2 origin;

        public Property2 property;

        static {
            ORIGIN_FIELD_DESC = new TField("origin", (byte) 12, (short) 1);
            ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", (byte) 12, (short) 2);
            // Property uses id 3; case 3 in read accepts it only when its type is 12.
            PROPERTY_FIELD_DESC = new TField("property", (byte) 12, (short) 3);
        }

        public propertyChanged_args() {
        }

        public propertyChanged_args(Device2 origin, BasicActivityKey2 activityKey, Property2 property) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.property = property;
        }

        /**
         * Ends the struct from inside the loop by reading the struct end and returning, which has
         * the same effect as the break used in activityAdded_args.read.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type == (byte) 12) {
                            this.origin = new Device2();
                            this.origin.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 2:
                        if (schemeField.type == (byte) 12) {
                            this.activityKey = new BasicActivityKey2();
                            this.activityKey.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 3:
                        if (schemeField.type == (byte) 12) {
                            // Property2 does its own decoding from the same protocol, so the
                            // stream position after this call is right after the property.
                            this.property = new Property2();
                            this.property.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Each of the three fields is written only when non-null, followed by the STOP field.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("propertyChanged_args", oprot);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.property != null) {
                oprot.writeFieldBegin(PROPERTY_FIELD_DESC);
                this.property.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument struct for propertiesChanged: origin, activity key and a list of Property2 structs
     * in field 3.
     */
    public static final class propertiesChanged_args implements Serializable {

        public static final TField ACTIVITY_KEY_FIELD_DESC;

        public static final TField ORIGIN_FIELD_DESC;

        public static final TField PROPERTIES_FIELD_DESC;

        public BasicActivityKey2 activityKey;

        public Device2 origin;

        public List<Property2> properties;


        static {
            ORIGIN_FIELD_DESC = new TField("origin", (byte) 12, (short) 1);
            ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", (byte) 12, (short) 2);
            // Field 3 is a list here, unlike propertyChanged_args where id 3 is a single struct,
            // so the two message types are not interchangeable.
            PROPERTIES_FIELD_DESC = new TField("properties", (byte) 15, (short) 3);
        }

        public propertiesChanged_args() {
        }

        public propertiesChanged_args(Device2 origin, BasicActivityKey2 activityKey, List<Property2> properties) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.properties = properties;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type == (byte) 12) {
                            this.origin = new Device2();
                            this.origin.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 2:
                        if (schemeField.type == (byte) 12) {
                            this.activityKey = new BasicActivityKey2();
                            this.activityKey.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 3:
                        if (schemeField.type == (byte) 15) {
                            TList list = iprot.readListBegin();
                            // Example: a list header of size 2 produces a two-element ArrayList
                            // with the properties in the order sent.
                            this.properties = new ArrayList<>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                Property2 element = new Property2();
                                element.read(iprot);
                                this.properties.add(element);
                            }
                            iprot.readListEnd();
                        } else {
                            // A field 3 of another type, such as a single struct, is skipped and
                            // properties stays null.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("propertiesChanged_args", oprot);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
                // The elements must be non-null, since each is written by calling element.write on
                // it.
                oprot.writeListBegin(new TList((byte) 12, this.properties.size()));
                for (Property2 element : this.properties) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument struct for extendedPropertyChanged: origin, activity key, one Property2 and a
     * DeviceCallback2 named dataSource, as struct fields 1 to 4.
     */
    public static final class extendedPropertyChanged_args implements Serializable {

        public static final TField ACTIVITY_KEY_FIELD_DESC;

        public static final TField DATA_SOURCE_FIELD_DESC;
        public static final TField ORIGIN_FIELD_DESC;

        public static final TField PROPERTY_FIELD_DESC;

        public BasicActivityKey2 activityKey;

        public DeviceCallback2 dataSource;

        public Device2 origin;

        public Property2 property;

        static {
            ORIGIN_FIELD_DESC = new TField("origin", (byte) 12, (short) 1);
            ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", (byte) 12, (short) 2);
            PROPERTY_FIELD_DESC = new TField("property", (byte) 12, (short) 3);
            // dataSource takes id 4, and the Processor passes it to the handler as the dc
            // argument.
            DATA_SOURCE_FIELD_DESC = new TField("dataSource", (byte) 12, (short) 4);
        }

        public extendedPropertyChanged_args() {
        }

        public extendedPropertyChanged_args(Device2 origin, BasicActivityKey2 activityKey, Property2 property, DeviceCallback2 dataSource) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.property = property;
            this.dataSource = dataSource;
        }

        /**
         * Decodes up to four struct fields; any combination may be missing, and each missing one
         * stays null.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type == (byte) 12) {
                            this.origin = new Device2();
                            this.origin.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 2:
                        if (schemeField.type == (byte) 12) {
                            this.activityKey = new BasicActivityKey2();
                            this.activityKey.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 3:
                        if (schemeField.type == (byte) 12) {
                            this.property = new Property2();
                            this.property.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 4:
                        if (schemeField.type == (byte) 12) {
                            // DeviceCallback2 reads its own contents from the same protocol before
                            // the loop goes on to the next field.
                            this.dataSource = new DeviceCallback2();
                            this.dataSource.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes origin, key, property and dataSource in id order, skipping nulls, and ends with
         * STOP.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("extendedPropertyChanged_args", oprot);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.property != null) {
                oprot.writeFieldBegin(PROPERTY_FIELD_DESC);
                this.property.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.dataSource != null) {
                oprot.writeFieldBegin(DATA_SOURCE_FIELD_DESC);
                this.dataSource.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument struct for extendedPropertiesChanged: origin, key, a list of Property2 in field 3
     * and a DeviceCallback2 in field 4.
     */
    public static final class extendedPropertiesChanged_args implements Serializable {

        public static final TField ACTIVITY_KEY_FIELD_DESC;

        public static final TField DATA_SOURCE_FIELD_DESC;

        public static final TField ORIGIN_FIELD_DESC;

        public static final TField PROPERTIES_FIELD_DESC;

        public BasicActivityKey2 activityKey;

        public DeviceCallback2 dataSource;

        public Device2 origin;

        public List<Property2> properties;

        static {
            ORIGIN_FIELD_DESC = new TField("origin", (byte) 12, (short) 1);
            ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", (byte) 12, (short) 2);
            // Same ids as extendedPropertyChanged_args except that field 3 is a list (type 15)
            // instead of a single struct.
            PROPERTIES_FIELD_DESC = new TField("properties", (byte) 15, (short) 3);
            DATA_SOURCE_FIELD_DESC = new TField("dataSource", (byte) 12, (short) 4);
        }

        public extendedPropertiesChanged_args() {
        }

        public extendedPropertiesChanged_args(Device2 origin, BasicActivityKey2 activityKey, List<Property2> properties, DeviceCallback2 dataSource) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.properties = properties;
            this.dataSource = dataSource;
        }

        /**
         * Combines list decoding for field 3 with struct decoding for fields 1, 2 and 4; unknown
         * ids and mismatched types are skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type == (byte) 12) {
                            this.origin = new Device2();
                            this.origin.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 2:
                        if (schemeField.type == (byte) 12) {
                            this.activityKey = new BasicActivityKey2();
                            this.activityKey.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 3:
                        if (schemeField.type == (byte) 15) {
                            TList list = iprot.readListBegin();
                            // Capacity comes from the header count, so a message with size 0 gives
                            // an empty list and no element reads.
                            this.properties = new ArrayList<>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                Property2 element = new Property2();
                                element.read(iprot);
                                this.properties.add(element);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 4:
                        if (schemeField.type == (byte) 12) {
                            this.dataSource = new DeviceCallback2();
                            this.dataSource.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * The list is written with element type 12 and the size at write time, then dataSource
         * follows as field 4.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("extendedPropertiesChanged_args", oprot);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, this.properties.size()));
                for (Property2 element : this.properties) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (this.dataSource != null) {
                oprot.writeFieldBegin(DATA_SOURCE_FIELD_DESC);
                this.dataSource.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument struct for activityDevicesModified: origin, activity key and a list of Device2
     * structs under the name devices in field 3.
     */
    public static final class activityDevicesModified_args implements Serializable {

        public static final TField ACTIVITY_KEY_FIELD_DESC;

        public static final TField DEVICES_FIELD_DESC;

        public static final TField ORIGIN_FIELD_DESC;

        public BasicActivityKey2 activityKey;

        public List<Device2> devices;

        public Device2 origin;

        static {
            ORIGIN_FIELD_DESC = new TField("origin", (byte) 12, (short) 1);
            ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", (byte) 12, (short) 2);
            // The field is called devices on the wire even though the interface calls the
            // parameter onlineDevices; only the id is used when reading.
            DEVICES_FIELD_DESC = new TField("devices", (byte) 15, (short) 3);
        }

        public activityDevicesModified_args() {
        }

        public activityDevicesModified_args(Device2 origin, BasicActivityKey2 activityKey, List<Device2> devices) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.devices = devices;
        }

        /**
         * Same loop as the other list-carrying structs: stop on type 0, accept id 3 only as a
         * list, skip the rest.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type == (byte) 12) {
                            this.origin = new Device2();
                            this.origin.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 2:
                        if (schemeField.type == (byte) 12) {
                            this.activityKey = new BasicActivityKey2();
                            this.activityKey.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 3:
                        if (schemeField.type == (byte) 15) {
                            TList list = iprot.readListBegin();
                            // Each element is a new Device2 read in turn; a header of size 4
                            // yields exactly four devices.
                            this.devices = new ArrayList<>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                Device2 element = new Device2();
                                element.read(iprot);
                                this.devices.add(element);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes origin, key and the device list, each only when non-null, then the STOP field.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("activityDevicesModified_args", oprot);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.devices != null) {
                oprot.writeFieldBegin(DEVICES_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, this.devices.size()));
                for (Device2 element : this.devices) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument struct for activityAccessLevelChanged: origin, activity key, the new access level
     * as an i32 enum value, and the requesting device.
     */
    public static final class activityAccessLevelChanged_args implements Serializable {

        public static final TField ACTIVITY_KEY_FIELD_DESC;

        public static final TField CHANGE_REQUESTER_FIELD_DESC;

        public static final TField NEW_ACCESS_LEVEL_FIELD_DESC;

        public static final TField ORIGIN_FIELD_DESC;

        public BasicActivityKey2 activityKey;
        public Device2 changeRequester;
        public AccessLevel2 newAccessLevel;
        public Device2 origin;

        static {
            ORIGIN_FIELD_DESC = new TField("origin", (byte) 12, (short) 1);
            ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", (byte) 12, (short) 2);
            // Type 8 is Thrift's I32; the enum travels as its integer value rather than as a
            // struct.
            NEW_ACCESS_LEVEL_FIELD_DESC = new TField("newAccessLevel", (byte) 8, (short) 3);
            CHANGE_REQUESTER_FIELD_DESC = new TField("changeRequester", (byte) 12, (short) 4);
        }

        public activityAccessLevelChanged_args() {
        }

        public activityAccessLevelChanged_args(Device2 origin, BasicActivityKey2 activityKey, AccessLevel2 newAccessLevel, Device2 changeRequester) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.newAccessLevel = newAccessLevel;
            this.changeRequester = changeRequester;
        }

        /**
         * Decodes up to four fields; field 3 is the only one here read as a plain integer rather
         * than a nested struct.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type == (byte) 12) {
                            this.origin = new Device2();
                            this.origin.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 2:
                        if (schemeField.type == (byte) 12) {
                            this.activityKey = new BasicActivityKey2();
                            this.activityKey.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 3:
                        if (schemeField.type == (byte) 8) {
                            // The received integer is turned back into an AccessLevel2 through
                            // findByValue, the counterpart of getValue used in write.
                            this.newAccessLevel = AccessLevel2.findByValue(iprot.readI32());
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 4:
                        if (schemeField.type == (byte) 12) {
                            this.changeRequester = new Device2();
                            // The requester gets its own Device2 instance, separate from origin,
                            // even if both describe the same device.
                            this.changeRequester.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes up to four fields in id order; a null access level is omitted rather than sent as
         * some default number.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("activityAccessLevelChanged_args", oprot);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.newAccessLevel != null) {
                oprot.writeFieldBegin(NEW_ACCESS_LEVEL_FIELD_DESC);
                // getValue supplies the integer written on the wire; the receiver maps it back
                // with AccessLevel2.findByValue.
                oprot.writeI32(this.newAccessLevel.getValue());
                oprot.writeFieldEnd();
            }
            if (this.changeRequester != null) {
                oprot.writeFieldBegin(CHANGE_REQUESTER_FIELD_DESC);
                this.changeRequester.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
