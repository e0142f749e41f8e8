/*
 * Carries a media-player control interface over Apache Thrift in both directions. PlayerClient
 * turns each Player2 call into a call message holding an _args struct, flushes it, then blocks on
 * the reply and unpacks the matching _result struct into a return value or a thrown exception.
 * PlayerProcessor does the reverse on the serving side: it reads one call, picks a branch by
 * method name, invokes its Player2 handler and writes a reply or an error message that reuses the
 * caller's sequence id. The _args and _result classes are the wire formats both sides share, so a
 * field id or type changed in one must change in the other.
 */
package com.zalsalia.cymeren.service.fling.media;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;

import java.io.Serializable;

import app.connection.DeviceCallback2;

import app.player.PositionMode;
import app.player.SimplePlayerException;
import app.player.SimplePlayerMediaInfo;
import app.player.SimplePlayerStatus;

import util.MessageBuilder;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * Holds no state of its own. It only groups the client, the processor, the Player2 interface and
 * the per-method argument and result structs, so callers name them as SimplePlayer.PlayerClient,
 * SimplePlayer.seek_args and so on.
 */
public class SimplePlayer {

    /**
     * Synchronous client for Player2. Each call writes one request, flushes it and then blocks on
     * input until a reply arrives. The class keeps the running sequence number in seqId and holds
     * no lock, so two threads sharing one instance could interleave their writes and read each
     * other's replies. Give each thread its own client, or serialize calls outside.
     */
    public static class PlayerClient extends TServiceClient implements Player2 {
        /**
         * Lets generic Thrift code that only knows TServiceClientFactory build a PlayerClient from
         * protocols it already has.
         */
        public static class PlayerClientFactory implements TServiceClientFactory<PlayerClient> {
            /**
             * One-argument form for a transport that carries traffic both ways, such as a single
             * socket.
             */
            @Override
            public PlayerClient getClient(TProtocol protocol) {
                // The same protocol object serves as both input and output, so requests and
                // replies share one stream and one buffer.
                return new PlayerClient(protocol, protocol);
            }

            /**
             * Two-argument form for the case where requests and replies travel over separate
             * protocol objects.
             */
            @Override
            public PlayerClient getClient(TProtocol input, TProtocol output) {
                // The arguments go through in order: the first protocol is read for replies, the
                // second is written with requests.
                return new PlayerClient(input, output);
            }
        }

        /**
         * Protocol the client reads replies from. It is public and not final, so swapping it
         * between a request and its reply would make the reply go unread on the old stream.
         */
        public TProtocol input;
        /**
         * Protocol the client writes requests to. Every call flushes this protocol's transport
         * before it starts reading input.
         */
        public TProtocol output;
        /**
         * Sequence number of the last request sent. It starts at 0, so the first call carries 1
         * and the second carries 2. Each call bumps it before writing and then expects the reply
         * to echo exactly that value. As an int it wraps from Integer.MAX_VALUE to
         * Integer.MIN_VALUE. Both sides compare only for equality, so the wrap does no harm.
         */
        public int seqId;

        /**
         * Hands both protocols to TServiceClient and also keeps its own references in the public
         * fields, which are what every method here reads and writes.
         */
        public PlayerClient(TProtocol input, TProtocol output) {
            super(input, output);
            this.input = input;
            this.output = output;
        }

        /**
         * Registers a callback with the far side. The result struct has no fields and this method
         * declares only TException, so a failure on the far side can reach the caller here only as a
         * type-3 reply, rethrown as c_2.
         */
        @Override
        public void addStatusCallback(DeviceCallback2 callback) throws TException {
            // Message type 1 is Thrift's call type. The pre-increment means the value written and
            // the value checked against the reply are the same field after this line.
            this.output.writeMessageBegin(new TMessage("addStatusCallback", (byte) 1, ++this.seqId));
            new addStatusCallback_args(callback).write(this.output);
            this.output.writeMessageEnd();
            // The flush pushes the buffered request onto the transport. Without it the request
            // could sit in the buffer while readMessageBegin below waits for a reply the far side
            // never got.
            this.output.getTransport().flush();
            // Blocks until a reply header arrives. A transport failure here surfaces as a
            // TException, with seqId already advanced for this call.
            TMessage readMessageBegin = this.input.readMessageBegin();
            // A b of 3 marks a reply that carries only an error. The processor below writes this
            // type when a handler throws something other than SimplePlayerException, when the
            // method name is unknown, and when it catches TProtocolException.
            if (readMessageBegin.type == (byte) 3) {
                // A type-3 reply body is a TApplicationException rather than a result struct, so
                // it is read with TApplicationException.readFrom and raised as is. For example, a
                // processor that catches a RuntimeException from its handler sends code 6 with
                // text naming the method, and that arrives here.
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                // Code 4 is Thrift's bad-sequence-id error. It is raised when a reply of a normal
                // type carries some other id, for instance when the far side answers an earlier
                // request late.
                throw new TApplicationException(4, "addStatusCallback failed: out of sequence response");
            } else {
                // The reply struct has no fields. Reading it still consumes the stream up to the
                // stop marker, which keeps the input aligned for the next reply.
                new addStatusCallback_result().read(this.input);
                this.input.readMessageEnd();
            }
        }

