/*
 * Holds the player's name, its provider id and a three-second timeout in milliseconds.
 */
package app.player;

public class PlayerConstants {
  public static final String PLAYER_NAME = "AmazonSimpleMediaPlayer";
  public static final String PROVIDER_ID = "amzn.thin.pl";
  public static final long    TIMEOUT_MS = 3000;
}
