/*
 * Carries four property-registration calls between a caller and a handler over Apache Thrift
 * protocols, and each call yields a PropertyResponseCode. On the calling side, Client numbers each
 * request, writes the method name and an args struct to the output protocol, flushes, and then
 * blocks until it has read one reply and unpacked its result struct. On the serving side,
 * Processor reads a message header and an args struct, picks the Iface method by name, and writes
 * back a reply or an exception message with the same sequence id. Each method has an args struct
 * and a result struct. They encode themselves as numbered fields and skip fields they don't
 * recognise, so both sides must agree on field ids and types.
 */
package com.zalsalia.cymeren.service.event;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import app.connection.Description2;
import app.connection.Device2;
import util.MessageBuilder;
import app.property.Property2;
import app.property.PropertyResponseCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * Groups the service contract, the calling and serving sides, and the per-method wire structs; it
 * holds no state of its own.
 */
public class PropertyBroker {
    /**
     * Contract shared by both sides: Client implements it by sending requests, and Processor
     * forwards decoded requests to an implementation of it. Each method returns one
     * PropertyResponseCode or throws TException.
     */
    public static interface Iface {
        public PropertyResponseCode registerProperties(Description2 publisher, List<Property2> properties, Device2 sourceDevice) throws TException;

        public PropertyResponseCode registerExtendedProperties(Description2 publisher, List<Property2> properties, Device2 sourceDevice) throws TException;

        /**
         * Unlike the other three calls, this one takes no property list, so its args struct
         * carries only two fields.
         */
        public PropertyResponseCode deregisterAllProperties(Description2 publisher, Device2 sourceDevice) throws TException;

        public PropertyResponseCode publisherPropertiesChanged(Description2 publisher, List<Property2> changedProperties, Device2 device2) throws TException;
    }

    /**
     * Synchronous caller: each method writes a request and then reads exactly one reply on the
     * same protocol pair before returning. One Client must therefore not run two calls at once, or
     * a reply could be read by the wrong call and trip the sequence check.
     */
    public static class Client extends TServiceClient implements Iface {
        /**
         * Protocol that replies are read from; the methods below use this reference rather than
         * the base class's.
         */
        public TProtocol inProtocol;
        /**
         * Sequence number of the latest request. It starts at 0, so the first call sends 1, and a
         * reply must carry the same number. If it wraps past Integer.MAX_VALUE, the value sent and
         * the value compared are still the same int.
         */
        public int seqId;
        /**
         * Protocol that requests are written to.
         */
        public TProtocol oprot_;

        /**
         * Builds Clients for code that works through a TServiceClientFactory; it keeps no state.
         */
        public static class ClientFactory implements TServiceClientFactory<Client> {
            public ClientFactory() {
            }

            @Override
            public Client getClient(TProtocol prot) {
                // The same protocol is used both for writing requests and for reading replies.
                return new Client(prot, prot);
            }

            @Override
            public Client getClient(TProtocol iport, TProtocol oport) {
                return new Client(iport, oport);
            }
        }

        /**
         * Hands both protocols to TServiceClient and keeps its own references; neither is checked
         * for null here.
         */
        public Client(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
            this.inProtocol = iprot;
            this.oprot_ = oprot;
        }

        public TProtocol getInProtocol() {
            return this.inProtocol;
        }

        public TProtocol getOutProtocol() {
            return this.oprot_;
        }