        /**
         * Takes no arguments and returns nothing. A SimplePlayerException from the far side's
         * handler comes back inside a normal reply and is rethrown here, while any other handler
         * failure arrives as a type-3 reply.
         */
        @Override
        public void pause() throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("pause", (byte) 1, ++this.seqId));
            new pause_args().write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "pause failed: out of sequence response");
            } else {
                // After a clean read, pause_result.ue stays null unless the reply held field id 1
                // as a struct, so a reply with an empty struct body counts as success.
                pause_result pause_result = new pause_result();
                pause_result.read(this.input);
                this.input.readMessageEnd();
                if (pause_result.ue != null) {
                    // The thrown object is the one pause_result.read just filled in, so its
                    // contents are whatever the far side serialized.
                    throw pause_result.ue;
                }
            }
        }

        /**
         * Same shape as pause: an empty argument struct, then an optional SimplePlayerException in
         * the reply.
         */
        @Override
        public void play() throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("play", (byte) 1, ++this.seqId));
            new play_args().write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "play failed: out of sequence response");
            } else {
                play_result play_result = new play_result();
                play_result.read(this.input);
                this.input.readMessageEnd();
                // A null ue means success. Because play declares no return value, a reply with no
                // fields at all is a complete answer.
                if (play_result.ue != null) {
                    throw play_result.ue;
                }
            }
        }

        /**
         * Like addStatusCallback, only TException is declared, and the reply has no fields. A
         * handler failure on the far side can only reach this method as a TException.
         */
        @Override
        public void removeStatusCallback(DeviceCallback2 callback) throws TException {
            this.output.writeMessageBegin(new TMessage("removeStatusCallback", (byte) 1, ++this.seqId));
            // The callback struct is serialized into the request and passed by value, not as a
            // live object. If callback is null, the args writer leaves out field 1 and the far
            // side's handler receives a null cb.
            new removeStatusCallback_args(callback).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "removeStatusCallback failed: out of sequence response");
            } else {
                new removeStatusCallback_result().read(this.input);
                this.input.readMessageEnd();
            }
        }

        /**
         * All five values travel in one setMediaSource_args. A null string is left out of the
         * request, while both booleans are always sent.
         */
        @Override
        public void setMediaSource(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("setMediaSource", (byte) 1, ++this.seqId));
            // If source and info are null, the request carries only fields 2, 3 and 4. On the far
            // side those two fields stay null in the args object the handler receives.
            new setMediaSource_args(source, metadataJson, autoPlay, playInBg, info).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "setMediaSource failed: out of sequence response");
            } else {
                setMediaSource_result setmediasource_result = new setMediaSource_result();
                setmediasource_result.read(this.input);
                this.input.readMessageEnd();
                // This is the only failure reported through the result struct. Anything else the
                // far side's handler threw has already come back as a type-3 reply above.
                if (setmediasource_result.ue != null) {
                    throw setmediasource_result.ue;
                }
            }
        }

        /**
         * First of the value-returning calls. It shows the pattern for a primitive result: success
         * counts as present only when its isset flag was set while reading.
         */
        @Override
        public double getVolume() throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("getVolume", (byte) 1, ++this.seqId));
            new getVolume_args().write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "getVolume failed: out of sequence response");
            } else {
                getVolume_result getvolume_result = new getVolume_result();
                getvolume_result.read(this.input);
                this.input.readMessageEnd();
                // The flag rather than the value decides presence, because 0.0 is a legal volume.
                // A reply that carried success as 0.0 returns 0.0, while a reply with no success
                // field falls through to the checks below.
                if (getvolume_result.__isset_vector[0]) {
                    return getvolume_result.success;
                }
                // Success is checked before ue. If a reply somehow held both fields, the value
                // would be returned and the exception ignored.
                if (getvolume_result.ue != null) {
                    throw getvolume_result.ue;
                }
                // Code 5 is Thrift's missing-result error. It is raised when the reply struct held
                // neither success nor ue, for example a body that was just a stop marker.
                throw new TApplicationException(5, "getVolume failed: unknown result");
            }
        }

        /**
         * Sends the double as field 1 with type 4. The reply carries at most a
         * SimplePlayerException and no value.
         */
        @Override
        public void setVolume(double volume) throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("setVolume", (byte) 1, ++this.seqId));
            // The args constructor sets the volume's isset flag. The writer sends the volume
            // whatever that flag says, so 0.0 goes out as an explicit field.
            new setVolume_args(volume).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "setVolume failed: out of sequence response");
            } else {
                setVolume_result setvolume_result = new setVolume_result();
                setvolume_result.read(this.input);
                this.input.readMessageEnd();
                if (setvolume_result.ue != null) {
                    throw setvolume_result.ue;
                }
            }
        }

        /**
         * Primitive long result. A duration of 0 is told apart from a missing result only by
         * __isset_vector[0].
         */
        @Override
        public long getDuration() throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("getDuration", (byte) 1, ++this.seqId));
            new getDuration_args().write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "getDuration failed: out of sequence response");
            } else {
                getDuration_result getduration_result = new getDuration_result();
                getduration_result.read(this.input);
                this.input.readMessageEnd();
                // A reply that carried success id 0 with type 10 sets this flag during read. The
                // same id with any other type is skipped, and the flag stays false.
                if (getduration_result.__isset_vector[0]) {
                    return getduration_result.success;
                }
                if (getduration_result.ue != null) {
                    throw getduration_result.ue;
                }
                throw new TApplicationException(5, "getDuration failed: unknown result");
            }
        }

        /**
         * Boolean result. false is a real answer, so presence again rests on the isset flag, not
         * on the value.
         */
        @Override
        public boolean isMute() throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("isMute", (byte) 1, ++this.seqId));
            new isMute_args().write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "isMute failed: out of sequence response");
            } else {
                isMute_result ismute_result = new isMute_result();
                ismute_result.read(this.input);
                this.input.readMessageEnd();
                // A reply holding success=false returns false from this line. It does not fall
                // through to the code-5 error.
                if (ismute_result.__isset_vector[0]) {
                    return ismute_result.success;
                }
                if (ismute_result.ue != null) {
                    throw ismute_result.ue;
                }
                throw new TApplicationException(5, "isMute failed: unknown result");
            }
        }

        /**
         * Long position result, read the same way as getDuration.
         */
        @Override
        public long getPosition() throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("getPosition", (byte) 1, ++this.seqId));
            new getPosition_args().write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "getPosition failed: out of sequence response");
            } else {
                getPosition_result getposition_result = new getPosition_result();
                getposition_result.read(this.input);
                this.input.readMessageEnd();
                // For example, a reply holding success=0 sets the flag and returns 0. An empty
                // body leaves the flag false and ends in the code-5 exception below.
                if (getposition_result.__isset_vector[0]) {
                    return getposition_result.success;
                }
                if (getposition_result.ue != null) {
                    throw getposition_result.ue;
                }
                throw new TApplicationException(5, "getPosition failed: unknown result");
            }
        }

        /**
         * Object result. Here presence is a null test on success instead of an isset flag.
         */
        @Override
        public SimplePlayerStatus getStatus() throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("getStatus", (byte) 1, ++this.seqId));
            new getStatus_args().write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "getStatus failed: out of sequence response");
            } else {
                getStatus_result getstatus_result = new getStatus_result();
                getstatus_result.read(this.input);
                this.input.readMessageEnd();
                // getStatus_result.read creates success only when it meets id 0 with type 12. A
                // serving handler that returns null therefore writes neither field, and the call
                // ends here in the code-5 exception.
                if (getstatus_result.success != null) {
                    return getstatus_result.success;
                }
                if (getstatus_result.ue != null) {
                    throw getstatus_result.ue;
                }
                throw new TApplicationException(5, "getStatus failed: unknown result");
            }
        }

        /**
         * Sends a free-form command string. A null command is not written, so the far side's
         * handler sees null.
         */
        @Override
        public void sendCommand(String command) throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("sendCommand", (byte) 1, ++this.seqId));
            new sendCommand_args(command).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "sendCommand failed: out of sequence response");
            } else {
                sendCommand_result sendcommand_result = new sendCommand_result();
                sendcommand_result.read(this.input);
                this.input.readMessageEnd();
                if (sendcommand_result.ue != null) {
                    throw sendcommand_result.ue;
                }
            }
        }

        /**
         * Sends one style string as field 1. Only a SimplePlayerException comes back inside the
         * result.
         */
        @Override
        public void setPlayerStyle(String styleJson) throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("setPlayerStyle", (byte) 1, ++this.seqId));
            new setPlayerStyle_args(styleJson).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "setPlayerStyle failed: out of sequence response");
            } else {
                setPlayerStyle_result setplayerstyle_result = new setPlayerStyle_result();
                setplayerstyle_result.read(this.input);
                this.input.readMessageEnd();
                if (setplayerstyle_result.ue != null) {
                    throw setplayerstyle_result.ue;
                }
            }
        }

        /**
         * Boolean result keyed by one string argument. A false answer and a missing answer are
         * told apart by the isset flag checked below.
         */
        @Override
        public boolean isMimeTypeSupported(String mimeType) throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("isMimeTypeSupported", (byte) 1, ++this.seqId));
            new isMimeTypeSupported_args(mimeType).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "isMimeTypeSupported failed: out of sequence response");
            } else {
                isMimeTypeSupported_result ismimetypesupported_result = new isMimeTypeSupported_result();
                ismimetypesupported_result.read(this.input);
                this.input.readMessageEnd();
                if (ismimetypesupported_result.__isset_vector[0]) {
                    return ismimetypesupported_result.success;
                }
                if (ismimetypesupported_result.ue != null) {
                    throw ismimetypesupported_result.ue;
                }
                throw new TApplicationException(5, "isMimeTypeSupported failed: unknown result");
            }
        }

        /**
         * Object result read as SimplePlayerMediaInfo. As with getStatus, a null success on the
         * serving side shows up here as the code-5 error.
         */
        @Override
        public SimplePlayerMediaInfo getMediaInfo() throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("getMediaInfo", (byte) 1, ++this.seqId));
            new getMediaInfo_args().write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "getMediaInfo failed: out of sequence response");
            } else {
                getMediaInfo_result getmediainfo_result = new getMediaInfo_result();
                getmediainfo_result.read(this.input);
                this.input.readMessageEnd();
                if (getmediainfo_result.success != null) {
                    return getmediainfo_result.success;
                }
                if (getmediainfo_result.ue != null) {
                    throw getmediainfo_result.ue;
                }
                throw new TApplicationException(5, "getMediaInfo failed: unknown result");
            }
        }

        /**
         * No arguments and no value. A SimplePlayerException on the far side is rethrown from the
         * result.
         */
        @Override
        public void stop() throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("stop", (byte) 1, ++this.seqId));
            new stop_args().write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "stop failed: out of sequence response");
            } else {
                stop_result stop_result = new stop_result();
                stop_result.read(this.input);
                this.input.readMessageEnd();
                if (stop_result.ue != null) {
                    throw stop_result.ue;
                }
            }
        }

        /**
         * The long travels as field 1 with type 10. The writer always includes it, so 0 is sent as
         * 0 and never left out.
         */
        @Override
        public void setPositionUpdateInterval(long freqMs) throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("setPositionUpdateInterval", (byte) 1, ++this.seqId));
            new setPositionUpdateInterval_args(freqMs).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "setPositionUpdateInterval failed: out of sequence response");
            } else {
                setPositionUpdateInterval_result setpositionupdateinterval_result = new setPositionUpdateInterval_result();
                setpositionupdateinterval_result.read(this.input);
                this.input.readMessageEnd();
                if (setpositionupdateinterval_result.ue != null) {
                    throw setpositionupdateinterval_result.ue;
                }
            }
        }

        /**
         * The mute flag is always written, so setMute(false) sends an explicit false rather than
         * an absent field.
         */
        @Override
        public void setMute(boolean mute) throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("setMute", (byte) 1, ++this.seqId));
            new setMute_args(mute).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "setMute failed: out of sequence response");
            } else {
                setMute_result setmute_result = new setMute_result();
                setmute_result.read(this.input);
                this.input.readMessageEnd();
                if (setmute_result.ue != null) {
                    throw setmute_result.ue;
                }
            }
        }

        /**
         * The mode goes out as its int value from getValue(), with the millisecond count as an
         * i64. A null positionMode is left out of the request, and only the count is sent.
         */
        @Override
        public void seek(PositionMode positionMode, long positionMilliseconds) throws SimplePlayerException, TException {
            this.output.writeMessageBegin(new TMessage("seek", (byte) 1, ++this.seqId));
            new seek_args(positionMode, positionMilliseconds).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            TMessage readMessageBegin = this.input.readMessageBegin();
            if (readMessageBegin.type == (byte) 3) {
                TApplicationException exception = TApplicationException.readFrom(this.input);
                this.input.readMessageEnd();
                throw exception;
            } else if (readMessageBegin.seqid != this.seqId) {
                throw new TApplicationException(4, "seek failed: out of sequence response");
            } else {
                seek_result seek_result = new seek_result();
                seek_result.read(this.input);
                this.input.readMessageEnd();
                if (seek_result.ue != null) {
                    throw seek_result.ue;
                }
            }
        }

        /**
         * Plain accessor for the input protocol, the same object held in the input field.
         */
        public TProtocol i() {
            return this.input;
        }

        /**
         * Plain accessor for the output protocol, the same object held in the output field.
         */
        public TProtocol j() {
            return this.output;
        }
    }

    /**
     * Contract shared by both sides. PlayerClient implements it by sending calls, and
     * PlayerProcessor forwards incoming calls to an implementation of it. Adding a method here
     * needs a client method, a processor branch and a pair of _args and _result structs.
     */
    public interface Player2 {
        /**
         * Declares only TException, so a processor handler cannot report a typed player error for
         * this call through the result struct.
         */
        void addStatusCallback(DeviceCallback2 callback) throws TException;

        void pause() throws SimplePlayerException, TException;

        void play() throws SimplePlayerException, TException;

        void removeStatusCallback(DeviceCallback2 callback) throws TException;

        /**
         * positionMilliseconds is a long and is sent as a 64-bit field. The mode is sent through
         * its int value.
         */
        void seek(PositionMode positionMode, long positionMilliseconds) throws SimplePlayerException, TException;

        void sendCommand(String command) throws SimplePlayerException, TException;

        /**
         * autoPlay and playInBg are primitives and are always sent. The three strings are optional
         * on the wire when null.
         */
        void setMediaSource(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) throws SimplePlayerException, TException;

        void setMute(boolean mute) throws SimplePlayerException, TException;

        void setPlayerStyle(String styleJson) throws SimplePlayerException, TException;

        void setPositionUpdateInterval(long freqMs) throws SimplePlayerException, TException;

        void setVolume(double volume) throws SimplePlayerException, TException;

        void stop() throws SimplePlayerException, TException;

        /**
         * Returns a primitive, so an implementation cannot signal "no duration" with null. The
         * client raises code 5 only when the reply lacks the field entirely.
         */
        long getDuration() throws SimplePlayerException, TException;

        SimplePlayerMediaInfo getMediaInfo() throws SimplePlayerException, TException;

        long getPosition() throws SimplePlayerException, TException;

        /**
         * A null return from a serving implementation is not sent as a value. The caller gets a
         * code-5 TApplicationException instead.
         */
        SimplePlayerStatus getStatus() throws SimplePlayerException, TException;

        double getVolume() throws SimplePlayerException, TException;

        boolean isMimeTypeSupported(String mimeType) throws SimplePlayerException, TException;

        boolean isMute() throws SimplePlayerException, TException;
    }

    public static class PlayerProcessor<I extends Player2> implements TProcessor {
        /**
         * Target of every dispatched call. It is public and mutable, so replacing it between calls
         * changes which implementation answers.
         */
        public Player2 handler;

        public PlayerProcessor(Player2 handler) {
            this.handler = handler;
        }

        // Reads one call from the input, dispatches it to the handler and writes the reply.
        public void process(TProtocol inputProtocol, TProtocol outputProtocol) throws TException {
            // The message header names the method and carries the caller's sequence id. Everything
            // that follows depends on both.
            TMessage message = inputProtocol.readMessageBegin();
            // Kept so that every reply, whether normal or error, echoes the id the client is
            // waiting for. Without it the client would raise its out-of-sequence error.
            int seqId = message.seqid;
            // The try covers reading arguments, calling the handler and writing the reply. Only
            // TProtocolException is caught at this level, so other TExceptions, such as transport
            // failures, leave process to the caller.
            try {
                // Dispatch is by exact, case-sensitive name match. A name that matches no branch
                // falls to the final else and gets an invalid-method reply.
                if (message.name.equals("getVolume")) {
                    // The arguments struct is read and thrown away. Reading it still consumes the
                    // body, and readMessageEnd then closes the call before the reply is written.
                    new getVolume_args().read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    getVolume_result getvolume_result = new getVolume_result();
                    try {
                        // The flag is set right after the value is stored. If the handler throws,
                        // neither line completes and the result keeps only ue, or the branch
                        // switches to an error reply.
                        getvolume_result.success = this.handler.getVolume();
                        getvolume_result.__isset_vector[0] = true;
                    } catch (SimplePlayerException e) {
                        getvolume_result.ue = e;
                    } catch (Throwable t) {
                        // Code 6 is Thrift's internal-error code. The handler's own message and
                        // stack are not sent, only this fixed text.
                        TApplicationException exception = new TApplicationException(6, "Internal error processing getVolume");
                        // Message type 3 tells the client to read a TApplicationException instead
                        // of a result struct.
                        outputProtocol.writeMessageBegin(new TMessage("getVolume", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        // This path flushes on its own because it returns before the shared
                        // writeMessageEnd and flush after the dispatch chain.
                        outputProtocol.getTransport().flush();
                        // The internal error has been reported in place of a result.
                        return;
                    }
                    // Type 2 is Thrift's reply type. Message end and flush are left to the common
                    // code after the if-else chain.
                    outputProtocol.writeMessageBegin(new TMessage("getVolume", (byte) 2, seqId));
                    getvolume_result.write(outputProtocol);
                } else if (message.name.equals("setVolume")) {
                    // Unlike the no-argument branches, this one keeps the args object, because the
                    // handler needs the value it read.
                    setVolume_args setvolume_args = new setVolume_args();
                    setvolume_args.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    setVolume_result setvolume_result = new setVolume_result();
                    try {
                        // If the call omitted field 1 or sent it with a type other than 4, volume
                        // is still the default 0.0, and the handler is called with 0.0.
                        this.handler.setVolume(setvolume_args.volume);
                    } catch (SimplePlayerException e) {
                        setvolume_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing setVolume");
                        outputProtocol.writeMessageBegin(new TMessage("setVolume", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("setVolume", (byte) 2, seqId));
                    setvolume_result.write(outputProtocol);
                } else if (message.name.equals("isMute")) {
                    new isMute_args().read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    isMute_result ismute_result = new isMute_result();
                    try {
                        // A handler that returns false still sets the flag on the next line, so
                        // false reaches the client as a value and not as a missing result.
                        ismute_result.success = this.handler.isMute();
                        ismute_result.__isset_vector[0] = true;
                    } catch (SimplePlayerException e) {
                        ismute_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing isMute");
                        outputProtocol.writeMessageBegin(new TMessage("isMute", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("isMute", (byte) 2, seqId));
                    ismute_result.write(outputProtocol);
                } else if (message.name.equals("setMute")) {
                    setMute_args setmute_args = new setMute_args();
                    setmute_args.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    setMute_result setmute_result = new setMute_result();
                    try {
                        // A missing or mistyped mute field leaves the default false, so a
                        // malformed request is handled as setMute(false).
                        this.handler.setMute(setmute_args.mute);
                    } catch (SimplePlayerException e) {
                        setmute_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing setMute");
                        outputProtocol.writeMessageBegin(new TMessage("setMute", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("setMute", (byte) 2, seqId));
                    setmute_result.write(outputProtocol);
                } else if (message.name.equals("getPosition")) {
                    new getPosition_args().read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    getPosition_result getposition_result = new getPosition_result();
                    try {
                        // The returned long is copied into the result. The flag set next makes
                        // even a position of 0 get written.
                        getposition_result.success = this.handler.getPosition();
                        getposition_result.__isset_vector[0] = true;
                    } catch (SimplePlayerException e) {
                        getposition_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing getPosition");
                        outputProtocol.writeMessageBegin(new TMessage("getPosition", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("getPosition", (byte) 2, seqId));
                    getposition_result.write(outputProtocol);
                } else if (message.name.equals("getDuration")) {
                    new getDuration_args().read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    getDuration_result getduration_result = new getDuration_result();
                    try {
                        // Same pattern as getPosition. A duration of 0 is sent as a real value
                        // because the flag is set alongside it.
                        getduration_result.success = this.handler.getDuration();
                        getduration_result.__isset_vector[0] = true;
                    } catch (SimplePlayerException e) {
                        getduration_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing getDuration");
                        outputProtocol.writeMessageBegin(new TMessage("getDuration", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("getDuration", (byte) 2, seqId));
                    getduration_result.write(outputProtocol);
                } else if (message.name.equals("getStatus")) {
                    new getStatus_args().read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    getStatus_result getstatus_result = new getStatus_result();
                    try {
                        // No flag is set here. A null return leaves success null, so the result
                        // writes no field and the client raises its code-5 error.
                        getstatus_result.success = this.handler.getStatus();
                    } catch (SimplePlayerException e) {
                        getstatus_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing getStatus");
                        outputProtocol.writeMessageBegin(new TMessage("getStatus", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("getStatus", (byte) 2, seqId));
                    getstatus_result.write(outputProtocol);
                } else if (message.name.equals("isMimeTypeSupported")) {
                    isMimeTypeSupported_args ismimetypesupported_args = new isMimeTypeSupported_args();
                    ismimetypesupported_args.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    isMimeTypeSupported_result ismimetypesupported_result = new isMimeTypeSupported_result();
                    try {
                        // mimeType can be null if the request left out field 1, and the handler
                        // receives it as passed.
                        ismimetypesupported_result.success = this.handler.isMimeTypeSupported(ismimetypesupported_args.mimeType);
                        ismimetypesupported_result.__isset_vector[0] = true;
                    } catch (SimplePlayerException e) {
                        ismimetypesupported_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing isMimeTypeSupported");
                        outputProtocol.writeMessageBegin(new TMessage("isMimeTypeSupported", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("isMimeTypeSupported", (byte) 2, seqId));
                    ismimetypesupported_result.write(outputProtocol);
                } else if (message.name.equals("pause")) {
                    new pause_args().read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    pause_result pause_result = new pause_result();
                    try {
                        // No arguments to pass. Only the handler's outcome decides whether the
                        // reply carries ue or is empty.
                        this.handler.pause();
                    } catch (SimplePlayerException e) {
                        pause_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing pause");
                        outputProtocol.writeMessageBegin(new TMessage("pause", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("pause", (byte) 2, seqId));
                    pause_result.write(outputProtocol);
                } else if (message.name.equals("play")) {
                    new play_args().read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    play_result play_result = new play_result();
                    try {
                        // A normal return leaves play_result.ue null, so the reply struct carries
                        // no fields.
                        this.handler.play();
                    } catch (SimplePlayerException e) {
                        play_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing play");
                        outputProtocol.writeMessageBegin(new TMessage("play", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("play", (byte) 2, seqId));
                    play_result.write(outputProtocol);
                } else if (message.name.equals("stop")) {
                    new stop_args().read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    stop_result stop_result = new stop_result();
                    try {
                        // Same shape as pause and play.
                        this.handler.stop();
                    } catch (SimplePlayerException e) {
                        stop_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing stop");
                        outputProtocol.writeMessageBegin(new TMessage("stop", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("stop", (byte) 2, seqId));
                    stop_result.write(outputProtocol);
                } else if (message.name.equals("seek")) {
                    seek_args seek_args = new seek_args();
                    seek_args.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    seek_result seek_result = new seek_result();
                    try {
                        // seekMode is null if field 1 was absent or not type 8.
                        // positionMilliseconds is 0 if field 2 was absent.
                        this.handler.seek(seek_args.seekMode, seek_args.positionMilliseconds);
                    } catch (SimplePlayerException e) {
                        seek_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing seek");
                        outputProtocol.writeMessageBegin(new TMessage("seek", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("seek", (byte) 2, seqId));
                    seek_result.write(outputProtocol);
                } else if (message.name.equals("setMediaSource")) {
                    setMediaSource_args setmediasource_args = new setMediaSource_args();
                    setmediasource_args.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    setMediaSource_result setmediasource_result = new setMediaSource_result();
                    try {
                        // The booleans are false and the strings null for any field the request
                        // left out, because setMediaSource_args starts from defaults.
                        this.handler.setMediaSource(setmediasource_args.source, setmediasource_args.metadataJson, setmediasource_args.autoPlay, setmediasource_args.playInBg, setmediasource_args.info);
                    } catch (SimplePlayerException e) {
                        setmediasource_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing setMediaSource");
                        outputProtocol.writeMessageBegin(new TMessage("setMediaSource", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("setMediaSource", (byte) 2, seqId));
                    setmediasource_result.write(outputProtocol);
                } else if (message.name.equals("setPlayerStyle")) {
                    setPlayerStyle_args setplayerstyle_args = new setPlayerStyle_args();
                    setplayerstyle_args.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    setPlayerStyle_result setplayerstyle_result = new setPlayerStyle_result();
                    try {
                        // A missing styleJson reaches the handler as null.
                        this.handler.setPlayerStyle(setplayerstyle_args.styleJson);
                    } catch (SimplePlayerException e) {
                        setplayerstyle_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing setPlayerStyle");
                        outputProtocol.writeMessageBegin(new TMessage("setPlayerStyle", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("setPlayerStyle", (byte) 2, seqId));
                    setplayerstyle_result.write(outputProtocol);
                } else if (message.name.equals("addStatusCallback")) {
                    addStatusCallback_args addstatuscallback_args = new addStatusCallback_args();
                    addstatuscallback_args.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    addStatusCallback_result addstatuscallback_result = new addStatusCallback_result();
                    // Unlike the other branches, the handler call is not wrapped in a try.
                    // Anything it throws leaves a(...) before a reply is written, unless it is a
                    // TProtocolException, which the outer catch turns into a code-7 reply.
                    this.handler.addStatusCallback(addstatuscallback_args.cb);
                    // Written only after the handler returns. An empty result struct tells the
                    // client the callback was registered without error.
                    outputProtocol.writeMessageBegin(new TMessage("addStatusCallback", (byte) 2, seqId));
                    addstatuscallback_result.write(outputProtocol);
                } else if (message.name.equals("removeStatusCallback")) {
                    removeStatusCallback_args removestatuscallback_args = new removeStatusCallback_args();
                    removestatuscallback_args.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    removeStatusCallback_result removestatuscallback_result = new removeStatusCallback_result();
                    // Same shape as addStatusCallback. A throw from the handler leaves a(...) with
                    // no reply, unless it is a TProtocolException.
                    this.handler.removeStatusCallback(removestatuscallback_args.cb);
                    // Reached only when the handler returns normally. The result struct carries no
                    // fields to fill.
                    outputProtocol.writeMessageBegin(new TMessage("removeStatusCallback", (byte) 2, seqId));
                    removestatuscallback_result.write(outputProtocol);
                } else if (message.name.equals("setPositionUpdateInterval")) {
                    setPositionUpdateInterval_args setpositionupdateinterval_args = new setPositionUpdateInterval_args();
                    setpositionupdateinterval_args.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    setPositionUpdateInterval_result setpositionupdateinterval_result = new setPositionUpdateInterval_result();
                    try {
                        // If field 1 was missing, freqMs is 0, and the handler receives 0.
                        this.handler.setPositionUpdateInterval(setpositionupdateinterval_args.freqMs);
                    } catch (SimplePlayerException e) {
                        setpositionupdateinterval_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing setPositionUpdateInterval");
                        outputProtocol.writeMessageBegin(new TMessage("setPositionUpdateInterval", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("setPositionUpdateInterval", (byte) 2, seqId));
                    setpositionupdateinterval_result.write(outputProtocol);
                } else if (message.name.equals("sendCommand")) {
                    sendCommand_args sendcommand_args = new sendCommand_args();
                    sendcommand_args.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    sendCommand_result sendcommand_result = new sendCommand_result();
                    try {
                        // A null command reaches the handler when field 1 was missing or had
                        // another type.
                        this.handler.sendCommand(sendcommand_args.command);
                    } catch (SimplePlayerException e) {
                        sendcommand_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing sendCommand");
                        outputProtocol.writeMessageBegin(new TMessage("sendCommand", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("sendCommand", (byte) 2, seqId));
                    sendcommand_result.write(outputProtocol);
                } else if (message.name.equals("getMediaInfo")) {
                    new getMediaInfo_args().read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    getMediaInfo_result getmediainfo_result = new getMediaInfo_result();
                    try {
                        // As with getStatus, a null here produces a reply with no fields and ends
                        // in the client's code-5 error.
                        getmediainfo_result.success = this.handler.getMediaInfo();
                    } catch (SimplePlayerException e) {
                        getmediainfo_result.ue = e;
                    } catch (Throwable t) {
                        TApplicationException exception = new TApplicationException(6, "Internal error processing getMediaInfo");
                        outputProtocol.writeMessageBegin(new TMessage("getMediaInfo", (byte) 3, seqId));
                        exception.write(outputProtocol);
                        outputProtocol.writeMessageEnd();
                        outputProtocol.getTransport().flush();
                        return;
                    }
                    outputProtocol.writeMessageBegin(new TMessage("getMediaInfo", (byte) 2, seqId));
                    getmediainfo_result.write(outputProtocol);
                } else {
                    // For an unknown name, the arguments are passed to TServiceClient.a with 12 and then the
                    // message end is read, so the input stays aligned for the next message.
                    TProtocolUtil.skip(inputProtocol, (byte) 12);
                    // Closing the message after the skip keeps the input ready for the next call
                    // on the same stream.
                    inputProtocol.readMessageEnd();
                    // Code 1 is Thrift's unknown-method error. Its text includes the received
                    // name, so "Play" misspelled for "play" shows up as Invalid method name:
                    // 'Play'.
                    TApplicationException exception = new TApplicationException(1, "Invalid method name: '" + message.name + "'");
                    // The reply reuses the received name and seqid, so the client's type-3 check
                    // fires and raises this error rather than a sequence mismatch.
                    outputProtocol.writeMessageBegin(new TMessage(message.name, (byte) 3, message.seqid));
                    exception.write(outputProtocol);
                }
                // Shared tail for each branch that did not return early: normal replies, replies
                // carrying ue, and the unknown-method reply all end their message and flush here.
                outputProtocol.writeMessageEnd();
                outputProtocol.getTransport().flush();
                // This also covers an unknown name and a reply carrying a SimplePlayerException.
                return;
            } catch (TProtocolException e) {
                // The message end is read here too, and the reply still uses the name and seqId
                // taken from the header.
                inputProtocol.readMessageEnd();
                // Code 7, carrying the caught TProtocolException's own message.
                TApplicationException exception = new TApplicationException(7, e.getMessage());
                // The caught exception's message becomes the text of a code-7 reply, which Thrift
                // uses for protocol errors. Writing it is delegated to
                // MessageBuilder.writeException.
                MessageBuilder.writeException(outputProtocol, new TMessage(message.name, (byte) 3, seqId), exception, outputProtocol);
                // As for an internal error, no normal result was sent.
                return;
            }
        }
    }

    /**
     * Request struct for addStatusCallback: one optional struct field, the callback, under id 1.
     */
    public static final class addStatusCallback_args implements Serializable {
        /**
         * Id 1 with type 12, a struct. The read below only accepts this exact pair.
         */
        public static final TField CB_FIELD_DESC = new TField("cb", (byte) 12, (short) 1);
        /**
         * Null until read finds field 1 or the constructor sets it.
         */
        public DeviceCallback2 cb;

        public addStatusCallback_args() {
        }

        public addStatusCallback_args(DeviceCallback2 cb) {
            this.cb = cb;
        }

        /**
         * Reads fields until one with type 0 ends the struct. A field is taken only when both its
         * id and its type match. Any other pair goes to TServiceClient.b with its type and Integer.MAX_VALUE,
         * and readFieldEnd runs either way.
         */
        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                if (field.id == (short) 1 && type == (byte) 12) {
                    // A fresh DeviceCallback2 is built before reading. If the field shows up
                    // twice, the second copy replaces the first.
                    this.cb = new DeviceCallback2();
                    this.cb.read(protocol);
                } else {
                    // Any unknown id, or id 1 with the wrong type, is skipped whole so the
                    // following fields still line up. The skip runs with Integer.MAX_VALUE as its
                    // depth limit.
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        /**
         * Writes field 1 only when cb is non-null, then the stop marker.
         * MessageBuilder.beginStruct is called first with the struct name.
         */
        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("addStatusCallback_args", protocol);
            if (this.cb != null) {
                protocol.writeFieldBegin(CB_FIELD_DESC);
                this.cb.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Has no fields. read still loops until the type-0 marker, handing every field it meets to
     * TServiceClient.b.
     */
    public static final class addStatusCallback_result implements Serializable {
        /**
         * The struct declares no fields. read still walks to the stop marker, skipping whatever it
         * meets, so a reply written by a newer peer with extra fields still parses.
         */
        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                byte type = protocol.readFieldBegin().type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    // readFieldEnd runs only for a skipped field. The stop marker has no field
                    // end, which is why it returns before reaching this line.
                    protocol.readFieldEnd();
                }
            }
        }

        /**
         * Writing is left wholly to MessageBuilder.writeEmptyStruct. The reader above accepts any
         * body that ends in a stop marker.
         */
        public void write(TProtocol protocol) throws TException {
            MessageBuilder.writeEmptyStruct("addStatusCallback_result", protocol);
        }
    }

    /**
     * Request body for getDuration, with no fields. Any field that arrives is skipped.
     */
    public static final class getDuration_args implements Serializable {
        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                byte type = protocol.readFieldBegin().type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    protocol.readFieldEnd();
                }
            }
        }

        /**
         * The client side sends this through MessageBuilder.writeEmptyStruct. The processor side
         * only ever reads it.
         */
        public void write(TProtocol protocol) throws TException {
            MessageBuilder.writeEmptyStruct("getDuration_args", protocol);
        }
    }

    /**
     * Reply body for getDuration. success is field 0 as an i64 and ue is field 1 as a struct, and
     * write sends at most one of them.
     */
    public static final class getDuration_result implements Serializable {
        public static final int __SUCCESS_ISSET_ID = 0;
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 10, (short) 0);
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        /**
         * One slot, index 0, records whether success was set. This is the only way to tell a real
         * 0 from "no value", since success is a primitive.
         */
        public boolean[] __isset_vector;
        public long success;
        public SimplePlayerException ue;

        public getDuration_result() {
            this.__isset_vector = new boolean[1];
        }

        /**
         * Always marks success as set. A struct built here writes success even when ue is also
         * given, so this constructor cannot produce an error-only result.
         */
        public getDuration_result(long success, SimplePlayerException ue) {
            this.__isset_vector = new boolean[1];
            this.success = success;
            this.__isset_vector[0] = true;
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                short id = field.id;
                // Id 0 is handled in the else branch below. Other ids, and id 1 with a type other
                // than 12, go to TServiceClient.b.
                if (id != 0) {
                    if (id == 1 && type == (byte) 12) {
                        this.ue = new SimplePlayerException();
                        this.ue.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == (byte) 10) {
                    // Only an i64 under id 0 counts. The flag set with it is what
                    // PlayerClient.getDuration checks before returning.
                    this.success = protocol.readI64();
                    this.__isset_vector[0] = true;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("getDuration_result", protocol);
            // success wins over ue. For example, a result with the flag true and a ue also present
            // writes only field 0, and the client then returns the value.
            if (this.__isset_vector[0]) {
                protocol.writeFieldBegin(SUCCESS_FIELD_DESC);
                protocol.writeI64(this.success);
                protocol.writeFieldEnd();
            } else if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Empty request body for getMediaInfo. It is read and written the same way as the other
     * no-argument structs.
     */
    public static final class getMediaInfo_args implements Serializable {
        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                byte type = protocol.readFieldBegin().type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    protocol.readFieldEnd();
                }
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.writeEmptyStruct("getMediaInfo_args", protocol);
        }
    }

    /**
     * Reply body for getMediaInfo. Here success is an object, so null marks its absence and no
     * isset flag is needed.
     */
    public static final class getMediaInfo_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public SimplePlayerMediaInfo success;
        public SimplePlayerException ue;

        public getMediaInfo_result() {
        }

        public getMediaInfo_result(SimplePlayerMediaInfo success, SimplePlayerException ue) {
            this.success = success;
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                short id = field.id;
                if (id != 0) {
                    if (id == 1 && type == (byte) 12) {
                        this.ue = new SimplePlayerException();
                        this.ue.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == (byte) 12) {
                    this.success = new SimplePlayerMediaInfo();
                    this.success.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("getMediaInfo_result", protocol);
            // A non-null success suppresses ue, the same precedence the client uses when reading.
            if (this.success != null) {
                protocol.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(protocol);
                protocol.writeFieldEnd();
            } else if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * No arguments. read passes every incoming field to TServiceClient.b until the type-0 marker.
     */
    public static final class getPosition_args implements Serializable {
        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                byte type = protocol.readFieldBegin().type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    protocol.readFieldEnd();
                }
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.writeEmptyStruct("getPosition_args", protocol);
        }
    }

    /**
     * Reply body for getPosition. It has the same layout and rules as getDuration_result: field 0
     * is an i64 guarded by an isset flag, and field 1 holds the exception.
     */
    public static final class getPosition_result implements Serializable {
        public static final int __SUCCESS_ISSET_ID = 0;
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 10, (short) 0);
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public boolean[] __isset_vector;
        public long success;
        public SimplePlayerException ue;

        public getPosition_result() {
            this.__isset_vector = new boolean[1];
        }

        /**
         * As in getDuration_result, success is marked set no matter what ue is, so a ue passed
         * here is not written.
         */
        public getPosition_result(long success, SimplePlayerException ue) {
            this.__isset_vector = new boolean[1];
            this.success = success;
            this.__isset_vector[0] = true;
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                short id = field.id;
                if (id != 0) {
                    if (id == 1 && type == (byte) 12) {
                        this.ue = new SimplePlayerException();
                        this.ue.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == (byte) 10) {
                    // Reading a new value also sets the flag. Without the flag the client could
                    // not tell a position of 0 from a missing one.
                    this.success = protocol.readI64();
                    this.__isset_vector[0] = true;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("getPosition_result", protocol);
            // For example, with the flag false and ue null, only the stop marker is written, and
            // the client raises its code-5 error.
            if (this.__isset_vector[0]) {
                protocol.writeFieldBegin(SUCCESS_FIELD_DESC);
                protocol.writeI64(this.success);
                protocol.writeFieldEnd();
            } else if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * No arguments. read passes every incoming field to TServiceClient.b until the type-0 marker.
     */
    public static final class getStatus_args implements Serializable {
        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                byte type = protocol.readFieldBegin().type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    protocol.readFieldEnd();
                }
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.writeEmptyStruct("getStatus_args", protocol);
        }
    }

    /**
     * Reply body for getStatus. Both fields are structs, and the client checks success before ue.
     */
    public static final class getStatus_result implements Serializable {
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public SimplePlayerStatus success;
        public SimplePlayerException ue;

        public getStatus_result() {
        }

        public getStatus_result(SimplePlayerStatus success, SimplePlayerException ue) {
            this.success = success;
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                short id = field.id;
                if (id != 0) {
                    if (id == 1 && type == (byte) 12) {
                        this.ue = new SimplePlayerException();
                        this.ue.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == (byte) 12) {
                    // A new SimplePlayerStatus is made each time id 0 arrives with type 12, so a
                    // repeated field replaces the earlier one.
                    this.success = new SimplePlayerStatus();
                    this.success.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("getStatus_result", protocol);
            // At most one field is written. If neither is set, the body is just the stop marker.
            if (this.success != null) {
                protocol.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(protocol);
                protocol.writeFieldEnd();
            } else if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * No arguments. read passes every incoming field to TServiceClient.b until the type-0 marker.
     */
    public static final class getVolume_args implements Serializable {
        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                byte type = protocol.readFieldBegin().type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    protocol.readFieldEnd();
                }
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.writeEmptyStruct("getVolume_args", protocol);
        }
    }

    /**
     * Reply body for getVolume. success is a double under id 0 with type 4, guarded by isset slot
     * 0.
     */
    public static final class getVolume_result implements Serializable {
        public static final int __SUCCESS_ISSET_ID = 0;
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 4, (short) 0);
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public boolean[] __isset_vector;
        public double success;
        public SimplePlayerException ue;

        public getVolume_result() {
            this.__isset_vector = new boolean[1];
        }

        /**
         * Always flags success as present. Because write checks the flag first, ue is never
         * written for a struct built this way.
         */
        public getVolume_result(double success, SimplePlayerException ue) {
            this.__isset_vector = new boolean[1];
            this.success = success;
            this.__isset_vector[0] = true;
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                short id = field.id;
                if (id != 0) {
                    if (id == 1 && type == (byte) 12) {
                        this.ue = new SimplePlayerException();
                        this.ue.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == (byte) 4) {
                    // A double sent under id 0 with any other type, for example as an i64, is
                    // skipped. The flag stays false, and the client raises code 5.
                    this.success = protocol.readDouble();
                    this.__isset_vector[0] = true;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("getVolume_result", protocol);
            // The flag, not the value, decides whether success is written, so a volume of 0.0 with
            // the flag set still goes out.
            if (this.__isset_vector[0]) {
                protocol.writeFieldBegin(SUCCESS_FIELD_DESC);
                protocol.writeDouble(this.success);
                protocol.writeFieldEnd();
            } else if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Request body for isMimeTypeSupported: one optional string under id 1.
     */
    public static final class isMimeTypeSupported_args implements Serializable {
        public static final TField MIME_TYPE_FIELD_DESC = new TField("mimeType", (byte) 11, (short) 1);
        public String mimeType;

        public isMimeTypeSupported_args() {
        }

        public isMimeTypeSupported_args(String mimeType) {
            this.mimeType = mimeType;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // A string arriving under another type is passed to TServiceClient.b, and mimeType stays
                // null.
                if (field.id == (short) 1 && type == (byte) 11) {
                    this.mimeType = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        /**
         * Writes field 1 only when mimeType is non-null. On the reading side, a missing field
         * leaves mimeType null.
         */
        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("isMimeTypeSupported_args", protocol);
            if (this.mimeType != null) {
                protocol.writeFieldBegin(MIME_TYPE_FIELD_DESC);
                protocol.writeString(this.mimeType);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Reply body for isMimeTypeSupported. success is a bool under id 0 with type 2, tracked by
     * isset slot 0.
     */
    public static final class isMimeTypeSupported_result implements Serializable {
        public static final int __SUCCESS_ISSET_ID = 0;
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 2, (short) 0);
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public boolean[] __isset_vector;
        public boolean success;
        public SimplePlayerException ue;

        public isMimeTypeSupported_result() {
            this.__isset_vector = new boolean[1];
        }

        /**
         * The flag is forced true, so this constructor always yields a result that reports a
         * value.
         */
        public isMimeTypeSupported_result(boolean success, SimplePlayerException ue) {
            this.__isset_vector = new boolean[1];
            this.success = success;
            this.__isset_vector[0] = true;
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                short id = field.id;
                if (id != 0) {
                    if (id == 1 && type == (byte) 12) {
                        this.ue = new SimplePlayerException();
                        this.ue.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == (byte) 2) {
                    // readBool fills success, and the flag records that the field arrived, since a
                    // stored false alone would look the same as no field.
                    this.success = protocol.readBool();
                    this.__isset_vector[0] = true;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("isMimeTypeSupported_result", protocol);
            // success=false with the flag set is written as an explicit false. The client then
            // returns false instead of raising an error.
            if (this.__isset_vector[0]) {
                protocol.writeFieldBegin(SUCCESS_FIELD_DESC);
                protocol.writeBool(this.success);
                protocol.writeFieldEnd();
            } else if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * No arguments. read passes every incoming field to TServiceClient.b until the type-0 marker.
     */
    public static final class isMute_args implements Serializable {
        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                byte type = protocol.readFieldBegin().type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    protocol.readFieldEnd();
                }
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.writeEmptyStruct("isMute_args", protocol);
        }
    }

    /**
     * Reply body for isMute. Its layout matches isMimeTypeSupported_result, a flagged bool under
     * id 0 and the exception under id 1.
     */
    public static final class isMute_result implements Serializable {
        public static final int __SUCCESS_ISSET_ID = 0;
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 2, (short) 0);
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public boolean[] __isset_vector;
        public boolean success;
        public SimplePlayerException ue;

        public isMute_result() {
            this.__isset_vector = new boolean[1];
        }

        /**
         * Sets the isset flag along with the value, so write always sends success for a struct
         * built here.
         */
        public isMute_result(boolean success, SimplePlayerException ue) {
            this.__isset_vector = new boolean[1];
            this.success = success;
            this.__isset_vector[0] = true;
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                short id = field.id;
                if (id != 0) {
                    if (id == 1 && type == (byte) 12) {
                        this.ue = new SimplePlayerException();
                        this.ue.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == (byte) 2) {
                    // Id 0 must carry type 2. A mistyped success is skipped, and the flag stays
                    // false.
                    this.success = protocol.readBool();
                    this.__isset_vector[0] = true;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("isMute_result", protocol);
            // The flag checked here is set by the processor right after the handler returns, so
            // both true and false answers are written.
            if (this.__isset_vector[0]) {
                protocol.writeFieldBegin(SUCCESS_FIELD_DESC);
                protocol.writeBool(this.success);
                protocol.writeFieldEnd();
            } else if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * No arguments. read passes every incoming field to TServiceClient.b until the type-0 marker.
     */
    public static final class pause_args implements Serializable {
        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                byte type = protocol.readFieldBegin().type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    protocol.readFieldEnd();
                }
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.writeEmptyStruct("pause_args", protocol);
        }
    }

    /**
     * Reply body for pause. Its only field is the optional exception under id 1.
     */
    public static final class pause_result implements Serializable {
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public SimplePlayerException ue;

        public pause_result() {
        }

        public pause_result(SimplePlayerException ue) {
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // Only id 1 with type 12 is read as the exception. Anything else goes to TServiceClient.b.
                if (field.id == (short) 1 && type == (byte) 12) {
                    this.ue = new SimplePlayerException();
                    this.ue.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        /**
         * An empty result, with ue null, is written as just the stop marker, which the client
         * reads as success.
         */
        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("pause_result", protocol);
            if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Empty request body for play. read skips any field up to the stop marker.
     */
    public static final class play_args implements Serializable {
        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                byte type = protocol.readFieldBegin().type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    protocol.readFieldEnd();
                }
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.writeEmptyStruct("play_args", protocol);
        }
    }

    /**
     * Reply body for play, holding only the optional exception.
     */
    public static final class play_result implements Serializable {
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public SimplePlayerException ue;

        public play_result() {
        }

        public play_result(SimplePlayerException ue) {
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // A field under id 1 with a type other than 12 is skipped. ue stays null, and the
                // client treats the call as successful.
                if (field.id == (short) 1 && type == (byte) 12) {
                    this.ue = new SimplePlayerException();
                    this.ue.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("play_result", protocol);
            if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Request body for removeStatusCallback. It has the same layout as addStatusCallback_args, the
     * callback struct under id 1.
     */
    public static final class removeStatusCallback_args implements Serializable {
        public static final TField CB_FIELD_DESC = new TField("cb", (byte) 12, (short) 1);
        public DeviceCallback2 cb;

        public removeStatusCallback_args() {
        }

        public removeStatusCallback_args(DeviceCallback2 cb) {
            this.cb = cb;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                if (field.id == (short) 1 && type == (byte) 12) {
                    // A fresh DeviceCallback2 reads its own fields from the stream. A second id-1
                    // struct would replace the first.
                    this.cb = new DeviceCallback2();
                    this.cb.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        /**
         * cb is left out when null. The receiving processor then passes a null cb to its handler.
         */
        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("removeStatusCallback_args", protocol);
            if (this.cb != null) {
                protocol.writeFieldBegin(CB_FIELD_DESC);
                this.cb.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * No fields. read passes every incoming field to TServiceClient.b until the type-0 marker.
     */
    public static final class removeStatusCallback_result implements Serializable {
        /**
         * Walks to the stop marker, skipping any fields. Reply bodies with unexpected fields still
         * parse.
         */
        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                byte type = protocol.readFieldBegin().type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    protocol.readFieldEnd();
                }
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.writeEmptyStruct("removeStatusCallback_result", protocol);
        }
    }

    /**
     * Request body for seek. It holds the mode as an i32 under id 1 and the position as an i64
     * under id 2.
     */
    public static final class seek_args implements Serializable {
        public static final int __POSITIONMILLISECONDS_ISSET_ID = 0;
        public static final TField SEEK_MODE_FIELD_DESC = new TField("seekMode", (byte) 8, (short) 1);
        public static final TField POSITION_MILLISECONDS_FIELD_DESC = new TField("positionMilliseconds", (byte) 10, (short) 2);
        /**
         * Only the position has an isset slot, because the mode is an object and can be tested for
         * null.
         */
        public boolean[] __isset_vector;
        public PositionMode seekMode;
        public long positionMilliseconds;

        public seek_args() {
            this.__isset_vector = new boolean[1];
        }

        /**
         * Always marks the position as set. That flag is not checked in write, which always sends
         * the position.
         */
        public seek_args(PositionMode seekMode, long positionMilliseconds) {
            this.__isset_vector = new boolean[1];
            this.seekMode = seekMode;
            this.positionMilliseconds = positionMilliseconds;
            this.__isset_vector[0] = true;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                short id = field.id;
                if (id != 1) {
                    if (id == 2 && type == (byte) 10) {
                        // Id 2 is accepted only as an i64. The position is read as given, with no
                        // range check, so negative values reach the handler unchanged.
                        this.positionMilliseconds = protocol.readI64();
                        this.__isset_vector[0] = true;
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == (byte) 8) {
                    // The int read off the wire goes through PositionMode.fromValue, and whatever
                    // it returns becomes seekMode.
                    this.seekMode = PositionMode.fromValue(protocol.readI32());
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("seek_args", protocol);
            // The mode is written only when non-null. The position is written on every call, so a
            // reader always finds field 2 in a request from this writer.
            if (this.seekMode != null) {
                protocol.writeFieldBegin(SEEK_MODE_FIELD_DESC);
                protocol.writeI32(this.seekMode.getValue());
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(POSITION_MILLISECONDS_FIELD_DESC);
            protocol.writeI64(this.positionMilliseconds);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Reply body for seek, holding only the optional exception.
     */
    public static final class seek_result implements Serializable {
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public SimplePlayerException ue;

        public seek_result() {
        }

        public seek_result(SimplePlayerException ue) {
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // Only a struct under id 1 becomes the exception. Anything else is skipped, and ue
                // stays null.
                if (field.id == (short) 1 && type == (byte) 12) {
                    this.ue = new SimplePlayerException();
                    this.ue.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("seek_result", protocol);
            if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Request body for sendCommand: one optional string under id 1.
     */
    public static final class sendCommand_args implements Serializable {
        public static final TField COMMAND_FIELD_DESC = new TField("command", (byte) 11, (short) 1);
        public String command;

        public sendCommand_args() {
        }

        public sendCommand_args(String command) {
            this.command = command;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // A command arriving under any type other than 11 goes to TServiceClient.b, and command stays
                // null.
                if (field.id == (short) 1 && type == (byte) 11) {
                    this.command = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        /**
         * Writes the command only when it is non-null. An empty string is not null and is
         * therefore sent.
         */
        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("sendCommand_args", protocol);
            if (this.command != null) {
                protocol.writeFieldBegin(COMMAND_FIELD_DESC);
                protocol.writeString(this.command);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Reply body for sendCommand. It carries the optional exception only.
     */
    public static final class sendCommand_result implements Serializable {
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public SimplePlayerException ue;

        public sendCommand_result() {
        }

        public sendCommand_result(SimplePlayerException ue) {
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // Each id-1 struct creates a new SimplePlayerException to read into, so a repeated
                // field replaces the earlier one.
                if (field.id == (short) 1 && type == (byte) 12) {
                    this.ue = new SimplePlayerException();
                    this.ue.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("sendCommand_result", protocol);
            if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Request body for setMediaSource: three optional strings under ids 1, 2 and 5, and two
     * booleans under ids 3 and 4.
     */
    public static final class setMediaSource_args implements Serializable {
        /**
         * Index into __isset_vector for autoPlay. Index 1, the next constant, belongs to playInBg.
         */
        public static final int __AUTOPLAY_ISSET_ID = 0;
        public static final int __PLAYINBG_ISSET_ID = 1;
        public static final TField SOURCE_FIELD_DESC = new TField("source", (byte) 11, (short) 1);
        public static final TField METADATA_JSON_FIELD_DESC = new TField("metadataJson", (byte) 11, (short) 2);
        public static final TField AUTO_PLAY_FIELD_DESC = new TField("autoPlay", (byte) 2, (short) 3);
        public static final TField PLAY_IN_BG_FIELD_DESC = new TField("playInBg", (byte) 2, (short) 4);
        public static final TField INFO_FIELD_DESC = new TField("info", (byte) 11, (short) 5);
        /**
         * Two slots, one for each boolean. The strings need no slots because null marks their
         * absence.
         */
        public boolean[] __isset_vector;
        public String source;
        public String metadataJson;
        public boolean autoPlay;
        public boolean playInBg;
        public String info;

        public setMediaSource_args() {
            this.__isset_vector = new boolean[2];
        }

        /**
         * Both boolean flags are set here, and write sends both booleans whatever the flags say.
         */
        public setMediaSource_args(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) {
            this.__isset_vector = new boolean[2];
            this.source = source;
            this.metadataJson = metadataJson;
            this.autoPlay = autoPlay;
            this.__isset_vector[0] = true;
            this.playInBg = playInBg;
            this.__isset_vector[1] = true;
            this.info = info;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                short id = field.id;
                // Nested by id. For example, id 4 with type 2 sets playInBg and flag 1, while id 4
                // with type 11 goes to TServiceClient.b and leaves playInBg false.
                if (id != 1) {
                    if (id != 2) {
                        if (id != 3) {
                            if (id != 4) {
                                if (id == 5 && type == (byte) 11) {
                                    // info is taken only as a string under id 5. Any id above 5
                                    // ends up in the same skip as a mistyped info.
                                    this.info = protocol.readString();
                                } else {
                                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                                }
                            } else if (type == (byte) 2) {
                                this.playInBg = protocol.readBool();
                                this.__isset_vector[1] = true;
                            } else {
                                TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            }
                        } else if (type == (byte) 2) {
                            // Id 3 with type 2 sets autoPlay and flag 0. A request that leaves out
                            // id 3 leaves autoPlay false, which the handler cannot tell from an
                            // explicit false.
                            this.autoPlay = protocol.readBool();
                            this.__isset_vector[0] = true;
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                    } else if (type == (byte) 11) {
                        this.metadataJson = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == (byte) 11) {
                    // source is accepted only as a string under id 1.
                    this.source = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("setMediaSource_args", protocol);
            if (this.source != null) {
                protocol.writeFieldBegin(SOURCE_FIELD_DESC);
                protocol.writeString(this.source);
                protocol.writeFieldEnd();
            }
            if (this.metadataJson != null) {
                protocol.writeFieldBegin(METADATA_JSON_FIELD_DESC);
                protocol.writeString(this.metadataJson);
                protocol.writeFieldEnd();
            }
            // The booleans are written every time, with no null test and no flag check, so a
            // reader always sees ids 3 and 4.
            protocol.writeFieldBegin(AUTO_PLAY_FIELD_DESC);
            protocol.writeBool(this.autoPlay);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(PLAY_IN_BG_FIELD_DESC);
            protocol.writeBool(this.playInBg);
            protocol.writeFieldEnd();
            if (this.info != null) {
                protocol.writeFieldBegin(INFO_FIELD_DESC);
                protocol.writeString(this.info);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Reply body for setMediaSource, holding only the optional exception under id 1.
     */
    public static final class setMediaSource_result implements Serializable {
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public SimplePlayerException ue;

        public setMediaSource_result() {
        }

        public setMediaSource_result(SimplePlayerException ue) {
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // A struct under id 1 becomes the exception that the client rethrows. Anything
                // else is skipped.
                if (field.id == (short) 1 && type == (byte) 12) {
                    this.ue = new SimplePlayerException();
                    this.ue.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("setMediaSource_result", protocol);
            if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Request body for setMute: one bool under id 1 with an isset slot.
     */
    public static final class setMute_args implements Serializable {
        public static final int __MUTE_ISSET_ID = 0;
        public static final TField MUTE_FIELD_DESC = new TField("mute", (byte) 2, (short) 1);
        public boolean[] __isset_vector;
        public boolean mute;

        public setMute_args() {
            this.__isset_vector = new boolean[1];
        }

        public setMute_args(boolean mute) {
            this.__isset_vector = new boolean[1];
            this.mute = mute;
            this.__isset_vector[0] = true;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // A mute field of another type is skipped. mute keeps its default false, and the
                // flag stays unset.
                if (field.id == (short) 1 && type == (byte) 2) {
                    this.mute = protocol.readBool();
                    this.__isset_vector[0] = true;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        /**
         * mute is written on every call, regardless of the flag.
         */
        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("setMute_args", protocol);
            protocol.writeFieldBegin(MUTE_FIELD_DESC);
            protocol.writeBool(this.mute);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Reply body for setMute, with only the optional exception.
     */
    public static final class setMute_result implements Serializable {
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public SimplePlayerException ue;

        public setMute_result() {
        }

        public setMute_result(SimplePlayerException ue) {
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                if (field.id == (short) 1 && type == (byte) 12) {
                    this.ue = new SimplePlayerException();
                    this.ue.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("setMute_result", protocol);
            if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Request body for setPlayerStyle: one optional string under id 1.
     */
    public static final class setPlayerStyle_args implements Serializable {
        public static final TField STYLE_JSON_FIELD_DESC = new TField("styleJson", (byte) 11, (short) 1);
        public String styleJson;

        public setPlayerStyle_args() {
        }

        public setPlayerStyle_args(String styleJson) {
            this.styleJson = styleJson;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // Only a string under id 1 is taken. A repeated field overwrites the earlier
                // value.
                if (field.id == (short) 1 && type == (byte) 11) {
                    this.styleJson = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("setPlayerStyle_args", protocol);
            if (this.styleJson != null) {
                protocol.writeFieldBegin(STYLE_JSON_FIELD_DESC);
                protocol.writeString(this.styleJson);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Reply body for setPlayerStyle, holding the optional exception.
     */
    public static final class setPlayerStyle_result implements Serializable {
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public SimplePlayerException ue;

        public setPlayerStyle_result() {
        }

        public setPlayerStyle_result(SimplePlayerException ue) {
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                if (field.id == (short) 1 && type == (byte) 12) {
                    this.ue = new SimplePlayerException();
                    this.ue.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("setPlayerStyle_result", protocol);
            if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Request body for setPositionUpdateInterval: one i64 under id 1 with an isset slot.
     */
    public static final class setPositionUpdateInterval_args implements Serializable {
        public static final int __FREQMS_ISSET_ID = 0;
        public static final TField FREQ_MS_FIELD_DESC = new TField("freqMs", (byte) 10, (short) 1);
        public boolean[] __isset_vector;
        public long freqMs;

        public setPositionUpdateInterval_args() {
            this.__isset_vector = new boolean[1];
        }

        public setPositionUpdateInterval_args(long freqMs) {
            this.__isset_vector = new boolean[1];
            this.freqMs = freqMs;
            this.__isset_vector[0] = true;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                if (field.id == (short) 1 && type == (byte) 10) {
                    // The value is stored as read, with no range check. Zero or negative intervals
                    // reach the handler unchanged.
                    this.freqMs = protocol.readI64();
                    this.__isset_vector[0] = true;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        /**
         * The interval is always written, so a reader sees field 1 even when the value is 0.
         */
        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("setPositionUpdateInterval_args", protocol);
            protocol.writeFieldBegin(FREQ_MS_FIELD_DESC);
            protocol.writeI64(this.freqMs);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Reply body for setPositionUpdateInterval, holding only the optional exception.
     */
    public static final class setPositionUpdateInterval_result implements Serializable {
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public SimplePlayerException ue;

        public setPositionUpdateInterval_result() {
        }

        public setPositionUpdateInterval_result(SimplePlayerException ue) {
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                if (field.id == (short) 1 && type == (byte) 12) {
                    this.ue = new SimplePlayerException();
                    this.ue.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("setPositionUpdateInterval_result", protocol);
            if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Request body for setVolume: one double under id 1 with an isset slot.
     */
    public static final class setVolume_args implements Serializable {
        public static final int __VOLUME_ISSET_ID = 0;
        public static final TField VOLUME_FIELD_DESC = new TField("volume", (byte) 4, (short) 1);
        public boolean[] __isset_vector;
        public double volume;

        public setVolume_args() {
            this.__isset_vector = new boolean[1];
        }

        public setVolume_args(double volume) {
            this.__isset_vector = new boolean[1];
            this.volume = volume;
            this.__isset_vector[0] = true;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                if (field.id == (short) 1 && type == (byte) 4) {
                    // The double is passed on unchecked. Values outside any expected volume range
                    // go to the handler as they are.
                    this.volume = protocol.readDouble();
                    this.__isset_vector[0] = true;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        /**
         * The volume is always written. A reader that finds id 1 with type 4 sets its flag, even
         * for 0.0.
         */
        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("setVolume_args", protocol);
            protocol.writeFieldBegin(VOLUME_FIELD_DESC);
            protocol.writeDouble(this.volume);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Reply body for setVolume, holding only the optional exception.
     */
    public static final class setVolume_result implements Serializable {
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public SimplePlayerException ue;

        public setVolume_result() {
        }

        public setVolume_result(SimplePlayerException ue) {
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                if (field.id == (short) 1 && type == (byte) 12) {
                    this.ue = new SimplePlayerException();
                    this.ue.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("setVolume_result", protocol);
            if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * No arguments. read passes every incoming field to TServiceClient.b until the type-0 marker.
     */
    public static final class stop_args implements Serializable {
        /**
         * Skips any field and returns at the stop marker. The result is empty, since stop takes no
         * arguments.
         */
        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                byte type = protocol.readFieldBegin().type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    protocol.readFieldEnd();
                }
            }
        }

        public void write(TProtocol protocol) throws TException {
            MessageBuilder.writeEmptyStruct("stop_args", protocol);
        }
    }

    /**
     * Reply body for stop. Its only field is the optional exception under id 1.
     */
    public static final class stop_result implements Serializable {
        public static final TField UE_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public SimplePlayerException ue;

        public stop_result() {
        }

        public stop_result(SimplePlayerException ue) {
            this.ue = ue;
        }

        public void read(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // A struct under id 1 is read into a new SimplePlayerException, which
                // PlayerClient.stop then throws.
                if (field.id == (short) 1 && type == (byte) 12) {
                    this.ue = new SimplePlayerException();
                    this.ue.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        /**
         * With ue null, only the stop marker is written, and the client returns normally.
         */
        public void write(TProtocol protocol) throws TException {
            MessageBuilder.beginStruct("stop_result", protocol);
            if (this.ue != null) {
                protocol.writeFieldBegin(UE_FIELD_DESC);
                this.ue.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }
}
