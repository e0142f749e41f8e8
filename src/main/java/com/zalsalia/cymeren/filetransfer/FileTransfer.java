/*
 * Defines a Thrift RPC service for remote file access: opening a path in an access mode to get an
 * int session id, sending and receiving string chunks in that session, closing it, and deleting or
 * creating files and directories. On the client side, each call is written as a CALL message
 * holding an args struct, the transport is flushed, and the client blocks until it reads and
 * decodes the matching result struct. On the server side, the processor reads the same args
 * structs, calls a FileTransferService handler and writes the result struct back as a REPLY under
 * the request's name and sequence id. The args and result pairs form the wire contract both sides
 * share, so their field ids and types must agree between read and write. A client keeps one
 * sequence counter and one pair of protocols, so calls on it must run one at a time, each reading
 * its reply before the next request is written.
 */
package com.zalsalia.cymeren.filetransfer;

import app.filetransfer.access.AccessMode;
import util.MessageBuilder;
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

import java.io.Serializable;

/**
 * Holds the service interface, its client and processor, and one args/result struct per remote
 * method. The nested classes share no state and are tied together only by the wire names and field
 * ids they agree on.
 */
public class FileTransfer {

    /**
     * Operations the remote side offers. FileTransferClient implements them by sending requests,
     * and FileTransferProcessor takes an implementation as the handler that does the actual work.
     * Sessions appear as the int returned by open and passed to sendChunk, recvChunk and close.
     */
    public interface FileTransferService {

        void close(int sessionid) throws TException;

        void sendChunk(int sessionid, String value) throws TException;

        boolean deleteFile(String path) throws TException;

        void deleteDirectory(String path) throws TException;

        String recvChunk(int sessionid) throws TException;

        void makeDirectory(String path) throws TException;

        /**
         * The returned int is the session id that the chunk and close calls take. The client
         * throws an application exception instead of returning when the reply lacks it.
         */
        int open(String path, AccessMode mode) throws TException;
    }

    /**
     * Blocking client: every method writes a CALL, flushes the transport, then reads the reply on
     * the same thread. Five methods use a different wire name: sendChunk goes out as send_chunk,
     * recvChunk as recv_chunk, deleteFile as rm, deleteDirectory as rmdir and makeDirectory as
     * mkdir.
     */
    public static class FileTransferClient extends TServiceClient implements FileTransferService {

        /**
         * Every call method reads its reply through this field, so replacing it after construction
         * changes where replies are read from.
         */
        public TProtocol inputProtocol;

        public TProtocol outputProtocol;
        /**
         * Sequence number of the most recent call. Each method increments it, stamps it on the
         * outgoing message and requires the reply to carry the same value; starting from 0, the
         * first call sends 1. As an int it wraps from Integer.MAX_VALUE to Integer.MIN_VALUE, and
         * the comparison still holds because sending and checking read the same field.
         */
        public int seqid;

        /**
         * The one-argument getClient uses a single protocol for both directions, for a connection
         * that carries requests and replies alike. The two-argument form keeps them separate.
         */
        public static class ClientFactory implements TServiceClientFactory<FileTransferClient> {
            @Override
            public FileTransferClient getClient(TProtocol prot) {
                return new FileTransferClient(prot, prot);
            }

            @Override
            public FileTransferClient getClient(TProtocol iprot, TProtocol oprot) {
                return new FileTransferClient(iprot, oprot);
            }
        }

