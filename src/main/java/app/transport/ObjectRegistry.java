/*
 * Process-wide static map from service ID to bridge object. Registering an existing ID replaces
 * its entry, and an unknown ID looks up as null.
 */
package app.transport;

import java.util.HashMap;

public class ObjectRegistry
{
    public static HashMap<String, Object> registry = new HashMap<String, Object>();

    public static void register(String serviceId, Object bridge)
    {
        registry.put(serviceId, bridge);
    }

    public static Object lookup(String serviceId)
    {
        return registry.get(serviceId);
    }
}
