package com.zalsalia.cymeren.service.event;

import a0.a.a.c_2;
import a0.a.a.h_2;
import a0.a.a.l_2;
import a0.a.a.m_2;
import a0.a.a.n.d_2;
import a0.a.a.n.f_2;
import a0.a.a.n.i_2;
import a0.a.a.n.j_2;
import app.connection.Description2;
import app.connection.Device2;
import messaging.MessageBuilder;
import app.property.Property2;
import app.property.PropertyResponseCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Client and server stubs for the property broker calls. Both sides must agree on the method
 * names, the field ids and type codes in each _args and _result class, and the numeric values of
 * PropertyResponseCode, or the calls will not decode.
 */
public class PropertyBroker {
    public static interface Iface {
        public PropertyResponseCode registerProperties(Description2 publisher, List<Property2> properties, Device2 sourceDevice) throws h_2;

        public PropertyResponseCode registerExtendedProperties(Description2 publisher, List<Property2> properties, Device2 sourceDevice) throws h_2;

        public PropertyResponseCode deregisterAllProperties(Description2 publisher, Device2 sourceDevice) throws h_2;

        public PropertyResponseCode publisherPropertiesChanged(Description2 publisher, List<Property2> changedProperties, Device2 device2) throws h_2;
    }

    /**
     * Keeps one seqId and one pair of protocols with no locking, and each call writes a request
     * and then reads its reply on the same fields. Only one call may run at a time per Client, or
     * the frames and sequence numbers of two calls would interleave.
     */
    public static class Client implements l_2, Iface {
        public i_2 inProtocol;
        public int seqId;
        public i_2 oprot_;

        public static class ClientFactory implements m_2<Client> {
            public ClientFactory() {
            }

            @Override
            public Client a(i_2 prot) {
                return new Client(prot, prot);
            }

            @Override
            public Client b(i_2 iport, i_2 oport) {
                return new Client(iport, oport);
            }
        }

        public Client(i_2 iprot, i_2 oprot) {
            this.inProtocol = iprot;
            this.oprot_ = oprot;
        }

        public i_2 getInProtocol() {
            return this.inProtocol;
        }

        public i_2 getOutProtocol() {
            return this.oprot_;
        }

        @Override
        public PropertyResponseCode registerProperties(Description2 publisher, List<Property2> properties, Device2 sourceDevice) throws h_2 {
            // Bumped before the request is written so the request and the reply it expects carry
            // the same number. For example, the third call on a fresh Client sends 3 and accepts
            // only a reply whose msg.c is 3.
            this.seqId++;
            this.oprot_.writeMessageBegin(new a0.a.a.n.h_2("registerProperties", (byte) 1, this.seqId));
            new registerProperties_args(publisher, properties, sourceDevice).write(this.oprot_);
            this.oprot_.writeMessageEnd();
            // Flushed before reading so the request has left the output side before this call
            // waits on the reply.
            this.oprot_.getTransport().flush();

            a0.a.a.n.h_2 msg = this.inProtocol.readMessageBegin();
            // Message type 3 carries an exception instead of a reply
            if (msg.b == (byte) 3) {
                // The exception body and the message end are read before throwing, so the input is
                // left at the start of the next message.
                c_2 x = c_2.a(this.inProtocol);
                this.inProtocol.readMessageEnd();
                throw x;
            } else if (msg.c != this.seqId) {
                throw new c_2(4, "registerProperties failed: out of sequence response");
            } else {
                registerProperties_result result = new registerProperties_result();
                result.read(this.inProtocol);
                this.inProtocol.readMessageEnd();
                PropertyResponseCode propertyResponseCode = result.success;
                // A null here means the reply carried no usable success field, for example when
                // the server's Iface returned null and the result was written without that field.
                // The call then throws code 5 instead of returning null.
                if (propertyResponseCode != null) {
                    return propertyResponseCode;
                }
                throw new c_2(5, "registerProperties failed: unknown result");
            }
        }

