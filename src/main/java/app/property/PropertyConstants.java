/*
 * Holds fixed string names for a broker and a subscription manager with their domains, plus an
 * ALL_AVAILABLE_PROPERTIES string; the class has no behaviour.
 */
package app.property;

public class PropertyConstants {

    public static final String BROKER_NAME = "PropertyBroker";
    public static final String BROKER_DOMAIN = "amzn.wpen.brok";
    public static final String SUBSCRIPTION_MANAGER_NAME = "PropertySubscriptionManager";
    public static final String SUBSCRIPTION_DOMAIN = "amzn.wpen.sub";
    public static final String ALL_AVAILABLE_PROPERTIES =
            "com.amzn.cymeren.ALL_AVAILABLE_PROPERTIES";
}
