/*
 * Exception that carries two optional strings, message and trace, and can be written to and read
 * from a Thrift protocol as a struct. Field 1 holds the message and field 2 the trace, both of
 * Thrift's string type. A null field counts as unset and is left out when writing; when reading,
 * it keeps its value if the input lacks it. Copying, equality and ordering all work field by field
 * on these two values.
 */
package install;

import org.apache.thrift.TSerializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import util.MessageBuilder;

import java.io.Serializable;
import org.apache.thrift.TBaseHelper;

public class InstallException extends Exception implements TSerializable, Serializable {
    /**
     * Type 11 is Thrift's string type; write uses these descriptors, and read matches incoming
     * fields against the same ids.
     */
    public static final TField MESSAGE_FIELD_DESC = new TField("message", (byte) 11, (short) 1);
    public static final TField TRACE_FIELD_DESC = new TField("trace", (byte) 11, (short) 2);
    /**
     * getMessage returns this field rather than a message passed to Exception, since no
     * constructor hands one to the superclass.
     */
    public String message;
    public String trace;

    public InstallException() {
    }

    /**
     * Strings are immutable, so sharing them makes an independent copy; null fields stay null.
     */
    public InstallException(InstallException other) {
        if (other.message != null) {
            this.message = other.message;
        }
        if (other.trace != null) {
            this.trace = other.trace;
        }
    }

    public InstallException(String message) {
        this();
        this.message = message;
    }

    public void clear() {
        this.message = null;
        this.trace = null;
    }

    /**
     * Objects of a different class are ordered by class name. Within this class, an unset message
     * sorts before a set one, set messages then compare as strings, and trace follows the same
     * steps. Message "a" against "b" gives a negative result, and trace is looked at only when the
     * messages tie.
     */
    public int compareTo2(Object other) {
        if (!InstallException.class.equals(other.getClass())) {
            return InstallException.class.getName().compareTo(other.getClass().getName());
        }
        boolean lastComparison;
        InstallException typedOther = (InstallException) other;
        if (isMessageSet()) {
            lastComparison = true;
        } else {
            lastComparison = false;
        }
        int i = TBaseHelper.compareTo(lastComparison, typedOther.isMessageSet());
        if (i != 0) {
            return i;
        }
        if (isMessageSet()) {
            i = this.message.compareTo(typedOther.message);
            if (i != 0) {
                return i;
            }
        }
        if (isTraceSet()) {
            lastComparison = true;
        } else {
            lastComparison = false;
        }
        i = TBaseHelper.compareTo(lastComparison, typedOther.isTraceSet());
        if (i != 0) {
            return i;
        }
        if (isTraceSet()) {
            return this.trace.compareTo(typedOther.trace);
        }
        return 0;
    }

    public InstallException deepCopy() {
        return new InstallException(this);
    }

    public boolean equals(InstallException that) {
        if (that == null) {
            return false;
        }
        boolean this_present_message;
        boolean that_present_message;
        if (this.message != null) {
            this_present_message = true;
        } else {
            this_present_message = false;
        }
        if (that.message != null) {
            that_present_message = true;
        } else {
            that_present_message = false;
        }
        // Fails when only one message is set, or when both are set but differ; two null messages
        // pass on to the trace check.
        if ((this_present_message || that_present_message) && !(this_present_message && that_present_message && this.message.equals(that.message))) {
            return false;
        }
        boolean this_present_trace;
        boolean that_present_trace;
        if (this.trace != null) {
            this_present_trace = true;
        } else {
            this_present_trace = false;
        }
        if (that.trace != null) {
            that_present_trace = true;
        } else {
            that_present_trace = false;
        }
        // Trace follows the same rule: both null or both equal means equal, so (null, "t") equals
        // (null, "t") but not (null, null).
        if (!this_present_trace && !that_present_trace) {
            return true;
        }
        if (this_present_trace && that_present_trace && this.trace.equals(that.trace)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof InstallException) {
            return equals((InstallException) that);
        }
        return false;
    }

    public String getTrace() {
        return this.trace;
    }

    public boolean isMessageSet() {
        return this.message != null;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public boolean isTraceSet() {
        return this.trace != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Reads field headers until the stop field (type 0), then calls validate. A known id with a
     * non-string type, or an unknown id, is skipped, so extra fields from other writers are
     * ignored. Fields missing from the input keep their current values.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == (byte) 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (schemeField.id) {
                case (short) 1:
                    if (schemeField.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    }
                    this.message = iprot.readString();
                    break;
                case (short) 2:
                    if (schemeField.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    }
                    this.trace = iprot.readString();
                    break;
                default:
                    TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                    break;
            }
            // Called after every field, including skipped ones, to keep the protocol in step.
            iprot.readFieldEnd();
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Passing true changes nothing; a field becomes set only when a value is assigned.
     */
    public void setMessageSet(boolean value) {
        if (!value) {
            this.message = null;
        }
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public void setTraceSet(boolean value) {
        if (!value) {
            this.trace = null;
        }
    }

    public void unsetMessage() {
        this.message = null;
    }

    public void unsetTrace() {
        this.trace = null;
    }

    /**
     * Checks nothing, so read and write accept either field unset.
     */
    public void validate() throws TException {
    }

    /**
     * Only non-null fields are written, so an exception with message "x" and no trace writes field
     * 1 and then the stop marker.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("InstallException"));
        if (this.message != null) {
            oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
            oprot.writeString(this.message);
            oprot.writeFieldEnd();
        }
        if (this.trace != null) {
            oprot.writeFieldBegin(TRACE_FIELD_DESC);
            oprot.writeString(this.trace);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // The message part always appears, showing null when unset, while the trace part is added
        // only when a trace is set.
        StringBuffer sb = MessageBuilder.newBuffer("InstallException(", "message:");
        if (this.message == null) {
            sb.append("null");
        } else {
            sb.append(this.message);
        }
        if (this.trace != null) {
            sb.append(", ");
            sb.append("trace:");
            if (this.trace == null) {
                sb.append("null");
            } else {
                sb.append(this.trace);
            }
        }
        sb.append(")");
        return sb.toString();
    }
}
