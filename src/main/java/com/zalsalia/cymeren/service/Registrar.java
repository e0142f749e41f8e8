/*
 * Marshals every Registrar operation as a remote call over an Apache Thrift protocol pair, for
 * both the calling side and the serving side. Client turns each Iface method into a call message
 * holding an args struct, flushes it, then reads one reply and unpacks the matching result struct
 * or throws a TApplicationException. Processor reads a call, picks the branch by method name,
 * decodes the args, runs the wrapped Iface object and writes a reply stamped with the caller's
 * sequence number. Each args and result class encodes and decodes itself field by field, so both
 * ends must agree on the field ids and wire types declared in those classes.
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

import app.connection.ConnectionInfo;
import app.connection.Description2;
import app.connection.DescriptionFilter2;
import app.connection.Device2;
import app.connection.DeviceCallback2;
import app.connection.DeviceServices2;

import util.MessageBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own. It only groups the shared contract (Iface), the two ends of a call
 * (Client and Processor), and one args struct and one result struct for each operation, all as
 * static nested types.
 */
public class Registrar {

    /**
     * Contract shared by Client, which implements it with remote calls, and by the server-side
     * object a Processor wraps. Every method may throw TException; on the client side this covers
     * transport failures and exception replies. A server-side method that returns a value must not
     * return null: Processor then leaves out the success field, and Client reports code 5 instead
     * of returning null.
     */
    public interface Iface {

        /**
         * Both primitives travel as fields 1 and 2 on every call. Only explorerIds can be left
         * out, and then the server receives a null list rather than an empty one.
         */
        public void setDiscoverable(boolean isDiscoverable, int timeout, List<String> explorerIds) throws TException;

        public List<Description2> getLocalRegisteredServices() throws TException;

        /**
         * Client sends this under the method name getConnectionInfo. getConnectionInfo2 has the
         * same args and result shapes but a different name, so a server routes the two to separate
         * handler methods.
         */
        public ConnectionInfo getConnectionInfo(String uuid) throws TException;

        /**
         * securityLevel is carried in the args field named security (id 5). version goes on the
         * wire as a 16-bit integer, which matches its Java type short.
         */
        public DeviceCallback2 registerCallback(String cbIdPrefix, String internalTransport, int accessLevel, short version, int securityLevel) throws TException;

        /**
         * Takes whole Device2 structs, each of which Device2 serializes itself. The reply carries
         * no data, so success means only that no exception came back.
         */
        public void verifyConnectivity(List<Device2> devices) throws TException;

        public ConnectionInfo getConnectionInfo2(String uuid) throws TException;

        /**
         * Returns the plain string from result field 0. If the server handler returns null, the
         * client call fails with code 5 instead of returning null.
         */
        public String getAppId(String sid) throws TException;

        public List<Device2> getDevicesAndAllExplorerRoutes() throws TException;

        /**
         * The listener is sent by value as a DeviceCallback2 struct. The server receives a new
         * instance decoded from the wire.
         */
        public void addRegistrarListener(DeviceCallback2 listener) throws TException;

        /**
         * Sends the description plus a list of transport names, which travel in the args field
         * internalTransportsSupported, and expects a Description2 back. The returned object is
         * decoded anew and is never the instance that was passed in.
         */
        public Description2 registerService(Description2 description, List<String> internalTransports) throws TException;

        /**
         * The filter travels as a struct in field 1. The matching services come back as a list of
         * Description2 in field 0.
         */
        public List<Description2> getFilteredServices(DescriptionFilter2 filter) throws TException;

        public List<Description2> getServicesByDevice(Device2 device) throws TException;

        /**
         * Looks up by a string. A missing device cannot be signalled by returning null, because a
         * null success reaches the client as a code-5 exception.
         */
        public Device2 getDevice(String uuid) throws TException;

        /**
         * Has no arguments and no result. Both bodies are empty structs, so the call conveys only
         * its method name and sequence number.
         */
        public void clearDiscoveredCache() throws TException;

        public void registerDataExporter(Description2 dataExporter, List<String> supportedServices) throws TException;

        /**
         * Uses the same filter type as getFilteredServices but answers with Device2 structs
         * instead of service descriptions.
         */
        public List<Device2> getKnownDevices(DescriptionFilter2 filter) throws TException;

        /**
         * Returns DeviceServices2 elements, a different element type from the Description2 lists
         * of the other service queries.
         */
        public List<DeviceServices2> getAllServices() throws TException;

        public void deregisterCallback(DeviceCallback2 cb) throws TException;

        public List<String> getAvailableExplorers() throws TException;

        public void search(Description2 sd, List<String> explorerIds) throws TException;

        /**
         * accountOnly is a primitive and is always sent as field 3, so the server cannot tell an
         * explicit false from an omitted value.
         */
        public void searchAll(Description2 sd, List<String> explorerIds, boolean accountOnly) throws TException;

        /**
         * id is sent as a string. A null id leaves field 1 out, and the server's args.id then
         * stays null.
         */
        public void cymerenConsumerInit(String id) throws TException;

        public void deregisterService(Description2 description) throws TException;

        public void deregisterDataExporter(Description2 dataExporter) throws TException;

        public void removeRegistrarListener(DeviceCallback2 listener) throws TException;

        /**
         * Only a list of explorer ids travels. A null list leaves field 1 out; an empty list is
         * sent with count 0 and arrives as an empty ArrayList.
         */
        public void cancelSearch(List<String> explorerIds) throws TException;

    }

    // Message types on the wire: 1 = call, 2 = reply, 3 = exception.
    public static class Client extends TServiceClient implements Iface {
        /**
         * The two protocols may be one object, as ClientFactory's one-argument getClient arranges,
         * or a separate reader and writer. They are also passed to TServiceClient's constructor,
         * but every call in this class reads and writes through the two fields set here.
         */
        public Client(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
            this.inputProtocol = iprot;
            this.outputProtocol = oprot;
        }

        /**
         * Replies are read from this protocol. Each call copies the reference into a local just
         * before reading its reply, so reassigning the field only affects later reads.
         */
        public TProtocol inputProtocol;

        /**
         * Requests are written here. Each call copies the reference once at its start and uses
         * that copy for the whole request, including the flush.
         */
        public TProtocol outputProtocol;

        /**
         * Per-client count of calls sent. It starts at 0 and is pre-incremented, so the first call
         * carries 1, the second 2, and so on. After 2147483647 the int wraps to negative values;
         * these still work because the reply check only tests equality. Calls on one Client must
         * not overlap, since every reply is compared against this shared counter.
         */
        public int seqid;

        /**
         * Returns the field itself, so it reflects any reassignment made after construction.
         */
        public TProtocol getInputProtocol() {
            return this.inputProtocol;
        }

        /**
         * Returns the request protocol that later calls will copy at their start.
         */
        public TProtocol getOutputProtocol() {
            return this.outputProtocol;
        }

