/*
 * Compile-time constants identifying this release build: package name, build type, empty flavor,
 * and numeric and text version identifiers; DEBUG is false.
 */
package buildinfo.aosp;

public final class AospBuildInfo {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.amazon.cymeren.android.common.aosp";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 26001300;
    public static final String VERSION_NAME = "2.6.260013.00";
}