        @Override
        public PropertyResponseCode registerProperties(Description2 publisher, List<Property2> properties, Device2 sourceDevice) throws TException {
            // Incremented before writing, so the number sent is the one the reply is checked
            // against below.
            this.seqId++;
            // Message type 1 is a Thrift CALL. The method name must be one that the Processor
            // dispatches on, or the server answers with an unknown-method exception.
            this.oprot_.writeMessageBegin(new TMessage("registerProperties", (byte) 1, this.seqId));
            // Null arguments are not sent: the args struct leaves out any null field, and the
            // serving side's freshly built args struct then keeps that field null.
            new registerProperties_args(publisher, properties, sourceDevice).write(this.oprot_);
            this.oprot_.writeMessageEnd();
            // Flushing pushes the buffered request out; without it a buffered transport could hold
            // the request while the read below waits for a reply.
            this.oprot_.getTransport().flush();

            // Blocks until the reply header arrives.
            TMessage msg = this.inProtocol.readMessageBegin();
            // Message type 3 carries an exception instead of a reply
            if (msg.type == (byte) 3) {
                // An exception reply is read and rethrown before any sequence check, so the caller
                // receives the server's error code and text as a TApplicationException.
                TApplicationException x = TApplicationException.readFrom(this.inProtocol);
                this.inProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                // Code 4 is BAD_SEQUENCE_ID: the reply does not answer this request, for example
                // when seqId 7 was sent but 6 came back.
                throw new TApplicationException(4, "registerProperties failed: out of sequence response");
            } else {
                // A reply with a matching seqId is decoded into the result struct, which holds
                // only the success code.
                registerProperties_result result = new registerProperties_result();
                result.read(this.inProtocol);
                this.inProtocol.readMessageEnd();
                PropertyResponseCode propertyResponseCode = result.success;
                // A null success means the reply had no I32 field 0. This happens, for example,
                // when the server's handler returned null and its result struct wrote no field;
                // that case becomes code 5, MISSING_RESULT.
                if (propertyResponseCode != null) {
                    return propertyResponseCode;
                }
                throw new TApplicationException(5, "registerProperties failed: unknown result");
            }
        }

        @Override
        public PropertyResponseCode registerExtendedProperties(Description2 publisher, List<Property2> properties, Device2 sourceDevice) throws TException {
            // Same request and reply steps as registerProperties; only the method name and the
            // args and result struct types differ.
            this.seqId++;
            this.oprot_.writeMessageBegin(new TMessage("registerExtendedProperties", (byte) 1, this.seqId));
            new registerExtendedProperties_args(publisher, properties, sourceDevice).write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();

            TMessage msg = this.inProtocol.readMessageBegin();
            if (msg.type == (byte) 3) {
                // As above, an exception reply is rethrown whatever its sequence number.
                TApplicationException x = TApplicationException.readFrom(this.inProtocol);
                this.inProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "registerExtendedProperties failed: out of sequence response");
            } else {
                registerExtendedProperties_result result = new registerExtendedProperties_result();
                result.read(this.inProtocol);
                this.inProtocol.readMessageEnd();
                PropertyResponseCode propertyResponseCode = result.success;
                if (propertyResponseCode != null) {
                    return propertyResponseCode;
                }
                throw new TApplicationException(5, "registerExtendedProperties failed: unknown result");
            }
        }