        /**
         * Follows the same send, flush, receive and check steps as registerProperties, with its
         * own args and result classes.
         */
        @Override
        public PropertyResponseCode registerExtendedProperties(Description2 publisher, List<Property2> properties, Device2 sourceDevice) throws h_2 {
            this.seqId++;
            this.oprot_.writeMessageBegin(new a0.a.a.n.h_2("registerExtendedProperties", (byte) 1, this.seqId));
            new registerExtendedProperties_args(publisher, properties, sourceDevice).write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();

            a0.a.a.n.h_2 msg = this.inProtocol.readMessageBegin();
            if (msg.b == (byte) 3) {
                c_2 x = c_2.a(this.inProtocol);
                this.inProtocol.readMessageEnd();
                throw x;
            } else if (msg.c != this.seqId) {
                throw new c_2(4, "registerExtendedProperties failed: out of sequence response");
            } else {
                registerExtendedProperties_result result = new registerExtendedProperties_result();
                result.read(this.inProtocol);
                this.inProtocol.readMessageEnd();
                PropertyResponseCode propertyResponseCode = result.success;
                if (propertyResponseCode != null) {
                    return propertyResponseCode;
                }
                throw new c_2(5, "registerExtendedProperties failed: unknown result");
            }
        }

        /**
         * Follows the same steps as registerProperties but sends only publisher and sourceDevice.
         */
        @Override
        public PropertyResponseCode deregisterAllProperties(Description2 publisher, Device2 sourceDevice) throws h_2 {
            this.seqId++;
            this.oprot_.writeMessageBegin(new a0.a.a.n.h_2("deregisterAllProperties", (byte) 1, this.seqId));
            new deregisterAllProperties_args(publisher, sourceDevice).write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();

            a0.a.a.n.h_2 msg = this.inProtocol.readMessageBegin();
            if (msg.b == (byte) 3) {
                c_2 x = c_2.a(this.inProtocol);
                this.inProtocol.readMessageEnd();
                throw x;
            } else if (msg.c != this.seqId) {
                throw new c_2(4, "deregisterAllProperties failed: out of sequence response");
            } else {
                deregisterAllProperties_result result = new deregisterAllProperties_result();
                result.read(this.inProtocol);
                this.inProtocol.readMessageEnd();
                PropertyResponseCode propertyResponseCode = result.success;
                if (propertyResponseCode != null) {
                    return propertyResponseCode;
                }
                throw new c_2(5, "deregisterAllProperties failed: unknown result");
            }
        }

        /**
         * Follows the same steps as registerProperties, sending the changed properties in field 2.
         */
        @Override
        public PropertyResponseCode publisherPropertiesChanged(Description2 publisher, List<Property2> changedProperties, Device2 sourceDevice) throws h_2 {
            this.seqId++;
            this.oprot_.writeMessageBegin(new a0.a.a.n.h_2("publisherPropertiesChanged", (byte) 1, this.seqId));
            new publisherPropertiesChanged_args(publisher, changedProperties, sourceDevice).write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();

            a0.a.a.n.h_2 msg = this.inProtocol.readMessageBegin();
            if (msg.b == (byte) 3) {
                c_2 x = c_2.a(this.inProtocol);
                this.inProtocol.readMessageEnd();
                throw x;
            } else if (msg.c != this.seqId) {
                throw new c_2(4, "publisherPropertiesChanged failed: out of sequence response");
            } else {
                publisherPropertiesChanged_result result = new publisherPropertiesChanged_result();
                result.read(this.inProtocol);
                this.inProtocol.readMessageEnd();
                PropertyResponseCode propertyResponseCode = result.success;
                if (propertyResponseCode != null) {
                    return propertyResponseCode;
                }
                throw new c_2(5, "publisherPropertiesChanged failed: unknown result");
            }
        }
    }

    /**
     * Server side. It reads one request, calls the matching Iface method and writes the reply on
     * oprot.
     */
    public static class Processor<I extends Iface> implements a0.a.a.i_2 {
        public Iface iface_;

        public Processor(Iface iface) {
            this.iface_ = iface;
        }

