/*
 * Shared string constants: an install prefix and an empty string.
 */
package install;

public class InstallConstants {
    public static final String INSTALL_PREFIX = "amzn.wp.install";
    public static final String EMPTY = "";
}
