/*
 * Adds two property-change notifications to a callback service over Apache Thrift; unlike the base
 * calls, these also carry a DeviceCallback2 data source. ExtendedClient writes each call as a CALL
 * message holding an args struct, then flushes and returns without reading a reply. On the
 * receiving side, ExtendedProcessor reads the message header, decodes the matching args struct and
 * passes its fields to an ExtendedListener. Any other message name goes to the base processor in
 * PropertyChangeCallback, so one processor serves all five notifications. The two args classes fix
 * the wire layout as field ids 1 to 4, where field 3 is either one struct or a list of structs.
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
import app.connection.DeviceCallback2;

import app.property.Property2;

import util.MessageBuilder;

/**
 * Holds the listener, processor, client and argument structs for the extended notifications as
 * static nested types; the outer class itself has no state.
 */
public class ExtendedPropertyChangeCallback {

    /**
     * A single implementation receives the three base notifications it inherits and the two
     * extended ones, because ExtendedProcessor sends every message to the same object.
     */
    public static interface ExtendedListener extends PropertyChangeCallback.PropertyChangeListener {

        /**
         * Any argument is null when the sender left that field out, since write omits null fields
         * and read leaves unsent fields unset.
         */
        void extendedPropertyUpdated(Device2 device, Description2 description,
                Property2 changedProperty, DeviceCallback2 dataSource) throws TException;

        /**
         * changedProperties is an empty list when the sender passed an empty list, and null only
         * when the field was absent.
         */
        void extendedPropertiesUpdated(Device2 device, Description2 description,
                List<Property2> changedProperties, DeviceCallback2 dataSource)
                throws TException;

    }

