/*
 * Defines Thrift enum constants for player health as shared instances: GOOD (0), two warnings (1
 * and 2) and three errors (3 to 5). findByValue and findByName map wire ints and constant names
 * back to those instances and return null for anything else.
 */
package app.player;

import java.io.Serializable;

import org.apache.thrift.TEnum;

/**
 * Enum-like constants for the player status.
 */
public class PlayerStatus implements TEnum, Serializable {
  public static final PlayerStatus GOOD = new PlayerStatus(0);
  public static final PlayerStatus WARN_BANDWIDTH = new PlayerStatus(1);
  public static final PlayerStatus WARN_CONTENT = new PlayerStatus(2);
  public static final PlayerStatus ERROR_CONTENT = new PlayerStatus(3);
  public static final PlayerStatus ERROR_CHANNEL = new PlayerStatus(4);
  public static final PlayerStatus ERROR_UNKNOWN = new PlayerStatus(5);

  public final int value;

  /**
   * The constructor is public, so instances with other values can exist; those are not the shared
   * constants, and findByValue never returns them.
   */
  public PlayerStatus(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * On deserialization, a value such as 3 resolves back to ERROR_CONTENT, keeping one object per
   * constant.
   */
  private Object readResolve() {
    PlayerStatus shared = findByValue(value);
    return shared != null ? shared : this;
  }

  public static PlayerStatus findByValue(int value) {
    switch (value) {
      case 0:
        return GOOD;
      case 1:
        return WARN_BANDWIDTH;
      case 2:
        return WARN_CONTENT;
      case 3:
        return ERROR_CONTENT;
      case 4:
        return ERROR_CHANNEL;
      case 5:
        return ERROR_UNKNOWN;
      default:
        return null;
    }
  }

  /**
   * Names must match exactly, including case.
   */
  public static PlayerStatus findByName(String name) {
    if ("GOOD".equals(name)) {
      return GOOD;
    }
    if ("WARN_BANDWIDTH".equals(name)) {
      return WARN_BANDWIDTH;
    }
    if ("WARN_CONTENT".equals(name)) {
      return WARN_CONTENT;
    }
    if ("ERROR_CONTENT".equals(name)) {
      return ERROR_CONTENT;
    }
    if ("ERROR_CHANNEL".equals(name)) {
      return ERROR_CHANNEL;
    }
    if ("ERROR_UNKNOWN".equals(name)) {
      return ERROR_UNKNOWN;
    }
    return null;
  }
}
