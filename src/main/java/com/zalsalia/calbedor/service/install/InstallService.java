/*
 * Implements a two-call install RPC over Thrift: getInstalledPackageVersion returns a version
 * string and installByProductId returns nothing, and either may fail with an InstallException.
 * Client writes a CALL message with the next sequence number, then blocks reading the matching
 * REPLY or EXCEPTION. Processor reads one message on the server, dispatches it by name to the
 * wrapped implementation and writes the reply. Each call's arguments and results travel as small
 * structs whose fields are written and matched by numeric id.
 */
package com.zalsalia.calbedor.service.install;

import install.InstallException;

import java.io.Serializable;

import util.MessageBuilder;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class InstallService {

  /**
   * Implemented by Client on the calling side and by whatever object Processor wraps on the
   * serving side.
   */
  public interface Iface {

    public String getInstalledPackageVersion(String packageName) throws InstallException, TException;

    public void installByProductId(String asin) throws InstallException, TException;

  }

  /**
   * Holds one input and one output protocol for its whole life; every call reuses them.
   */
  public static class Client extends TServiceClient implements Iface {

    public static class Factory implements TServiceClientFactory<Client> {
      public Client getClient(TProtocol iProt) {
        // With a single protocol, requests are written to and replies read from the same object.
        return new Client(iProt, iProt);
      }
      public Client getClient(TProtocol iProt, TProtocol oProt) {
        return new Client(iProt, oProt);
      }
    }

    public TProtocol input;
    public TProtocol output;
    /**
     * Starts at 0 and is pre-incremented per call, so the first request carries 1; it is the only
     * thing tying a reply to its request, so calls on one Client must not interleave.
     */
    public int sequenceId;

    public Client(TProtocol input, TProtocol output) {
      super(input, output);
      this.input = input;
      this.output = output;
    }

    public TProtocol getInputProtocol() {
      return input;
    }

    public TProtocol getOutputProtocol() {
      return output;
    }

    public String getInstalledPackageVersion(String packageName) throws InstallException, TException
    {
      output.writeMessageBegin(new TMessage("getInstalledPackageVersion", TMessageType.CALL, ++sequenceId));
      getInstalledPackageVersion_args args = new getInstalledPackageVersion_args();
      args.packageId = packageName;
      args.write(output);
      output.writeMessageEnd();
      // Flushing pushes any buffered request bytes out before this thread blocks reading the
      // reply.
      output.getTransport().flush();

      TMessage msg = input.readMessageBegin();

      // A server-side failure arrives as an EXCEPTION message and is rethrown before the sequence
      // check, so its seqid is never compared.
      if (msg.type == TMessageType.EXCEPTION) {
                        TApplicationException x = TApplicationException.readFrom(input);
                        input.readMessageEnd();
                        throw x;
                }
      
      // E.g. after the second call sequenceId is 2, and a reply numbered 1 left over from the
      // first call is rejected as BAD_SEQUENCE_ID.
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getInstalledPackageVersion failed: out of sequence response");
      }

      getInstalledPackageVersion_result result = new getInstalledPackageVersion_result();
      result.read(input);
      input.readMessageEnd();
      // A present version wins over the error field, matching the order in which the result struct
      // is written.
      if (result.success != null) {
        return result.success;
      }
      if (result.ie != null) {
        throw result.ie;
      }
      // Reached when the reply struct had neither field, e.g. when the server implementation
      // returned null; RemoteInstallServiceImpl maps this type to the not-installed marker.
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "getInstalledPackageVersion failed: unknown result");
    }
    /**
     * Same exchange as above, but the result has no success field: a reply without ie means the
     * install call succeeded.
     */
    public void installByProductId(String asin) throws InstallException, TException
    {
      output.writeMessageBegin(new TMessage("installByProductId", TMessageType.CALL, ++sequenceId));
      installByProductId_args args = new installByProductId_args();
      args.productId = asin;
      args.write(output);
      output.writeMessageEnd();
      output.getTransport().flush();

      TMessage msg = input.readMessageBegin();

      if (msg.type == TMessageType.EXCEPTION) {
                        TApplicationException x = TApplicationException.readFrom(input);
                        input.readMessageEnd();
                        throw x;
                }
      
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "installByProductId failed: out of sequence response");
      }

      // Read even though it holds no return value, so the input is positioned past the whole
      // reply.
      installByProductId_result result = new installByProductId_result();
      result.read(input);
      input.readMessageEnd();
      if (result.ie != null) {
        throw result.ie;
      }
      return;
    }

  }
  /**
   * Server side: reads one message, dispatches by name to hidden and writes one reply, an error
   * reply for an internal or protocol error and for an unknown method name.
   */
  public static class Processor<I extends Iface> implements TProcessor {
    /**
     * The implementation every recognised incoming call is forwarded to.
     */
    public I hidden;
    public Processor(I hidden) {
      this.hidden = (I) hidden;
    }

    public void process(TProtocol iprot, TProtocol oprot)
        throws TException {
      TMessage msg = iprot.readMessageBegin();
      // Kept so each reply, normal or error, echoes the request's sequence number.
      int seqid = msg.seqid;
            try {
      if (msg.name.equals("getInstalledPackageVersion")) {
                                getInstalledPackageVersion_args args = new getInstalledPackageVersion_args();
                args.read(iprot);
                iprot.readMessageEnd();
                getInstalledPackageVersion_result result = new getInstalledPackageVersion_result();
        // An InstallException is a declared error and goes back inside the normal REPLY; any other
        // Throwable is replaced by an INTERNAL_ERROR EXCEPTION message, flushed here because the
        // early return skips the shared flush below.
        try {
          result.success = hidden.getInstalledPackageVersion(args.packageId);
        } catch (InstallException ie) {
          result.ie = ie;
        } catch (Throwable th) {
          TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getInstalledPackageVersion");
          oprot.writeMessageBegin(new TMessage("getInstalledPackageVersion", TMessageType.EXCEPTION, seqid));
          x.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return;
        }
        oprot.writeMessageBegin(new TMessage("getInstalledPackageVersion", TMessageType.REPLY, seqid));
        result.write(oprot);
        oprot.writeMessageEnd();
      } else 
      if (msg.name.equals("installByProductId")) {
                                installByProductId_args args = new installByProductId_args();
                args.read(iprot);
                iprot.readMessageEnd();
                installByProductId_result result = new installByProductId_result();
        try {
          hidden.installByProductId(args.productId);
        } catch (InstallException ie) {
          result.ie = ie;
        } catch (Throwable th) {
          TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing installByProductId");
          oprot.writeMessageBegin(new TMessage("installByProductId", TMessageType.EXCEPTION, seqid));
          x.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return;
        }
        oprot.writeMessageBegin(new TMessage("installByProductId", TMessageType.REPLY, seqid));
        result.write(oprot);
        oprot.writeMessageEnd();
      } else {

                // The unknown call's argument struct is skipped so the input ends at the message
                // boundary before the UNKNOWN_METHOD reply is written.
                TProtocolUtil.skip(iprot, TType.STRUCT, Integer.MAX_VALUE);
                iprot.readMessageEnd();

                TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '"+msg.name+"'");
                oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
      }
        // One flush covers both REPLY paths and the unknown-method path.
        oprot.getTransport().flush();

      } catch (TProtocolException ex) {
        // A TProtocolException from reading arguments or writing the reply ends the message and is
        // answered with a PROTOCOL_ERROR reply carrying the exception's text, written by
        // MessageBuilder.writeApplicationError.
        iprot.readMessageEnd();
        TApplicationException ax = new TApplicationException(TApplicationException.PROTOCOL_ERROR, ex.getMessage());
        TMessage msgReply = new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid);
        MessageBuilder.writeApplicationError(oprot, msgReply, ax, oprot);
        return;
      }
      return;
    }

  }

  // HELPER FUNCTIONS AND STRUCTURES

  public static final class getInstalledPackageVersion_args implements Serializable {

    /**
     * Field id 1 of type STRING carries the package name; readers match the id, not the name.
     */
    public static final TField PACKAGE_ID_FIELD_DESC = new TField("packageId", TType.STRING, (short)1);

    public String packageId;

    public getInstalledPackageVersion_args() {
    }

    public getInstalledPackageVersion_args(String packageId) {
      this.packageId = packageId;
    }

    /**
     * Reads fields until STOP. Field 1 is kept only when its type is STRING; a wrong type or an
     * unknown id is skipped, so extra fields from a sender do not break parsing and an absent
     * field leaves packageId null.
     */
    public void read(TProtocol iProt) throws TException {
      iProt.readStructBegin();
      while (true)
      {
        TField field = iProt.readFieldBegin();
        if (field.type == TType.STOP) { break; }
        switch (field.id)
        {
          case 1:
                        if (field.type == TType.STRING) {
              this.packageId = iProt.readString();
                                } else {
                                        TProtocolUtil.skip(iProt, field.type, Integer.MAX_VALUE);
                                }
            break;
          default:
            TProtocolUtil.skip(iProt, field.type, Integer.MAX_VALUE);
        }
        iProt.readFieldEnd();
      }
      iProt.readStructEnd();


    }

    public void write(TProtocol oProt) throws TException {
      MessageBuilder.writeStructBegin("getInstalledPackageVersion_args", oProt);
      // A null packageId is left out entirely, so the server's read sees no field 1 and passes
      // null to the implementation.
      if (this.packageId != null) {
        oProt.writeFieldBegin(PACKAGE_ID_FIELD_DESC);
        oProt.writeString(this.packageId);
        oProt.writeFieldEnd();
      }
      // The STOP marker ends the struct; every reader here loops until it sees it.
      oProt.writeFieldStop();
      oProt.writeStructEnd();
    }

  }

  public static final class getInstalledPackageVersion_result implements Serializable {

    /**
     * Id 0 holds the returned version and id 1 the declared InstallException; at most one of them
     * is written.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRING, (short)0);
    public static final TField IE_FIELD_DESC = new TField("ie", TType.STRUCT, (short)1);

    public String success;
    public InstallException ie;

    public getInstalledPackageVersion_result() {
    }

    public getInstalledPackageVersion_result(String success, InstallException ie) {
      this.success = success;
      this.ie = ie;
    }

    /**
     * Same skip rules as the argument reader; a field-1 struct is decoded into a fresh
     * InstallException.
     */
    public void read(TProtocol iProt) throws TException {
      iProt.readStructBegin();
      while (true)
      {
        TField field = iProt.readFieldBegin();
        if (field.type == TType.STOP) { break; }
        switch (field.id)
        {
          case 0:
                        if (field.type == TType.STRING) {
              this.success = iProt.readString();
                                } else {
                                        TProtocolUtil.skip(iProt, field.type, Integer.MAX_VALUE);
                                }
            break;
          case 1:
                        if (field.type == TType.STRUCT) {
              this.ie = new InstallException();
              this.ie.read(iProt);
                                } else {
                                        TProtocolUtil.skip(iProt, field.type, Integer.MAX_VALUE);
                                }
            break;
          default:
            TProtocolUtil.skip(iProt, field.type, Integer.MAX_VALUE);
        }
        iProt.readFieldEnd();
      }
      iProt.readStructEnd();


    }

    public void write(TProtocol oProt) throws TException {
      MessageBuilder.writeStructBegin("getInstalledPackageVersion_result", oProt);

      // If both are set only success is sent; if neither is, the struct is empty and the Client
      // reports MISSING_RESULT. E.g. the implementation returning null gives an empty struct, and
      // RemoteInstallServiceImpl.fetchVersion then yields PACKAGE_NOT_INSTALLED.
      if (this.success != null) {
        oProt.writeFieldBegin(SUCCESS_FIELD_DESC);
        oProt.writeString(this.success);
        oProt.writeFieldEnd();
      } else if (this.ie != null) {
        oProt.writeFieldBegin(IE_FIELD_DESC);
        this.ie.write(oProt);
        oProt.writeFieldEnd();
      }
      oProt.writeFieldStop();
      oProt.writeStructEnd();
    }

  }

  /**
   * Carries the product id as field 1, a STRING, under the same read and write rules as the
   * version-query arguments.
   */
  public static final class installByProductId_args implements Serializable {

    public static final TField PRODUCT_ID_FIELD_DESC = new TField("productId", TType.STRING, (short)1);

    public String productId;

    public installByProductId_args() {
    }

    public installByProductId_args(String productId) {
      this.productId = productId;
    }

    public void read(TProtocol iProt) throws TException {
      iProt.readStructBegin();
      while (true)
      {
        TField field = iProt.readFieldBegin();
        if (field.type == TType.STOP) { break; }
        switch (field.id)
        {
          case 1:
                        if (field.type == TType.STRING) {
              this.productId = iProt.readString();
                                } else {
                                        TProtocolUtil.skip(iProt, field.type, Integer.MAX_VALUE);
                                }
            break;
          default:
            TProtocolUtil.skip(iProt, field.type, Integer.MAX_VALUE);
        }
        iProt.readFieldEnd();
      }
      iProt.readStructEnd();


    }

    public void write(TProtocol oProt) throws TException {
      MessageBuilder.writeStructBegin("installByProductId_args", oProt);
      if (this.productId != null) {
        oProt.writeFieldBegin(PRODUCT_ID_FIELD_DESC);
        oProt.writeString(this.productId);
        oProt.writeFieldEnd();
      }
      oProt.writeFieldStop();
      oProt.writeStructEnd();
    }

  }

  /**
   * Holds only the optional InstallException, since the call returns nothing; an empty struct on
   * the wire means success.
   */
  public static final class installByProductId_result implements Serializable {

    public static final TField IE_FIELD_DESC = new TField("ie", TType.STRUCT, (short)1);

    public InstallException ie;

    public installByProductId_result() {
    }

    public installByProductId_result(InstallException ie) {
      this.ie = ie;
    }

    /**
     * Field 1 is decoded only when it is a STRUCT; anything else is skipped, leaving ie null and
     * the call read as successful.
     */
    public void read(TProtocol iProt) throws TException {
      iProt.readStructBegin();
      while (true)
      {
        TField field = iProt.readFieldBegin();
        if (field.type == TType.STOP) { break; }
        switch (field.id)
        {
          case 1:
                        if (field.type == TType.STRUCT) {
              this.ie = new InstallException();
              this.ie.read(iProt);
                                } else {
                                        TProtocolUtil.skip(iProt, field.type, Integer.MAX_VALUE);
                                }
            break;
          default:
            TProtocolUtil.skip(iProt, field.type, Integer.MAX_VALUE);
        }
        iProt.readFieldEnd();
      }
      iProt.readStructEnd();


    }

    public void write(TProtocol oProt) throws TException {
      MessageBuilder.writeStructBegin("installByProductId_result", oProt);

      if (this.ie != null) {
        oProt.writeFieldBegin(IE_FIELD_DESC);
        this.ie.write(oProt);
        oProt.writeFieldEnd();
      }
      oProt.writeFieldStop();
      oProt.writeStructEnd();
    }

  }

}
