package app.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * A static store of properties that are needed globally in the code.
 */
public class PropertyStore {

    /**
     * One map shared by the whole process; HashMap accepts null keys and values, and get() returns
     * null for absent keys.
     */
    private static Map<String, String> values = new HashMap<>();

    /**
     * Get the property.
     */
    public static String get(String key) {
        return values.get(key);
    }

    /**
     * Clear the property store.
     */
    public static void clear() {
        values.clear();
    }

    /**
     * Insert or update the property.
     */
    public static void put(String key, String value) {
        values.put(key, value);
    }
}