    public static class ExtendedProcessor<I extends ExtendedListener> extends
            PropertyChangeCallback.PropertyChangeProcessor<I> implements TProcessor {

        /**
         * Holds the same object as the base class's own handler field, since the constructor hands
         * it to both. The base dispatch reads its own field, so reassigning only this one would
         * split extended and base notifications between two listeners.
         */
        public ExtendedListener handler;

        public ExtendedProcessor(ExtendedListener handler) {
            super(handler);
            this.handler = handler;
        }

        @Override
        public void process(TProtocol iprot, TProtocol oprot)
                throws TException {
            // A null message tells dispatch to read the header itself.
            dispatch(iprot, oprot, null);
        }

        @Override
        public boolean dispatch(TProtocol iprot, TProtocol oprot,
                TMessage msg) throws TException {
            // A non-null msg means the caller has already consumed the header from iprot, and
            // reading it again would misalign the stream.
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }

            // Kept so that an error reply carries the caller's sequence id.
            int seqid = msg.seqid;
            try {
                // Each branch reads the whole args struct and the message end before it calls the
                // handler. A successful call writes nothing to oprot.
                if (msg.name.equals("extendedPropertyUpdated")) {
                    extendedPropertyUpdated_args args = new extendedPropertyUpdated_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // Wire field names map onto the listener parameters: publishingDevice becomes
                    // device and publisher becomes description.
                    this.handler.extendedPropertyUpdated(args.publishingDevice,
                            args.publisher, args.changedProperty,
                            args.dataSource);
                } else if (msg.name.equals("extendedPropertiesUpdated")) {
                    extendedPropertiesUpdated_args args = new extendedPropertiesUpdated_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    this.handler.extendedPropertiesUpdated(
                            args.publishingDevice, args.publisher,
                            args.changedProperties, args.dataSource);
                } else {
                    // Any other method is handled by the base processor
                    return super.dispatch(iprot, oprot, msg);
                }
                // Reached only for the two extended names; for any other name, the base dispatch's
                // result is returned instead.
                return true;
            } catch (TProtocolException e) {
                // The message is closed before answering, and the reply is a PROTOCOL_ERROR
                // exception under the same name and seqid; (byte) 3 is the value of
                // TMessageType.EXCEPTION.
                iprot.readMessageEnd();
                TApplicationException ex = new TApplicationException(
                        TApplicationException.PROTOCOL_ERROR, e.getMessage());
                MessageBuilder.sendException(oprot, new TMessage(msg.name,
                        (byte) 3, seqid), ex, oprot);
                // false reports the decode failure to the caller. A TProtocolException raised
                // inside the base dispatch is caught there and not here.
                return false;
            }
        }

    }

    /**
     * Sending side, so callers trigger remote notifications as plain method calls; the three base
     * calls are inherited from PropertyChangeClient.
     */
    public static class ExtendedClient extends PropertyChangeCallback.PropertyChangeClient implements
            ExtendedListener {

        /**
         * Lets Thrift code that creates clients through a factory obtain ExtendedClient instances.
         */
        public static class ExtendedClientFactory implements
                TServiceClientFactory<ExtendedClient> {

            @Override
            public ExtendedClient getClient(TProtocol protocol) {
                // The single-protocol form uses one protocol for both reading and writing.
                return new ExtendedClient(protocol, protocol);
            }

            @Override
            public ExtendedClient getClient(TProtocol iprot, TProtocol oprot) {
                return new ExtendedClient(iprot, oprot);
            }

        }

        /**
         * The input protocol is passed on, but the extended methods write only to oprot_.
         */
        public ExtendedClient(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
        }

        @Override
        public void extendedPropertyUpdated(Device2 device,
                Description2 description, Property2 changedProperty,
                DeviceCallback2 dataSource) throws TException {
            // The pre-increment uses the seqId_ counter inherited from the base client, so ids
            // rise across all five calls on one client: the first call sends 1, the next sends 2.
            oprot_.writeMessageBegin(new TMessage(
                    "extendedPropertyUpdated", TMessageType.CALL, ++seqId_));
            extendedPropertyUpdated_args args = new extendedPropertyUpdated_args(
                    device, description, changedProperty, dataSource);
            args.write(oprot_);
            oprot_.writeMessageEnd();
            // Flushing sends the call at once; the method then returns without waiting for or
            // reading a reply, so the listener's outcome never reaches the caller.
            oprot_.getTransport().flush();

        }

        @Override
        public void extendedPropertiesUpdated(Device2 device,
                Description2 description, List<Property2> changedProperties,
                DeviceCallback2 dataSource) throws TException {
            // Same framing as extendedPropertyUpdated. The list is held by reference and read only
            // when args.write runs.
            oprot_.writeMessageBegin(new TMessage(
                    "extendedPropertiesUpdated", TMessageType.CALL, ++seqId_));
            extendedPropertiesUpdated_args args = new extendedPropertiesUpdated_args(
                    device, description, changedProperties, dataSource);
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();

        }

    }

    /**
     * Wire struct for extendedPropertyUpdated with four struct fields, ids 1 to 4. Sender and
     * receiver must keep those ids and the STRUCT type in step.
     */
    public static final class extendedPropertyUpdated_args implements
            Serializable {

        /**
         * Used only by write. (byte) 12 is TType.STRUCT, and the short is the field id that read
         * switches on.
         */
        public static final TField PUBLISHING_DEVICE_FIELD_DESC = new TField(
                "publishingDevice", (byte) 12, (short) 1);

        public static final TField PUBLISHER_FIELD_DESC = new TField(
                "publisher", (byte) 12, (short) 2);

        public static final TField CHANGED_PROPERTY_FIELD_DESC = new TField(
                "changedProperty", (byte) 12, (short) 3);

        public static final TField DATA_SOURCE_FIELD_DESC = new TField(
                "dataSource", (byte) 12, (short) 4);

        public Device2 publishingDevice;

        public Description2 publisher;

        public Property2 changedProperty;

        public DeviceCallback2 dataSource;

        /**
         * The processor creates this empty instance, and read then fills its fields.
         */
        public extendedPropertyUpdated_args() {
        }

        public extendedPropertyUpdated_args(Device2 publishingDevice,
                Description2 publisher, Property2 changedProperty,
                DeviceCallback2 dataSource) {
            this.publishingDevice = publishingDevice;
            this.publisher = publisher;
            this.changedProperty = changedProperty;
            this.dataSource = dataSource;

        }

        /**
         * Reads fields in any order until STOP. A known id with the wrong type, or any unknown id,
         * is skipped, so a sender that adds fields can still be read; fields never seen stay null.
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
                        // Each occurrence builds a fresh object, so a repeated id overwrites the
                        // earlier value.
                        this.publishingDevice = new Device2();
                        this.publishingDevice.read(iprot);
                    } else {
                        // Integer.MAX_VALUE is the nesting-depth limit for skip, so nested data of
                        // any practical depth is skipped.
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
                case 4:
                    if (curField.type == TType.STRUCT) {
                        this.dataSource = new DeviceCallback2();
                        this.dataSource.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, curField.type, Integer.MAX_VALUE);
                    }
                    break;

                default:
                    TProtocolUtil.skip(iprot, curField.type, Integer.MAX_VALUE);
                    break;
                }
                // Ends each field, whether it was read or skipped.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("extendedPropertyUpdated_args", oprot);

            // A null field is left out entirely rather than written empty, which is why read
            // leaves it null on the other side.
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

            if (this.dataSource != null) {
                oprot.writeFieldBegin(DATA_SOURCE_FIELD_DESC);
                this.dataSource.write(oprot);
                oprot.writeFieldEnd();
            }

            // The STOP marker ends the reader's loop; without it, read would run on into the
            // following bytes.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Wire struct for extendedPropertiesUpdated, laid out like the single form except that field 3
     * is a list.
     */
    public static final class extendedPropertiesUpdated_args implements
            Serializable {

        public static final TField PUBLISHING_DEVICE_FIELD_DESC = new TField(
                "publishingDevice", (byte) 12, (short) 1);

        public static final TField PUBLISHER_FIELD_DESC = new TField(
                "publisher", (byte) 12, (short) 2);

        /**
         * (byte) 15 is TType.LIST; the element type STRUCT is declared separately in the list
         * header that write emits.
         */
        public static final TField CHANGED_PROPERTIES_FIELD_DESC = new TField(
                "changedProperties", (byte) 15, (short) 3);

        public static final TField DATA_SOURCE_FIELD_DESC = new TField(
                "dataSource", (byte) 12, (short) 4);

        public Device2 publishingDevice;

        public Description2 publisher;

        public List<Property2> changedProperties;

        public DeviceCallback2 dataSource;

        public extendedPropertiesUpdated_args() {
        }

        public extendedPropertiesUpdated_args(Device2 publishingDevice,
                Description2 publisher, List<Property2> changedProperties,
                DeviceCallback2 dataSource) {
            this.publishingDevice = publishingDevice;
            this.publisher = publisher;
            this.changedProperties = changedProperties;
            this.dataSource = dataSource;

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
                    // A new list replaces any earlier value. For a header of size 0 it stays
                    // empty, which keeps an empty list distinct from an absent one (null).
                    if (curField.type == TType.LIST) {
                        TList list_begin = iprot.readListBegin();
                        changedProperties = new ArrayList<Property2>();
                        // The count comes from the header; for example, size 3 reads exactly three
                        // Property2 structs before readListEnd.
                        for (int i = 0; i < list_begin.size; i++) {
                            Property2 elem = new Property2();
                            elem.read(iprot);
                            this.changedProperties.add(elem);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, curField.type, Integer.MAX_VALUE);
                    }
                    break;
                case 4:
                    if (curField.type == TType.STRUCT) {
                        this.dataSource = new DeviceCallback2();
                        this.dataSource.read(iprot);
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
            MessageBuilder.writeStructBegin("extendedPropertiesUpdated_args", oprot);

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

            if (this.changedProperties != null) {
                oprot.writeFieldBegin(CHANGED_PROPERTIES_FIELD_DESC);
                // The size is taken from the list at write time, so two properties produce a
                // header of 2 followed by two structs. Every element must be non-null, because
                // write is called on each one.
                oprot.writeListBegin(new TList(TType.STRUCT,
                        this.changedProperties.size()));
                for (Property2 property : this.changedProperties) {
                    property.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (this.dataSource != null) {
                oprot.writeFieldBegin(DATA_SOURCE_FIELD_DESC);
                this.dataSource.write(oprot);
                oprot.writeFieldEnd();
            }

            // STOP closes the struct for the receiver's read loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

}
