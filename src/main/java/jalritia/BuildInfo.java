package jalritia;

/**
 * CalbedorService Build Info
 */
public final class BuildInfo {
    /** Boolean flag indicating whether or not this build is a debug build. */
    public static final boolean DEBUG = false;  
    
    /** CalbeDorService Package Name. */
    public static final String PACKAGE_NAME = "com.amazon.whisperplay";
    
    /** The build type. */
    public static final String BUILD_TYPE = "release";

    /** A suffix for the version string. */
    public static final String SUFFIX = "";

    /** The CalbeDorService version string. */
    public static final String VERSION_NAME = "2.6.260013.00";

    /** The CalbeDorService version integer. */
    public static final int VERSION_CODE = 26001300;
}
