/*
 * Carries "onStatusChanged" notifications over Thrift, each made of a device id, a player status
 * and a position. StatusChangedClient packs the three values into onStatusChanged_args, writes
 * them as a call message and flushes without waiting for a reply. StatusChangedProcessor reads the
 * same struct from an incoming message and passes its fields to a StatusChangedListener. The
 * client also implements that listener interface, so code can hold a remote peer or any other
 * implementation behind one type.
 */
package com.zalsalia.cymeren.service.fling.media;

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

import app.player.SimplePlayerStatus;
import util.MessageBuilder;

public class SimplePlayerStatusCb {
    /**
     * Forwards each decoded notification to the listener, which must be non-null before one
     * arrives; it keeps no other state.
     */
    public static class StatusChangedProcessor<I extends StatusChangedListener> implements TProcessor {
        public StatusChangedListener listener;

        public StatusChangedProcessor(StatusChangedListener listener) {
            this.listener = listener;
        }

        /**
         * Handles one incoming message by name, answering an unknown name and a protocol error
         * with an error reply.
         */
        public void process(TProtocol in, TProtocol out) throws TException {
            // The header is read first so the name and sequence id are known before the body is
            // read or skipped.
            TMessage msg = in.readMessageBegin();
            int seqId = msg.seqid;
            try {
                // A recognized call gets no reply on success, and exceptions the listener throws,
                // other than TProtocolException, are not caught by process.
                if (msg.name.equals("onStatusChanged")) {
                    onStatusChanged_args args = new onStatusChanged_args();
                    args.read(in);
                    in.readMessageEnd();
                    this.listener.onStatusChanged(args.deviceUuid, args.status, args.position);
                } else {
                    // The unknown body is skipped as one struct so the input stays aligned for the
                    // next message; the error reply reuses the request's name and sequence id.
                    TProtocolUtil.skip(in, (byte) 12, Integer.MAX_VALUE);
                    in.readMessageEnd();
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    out.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    x.write(out);
                    out.writeMessageEnd();
                    out.getTransport().flush();
                }
                return;
            } catch (TProtocolException e) {
                in.readMessageEnd();
                TApplicationException x2 = new TApplicationException(7, e.getMessage());
                MessageBuilder.writeApplicationException(out, new TMessage(msg.name, (byte) 3, seqId), x2, out);
                return;
            }
        }
    }

    /**
     * Called by StatusChangedProcessor for each decoded notification, and implemented by
     * StatusChangedClient to send one.
     */
    public interface StatusChangedListener {
        void onStatusChanged(String deviceUuid, SimplePlayerStatus status, long position) throws TException;
    }

    public static class StatusChangedClient extends TServiceClient implements StatusChangedListener {
        public TProtocol inProtocol;
        public TProtocol outProtocol;
        /**
         * Pre-incremented per call, so the first message carries 1; the int wraps after
         * Integer.MAX_VALUE.
         */
        public int seqId;

        public static class StatusChangedClientFactory implements TServiceClientFactory<StatusChangedClient> {
            @Override
            public StatusChangedClient getClient(TProtocol protocol) {
                return new StatusChangedClient(protocol, protocol);
            }

            @Override
            public StatusChangedClient getClient(TProtocol inProtocol, TProtocol outProtocol) {
                return new StatusChangedClient(inProtocol, outProtocol);
            }
        }

        public StatusChangedClient(TProtocol inProtocol, TProtocol outProtocol) {
            super(inProtocol, outProtocol);
            this.inProtocol = inProtocol;
            this.outProtocol = outProtocol;
        }

        public TProtocol getInputProtocol() {
            return this.inProtocol;
        }

        public TProtocol getOutputProtocol() {
            return this.outProtocol;
        }

        @Override
        public void onStatusChanged(String deviceUuid, SimplePlayerStatus status, long pos) throws TException {
            // Nothing is read back after the flush, so a failure on the remote side never reaches
            // this caller; errors raised while writing or flushing surface here as TException.
            this.outProtocol.writeMessageBegin(new TMessage("onStatusChanged", (byte) 1, ++this.seqId));
            new onStatusChanged_args(deviceUuid, status, pos).write(this.outProtocol);
            this.outProtocol.writeMessageEnd();
            this.outProtocol.getTransport().flush();
        }
    }

    /**
     * Field ids 1, 2 and 3 and their type codes must match between sender and reader; position is
     * a primitive, so its presence is tracked in __isset_vector rather than by null.
     */
    public static final class onStatusChanged_args implements Serializable {
        public static final int __POSITION_ISSET_ID = 0;
        public static final TField DEVICE_UUID_FIELD_DESC = new TField("deviceUuid", (byte) 11, (short) 1);
        public static final TField POSITION_FIELD_DESC = new TField("position", (byte) 10, (short) 3);
        public static final TField STATUS_FIELD_DESC = new TField("status", (byte) 12, (short) 2);
        public boolean[] __isset_vector = new boolean[1];
        public String deviceUuid;
        public long position;
        public SimplePlayerStatus status;

        public onStatusChanged_args() {
        }

        public onStatusChanged_args(String deviceUuid, SimplePlayerStatus status, long position) {
            this.deviceUuid = deviceUuid;
            this.status = status;
            this.position = position;
            this.__isset_vector[0] = true;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            // Reads until the stop field (type 0); absent fields leave deviceUuid and status null
            // and position 0 with its flag unset.
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type != (byte) 0) {
                    // A known id with an unexpected type, and any unknown id, is skipped instead
                    // of failing, so extra fields from a newer sender are tolerated.
                    switch (field.id) {
                        case (short) 1:
                            if (field.type != (byte) 11) {
                                TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                                break;
                            } else {
                                this.deviceUuid = iprot.readString();
                                break;
                            }
                        case (short) 2:
                            if (field.type != (byte) 12) {
                                TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                                break;
                            } else {
                                this.status = new SimplePlayerStatus();
                                this.status.read(iprot);
                                break;
                            }
                        case (short) 3:
                            if (field.type != (byte) 10) {
                                TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                                break;
                            } else {
                                this.position = iprot.readI64();
                                this.__isset_vector[0] = true;
                                break;
                            }
                        default:
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        public void write(TProtocol oprot) throws TException {
            // Null deviceUuid and status are left out, but position is always written, even with
            // its flag false, so a reader then gets 0.
            MessageBuilder.beginStruct("onStatusChanged_args", oprot);
            if (this.deviceUuid != null) {
                oprot.writeFieldBegin(DEVICE_UUID_FIELD_DESC);
                oprot.writeString(this.deviceUuid);
                oprot.writeFieldEnd();
            }
            if (this.status != null) {
                oprot.writeFieldBegin(STATUS_FIELD_DESC);
                this.status.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(POSITION_FIELD_DESC);
            oprot.writeI64(this.position);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
