/*
 * Compile-time constants for the common release build: package name, build type, empty flavor,
 * numeric and text version identifiers; DEBUG is false.
 */
package buildinfo.common;

public final class CommonBuildInfo {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.amazon.cymeren.android.common";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 25004900;
    public static final String VERSION_NAME = "2.5.250049.00";
}
