/*
 * Collects maps from classes to implementing instances and answers which instances were registered
 * under a given class, in registration order.
 */
package com.amazon.whisperlink.platform;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FactoryRegistry {
    private List<Map<Class<?>, Object>> factories = new LinkedList<Map<Class<?>, Object>>();

    public void addFactories(Map<Class<?>, Object> factories) {
        for (Map.Entry<Class<?>, Object> entry : factories.entrySet()) {
            // One mismatched entry rejects the whole map before anything is stored.
            if (!entry.getKey().isAssignableFrom(entry.getValue().getClass())) {
                throw new IllegalArgumentException(
                        "Factory " + entry.getValue().toString()
                                + " not of type " + entry.getKey().toString());
            }
        }
        this.factories.add(factories);
    }

    public <T> List<T> getFactories(Class<T> clazz) {
        List<T> toReturn = new LinkedList<T>();
        for (Map<Class<?>, Object> map : this.factories) {
            // Lookup matches the exact class key, not subtypes; each map contributes at most one
            // instance.
            if (map.containsKey(clazz)) {
                toReturn.add((T) map.get(clazz));
            }
        }
        return toReturn;
    }
}
