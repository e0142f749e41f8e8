/*
 * Carries a device-and-service interface over Thrift in both directions. Iface lists eleven
 * operations. Client turns each call into a request message, flushes it, and blocks until it reads
 * the matching reply. Processor reads one incoming message, dispatches it by name to an Iface
 * implementation, and writes a reply that echoes the request's sequence id. Each operation has an
 * _args struct for the request and a _result struct for the reply; their read methods walk fields
 * by id until the stop marker, and their write methods emit only non-null reference fields.
 * Replies of message type 3 carry a TApplicationException in place of a result, and Client
 * rethrows it.
 */
package com.zalsalia.cymeren.service;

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

import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceCallback2;
import app.connection.DeviceServices2;
import app.connection.UserInfo;

import util.MessageBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state. It groups the interface, the per-call structs, Processor and Client, so
 * both ends of a connection encode and decode the same field ids and type codes.
 */
public class DeviceManager {
    /**
     * Implemented by the handler given to Processor and by Client itself, so callers can use a
     * local handler or a remote peer through one type. A method that returns an object must not
     * return null to a remote caller: Processor then leaves field 0 out of the reply, and Client
     * reports code 5, unknown result.
     */
    public interface Iface {
        /**
         * Returns nothing, but a remote call still waits for an empty reply struct before
         * returning, so it completes only after the server side has run its handler.
         */
        void deregisterUserListener(DeviceCallback2 deviceCallback2) throws TException;

        /**
         * The argument goes out as field 1 of exchangeDeviceServices_args and the string as field
         * 2; the server's DeviceServices2 comes back as field 0 of the result.
         */
        DeviceServices2 exchangeDeviceServices(DeviceServices2 deviceServices2, String str) throws TException;

        DeviceCallback2 getDataExporterFor(String str) throws TException;

        /**
         * The flag is sent as field 1 of getCurrentUserInfo_args and is always written, so false
         * is sent explicitly rather than left out.
         */
        UserInfo getCurrentUserInfo(boolean returnUserinfo) throws TException;

        DeviceServices2 getDeviceServices() throws TException;

        DeviceServices2 getDeviceServicesBySid(String str) throws TException;

        Device2 getFullDeviceInfo() throws TException;

        Description2 getLocalService(String str) throws TException;

        /**
         * The callback travels by value as a nested struct, and the flag is always sent as field 2
         * even when false.
         */
        void registerUserListener(DeviceCallback2 deviceCallback2, boolean z) throws TException;

        /**
         * The list goes out as a Thrift list of structs. A null list is left out of the request
         * and reaches the handler as null, while an empty list reaches it as an empty ArrayList.
         */
        void remoteServicesFound(Device2 device2, List<Description2> list, String str) throws TException;

        /**
         * Same wire shape as remoteServicesFound, with field ids 1, 2 and 3; only the message name
         * decides which handler method Processor calls.
         */
        void remoteServicesLost(Device2 device2, List<Description2> list, String str) throws TException;
    }

