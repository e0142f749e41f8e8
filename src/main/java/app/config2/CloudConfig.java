/*
 * Holds the platform name constant; the private constructor blocks instantiation.
 */
package app.config2;

public class CloudConfig {
  public static final String PLATFORM_NAME = "cloud";

  private CloudConfig() {
  }
}