        @Override
        public PropertyResponseCode deregisterAllProperties(Description2 publisher, Device2 sourceDevice) throws TException {
            // Same steps again, but the args struct has no property list and puts sourceDevice at
            // field id 2.
            this.seqId++;
            this.oprot_.writeMessageBegin(new TMessage("deregisterAllProperties", (byte) 1, this.seqId));
            new deregisterAllProperties_args(publisher, sourceDevice).write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();

            TMessage msg = this.inProtocol.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.inProtocol);
                this.inProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "deregisterAllProperties failed: out of sequence response");
            } else {
                deregisterAllProperties_result result = new deregisterAllProperties_result();
                result.read(this.inProtocol);
                this.inProtocol.readMessageEnd();
                PropertyResponseCode propertyResponseCode = result.success;
                if (propertyResponseCode != null) {
                    return propertyResponseCode;
                }
                throw new TApplicationException(5, "deregisterAllProperties failed: unknown result");
            }
        }

        @Override
        public PropertyResponseCode publisherPropertiesChanged(Description2 publisher, List<Property2> changedProperties, Device2 sourceDevice) throws TException {
            // Same steps as the other calls; the list travels as field changedProperties with id
            // 2.
            this.seqId++;
            this.oprot_.writeMessageBegin(new TMessage("publisherPropertiesChanged", (byte) 1, this.seqId));
            new publisherPropertiesChanged_args(publisher, changedProperties, sourceDevice).write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();

            TMessage msg = this.inProtocol.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.inProtocol);
                this.inProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "publisherPropertiesChanged failed: out of sequence response");
            } else {
                publisherPropertiesChanged_result result = new publisherPropertiesChanged_result();
                result.read(this.inProtocol);
                this.inProtocol.readMessageEnd();
                PropertyResponseCode propertyResponseCode = result.success;
                if (propertyResponseCode != null) {
                    return propertyResponseCode;
                }
                throw new TApplicationException(5, "publisherPropertiesChanged failed: unknown result");
            }
        }
    }

    /**
     * Serving side: reads one request per call, runs it on the Iface handler and writes the answer
     * to the output protocol.
     */
    public static class Processor<I extends Iface> implements TProcessor {
        /**
         * Handler that every decoded request is forwarded to; it is set once in the constructor.
         */
        public Iface iface_;

        public Processor(Iface iface) {
            this.iface_ = iface;
        }

        /**
         * Handles one whole message, header included, by passing null so that processMessage reads
         * the header itself.
         */
        public void process(TProtocol iprot, TProtocol oprot) throws TException {
            processMessage(iprot, oprot, null);
        }

        /**
         * Handles one request whose header may already have been read by the caller and passed in
         * as msg; with msg null it reads the header from iprot. Returns true after a reply or
         * unknown-method exception is written and flushed, and false after a TProtocolException.
         * Any other TException, including one thrown by the handler, leaves the method without a
         * reply written.
         */
        public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            // Saved before dispatch so that both the reply and the error path echo the caller's
            // number.
            int seqId = msg.seqid;
            try {
                // Dispatch is by exact, case-sensitive name. Each branch reads the args struct and
                // the message end before calling the handler, so the whole request has been
                // consumed from iprot by the time the handler runs.
                if (msg.name.equals("registerProperties")) {
                    registerProperties_args args = new registerProperties_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    registerProperties_result result = new registerProperties_result();
                    // The handler's return code becomes field 0 of the result. A null return
                    // produces a result with no fields, which the Client turns into a
                    // MISSING_RESULT error.
                    result.success = this.iface_.registerProperties(args.publisher, args.properties, args.sourceDevice);
                    // Type 2 is a Thrift REPLY, sent with the request's own sequence number so
                    // that the Client's check passes.
                    oprot.writeMessageBegin(new TMessage("registerProperties", (byte) 2, seqId));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                } else if (msg.name.equals("registerExtendedProperties")) {
                    // Same read, call and reply steps for the extended registration.
                    registerExtendedProperties_args args2 = new registerExtendedProperties_args();
                    args2.read(iprot);
                    iprot.readMessageEnd();
                    registerExtendedProperties_result result2 = new registerExtendedProperties_result();
                    result2.success = this.iface_.registerExtendedProperties(args2.publisher, args2.properties, args2.sourceDevice);
                    oprot.writeMessageBegin(new TMessage("registerExtendedProperties", (byte) 2, seqId));
                    result2.write(oprot);
                    oprot.writeMessageEnd();
                } else if (msg.name.equals("deregisterAllProperties")) {
                    // Deregistration passes only publisher and sourceDevice to the handler.
                    deregisterAllProperties_args args3 = new deregisterAllProperties_args();
                    args3.read(iprot);
                    iprot.readMessageEnd();
                    deregisterAllProperties_result result3 = new deregisterAllProperties_result();
                    result3.success = this.iface_.deregisterAllProperties(args3.publisher, args3.sourceDevice);
                    oprot.writeMessageBegin(new TMessage("deregisterAllProperties", (byte) 2, seqId));
                    result3.write(oprot);
                    oprot.writeMessageEnd();
                } else if (msg.name.equals("publisherPropertiesChanged")) {
                    // The decoded changedProperties list goes to the handler as its second
                    // argument.
                    publisherPropertiesChanged_args args4 = new publisherPropertiesChanged_args();
                    args4.read(iprot);
                    iprot.readMessageEnd();
                    publisherPropertiesChanged_result result4 = new publisherPropertiesChanged_result();
                    result4.success = this.iface_.publisherPropertiesChanged(args4.publisher, args4.changedProperties, args4.sourceDevice);
                    oprot.writeMessageBegin(new TMessage("publisherPropertiesChanged", (byte) 2, seqId));
                    result4.write(oprot);
                    oprot.writeMessageEnd();
                } else {
                    // Unknown method: skip the arguments and answer with an exception message
                    TProtocolUtil.skip(iprot, (byte) 12, Integer.MAX_VALUE);
                    iprot.readMessageEnd();
                    // Code 1 is UNKNOWN_METHOD, and the received name is quoted in the text so the
                    // caller can see what was not matched.
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    // The exception message reuses the request's name and sequence id; the
                    // Client's type-3 branch reads it back with TApplicationException.readFrom.
                    oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                }
                // One flush serves every branch above, sending either the reply or the
                // unknown-method exception.
                oprot.getTransport().flush();
                return true;
            } catch (TProtocolException e) {
                // Reached when decoding the args or encoding the reply throws a
                // TProtocolException; the message end is consumed before answering.
                iprot.readMessageEnd();
                // Code 7 is PROTOCOL_ERROR, and it carries the text of the caught exception.
                TApplicationException x2 = new TApplicationException(7, e.getMessage());
                // The header keeps the request's method name and sequence id and is handed, with
                // the error and oprot, to MessageBuilder.writeException.
                MessageBuilder.writeException(oprot, new TMessage(msg.name, (byte) 3, seqId), x2, oprot);
                // False tells a caller of processMessage that this request ended in a protocol
                // error rather than a normal reply.
                return false;
            }
        }
    }

    /**
     * Request body of registerProperties: three optional fields, each written only when non-null
     * and read in any order by field id.
     */
    public static final class registerProperties_args implements Serializable {
        /**
         * Field 1 is a struct (type 12), field 2 a list (type 15) and field 3 a struct; read
         * checks for the same ids and types.
         */
        public static final TField PUBLISHER_FIELD_DESC = new TField("publisher", (byte) 12, (short) 1);
        public static final TField PROPERTIES_FIELD_DESC = new TField("properties", (byte) 15, (short) 2);
        public static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte) 12, (short) 3);
        public Description2 publisher;
        public List<Property2> properties;
        public Device2 sourceDevice;

        /**
         * Keeps the given references as they are; write reads them when the request is sent.
         */
        public registerProperties_args(Description2 publisher, List<Property2> properties, Device2 sourceDevice) {
            this.publisher = publisher;
            this.properties = properties;
            this.sourceDevice = sourceDevice;
        }

        /**
         * Empty form that read fills in on the serving side; all fields start null.
         */
        public registerProperties_args() {
        }

        /**
         * Reads fields until the STOP marker, in whatever order they arrive; a field missing from
         * the input stays null.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is STOP, the end of the struct.
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                TList _list;
                switch (schemeField.id) {
                    case (short) 1:
                        // A known id with the wrong type is skipped rather than rejected, which
                        // leaves that field unchanged.
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A new object is built each time, so if an id appears twice the later
                        // value wins.
                        this.publisher = new Description2();
                        this.publisher.read(iprot);
                        break;
                    case (short) 2:
                        if (schemeField.type != (byte) 15) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        // The list header gives the element count, which serves as both the
                        // ArrayList capacity and the loop bound; a header of size 3 reads exactly
                        // three Property2 structs before readListEnd.
                        _list = iprot.readListBegin();
                        this.properties = new ArrayList<>(_list.size);
                        for (int _i0 = 0; _i0 < _list.size; _i0++) {
                            Property2 _elem1 = new Property2();
                            _elem1.read(iprot);
                            this.properties.add(_elem1);
                        }
                        iprot.readListEnd();
                        break;
                    case (short) 3:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.sourceDevice = new Device2();
                        this.sourceDevice.read(iprot);
                        break;
                    default:
                        // Unknown field ids are skipped whole, so a peer that sends extra fields
                        // is still understood.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                // Closes each field, whichever branch handled it.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes fields in id order 1, 2, 3 and then STOP; the struct name is passed to
         * MessageBuilder.writeStructBegin.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("registerProperties_args", oprot);
            // A null field is left out entirely rather than written as an empty value.
            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
                // Element type 12 marks each Property2 as a struct, and exactly size() elements
                // follow the header.
                oprot.writeListBegin(new TList((byte) 12, this.properties.size()));
                for (Property2 _iter2 : this.properties) {
                    _iter2.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (this.sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            // STOP marks the end so that the reader's loop terminates.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body of registerProperties: one optional I32 field with id 0 that holds the response
     * code.
     */
    public static final class registerProperties_result implements Serializable {
        /**
         * Id 0 with type 8 (I32) is the slot the Client reads as the success value.
         */
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 8, (short) 0);
        public PropertyResponseCode success;

        /**
         * Builds a result around a known code; the Processor instead fills success after using the
         * no-argument constructor.
         */
        public registerProperties_result(PropertyResponseCode success) {
            this.success = success;
        }

        public registerProperties_result() {
        }

        /**
         * Reads until STOP; a reply with no field 0 leaves success null, which the Client reports
         * as MISSING_RESULT.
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
                    case (short) 0:
                        // A field 0 of any other type is skipped, so success stays null rather
                        // than the read failing.
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        // The wire integer is mapped back to a PropertyResponseCode by its value.
                        this.success = PropertyResponseCode.findByValue(iprot.readI32());
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * With success null only STOP is written, and the reader turns that back into a null
         * success.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("registerProperties_result", oprot);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                // The code is sent as its integer value, the reverse of findByValue in read.
                oprot.writeI32(this.success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Same field ids, types and layout as registerProperties_args; only the struct name and the
     * method it serves differ.
     */
    public static final class registerExtendedProperties_args implements Serializable {
        public static final TField PUBLISHER_FIELD_DESC = new TField("publisher", (byte) 12, (short) 1);
        public static final TField PROPERTIES_FIELD_DESC = new TField("properties", (byte) 15, (short) 2);
        public static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte) 12, (short) 3);
        public Description2 publisher;
        public List<Property2> properties;
        public Device2 sourceDevice;

        public registerExtendedProperties_args(Description2 publisher, List<Property2> properties, Device2 sourceDevice) {
            this.publisher = publisher;
            this.properties = properties;
            this.sourceDevice = sourceDevice;
        }

        public registerExtendedProperties_args() {
        }

        /**
         * Decodes field by field exactly as registerProperties_args.read does, skipping unknown
         * ids and mismatched types.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                TList _list;
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.publisher = new Description2();
                        this.publisher.read(iprot);
                        break;
                    case (short) 2:
                        if (schemeField.type != (byte) 15) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        // The element count from the header bounds the loop, as in the other list
                        // readers.
                        _list = iprot.readListBegin();
                        this.properties = new ArrayList<>(_list.size);
                        for (int _i3 = 0; _i3 < _list.size; _i3++) {
                            Property2 _elem4 = new Property2();
                            _elem4.read(iprot);
                            this.properties.add(_elem4);
                        }
                        iprot.readListEnd();
                        break;
                    case (short) 3:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.sourceDevice = new Device2();
                        this.sourceDevice.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes ids 1 to 3 in order and omits any null field.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("registerExtendedProperties_args", oprot);
            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, this.properties.size()));
                for (Property2 _iter5 : this.properties) {
                    _iter5.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (this.sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Same single-field reply layout as registerProperties_result.
     */
    public static final class registerExtendedProperties_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 8, (short) 0);
        public PropertyResponseCode success;

        public registerExtendedProperties_result(PropertyResponseCode success) {
            this.success = success;
        }

        public registerExtendedProperties_result() {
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
                    case (short) 0:
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.success = PropertyResponseCode.findByValue(iprot.readI32());
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("registerExtendedProperties_result", oprot);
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
     * Request body of deregisterAllProperties. It has only two fields, so sourceDevice takes id 2
     * here, not 3 as in the other args structs.
     */
    public static final class deregisterAllProperties_args implements Serializable {
        public static final TField PUBLISHER_FIELD_DESC = new TField("publisher", (byte) 12, (short) 1);
        public static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte) 12, (short) 2);
        public Description2 publisher;
        public Device2 sourceDevice;

        public deregisterAllProperties_args(Description2 publisher, Device2 sourceDevice) {
            this.publisher = publisher;
            this.sourceDevice = sourceDevice;
        }

        public deregisterAllProperties_args() {
        }

        /**
         * Reads fields 1 and 2 in any order; any other id, including 3, is skipped.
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
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.publisher = new Description2();
                        this.publisher.read(iprot);
                        break;
                    // Id 2 must be a struct here, so a list-typed field 2 is skipped by the type
                    // check.
                    case (short) 2:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.sourceDevice = new Device2();
                        this.sourceDevice.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes publisher as id 1 and sourceDevice as id 2, omitting nulls, then STOP.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("deregisterAllProperties_args", oprot);
            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Same single-field reply layout as the other result structs.
     */
    public static final class deregisterAllProperties_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 8, (short) 0);
        public PropertyResponseCode success;

        public deregisterAllProperties_result(PropertyResponseCode success) {
            this.success = success;
        }

        public deregisterAllProperties_result() {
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
                    case (short) 0:
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.success = PropertyResponseCode.findByValue(iprot.readI32());
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("deregisterAllProperties_result", oprot);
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
     * Request body of publisherPropertiesChanged; its list field is named changedProperties but
     * keeps id 2 and type 15 like the other property lists.
     */
    public static final class publisherPropertiesChanged_args implements Serializable {
        /**
         * Declared first yet carries id 2; write order follows the ids, not this declaration
         * order.
         */
        public static final TField CHANGED_PROPERTIES_FIELD_DESC = new TField("changedProperties", (byte) 15, (short) 2);
        public static final TField PUBLISHER_FIELD_DESC = new TField("publisher", (byte) 12, (short) 1);
        public static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte) 12, (short) 3);
        public List<Property2> changedProperties;
        public Description2 publisher;
        public Device2 sourceDevice;

        public publisherPropertiesChanged_args(Description2 publisher, List<Property2> changedProperties, Device2 sourceDevice) {
            this.publisher = publisher;
            this.changedProperties = changedProperties;
            this.sourceDevice = sourceDevice;
        }

        public publisherPropertiesChanged_args() {
        }

        /**
         * Fields are matched by id, so the order in which the descriptors are declared plays no
         * part in decoding.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                TList _list;
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.publisher = new Description2();
                        this.publisher.read(iprot);
                        break;
                    case (short) 2:
                        if (schemeField.type != (byte) 15) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        // Each decoded element is a fresh Property2 read in place from the stream.
                        _list = iprot.readListBegin();
                        this.changedProperties = new ArrayList<>(_list.size);
                        for (int _i6 = 0; _i6 < _list.size; _i6++) {
                            Property2 _elem7 = new Property2();
                            _elem7.read(iprot);
                            this.changedProperties.add(_elem7);
                        }
                        iprot.readListEnd();
                        break;
                    case (short) 3:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.sourceDevice = new Device2();
                        this.sourceDevice.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Emits publisher, changedProperties and sourceDevice in id order 1, 2, 3.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("publisherPropertiesChanged_args", oprot);
            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.changedProperties != null) {
                oprot.writeFieldBegin(CHANGED_PROPERTIES_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, this.changedProperties.size()));
                for (Property2 _iter8 : this.changedProperties) {
                    _iter8.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (this.sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for publisherPropertiesChanged, with the same layout as the other results.
     */
    public static final class publisherPropertiesChanged_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 8, (short) 0);
        public PropertyResponseCode success;

        public publisherPropertiesChanged_result(PropertyResponseCode success) {
            this.success = success;
        }

        public publisherPropertiesChanged_result() {
        }

        /**
         * Field 0 of type I32 fills success; everything else is skipped.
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
                    case (short) 0:
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.success = PropertyResponseCode.findByValue(iprot.readI32());
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Mirrors read: writes field 0 only when success is set, then STOP.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("publisherPropertiesChanged_result", oprot);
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
