/*
 * A hand-written Thrift client for a four-method service. Every Iface method funnels into call,
 * which writes a CALL message with the method name and device id, flushes it, then blocks reading
 * the reply on the input protocol and returns its string result. Server-side errors and replies
 * without a result both come back as TApplicationException. The Factory builds clients either over
 * one protocol used for both directions or over separate input and output protocols.
 */
package com.zalsalia.cymeren.security.service;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * The core's internal auth service ("amzn.auth.in"): what it knows of a device's keys, serial and
 * type. Each call takes the device id as field 1 and answers a string as field 0.
 */
public class AuthDaemonInternal {

    public interface Iface {
        String getKeyDataFor(String deviceId) throws TException;

        String getDeviceSerialNumberFor(String deviceId) throws TException;

        String getDeviceSerialNumberWithoutForceUpdateFor(String deviceId) throws TException;

        String getDeviceTypeFor(String deviceId) throws TException;
    }

    public static class Client extends TServiceClient implements Iface {
        /**
         * Incremented before each request, so the first call sends 1. Request and reply share the
         * protocols, so calls on one Client must not overlap in time.
         */
        public int seqId;

        public Client(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
        }

        public static class Factory implements TServiceClientFactory<Client> {
            @Override
            public Client getClient(TProtocol prot) {
                // One protocol serves both directions, which fits a transport that both reads and
                // writes.
                return new Client(prot, prot);
            }

            @Override
            public Client getClient(TProtocol iprot, TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

        @Override
        public String getKeyDataFor(String deviceId) throws TException {
            return call("getKeyDataFor", deviceId);
        }

        @Override
        public String getDeviceSerialNumberFor(String deviceId) throws TException {
            return call("getDeviceSerialNumberFor", deviceId);
        }

        @Override
        public String getDeviceSerialNumberWithoutForceUpdateFor(String deviceId) throws TException {
            return call("getDeviceSerialNumberWithoutForceUpdateFor", deviceId);
        }

        @Override
        public String getDeviceTypeFor(String deviceId) throws TException {
            return call("getDeviceTypeFor", deviceId);
        }

        /**
         * The argument struct is named after the method, for example "getDeviceTypeFor_args".
         */
        private String call(String method, String deviceId) throws TException {
            TProtocol out = getOutputProtocol();
            out.writeMessageBegin(new TMessage(method, TMessageType.CALL, ++seqId));
            out.writeStructBegin(new TStruct(method + "_args"));
            // A null id writes no field at all, so the server sees the argument as unset rather
            // than empty.
            if (deviceId != null) {
                out.writeFieldBegin(new TField("deviceId", TType.STRING, (short) 1));
                out.writeString(deviceId);
                out.writeFieldEnd();
            }
            out.writeFieldStop();
            out.writeStructEnd();
            out.writeMessageEnd();
            // Without the flush the request could stay buffered, and the read below would wait for
            // a reply to a request never sent.
            out.getTransport().flush();

            TProtocol in = getInputProtocol();
            TMessage message = in.readMessageBegin();
            // An EXCEPTION reply is decoded and its message end consumed before throwing, which
            // leaves the input at a message boundary.
            if (message.type == TMessageType.EXCEPTION) {
                TApplicationException e = TApplicationException.readFrom(in);
                in.readMessageEnd();
                throw e;
            }
            String success = null;
            in.readStructBegin();
            // Reads fields until STOP. Anything other than a string in field 0 is skipped, so
            // replies with extra or declared-exception fields still parse.
            while (true) {
                TField field = in.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                if (field.id == 0 && field.type == TType.STRING) {
                    success = in.readString();
                } else {
                    TProtocolUtil.skip(in, field.type);
                }
                in.readFieldEnd();
            }
            in.readStructEnd();
            in.readMessageEnd();
            // For example, a reply holding only a declared exception in field 1 skips that field,
            // leaves success null, and ends here with MISSING_RESULT.
            if (success == null) {
                throw new TApplicationException(TApplicationException.MISSING_RESULT, method + " failed: unknown result");
            }
            return success;
        }
    }
}