        /**
         * Reads the message header itself, then dispatches.
         */
        public boolean process(i_2 iprot, i_2 oprot) throws h_2 {
            return processMessage(iprot, oprot, null);
        }

        /**
         * msg may be passed in when the caller has already read the header. When it is null, the
         * header is read here.
         */
        public boolean processMessage(i_2 iprot, i_2 oprot, a0.a.a.n.h_2 msg) throws h_2 {
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            // Captured before the try so the catch block can answer with the same number.
            int seqId = msg.c;
            try {
                if (msg.a.equals("registerProperties")) {
                    registerProperties_args args = new registerProperties_args();
                    // The whole argument struct and the message end are read before the Iface is
                    // called, so the input is fully consumed even if the handler throws.
                    args.read(iprot);
                    iprot.readMessageEnd();
                    registerProperties_result result = new registerProperties_result();
                    // Whatever the handler returns is sent back as is. A null return leaves the
                    // success field out, and the client then reports "unknown result".
                    result.success = this.iface_.registerProperties(args.publisher, args.properties, args.sourceDevice);
                    // Reply type 2 with the request's seqId. The client rejects any reply whose
                    // number does not match its own.
                    oprot.writeMessageBegin(new a0.a.a.n.h_2("registerProperties", (byte) 2, seqId));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                } else if (msg.a.equals("registerExtendedProperties")) {
                    registerExtendedProperties_args args2 = new registerExtendedProperties_args();
                    args2.read(iprot);
                    iprot.readMessageEnd();
                    registerExtendedProperties_result result2 = new registerExtendedProperties_result();
                    result2.success = this.iface_.registerExtendedProperties(args2.publisher, args2.properties, args2.sourceDevice);
                    oprot.writeMessageBegin(new a0.a.a.n.h_2("registerExtendedProperties", (byte) 2, seqId));
                    result2.write(oprot);
                    oprot.writeMessageEnd();
                } else if (msg.a.equals("deregisterAllProperties")) {
                    deregisterAllProperties_args args3 = new deregisterAllProperties_args();
                    args3.read(iprot);
                    iprot.readMessageEnd();
                    deregisterAllProperties_result result3 = new deregisterAllProperties_result();
                    result3.success = this.iface_.deregisterAllProperties(args3.publisher, args3.sourceDevice);
                    oprot.writeMessageBegin(new a0.a.a.n.h_2("deregisterAllProperties", (byte) 2, seqId));
                    result3.write(oprot);
                    oprot.writeMessageEnd();
                } else if (msg.a.equals("publisherPropertiesChanged")) {
                    publisherPropertiesChanged_args args4 = new publisherPropertiesChanged_args();
                    args4.read(iprot);
                    iprot.readMessageEnd();
                    publisherPropertiesChanged_result result4 = new publisherPropertiesChanged_result();
                    result4.success = this.iface_.publisherPropertiesChanged(args4.publisher, args4.changedProperties, args4.sourceDevice);
                    oprot.writeMessageBegin(new a0.a.a.n.h_2("publisherPropertiesChanged", (byte) 2, seqId));
                    result4.write(oprot);
                    oprot.writeMessageEnd();
                } else {
                    // Unknown method: skip the arguments and answer with an exception message
                    a0.a.a.n.l_2.b(iprot, (byte) 12, Integer.MAX_VALUE);
                    iprot.readMessageEnd();
                    c_2 x = new c_2(1, "Invalid method name: '" + msg.a + "'");
                    // The exception reply reuses the requested name and the incoming msg.c, so the
                    // caller can match it to its request.
                    oprot.writeMessageBegin(new a0.a.a.n.h_2(msg.a, (byte) 3, msg.c));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                }
                // Only the success and unknown-method paths flush here.
                oprot.getTransport().flush();
                return true;
            } catch (j_2 e) {
                // Finishes reading the request message before the exception reply is written.
                iprot.readMessageEnd();
                c_2 x2 = new c_2(7, e.getMessage());
                MessageBuilder.writeException(oprot, new a0.a.a.n.h_2(msg.a, (byte) 3, seqId), x2, oprot);
                // false reports that this request ended in the catch block, not with a normal
                // reply.
                return false;
            }
        }
    }

