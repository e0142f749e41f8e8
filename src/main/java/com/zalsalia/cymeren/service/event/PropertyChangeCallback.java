/*
 * Defines a property-change notification service over Apache Thrift with three calls: one property
 * changed, a list of properties changed, and a publisher deregistered. PropertyChangeClient turns
 * each listener call into a CALL message on its output protocol, writes the matching args struct
 * and flushes without waiting for a reply. PropertyChangeProcessor reads a message, chooses the
 * args struct by message name, decodes it and passes the fields to a PropertyChangeListener.
 * Unknown names get an UNKNOWN_METHOD exception reply and decode errors get a PROTOCOL_ERROR
 * reply. The args classes fix the wire layout both sides share, and ExtendedPropertyChangeCallback
 * builds on the processor and client defined here.
 */
package com.zalsalia.cymeren.service.event;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.connection.Description2;
import app.connection.Device2;

import app.property.Property2;

import util.MessageBuilder;

/**
 * Holds the service's types as static nested classes; nothing at this level is instantiated or
 * holds state.
 */
public class PropertyChangeCallback {

    /**
     * Implemented both by receivers behind the processor and by the client on the sending side, so
     * a call has the same shape locally and remotely.
     */
    public static interface PropertyChangeListener {

        /**
         * Called when a single property has changed.
         */
        void onPropertyChanged(Device2 publishingDevice,
                Description2 publisher, Property2 changedProperty)
                throws TException;

        /**
         * Called with the list of properties that have changed.
         */
        void onPropertiesChanged(Device2 publishingDevice,
                Description2 publisher, List<Property2> properties)
                throws TException;

        /**
         * Carries only the publisher's identity, as field ids 1 and 2, with no property data.
         */
        void publisherDeregistered(Device2 device, Description2 description)
                throws TException;

    }

