package calbedor;

/**
 * These values are fixed when the build is made; code reading them sees this release build's
 * settings.
 */
public final class BuildInfo {
  /** the id of this package */
  public static final String PACKAGE_NAME = "com.amazon.calbedor";
  /** the build type for this build */
  public static final String BUILD_TYPE = "release";
  /** indicates if this is a debug build */
  public static final boolean DEBUG = false;
  /** the build suffix for this build */
  public static final String BUILD_SUFFIX = "";
  /** the current version code */
  public static final int VERSION_CODE = 25004900;
  /** the current version name */
  public static final String VERSION_NAME = "2.5.250049.00";
}
