/*
 * A Thrift-style enum written as a class: eight shared constants carry the wire values 0 to 7.
 * Each can be looked up by name or by value. readResolve maps deserialized copies back onto those
 * constants.
 */
package app.player;

import java.io.Serializable;
import org.apache.thrift.TEnum;

public class PlayerState implements TEnum, Serializable {
  public static final PlayerState NO_MEDIA = new PlayerState(0);
  
  public static final PlayerState PREPARING_MEDIA = new PlayerState(1);
  
  public static final PlayerState READY_TO_PLAY = new PlayerState(2);
  
  public static final PlayerState PLAYING = new PlayerState(3);
  
  public static final PlayerState PAUSED = new PlayerState(4);
  
  public static final PlayerState SEEKING = new PlayerState(5);
  
  public static final PlayerState DONE = new PlayerState(6);
  
  public static final PlayerState ERROR = new PlayerState(7);
  
  public final int value;
  
  /**
   * The constructor is public, so any int can form an instance that is not one of the constants
   * and does not match them through equals, which here is Object identity.
   */
  public PlayerState(int value) {
    this.value = value;
  }
  
  public static PlayerState fromName(String name) {
    // The match is exact and case-sensitive; null or any other string returns null.
    return "NO_MEDIA".equals(name) ? NO_MEDIA : ("PREPARING_MEDIA".equals(name) ? PREPARING_MEDIA : ("READY_TO_PLAY".equals(name) ? READY_TO_PLAY : ("PLAYING".equals(name) ? PLAYING : ("PAUSED".equals(name) ? PAUSED : ("SEEKING".equals(name) ? SEEKING : ("DONE".equals(name) ? DONE : ("ERROR".equals(name) ? ERROR : null)))))));
  }
  
  /**
   * Values outside 0 to 7 return null rather than throwing, which is why SimplePlayerStatus.read
   * leaves state unset for them.
   */
  public static PlayerState fromValue(int value) {
    switch (value) {
    case 0:
      return NO_MEDIA;
    case 1:
      return PREPARING_MEDIA;
    case 2:
      return READY_TO_PLAY;
    case 3:
      return PLAYING;
    case 4:
      return PAUSED;
    case 5:
      return SEEKING;
    case 6:
      return DONE;
    case 7:
      return ERROR;
    default:
      return null;
    } 
  }
  
  public int getValue() {
    return this.value;
  }

  /**
   * Serialization calls this after reading, so a value such as 3 comes back as the shared PLAYING
   * and identity comparisons keep working; an unknown value keeps the freshly read instance.
   */
  private Object readResolve() {
    PlayerState shared = fromValue(value);
    return shared != null ? shared : this;
  }
}