    /**
     * Receiving side: decodes incoming messages and calls the handler, and writes output only for
     * error replies.
     */
    public static class PropertyChangeProcessor<I extends PropertyChangeListener>
            implements TProcessor {

        /**
         * Public and read on every dispatch, so replacing it redirects later messages.
         * ExtendedProcessor keeps a separate field of its own that points to the same object.
         */
        public PropertyChangeListener handler;

        public PropertyChangeProcessor(PropertyChangeListener handler) {
            this.handler = handler;
        }

        @Override
        public void process(TProtocol iprot, TProtocol oprot)
                throws TException {
            // Passing null makes dispatch read the header itself; the boolean result is dropped
            // here.
            dispatch(iprot, oprot, null);
        }

        /**
         * Accepts a header that has already been read, so a subclass that consumed it to check its
         * own names can pass it on without the stream being read twice.
         */
        public boolean dispatch(TProtocol iprot, TProtocol oprot,
                TMessage msg) throws TException {
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }

            // Saved for the error reply so the caller can match the reply to its call.
            int seqid = msg.seqid;
            try {
                // Names are compared exactly, including case. Each matched branch consumes the
                // args and the message end before the handler runs, and sends no reply.
                if (msg.name.equals("onPropertyChanged")) {
                    onPropertyChanged_args args = new onPropertyChanged_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // A field missing on the wire arrives here as null.
                    this.handler.onPropertyChanged(args.publishingDevice,
                            args.publisher, args.changedProperty);
                } else if (msg.name.equals("onPropertiesChanged")) {
                    onPropertiesChanged_args args = new onPropertiesChanged_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // properties is an empty list, not null, when the sender wrote an empty list.
                    this.handler
                            .onPropertiesChanged(args.publishingDevice,
                                    args.publisher, args.properties);
                } else if (msg.name.equals("publisherDeregistered")) {
                    publisherDeregistered_args args = new publisherDeregistered_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    this.handler
                            .publisherDeregistered(args.publishingDevice,
                                    args.publisher);
                } else {
                    // The unread args are skipped as one struct, so the stream stays aligned for
                    // the next message despite the unknown name.
                    TProtocolUtil.skip(iprot, TType.STRUCT, Integer.MAX_VALUE);
                    iprot.readMessageEnd();
                    // The reply is an exception under the received name and seqid; for example, a
                    // message named 'foo' gets "Invalid method name: 'foo'".
                    TApplicationException x = new TApplicationException(
                            TApplicationException.UNKNOWN_METHOD,
                            "Invalid method name: '" + msg.name + "'");
                    oprot.writeMessageBegin(new TMessage(msg.name,
                            TMessageType.EXCEPTION, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    // Flushed here because nothing else writes to oprot for this message.
                    oprot.getTransport().flush();
                }
                // Also true for an unknown name, which was answered rather than failed; only a
                // protocol error returns false.
                return true;
            } catch (TProtocolException e) {
                // The catch covers both decoding and the handler call, so a TProtocolException
                // thrown by the handler also produces a PROTOCOL_ERROR reply. (byte) 3 equals
                // TMessageType.EXCEPTION.
                iprot.readMessageEnd();
                TApplicationException ex = new TApplicationException(
                        TApplicationException.PROTOCOL_ERROR, e.getMessage());
                MessageBuilder.sendException(oprot, new TMessage(msg.name,
                        (byte) 3, seqid), ex, oprot);
                return false;
            }
        }

    }

    /**
     * Client implementation of <code>PropertyChangeListener</code>.
     */
    public static class PropertyChangeClient extends TServiceClient implements PropertyChangeListener {

        /**
         * The single-protocol form of getClient uses one protocol for both directions.
         */
        public static class PropertyChangeClientFactory implements
                TServiceClientFactory<PropertyChangeClient> {

            @Override
            public PropertyChangeClient getClient(TProtocol protocol) {
                return new PropertyChangeClient(protocol, protocol);
            }

            @Override
            public PropertyChangeClient getClient(TProtocol iprot,
                    TProtocol oprot) {
                return new PropertyChangeClient(iprot, oprot);
            }

        }

        /**
         * Hold the protocols given to the constructor; the call methods write only through oprot_.
         */
        public TProtocol iprot_;
        public TProtocol oprot_;
        /**
         * Starts at 0 and is pre-incremented on each call, so ids run 1, 2, 3 across all methods,
         * and subclasses share the counter. By Java int arithmetic, it wraps to negative after
         * Integer.MAX_VALUE calls.
         */
        public int seqId_;

        public PropertyChangeClient(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
            iprot_ = iprot;
            oprot_ = oprot;
        }

        /**
         * Returns the same protocol object passed to the constructor.
         */
        public TProtocol getInputProtocol() {
            return this.iprot_;
        }

        public TProtocol getOutputProtocol() {
            return this.oprot_;
        }

        @Override
        public void onPropertyChanged(Device2 publishingDevice,
                Description2 publisher, Property2 changedProperty)
                throws TException {
            // The message type is CALL with a fresh id. This client never reads from iprot_, so it
            // does not wait for or consume any reply.
            oprot_.writeMessageBegin(new TMessage("onPropertyChanged",
                    TMessageType.CALL, ++seqId_));
            onPropertyChanged_args args = new onPropertyChanged_args(
                    publishingDevice, publisher, changedProperty);
            args.write(oprot_);
            oprot_.writeMessageEnd();
            // Flushing pushes the whole message out before the method returns.
            oprot_.getTransport().flush();
        }

        @Override
        public void onPropertiesChanged(Device2 publishingDevice,
                Description2 publisher, List<Property2> properties)
                throws TException {
            oprot_.writeMessageBegin(new TMessage("onPropertiesChanged",
                    TMessageType.CALL, ++seqId_));
            // The list is stored by reference, not copied, and is written element by element
            // during args.write.
            onPropertiesChanged_args args = new onPropertiesChanged_args(
                    publishingDevice, publisher, properties);
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        @Override
        public void publisherDeregistered(Device2 publishingDevice,
                Description2 publisher) throws TException {
            oprot_.writeMessageBegin(new TMessage("publisherDeregistered",
                    TMessageType.CALL, ++seqId_));
            // Only the identity fields are sent, and a null one is omitted on the wire.
            publisherDeregistered_args args = new publisherDeregistered_args(
                    publishingDevice, publisher);
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

    }

    /**
     * Wire struct for onPropertyChanged with three struct fields, ids 1 to 3, on which reader and
     * writer must agree.
     */
    public static final class onPropertyChanged_args implements Serializable {

        /**
         * (byte) 12 is TType.STRUCT. Only write uses this descriptor; read matches on id and type
         * alone.
         */
        public static final TField PUBLISHING_DEVICE_FIELD_DESC = new TField(
                "publishingDevice", (byte) 12, (short) 1);

        public static final TField PUBLISHER_FIELD_DESC = new TField(
                "publisher", (byte) 12, (short) 2);

        public static final TField CHANGED_PROPERTY_FIELD_DESC = new TField(
                "changedProperty", (byte) 12, (short) 3);

        public Device2 publishingDevice;

        public Description2 publisher;

        public Property2 changedProperty;

        /**
         * Empty constructor for decoding; read fills the fields.
         */
        public onPropertyChanged_args() {
        }

        public onPropertyChanged_args(Device2 publishingDevice,
                Description2 publisher, Property2 changedProperty) {
            this.publishingDevice = publishingDevice;
            this.publisher = publisher;
            this.changedProperty = changedProperty;

        }

        /**
         * Loops until STOP. A known id with the wrong type, or an unknown id, is skipped, and
         * fields that never appear keep null.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField curField = iprot.readFieldBegin();
                if (curField.type == TType.STOP)
                    break;
                switch (curField.id) {
                case 1:
                    if (curField.type == TType.STRUCT) {
                        this.publishingDevice = new Device2();
                        this.publishingDevice.read(iprot);
                    } else {
                        // Integer.MAX_VALUE as the depth gives skip no practical nesting limit.
                        TProtocolUtil.skip(iprot, curField.type, Integer.MAX_VALUE);
                    }
                    break;
                case 2:
                    if (curField.type == TType.STRUCT) {
                        this.publisher = new Description2();
                        this.publisher.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, curField.type, Integer.MAX_VALUE);
                    }
                    break;
                case 3:
                    if (curField.type == TType.STRUCT) {
                        this.changedProperty = new Property2();
                        this.changedProperty.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, curField.type, Integer.MAX_VALUE);
                    }
                    break;

                default:
                    TProtocolUtil.skip(iprot, curField.type, Integer.MAX_VALUE);
                    break;
                }
                // Called after both read and skip, so every field begin is matched by a field end.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("onPropertyChanged_args", oprot);

            // A null field is omitted, so it decodes as null instead of as an empty struct.
            if (this.publishingDevice != null) {
                oprot.writeFieldBegin(PUBLISHING_DEVICE_FIELD_DESC);
                this.publishingDevice.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.changedProperty != null) {
                oprot.writeFieldBegin(CHANGED_PROPERTY_FIELD_DESC);
                this.changedProperty.write(oprot);
                oprot.writeFieldEnd();
            }

            // STOP ends the receiver's read loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Wire struct for onPropertiesChanged, in which field 3 is a list of Property2 structs.
     */
    public static final class onPropertiesChanged_args implements Serializable {

        public static final TField PUBLISHING_DEVICE_FIELD_DESC = new TField(
                "publishingDevice", (byte) 12, (short) 1);

        public static final TField PUBLISHER_FIELD_DESC = new TField(
                "publisher", (byte) 12, (short) 2);

        /**
         * (byte) 15 is TType.LIST.
         */
        public static final TField PROPERTIES_FIELD_DESC = new TField(
                "properties", (byte) 15, (short) 3);

        public Device2 publishingDevice;

        public Description2 publisher;

        public List<Property2> properties;

        public onPropertiesChanged_args() {
        }

        public onPropertiesChanged_args(Device2 publishingDevice,
                Description2 publisher, List<Property2> properties) {
            this.publishingDevice = publishingDevice;
            this.publisher = publisher;
            this.properties = properties;

        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField curField = iprot.readFieldBegin();
                if (curField.type == TType.STOP)
                    break;
                switch (curField.id) {
                case 1:
                    if (curField.type == TType.STRUCT) {
                        this.publishingDevice = new Device2();
                        this.publishingDevice.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, curField.type, Integer.MAX_VALUE);
                    }
                    break;
                case 2:
                    if (curField.type == TType.STRUCT) {
                        this.publisher = new Description2();
                        this.publisher.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, curField.type, Integer.MAX_VALUE);
                    }
                    break;
                case 3:
                    // A field 3 of the wrong type is skipped, leaving properties null.
                    if (curField.type == TType.LIST) {
                        TList list_begin = iprot.readListBegin();
                        properties = new ArrayList<Property2>();
                        // Reads exactly the header's count; for example, size 2 gives a
                        // two-element list, and size 0 gives an empty list rather than null.
                        for (int i = 0; i < list_begin.size; i++) {
                            Property2 elem = new Property2();
                            elem.read(iprot);
                            this.properties.add(elem);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, curField.type, Integer.MAX_VALUE);
                    }
                    break;

                default:
                    TProtocolUtil.skip(iprot, curField.type, Integer.MAX_VALUE);
                    break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("onPropertiesChanged_args", oprot);

            if (this.publishingDevice != null) {
                oprot.writeFieldBegin(PUBLISHING_DEVICE_FIELD_DESC);
                this.publishingDevice.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
                // The header gives element type STRUCT and the list's current size. Each element
                // must be non-null, because write is called on it.
                oprot.writeListBegin(new TList(TType.STRUCT, this.properties
                        .size()));
                for (Property2 property : this.properties) {
                    property.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Wire struct for publisherDeregistered, holding the two identity fields with ids 1 and 2.
     */
    public static final class publisherDeregistered_args implements
            Serializable {

        public static final TField PUBLISHING_DEVICE_FIELD_DESC = new TField(
                "publishingDevice", (byte) 12, (short) 1);

        public static final TField PUBLISHER_FIELD_DESC = new TField(
                "publisher", (byte) 12, (short) 2);

        public Device2 publishingDevice;

        public Description2 publisher;

        public publisherDeregistered_args() {
        }

        public publisherDeregistered_args(Device2 publishingDevice,
                Description2 publisher) {
            this.publishingDevice = publishingDevice;
            this.publisher = publisher;

        }

        /**
         * Uses the same loop as the other readers, so a field 3 sent here falls to default and is
         * skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField curField = iprot.readFieldBegin();
                if (curField.type == TType.STOP)
                    break;
                switch (curField.id) {
                case 1:
                    if (curField.type == TType.STRUCT) {
                        this.publishingDevice = new Device2();
                        this.publishingDevice.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, curField.type, Integer.MAX_VALUE);
                    }
                    break;
                case 2:
                    if (curField.type == TType.STRUCT) {
                        this.publisher = new Description2();
                        this.publisher.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, curField.type, Integer.MAX_VALUE);
                    }
                    break;

                default:
                    TProtocolUtil.skip(iprot, curField.type, Integer.MAX_VALUE);
                    break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("publisherDeregistered_args", oprot);

            // Omitted when null, so the receiver sees null.
            if (this.publishingDevice != null) {
                oprot.writeFieldBegin(PUBLISHING_DEVICE_FIELD_DESC);
                this.publishingDevice.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }

            // STOP closes the struct for the reader.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

}