    /**
     * Reply body for deregisterUserListener, which returns nothing. It has no fields: read
     * discards whatever fields arrive until the stop marker, and write emits a struct with no
     * fields of its own.
     */
    public static final class deregisterUserListener_result implements Serializable {


        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                // Only the type is needed: with no known fields, every field id is handled the
                // same way.
                byte ttype = iprot.readFieldBegin().type;
                // Type 0 is the stop marker that ends a struct body, and reaching it is the only
                // way out of the loop.
                if (ttype == 0) {

                    iprot.readStructEnd();
                    return;
                }
                // Skipping by type consumes the field's whole value, including nested structs and
                // lists, so the next readFieldBegin lands on the next field header.
                // Integer.MAX_VALUE as the depth argument places no practical limit on nesting.
                TProtocolUtil.skip(iprot, ttype, Integer.MAX_VALUE);
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            // This class writes no fields itself; the whole body is left to
            // MessageBuilder.writeEmptyStruct under this struct name.
            MessageBuilder.writeEmptyStruct("deregisterUserListener_result", oprot);
        }
    }

    /**
     * Reply body for exchangeDeviceServices. success, field id 0, holds the returned
     * DeviceServices2. It stays null until read meets a struct-typed field 0 or Processor assigns
     * the handler's value.
     */
    public static final class exchangeDeviceServices_result implements Serializable {
        public DeviceServices2 success;
        /**
         * Field 0 with type code 12, the code that read pairs with nested struct decoding. Result
         * structs put the return value at id 0, and argument structs number their fields from 1.
         */
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);

        /**
         * Lets a caller supply the value up front; Processor uses the no-argument form instead and
         * assigns success after the handler returns.
         */
        public exchangeDeviceServices_result(DeviceServices2 success) {
            this.success = success;
        }

        public exchangeDeviceServices_result() {
        }

        /**
         * Decodes the reply body one field at a time until the stop marker. An unknown id, or a
         * field 0 of any type but 12, is skipped and leaves success null, which
         * Client.receive_exchangeDeviceServices turns into code 5.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 0:
                        // A wrong type is treated like an unknown field, not as an error. If field
                        // 0 arrived as a string, for example, it is skipped whole and decoding
                        // carries on with the next field.
                        if (itest.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A fresh instance is built for each occurrence, so if field 0 appears
                        // twice the later value replaces the earlier one.
                        this.success = new DeviceServices2();
                        this.success.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                // Closes every field after its value, whether the value was decoded or skipped, so
                // the protocol stays aligned for the next readFieldBegin.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes field 0 only when success is non-null and then ends the body. With a null success
         * the body has no fields, and the reading side sees success as absent.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("exchangeDeviceServices_result", oprot);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker must follow the last field, or a reader's loop would go on reading
            // field headers past the end of this struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Request body for exchangeDeviceServices: field 1 is the DeviceServices2 being sent and field
     * 2 is explorerId. Either may be null; write then leaves it out, and the receiver's copy stays
     * null.
     */
    public static final class exchangeDeviceServices_args implements Serializable {
        public DeviceServices2 deviceServices;
        public String explorerId;
        /**
         * Ids and type codes here must match the peer's: read picks the decoder by id and accepts
         * a field only when its type is 12 for the nested struct or 11 for the string.
         */
        public static final TField DEVICE_SERVICES_FIELD_DESC = new TField("deviceServices", (byte) 12, (short) 1);
        public static final TField EXPLORER_ID_FIELD_DESC = new TField("explorerId", (byte) 11, (short) 2);

        public exchangeDeviceServices_args(DeviceServices2 deviceServices, String explorerId) {
            this.deviceServices = deviceServices;
            this.explorerId = explorerId;
        }

        public exchangeDeviceServices_args() {
        }

        /**
         * Fields may arrive in any order because each one is dispatched by id inside the loop. A
         * field that never arrives stays at its default from the no-argument constructor, which is
         * null for both fields here.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 1:
                        if (itest.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        // The nested struct reads its own fields up to its own stop marker, so
                        // after this call iprot sits at this field's end.
                        this.deviceServices = new DeviceServices2();
                        this.deviceServices.read(iprot);
                        break;
                    case (short) 2:
                        // Type 11 is the code paired with readString. A field 2 sent with any
                        // other type is skipped, and explorerId stays null.
                        if (itest.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.explorerId = iprot.readString();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes fields in id order, 1 then 2, skipping each null one, then the stop marker. For
         * example, a null deviceServices and an explorerId of "x" produce a body holding only
         * field 2.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("exchangeDeviceServices_args", oprot);
            // A null reference field is omitted rather than written, so on the wire null and
            // absent mean the same thing.
            if (this.deviceServices != null) {
                oprot.writeFieldBegin(DEVICE_SERVICES_FIELD_DESC);
                this.deviceServices.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.explorerId != null) {
                oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);
                oprot.writeString(this.explorerId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for getCurrentUserInfo. success is the only field, id 0, and carries the returned
     * UserInfo.
     */
    public static final class getCurrentUserInfo_result implements Serializable {
        public UserInfo success;
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);

        public getCurrentUserInfo_result(UserInfo success) {
            this.success = success;
        }

        public getCurrentUserInfo_result() {
        }

        /**
         * Trace: a body of one field with id 0 and type 12, followed by the stop marker, sets
         * success to a new UserInfo filled by its own read. A body holding only the stop marker
         * returns with success still null.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 0:
                        // Any field 0 not typed as a struct is discarded unread, so success keeps
                        // its previous value, null for a fresh result.
                        if (itest.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.success = new UserInfo();
                        this.success.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Mirrors read: field 0 is present exactly when success is non-null, and the stop marker
         * always closes the body.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("getCurrentUserInfo_result", oprot);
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
     * Request body for getCurrentUserInfo holding one boolean. A primitive cannot be null, so
     * __isset_vector records separately whether the value was supplied.
     */
    public static final class getCurrentUserInfo_args implements Serializable {
        /**
         * Index of returnUserinfo's slot in __isset_vector. With one primitive field the vector
         * has length 1 and this is its only slot.
         */
        public static final int __RETURNUSERINFO_ISSET_ID = 0;
        /**
         * The one-argument constructor sets the slot to true, and read sets it when field 1
         * arrives as a bool. The no-argument constructor leaves it false. write does not consult
         * it.
         */
        public boolean[] __isset_vector;
        public boolean returnUserinfo;
        /**
         * Type code 2 is the code paired with readBool and writeBool.
         */
        public static final TField RETURN_USERINFO_FIELD_DESC = new TField("returnUserinfo", (byte) 2, (short) 1);

        /**
         * Marks the value as set even when it is false, because the caller supplied it explicitly.
         */
        public getCurrentUserInfo_args(boolean returnUserinfo) {
            this.__isset_vector = new boolean[1];
            this.returnUserinfo = returnUserinfo;
            this.__isset_vector[0] = true;
        }

        /**
         * Leaves returnUserinfo false and its slot unset until read fills them; Processor builds
         * its args through this form.
         */
        public getCurrentUserInfo_args() {
            this.__isset_vector = new boolean[1];
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 1:
                        // A field 1 of another type is skipped and the slot stays false, so the
                        // handler receives false.
                        if (itest.type != (byte) 2) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.returnUserinfo = iprot.readBool();
                        // Keeps the slot in step with the value, so a false read from the wire
                        // counts as set, unlike a missing field.
                        this.__isset_vector[0] = true;
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Unlike reference fields, the bool is written unconditionally: a default-constructed
         * instance still sends field 1, with the value false.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("getCurrentUserInfo_args", oprot);
            oprot.writeFieldBegin(RETURN_USERINFO_FIELD_DESC);
            oprot.writeBool(this.returnUserinfo);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for getDeviceServicesBySid. success, id 0, carries the DeviceServices2 found for
     * the requested sid.
     */
    public static final class getDeviceServicesBySid_result implements Serializable {
        public DeviceServices2 success;
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);

        public getDeviceServicesBySid_result(DeviceServices2 success) {
            this.success = success;
        }

        public getDeviceServicesBySid_result() {
        }

        /**
         * Same decoding rules as the other single-value results: only a struct-typed field 0 fills
         * success, and everything else up to the stop marker is skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 0:
                        if (itest.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        // Replaces any earlier value with a newly decoded DeviceServices2.
                        this.success = new DeviceServices2();
                        this.success.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes the found services as field 0 when present. A null here reaches the client as an
         * empty body, and the client reports an unknown result.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("getDeviceServicesBySid_result", oprot);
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
     * Request body carrying one string, sid, as field 1; a null sid is left out of the request
     * entirely.
     */
    public static final class getDeviceServicesBySid_args implements Serializable {
        public String sid;
        public static final TField SID_FIELD_DESC = new TField("sid", (byte) 11, (short) 1);

        public getDeviceServicesBySid_args(String sid) {
            this.sid = sid;
        }

        public getDeviceServicesBySid_args() {
        }

        /**
         * A sid sent with a type other than 11 is skipped, so the handler sees a null sid rather
         * than an error.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 1:
                        if (itest.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        // readString yields the decoded text; an empty string arrives as an empty
                        // string, not as null.
                        this.sid = iprot.readString();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * The only field is conditional, so a null sid produces a body holding nothing but the
         * stop marker.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("getDeviceServicesBySid_args", oprot);
            if (this.sid != null) {
                oprot.writeFieldBegin(SID_FIELD_DESC);
                oprot.writeString(this.sid);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for getDeviceServices, whose return value is the DeviceServices2 carried in field
     * 0.
     */
    public static final class getDeviceServices_result implements Serializable {
        public DeviceServices2 success;
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);

        public getDeviceServices_result(DeviceServices2 success) {
            this.success = success;
        }

        public getDeviceServices_result() {
        }

        /**
         * Fields other than a struct-typed id 0 are consumed and dropped, so extra fields from the
         * peer do not disturb decoding.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 0:
                        if (itest.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.success = new DeviceServices2();
                        this.success.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * The struct name is passed to MessageBuilder.writeStructHeader; the fields and the stop
         * marker are written here.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("getDeviceServices_result", oprot);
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
     * Request body for a call with no arguments. read consumes and drops any fields the peer sends
     * instead of rejecting them.
     */
    public static final class getDeviceServices_args implements Serializable {

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                // Only the type of each field header matters, because every field is skipped.
                byte ttype = iprot.readFieldBegin().type;
                if (ttype == 0) {

                    iprot.readStructEnd();
                    return;
                }
                // Skipping relies on the type code alone, so the value is consumed correctly even
                // without knowing the field's meaning.
                TProtocolUtil.skip(iprot, ttype, Integer.MAX_VALUE);
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            // No fields are written, so the request consists of the message header and an empty
            // struct body.
            MessageBuilder.writeEmptyStruct("getDeviceServices_args", oprot);
        }
    }

    /**
     * Reply body for getLocalService. success, id 0, holds the Description2 for the requested sid.
     */
    public static final class getLocalService_result implements Serializable {
        public Description2 success;
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);

        public getLocalService_result(Description2 success) {
            this.success = success;
        }

        public getLocalService_result() {
        }

        /**
         * Leaves success null unless a struct-typed field 0 arrives. On the client side a null
         * success is reported as code 5, not returned.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 0:
                        if (itest.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        // Built fresh per occurrence, with Description2's own read consuming its
                        // fields up to its stop marker.
                        this.success = new Description2();
                        this.success.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * A null success is never sent as an explicit null field; the field is simply left out.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("getLocalService_result", oprot);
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
     * Request body for getLocalService; field 1 carries the sid string and is left out when null.
     */
    public static final class getLocalService_args implements Serializable {
        public String sid;
        public static final TField SID_FIELD_DESC = new TField("sid", (byte) 11, (short) 1);

        public getLocalService_args(String sid) {
            this.sid = sid;
        }

        public getLocalService_args() {
        }

        /**
         * Unknown ids and wrongly typed sid fields are skipped, so a malformed sid gives the
         * handler null rather than failing the call.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 1:
                        if (itest.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.sid = iprot.readString();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes the sid as field 1 with type code 11 when set, and always ends with the stop
         * marker.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("getLocalService_args", oprot);
            if (this.sid != null) {
                oprot.writeFieldBegin(SID_FIELD_DESC);
                oprot.writeString(this.sid);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for getFullDeviceInfo. success, id 0, holds the Device2 returned by the handler.
     */
    public static final class getFullDeviceInfo_result implements Serializable {
        public Device2 success;
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);

        public getFullDeviceInfo_result(Device2 success) {
            this.success = success;
        }

        public getFullDeviceInfo_result() {
        }

        /**
         * A Device2 in field 0 is decoded by its own read; every other field is skipped until the
         * stop marker.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 0:
                        if (itest.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.success = new Device2();
                        this.success.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes field 0 only for a non-null Device2, which is what the client's null check on
         * success relies on.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("getFullDeviceInfo_result", oprot);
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
     * Request body for getFullDeviceInfo, which takes no arguments; any incoming fields are read
     * past and dropped.
     */
    public static final class getFullDeviceInfo_args implements Serializable {

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                // With no known ids, each field is dispatched on its type alone and then skipped.
                byte ttype = iprot.readFieldBegin().type;
                if (ttype == 0) {

                    iprot.readStructEnd();
                    return;
                }
                TProtocolUtil.skip(iprot, ttype, Integer.MAX_VALUE);
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            // The request carries no fields, so the body is just an empty struct.
            MessageBuilder.writeEmptyStruct("getFullDeviceInfo_args", oprot);
        }
    }

    /**
     * Reply body for getDataExporterFor. success is a DeviceCallback2 decoded as a nested struct,
     * so the caller gets a new object built by read, not a reference into the server.
     */
    public static final class getDataExporterFor_result implements Serializable {
        public DeviceCallback2 success;
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);

        public getDataExporterFor_result(DeviceCallback2 success) {
            this.success = success;
        }

        public getDataExporterFor_result() {
        }

        /**
         * Only a struct-typed field 0 fills success; a body without it leaves success null, and
         * the client reports an unknown result.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 0:
                        if (itest.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.success = new DeviceCallback2();
                        this.success.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * The returned callback is written with its own write method inside field 0, and omitted
         * when null.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("getDataExporterFor_result", oprot);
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
     * Request body for getDataExporterFor; dataProvider is field 1, a string, and is omitted when
     * null.
     */
    public static final class getDataExporterFor_args implements Serializable {
        public String dataProvider;
        public static final TField DATA_PROVIDER_FIELD_DESC = new TField("dataProvider", (byte) 11, (short) 1);

        public getDataExporterFor_args(String dataProvider) {
            this.dataProvider = dataProvider;
        }

        public getDataExporterFor_args() {
        }

        /**
         * A dataProvider of any type but 11 is skipped, so the handler receives null in that case.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 1:
                        if (itest.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.dataProvider = iprot.readString();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes the single optional string field and then the stop marker.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("getDataExporterFor_args", oprot);
            if (this.dataProvider != null) {
                oprot.writeFieldBegin(DATA_PROVIDER_FIELD_DESC);
                oprot.writeString(this.dataProvider);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Request body for deregisterUserListener. The listener travels by value as a nested struct,
     * so the server receives a newly built DeviceCallback2, never the object the client passed.
     */
    public static final class deregisterUserListener_args implements Serializable {
        public DeviceCallback2 listener;
        public static final TField LISTENER_FIELD_DESC = new TField("listener", (byte) 12, (short) 1);

        public deregisterUserListener_args(DeviceCallback2 listener) {
            this.listener = listener;
        }

        public deregisterUserListener_args() {
        }

        /**
         * Field 1 must carry type 12 to be decoded. Otherwise listener stays null and the handler
         * is called with null.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 1:
                        if (itest.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        // Each occurrence of field 1 creates a new callback object and replaces
                        // any earlier one.
                        this.listener = new DeviceCallback2();
                        this.listener.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * A null listener is omitted, producing a body with only the stop marker.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("deregisterUserListener_args", oprot);
            if (this.listener != null) {
                oprot.writeFieldBegin(LISTENER_FIELD_DESC);
                this.listener.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for remoteServicesFound, which returns nothing; the client only needs a
     * well-formed empty reply with the right sequence id.
     */
    public static final class remoteServicesFound_result implements Serializable {


        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                // Fields are dispatched on type alone because none are expected.
                byte ttype = iprot.readFieldBegin().type;
                if (ttype == 0) {

                    iprot.readStructEnd();
                    return;
                }
                // Every field is skipped in full, so any content the peer adds is ignored.
                TProtocolUtil.skip(iprot, ttype, Integer.MAX_VALUE);
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            // Writes the empty body that Client.receive_remoteServicesFound reads and discards.
            MessageBuilder.writeEmptyStruct("remoteServicesFound_result", oprot);
        }
    }

    /**
     * Request body for remoteServicesFound: the remote Device2 as field 1, its Description2 list
     * as field 2, and explorerId as field 3, each omitted when null.
     */
    public static final class remoteServicesFound_args implements Serializable {
        public String explorerId;
        public Device2 remoteDevice;
        public List<Description2> serviceDescriptions;
        public static final TField REMOTE_DEVICE_FIELD_DESC = new TField("remoteDevice", (byte) 12, (short) 1);
        /**
         * Type code 15 marks a list. The element type, 12 for structs, goes separately into the
         * list header written below.
         */
        public static final TField SERVICE_DESCRIPTIONS_FIELD_DESC = new TField("serviceDescriptions", (byte) 15, (short) 2);
        public static final TField EXPLORER_ID_FIELD_DESC = new TField("explorerId", (byte) 11, (short) 3);

        public remoteServicesFound_args(Device2 remoteDevice, List<Description2> serviceDescriptions, String explorerId) {
            this.remoteDevice = remoteDevice;
            this.serviceDescriptions = serviceDescriptions;
            this.explorerId = explorerId;
        }

        public remoteServicesFound_args() {
        }

        /**
         * Fields are matched by id in any order. A field whose type differs from the expected 12,
         * 15 or 11 is skipped and its member stays null.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 1:
                        if (itest.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.remoteDevice = new Device2();
                        this.remoteDevice.read(iprot);
                        break;
                    case (short) 2:
                        if (itest.type != (byte) 15) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        // The list header gives the element count; exactly that many Description2
                        // structs are then read back to back before readListEnd.
                        TList _list13 = iprot.readListBegin();
                        // Presized to the count from the header. A count of 0 gives an empty list,
                        // which differs from the null left when field 2 is absent.
                        this.serviceDescriptions = new ArrayList<>(_list13.size);
                        for (int _i14 = 0; _i14 < _list13.size; _i14++) {
                            Description2 _elem15 = new Description2();
                            // Each element reads its own fields up to its own stop marker, which
                            // positions iprot at the start of the next element.
                            _elem15.read(iprot);
                            this.serviceDescriptions.add(_elem15);
                        }
                        // Closes the list before the field end, matching the order the writer
                        // used.
                        iprot.readListEnd();
                        break;
                    case (short) 3:
                        if (itest.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.explorerId = iprot.readString();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes the three fields in id order, each only when non-null, then the stop marker.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("remoteServicesFound_args", oprot);
            if (this.remoteDevice != null) {
                oprot.writeFieldBegin(REMOTE_DEVICE_FIELD_DESC);
                this.remoteDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.serviceDescriptions != null) {
                oprot.writeFieldBegin(SERVICE_DESCRIPTIONS_FIELD_DESC);
                // The header carries element type 12 and the list's current size, and the loop
                // must then write exactly that many elements. The list must not change size while
                // it is being written.
                oprot.writeListBegin(new TList((byte) 12, this.serviceDescriptions.size()));
                for (Description2 _iter16 : this.serviceDescriptions) {
                    _iter16.write(oprot);
                }
                // List end and field end are written in the reverse order of their begins, as read
                // expects.
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (this.explorerId != null) {
                oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);
                oprot.writeString(this.explorerId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for remoteServicesLost; like the other void results it has no fields, and read
     * discards anything it finds.
     */
    public static final class remoteServicesLost_result implements Serializable {


        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                // Type alone drives the loop, since there is nothing to match by id.
                byte ttype = iprot.readFieldBegin().type;
                if (ttype == 0) {

                    iprot.readStructEnd();
                    return;
                }
                // Skips each field in full so the input stays aligned for the next message.
                TProtocolUtil.skip(iprot, ttype, Integer.MAX_VALUE);
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            // The empty body lets the client's blocking receive complete.
            MessageBuilder.writeEmptyStruct("remoteServicesLost_result", oprot);
        }
    }

    /**
     * Request body for remoteServicesLost. It has the same three fields, ids and types as
     * remoteServicesFound_args; only the message name distinguishes the two calls.
     */
    public static final class remoteServicesLost_args implements Serializable {
        public String explorerId;
        public Device2 remoteDevice;
        public List<Description2> serviceDescriptions;
        public static final TField REMOTE_DEVICE_FIELD_DESC = new TField("remoteDevice", (byte) 12, (short) 1);
        public static final TField SERVICE_DESCRIPTIONS_FIELD_DESC = new TField("serviceDescriptions", (byte) 15, (short) 2);
        public static final TField EXPLORER_ID_FIELD_DESC = new TField("explorerId", (byte) 11, (short) 3);

        public remoteServicesLost_args(Device2 remoteDevice, List<Description2> serviceDescriptions, String explorerId) {
            this.remoteDevice = remoteDevice;
            this.serviceDescriptions = serviceDescriptions;
            this.explorerId = explorerId;
        }

        public remoteServicesLost_args() {
        }

        /**
         * Decodes remoteDevice, the Description2 list and explorerId by id. Absent or wrongly
         * typed fields stay null, so the handler must accept nulls for any of the three.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 1:
                        if (itest.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.remoteDevice = new Device2();
                        this.remoteDevice.read(iprot);
                        break;
                    case (short) 2:
                        if (itest.type != (byte) 15) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        // Reads the list header, then exactly its count of elements. Three entries
                        // in the header, for example, mean three Description2 reads before
                        // readListEnd.
                        TList _list10 = iprot.readListBegin();
                        // Presized from the header count. An empty wire list becomes an empty
                        // ArrayList, not null.
                        this.serviceDescriptions = new ArrayList<>(_list10.size);
                        for (int _i11 = 0; _i11 < _list10.size; _i11++) {
                            Description2 _elem12 = new Description2();
                            _elem12.read(iprot);
                            this.serviceDescriptions.add(_elem12);
                        }
                        iprot.readListEnd();
                        break;
                    case (short) 3:
                        if (itest.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        this.explorerId = iprot.readString();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Each of the three fields is conditional on being non-null, so a call with only a device
         * and an id sends fields 1 and 3.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("remoteServicesLost_args", oprot);
            if (this.remoteDevice != null) {
                oprot.writeFieldBegin(REMOTE_DEVICE_FIELD_DESC);
                this.remoteDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.serviceDescriptions != null) {
                oprot.writeFieldBegin(SERVICE_DESCRIPTIONS_FIELD_DESC);
                // The size in the header is taken before iterating, so the list must hold the same
                // elements for the whole write.
                oprot.writeListBegin(new TList((byte) 12, this.serviceDescriptions.size()));
                for (Description2 _iter13 : this.serviceDescriptions) {
                    _iter13.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (this.explorerId != null) {
                oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);
                oprot.writeString(this.explorerId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Server side of the interface. Each call is handled in one pass: read the whole request, call
     * the handler, and write a reply of message type 2 to oprot with the request's sequence id.
     */
    public static class Processor<I extends Iface> implements TProcessor {
        /**
         * Every decoded call is delegated to this handler; the constructor sets it.
         */
        public Iface iface;

        public Processor(Iface iface) {
            this.iface = iface;
        }

        /**
         * Reads the message header itself; processMessage's result tells whether a reply or an
         * error reply was written (true) or a protocol error was answered (false).
         */
        public void process(TProtocol iprot, TProtocol oprot) throws TException {
            // Discards processMessage's boolean, so a caller of process cannot tell a normal reply
            // from a protocol-error reply.
            processMessage(iprot, oprot, null);
        }

        // Reads the message header itself unless one was already read by the caller.
        public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage message) throws TException {
            // A caller that already peeked at the header passes it in; otherwise the header is
            // read here before any argument bytes.
            if (message == null) {
                message = iprot.readMessageBegin();
            }
            // Copied before dispatch so every reply echoes the caller's id, including the error
            // reply in the catch block. The client rejects any reply whose id differs from the one
            // it last sent.
            int seqid = message.seqid;
            try {
                // Dispatch compares the method name exactly, case included. Each branch runs in
                // the same order: read the args, end the input message, call the handler, then
                // start the reply. The request is fully consumed before the handler runs, so iprot
                // is left at the next message boundary.
                if (message.name.equals("getFullDeviceInfo")) {
                    getFullDeviceInfo_args args = new getFullDeviceInfo_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    getFullDeviceInfo_result result = new getFullDeviceInfo_result();
                    // A null from the handler leaves success null; result.write then omits field
                    // 0, and the client raises code 5, unknown result.
                    result.success = this.iface.getFullDeviceInfo();
                    // Message type 2 marks a normal reply; the method name is repeated alongside
                    // the sequence id.
                    oprot.writeMessageBegin(new TMessage("getFullDeviceInfo", (byte) 2, seqid));
                    result.write(oprot);
                } else {
                    if (message.name.equals("registerUserListener")) {
                        registerUserListener_args args2 = new registerUserListener_args();
                        args2.read(iprot);
                        iprot.readMessageEnd();
                        registerUserListener_result result2 = new registerUserListener_result();
                        // Void calls still get a reply, an empty struct, because the client blocks
                        // until it reads one.
                        this.iface.registerUserListener(args2.listener, args2.returnUserInfo);
                        oprot.writeMessageBegin(new TMessage("registerUserListener", (byte) 2, seqid));
                        result2.write(oprot);
                    } else {
                        if (message.name.equals("deregisterUserListener")) {
                            deregisterUserListener_args args3 = new deregisterUserListener_args();
                            args3.read(iprot);
                            iprot.readMessageEnd();
                            deregisterUserListener_result result3 = new deregisterUserListener_result();
                            // The listener passed on is the copy decoded by args3.read, or null
                            // when field 1 was missing.
                            this.iface.deregisterUserListener(args3.listener);
                            oprot.writeMessageBegin(new TMessage("deregisterUserListener", (byte) 2, seqid));
                            result3.write(oprot);
                        } else {
                            if (message.name.equals("getCurrentUserInfo")) {
                                getCurrentUserInfo_args args4 = new getCurrentUserInfo_args();
                                args4.read(iprot);
                                iprot.readMessageEnd();
                                getCurrentUserInfo_result result4 = new getCurrentUserInfo_result();
                                // args4.returnUserinfo is false when the request left field 1 out;
                                // the isset slot is not checked here.
                                result4.success = this.iface.getCurrentUserInfo(args4.returnUserinfo);
                                oprot.writeMessageBegin(new TMessage("getCurrentUserInfo", (byte) 2, seqid));
                                result4.write(oprot);
                            } else {
                                if (message.name.equals("getLocalService")) {
                                    getLocalService_args args5 = new getLocalService_args();
                                    args5.read(iprot);
                                    iprot.readMessageEnd();
                                    getLocalService_result result5 = new getLocalService_result();
                                    // sid may be null if the request omitted field 1 or sent it
                                    // with another type.
                                    result5.success = this.iface.getLocalService(args5.sid);
                                    oprot.writeMessageBegin(new TMessage("getLocalService", (byte) 2, seqid));
                                    result5.write(oprot);
                                } else {
                                    if (message.name.equals("getDeviceServices")) {
                                        getDeviceServices_args args6 = new getDeviceServices_args();
                                        args6.read(iprot);
                                        iprot.readMessageEnd();
                                        getDeviceServices_result result6 = new getDeviceServices_result();
                                        result6.success = this.iface.getDeviceServices();
                                        oprot.writeMessageBegin(new TMessage("getDeviceServices", (byte) 2, seqid));
                                        result6.write(oprot);
                                    } else {
                                        if (message.name.equals("exchangeDeviceServices")) {
                                            exchangeDeviceServices_args args7 = new exchangeDeviceServices_args();
                                            args7.read(iprot);
                                            iprot.readMessageEnd();
                                            exchangeDeviceServices_result result7 = new exchangeDeviceServices_result();
                                            // Both arguments come straight from the decoded args
                                            // and either may be null.
                                            result7.success = this.iface.exchangeDeviceServices(args7.deviceServices, args7.explorerId);
                                            oprot.writeMessageBegin(new TMessage("exchangeDeviceServices", (byte) 2, seqid));
                                            result7.write(oprot);
                                        } else {
                                            if (message.name.equals("getDeviceServicesBySid")) {
                                                getDeviceServicesBySid_args args8 = new getDeviceServicesBySid_args();
                                                args8.read(iprot);
                                                iprot.readMessageEnd();
                                                getDeviceServicesBySid_result result8 = new getDeviceServicesBySid_result();
                                                result8.success = this.iface.getDeviceServicesBySid(args8.sid);
                                                oprot.writeMessageBegin(new TMessage("getDeviceServicesBySid", (byte) 2, seqid));
                                                result8.write(oprot);
                                            } else {
                                                if (message.name.equals("remoteServicesFound")) {
                                                    remoteServicesFound_args args9 = new remoteServicesFound_args();
                                                    args9.read(iprot);
                                                    iprot.readMessageEnd();
                                                    remoteServicesFound_result result9 = new remoteServicesFound_result();
                                                    // serviceDescriptions is the ArrayList built by
                                                    // read, or null when field 2 was absent or
                                                    // differently typed.
                                                    this.iface.remoteServicesFound(args9.remoteDevice, args9.serviceDescriptions, args9.explorerId);
                                                    oprot.writeMessageBegin(new TMessage("remoteServicesFound", (byte) 2, seqid));
                                                    result9.write(oprot);
                                                } else {
                                                    if (message.name.equals("remoteServicesLost")) {
                                                        remoteServicesLost_args args10 = new remoteServicesLost_args();
                                                        args10.read(iprot);
                                                        iprot.readMessageEnd();
                                                        remoteServicesLost_result result10 = new remoteServicesLost_result();
                                                        // Handled exactly like remoteServicesFound except
                                                        // for the handler method called.
                                                        this.iface.remoteServicesLost(args10.remoteDevice, args10.serviceDescriptions, args10.explorerId);
                                                        oprot.writeMessageBegin(new TMessage("remoteServicesLost", (byte) 2, seqid));
                                                        result10.write(oprot);
                                                    } else {
                                                        if (message.name.equals("getDataExporterFor")) {
                                                            getDataExporterFor_args args11 = new getDataExporterFor_args();
                                                            args11.read(iprot);
                                                            iprot.readMessageEnd();
                                                            getDataExporterFor_result result11 = new getDataExporterFor_result();
                                                            // The returned callback is serialised as a struct in
                                                            // the reply, so the client gets a copy of its
                                                            // fields.
                                                            result11.success = this.iface.getDataExporterFor(args11.dataProvider);
                                                            oprot.writeMessageBegin(new TMessage("getDataExporterFor", (byte) 2, seqid));
                                                            result11.write(oprot);
                                                        } else {
                                                            // Unknown method: the whole argument struct is
                                                            // skipped unread so the input stays aligned for the
                                                            // next message, and then an exception reply is sent.
                                                            TProtocolUtil.skip(iprot, (byte) 12, Integer.MAX_VALUE);
                                                            iprot.readMessageEnd();
                                                            // Code 1 is the TApplicationException kind for an
                                                            // unknown method, and the message includes the name
                                                            // received.
                                                            TApplicationException x = new TApplicationException(1, "Invalid method name: '" + message.name + "'");
                                                            // Message type 3 marks an exception reply; the
                                                            // client's receive methods check for it first and
                                                            // rethrow the decoded exception.
                                                            oprot.writeMessageBegin(new TMessage(message.name, (byte) 3, message.seqid));
                                                            x.write(oprot);
                                                            oprot.writeMessageEnd();
                                                            oprot.getTransport().flush();
                                                            // Returns true here too, because an unknown method
                                                            // name is answered rather than treated as a protocol
                                                            // failure.
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Shared tail for every known method: ends the reply and flushes it so the
                // client's blocked read sees it.
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return true;
            } catch (TProtocolException e) {
                // Closes the incoming message before the error reply is written.
                iprot.readMessageEnd();
                // Code 7 is the TApplicationException kind for a protocol error, and it carries
                // the original exception's message.
                TApplicationException applicationException = new TApplicationException(7, e.getMessage());
                // The reply uses the request's name and sequence id, with message type 3, so the
                // client matches it and throws it.
                MessageBuilder.writeException(oprot, new TMessage(message.name, (byte) 3, seqid), applicationException, oprot);
                // false tells a processMessage caller that the request could not be decoded,
                // unlike a normal or unknown-method reply.
                return false;
            }
        }
    }

    /**
     * Caller side of the interface. Each Iface method sends a call message, flushes it, and then
     * blocks reading the reply from iprot_. Calls on one Client must not overlap, because each
     * receive compares the reply's id with seqid_, which a second send would already have
     * advanced.
     */
    public static class Client extends TServiceClient implements Iface {
        /**
         * Starts at 0 and is incremented before each send, so the first call carries id 1, the
         * second 2, and so on. After Integer.MAX_VALUE the addition wraps to Integer.MIN_VALUE,
         * which still matches because send and receive read the same field.
         */
        public int seqid_;
        /**
         * Kept alongside the protocols handed to TServiceClient's constructor; every send and
         * receive method here uses these fields.
         */
        public TProtocol iprot_;
        public TProtocol oprot_;

        /**
         * Lets generic Thrift code build Clients without calling the constructor directly.
         */
        public static class Factory implements TServiceClientFactory<Client> {
            /**
             * The single-protocol form uses one protocol for both requests and replies, as on a
             * duplex transport.
             */
            @Override
            public Client getClient(TProtocol prot) {
                return new Client(prot, prot);
            }

            @Override
            public Client getClient(TProtocol iprot, TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

        /**
         * The same two protocols go to the superclass and to the local fields, so both hold the
         * same references.
         */
        public Client(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
            this.iprot_ = iprot;
            this.oprot_ = oprot;
        }

        public TProtocol getInputProtocol() {
            return this.iprot_;
        }

        public TProtocol getOutputProtocol() {
            return this.oprot_;
        }

        /**
         * Send and receive run back to back on the calling thread. The result object exists only
         * to be filled by receive and unwrapped here.
         */
        @Override
        public Device2 getFullDeviceInfo() throws TException {
            send_getFullDeviceInfo();
            getFullDeviceInfo_result result = new getFullDeviceInfo_result();
            receive_getFullDeviceInfo(result);
            return result.success;
        }

        /**
         * Advances seqid_ before anything is written, so receive can check the reply against it.
         */
        private void send_getFullDeviceInfo() throws TException {
            TProtocol oprot = this.oprot_;
            int i = this.seqid_ + 1;
            this.seqid_ = i;
            // Message type 1 marks a call.
            oprot.writeMessageBegin(new TMessage("getFullDeviceInfo", (byte) 1, i));
            getFullDeviceInfo_args args = new getFullDeviceInfo_args();
            // The args struct has no fields, so only an empty body follows the header.
            args.write(this.oprot_);
            this.oprot_.writeMessageEnd();
            // Without the flush the request could sit in a buffered transport while receive waits
            // for a reply that never comes.
            this.oprot_.getTransport().flush();
        }

        /**
         * Checks run in order: an exception reply of type 3 is decoded and thrown, a reply with
         * another id is rejected with code 4, and otherwise the body is read and a missing success
         * is reported as code 5.
         */
        private void receive_getFullDeviceInfo(getFullDeviceInfo_result result) throws TException {
            TMessage msg = this.iprot_.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot_);
                // The message is ended before throwing so the input stays aligned for the next
                // call.
                this.iprot_.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid_) {
                throw new TApplicationException(4, "getFullDeviceInfo failed: out of sequence response");
            } else {
                result.read(this.iprot_);
                this.iprot_.readMessageEnd();
                // Field 0 is absent when the handler returned null or when field 0 arrived with
                // another type and was skipped; either way there is no value to return.
                if (result.success == null) {
                    throw new TApplicationException(5, "getFullDeviceInfo failed: unknown result");
                }
            }
        }

        /**
         * Uses the two-argument args constructor, which also marks returnUserInfo as set.
         */
        @Override
        public void registerUserListener(DeviceCallback2 listener, boolean returnUserInfo) throws TException {
            send_registerUserListener(listener, returnUserInfo);
            registerUserListener_result result = new registerUserListener_result();
            receive_registerUserListener(result);
        }

        private void send_registerUserListener(DeviceCallback2 listener, boolean returnUserInfo) throws TException {
            TProtocol oprot = this.oprot_;
            int i = this.seqid_ + 1;
            this.seqid_ = i;
            oprot.writeMessageBegin(new TMessage("registerUserListener", (byte) 1, i));
            registerUserListener_args args = new registerUserListener_args(listener, returnUserInfo);
            args.write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();
        }

        /**
         * No success check here: the result struct has no fields, so any well-formed reply with
         * the right id counts as completion.
         */
        private void receive_registerUserListener(registerUserListener_result result) throws TException {
            TMessage msg = this.iprot_.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot_);
                this.iprot_.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid_) {
                throw new TApplicationException(4, "registerUserListener failed: out of sequence response");
            } else {
                result.read(this.iprot_);
                this.iprot_.readMessageEnd();
            }
        }

        /**
         * Sends the listener by value and waits for the empty reply; a thrown exception means the
         * server reported an error or the reply id did not match.
         */
        @Override
        public void deregisterUserListener(DeviceCallback2 listener) throws TException {
            send_deregisterUserListener(listener);
            deregisterUserListener_result result = new deregisterUserListener_result();
            receive_deregisterUserListener(result);
        }

        private void send_deregisterUserListener(DeviceCallback2 listener) throws TException {
            TProtocol oprot = this.oprot_;
            int i = this.seqid_ + 1;
            this.seqid_ = i;
            oprot.writeMessageBegin(new TMessage("deregisterUserListener", (byte) 1, i));
            deregisterUserListener_args args = new deregisterUserListener_args();
            // Assigned directly rather than through a constructor; a null listener is simply left
            // out of the request.
            args.listener = listener;
            args.write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();
        }

        /**
         * Like the other void receives, it reads and discards the body once the type and id checks
         * pass.
         */
        private void receive_deregisterUserListener(deregisterUserListener_result result) throws TException {
            TMessage msg = this.iprot_.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot_);
                this.iprot_.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid_) {
                throw new TApplicationException(4, "deregisterUserListener failed: out of sequence response");
            } else {
                result.read(this.iprot_);
                this.iprot_.readMessageEnd();
            }
        }

        /**
         * A null UserInfo from the server never reaches the caller: receive turns it into code 5.
         */
        @Override
        public UserInfo getCurrentUserInfo(boolean returnUserinfo) throws TException {
            send_getCurrentUserInfo(returnUserinfo);
            getCurrentUserInfo_result result = new getCurrentUserInfo_result();
            receive_getCurrentUserInfo(result);
            return result.success;
        }

        private void send_getCurrentUserInfo(boolean returnUserinfo) throws TException {
            TProtocol oprot = this.oprot_;
            int i = this.seqid_ + 1;
            this.seqid_ = i;
            oprot.writeMessageBegin(new TMessage("getCurrentUserInfo", (byte) 1, i));
            // The one-argument constructor marks the flag as set, and write sends it whether true
            // or false.
            getCurrentUserInfo_args args = new getCurrentUserInfo_args(returnUserinfo);
            args.write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();
        }

        /**
         * An exception reply is rethrown as the decoded TApplicationException rather than
         * returned.
         */
        private void receive_getCurrentUserInfo(getCurrentUserInfo_result result) throws TException {
            TMessage msg = this.iprot_.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot_);
                this.iprot_.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid_) {
                throw new TApplicationException(4, "getCurrentUserInfo failed: out of sequence response");
            } else {
                result.read(this.iprot_);
                this.iprot_.readMessageEnd();
                if (result.success == null) {
                    throw new TApplicationException(5, "getCurrentUserInfo failed: unknown result");
                }
            }
        }

        /**
         * Returns the server's Description2 for sid; a null sid is left out of the request and
         * reaches the handler as null.
         */
        @Override
        public Description2 getLocalService(String sid) throws TException {
            send_getLocalService(sid);
            getLocalService_result result = new getLocalService_result();
            receive_getLocalService(result);
            return result.success;
        }

        private void send_getLocalService(String sid) throws TException {
            TProtocol oprot = this.oprot_;
            int i = this.seqid_ + 1;
            this.seqid_ = i;
            oprot.writeMessageBegin(new TMessage("getLocalService", (byte) 1, i));
            getLocalService_args args = new getLocalService_args();
            args.sid = sid;
            args.write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();
        }

        /**
         * Sequence check, then body, then null check, the same order as every value-returning
         * receive here.
         */
        private void receive_getLocalService(getLocalService_result result) throws TException {
            TMessage msg = this.iprot_.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot_);
                this.iprot_.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid_) {
                throw new TApplicationException(4, "getLocalService failed: out of sequence response");
            } else {
                result.read(this.iprot_);
                this.iprot_.readMessageEnd();
                if (result.success == null) {
                    throw new TApplicationException(5, "getLocalService failed: unknown result");
                }
            }
        }

        /**
         * Takes no arguments, so the request is just the header and an empty body.
         */
        @Override
        public DeviceServices2 getDeviceServices() throws TException {
            send_getDeviceServices();
            getDeviceServices_result result = new getDeviceServices_result();
            receive_getDeviceServices(result);
            return result.success;
        }

        private void send_getDeviceServices() throws TException {
            TProtocol oprot = this.oprot_;
            int i = this.seqid_ + 1;
            this.seqid_ = i;
            oprot.writeMessageBegin(new TMessage("getDeviceServices", (byte) 1, i));
            getDeviceServices_args args = new getDeviceServices_args();
            args.write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();
        }

        /**
         * Reads the DeviceServices2 reply and rejects an empty body with code 5.
         */
        private void receive_getDeviceServices(getDeviceServices_result result) throws TException {
            TMessage msg = this.iprot_.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot_);
                this.iprot_.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid_) {
                throw new TApplicationException(4, "getDeviceServices failed: out of sequence response");
            } else {
                result.read(this.iprot_);
                this.iprot_.readMessageEnd();
                if (result.success == null) {
                    throw new TApplicationException(5, "getDeviceServices failed: unknown result");
                }
            }
        }

        /**
         * Sends the local DeviceServices2 and the string together and returns the server's
         * DeviceServices2; a null argument is omitted from the request.
         */
        @Override
        public DeviceServices2 exchangeDeviceServices(DeviceServices2 deviceServices, String explorerId) throws TException {
            send_exchangeDeviceServices(deviceServices, explorerId);
            exchangeDeviceServices_result result = new exchangeDeviceServices_result();
            receive_exchangeDeviceServices(result);
            return result.success;
        }

        private void send_exchangeDeviceServices(DeviceServices2 deviceServices, String explorerId) throws TException {
            TProtocol oprot = this.oprot_;
            int i = this.seqid_ + 1;
            this.seqid_ = i;
            oprot.writeMessageBegin(new TMessage("exchangeDeviceServices", (byte) 1, i));
            exchangeDeviceServices_args args = new exchangeDeviceServices_args();
            args.deviceServices = deviceServices;
            args.explorerId = explorerId;
            args.write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();
        }

        /**
         * The returned object is built by read from the reply, not shared with the argument that
         * was sent.
         */
        private void receive_exchangeDeviceServices(exchangeDeviceServices_result result) throws TException {
            TMessage msg = this.iprot_.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot_);
                this.iprot_.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid_) {
                throw new TApplicationException(4, "exchangeDeviceServices failed: out of sequence response");
            } else {
                result.read(this.iprot_);
                this.iprot_.readMessageEnd();
                if (result.success == null) {
                    throw new TApplicationException(5, "exchangeDeviceServices failed: unknown result");
                }
            }
        }

        /**
         * Looks up services by sid on the server. A server that returns null causes code 5 here
         * instead of a null result.
         */
        @Override
        public DeviceServices2 getDeviceServicesBySid(String sid) throws TException {
            send_getDeviceServicesBySid(sid);
            getDeviceServicesBySid_result result = new getDeviceServicesBySid_result();
            receive_getDeviceServicesBySid(result);
            return result.success;
        }

        private void send_getDeviceServicesBySid(String sid) throws TException {
            TProtocol oprot = this.oprot_;
            int i = this.seqid_ + 1;
            this.seqid_ = i;
            oprot.writeMessageBegin(new TMessage("getDeviceServicesBySid", (byte) 1, i));
            getDeviceServicesBySid_args args = new getDeviceServicesBySid_args();
            args.sid = sid;
            args.write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();
        }

        /**
         * An out-of-sequence reply raises code 4 before any of its body is read.
         */
        private void receive_getDeviceServicesBySid(getDeviceServicesBySid_result result) throws TException {
            TMessage msg = this.iprot_.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot_);
                this.iprot_.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid_) {
                throw new TApplicationException(4, "getDeviceServicesBySid failed: out of sequence response");
            } else {
                result.read(this.iprot_);
                this.iprot_.readMessageEnd();
                if (result.success == null) {
                    throw new TApplicationException(5, "getDeviceServicesBySid failed: unknown result");
                }
            }
        }

        /**
         * The caller's list is assigned by reference and written during send, so it must not be
         * changed by another thread during the call.
         */
        @Override
        public void remoteServicesFound(Device2 remoteDevice, List<Description2> serviceDescriptions, String explorerId) throws TException {
            send_remoteServicesFound(remoteDevice, serviceDescriptions, explorerId);
            remoteServicesFound_result result = new remoteServicesFound_result();
            receive_remoteServicesFound(result);
        }

        private void send_remoteServicesFound(Device2 remoteDevice, List<Description2> serviceDescriptions, String explorerId) throws TException {
            TProtocol oprot = this.oprot_;
            int i = this.seqid_ + 1;
            this.seqid_ = i;
            oprot.writeMessageBegin(new TMessage("remoteServicesFound", (byte) 1, i));
            remoteServicesFound_args args = new remoteServicesFound_args();
            args.remoteDevice = remoteDevice;
            args.serviceDescriptions = serviceDescriptions;
            args.explorerId = explorerId;
            args.write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();
        }

        /**
         * Void call: after the type and id checks, the empty body is read and the method simply
         * returns.
         */
        private void receive_remoteServicesFound(remoteServicesFound_result result) throws TException {
            TMessage msg = this.iprot_.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot_);
                this.iprot_.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid_) {
                throw new TApplicationException(4, "remoteServicesFound failed: out of sequence response");
            } else {
                result.read(this.iprot_);
                this.iprot_.readMessageEnd();
            }
        }

        /**
         * Same request shape as remoteServicesFound, differing only in the message name the server
         * dispatches on.
         */
        @Override
        public void remoteServicesLost(Device2 remoteDevice, List<Description2> serviceDescriptions, String explorerId) throws TException {
            send_remoteServicesLost(remoteDevice, serviceDescriptions, explorerId);
            remoteServicesLost_result result = new remoteServicesLost_result();
            receive_remoteServicesLost(result);
        }

        private void send_remoteServicesLost(Device2 remoteDevice, List<Description2> serviceDescriptions, String explorerId) throws TException {
            TProtocol oprot = this.oprot_;
            int i = this.seqid_ + 1;
            this.seqid_ = i;
            oprot.writeMessageBegin(new TMessage("remoteServicesLost", (byte) 1, i));
            remoteServicesLost_args args = new remoteServicesLost_args();
            args.remoteDevice = remoteDevice;
            args.serviceDescriptions = serviceDescriptions;
            args.explorerId = explorerId;
            args.write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();
        }

        /**
         * Completes once a matching empty reply has been read; there is no return value to check.
         */
        private void receive_remoteServicesLost(remoteServicesLost_result result) throws TException {
            TMessage msg = this.iprot_.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot_);
                this.iprot_.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid_) {
                throw new TApplicationException(4, "remoteServicesLost failed: out of sequence response");
            } else {
                result.read(this.iprot_);
                this.iprot_.readMessageEnd();
            }
        }

        /**
         * Returns the DeviceCallback2 decoded from the reply, a new object built by read.
         */
        @Override
        public DeviceCallback2 getDataExporterFor(String dataProvider) throws TException {
            send_getDataExporterFor(dataProvider);
            getDataExporterFor_result result = new getDataExporterFor_result();
            receive_getDataExporterFor(result);
            return result.success;
        }

        private void send_getDataExporterFor(String dataProvider) throws TException {
            TProtocol oprot = this.oprot_;
            int i = this.seqid_ + 1;
            this.seqid_ = i;
            oprot.writeMessageBegin(new TMessage("getDataExporterFor", (byte) 1, i));
            getDataExporterFor_args args = new getDataExporterFor_args();
            args.dataProvider = dataProvider;
            args.write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();
        }

        /**
         * A reply without field 0 is reported as code 5, so this method never returns null.
         */
        private void receive_getDataExporterFor(getDataExporterFor_result result) throws TException {
            TMessage msg = this.iprot_.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot_);
                this.iprot_.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid_) {
                throw new TApplicationException(4, "getDataExporterFor failed: out of sequence response");
            } else {
                result.read(this.iprot_);
                this.iprot_.readMessageEnd();
                if (result.success == null) {
                    throw new TApplicationException(5, "getDataExporterFor failed: unknown result");
                }
            }
        }
    }

    /**
     * Reply body for registerUserListener; it has no fields, and read drops anything it meets
     * until the stop marker.
     */
    public static final class registerUserListener_result implements Serializable {


        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                // Type alone decides how each field is skipped.
                byte ttype = iprot.readFieldBegin().type;
                if (ttype == 0) {

                    iprot.readStructEnd();
                    return;
                }
                // Consumes the field in full, nested values included.
                TProtocolUtil.skip(iprot, ttype, Integer.MAX_VALUE);
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            // The empty body is all the client waits for before registerUserListener returns.
            MessageBuilder.writeEmptyStruct("registerUserListener_result", oprot);
        }
    }

    /**
     * Request body for registerUserListener: a DeviceCallback2 struct as field 1 and a bool as
     * field 2, the bool tracked in __isset_vector as in getCurrentUserInfo_args.
     */
    public static final class registerUserListener_args implements Serializable {
        /**
         * Slot index for returnUserInfo in __isset_vector, the only primitive field here.
         */
        public static final int __RETURNUSERINFO_ISSET_ID = 0;
        /**
         * True after the two-argument constructor, or after read meets field 2 as a bool; write
         * ignores it.
         */
        public boolean[] __isset_vector;
        public DeviceCallback2 listener;
        public boolean returnUserInfo;
        public static final TField LISTENER_FIELD_DESC = new TField("listener", (byte) 12, (short) 1);
        /**
         * The descriptor's name is descriptive only; read matches this field by id 2 and type 2,
         * never by name.
         */
        public static final TField RETURN_USER_INFO_FIELD_DESC = new TField("returnUserInfo", (byte) 2, (short) 2);

        /**
         * Marks the bool as set even when false, because the caller supplied it.
         */
        public registerUserListener_args(DeviceCallback2 listener, boolean returnUserInfo) {
            this.__isset_vector = new boolean[1];
            this.listener = listener;
            this.returnUserInfo = returnUserInfo;
            this.__isset_vector[0] = true;
        }

        /**
         * Leaves listener null and returnUserInfo false until read fills them.
         */
        public registerUserListener_args() {
            this.__isset_vector = new boolean[1];
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField itest = iprot.readFieldBegin();
                if (itest.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (itest.id) {
                    case (short) 1:
                        if (itest.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A new callback object is built for each struct-typed field 1 and filled
                        // by its own read.
                        this.listener = new DeviceCallback2();
                        this.listener.read(iprot);
                        break;
                    case (short) 2:
                        // A field 2 of another type is skipped, leaving returnUserInfo false and
                        // its slot unset.
                        if (itest.type != (byte) 2) {
                            TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                            break;
                        }
                        // Sets the value and its slot together, so a false read from the wire
                        // still counts as set.
                        this.returnUserInfo = iprot.readBool();
                        this.__isset_vector[0] = true;
                        break;
                    default:
                        TProtocolUtil.skip(iprot, itest.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * The listener is written only when non-null, but the bool always is, so every request
         * carries field 2.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructHeader("registerUserListener_args", oprot);
            if (this.listener != null) {
                oprot.writeFieldBegin(LISTENER_FIELD_DESC);
                this.listener.write(oprot);
                oprot.writeFieldEnd();
            }
            // Written unconditionally, because a primitive has no null state to signal absence.
            oprot.writeFieldBegin(RETURN_USER_INFO_FIELD_DESC);
            oprot.writeBool(this.returnUserInfo);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
