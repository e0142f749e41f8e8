/*
 * A two-value Thrift-style enum, ABSOLUTE as 0 and RELATIVE as 1, with the same lookups and the
 * same serialization mapping as PlayerState.
 */
package app.player;

import java.io.Serializable;
import org.apache.thrift.TEnum;

public class PositionMode implements TEnum, Serializable {
  public static final PositionMode ABSOLUTE = new PositionMode(0);
  
  public static final PositionMode RELATIVE = new PositionMode(1);
  
  public final int value;
  
  public PositionMode(int value) {
    this.value = value;
  }
  
  public static PositionMode fromName(String name) {
    return "ABSOLUTE".equals(name) ? ABSOLUTE : ("RELATIVE".equals(name) ? RELATIVE : null);
  }
  
  public static PositionMode fromValue(int value) {
    // 0 gives ABSOLUTE, 1 gives RELATIVE, and any other value gives null.
    return (value != 0) ? ((value != 1) ? null : RELATIVE) : ABSOLUTE;
  }
  
  public int getValue() {
    return this.value;
  }

  private Object readResolve() {
    PositionMode shared = fromValue(value);
    return shared != null ? shared : this;
  }
}