    /**
     * Argument struct for registerProperties. Ids 1, 2 and 3 in the descriptors must match the
     * case labels in read().
     */
    public static final class registerProperties_args implements Serializable {
        public static final d_2 PUBLISHER_FIELD_DESC = new d_2("publisher", (byte) 12, (short) 1);
        public static final d_2 PROPERTIES_FIELD_DESC = new d_2("properties", (byte) 15, (short) 2);
        public static final d_2 SOURCE_DEVICE_FIELD_DESC = new d_2("sourceDevice", (byte) 12, (short) 3);
        public Description2 publisher;
        public List<Property2> properties;
        public Device2 sourceDevice;

        public registerProperties_args(Description2 publisher, List<Property2> properties, Device2 sourceDevice) {
            this.publisher = publisher;
            this.properties = properties;
            this.sourceDevice = sourceDevice;
        }

        public registerProperties_args() {
        }

        /**
         * Fields may arrive in any order. A repeated id overwrites the earlier value, and a field
         * that never arrives stays null.
         */
        public void read(i_2 iprot) throws h_2 {
            iprot.readStructBegin();
            while (true) {
                d_2 schemeField = iprot.readFieldBegin();
                // Type 0 ends the struct. This is the only way out of the loop.
                if (schemeField.a == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                f_2 _list;
                switch (schemeField.b) {
                    case (short) 1:
                        // A field with the right id but an unexpected type code is skipped, so
                        // publisher stays null and no error is raised.
                        if (schemeField.a != (byte) 12) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        this.publisher = new Description2();
                        this.publisher.read(iprot);
                        break;
                    case (short) 2:
                        if (schemeField.a != (byte) 15) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        _list = iprot.readListBegin();
                        // Sized from the count in the list header, and exactly that many Property2
                        // entries are then read.
                        this.properties = new ArrayList<>(_list.b);
                        for (int _i0 = 0; _i0 < _list.b; _i0++) {
                            Property2 _elem1 = new Property2();
                            _elem1.read(iprot);
                            this.properties.add(_elem1);
                        }
                        iprot.readListEnd();
                        break;
                    case (short) 3:
                        if (schemeField.a != (byte) 12) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        this.sourceDevice = new Device2();
                        this.sourceDevice.read(iprot);
                        break;
                    default:
                        // Unknown ids are skipped, so a sender with extra fields can still be
                        // read.
                        a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Null fields are left out entirely. On the receiving side they stay null, so Iface
         * implementations can get null arguments.
         */
        public void write(i_2 oprot) throws h_2 {
            MessageBuilder.writeStructBegin("registerProperties_args", oprot);
            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
                // The list header carries the element type and the count ahead of the elements. An
                // empty list still writes the header with count 0.
                oprot.writeListBegin(new f_2((byte) 12, this.properties.size()));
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
            // read() only returns on a type 0 field, so the stop marker must follow the last field
            // written.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Result struct for registerProperties. The return value travels as field 0, an int32 holding
     * PropertyResponseCode.getValue().
     */
    public static final class registerProperties_result implements Serializable {
        public static final d_2 SUCCESS_FIELD_DESC = new d_2("success", (byte) 8, (short) 0);
        public PropertyResponseCode success;

        public registerProperties_result(PropertyResponseCode success) {
            this.success = success;
        }

        public registerProperties_result() {
        }

        public void read(i_2 iprot) throws h_2 {
            iprot.readStructBegin();
            while (true) {
                d_2 schemeField = iprot.readFieldBegin();
                if (schemeField.a == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.b) {
                    case (short) 0:
                        if (schemeField.a != (byte) 8) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        // The wire int is mapped back through findByValue. A field with any other
                        // type code is skipped and success stays null.
                        this.success = PropertyResponseCode.findByValue(iprot.readI32());
                        break;
                    default:
                        a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(i_2 oprot) throws h_2 {
            MessageBuilder.writeStructBegin("registerProperties_result", oprot);
            // When success is null the field is omitted, and the client then raises its "unknown
            // result" error.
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
     * Same field ids, types and null handling as registerProperties_args. Only the struct name
     * passed to writeStructBegin differs.
     */
    public static final class registerExtendedProperties_args implements Serializable {
        public static final d_2 PUBLISHER_FIELD_DESC = new d_2("publisher", (byte) 12, (short) 1);
        public static final d_2 PROPERTIES_FIELD_DESC = new d_2("properties", (byte) 15, (short) 2);
        public static final d_2 SOURCE_DEVICE_FIELD_DESC = new d_2("sourceDevice", (byte) 12, (short) 3);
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

        public void read(i_2 iprot) throws h_2 {
            iprot.readStructBegin();
            while (true) {
                d_2 schemeField = iprot.readFieldBegin();
                if (schemeField.a == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                f_2 _list;
                switch (schemeField.b) {
                    case (short) 1:
                        if (schemeField.a != (byte) 12) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        this.publisher = new Description2();
                        this.publisher.read(iprot);
                        break;
                    case (short) 2:
                        if (schemeField.a != (byte) 15) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        _list = iprot.readListBegin();
                        this.properties = new ArrayList<>(_list.b);
                        for (int _i3 = 0; _i3 < _list.b; _i3++) {
                            Property2 _elem4 = new Property2();
                            _elem4.read(iprot);
                            this.properties.add(_elem4);
                        }
                        iprot.readListEnd();
                        break;
                    case (short) 3:
                        if (schemeField.a != (byte) 12) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        this.sourceDevice = new Device2();
                        this.sourceDevice.read(iprot);
                        break;
                    default:
                        a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(i_2 oprot) throws h_2 {
            MessageBuilder.writeStructBegin("registerExtendedProperties_args", oprot);
            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
                oprot.writeListBegin(new f_2((byte) 12, this.properties.size()));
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
     * Same layout as registerProperties_result, with success as field 0.
     */
    public static final class registerExtendedProperties_result implements Serializable {
        public static final d_2 SUCCESS_FIELD_DESC = new d_2("success", (byte) 8, (short) 0);
        public PropertyResponseCode success;

        public registerExtendedProperties_result(PropertyResponseCode success) {
            this.success = success;
        }

        public registerExtendedProperties_result() {
        }

        public void read(i_2 iprot) throws h_2 {
            iprot.readStructBegin();
            while (true) {
                d_2 schemeField = iprot.readFieldBegin();
                if (schemeField.a == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.b) {
                    case (short) 0:
                        if (schemeField.a != (byte) 8) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        this.success = PropertyResponseCode.findByValue(iprot.readI32());
                        break;
                    default:
                        a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(i_2 oprot) throws h_2 {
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
     * Only two fields here. sourceDevice uses id 2, not the 3 used by the other argument structs.
     */
    public static final class deregisterAllProperties_args implements Serializable {
        public static final d_2 PUBLISHER_FIELD_DESC = new d_2("publisher", (byte) 12, (short) 1);
        /**
         * Id 2 must stay in step with case 2 in read().
         */
        public static final d_2 SOURCE_DEVICE_FIELD_DESC = new d_2("sourceDevice", (byte) 12, (short) 2);
        public Description2 publisher;
        public Device2 sourceDevice;

        public deregisterAllProperties_args(Description2 publisher, Device2 sourceDevice) {
            this.publisher = publisher;
            this.sourceDevice = sourceDevice;
        }

        public deregisterAllProperties_args() {
        }

        public void read(i_2 iprot) throws h_2 {
            iprot.readStructBegin();
            while (true) {
                d_2 schemeField = iprot.readFieldBegin();
                if (schemeField.a == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.b) {
                    case (short) 1:
                        if (schemeField.a != (byte) 12) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        this.publisher = new Description2();
                        this.publisher.read(iprot);
                        break;
                    case (short) 2:
                        if (schemeField.a != (byte) 12) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        this.sourceDevice = new Device2();
                        this.sourceDevice.read(iprot);
                        break;
                    default:
                        a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(i_2 oprot) throws h_2 {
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
     * Same layout as registerProperties_result, with success as field 0.
     */
    public static final class deregisterAllProperties_result implements Serializable {
        public static final d_2 SUCCESS_FIELD_DESC = new d_2("success", (byte) 8, (short) 0);
        public PropertyResponseCode success;

        public deregisterAllProperties_result(PropertyResponseCode success) {
            this.success = success;
        }

        public deregisterAllProperties_result() {
        }

        public void read(i_2 iprot) throws h_2 {
            iprot.readStructBegin();
            while (true) {
                d_2 schemeField = iprot.readFieldBegin();
                if (schemeField.a == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.b) {
                    case (short) 0:
                        if (schemeField.a != (byte) 8) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        this.success = PropertyResponseCode.findByValue(iprot.readI32());
                        break;
                    default:
                        a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(i_2 oprot) throws h_2 {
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
     * The descriptors are declared out of id order. The order on the wire comes from write(), and
     * read() matches fields by id, not position.
     */
    public static final class publisherPropertiesChanged_args implements Serializable {
        public static final d_2 CHANGED_PROPERTIES_FIELD_DESC = new d_2("changedProperties", (byte) 15, (short) 2);
        public static final d_2 PUBLISHER_FIELD_DESC = new d_2("publisher", (byte) 12, (short) 1);
        public static final d_2 SOURCE_DEVICE_FIELD_DESC = new d_2("sourceDevice", (byte) 12, (short) 3);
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

        public void read(i_2 iprot) throws h_2 {
            iprot.readStructBegin();
            while (true) {
                d_2 schemeField = iprot.readFieldBegin();
                if (schemeField.a == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                f_2 _list;
                switch (schemeField.b) {
                    case (short) 1:
                        if (schemeField.a != (byte) 12) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        this.publisher = new Description2();
                        this.publisher.read(iprot);
                        break;
                    case (short) 2:
                        if (schemeField.a != (byte) 15) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        _list = iprot.readListBegin();
                        this.changedProperties = new ArrayList<>(_list.b);
                        for (int _i6 = 0; _i6 < _list.b; _i6++) {
                            Property2 _elem7 = new Property2();
                            _elem7.read(iprot);
                            this.changedProperties.add(_elem7);
                        }
                        iprot.readListEnd();
                        break;
                    case (short) 3:
                        if (schemeField.a != (byte) 12) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        this.sourceDevice = new Device2();
                        this.sourceDevice.read(iprot);
                        break;
                    default:
                        a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(i_2 oprot) throws h_2 {
            MessageBuilder.writeStructBegin("publisherPropertiesChanged_args", oprot);
            // Written in id order 1, 2, 3, the same as in the other argument structs.
            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.changedProperties != null) {
                oprot.writeFieldBegin(CHANGED_PROPERTIES_FIELD_DESC);
                oprot.writeListBegin(new f_2((byte) 12, this.changedProperties.size()));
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
     * Same layout as registerProperties_result, with success as field 0.
     */
    public static final class publisherPropertiesChanged_result implements Serializable {
        public static final d_2 SUCCESS_FIELD_DESC = new d_2("success", (byte) 8, (short) 0);
        public PropertyResponseCode success;

        public publisherPropertiesChanged_result(PropertyResponseCode success) {
            this.success = success;
        }

        public publisherPropertiesChanged_result() {
        }

        public void read(i_2 iprot) throws h_2 {
            iprot.readStructBegin();
            while (true) {
                d_2 schemeField = iprot.readFieldBegin();
                if (schemeField.a == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.b) {
                    case (short) 0:
                        if (schemeField.a != (byte) 8) {
                            a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                            break;
                        }
                        this.success = PropertyResponseCode.findByValue(iprot.readI32());
                        break;
                    default:
                        a0.a.a.n.l_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(i_2 oprot) throws h_2 {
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