        /**
         * Blocking round trip: write the whole call, flush, then read exactly one reply from the
         * input protocol. The returned Description2 is freshly decoded from the reply.
         */
        @Override
        public Description2 registerService(Description2 description, List<String> internalTransports) throws TException
        {
            // Cached once so that the header, the body and the flush all go to the same protocol
            // object.
            TProtocol oprot = this.outputProtocol;
            // The counter is bumped before anything is written. The value placed in the header is
            // the one the reply must echo back.
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("registerService", (byte) 1, i));
            // The args struct keeps references to the caller's description and list. Their
            // contents are serialized during write, so what is sent is their state at that moment.
            registerService_args args = new registerService_args(description, internalTransports);
            args.write(oprot);
            oprot.writeMessageEnd();
            // The flush pushes the buffered request out before readMessageBegin below waits for a
            // reply. Without it, a buffering transport could hold the request back while the
            // client blocks on a reply that cannot come.
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            // Blocks until a reply header arrives. Transport or decoding failures surface here as
            // TException.
            TMessage msg = iprot.readMessageBegin();
            // Type 3 is checked before the sequence number, so an exception reply is rethrown as a
            // TApplicationException even if its seqid differs. readMessageEnd is called first so
            // the protocol is closed out for that message before the throw.
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            // Code 4 is TApplicationException's BAD_SEQUENCE_ID. For example, if this is the fifth
            // call, seqid is 5; a reply stamped 4 is rejected here and its body is not read.
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "registerService failed: out of sequence response");
            }
            // Fields the result class does not define are skipped by read, so a reply carrying
            // extra fields still decodes.
            registerService_result result = new registerService_result();
            result.read(iprot);
            iprot.readMessageEnd();
            // success stays null if the reply lacked field 0 or sent it with a type other than
            // struct (12). Both cases fall through to the code-5 throw.
            if (result.success != null) {
                return result.success;
            }
            // Code 5 is TApplicationException's MISSING_RESULT. The reply was well formed but held
            // no value, which is what a null return from the server handler produces.
            throw new TApplicationException(5, "registerService failed: unknown result");
        }

        /**
         * Same write, flush and read sequence as registerService, but the reply body is an empty
         * struct. The method returns normally once that body and the message end have been read.
         */
        @Override
        public void deregisterService(Description2 description) throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("deregisterService", (byte) 1, i));
            // A null description is accepted. write then leaves field 1 out, and the server's
            // handler receives null.
            deregisterService_args args = new deregisterService_args(description);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "deregisterService failed: out of sequence response");
            }
            // The result is read only to consume the reply body and leave the protocol at the next
            // message; nothing in it is used.
            deregisterService_result result = new deregisterService_result();
            result.read(iprot);
            iprot.readMessageEnd();
        }

        /**
         * Returns the DeviceCallback2 decoded from reply field 0. A null from the server handler
         * becomes a code-5 exception here.
         */
        @Override
        public DeviceCallback2 registerCallback(String cbIdPrefix, String internalTransport, int accessLevel, short version, int securityLevel)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("registerCallback", (byte) 1, i));
            // Argument order matches registerCallback_args' constructor, and securityLevel lands
            // in the field named security. That constructor also marks all three numbers as set.
            registerCallback_args args = new registerCallback_args(cbIdPrefix, internalTransport, accessLevel, version, securityLevel);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "registerCallback failed: out of sequence response");
            }
            registerCallback_result result = new registerCallback_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "registerCallback failed: unknown result");
        }

        /**
         * Sends the callback struct as field 1 and waits for an empty reply. A normal return means
         * the server answered with a reply rather than an exception.
         */
        @Override
        public void deregisterCallback(DeviceCallback2 cb)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("deregisterCallback", (byte) 1, i));
            // A null cb leaves field 1 out of the request; the server branch then passes null to
            // its handler.
            deregisterCallback_args args = new deregisterCallback_args(cb);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "deregisterCallback failed: out of sequence response");
            }
            deregisterCallback_result result = new deregisterCallback_result();
            result.read(iprot);
            iprot.readMessageEnd();
        }


        /**
         * Sends an empty args struct and gets a list of Description2 back in field 0. An empty
         * list on the server arrives as an empty ArrayList, while a null one makes this method
         * throw code 5.
         */
        @Override
        public List<Description2> getLocalRegisteredServices()
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("getLocalRegisteredServices", (byte) 1, i));
            // Even with no parameters an args struct is written, so the body is a well-formed
            // empty struct that the server's args class can read.
            getLocalRegisteredServices_args args = new getLocalRegisteredServices_args();
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "getLocalRegisteredServices failed: out of sequence response");
            }
            getLocalRegisteredServices_result result = new getLocalRegisteredServices_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "getLocalRegisteredServices failed: unknown result");
        }

        /**
         * The reply carries nothing, so a normal return only means the server handled the request
         * without sending an exception reply.
         */
        @Override
        public void search(Description2 sd, List<String> explorerIds)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("search", (byte) 1, i));
            // sd (field 1) and explorerIds (field 2) are each left off the wire when null,
            // independently of each other.
            search_args args = new search_args(sd, explorerIds);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "search failed: out of sequence response");
            }
            search_result result = new search_result();
            result.read(iprot);
            iprot.readMessageEnd();
        }

        /**
         * Same pattern as search with one extra flag. accountOnly is a primitive, so it is written
         * as field 3 even when false.
         */
        @Override
        public void searchAll(Description2 sd, List<String> explorerIds, boolean accountOnly)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("searchAll", (byte) 1, i));
            searchAll_args args = new searchAll_args(sd, explorerIds, accountOnly);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "searchAll failed: out of sequence response");
            }
            searchAll_result result = new searchAll_result();
            result.read(iprot);
            iprot.readMessageEnd();
        }

        /**
         * Only explorerIds travels. An empty list is written with count 0, while a null list is
         * not written at all.
         */
        @Override
        public void cancelSearch(List<String> explorerIds)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("cancelSearch", (byte) 1, i));
            cancelSearch_args args = new cancelSearch_args(explorerIds);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "cancelSearch failed: out of sequence response");
            }
            cancelSearch_result result = new cancelSearch_result();
            result.read(iprot);
            iprot.readMessageEnd();
        }

        /**
         * The reply is an empty struct. The listener passed in is only serialized; this Client
         * keeps no record of it.
         */
        @Override
        public void addRegistrarListener(DeviceCallback2 listener)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("addRegistrarListener", (byte) 1, i));
            addRegistrarListener_args args = new addRegistrarListener_args(listener);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "addRegistrarListener failed: out of sequence response");
            }
            addRegistrarListener_result result = new addRegistrarListener_result();
            result.read(iprot);
            iprot.readMessageEnd();
        }

        /**
         * Counterpart of addRegistrarListener with its own method name. The listener is sent as
         * field 1 of removeRegistrarListener_args.
         */
        @Override
        public void removeRegistrarListener(DeviceCallback2 listener)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("removeRegistrarListener", (byte) 1, i));
            removeRegistrarListener_args args = new removeRegistrarListener_args(listener);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "removeRegistrarListener failed: out of sequence response");
            }
            removeRegistrarListener_result result = new removeRegistrarListener_result();
            result.read(iprot);
            iprot.readMessageEnd();
        }

        /**
         * The filter is a DescriptionFilter2 struct. If it is null, field 1 is left out and the
         * server's handler receives null. The matching list comes back in field 0.
         */
        @Override
        public List<Description2> getFilteredServices(DescriptionFilter2 filter)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("getFilteredServices", (byte) 1, i));
            getFilteredServices_args args = new getFilteredServices_args(filter);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "getFilteredServices failed: out of sequence response");
            }
            getFilteredServices_result result = new getFilteredServices_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "getFilteredServices failed: unknown result");
        }

        /**
         * Result elements are DeviceServices2 structs, so getAllServices_result decodes them
         * rather than a Description2 list.
         */
        @Override
        public List<DeviceServices2> getAllServices()
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("getAllServices", (byte) 1, i));
            getAllServices_args args = new getAllServices_args();
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "getAllServices failed: out of sequence response");
            }
            getAllServices_result result = new getAllServices_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "getAllServices failed: unknown result");
        }

        /**
         * No arguments. The reply is a list of Device2 structs in field 0, and a null from the
         * handler is reported as code 5.
         */
        @Override
        public List<Device2> getDevicesAndAllExplorerRoutes()
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("getDevicesAndAllExplorerRoutes", (byte) 1, i));
            getDevicesAndAllExplorerRoutes_args args = new getDevicesAndAllExplorerRoutes_args();
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "getDevicesAndAllExplorerRoutes failed: out of sequence response");
            }
            getDevicesAndAllExplorerRoutes_result result = new getDevicesAndAllExplorerRoutes_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "getDevicesAndAllExplorerRoutes failed: unknown result");
        }

        /**
         * Sends a whole Device2 struct as field 1, not just an identifier. The reply is a
         * Description2 list.
         */
        @Override
        public List<Description2> getServicesByDevice(Device2 device)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("getServicesByDevice", (byte) 1, i));
            getServicesByDevice_args args = new getServicesByDevice_args(device);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "getServicesByDevice failed: out of sequence response");
            }
            getServicesByDevice_result result = new getServicesByDevice_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "getServicesByDevice failed: unknown result");
        }

        /**
         * Uses field 1 for the filter and field 0 for the list, like getFilteredServices, but
         * decodes Device2 elements.
         */
        @Override
        public List<Device2> getKnownDevices(DescriptionFilter2 filter)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("getKnownDevices", (byte) 1, i));
            getKnownDevices_args args = new getKnownDevices_args(filter);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "getKnownDevices failed: out of sequence response");
            }
            getKnownDevices_result result = new getKnownDevices_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "getKnownDevices failed: unknown result");
        }

        /**
         * The lookup key is a string sent as field 1. A null key leaves the field out, and the
         * server branch then passes null to its handler.
         */
        @Override
        public Device2 getDevice(String uuid)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("getDevice", (byte) 1, i));
            getDevice_args args = new getDevice_args(uuid);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "getDevice failed: out of sequence response");
            }
            getDevice_result result = new getDevice_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "getDevice failed: unknown result");
        }

        /**
         * The parameter is written into getConnectionInfo_args' uuid field; the local name differs
         * from the name on the wire.
         */
        @Override
        public ConnectionInfo getConnectionInfo(String dUid)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("getConnectionInfo", (byte) 1, i));
            getConnectionInfo_args args = new getConnectionInfo_args(dUid);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "getConnectionInfo failed: out of sequence response");
            }
            getConnectionInfo_result result = new getConnectionInfo_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "getConnectionInfo failed: unknown result");
        }

        /**
         * Same wire shape as getConnectionInfo. Only the method name in the header differs, and
         * that name alone decides which server branch runs.
         */
        @Override
        public ConnectionInfo getConnectionInfo2(String dUid)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("getConnectionInfo2", (byte) 1, i));
            getConnectionInfo2_args args = new getConnectionInfo2_args(dUid);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "getConnectionInfo2 failed: out of sequence response");
            }
            getConnectionInfo2_result result = new getConnectionInfo2_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "getConnectionInfo2 failed: unknown result");
        }

        /**
         * Two fields go out: the exporter's Description2 as field 1 and a list of service-name
         * strings as field 2. The reply is empty.
         */
        @Override
        public void registerDataExporter(Description2 dataExporter, List<String> supportedServices)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("registerDataExporter", (byte) 1, i));
            registerDataExporter_args args = new registerDataExporter_args(dataExporter, supportedServices);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "registerDataExporter failed: out of sequence response");
            }
            registerDataExporter_result result = new registerDataExporter_result();
            result.read(iprot);
            iprot.readMessageEnd();
        }

        /**
         * Sends only the exporter description. No list of supported services is part of this
         * request.
         */
        @Override
        public void deregisterDataExporter(Description2 dataExporter)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("deregisterDataExporter", (byte) 1, i));
            deregisterDataExporter_args args = new deregisterDataExporter_args(dataExporter);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "deregisterDataExporter failed: out of sequence response");
            }
            deregisterDataExporter_result result = new deregisterDataExporter_result();
            result.read(iprot);
            iprot.readMessageEnd();
        }

        /**
         * One string argument and an empty reply. Like every call here, it still waits for the
         * reply before returning.
         */
        @Override
        public void cymerenConsumerInit(String id)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("cymerenConsumerInit", (byte) 1, i));
            cymerenConsumerInit_args args = new cymerenConsumerInit_args(id);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "cymerenConsumerInit failed: out of sequence response");
            }
            cymerenConsumerInit_result result = new cymerenConsumerInit_result();
            result.read(iprot);
            iprot.readMessageEnd();
        }

        /**
         * The devices are serialized in list order by verifyConnectivity_args.write. The list must
         * not change while write runs, because the count is written before the elements are
         * iterated.
         */
        @Override
        public void verifyConnectivity(List<Device2> devices)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("verifyConnectivity", (byte) 1, i));
            verifyConnectivity_args args = new verifyConnectivity_args(devices);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "verifyConnectivity failed: out of sequence response");
            }
            verifyConnectivity_result result = new verifyConnectivity_result();
            result.read(iprot);
            iprot.readMessageEnd();
        }

        /**
         * Both the request and the reply bodies are empty structs. On the wire the call is only a
         * name and a sequence number.
         */
        @Override
        public void clearDiscoveredCache()
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("clearDiscoveredCache", (byte) 1, i));
            clearDiscoveredCache_args args = new clearDiscoveredCache_args();
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "clearDiscoveredCache failed: out of sequence response");
            }
            clearDiscoveredCache_result result = new clearDiscoveredCache_result();
            result.read(iprot);
            iprot.readMessageEnd();
        }

        /**
         * The reply is a list of strings in field 0, with element type 11 (string). An empty list
         * from the server is returned as an empty list; null becomes a code-5 error.
         */
        @Override
        public List<String> getAvailableExplorers()
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("getAvailableExplorers", (byte) 1, i));
            getAvailableExplorers_args args = new getAvailableExplorers_args();
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "getAvailableExplorers failed: out of sequence response");
            }
            getAvailableExplorers_result result = new getAvailableExplorers_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "getAvailableExplorers failed: unknown result");
        }

        /**
         * isDiscoverable and timeout are always written. A timeout of 0 or a negative value is
         * sent as given, since no check is made on this side.
         */
        @Override
        public void setDiscoverable(boolean isDiscoverable, int timeout, List<String> explorerIds)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("setDiscoverable", (byte) 1, i));
            // The constructor marks both primitives as set. explorerIds may still be null, in
            // which case only field 3 is left out.
            setDiscoverable_args args = new setDiscoverable_args(isDiscoverable, timeout, explorerIds);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "setDiscoverable failed: out of sequence response");
            }
            setDiscoverable_result result = new setDiscoverable_result();
            result.read(iprot);
            iprot.readMessageEnd();
        }

        /**
         * The reply's success is a string. An empty string is a valid non-null result and is
         * returned; a missing one throws code 5.
         */
        @Override
        public String getAppId(String sid)
                throws TException
        {
            TProtocol oprot = this.outputProtocol;
            int i = ++this.seqid;
            oprot.writeMessageBegin(new TMessage("getAppId", (byte) 1, i));
            getAppId_args args = new getAppId_args(sid);
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TProtocol iprot = this.inputProtocol;
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "getAppId failed: out of sequence response");
            }
            getAppId_result result = new getAppId_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "getAppId failed: unknown result");
        }

        /**
         * Lets Thrift code that only knows TServiceClientFactory build Registrar clients.
         */
        public static class ClientFactory implements TServiceClientFactory<Registrar.Client> {
            @Override
            public Registrar.Client getClient(TProtocol iprot) {
                // Uses one protocol for both directions, suited to a single bidirectional
                // transport.
                return new Registrar.Client(iprot, iprot);
            }

            @Override
            public Registrar.Client getClient(TProtocol iprot, TProtocol oprot) {
                // Uses a separate reader and writer, passed in the same order the Client
                // constructor expects.
                return new Registrar.Client(iprot, oprot);
            }
        }

    }

    /**
     * Server side: decodes one call per dispatch and forwards it to iface. Each call's reply is
     * written within the same dispatchMessage invocation, so on one connection replies leave in
     * the order the requests arrived.
     */
    public static class Processor<I extends Iface> implements TProcessor {
        /**
         * Target of every dispatched call. The field is read at the moment each handler method is
         * invoked, so reassigning it affects later dispatches.
         */
        public Iface iface;

        public Processor(Iface iface) {
            this.iface = iface;
        }

        /**
         * Entry point for a server loop. It passes null so that dispatchMessage reads the message
         * header itself. dispatchMessage's true result means a normal or unknown-method reply was
         * written and flushed; false means decoding failed and its catch path ran.
         */
        public void process(TProtocol iprot, TProtocol oprot) throws TException {
            dispatchMessage(iprot, oprot, null);
        }

        /**
         * Returns true once a normal or unknown-method reply has been written and flushed, and
         * false after the TProtocolException path. In every branch the handler runs before the
         * reply header is written, so any other exception, including one thrown by the handler,
         * propagates with no reply written for that call.
         */
        public boolean dispatchMessage(TProtocol iprot, TProtocol oprot, TMessage parseMsg) throws TException {
            TMessage msg;
            // A caller that has already read the header, for instance to look at the name, passes
            // it in; otherwise it is read here. Reading it a second time would consume bytes that
            // belong to the call body.
            if (parseMsg != null) {
                msg = parseMsg;
            } else {
                msg = iprot.readMessageBegin();
            }
            // Kept so that every reply, error replies included, echoes the caller's sequence
            // number.
            int seqid = msg.seqid;
            try {
                // The branch is chosen by an exact, case-sensitive name comparison, tried in
                // order. A name that matches nothing falls through to the final else.
                if (msg.name.equals("registerService")) {
                    registerService_args args = new registerService_args();
                    args.read(iprot);
                    // Each branch reads the full args body and ends the input message before
                    // calling the handler. The input is then already at the next request if the
                    // handler throws.
                    iprot.readMessageEnd();
                    registerService_result result = new registerService_result();
                    // The handler's return value becomes result field 0. If it is null,
                    // result.write leaves the field out and the client reports code 5.
                    result.success = this.iface.registerService(args.description, args.internalTransportsSupported);
                    // The reply header reuses the method name, takes type 2 (reply) and carries
                    // the request's seqid, which the Client checks against its counter.
                    oprot.writeMessageBegin(new TMessage("registerService", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("deregisterService")) {
                    deregisterService_args args = new deregisterService_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    deregisterService_result result = new deregisterService_result();
                    // Void handler. The empty result is written as an acknowledgement only after
                    // the handler returns.
                    this.iface.deregisterService(args.description);
                    oprot.writeMessageBegin(new TMessage("deregisterService", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("registerCallback")) {
                    registerCallback_args args = new registerCallback_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    registerCallback_result result = new registerCallback_result();
                    // args.security feeds the handler's securityLevel parameter. If the caller
                    // left out fields 3 to 5, those numbers arrive as 0 because a fresh args
                    // object defaults them.
                    result.success = this.iface.registerCallback(args.cbIdPrefix, args.internalTransport, args.accessLevel, args.version, args.security);
                    oprot.writeMessageBegin(new TMessage("registerCallback", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("deregisterCallback")) {
                    deregisterCallback_args args = new deregisterCallback_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    deregisterCallback_result result = new deregisterCallback_result();
                    // args.cb is null when the request left out field 1 or sent it with a type
                    // other than struct.
                    this.iface.deregisterCallback(args.cb);
                    oprot.writeMessageBegin(new TMessage("deregisterCallback", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("getLocalRegisteredServices")) {
                    getLocalRegisteredServices_args args = new getLocalRegisteredServices_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    getLocalRegisteredServices_result result = new getLocalRegisteredServices_result();
                    // No arguments are passed on. The empty args body was still read above to
                    // consume any fields the caller sent.
                    result.success = this.iface.getLocalRegisteredServices();
                    oprot.writeMessageBegin(new TMessage("getLocalRegisteredServices", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("search")) {
                    search_args args = new search_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    search_result result = new search_result();
                    // args.sd and args.explorerIds may each be null, whenever their field was
                    // absent.
                    this.iface.search(args.sd, args.explorerIds);
                    oprot.writeMessageBegin(new TMessage("search", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("searchAll")) {
                    searchAll_args args = new searchAll_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    searchAll_result result = new searchAll_result();
                    // args.accountOnly is false if field 3 was missing or mistyped, since the
                    // fresh args object defaults it.
                    this.iface.searchAll(args.sd, args.explorerIds, args.accountOnly);
                    oprot.writeMessageBegin(new TMessage("searchAll", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("cancelSearch")) {
                    cancelSearch_args args = new cancelSearch_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    cancelSearch_result result = new cancelSearch_result();
                    // args.explorerIds is a new ArrayList built from the request, or null if field
                    // 1 was absent.
                    this.iface.cancelSearch(args.explorerIds);
                    oprot.writeMessageBegin(new TMessage("cancelSearch", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("addRegistrarListener")) {
                    addRegistrarListener_args args = new addRegistrarListener_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    addRegistrarListener_result result = new addRegistrarListener_result();
                    // The listener passed on is a DeviceCallback2 freshly decoded from the
                    // request.
                    this.iface.addRegistrarListener(args.listener);
                    oprot.writeMessageBegin(new TMessage("addRegistrarListener", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("removeRegistrarListener")) {
                    removeRegistrarListener_args args = new removeRegistrarListener_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    removeRegistrarListener_result result = new removeRegistrarListener_result();
                    // Same decoding as addRegistrarListener, sent to the handler's remove method.
                    this.iface.removeRegistrarListener(args.listener);
                    oprot.writeMessageBegin(new TMessage("removeRegistrarListener", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("getKnownDevices")) {
                    getKnownDevices_args args = new getKnownDevices_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    getKnownDevices_result result = new getKnownDevices_result();
                    // args.filter is null when the caller sent no filter.
                    result.success = this.iface.getKnownDevices(args.filter);
                    oprot.writeMessageBegin(new TMessage("getKnownDevices", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("verifyConnectivity")) {
                    verifyConnectivity_args args = new verifyConnectivity_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    verifyConnectivity_result result = new verifyConnectivity_result();
                    // args.devices is an ArrayList of freshly decoded Device2 objects, or null if
                    // field 1 was missing.
                    this.iface.verifyConnectivity(args.devices);
                    oprot.writeMessageBegin(new TMessage("verifyConnectivity", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("getFilteredServices")) {
                    getFilteredServices_args args = new getFilteredServices_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    getFilteredServices_result result = new getFilteredServices_result();
                    // A null list from the handler produces a reply without field 0.
                    result.success = this.iface.getFilteredServices(args.filter);
                    oprot.writeMessageBegin(new TMessage("getFilteredServices", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("getAllServices")) {
                    getAllServices_args args = new getAllServices_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    getAllServices_result result = new getAllServices_result();
                    // The handler's list of DeviceServices2 is written as a list of structs in
                    // field 0.
                    result.success = this.iface.getAllServices();
                    oprot.writeMessageBegin(new TMessage("getAllServices", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("getServicesByDevice")) {
                    getServicesByDevice_args args = new getServicesByDevice_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    getServicesByDevice_result result = new getServicesByDevice_result();
                    // args.device is a new Device2 decoded from field 1, or null if the field was
                    // absent.
                    result.success = this.iface.getServicesByDevice(args.device);
                    oprot.writeMessageBegin(new TMessage("getServicesByDevice", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("getDevice")) {
                    getDevice_args args = new getDevice_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    getDevice_result result = new getDevice_result();
                    // args.uuid is null when the request left out field 1.
                    result.success = this.iface.getDevice(args.uuid);
                    oprot.writeMessageBegin(new TMessage("getDevice", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("getDevicesAndAllExplorerRoutes")) {
                    getDevicesAndAllExplorerRoutes_args args = new getDevicesAndAllExplorerRoutes_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    getDevicesAndAllExplorerRoutes_result result = new getDevicesAndAllExplorerRoutes_result();
                    // The handler's Device2 list becomes field 0 of the reply.
                    result.success = this.iface.getDevicesAndAllExplorerRoutes();
                    oprot.writeMessageBegin(new TMessage("getDevicesAndAllExplorerRoutes", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("getConnectionInfo")) {
                    getConnectionInfo_args args = new getConnectionInfo_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    getConnectionInfo_result result = new getConnectionInfo_result();
                    // Reads uuid from getConnectionInfo_args and replies under the name
                    // getConnectionInfo.
                    result.success = this.iface.getConnectionInfo(args.uuid);
                    oprot.writeMessageBegin(new TMessage("getConnectionInfo", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("getConnectionInfo2")) {
                    getConnectionInfo2_args args = new getConnectionInfo2_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    getConnectionInfo2_result result = new getConnectionInfo2_result();
                    // A separate branch from getConnectionInfo: it calls getConnectionInfo2 on the
                    // handler and replies under that name.
                    result.success = this.iface.getConnectionInfo2(args.uuid);
                    oprot.writeMessageBegin(new TMessage("getConnectionInfo2", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("clearDiscoveredCache")) {
                    clearDiscoveredCache_args args = new clearDiscoveredCache_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    clearDiscoveredCache_result result = new clearDiscoveredCache_result();
                    // No arguments and no return value. The reply only confirms that the handler
                    // returned.
                    this.iface.clearDiscoveredCache();
                    oprot.writeMessageBegin(new TMessage("clearDiscoveredCache", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("getAvailableExplorers")) {
                    getAvailableExplorers_args args = new getAvailableExplorers_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    getAvailableExplorers_result result = new getAvailableExplorers_result();
                    // The handler's list of strings becomes field 0. A null list leaves the field
                    // out.
                    result.success = this.iface.getAvailableExplorers();
                    oprot.writeMessageBegin(new TMessage("getAvailableExplorers", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("setDiscoverable")) {
                    setDiscoverable_args args = new setDiscoverable_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    setDiscoverable_result result = new setDiscoverable_result();
                    // timeout defaults to 0 and isDiscoverable to false if their fields were
                    // missing or had the wrong type.
                    this.iface.setDiscoverable(args.isDiscoverable, args.timeout, args.explorerIds);
                    oprot.writeMessageBegin(new TMessage("setDiscoverable", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("registerDataExporter")) {
                    registerDataExporter_args args = new registerDataExporter_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    registerDataExporter_result result = new registerDataExporter_result();
                    // args.supportedServices is null if field 2 was absent and empty if it was
                    // sent with count 0.
                    this.iface.registerDataExporter(args.dataExporter, args.supportedServices);
                    oprot.writeMessageBegin(new TMessage("registerDataExporter", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("deregisterDataExporter")) {
                    deregisterDataExporter_args args = new deregisterDataExporter_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    deregisterDataExporter_result result = new deregisterDataExporter_result();
                    // Only the exporter description reaches the handler.
                    this.iface.deregisterDataExporter(args.dataExporter);
                    oprot.writeMessageBegin(new TMessage("deregisterDataExporter", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("cymerenConsumerInit")) {
                    cymerenConsumerInit_args args = new cymerenConsumerInit_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    cymerenConsumerInit_result result = new cymerenConsumerInit_result();
                    // args.id is null if the caller sent no id.
                    this.iface.cymerenConsumerInit(args.id);
                    oprot.writeMessageBegin(new TMessage("cymerenConsumerInit", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("getAppId")) {
                    getAppId_args args = new getAppId_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    getAppId_result result = new getAppId_result();
                    // A null string from the handler leaves field 0 out, which the client turns
                    // into code 5.
                    result.success = this.iface.getAppId(args.sid);
                    oprot.writeMessageBegin(new TMessage("getAppId", (byte) 2, seqid));
                    result.write(oprot);
                } else {
                    // Type 12 is struct. The unknown call's body is skipped as one struct, so the
                    // input is left at the message end whatever the body contains.
                    TProtocolUtil.skip(iprot, (byte) 12);
                    iprot.readMessageEnd();
                    // Code 1 is TApplicationException's UNKNOWN_METHOD; the message quotes the
                    // name as received.
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    // Sent as type 3 with the request's seqid, so the Client's exception check
                    // fires and rethrows it.
                    oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    x.write(oprot);
                }
                // Shared ending for every branch, the unknown-method one included: close the reply
                // and flush it so the peer can read it before the next request is processed.
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return true;
            } catch (TProtocolException e) {
                iprot.readMessageEnd();
                // Code 7 is TApplicationException's PROTOCOL_ERROR, carrying the protocol
                // exception's message.
                TApplicationException x = new TApplicationException(7, e.getMessage());
                // The reply keeps the request's name and seqid so the Client can match it. How it
                // is framed and flushed is left to MessageBuilder.writeException.
                MessageBuilder.writeException(oprot, new TMessage(msg.name, (byte) 3, seqid), x, oprot);
            }
            // Reached only after the catch above, because the try returns true on every path that
            // completes normally.
            return false;
        }
    }


    /**
     * Reply body of registerService: at most one field, success, a struct in field 0. Processor
     * writes it and Client.registerService reads it.
     */
    @SuppressWarnings("serial")
    public static final class registerService_result implements Serializable {

        /**
         * Id 0 is the return-value slot in every result class here; type 12 marks the value as a
         * struct.
         */
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);

        /**
         * Null until read finds field 0 with the struct type, or until the server branch assigns
         * the handler's return value.
         */
        public Description2 success;

        public registerService_result() {
        }

        public registerService_result(Description2 success) {
            this.success = success;
        }

        /**
         * Reads fields until the stop marker, type 0. Unknown ids, and known ids with an
         * unexpected type, are skipped, so a reply from a peer that sends extra fields still
         * decodes.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == 12) {
                            // A new Description2 is created on each read, replacing any value left
                            // from earlier use of this object.
                            this.success = new Description2();
                            this.success.read(iprot);
                        } else {
                            // 2147483647 is Integer.MAX_VALUE, passed as the maximum nesting
                            // depth, so skipping puts no practical limit on how deeply the skipped
                            // value is nested.
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        // Path for ids this class does not define; their values are consumed and
                        // dropped.
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                // Runs after every field, known or skipped, to keep the protocol's field framing
                // balanced.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * The struct header is written by MessageBuilder.writeStructBegin. The fields end with a
         * stop marker and writeStructEnd.
         */
        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("registerService_result", oprot);

            // A null success is left out entirely; this is how a null handler result reaches the
            // client as a missing field.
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
     * Request body of registerService: field 1 is the description struct and field 2 is
     * internalTransportsSupported, a list of strings. Client builds it from its arguments;
     * Processor decodes it into a fresh instance.
     */
    @SuppressWarnings("serial")
    public static final class registerService_args implements Serializable {

        public static final TField DESCRIPTION_FIELD_DESC = new TField("description", (byte) 12, (short) 1);

        /**
         * Type 15 is list. The element type, 11 for string, is declared separately in the list
         * header that write emits.
         */
        public static final TField INTERNAL_TRANSPORTS_SUPPORTED_FIELD_DESC = new TField("internalTransportsSupported", (byte) 15, (short) 2);

        public Description2 description;

        /**
         * Carries the values of the Iface parameter internalTransports.
         */
        public List<String> internalTransportsSupported;

        public registerService_args() {
        }

        /**
         * Stores the references given; nothing is serialized until write is called.
         */
        public registerService_args(Description2 description, List<String> internalTransportsSupported) {
            this.description = description;
            this.internalTransportsSupported = internalTransportsSupported;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            this.description = new Description2();
                            this.description.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    case 2:
                        // The count in the list header drives the loop, and the ArrayList is sized
                        // from it up front. A count of 0 gives an empty, non-null list.
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            this.internalTransportsSupported = new ArrayList<String>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                String elem;
                                // Elements are read in wire order, so the list keeps the sender's
                                // ordering.
                                elem = iprot.readString();
                                this.internalTransportsSupported.add(elem);
                            }
                            // Closes the list frame before the field frame is closed after the
                            // switch.
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("registerService_args", oprot);

            // Null fields are left out. For example, an empty internalTransportsSupported writes
            // field 2 with count 0 and decodes as an empty list, while null writes nothing and the
            // server sees null.
            if (this.description != null) {
                oprot.writeFieldBegin(DESCRIPTION_FIELD_DESC);
                this.description.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.internalTransportsSupported != null) {
                oprot.writeFieldBegin(INTERNAL_TRANSPORTS_SUPPORTED_FIELD_DESC);

                // The count comes from size() before iterating. Exactly that many strings must
                // follow for the reader's loop to stay aligned.
                oprot.writeListBegin(new TList((byte) 11, this.internalTransportsSupported.size()));
                for (String item : this.internalTransportsSupported) {
                    oprot.writeString(item);
                }
                oprot.writeListEnd();

                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply body of deregisterService. read still loops to the stop marker so any fields a
     * peer adds are consumed.
     */
    @SuppressWarnings("serial")
    public static final class deregisterService_result implements Serializable {

        public deregisterService_result() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                // The switch has only a default branch, so every field id is skipped.
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            // Writing is handed to MessageBuilder.writeEmptyStruct together with the struct name.
            MessageBuilder.writeEmptyStruct("deregisterService_result", oprot);
        }
    }

    /**
     * Request body of deregisterService: only field 1, the description struct.
     */
    @SuppressWarnings("serial")
    public static final class deregisterService_args implements Serializable {

        public static final TField DESCRIPTION_FIELD_DESC = new TField("description", (byte) 12, (short) 1);

        public Description2 description;

        public deregisterService_args() {
        }

        public deregisterService_args(Description2 description) {
            this.description = description;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            // A fresh Description2 reads itself from the stream. A field 1 with
                            // the wrong type is skipped and description stays null.
                            this.description = new Description2();
                            this.description.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("deregisterService_args", oprot);

            // A null description leaves the body with only the stop marker.
            if (this.description != null) {
                oprot.writeFieldBegin(DESCRIPTION_FIELD_DESC);
                this.description.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body of registerCallback: success is a DeviceCallback2 in field 0.
     */
    @SuppressWarnings("serial")
    public static final class registerCallback_result implements Serializable {

        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);

        public DeviceCallback2 success;

        public registerCallback_result() {
        }

        public registerCallback_result(DeviceCallback2 success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == 12) {
                            // DeviceCallback2 decodes its own fields. This class only checks that
                            // field 0 is a struct.
                            this.success = new DeviceCallback2();
                            this.success.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("registerCallback_result", oprot);

            // A null success leaves field 0 out, and Client.registerCallback then throws code 5.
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
     * Request body of registerCallback, with two strings and three numbers. The numbers are
     * primitives, so write always emits them; the isset flags only record whether each one came
     * from the constructor or was found on the wire.
     */
    @SuppressWarnings("serial")
    public static final class registerCallback_args implements Serializable {

        public static final TField CB_ID_PREFIX_FIELD_DESC = new TField("cbIdPrefix", (byte) 11, (short) 1);

        public static final TField INTERNAL_TRANSPORT_FIELD_DESC = new TField("internalTransport", (byte) 11, (short) 2);

        /**
         * Type 8 is a 32-bit integer. The version field below uses type 6, a 16-bit integer.
         */
        public static final TField ACCESS_LEVEL_FIELD_DESC = new TField("accessLevel", (byte) 8, (short) 3);

        public static final TField VERSION_FIELD_DESC = new TField("version", (byte) 6, (short) 4);

        public static final TField SECURITY_FIELD_DESC = new TField("security", (byte) 8, (short) 5);

        public String cbIdPrefix;

        public String internalTransport;

        public int accessLevel;

        public short version;

        public int security;

        /**
         * Indices into __isset_vector: 0 for accessLevel, 1 for version, 2 for security.
         */
        public static final int __ACCESSLEVEL_ISSET_ID = 0;

        public static final int __VERSION_ISSET_ID = 1;

        public static final int __SECURITY_ISSET_ID = 2;

        /**
         * All false for an instance built with the no-argument constructor. read sets an entry
         * only when the matching field arrives with the right type.
         */
        public boolean[] __isset_vector = new boolean[3];

        public registerCallback_args() {
        }

        /**
         * Unlike the no-argument constructor, this one marks all three numbers as set.
         */
        public registerCallback_args(String cbIdPrefix, String internalTransport, int accessLevel, short version, int security) {
            this.cbIdPrefix = cbIdPrefix;
            this.internalTransport = internalTransport;

            this.accessLevel = accessLevel;
            this.__isset_vector[__ACCESSLEVEL_ISSET_ID] = true;

            this.version = version;
            this.__isset_vector[__VERSION_ISSET_ID] = true;

            this.security = security;
            this.__isset_vector[__SECURITY_ISSET_ID] = true;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 11) {
                            // Strings are read only when the wire type is 11. Any other type is
                            // skipped and the field keeps its previous value, null for a fresh
                            // object.
                            this.cbIdPrefix = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    case 2:
                        if (field.type == 11) {
                            this.internalTransport = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    case 3:
                        if (field.type == 8) {
                            // A signed 32-bit value, so a negative level sent by the caller
                            // decodes as a negative int.
                            this.accessLevel = iprot.readI32();
                            this.__isset_vector[__ACCESSLEVEL_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    case 4:
                        if (field.type == 6) {
                            // A version sent with a type other than 6 is skipped. version then
                            // keeps its previous value, 0 for a fresh object, and its isset flag
                            // stays false.
                            this.version = iprot.readI16();
                            this.__isset_vector[__VERSION_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    case 5:
                        if (field.type == 8) {
                            this.security = iprot.readI32();
                            this.__isset_vector[__SECURITY_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("registerCallback_args", oprot);

            // The two strings are optional on the wire: each is written only when non-null.
            if (this.cbIdPrefix != null) {
                oprot.writeFieldBegin(CB_ID_PREFIX_FIELD_DESC);
                oprot.writeString(this.cbIdPrefix);
                oprot.writeFieldEnd();
            }

            if (this.internalTransport != null) {
                oprot.writeFieldBegin(INTERNAL_TRANSPORT_FIELD_DESC);
                oprot.writeString(this.internalTransport);
                oprot.writeFieldEnd();
            }

            // Written unconditionally. An instance built with the no-argument constructor sends
            // accessLevel 0, version 0 and security 0 even though its isset flags are false.
            oprot.writeFieldBegin(ACCESS_LEVEL_FIELD_DESC);
            oprot.writeI32(this.accessLevel);
            oprot.writeFieldEnd();

            oprot.writeFieldBegin(VERSION_FIELD_DESC);
            oprot.writeI16(this.version);
            oprot.writeFieldEnd();

            // security is the last field, id 5, and is followed directly by the stop marker.
            oprot.writeFieldBegin(SECURITY_FIELD_DESC);
            oprot.writeI32(this.security);
            oprot.writeFieldEnd();

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply body of deregisterCallback. read consumes and skips any fields that arrive.
     */
    @SuppressWarnings("serial")
    public static final class deregisterCallback_result implements Serializable {

        public deregisterCallback_result() {
        }

        /**
         * Loops until the stop marker so the stream ends up positioned after this struct.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("deregisterCallback_result", oprot);
        }
    }

    /**
     * Request body of deregisterCallback: field 1 is cb, a DeviceCallback2 struct.
     */
    @SuppressWarnings("serial")
    public static final class deregisterCallback_args implements Serializable {

        public static final TField CB_FIELD_DESC = new TField("cb", (byte) 12, (short) 1);

        public DeviceCallback2 cb;

        public deregisterCallback_args() {
        }

        public deregisterCallback_args(DeviceCallback2 cb) {
            this.cb = cb;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            // A new DeviceCallback2 is decoded on every read, so the server always
                            // works on its own copy.
                            this.cb = new DeviceCallback2();
                            this.cb.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("deregisterCallback_args", oprot);

            // A null cb leaves the body with only the stop marker.
            if (this.cb != null) {
                oprot.writeFieldBegin(CB_FIELD_DESC);
                this.cb.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body of getLocalRegisteredServices: success is a list of Description2 structs in field
     * 0.
     */
    @SuppressWarnings("serial")
    public static final class getLocalRegisteredServices_result implements Serializable {

        /**
         * Field type 15 (list). The element type 12 (struct) appears only in the list header
         * written below.
         */
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);

        public List<Description2> success;

        public getLocalRegisteredServices_result() {
        }

        public getLocalRegisteredServices_result(List<Description2> success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            // Replaces any earlier list with a new ArrayList sized from the header
                            // count.
                            this.success = new ArrayList<Description2>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                Description2 elem;
                                elem = new Description2();
                                // Each element gets its own Description2 and reads itself from the
                                // stream, in wire order.
                                elem.read(iprot);
                                this.success.add(elem);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getLocalRegisteredServices_result", oprot);

            // Field 0 is written only for a non-null list. An empty list still writes the header
            // with count 0.
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);

                // Element type 12 and the count from size() form the header that read's loop
                // relies on.
                oprot.writeListBegin(new TList((byte) 12, this.success.size()));
                for (Description2 item : this.success) {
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
     * Empty request body of getLocalRegisteredServices.
     */
    @SuppressWarnings("serial")
    public static final class getLocalRegisteredServices_args implements Serializable {

        public getLocalRegisteredServices_args() {
        }

        /**
         * Consumes and skips any fields a caller sends, so the server still reaches the message
         * end cleanly.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("getLocalRegisteredServices_args", oprot);
        }
    }

    /**
     * Empty reply body of search; read only consumes whatever fields arrive.
     */
    @SuppressWarnings("serial")
    public static final class search_result implements Serializable {

        public search_result() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            // No fields to emit; the empty struct is written through MessageBuilder.
            MessageBuilder.writeEmptyStruct("search_result", oprot);
        }
    }

    /**
     * Request body of search: sd is a struct in field 1 and explorerIds is a list of strings in
     * field 2.
     */
    @SuppressWarnings("serial")
    public static final class search_args implements Serializable {

        public static final TField SD_FIELD_DESC = new TField("sd", (byte) 12, (short) 1);

        public static final TField EXPLORER_IDS_FIELD_DESC = new TField("explorerIds", (byte) 15, (short) 2);

        public Description2 sd;

        public List<String> explorerIds;

        public search_args() {
        }

        public search_args(Description2 sd, List<String> explorerIds) {
            this.sd = sd;
            this.explorerIds = explorerIds;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            this.sd = new Description2();
                            // A new Description2 decodes itself. A field 1 with the wrong type is
                            // skipped and sd stays null.
                            this.sd.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    case 2:
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            // Replaces any previous list with a new ArrayList sized from the
                            // header count.
                            this.explorerIds = new ArrayList<String>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                String elem;
                                elem = iprot.readString();
                                this.explorerIds.add(elem);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("search_args", oprot);

            // Each of the two fields is written only when non-null, so either can reach the server
            // as null.
            if (this.sd != null) {
                oprot.writeFieldBegin(SD_FIELD_DESC);
                this.sd.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.explorerIds != null) {
                oprot.writeFieldBegin(EXPLORER_IDS_FIELD_DESC);

                // Element type 11 (string) and size() make up the list header; the strings then
                // follow in iteration order.
                oprot.writeListBegin(new TList((byte) 11, this.explorerIds.size()));
                for (String item : this.explorerIds) {
                    oprot.writeString(item);
                }
                oprot.writeListEnd();

                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply body of cancelSearch.
     */
    @SuppressWarnings("serial")
    public static final class cancelSearch_result implements Serializable {

        public cancelSearch_result() {
        }

        /**
         * Reads to the stop marker, skipping every field.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("cancelSearch_result", oprot);
        }
    }

    /**
     * Empty reply body of addRegistrarListener.
     */
    @SuppressWarnings("serial")
    public static final class addRegistrarListener_result implements Serializable {

        public addRegistrarListener_result() {
        }

        /**
         * Loops to the stop marker, so a reply with unexpected fields is still consumed in full.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("addRegistrarListener_result", oprot);
        }
    }

    /**
     * Empty reply body of searchAll.
     */
    @SuppressWarnings("serial")
    public static final class searchAll_result implements Serializable {

        public searchAll_result() {
        }

        /**
         * Every field id falls into the default branch and is skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("searchAll_result", oprot);
        }
    }

    /**
     * Request body of cancelSearch: its only field is explorerIds, a list of strings with id 1.
     */
    @SuppressWarnings("serial")
    public static final class cancelSearch_args implements Serializable {

        public static final TField EXPLORER_IDS_FIELD_DESC = new TField("explorerIds", (byte) 15, (short) 1);

        public List<String> explorerIds;

        public cancelSearch_args() {
        }

        public cancelSearch_args(List<String> explorerIds) {
            this.explorerIds = explorerIds;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            // Count 0 gives an empty list, which the handler can tell apart from
                            // the null it receives when field 1 is absent.
                            this.explorerIds = new ArrayList<String>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                String elem;
                                elem = iprot.readString();
                                this.explorerIds.add(elem);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("cancelSearch_args", oprot);

            // A null list writes no field, so the body is just the stop marker.
            if (this.explorerIds != null) {
                oprot.writeFieldBegin(EXPLORER_IDS_FIELD_DESC);

                oprot.writeListBegin(new TList((byte) 11, this.explorerIds.size()));
                for (String item : this.explorerIds) {
                    oprot.writeString(item);
                }
                oprot.writeListEnd();

                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Request body of removeRegistrarListener: field 1 is the listener struct.
     */
    @SuppressWarnings("serial")
    public static final class removeRegistrarListener_args implements Serializable {

        public static final TField LISTENER_FIELD_DESC = new TField("listener", (byte) 12, (short) 1);

        public DeviceCallback2 listener;

        public removeRegistrarListener_args() {
        }

        public removeRegistrarListener_args(DeviceCallback2 listener) {
            this.listener = listener;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            this.listener = new DeviceCallback2();
                            // The decoded listener is a new DeviceCallback2, separate from any
                            // instance the server already holds.
                            this.listener.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("removeRegistrarListener_args", oprot);

            // A null listener is not written, and the server then receives null.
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
     * Empty reply body of removeRegistrarListener.
     */
    @SuppressWarnings("serial")
    public static final class removeRegistrarListener_result implements Serializable {

        public removeRegistrarListener_result() {
        }

        /**
         * Reads to the stop marker and skips everything on the way.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("removeRegistrarListener_result", oprot);
        }
    }

    /**
     * Request body of searchAll: sd (struct, field 1), explorerIds (list of strings, field 2) and
     * accountOnly (bool, field 3).
     */
    @SuppressWarnings("serial")
    public static final class searchAll_args implements Serializable {

        public static final TField SD_FIELD_DESC = new TField("sd", (byte) 12, (short) 1);

        public static final TField EXPLORER_IDS_FIELD_DESC = new TField("explorerIds", (byte) 15, (short) 2);

        /**
         * Type 2 is bool.
         */
        public static final TField ACCOUNT_ONLY_FIELD_DESC = new TField("accountOnly", (byte) 2, (short) 3);

        public Description2 sd;

        public List<String> explorerIds;

        public boolean accountOnly;

        /**
         * Only accountOnly needs an isset flag, because it is the one primitive field.
         */
        public static final int __ACCOUNTONLY_ISSET_ID = 0;

        public boolean[] __isset_vector = new boolean[1];

        public searchAll_args() {
        }

        /**
         * Marks accountOnly as set even when the value passed is false.
         */
        public searchAll_args(Description2 sd, List<String> explorerIds, boolean accountOnly) {
            this.sd = sd;
            this.explorerIds = explorerIds;
            this.accountOnly = accountOnly;
            this.__isset_vector[__ACCOUNTONLY_ISSET_ID] = true;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            this.sd = new Description2();
                            this.sd.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    case 2:
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            this.explorerIds = new ArrayList<String>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                String elem;
                                elem = iprot.readString();
                                this.explorerIds.add(elem);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    case 3:
                        if (field.type == 2) {
                            // Only a field of type 2 is accepted. Otherwise accountOnly keeps
                            // false and its flag stays unset.
                            this.accountOnly = iprot.readBool();
                            this.__isset_vector[__ACCOUNTONLY_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("searchAll_args", oprot);

            if (this.sd != null) {
                oprot.writeFieldBegin(SD_FIELD_DESC);
                this.sd.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.explorerIds != null) {
                oprot.writeFieldBegin(EXPLORER_IDS_FIELD_DESC);

                oprot.writeListBegin(new TList((byte) 11, this.explorerIds.size()));
                for (String item : this.explorerIds) {
                    oprot.writeString(item);
                }
                oprot.writeListEnd();

                oprot.writeFieldEnd();
            }

            // Written on every call regardless of its isset flag, so the reader always finds field
            // 3.
            oprot.writeFieldBegin(ACCOUNT_ONLY_FIELD_DESC);
            oprot.writeBool(this.accountOnly);
            oprot.writeFieldEnd();

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Request body of addRegistrarListener: field 1 is the listener struct.
     */
    @SuppressWarnings("serial")
    public static final class addRegistrarListener_args implements Serializable {

        public static final TField LISTENER_FIELD_DESC = new TField("listener", (byte) 12, (short) 1);

        public DeviceCallback2 listener;

        public addRegistrarListener_args() {
        }

        public addRegistrarListener_args(DeviceCallback2 listener) {
            this.listener = listener;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            this.listener = new DeviceCallback2();
                            // A wrong type for field 1 is skipped and listener stays null.
                            this.listener.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("addRegistrarListener_args", oprot);

            // A null listener leaves the body with only the stop marker.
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
     * Reply body of getFilteredServices: a list of Description2 structs in field 0.
     */
    @SuppressWarnings("serial")
    public static final class getFilteredServices_result implements Serializable {

        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);

        public List<Description2> success;

        public getFilteredServices_result() {
        }

        public getFilteredServices_result(List<Description2> success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            // The list is sized from the header count; a count of 0 gives an
                            // empty, non-null list.
                            this.success = new ArrayList<Description2>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                Description2 elem;
                                elem = new Description2();
                                // Each Description2 reads its own fields, in the order they were
                                // written.
                                elem.read(iprot);
                                this.success.add(elem);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getFilteredServices_result", oprot);

            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);

                // Element type 12 and the count taken from size() precede the elements.
                oprot.writeListBegin(new TList((byte) 12, this.success.size()));
                for (Description2 item : this.success) {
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
     * Reply body of getAllServices: a list of DeviceServices2 structs in field 0.
     */
    @SuppressWarnings("serial")
    public static final class getAllServices_result implements Serializable {

        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);

        public List<DeviceServices2> success;

        public getAllServices_result() {
        }

        public getAllServices_result(List<DeviceServices2> success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            this.success = new ArrayList<DeviceServices2>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                DeviceServices2 elem;
                                // Each element is a new DeviceServices2 that decodes itself.
                                elem = new DeviceServices2();
                                elem.read(iprot);
                                this.success.add(elem);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getAllServices_result", oprot);

            // A null list leaves field 0 out, which Client.getAllServices reports as code 5.
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);

                oprot.writeListBegin(new TList((byte) 12, this.success.size()));
                for (DeviceServices2 item : this.success) {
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
     * Request body of getFilteredServices: field 1 is the DescriptionFilter2 struct.
     */
    @SuppressWarnings("serial")
    public static final class getFilteredServices_args implements Serializable {

        public static final TField FILTER_FIELD_DESC = new TField("filter", (byte) 12, (short) 1);

        public DescriptionFilter2 filter;

        public getFilteredServices_args() {
        }

        public getFilteredServices_args(DescriptionFilter2 filter) {
            this.filter = filter;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            this.filter = new DescriptionFilter2();
                            // A fresh filter object reads itself. A wrong type for field 1 is
                            // skipped and filter stays null.
                            this.filter.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getFilteredServices_args", oprot);

            // The filter is optional on the wire: null writes only the stop marker.
            if (this.filter != null) {
                oprot.writeFieldBegin(FILTER_FIELD_DESC);
                this.filter.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Request body of getAppId: sid as a string in field 1.
     */
    @SuppressWarnings("serial")
    public static final class getAppId_args implements Serializable {

        public static final TField SID_FIELD_DESC = new TField("sid", (byte) 11, (short) 1);

        public String sid;

        public getAppId_args() {
        }

        public getAppId_args(String sid) {
            this.sid = sid;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 11) {
                            // Accepted only with type 11 (string); otherwise skipped, leaving sid
                            // null.
                            this.sid = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getAppId_args", oprot);

            // A null sid is not written, so the server's handler receives null.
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
     * Reply body of getAppId: success is a string in field 0.
     */
    @SuppressWarnings("serial")
    public static final class getAppId_result implements Serializable {

        /**
         * Type 11 (string); unlike the other single-value results, success here is not a struct.
         */
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 11, (short) 0);

        public String success;

        public getAppId_result() {
        }

        public getAppId_result(String success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == 11) {
                            // An empty string decodes as an empty, non-null value, so
                            // Client.getAppId returns it instead of throwing.
                            this.success = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getAppId_result", oprot);

            // Only a null success is left out. An empty string is written as a normal field.
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeString(this.success);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Request body of setDiscoverable: isDiscoverable (bool, field 1), timeout (32-bit integer,
     * field 2) and explorerIds (list of strings, field 3).
     */
    @SuppressWarnings("serial")
    public static final class setDiscoverable_args implements Serializable {

        public static final TField IS_DISCOVERABLE_FIELD_DESC = new TField("isDiscoverable", (byte) 2, (short) 1);

        public static final TField TIMEOUT_FIELD_DESC = new TField("timeout", (byte) 8, (short) 2);

        public static final TField EXPLORER_IDS_FIELD_DESC = new TField("explorerIds", (byte) 15, (short) 3);

        public boolean isDiscoverable;

        public int timeout;

        public List<String> explorerIds;

        /**
         * Indices into __isset_vector: 0 for isDiscoverable, 1 for timeout.
         */
        public static final int __ISDISCOVERABLE_ISSET_ID = 0;

        public static final int __TIMEOUT_ISSET_ID = 1;

        public boolean[] __isset_vector = new boolean[2];

        public setDiscoverable_args() {
        }

        /**
         * Marks both primitives as set. explorerIds has no flag because null already marks it as
         * unset.
         */
        public setDiscoverable_args(boolean isDiscoverable, int timeout, List<String> explorerIds) {
            this.isDiscoverable = isDiscoverable;
            this.__isset_vector[__ISDISCOVERABLE_ISSET_ID] = true;

            this.timeout = timeout;
            this.__isset_vector[__TIMEOUT_ISSET_ID] = true;

            this.explorerIds = explorerIds;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 2) {
                            // Accepted only with type 2. Otherwise isDiscoverable keeps false and
                            // its flag stays unset.
                            this.isDiscoverable = iprot.readBool();
                            this.__isset_vector[__ISDISCOVERABLE_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    case 2:
                        if (field.type == 8) {
                            // A signed 32-bit value, passed to the handler as received.
                            this.timeout = iprot.readI32();
                            this.__isset_vector[__TIMEOUT_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    case 3:
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            // Replaces any earlier list. The count from the header both sizes it
                            // and bounds the loop.
                            this.explorerIds = new ArrayList<String>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                String elem;
                                elem = iprot.readString();
                                this.explorerIds.add(elem);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("setDiscoverable_args", oprot);

            // Both primitives are written before the optional list, regardless of their isset
            // flags.
            oprot.writeFieldBegin(IS_DISCOVERABLE_FIELD_DESC);
            oprot.writeBool(this.isDiscoverable);
            oprot.writeFieldEnd();

            oprot.writeFieldBegin(TIMEOUT_FIELD_DESC);
            oprot.writeI32(this.timeout);
            oprot.writeFieldEnd();

            // The list is the only part that can be absent; when null the body ends after field 2.
            if (this.explorerIds != null) {
                oprot.writeFieldBegin(EXPLORER_IDS_FIELD_DESC);

                oprot.writeListBegin(new TList((byte) 11, this.explorerIds.size()));
                for (String item : this.explorerIds) {
                    oprot.writeString(item);
                }
                oprot.writeListEnd();

                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply body of setDiscoverable.
     */
    @SuppressWarnings("serial")
    public static final class setDiscoverable_result implements Serializable {

        public setDiscoverable_result() {
        }

        /**
         * Consumes the body up to the stop marker, skipping any fields.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("setDiscoverable_result", oprot);
        }
    }

    /**
     * Reply body of getAvailableExplorers: a list of strings in field 0.
     */
    @SuppressWarnings("serial")
    public static final class getAvailableExplorers_result implements Serializable {

        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);

        public List<String> success;

        public getAvailableExplorers_result() {
        }

        public getAvailableExplorers_result(List<String> success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            // Count 0 gives an empty list, which Client.getAvailableExplorers
                            // returns as is.
                            this.success = new ArrayList<String>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                String elem;
                                elem = iprot.readString();
                                this.success.add(elem);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getAvailableExplorers_result", oprot);

            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);

                // Element type 11 (string) is declared in the header; the strings follow in
                // iteration order.
                oprot.writeListBegin(new TList((byte) 11, this.success.size()));
                for (String item : this.success) {
                    oprot.writeString(item);
                }
                oprot.writeListEnd();

                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply body of clearDiscoveredCache.
     */
    @SuppressWarnings("serial")
    public static final class clearDiscoveredCache_result implements Serializable {

        public clearDiscoveredCache_result() {
        }

        /**
         * Every field is skipped until the stop marker.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("clearDiscoveredCache_result", oprot);
        }
    }

    /**
     * Empty request body of clearDiscoveredCache.
     */
    @SuppressWarnings("serial")
    public static final class clearDiscoveredCache_args implements Serializable {

        public clearDiscoveredCache_args() {
        }

        /**
         * Consumes any fields a caller sends, so the server reaches the message end cleanly.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("clearDiscoveredCache_args", oprot);
        }
    }

    /**
     * Empty request body of getAvailableExplorers.
     */
    @SuppressWarnings("serial")
    public static final class getAvailableExplorers_args implements Serializable {

        public getAvailableExplorers_args() {
        }

        /**
         * Skips every field up to the stop marker.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("getAvailableExplorers_args", oprot);
        }
    }

    /**
     * Reply body of getKnownDevices: a list of Device2 structs in field 0.
     */
    @SuppressWarnings("serial")
    public static final class getKnownDevices_result implements Serializable {

        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);

        public List<Device2> success;

        public getKnownDevices_result() {
        }

        public getKnownDevices_result(List<Device2> success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            // Replaces any earlier list with one sized from the header count.
                            this.success = new ArrayList<Device2>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                Device2 elem;
                                elem = new Device2();
                                // Each element is a new Device2 decoded in wire order.
                                elem.read(iprot);
                                this.success.add(elem);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getKnownDevices_result", oprot);

            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);

                // Element type 12 (struct) and the count from size() form the list header.
                oprot.writeListBegin(new TList((byte) 12, this.success.size()));
                for (Device2 item : this.success) {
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
     * Request body of getKnownDevices: field 1 is a DescriptionFilter2 struct, the same shape
     * getFilteredServices_args uses.
     */
    @SuppressWarnings("serial")
    public static final class getKnownDevices_args implements Serializable {

        public static final TField FILTER_FIELD_DESC = new TField("filter", (byte) 12, (short) 1);

        public DescriptionFilter2 filter;

        public getKnownDevices_args() {
        }

        public getKnownDevices_args(DescriptionFilter2 filter) {
            this.filter = filter;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            this.filter = new DescriptionFilter2();
                            // A wrong type for field 1 is skipped and filter stays null.
                            this.filter.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getKnownDevices_args", oprot);

            // A null filter leaves the body with only the stop marker.
            if (this.filter != null) {
                oprot.writeFieldBegin(FILTER_FIELD_DESC);
                this.filter.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty request body of getAllServices.
     */
    @SuppressWarnings("serial")
    public static final class getAllServices_args implements Serializable {

        public getAllServices_args() {
        }

        /**
         * Skips any fields so the request ends cleanly.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("getAllServices_args", oprot);
        }
    }

    /**
     * Reply body of getDevicesAndAllExplorerRoutes: a list of Device2 structs in field 0.
     */
    @SuppressWarnings("serial")
    public static final class getDevicesAndAllExplorerRoutes_result implements Serializable {

        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);

        public List<Device2> success;

        public getDevicesAndAllExplorerRoutes_result() {
        }

        public getDevicesAndAllExplorerRoutes_result(List<Device2> success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            // Sized from the header count; a count of 0 gives an empty, non-null
                            // list.
                            this.success = new ArrayList<Device2>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                Device2 elem;
                                elem = new Device2();
                                elem.read(iprot);
                                this.success.add(elem);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getDevicesAndAllExplorerRoutes_result", oprot);

            // A null list leaves field 0 out, which the client reports as code 5.
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);

                oprot.writeListBegin(new TList((byte) 12, this.success.size()));
                for (Device2 item : this.success) {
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
     * Empty request body of getDevicesAndAllExplorerRoutes.
     */
    @SuppressWarnings("serial")
    public static final class getDevicesAndAllExplorerRoutes_args implements Serializable {

        public getDevicesAndAllExplorerRoutes_args() {
        }

        /**
         * Reads to the stop marker and skips any fields found.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("getDevicesAndAllExplorerRoutes_args", oprot);
        }
    }

    /**
     * Reply body of getServicesByDevice: a list of Description2 structs in field 0.
     */
    @SuppressWarnings("serial")
    public static final class getServicesByDevice_result implements Serializable {

        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);

        public List<Description2> success;

        public getServicesByDevice_result() {
        }

        public getServicesByDevice_result(List<Description2> success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            this.success = new ArrayList<Description2>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                Description2 elem;
                                elem = new Description2();
                                // Each Description2 decodes itself, and the order follows the
                                // wire.
                                elem.read(iprot);
                                this.success.add(elem);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getServicesByDevice_result", oprot);

            // Field 0 is written only for a non-null list, with its count taken from size().
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);

                oprot.writeListBegin(new TList((byte) 12, this.success.size()));
                for (Description2 item : this.success) {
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
     * Request body of getServicesByDevice: the device travels as a whole struct in field 1.
     */
    @SuppressWarnings("serial")
    public static final class getServicesByDevice_args implements Serializable {

        public static final TField DEVICE_FIELD_DESC = new TField("device", (byte) 12, (short) 1);

        public Device2 device;

        public getServicesByDevice_args() {
        }

        public getServicesByDevice_args(Device2 device) {
            this.device = device;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            this.device = new Device2();
                            // A new Device2 reads itself. A field 1 with the wrong type is skipped
                            // and device stays null.
                            this.device.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getServicesByDevice_args", oprot);

            // A null device is not written, and the server's handler then receives null.
            if (this.device != null) {
                oprot.writeFieldBegin(DEVICE_FIELD_DESC);
                this.device.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body of getDevice: success is a Device2 struct in field 0.
     */
    @SuppressWarnings("serial")
    public static final class getDevice_result implements Serializable {

        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);

        public Device2 success;

        public getDevice_result() {
        }

        public getDevice_result(Device2 success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == 12) {
                            this.success = new Device2();
                            // Only a struct-typed field 0 is decoded; anything else leaves success
                            // null, and the client then throws code 5.
                            this.success.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getDevice_result", oprot);

            // A null success leaves the field out, so a lookup that finds nothing on the server
            // reaches the client as code 5.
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
     * Request body of getDevice: uuid as a string in field 1.
     */
    @SuppressWarnings("serial")
    public static final class getDevice_args implements Serializable {

        public static final TField UUID_FIELD_DESC = new TField("uuid", (byte) 11, (short) 1);

        public String uuid;

        public getDevice_args() {
        }

        public getDevice_args(String uuid) {
            this.uuid = uuid;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 11) {
                            // Accepted only with type 11; otherwise skipped, leaving uuid null.
                            this.uuid = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getDevice_args", oprot);

            // A null uuid writes only the stop marker.
            if (this.uuid != null) {
                oprot.writeFieldBegin(UUID_FIELD_DESC);
                oprot.writeString(this.uuid);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body of getConnectionInfo: success is a ConnectionInfo struct in field 0.
     */
    @SuppressWarnings("serial")
    public static final class getConnectionInfo_result implements Serializable {

        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);

        public ConnectionInfo success;

        public getConnectionInfo_result() {
        }

        public getConnectionInfo_result(ConnectionInfo success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == 12) {
                            // A new ConnectionInfo decodes itself from the stream.
                            this.success = new ConnectionInfo();
                            this.success.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getConnectionInfo_result", oprot);

            // A null success is left out, and Client.getConnectionInfo then throws code 5.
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
     * Reply body of getConnectionInfo2, the same shape as getConnectionInfo_result but a separate
     * class.
     */
    @SuppressWarnings("serial")
    public static final class getConnectionInfo2_result implements Serializable {

        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);

        public ConnectionInfo success;

        public getConnectionInfo2_result() {
        }

        public getConnectionInfo2_result(ConnectionInfo success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == 12) {
                            // Only a struct-typed field 0 is decoded into a fresh ConnectionInfo.
                            this.success = new ConnectionInfo();
                            this.success.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getConnectionInfo2_result", oprot);

            // A null success is left out, and Client.getConnectionInfo2 then throws code 5.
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
     * Request body of getConnectionInfo: uuid as a string in field 1.
     */
    @SuppressWarnings("serial")
    public static final class getConnectionInfo_args implements Serializable {

        public static final TField UUID_FIELD_DESC = new TField("uuid", (byte) 11, (short) 1);

        public String uuid;

        public getConnectionInfo_args() {
        }

        public getConnectionInfo_args(String uuid) {
            this.uuid = uuid;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 11) {
                            // A wrong type for field 1 is skipped and uuid stays null.
                            this.uuid = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getConnectionInfo_args", oprot);

            // A null uuid is not written.
            if (this.uuid != null) {
                oprot.writeFieldBegin(UUID_FIELD_DESC);
                oprot.writeString(this.uuid);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Request body of getConnectionInfo2, the same shape as getConnectionInfo_args.
     */
    @SuppressWarnings("serial")
    public static final class getConnectionInfo2_args implements Serializable {

        public static final TField UUID_FIELD_DESC = new TField("uuid", (byte) 11, (short) 1);

        public String uuid;

        public getConnectionInfo2_args() {
        }

        public getConnectionInfo2_args(String uuid) {
            this.uuid = uuid;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 11) {
                            // Accepted only with type 11; otherwise uuid stays null.
                            this.uuid = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("getConnectionInfo2_args", oprot);

            // A null uuid leaves only the stop marker.
            if (this.uuid != null) {
                oprot.writeFieldBegin(UUID_FIELD_DESC);
                oprot.writeString(this.uuid);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply body of verifyConnectivity.
     */
    @SuppressWarnings("serial")
    public static final class verifyConnectivity_result implements Serializable {

        public verifyConnectivity_result() {
        }

        /**
         * Consumes the body up to the stop marker.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("verifyConnectivity_result", oprot);
        }
    }

    /**
     * Request body of verifyConnectivity: devices is a list of Device2 structs in field 1.
     */
    @SuppressWarnings("serial")
    public static final class verifyConnectivity_args implements Serializable {

        public static final TField DEVICES_FIELD_DESC = new TField("devices", (byte) 15, (short) 1);

        public List<Device2> devices;

        public verifyConnectivity_args() {
        }

        public verifyConnectivity_args(List<Device2> devices) {
            this.devices = devices;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            // Replaces any earlier list with one sized from the header count; a
                            // count of 0 gives an empty list.
                            this.devices = new ArrayList<Device2>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                Device2 elem;
                                elem = new Device2();
                                // Each element is a new Device2 decoded in wire order.
                                elem.read(iprot);
                                this.devices.add(elem);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("verifyConnectivity_args", oprot);

            if (this.devices != null) {
                oprot.writeFieldBegin(DEVICES_FIELD_DESC);

                // The count comes from size() before the elements are written, so the list must
                // keep that size until the loop ends.
                oprot.writeListBegin(new TList((byte) 12, this.devices.size()));
                for (Device2 item : this.devices) {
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
     * Empty reply body of registerDataExporter.
     */
    @SuppressWarnings("serial")
    public static final class registerDataExporter_result implements Serializable {

        public registerDataExporter_result() {
        }

        /**
         * Every field is skipped until the stop marker.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("registerDataExporter_result", oprot);
        }
    }

    /**
     * Request body of registerDataExporter: dataExporter (struct, field 1) and supportedServices
     * (list of strings, field 2).
     */
    @SuppressWarnings("serial")
    public static final class registerDataExporter_args implements Serializable {

        public static final TField DATA_EXPORTER_FIELD_DESC = new TField("dataExporter", (byte) 12, (short) 1);

        public static final TField SUPPORTED_SERVICES_FIELD_DESC = new TField("supportedServices", (byte) 15, (short) 2);

        public Description2 dataExporter;

        public List<String> supportedServices;

        public registerDataExporter_args() {
        }

        public registerDataExporter_args(Description2 dataExporter, List<String> supportedServices) {
            this.dataExporter = dataExporter;
            this.supportedServices = supportedServices;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            this.dataExporter = new Description2();
                            // A new Description2 decodes itself. A field 1 with the wrong type is
                            // skipped and dataExporter stays null.
                            this.dataExporter.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    case 2:
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            // Sized from the header count; a count of 0 gives an empty list, which
                            // is distinct from the null left by an absent field 2.
                            this.supportedServices = new ArrayList<String>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                String elem;
                                elem = iprot.readString();
                                this.supportedServices.add(elem);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("registerDataExporter_args", oprot);

            // Each of the two fields is written only when non-null.
            if (this.dataExporter != null) {
                oprot.writeFieldBegin(DATA_EXPORTER_FIELD_DESC);
                this.dataExporter.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.supportedServices != null) {
                oprot.writeFieldBegin(SUPPORTED_SERVICES_FIELD_DESC);

                // Element type 11 (string) and size() make up the list header.
                oprot.writeListBegin(new TList((byte) 11, this.supportedServices.size()));
                for (String item : this.supportedServices) {
                    oprot.writeString(item);
                }
                oprot.writeListEnd();

                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body of cymerenConsumerInit. No fields.
     */
    @SuppressWarnings("serial")
    public static final class cymerenConsumerInit_result implements Serializable {

        public cymerenConsumerInit_result() {
        }

        /**
         * Reads to the stop marker, skipping every field.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            // Nothing to emit; the empty struct goes through MessageBuilder.
            MessageBuilder.writeEmptyStruct("cymerenConsumerInit_result", oprot);
        }
    }

    /**
     * Arguments of cymerenConsumerInit: id as a string under id 1.
     */
    @SuppressWarnings("serial")
    public static final class cymerenConsumerInit_args implements Serializable {

        /**
         * Type 11 (string).
         */
        public static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 1);

        public String id;

        public cymerenConsumerInit_args() {
        }

        public cymerenConsumerInit_args(String id) {
            this.id = id;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 11) {
                            // Accepted only with type 11; otherwise skipped, leaving id null.
                            this.id = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("cymerenConsumerInit_args", oprot);

            // A null id is not written, and the server's handler then receives null.
            if (this.id != null) {
                oprot.writeFieldBegin(ID_FIELD_DESC);
                oprot.writeString(this.id);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply body of deregisterDataExporter.
     */
    @SuppressWarnings("serial")
    public static final class deregisterDataExporter_result implements Serializable {

        public deregisterDataExporter_result() {
        }

        /**
         * Consumes the body up to the stop marker.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeEmptyStruct("deregisterDataExporter_result", oprot);
        }
    }

    /**
     * Request body of deregisterDataExporter: only field 1, the exporter's Description2.
     */
    @SuppressWarnings("serial")
    public static final class deregisterDataExporter_args implements Serializable {

        public static final TField DATA_EXPORTER_FIELD_DESC = new TField("dataExporter", (byte) 12, (short) 1);

        public Description2 dataExporter;

        public deregisterDataExporter_args() {
        }

        public deregisterDataExporter_args(Description2 dataExporter) {
            this.dataExporter = dataExporter;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            this.dataExporter = new Description2();
                            // A new Description2 is decoded on each read. A field 1 with the wrong
                            // type is skipped and dataExporter stays null.
                            this.dataExporter.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, 2147483647);

                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot)
                throws TException {
            MessageBuilder.writeStructBegin("deregisterDataExporter_args", oprot);

            // A null exporter leaves the body with only the stop marker.
            if (this.dataExporter != null) {
                oprot.writeFieldBegin(DATA_EXPORTER_FIELD_DESC);
                this.dataExporter.write(oprot);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
