/*
 * Carries a player error as both a checked exception and a Thrift struct with an optional
 * ExceptionCode (id 1, i32) and an optional message (id 2, string). A field counts as set exactly
 * when it is non-null, so unset, clear and setXIsSet(false) all just null it. read fills the
 * fields from a TProtocol and skips unknown or mistyped fields. write emits only the non-null
 * fields, and both methods call validate.
 */
package app.player;

import java.io.Serializable;

import org.apache.thrift.TSerializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import util.MessageBuilder;
import org.apache.thrift.TBaseHelper;

/**
 * Thrift struct SimplePlayerException with two fields: error code and message.
 */
public class SimplePlayerException extends Exception implements TSerializable, Serializable {
  // field types: 8 is i32, 11 is string
  public static final TField ERROR_FIELD_DESC = new TField("error", (byte) 8, (short)1);
  /**
   * The ids on these descriptors must equal the case labels in read, or a written field is skipped
   * when it is read back.
   */
  public static final TField MESSAGE_FIELD_DESC = new TField("message", (byte) 11, (short)2);

  public ExceptionCode error;
  public String message;

  public SimplePlayerException() {
  }

  public SimplePlayerException(
    ExceptionCode error,
    String message)
  {
    this();
    this.error = error;
    this.message = message;
  }

  /**
   * Copies the set fields of <i>other</i>.
   */
  public SimplePlayerException(SimplePlayerException other) {
    // other must be non-null. Fields are copied by reference, which is enough for deepCopy because
    // ExceptionCode's only state is a final int and String is immutable.
    if (other.isSetError()) {
      this.error = other.error;
    }
    if (other.isSetMessage()) {
      this.message = other.message;
    }
  }

  public SimplePlayerException deepCopy() {
    return new SimplePlayerException(this);
  }

  public void clear() {
    this.error = null;
    this.message = null;
  }

  /**
   *
   * @see ExceptionCode
   */
  public ExceptionCode getError() {
    return this.error;
  }

  /**
   *
   * @see ExceptionCode
   */
  public void setError(ExceptionCode error) {
    this.error = error;
  }

  public void unsetError() {
    this.error = null;
  }

  /** Returns true if field error is set (has been assigned a value) and false otherwise */
  public boolean isSetError() {
    return this.error != null;
  }

  /**
   * Presence is non-null-ness, so passing true changes nothing; only false clears the field.
   */
  public void setErrorIsSet(boolean value) {
    if (!value) {
      this.error = null;
    }
  }

  /**
   * Returns the struct field, not a Throwable detail message, because no constructor passes the
   * message to the superclass.
   */
  @Override
  public String getMessage() {
    return this.message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void unsetMessage() {
    this.message = null;
  }

  /** Returns true if field message is set (has been assigned a value) and false otherwise */
  public boolean isSetMessage() {
    return this.message != null;
  }

  public void setMessageIsSet(boolean value) {
    if (!value) {
      this.message = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof SimplePlayerException) {
      return this.equalsTo((SimplePlayerException)that);
    }
    return false;
  }

  public boolean equalsTo(SimplePlayerException that) {
    if (that == null) {
      return false;
    }

    // A field absent on both sides counts as equal; a field present on only one side makes them
    // unequal. ExceptionCode does not override equals, so codes compare by identity, which holds
    // for the shared constants.
    boolean this_present_error = true && this.isSetError();
    boolean that_present_error = true && that.isSetError();
    if (this_present_error || that_present_error) {
      if (!(this_present_error && that_present_error)) {
        return false;
      }
      if (!this.error.equals(that.error)) {
        return false;
      }
    }

    boolean this_present_message = true && this.isSetMessage();
    boolean that_present_message = true && that.isSetMessage();
    if (this_present_message || that_present_message) {
      if (!(this_present_message && that_present_message)) {
        return false;
      }
      if (!this.message.equals(that.message)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Every instance hashes to 0, which agrees with equalsTo whatever the field values.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(Object otherObject) {
    // otherObject must be non-null, and an object of another class orders by class name. Otherwise
    // an unset field sorts before a set one (false before true), and set codes compare by their
    // int value.
    if (!SimplePlayerException.class.equals(otherObject.getClass())) {
      return SimplePlayerException.class.getName().compareTo(otherObject.getClass().getName());
    }

    SimplePlayerException other = (SimplePlayerException) otherObject;
    int lastComparison = 0;

    lastComparison = TBaseHelper.compareTo(isSetError(), other.isSetError());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // This branch is reached only after the presence check matched, so other.error is non-null
    // here.
    if (isSetError()) {
      lastComparison = TBaseHelper.compareTo(this.error.getValue(), other.error.getValue());
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetMessage(), other.isSetMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessage()) {
      lastComparison = this.message.compareTo(other.message);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true)
    {
      TField schemeField = iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (schemeField.type == 0) {
        break;
      }
      // A field is stored only when both its id and its wire type match; anything else is skipped
      // whole, which keeps the stream aligned for the next field.
      switch (schemeField.id) {
        case 1: // ERROR
          if (schemeField.type == 8) {
            // findByValue returns null for codes outside 0 to 2, so an incoming 7 leaves error
            // unset.
            this.error = ExceptionCode.findByValue(iprot.readI32());
          } else { 
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
          }
          break;
        case 2: // MESSAGE
          if (schemeField.type == 11) {
            this.message = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
          break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    validate();
  }

  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(new TStruct("SimplePlayerException"));
    // Null fields are left out of the output; the field stop written afterwards ends read's loop.
    if (this.error != null) {
      oprot.writeFieldBegin(ERROR_FIELD_DESC);
      oprot.writeI32(this.error.getValue());
      oprot.writeFieldEnd();
    }
    if (this.message != null) {
      oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
      oprot.writeString(this.message);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }


  @Override
  public String toString() {
    // ExceptionCode has no toString of its own, so the code prints in Object's default form rather
    // than by name.
    StringBuffer sb = MessageBuilder.newBuffer("SimplePlayerException(", "error:");

    if (this.error == null) {
      sb.append("null");
    } else {
      sb.append(this.error);
    }
    sb.append(", ");
    sb.append("message:");
    if (this.message == null) {
      sb.append("null");
    } else {
      sb.append(this.message);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called by both read and write, so any check added here applies on both paths.
   */
  public void validate() throws TException {
    // nothing to validate
  }
}