        /**
         * Stores the protocols both in the superclass and in the public fields that the call
         * methods actually use.
         */
        public FileTransferClient(TProtocol iprot, TProtocol oprot) {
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
        public int open(String path, AccessMode mode) throws TException {
            TProtocol oprot = this.outputProtocol;
            // Incremented and stored before writing, so the reply check below compares against
            // this call's number.
            int i = this.seqid + 1;
            this.seqid = i;
            oprot.writeMessageBegin(new TMessage("open", (byte) 1, i));
            new open_args(path, mode).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            // Flushed before the blocking read, since a buffered transport may otherwise hold the
            // request and the read would wait for a reply that was never asked for.
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            // message type 3: the server answered with an exception
            if (msg.type == (byte) 3) {
                // Decodes the server's error struct and finishes the message before throwing, so
                // the input is positioned after this reply.
                TApplicationException x = TApplicationException.readFrom(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "open failed: out of sequence response");
            } else {
                open_result result = new open_result();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                // Set only when open_result.read saw field 0 typed as i32, which the processor
                // always sends after a successful open. A missing flag means the reply had no
                // result, and the call fails with code 5, Thrift's MISSING_RESULT.
                if (result.__isset_vector[0]) {
                    return result.success;
                }
                throw new TApplicationException(5, "open failed: unknown result");
            }
        }

        @Override
        public void sendChunk(int sessionid, String value) throws TException {
            TProtocol oprot = this.outputProtocol;
            int i = this.seqid + 1;
            this.seqid = i;
            oprot.writeMessageBegin(new TMessage("send_chunk", (byte) 1, i));
            new send_chunk_args(sessionid, value).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "send_chunk failed: out of sequence response");
            } else {
                // Reading the fieldless result still matters: it moves the input past the reply
                // body, so the next call starts reading at its own reply header.
                new send_chunk_result().read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
            }
        }

