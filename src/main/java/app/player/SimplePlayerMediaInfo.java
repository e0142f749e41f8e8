/*
 * Holds media details as a Thrift struct of three optional strings: source (id 1), metadata (id 2)
 * and extra (id 3). Each field counts as set exactly when it is non-null. read fills the fields
 * from a TProtocol and skips any field whose id or wire type it does not expect. write sends only
 * the non-null fields, followed by a stop marker, and both methods run validate. equalsTo and
 * compareTo check the fields in id order, presence first and then value.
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
 * Thrift struct SimplePlayerMediaInfo with three string fields: source, metadata, extra.
 */
public class SimplePlayerMediaInfo implements TSerializable, Serializable {
  // field type 11 is string
  public static final TField SOURCE_FIELD_DESC = new TField("source", (byte) 11, (short)1);
  /**
   * The ids on these descriptors must equal the case labels in read, or a written field would be
   * skipped when it is read back.
   */
  public static final TField METADATA_FIELD_DESC = new TField("metadata", (byte) 11, (short)2);
  public static final TField EXTRA_FIELD_DESC = new TField("extra", (byte) 11, (short)3);

  public String source;
  public String metadata;
  public String extra;

  public SimplePlayerMediaInfo() {
  }

  public SimplePlayerMediaInfo(
    String source,
    String metadata,
    String extra)
  {
    this();
    this.source = source;
    this.metadata = metadata;
    this.extra = extra;
  }

  /**
   * Copies the set fields of <i>other</i>.
   */
  public SimplePlayerMediaInfo(SimplePlayerMediaInfo other) {
    // other must be non-null. The strings are shared, not copied, which is enough for deepCopy
    // because String is immutable.
    if (other.isSetSource()) {
      this.source = other.source;
    }
    if (other.isSetMetadata()) {
      this.metadata = other.metadata;
    }
    if (other.isSetExtra()) {
      this.extra = other.extra;
    }
  }

  public SimplePlayerMediaInfo deepCopy() {
    return new SimplePlayerMediaInfo(this);
  }

  /**
   * Returns the struct to the all-unset state, which write turns into a struct holding only the
   * stop marker.
   */
  public void clear() {
    this.source = null;
    this.metadata = null;
    this.extra = null;
  }

