/*
 * Collects the namespace, name and version values for the activity provider and the activity
 * registrar, each name paired with its own short version.
 */
package activity;

public class ActivityConstants {

    public static final String PROVIDER_NAMESPACE = "amzn.act.sub";
    public static final short PROVIDER_VERSION = 1;
    public static final String PROVIDER_NAME = "ActivityProvider";
    public static final short PROVIDER_NAME_VERSION = 1;
    public static final String REGISTRAR_NAMESPACE = "amzn.act.reg";
    public static final short REGISTRAR_VERSION = 1;
    public static final String REGISTRAR_NAME = "ActivityRegistrar";
    public static final short REGISTRAR_NAME_VERSION = 1;
}
