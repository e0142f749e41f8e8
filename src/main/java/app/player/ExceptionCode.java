/*
 * Defines Thrift enum constants for player error codes as shared instances wrapping the ints 0 to
 * 2. Lookups by value and by name return null for anything else.
 */
package app.player;

import java.io.Serializable;

import org.apache.thrift.TEnum;

/**
 * Enum-like constants for exception codes.
 */
public class ExceptionCode implements TEnum, Serializable {
  public static final ExceptionCode ILLEGAL_ARGUMENT = new ExceptionCode(0);
  public static final ExceptionCode ILLEGAL_STATE = new ExceptionCode(1);
  public static final ExceptionCode UNKNOWN = new ExceptionCode(2);

  public final int value;

  public ExceptionCode(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * On deserialization, swaps the new copy for the matching shared constant so identity checks
   * keep working; an unmatched value keeps the new object.
   */
  private Object readResolve() {
    ExceptionCode shared = findByValue(value);
    return shared != null ? shared : this;
  }

  public static ExceptionCode findByValue(int value) {
    switch (value) {
      case 0:
        return ILLEGAL_ARGUMENT;
      case 1:
        return ILLEGAL_STATE;
      case 2:
        return UNKNOWN;
      default:
        return null;
    }
  }

  /**
   * Matching is exact and case-sensitive, and null yields null.
   */
  public static ExceptionCode findByName(String name) {
    if ("ILLEGAL_ARGUMENT".equals(name)) {
      return ILLEGAL_ARGUMENT;
    }
    if ("ILLEGAL_STATE".equals(name)) {
      return ILLEGAL_STATE;
    }
    if ("UNKNOWN".equals(name)) {
      return UNKNOWN;
    }
    return null;
  }
}