        @Override
        public String recvChunk(int sessionid) throws TException {
            TProtocol oprot = this.outputProtocol;
            int i = this.seqid + 1;
            this.seqid = i;
            oprot.writeMessageBegin(new TMessage("recv_chunk", (byte) 1, i));
            new recv_chunk_args(sessionid).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "recv_chunk failed: out of sequence response");
            } else {
                recv_chunk_result result = new recv_chunk_result();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                // Because success is an object, a null test takes the place of an isset flag. An
                // empty string still counts as a result and is returned.
                if (result.success != null) {
                    return result.success;
                }
                throw new TApplicationException(5, "recv_chunk failed: unknown result");
            }
        }

        @Override
        public void close(int sessionid) throws TException {
            TProtocol oprot = this.outputProtocol;
            int i = this.seqid + 1;
            this.seqid = i;
            oprot.writeMessageBegin(new TMessage("close", (byte) 1, i));
            new close_args(sessionid).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "close failed: out of sequence response");
            } else {
                new close_result().read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
            }
        }

        @Override
        public boolean deleteFile(String path) throws TException {
            TProtocol oprot = this.outputProtocol;
            int i = this.seqid + 1;
            this.seqid = i;
            oprot.writeMessageBegin(new TMessage("rm", (byte) 1, i));
            new rm_args(path).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "rm failed: out of sequence response");
            } else {
                rm_result result = new rm_result();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                // Without this flag, the false default of success could not be told apart from a
                // real false answer.
                if (result.__isset_vector[0]) {
                    return result.success;
                }
                throw new TApplicationException(5, "rm failed: unknown result");
            }
        }

        @Override
        public void deleteDirectory(String path) throws TException {
            TProtocol oprot = this.outputProtocol;
            int i = this.seqid + 1;
            this.seqid = i;
            oprot.writeMessageBegin(new TMessage("rmdir", (byte) 1, i));
            new rmdir_args(path).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "rmdir failed: out of sequence response");
            } else {
                new rmdir_result().read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
            }
        }

        @Override
        public void makeDirectory(String path) throws TException {
            TProtocol oprot = this.outputProtocol;
            int i = this.seqid + 1;
            this.seqid = i;
            oprot.writeMessageBegin(new TMessage("mkdir", (byte) 1, i));
            new mkdir_args(path).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqid) {
                throw new TApplicationException(4, "mkdir failed: out of sequence response");
            } else {
                new mkdir_result().read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
            }
        }
    }

    /**
     * Server-side dispatcher that handles one request per call. It picks a branch by method name,
     * decodes the args struct, calls the handler and writes the reply with the request's sequence
     * number.
     */
    public static class FileTransferProcessor<I extends FileTransferService> implements TProcessor {
        /**
         * Each of the seven named branches in processMessage calls one method of this handler; the
         * unknown-method branch calls none.
         */
        public FileTransferService handler;

        public FileTransferProcessor(FileTransferService handler) {
            this.handler = handler;
        }

        /**
         * Entry point for a transport loop. It passes null so that processMessage reads the
         * message header itself.
         */
        public void process(TProtocol iprot, TProtocol oprot) throws TException {
            processMessage(iprot, oprot, null);
        }

        /**
         * startTMessage lets a caller that has already read the header pass it in, so the header
         * is not read twice; null means it is read here. Returns true after writing a reply or an
         * unknown-method error, and false after a protocol error.
         */
        public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage startTMessage) throws TException {
            TMessage msg;
            if (startTMessage == null) {
                msg = iprot.readMessageBegin();
            } else {
                msg = startTMessage;
            }
            // Captured once so every reply, including the protocol-error reply in the catch block,
            // echoes the caller's number. The client rejects any normal reply whose number
            // differs.
            int seqid = msg.seqid;
            try {
                // In every branch the request is read to the end, including readMessageEnd, before
                // the handler runs. The input is therefore finished with this message before any
                // reply is written.
                if (msg.name.equals("open")) {
                    open_args args = new open_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    open_result result = new open_result();
                    result.success = this.handler.open(args.path, args.mode);
                    // Marks the result present so open_result.write emits field 0. Without it, the
                    // session id, 0 or any other, would be left out, and the client would throw
                    // MISSING_RESULT.
                    result.__isset_vector[0] = true;
                    // Message type 2 is Thrift's REPLY. The name and sequence id must match the
                    // request for the client's checks to accept it.
                    oprot.writeMessageBegin(new TMessage("open", (byte) 2, seqid));
                    result.write(oprot);
                } else if (msg.name.equals("send_chunk")) {
                    send_chunk_args args2 = new send_chunk_args();
                    args2.read(iprot);
                    iprot.readMessageEnd();
                    send_chunk_result result2 = new send_chunk_result();
                    this.handler.sendChunk(args2.sessionid, args2.data);
                    oprot.writeMessageBegin(new TMessage("send_chunk", (byte) 2, seqid));
                    result2.write(oprot);
                } else if (msg.name.equals("recv_chunk")) {
                    recv_chunk_args args3 = new recv_chunk_args();
                    args3.read(iprot);
                    iprot.readMessageEnd();
                    recv_chunk_result result3 = new recv_chunk_result();
                    // No null check here: a null from the handler leaves success unset, so the
                    // reply carries no field and the client raises MISSING_RESULT.
                    result3.success = this.handler.recvChunk(args3.sessionid);
                    oprot.writeMessageBegin(new TMessage("recv_chunk", (byte) 2, seqid));
                    result3.write(oprot);
                } else if (msg.name.equals("close")) {
                    close_args args4 = new close_args();
                    args4.read(iprot);
                    iprot.readMessageEnd();
                    close_result result4 = new close_result();
                    this.handler.close(args4.sessionid);
                    oprot.writeMessageBegin(new TMessage("close", (byte) 2, seqid));
                    result4.write(oprot);
                } else if (msg.name.equals("rm")) {
                    rm_args args5 = new rm_args();
                    args5.read(iprot);
                    iprot.readMessageEnd();
                    rm_result result5 = new rm_result();
                    result5.success = this.handler.deleteFile(args5.path);
                    // Same reason as for open: success is a primitive boolean and write emits it
                    // only when flagged, so this line is what lets a false return reach the
                    // client.
                    result5.__isset_vector[0] = true;
                    oprot.writeMessageBegin(new TMessage("rm", (byte) 2, seqid));
                    result5.write(oprot);
                } else if (msg.name.equals("rmdir")) {
                    rmdir_args args6 = new rmdir_args();
                    args6.read(iprot);
                    iprot.readMessageEnd();
                    rmdir_result result6 = new rmdir_result();
                    this.handler.deleteDirectory(args6.path);
                    oprot.writeMessageBegin(new TMessage("rmdir", (byte) 2, seqid));
                    result6.write(oprot);
                } else if (msg.name.equals("mkdir")) {
                    mkdir_args args7 = new mkdir_args();
                    args7.read(iprot);
                    iprot.readMessageEnd();
                    mkdir_result result7 = new mkdir_result();
                    this.handler.makeDirectory(args7.path);
                    oprot.writeMessageBegin(new TMessage("mkdir", (byte) 2, seqid));
                    result7.write(oprot);
                } else {
                    // Type 12 is a struct, so the unknown request's arguments are skipped as one
                    // struct to keep the input aligned. An exception reply with code 1, Thrift's
                    // UNKNOWN_METHOD, then names the method.
                    TProtocolUtil.skip(iprot, (byte) 12, Integer.MAX_VALUE);
                    iprot.readMessageEnd();
                    TApplicationException x2 = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    // Type 3 marks an exception and the request's sequence id is echoed. The
                    // client tests the type before the sequence, so it throws this error to its
                    // caller.
                    oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    x2.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
                }
                // Shared ending for all seven named branches. The unknown-method branch ends and
                // flushes its own message and returns above.
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return true;
            } catch (TProtocolException e) {
                // malformed request: answer with a protocol error
                iprot.readMessageEnd();
                // Code 7 is Thrift's PROTOCOL_ERROR. Only TProtocolException is caught, so any
                // other TException, from reading, from the handler or from writing, propagates to
                // the caller instead of becoming a reply.
                TApplicationException x = new TApplicationException(7, e.getMessage());
                // The error is sent as an exception message under the request's name and sequence
                // id, with writing delegated to MessageBuilder.writeException. The false return
                // tells the caller this request ended in a protocol error.
                MessageBuilder.writeException(oprot, new TMessage(msg.name, (byte) 3, seqid), x, oprot);
                return false;
            }
        }
    }

    /**
     * Arguments of open: path is field 1 as a string, and mode is field 2 as an i32 holding the
     * AccessMode's numeric value. Both client and processor decode by these ids, so changing one
     * side alone breaks decoding.
     */
    public static final class open_args implements Serializable {
        /**
         * Type byte 8 is Thrift's i32 and 11 is string. The descriptors are used only by write;
         * read checks the same ids and types inline.
         */
        public static final TField MODE_FIELD_DESC = new TField("mode", (byte) 8, (short) 2);
        public static final TField PATH_FIELD_DESC = new TField("path", (byte) 11, (short) 1);
        public AccessMode mode;
        public String path;

        public open_args() {}

        public open_args(String path, AccessMode mode) {
            this.path = path;
            this.mode = mode;
        }

        /**
         * Reads fields until the stop marker, type 0. A known id with the wrong type, or any
         * unknown id, is skipped. A missing or mistyped argument is therefore not an error here:
         * it leaves the field null, and the handler receives null.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte b = field.type;
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (b != (byte) 11) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.path = iprot.readString();
                            break;
                        }
                    case (short) 2:
                        if (b != (byte) 8) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        } else {
                            // The wire carries an int, which AccessMode.fromValue maps back to the
                            // enum.
                            this.mode = AccessMode.fromValue(iprot.readI32());
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Null fields are left out rather than written empty, so a null path or mode arrives as
         * null on the reading side. The closing stop field is what ends read's loop.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("open_args", oprot);
            if (this.path != null) {
                oprot.writeFieldBegin(PATH_FIELD_DESC);
                oprot.writeString(this.path);
                oprot.writeFieldEnd();
            }
            if (this.mode != null) {
                oprot.writeFieldBegin(MODE_FIELD_DESC);
                oprot.writeI32(this.mode.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of open: field 0 carries the i32 session id. Because an int cannot be null,
     * __isset_vector[0], indexed by __SUCCESS_ISSET_ID, records whether the field is present.
     */
    public static final class open_result implements Serializable {
        public static final int __SUCCESS_ISSET_ID = 0;
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 8, (short) 0);
        public boolean[] __isset_vector = new boolean[1];
        public int success;

        public open_result() {
        }

        /**
         * Setting the flag here means a result built this way always writes its value.
         */
        public open_result(int success) {
            this.success = success;
            this.__isset_vector[0] = true;
        }

        /**
         * Same loop as the args structs, keyed on field id 0. Only an i32 sets success and its
         * flag, so a field 0 of any other type reads as no result.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte b = field.type;
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 0:
                        if (b != (byte) 8) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.success = iprot.readI32();
                            this.__isset_vector[0] = true;
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes field 0 only when flagged. An unflagged result produces an empty struct, which
         * the client turns into MISSING_RESULT.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("open_result", oprot);
            if (this.__isset_vector[0]) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeI32(this.success);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Arguments of send_chunk: sessionid as i32 field 1 and the chunk as string field 2.
     */
    public static final class send_chunk_args implements Serializable {
        public static final TField DATA_FIELD_DESC = new TField("data", (byte) 11, (short) 2);
        public static final int __SESSIONID_ISSET_ID = 0;
        public static final TField SESSIONID_FIELD_DESC = new TField("sessionid", (byte) 8, (short) 1);
        public boolean[] __isset_vector = new boolean[1];
        public String data;
        public int sessionid;

        public send_chunk_args() {
        }

        /**
         * Flags sessionid as set, although write sends it whether flagged or not.
         */
        public send_chunk_args(int sessionid, String data) {
            this.sessionid = sessionid;
            this.__isset_vector[0] = true;
            this.data = data;
        }

        /**
         * A missing sessionid stays 0 with its flag false. The processor passes args2.sessionid
         * without looking at the flag, so the handler then sees session 0.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte b = field.type;
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (b != (byte) 8) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.sessionid = iprot.readI32();
                            this.__isset_vector[0] = true;
                            break;
                        }
                    case (short) 2:
                        if (b != (byte) 11) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.data = iprot.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * sessionid is always written, since an int has nothing to test for null, while data is
         * written only when non-null. A null chunk therefore reaches the handler as null.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("send_chunk_args", oprot);
            oprot.writeFieldBegin(SESSIONID_FIELD_DESC);
            oprot.writeI32(this.sessionid);
            oprot.writeFieldEnd();
            if (this.data != null) {
                oprot.writeFieldBegin(DATA_FIELD_DESC);
                oprot.writeString(this.data);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply body of send_chunk. Reading it consumes and discards any fields up to the stop
     * marker.
     */
    public static final class send_chunk_result implements Serializable {
        public send_chunk_result() {
        }

        /**
         * Each field present is skipped in turn, so a reply carrying unexpected fields is still
         * consumed in full.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte b = iprot.readFieldBegin().type;
                if (b != (byte) 0) {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        /**
         * Writing the empty body is delegated to MessageBuilder.writeEmptyStruct under this
         * struct's name.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("send_chunk_result", oprot);
        }
    }

    /**
     * Arguments of recv_chunk: only the session id, as i32 field 1.
     */
    public static final class recv_chunk_args implements Serializable {
        public static final int __SESSIONID_ISSET_ID = 0;
        public static final TField SESSIONID_FIELD_DESC = new TField("sessionid", (byte) 8, (short) 1);
        public boolean[] __isset_vector = new boolean[1];
        public int sessionid;

        public recv_chunk_args() {
        }

        public recv_chunk_args(int sessionid) {
            this.sessionid = sessionid;
            this.__isset_vector[0] = true;
        }

        /**
         * Only an i32 field 1 sets sessionid and its flag. An absent or mistyped field leaves
         * sessionid at 0.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte b = field.type;
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (b != (byte) 8) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.sessionid = iprot.readI32();
                            this.__isset_vector[0] = true;
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * sessionid is written whether or not its flag is set.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("recv_chunk_args", oprot);
            oprot.writeFieldBegin(SESSIONID_FIELD_DESC);
            oprot.writeI32(this.sessionid);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of recv_chunk: field 0 is the chunk string. Being an object, null itself marks the
     * field absent, so no isset flag is kept.
     */
    public static final class recv_chunk_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 11, (short) 0);
        public String success;

        public recv_chunk_result() {
        }

        public recv_chunk_result(String success) {
            this.success = success;
        }

        /**
         * Only a string-typed field 0 fills success. Anything else is skipped and leaves it null,
         * which the client reports as MISSING_RESULT.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte b = field.type;
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 0:
                        if (b != (byte) 11) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.success = iprot.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Omits field 0 when success is null, which happens whenever the handler returned null.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("recv_chunk_result", oprot);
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
     * Arguments of close: the session id as i32 field 1, encoded and decoded the same way as
     * recv_chunk_args.
     */
    public static final class close_args implements Serializable {
        public static final int __SESSIONID_ISSET_ID = 0;
        public static final TField SESSIONID_FIELD_DESC = new TField("sessionid", (byte) 8, (short) 1);
        public boolean[] __isset_vector = new boolean[1];
        public int sessionid;

        public close_args() {
        }

        public close_args(int sessionid) {
            this.sessionid = sessionid;
            this.__isset_vector[0] = true;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte b = field.type;
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (b != (byte) 8) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.sessionid = iprot.readI32();
                            this.__isset_vector[0] = true;
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("close_args", oprot);
            oprot.writeFieldBegin(SESSIONID_FIELD_DESC);
            oprot.writeI32(this.sessionid);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply body of close, read and written like the other fieldless results.
     */
    public static final class close_result implements Serializable {
        /**
         * Skips every field until the stop marker, so the reply body is fully consumed.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte b = iprot.readFieldBegin().type;
                if (b != (byte) 0) {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("close_result", oprot);
        }
    }

    /**
     * Arguments of rm: the path to delete as string field 1. A null path is left out on write and
     * read back as null.
     */
    public static final class rm_args implements Serializable {
        public static final TField PATH_FIELD_DESC = new TField("path", (byte) 11, (short) 1);
        public String path;

        public rm_args() {
        }

        public rm_args(String path) {
            this.path = path;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte b = field.type;
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (b != (byte) 11) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.path = iprot.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("rm_args", oprot);
            if (this.path != null) {
                oprot.writeFieldBegin(PATH_FIELD_DESC);
                oprot.writeString(this.path);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of rm: field 0 has type 2, Thrift's bool. It is guarded by an isset flag so that a
     * false answer is still sent and recognized.
     */
    public static final class rm_result implements Serializable {
        public static final int __SUCCESS_ISSET_ID = 0;
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 2, (short) 0);
        public boolean[] __isset_vector = new boolean[1];
        public boolean success;

        public rm_result() {
        }

        public rm_result(boolean success) {
            this.success = success;
            this.__isset_vector[0] = true;
        }

        /**
         * Only a bool-typed field 0 sets success and the flag. Otherwise the client sees the flag
         * false and throws MISSING_RESULT.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte b = field.type;
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 0:
                        if (b != (byte) 2) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.success = iprot.readBool();
                            this.__isset_vector[0] = true;
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Field 0 is written only when flagged, which the processor does after every deleteFile
         * call.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("rm_result", oprot);
            if (this.__isset_vector[0]) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeBool(this.success);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Arguments of rmdir: the directory path as string field 1, the same layout as rm_args and
     * mkdir_args.
     */
    public static final class rmdir_args implements Serializable {
        public static final TField PATH_FIELD_DESC = new TField("path", (byte) 11, (short) 1);
        public String path;

        public rmdir_args() {
        }

        public rmdir_args(String path) {
            this.path = path;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte b = field.type;
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (b != (byte) 11) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.path = iprot.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("rmdir_args", oprot);
            if (this.path != null) {
                oprot.writeFieldBegin(PATH_FIELD_DESC);
                oprot.writeString(this.path);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply body of rmdir, read and written like the other fieldless results.
     */
    public static final class rmdir_result implements Serializable {
        public rmdir_result() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte b = iprot.readFieldBegin().type;
                if (b != (byte) 0) {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("rmdir_result", oprot);
        }
    }

    /**
     * Arguments of mkdir: the directory path as string field 1.
     */
    public static final class mkdir_args implements Serializable {
        public static final TField PATH_FIELD_DESC = new TField("path", (byte) 11, (short) 1);
        public String path;

        public mkdir_args() {
        }

        public mkdir_args(String path) {
            this.path = path;
        }

        /**
         * Unknown ids and a non-string field 1 are skipped, so path stays null if no usable field
         * 1 arrives.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte b = field.type;
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (b != (byte) 11) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        } else {
                            this.path = iprot.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("mkdir_args", oprot);
            if (this.path != null) {
                oprot.writeFieldBegin(PATH_FIELD_DESC);
                oprot.writeString(this.path);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply body of mkdir. Read drains any fields up to the stop marker so the input ends
     * aligned after this reply.
     */
    public static final class mkdir_result implements Serializable {
        public mkdir_result() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte b = iprot.readFieldBegin().type;
                if (b != (byte) 0) {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("mkdir_result", oprot);
        }
    }
}
