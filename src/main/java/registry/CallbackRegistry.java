/*
 * Holds one map per allowed callback class, from the callback service's sid to the callback; the
 * set of classes is fixed at construction. register rejects unknown classes, and removal is silent
 * when nothing matches. getCallbacks hands back a copy.
 */
package registry;

import app.connection.DeviceCallback2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The callbacks a service (or CallbackConnectionCache) holds, grouped by the callback classes given at
 * construction and keyed by the callback service id. Its users guard it with their own lock.
 */
public class CallbackRegistry {
    public final Map<Class<?>, Map<String, DeviceCallback2>> byClass = new HashMap<>();

    public CallbackRegistry(Class<?>[] callbackClasses) {
        for (Class<?> callbackClass : callbackClasses) {
            byClass.put(callbackClass, new HashMap<String, DeviceCallback2>());
        }
    }

    /** A class not given at construction is refused. */
    public void register(Class<?> callbackClass, DeviceCallback2 callback) {
        Map<String, DeviceCallback2> callbacks = byClass.get(callbackClass);
        if (callbacks == null) {
            throw new IllegalArgumentException("Unknown callback class: " + callbackClass);
        }
        // Keyed by sid, so registering a second callback with the same sid replaces the first
        // instead of adding a duplicate.
        callbacks.put(callback.getCallbackService().getSid(), callback);
    }

    /**
     * Drops the sid under every class at once, unlike removeCallback, which touches only one
     * class.
     */
    public void remove(String serviceId) {
        for (Map<String, DeviceCallback2> callbacks : byClass.values()) {
            callbacks.remove(serviceId);
        }
    }

    public void removeCallback(Class<?> callbackClass, DeviceCallback2 callback) {
        Map<String, DeviceCallback2> callbacks = byClass.get(callbackClass);
        if (callbacks != null) {
            callbacks.remove(callback.getCallbackService().getSid());
        }
    }

    public boolean hasCallback(Class<?> callbackClass, DeviceCallback2 callback) {
        Map<String, DeviceCallback2> callbacks = byClass.get(callbackClass);
        return callbacks != null && callbacks.containsKey(callback.getCallbackService().getSid());
    }

    public Set<DeviceCallback2> getCallbacks(Class<?> callbackClass) {
        Map<String, DeviceCallback2> callbacks = byClass.get(callbackClass);
        // Always a new set, empty for an unknown class, so callers may iterate or change it
        // without touching the registry.
        return callbacks == null ? new HashSet<DeviceCallback2>() : new HashSet<>(callbacks.values());
    }
}
