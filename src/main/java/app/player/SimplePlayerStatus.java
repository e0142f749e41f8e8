/*
 * A Thrift struct carrying a player's state, condition, mute and volume, read from and written to
 * a TProtocol with field ids 1 to 4. state and condition count as set while they are non-null.
 * Primitive mute and volume track being set in setFlags, which the setters, unset methods, clear,
 * the copy constructor and read all update. write, equals, compareTo and toString follow these set
 * checks, so an unset field is left out or treated as absent.
 */
package app.player;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import util.MessageBuilder;

import java.io.Serializable;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;

public class SimplePlayerStatus implements TSerializable, Serializable {
  /**
   * This is the index of mute's entry in setFlags, matching the literal 0 used by isSetMute and
   * write; VOLUME_BIT is likewise index 1.
   */
  public static final int MUTE_BIT = 0;
  
  public static final int VOLUME_BIT = 1;
  
  /**
   * Type codes follow Thrift's TType values (8 is I32, 2 is BOOL, 4 is DOUBLE), and the short is
   * the field id that read() switches on.
   */
  public static final TField STATE_FIELD = new TField("state", (byte)8, (short)1);
  
  public static final TField CONDITION_FIELD = new TField("condition", (byte)8, (short)2);
  
  public static final TField MUTE_FIELD = new TField("mute", (byte)2, (short)3);
  
  public static final TField VOLUME_FIELD = new TField("volume", (byte)4, (short)4);
  
  public PlayerState state;
  
  public PlayerStatus condition;
  
  public boolean mute;
  
  public double volume;
  
  // [0]: mute assigned, [1]: volume assigned
  public boolean[] setFlags = new boolean[2];
  
  public SimplePlayerStatus() {}
  
  public SimplePlayerStatus(PlayerState state, PlayerStatus condition) {
    this();
    this.state = state;
    this.condition = condition;
  }
  
  /**
   * A fresh flags array means later set or unset calls on the copy leave the original alone; the
   * state and condition references are shared, not cloned.
   */
  public SimplePlayerStatus(SimplePlayerStatus other) {
    this.setFlags = new boolean[2];
    boolean[] otherFlags = other.setFlags;
    System.arraycopy(otherFlags, 0, this.setFlags, 0, otherFlags.length);
    if (other.isSetState())
      this.state = other.state; 
    if (other.isSetCondition())
      this.condition = other.condition; 
    this.mute = other.mute;
    this.volume = other.volume;
  }
  
  /**
   * Afterwards every field reports unset, just as after the no-arg constructor.
   */
  public void clear() {
    this.state = null;
    this.condition = null;
    setMuteAssigned(false);
    this.mute = false;
    setVolumeAssigned(false);
    this.volume = 0.0D;
  }
  
  /**
   * Another class orders by class name. Otherwise fields compare in id order, where an unset field
   * sorts before a set one and values are compared only when both are set. For example, PLAYING
   * (3) against PAUSED (4) returns a negative number. A null argument throws NullPointerException.
   */
  public int compareTo(Object object) {
    int i;
    if (!SimplePlayerStatus.class.equals(object.getClass()))
      return SimplePlayerStatus.class.getName().compareTo(object.getClass().getName()); 
    if ((i = TBaseHelper.compareTo(isSetState(), ((SimplePlayerStatus)object).isSetState())) != 0)
      return i; 
    if (isSetState() && (i = TBaseHelper.compareTo(this.state.getValue(), ((SimplePlayerStatus)object).state.getValue())) != 0)
      return i; 
    if ((i = TBaseHelper.compareTo(isSetCondition(), ((SimplePlayerStatus)object).isSetCondition())) != 0)
      return i; 
    if (isSetCondition() && (i = TBaseHelper.compareTo(this.condition.getValue(), ((SimplePlayerStatus)object).condition.getValue())) != 0)
      return i; 
    if ((i = TBaseHelper.compareTo(isSetMute(), ((SimplePlayerStatus)object).isSetMute())) != 0)
      return i; 
    if (isSetMute() && (i = TBaseHelper.compareTo(this.mute, ((SimplePlayerStatus)object).mute)) != 0)
      return i; 
    if ((i = TBaseHelper.compareTo(isSetVolume(), ((SimplePlayerStatus)object).isSetVolume())) != 0)
      return i; 
    // i starts at 1 and becomes -1 when this volume is smaller, or 0 when neither is smaller.
    // Comparing 1.0 with 0.5 stays 1, and a NaN on either side gives 0.
    if (isSetVolume()) {
      double otherVolume = ((SimplePlayerStatus)object).volume;
      i = 1;
      if (this.volume < otherVolume) {
        i = -1;
      } else if (!(otherVolume < this.volume)) {
        i = 0;
      } 
      if (i != 0)
        return i; 
    } 
    return 0;
  }
  
