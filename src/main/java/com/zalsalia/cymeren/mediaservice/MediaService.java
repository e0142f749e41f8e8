/*
 * Implements both ends of a Thrift RPC interface for remote media control. ServiceConnection reads
 * one call from an input protocol, decodes its argument struct, invokes the matching MediaControl
 * method on its handler and writes a reply. MediaClient does the reverse: it encodes a call,
 * flushes it, then blocks reading the reply. Both sides share the per-method *_args and *_result
 * structs. Only seekTo and processMessage carry argument fields, and every result struct is empty,
 * so a reply only signals completion or an exception.
 */
package com.zalsalia.cymeren.mediaservice;

import util.MessageBuilder;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MediaService {
    /**
     * Server-side dispatcher that turns each incoming Thrift call into a call on the handler,
     * chosen by the method name in the message header.
     */
    public static class ServiceConnection<I extends MediaControl> implements TProcessor {
        /**
         * Receives every decoded call; set by the constructor and public, so it can be swapped
         * between calls.
         */
        public MediaControl handler;

        public ServiceConnection(MediaControl iface) {
            this.handler = iface;
        }

        /**
         * Convenience entry that passes null so the overload below reads the message header
         * itself.
         */
        public void process(TProtocol iprot, TProtocol oprot) throws TException {
            process(iprot, oprot, null);
        }

        /**
         * Handles exactly one message. A caller that has already read the header can pass it as
         * startMessage; otherwise it is read here. Returns true once a reply or an unknown-method
         * exception has been written and flushed, and false after a protocol error while decoding.
         */
        public boolean process(TProtocol iprot, TProtocol oprot, TMessage startMessage) throws TException {
            if (startMessage == null) {
                // The header must be consumed before the argument struct, because the name it
                // carries selects which struct to read.
                startMessage = iprot.readMessageBegin();
            }
            // The reply must echo the caller's sequence id, because MediaClient rejects replies
            // whose id differs from the one it sent.
            int seqid = startMessage.seqid;
            try {
                // Method names are matched exactly and case-sensitively against each known name in
                // turn.
                if (startMessage.name.equals("play")) {
                    // The argument struct has no fields, but it must still be read so any fields
                    // the caller sent are skipped up to the stop marker before the message end.
                    new play_args().read(iprot);
                    iprot.readMessageEnd();
                    // The result is built before the handler runs. A TException from the handler
                    // other than TProtocolException propagates out of process, so no reply is
                    // written for that call.
                    play_result result = new play_result();
                    this.handler.play();
                    // Type 2 is the Thrift REPLY message type. The header is written only after
                    // the handler returns, so a reply means the action completed.
                    oprot.writeMessageBegin(new TMessage("play", (byte) 2, seqid));
                    result.write(oprot);
                } else if (startMessage.name.equals("pause")) {
                    new pause_args().read(iprot);
                    iprot.readMessageEnd();
                    pause_result result = new pause_result();
                    this.handler.pause();
                    oprot.writeMessageBegin(new TMessage("pause", (byte) 2, seqid));
                    result.write(oprot);
                } else if (startMessage.name.equals("stop")) {
                    new stop_args().read(iprot);
                    iprot.readMessageEnd();
                    stop_result result = new stop_result();
                    this.handler.stop();
                    oprot.writeMessageBegin(new TMessage("stop", (byte) 2, seqid));
                    result.write(oprot);
                } else if (startMessage.name.equals("nextMedia")) {
                    new nextMedia_args().read(iprot);
                    iprot.readMessageEnd();
                    nextMedia_result result = new nextMedia_result();
                    this.handler.nextMedia();
                    oprot.writeMessageBegin(new TMessage("nextMedia", (byte) 2, seqid));
                    result.write(oprot);
                } else if (startMessage.name.equals("previousMedia")) {
                    new previousMedia_args().read(iprot);
                    iprot.readMessageEnd();
                    previousMedia_result result = new previousMedia_result();
                    this.handler.previousMedia();
                    oprot.writeMessageBegin(new TMessage("previousMedia", (byte) 2, seqid));
                    result.write(oprot);
                } else if (startMessage.name.equals("seekTo")) {
                    // Unlike the empty-argument methods, the decoded args are kept because their
                    // msec field is passed on. If the caller omitted the field, msec stays 0.
                    seekTo_args args = new seekTo_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    seekTo_result result = new seekTo_result();
                    // For example, a call whose field 1 holds the i64 90000 reaches the handler as
                    // seekTo(90000).
                    this.handler.seekTo(args.msec);
                    oprot.writeMessageBegin(new TMessage("seekTo", (byte) 2, seqid));
                    result.write(oprot);
                } else if (startMessage.name.equals("processMessage")) {
                    // If the caller omitted a field, type is passed as 0 and metadata as null.
                    processMessage_args args = new processMessage_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    processMessage_result result = new processMessage_result();
                    this.handler.processMessage(args.type, args.metadata);
                    oprot.writeMessageBegin(new TMessage("processMessage", (byte) 2, seqid));
                    result.write(oprot);
                } else {
                    // Unknown method: skip its argument struct and answer with an exception message
                    TProtocolUtil.skip(iprot, (byte) 12, Integer.MAX_VALUE);
                    // The unknown call's arguments are fully consumed, so the input stream stays
                    // aligned on message boundaries for the next call.
                    iprot.readMessageEnd();
                    // Code 1 is the library's UNKNOWN_METHOD. For example, a call named "rewind"
                    // gets the message "Invalid method name: 'rewind'".
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + startMessage.name + "'");
                    // Type 3 is the Thrift EXCEPTION message type; the client recognises it before
                    // checking the sequence id.
                    oprot.writeMessageBegin(new TMessage(startMessage.name, (byte) 3, startMessage.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    // Returns true because the exchange completed normally at the protocol level,
                    // even though the method was unknown.
                    return true;
                }
                // Shared tail for every known method: closes the reply and flushes it, so it
                // leaves any buffered transport before process returns.
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return true;
            } catch (TProtocolException ex) {
                // Closes the input message so the caller can continue on the same protocol.
                iprot.readMessageEnd();
                // Code 7 is the library's PROTOCOL_ERROR. The decoding error's text is sent back
                // to the client in an exception-type message carrying the call's sequence id.
                MessageBuilder.writeApplicationException(oprot, new TMessage(startMessage.name, (byte) 3, seqid), new TApplicationException(7, ex.getMessage()), oprot);
                // False tells the caller that decoding failed, even though an exception reply was
                // attempted.
                return false;
            }
        }
    }

    /**
     * Contract shared by both sides: the server's handler implements it to act on calls, and
     * MediaClient implements it to forward calls over the wire. Every method returns void, so a
     * thrown TException is the only way a failure reaches the caller.
     */
    public interface MediaControl {
        void nextMedia() throws TException;

        void pause() throws TException;

        void play() throws TException;

        void previousMedia() throws TException;

        /**
         * msec travels as i64 field 1 of seekTo_args.
         */
        void seekTo(long msec) throws TException;

        void stop() throws TException;

        /**
         * type travels as i32 field 1 and metadata as a string-to-string map in field 2. A null
         * metadata is left off the wire and arrives on the server as null.
         */
        void processMessage(int type, Map<String, String> metadata) throws TException;
    }

    /**
     * Blocking client: each method sends one call and reads the next message on iprot as its
     * reply. Calls on one instance must therefore be made one at a time.
     */
    public static class MediaClient extends TServiceClient implements MediaControl {
        /**
         * Kept alongside the protocols given to the superclass; every method and getter in this
         * class uses these fields.
         */
        public TProtocol iprot;
        public TProtocol oprot;
        /**
         * Sequence id of the last call sent. It starts at 0, so the first call carries 1.
         */
        public int seqId;

        /**
         * Lets library code that works with TServiceClientFactory create MediaClient instances
         * from protocols.
         */
        public static class MediaClientFactory implements TServiceClientFactory<MediaClient> {
            @Override
            public MediaClient getClient(TProtocol i) {
                // Uses one protocol for both directions, as when a single transport carries calls
                // and replies.
                return new MediaClient(i, i);
            }

            @Override
            public MediaClient getClient(TProtocol iprot, TProtocol oprot) {
                return new MediaClient(iprot, oprot);
            }
        }

        public MediaClient(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
            this.iprot = iprot;
            this.oprot = oprot;
        }

        /**
         * Overrides the superclass accessor to return this class's own field.
         */
        public TProtocol getInputProtocol() {
            return this.iprot;
        }

        public TProtocol getOutputProtocol() {
            return this.oprot;
        }

        @Override
        public void play() throws TException {
            TProtocol protocol = this.oprot;
            // seqId is stored before sending so the reply check compares against the id just sent.
            // For example, a seqId of 4 means the call goes out with 5 and the reply must carry 5.
            int i = this.seqId + 1;
            this.seqId = i;
            protocol.writeMessageBegin(new TMessage("play", (byte) 1, i));
            new play_args().write(this.oprot);
            this.oprot.writeMessageEnd();
            this.oprot.getTransport().flush();
            TMessage msg = this.iprot.readMessageBegin();
            // An exception reply is recognised by its message type before the sequence id is
            // checked. The exception is read fully, the message is closed, and the exception is
            // rethrown to the caller.
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot);
                this.iprot.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "play failed: out of sequence response");
            } else {
                // The result struct is empty; reading it consumes the reply body up to the stop
                // marker.
                new play_result().read(this.iprot);
                this.iprot.readMessageEnd();
            }
        }

        @Override
        public void pause() throws TException {
            TProtocol protocol = this.oprot;
            int i = this.seqId + 1;
            this.seqId = i;
            protocol.writeMessageBegin(new TMessage("pause", (byte) 1, i));
            new pause_args().write(this.oprot);
            this.oprot.writeMessageEnd();
            this.oprot.getTransport().flush();
            TMessage msg = this.iprot.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot);
                this.iprot.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                // The exception message names the method, so the caller can tell which call
                // received a mismatched reply.
                throw new TApplicationException(4, "pause failed: out of sequence response");
            } else {
                new pause_result().read(this.iprot);
                this.iprot.readMessageEnd();
            }
        }

        @Override
        public void stop() throws TException {
            TProtocol protocol = this.oprot;
            int i = this.seqId + 1;
            this.seqId = i;
            protocol.writeMessageBegin(new TMessage("stop", (byte) 1, i));
            new stop_args().write(this.oprot);
            this.oprot.writeMessageEnd();
            this.oprot.getTransport().flush();
            TMessage msg = this.iprot.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot);
                this.iprot.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "stop failed: out of sequence response");
            } else {
                new stop_result().read(this.iprot);
                this.iprot.readMessageEnd();
            }
        }

        @Override
        public void nextMedia() throws TException {
            TProtocol protocol = this.oprot;
            int i = this.seqId + 1;
            this.seqId = i;
            protocol.writeMessageBegin(new TMessage("nextMedia", (byte) 1, i));
            new nextMedia_args().write(this.oprot);
            this.oprot.writeMessageEnd();
            this.oprot.getTransport().flush();
            TMessage msg = this.iprot.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot);
                this.iprot.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "nextMedia failed: out of sequence response");
            } else {
                new nextMedia_result().read(this.iprot);
                this.iprot.readMessageEnd();
            }
        }

        @Override
        public void previousMedia() throws TException {
            TProtocol protocol = this.oprot;
            int i = this.seqId + 1;
            this.seqId = i;
            protocol.writeMessageBegin(new TMessage("previousMedia", (byte) 1, i));
            new previousMedia_args().write(this.oprot);
            this.oprot.writeMessageEnd();
            this.oprot.getTransport().flush();
            TMessage msg = this.iprot.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot);
                this.iprot.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "previousMedia failed: out of sequence response");
            } else {
                new previousMedia_result().read(this.iprot);
                this.iprot.readMessageEnd();
            }
        }

        @Override
        public void seekTo(long msec) throws TException {
            TProtocol protocol = this.oprot;
            int i = this.seqId + 1;
            this.seqId = i;
            protocol.writeMessageBegin(new TMessage("seekTo", (byte) 1, i));
            // The constructor marks msec as set, and write always sends it, even when it is 0.
            new seekTo_args(msec).write(this.oprot);
            this.oprot.writeMessageEnd();
            this.oprot.getTransport().flush();
            TMessage msg = this.iprot.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot);
                this.iprot.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "seekTo failed: out of sequence response");
            } else {
                new seekTo_result().read(this.iprot);
                this.iprot.readMessageEnd();
            }
        }

        @Override
        public void processMessage(int type, Map<String, String> metadata) throws TException {
            TProtocol protocol = this.oprot;
            int i = this.seqId + 1;
            this.seqId = i;
            protocol.writeMessageBegin(new TMessage("processMessage", (byte) 1, i));
            // A null metadata is left out of the struct, and an empty map is sent as a map with
            // zero entries.
            new processMessage_args(type, metadata).write(this.oprot);
            this.oprot.writeMessageEnd();
            this.oprot.getTransport().flush();
            TMessage msg = this.iprot.readMessageBegin();
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(this.iprot);
                this.iprot.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "processMessage failed: out of sequence response");
            } else {
                new processMessage_result().read(this.iprot);
                this.iprot.readMessageEnd();
            }
        }
    }

    /**
     * Empty argument struct. read walks the fields until the stop marker (type 0) and skips each
     * one, so extra fields from a peer are tolerated rather than rejected.
     */
    public static final class nextMedia_args implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte type = iprot.readFieldBegin().type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    // skip consumes a whole value of the given type, including nested structs and
                    // containers; Integer.MAX_VALUE places no practical limit on nesting depth.
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            // Writing is delegated to MessageBuilder with the struct name; the shown read loop
            // expects only a stop marker inside the struct.
            MessageBuilder.writeEmptyStruct("nextMedia_args", oprot);
        }
    }

    /**
     * Empty result struct for nextMedia; it uses the same skip-until-stop reading as the args
     * structs.
     */
    public static final class nextMedia_result implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte type = iprot.readFieldBegin().type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("nextMedia_result", oprot);
        }
    }

    /**
     * Empty argument struct for pause, read and written like nextMedia_args.
     */
    public static final class pause_args implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte type = iprot.readFieldBegin().type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("pause_args", oprot);
        }
    }

    /**
     * Empty result struct for pause.
     */
    public static final class pause_result implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte type = iprot.readFieldBegin().type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("pause_result", oprot);
        }
    }

    /**
     * Empty argument struct for play.
     */
    public static final class play_args implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte type = iprot.readFieldBegin().type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("play_args", oprot);
        }
    }

    /**
     * Empty result struct for play.
     */
    public static final class play_result implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte type = iprot.readFieldBegin().type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("play_result", oprot);
        }
    }

    /**
     * Empty argument struct for previousMedia.
     */
    public static final class previousMedia_args implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte type = iprot.readFieldBegin().type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("previousMedia_args", oprot);
        }
    }

    /**
     * Empty result struct for previousMedia.
     */
    public static final class previousMedia_result implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte type = iprot.readFieldBegin().type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("previousMedia_result", oprot);
        }
    }

    /**
     * Arguments of processMessage: an i32 type as field 1 and a string-to-string metadata map as
     * field 2.
     */
    public static final class processMessage_args implements Serializable {
        /**
         * Field id 2 with wire type 13, the Thrift MAP type.
         */
        public static final TField METADATA_FIELD_DESC = new TField("metadata", (byte) 13, (short) 2);
        /**
         * Field id 1 with wire type 8, the Thrift I32 type.
         */
        public static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 1);
        public static final int __TYPE_ISSET_ID = 0;
        /**
         * Records whether type was assigned, since an int cannot be null and 0 may be a real
         * value. The constructor and read set it; write does not consult it.
         */
        public boolean[] __isset_vector = new boolean[1];
        public Map<String, String> metadata;
        public int type;

        public processMessage_args() {
        }

        /**
         * Marks type as set. The metadata reference is stored as given and is written later by
         * write.
         */
        public processMessage_args(int type, Map<String, String> metadata) {
            this.type = type;
            this.__isset_vector[0] = true;
            this.metadata = metadata;
        }

        /**
         * Fields are matched by id and then by wire type. A field with an unknown id or an
         * unexpected type is skipped instead of failing, so the matching member keeps its default
         * value.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        // For example, field 1 arriving as a string is skipped, leaving type at 0
                        // and its set flag false.
                        if (type != (byte) 8) {
                            TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                            break;
                        }
                        this.type = iprot.readI32();
                        this.__isset_vector[0] = true;
                        break;
                    case (short) 2:
                        if (type != (byte) 13) {
                            TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                            break;
                        }
                        TMap map = iprot.readMapBegin();
                        // A negative declared size throws TProtocolException, which
                        // ServiceConnection.process answers with a PROTOCOL_ERROR reply.
                        if (map.size < 0) {
                            throw new TProtocolException(TProtocolException.NEGATIVE_SIZE, "Negative length: " + map.size);
                        }
                        // A new HashMap replaces any value read earlier. Duplicate keys collapse:
                        // entries ("a","1") then ("a","2") leave {"a"="2"}.
                        this.metadata = new HashMap<>();
                        for (int i = 0; i < map.size; i++) {
                            // Java evaluates arguments left to right, so the first readString is
                            // the key and the second is its value, matching the wire order.
                            this.metadata.put(iprot.readString(), iprot.readString());
                        }
                        iprot.readMapEnd();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                }
                // Each field, whether read or skipped, is closed before the next field header is
                // read.
                iprot.readFieldEnd();
            }
        }

        /**
         * type is always written, even if it was never set. metadata is written only when
         * non-null, with the map header declaring string keys and values (type 11).
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("processMessage_args", oprot);
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI32(this.type);
            oprot.writeFieldEnd();
            if (this.metadata != null) {
                oprot.writeFieldBegin(METADATA_FIELD_DESC);
                // The declared size comes from metadata.size() and must equal the number of
                // entries written below; they are written in the map's own iteration order.
                oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, this.metadata.size()));
                for (Map.Entry<String, String> entry : this.metadata.entrySet()) {
                    oprot.writeString(entry.getKey());
                    oprot.writeString(entry.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            // The stop marker ends the struct; readers loop until they see it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty result struct for processMessage.
     */
    public static final class processMessage_result implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte type = iprot.readFieldBegin().type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("processMessage_result", oprot);
        }
    }

    /**
     * Arguments of seekTo: a single i64 msec as field 1, tracked by one set flag.
     */
    public static final class seekTo_args implements Serializable {
        /**
         * Field id 1 with wire type 10, the Thrift I64 type.
         */
        public static final TField MSEC_FIELD_DESC = new TField("msec", (byte) 10, (short) 1);
        public static final int __MSEC_ISSET_ID = 0;
        public boolean[] __isset_vector = new boolean[1];
        public long msec;

        public seekTo_args() {
        }

        public seekTo_args(long msec) {
            this.msec = msec;
            this.__isset_vector[0] = true;
        }

        /**
         * Same id-and-type matching as processMessage_args.read, with only field 1 recognised.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        // A field 1 of any other type is skipped, leaving msec at 0 and its set
                        // flag false.
                        if (type != (byte) 10) {
                            TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                            break;
                        }
                        this.msec = iprot.readI64();
                        this.__isset_vector[0] = true;
                        break;
                    default:
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * msec is always written, followed by the stop marker.
         */
        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeStructBegin("seekTo_args", oprot);
            oprot.writeFieldBegin(MSEC_FIELD_DESC);
            oprot.writeI64(this.msec);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty result struct for seekTo.
     */
    public static final class seekTo_result implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte type = iprot.readFieldBegin().type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("seekTo_result", oprot);
        }
    }

    /**
     * Empty argument struct for stop.
     */
    public static final class stop_args implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte type = iprot.readFieldBegin().type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("stop_args", oprot);
        }
    }

    /**
     * Empty result struct for stop.
     */
    public static final class stop_result implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte type = iprot.readFieldBegin().type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            MessageBuilder.writeEmptyStruct("stop_result", oprot);
        }
    }
}