  public String getSource() {
    return this.source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void unsetSource() {
    this.source = null;
  }

  /** Returns true if field source is set (has been assigned a value) and false otherwise */
  public boolean isSetSource() {
    return this.source != null;
  }

  /**
   * Set-ness is just non-null-ness, so passing true is a no-op and passing false clears source.
   */
  public void setSourceIsSet(boolean value) {
    if (!value) {
      this.source = null;
    }
  }

  public String getMetadata() {
    return this.metadata;
  }

  public void setMetadata(String metadata) {
    this.metadata = metadata;
  }

  public void unsetMetadata() {
    this.metadata = null;
  }

  /** Returns true if field metadata is set (has been assigned a value) and false otherwise */
  public boolean isSetMetadata() {
    return this.metadata != null;
  }

  public void setMetadataIsSet(boolean value) {
    if (!value) {
      this.metadata = null;
    }
  }

  public String getExtra() {
    return this.extra;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  public void unsetExtra() {
    this.extra = null;
  }

  /** Returns true if field extra is set (has been assigned a value) and false otherwise */
  public boolean isSetExtra() {
    return this.extra != null;
  }

  /**
   * Follows the same rule as the other IsSet setters: only false has an effect.
   */
  public void setExtraIsSet(boolean value) {
    if (!value) {
      this.extra = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof SimplePlayerMediaInfo) {
      return this.equalsTo((SimplePlayerMediaInfo)that);
    }
    return false;
  }

  public boolean equalsTo(SimplePlayerMediaInfo that) {
    if (that == null) {
      return false;
    }

    // Each field passes if it is absent on both sides, or present and equal on both. For example,
    // a null source against source "a" returns false at once.
    boolean this_present_source = true && this.isSetSource();
    boolean that_present_source = true && that.isSetSource();
    if (this_present_source || that_present_source) {
      if (!(this_present_source && that_present_source)) {
        return false;
      }
      if (!this.source.equals(that.source)) {
        return false;
      }
    }

    boolean this_present_metadata = true && this.isSetMetadata();
    boolean that_present_metadata = true && that.isSetMetadata();
    if (this_present_metadata || that_present_metadata) {
      if (!(this_present_metadata && that_present_metadata)) {
        return false;
      }
      if (!this.metadata.equals(that.metadata)) {
        return false;
      }
    }

    boolean this_present_extra = true && this.isSetExtra();
    boolean that_present_extra = true && that.isSetExtra();
    if (this_present_extra || that_present_extra) {
      if (!(this_present_extra && that_present_extra)) {
        return false;
      }
      if (!this.extra.equals(that.extra)) {
        return false;
      }
    }

    return true;
  }

  /**
   * A constant hash agrees with equalsTo whatever the field values.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(Object otherObject) {
    // otherObject must be non-null, and objects of another class order by class name. Otherwise,
    // for each field in turn, unset sorts before set and two set strings compare
    // lexicographically; the first difference decides.
    if (!SimplePlayerMediaInfo.class.equals(otherObject.getClass())) {
      return SimplePlayerMediaInfo.class.getName().compareTo(otherObject.getClass().getName());
    }

    SimplePlayerMediaInfo other = (SimplePlayerMediaInfo) otherObject;
    int lastComparison = 0;

    lastComparison = TBaseHelper.compareTo(isSetSource(), other.isSetSource());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // This branch is reached only after the presence check matched, so other.source is non-null
    // too.
    if (isSetSource()) {
      lastComparison = this.source.compareTo(other.source);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetMetadata(), other.isSetMetadata());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Follows the same pattern for metadata, and is reached only when both sources are unset or
    // equal.
    if (isSetMetadata()) {
      lastComparison = this.metadata.compareTo(other.metadata);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetExtra(), other.isSetExtra());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExtra()) {
      lastComparison = this.extra.compareTo(other.extra);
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
      // Reads until a field of type 0 (the stop marker). Each field's value is read or skipped
      // before readFieldEnd, ahead of the next readFieldBegin.
      TField schemeField = iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (schemeField.type == 0) {
        break;
      }
      // Only ids 1 to 3 with string type 11 are stored. Other ids, or a known id with another
      // type, are skipped whole so the stream stays aligned.
      switch (schemeField.id) {
        case 1: // SOURCE
          if (schemeField.type == 11) {
            this.source = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
          }
          break;
        case 2: // METADATA
          if (schemeField.type == 11) {
            this.metadata = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
          }
          break;
        case 3: // EXTRA
          if (schemeField.type == 11) {
            this.extra = iprot.readString();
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

    // Runs once the whole struct has been consumed, so checks here see every field.
    validate();
  }

  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(new TStruct("SimplePlayerMediaInfo"));
    // Unset fields are omitted rather than written empty, and a reader leaves them null.
    if (this.source != null) {
      oprot.writeFieldBegin(SOURCE_FIELD_DESC);
      oprot.writeString(this.source);
      oprot.writeFieldEnd();
    }
    if (this.metadata != null) {
      oprot.writeFieldBegin(METADATA_FIELD_DESC);
      oprot.writeString(this.metadata);
      oprot.writeFieldEnd();
    }
    if (this.extra != null) {
      oprot.writeFieldBegin(EXTRA_FIELD_DESC);
      oprot.writeString(this.extra);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }


  @Override
  public String toString() {
    // An unset field prints as null, the same text as a field holding the string "null".
    StringBuffer sb = MessageBuilder.newBuffer("SimplePlayerMediaInfo(", "source:");

    if (this.source == null) {
      sb.append("null");
    } else {
      sb.append(this.source);
    }
    sb.append(", ");
    sb.append("metadata:");
    if (this.metadata == null) {
      sb.append("null");
    } else {
      sb.append(this.metadata);
    }
    sb.append(", ");
    sb.append("extra:");
    if (this.extra == null) {
      sb.append("null");
    } else {
      sb.append(this.extra);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Invoked before write and after read, so checks added here apply in both directions.
   */
  public void validate() throws TException {
    // nothing to validate
  }
}