  public SimplePlayerStatus copy() {
    return new SimplePlayerStatus(this);
  }
  
  @Override
  public boolean equals(Object object) {
    return (object == null) ? false : ((object instanceof SimplePlayerStatus) ? equalsTo((SimplePlayerStatus)object) : false);
  }
  
  public boolean equalsTo(SimplePlayerStatus other) {
    if (other == null)
      return false; 
    // For each field in turn, both unset matches, exactly one set fails, and both set compares the
    // values.
    if (isSetState() || other.isSetState()) {
      if (!isSetState() || !other.isSetState())
        return false; 
      if (!this.state.equals(other.state))
        return false; 
    } 
    if (isSetCondition() || other.isSetCondition()) {
      if (!isSetCondition() || !other.isSetCondition())
        return false; 
      if (!this.condition.equals(other.condition))
        return false; 
    } 
    boolean thisSet = isSetMute();
    boolean otherSet = other.isSetMute();
    if (thisSet || otherSet) {
      if (!thisSet)
        return false; 
      if (!otherSet || this.mute != other.mute)
        return false; 
    } 
    thisSet = isSetVolume();
    otherSet = other.isSetVolume();
    if (thisSet || otherSet) {
      if (!thisSet)
        return false; 
      if (!otherSet || this.volume != other.volume)
        return false; 
    } 
    return true;
  }
  
  public PlayerStatus getCondition() {
    return this.condition;
  }
  
  public PlayerState getState() {
    return this.state;
  }
  
  public double getVolume() {
    return this.volume;
  }
  
  @Override
  public int hashCode() {
    // Every instance hashes to 0, which keeps equal objects hashing equally.
    return 0;
  }
  
  public boolean isMute() {
    return this.mute;
  }
  
  public boolean isSetCondition() {
    return (this.condition != null);
  }
  
  public boolean isSetMute() {
    return this.setFlags[0];
  }
  
  public boolean isSetState() {
    return (this.state != null);
  }
  
  public boolean isSetVolume() {
    return this.setFlags[1];
  }
  
  /**
   * Fields are read until one arrives with type 0, which is Thrift's STOP marker. Ids 1 to 4 are
   * stored only when the wire type matches the descriptor above. Fields are not reset first, so
   * reading into a used object keeps earlier values for any field absent from the input.
   */
  public void read(TProtocol protocol) throws TException {
    protocol.readStructBegin();
    while (true) {
      TField field = protocol.readFieldBegin();
      byte type = field.type;
      if (type == 0)
        break; 
      switch (field.id) {
        default:
          // Unknown ids, and known ids with an unexpected type, go to TProtocolUtil.b instead of being
          // stored.
          TProtocolUtil.skip(protocol, type, 2147483647);
          break;
        case 4:
          if (type == 4) {
            this.volume = protocol.readDouble();
            this.setFlags[1] = true;
          } else {
            TProtocolUtil.skip(protocol, type, 2147483647);
          } 
          break;
        case 3:
          if (type == 2) {
            this.mute = protocol.readBool();
            this.setFlags[0] = true;
          } else {
            TProtocolUtil.skip(protocol, type, 2147483647);
          } 
          break;
        case 2:
          if (type == 8) {
            // An unknown int makes findByValue return null here, leaving condition unset.
            this.condition = PlayerStatus.findByValue(protocol.readI32());
          } else {
            TProtocolUtil.skip(protocol, type, 2147483647);
          } 
          break;
        case 1:
          if (type == 8) {
            this.state = PlayerState.fromValue(protocol.readI32());
          } else {
            TProtocolUtil.skip(protocol, type, 2147483647);
          } 
          break;
      } 
      protocol.readFieldEnd();
    } 
    protocol.readStructEnd();
    // validate has an empty body, so no field is required after reading.
    validate();
  }
  
  public void setCondition(PlayerStatus condition) {
    this.condition = condition;
  }
  
  /**
   * Passing true has no effect, because for object fields "set" only means non-null; a value must
   * come through setCondition.
   */
  public void setConditionAssigned(boolean assigned) {
    if (!assigned)
      this.condition = null; 
  }
  
  public void setMute(boolean mute) {
    this.mute = mute;
    this.setFlags[0] = true;
  }
  
  /**
   * Only the flag changes and the mute value stays, so clearing it hides the value from write and
   * equals while isMute still returns it.
   */
  public void setMuteAssigned(boolean assigned) {
    this.setFlags[0] = assigned;
  }
  
  public void setState(PlayerState state) {
    this.state = state;
  }
  
  public void setStateAssigned(boolean assigned) {
    if (!assigned)
      this.state = null; 
  }
  
  public void setVolume(double volume) {
    this.volume = volume;
    this.setFlags[1] = true;
  }
  
  public void setVolumeAssigned(boolean assigned) {
    this.setFlags[1] = assigned;
  }
  
  @Override
  public String toString() {
    // After the prefix from MessageBuilder.startBuffer, state and condition are always printed, as
    // "null" when unset. mute and volume appear only when flagged, so an object with only volume
    // 0.5 set ends with "condition:null, volume:0.5)".
    StringBuffer buffer = MessageBuilder.startBuffer("SimplePlayerStatus(", "state:");
    PlayerState playerState = this.state;
    if (playerState == null) {
      buffer.append("null");
    } else {
      buffer.append(playerState);
    } 
    buffer.append(", ");
    buffer.append("condition:");
    PlayerStatus playerStatus = this.condition;
    if (playerStatus == null) {
      buffer.append("null");
    } else {
      buffer.append(playerStatus);
    } 
    if (isSetMute()) {
      buffer.append(", ");
      buffer.append("mute:");
      buffer.append(this.mute);
    } 
    if (isSetVolume()) {
      buffer.append(", ");
      buffer.append("volume:");
      buffer.append(this.volume);
    } 
    return buffer.append(")").toString();
  }
  
  public void unsetCondition() {
    this.condition = null;
  }
  
  /**
   * The stored mute value is kept; only its flag is cleared.
   */
  public void unsetMute() {
    this.setFlags[0] = false;
  }
  
  public void unsetState() {
    this.state = null;
  }
  
  public void unsetVolume() {
    this.setFlags[1] = false;
  }
  
  public void validate() throws TException {}
  
  /**
   * validate runs first, then each set field is written in id order. A closing STOP field follows,
   * which read()'s loop needs in order to end.
   */
  public void write(TProtocol protocol) throws TException {
    validate();
    protocol.writeStructBegin(new TStruct("SimplePlayerStatus"));
    if (this.state != null) {
      protocol.writeFieldBegin(STATE_FIELD);
      protocol.writeI32(this.state.getValue());
      protocol.writeFieldEnd();
    } 
    if (this.condition != null) {
      protocol.writeFieldBegin(CONDITION_FIELD);
      protocol.writeI32(this.condition.getValue());
      protocol.writeFieldEnd();
    } 
    if (this.setFlags[0]) {
      protocol.writeFieldBegin(MUTE_FIELD);
      protocol.writeBool(this.mute);
      protocol.writeFieldEnd();
    } 
    if (this.setFlags[1]) {
      protocol.writeFieldBegin(VOLUME_FIELD);
      protocol.writeDouble(this.volume);
      protocol.writeFieldEnd();
    } 
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }
}
