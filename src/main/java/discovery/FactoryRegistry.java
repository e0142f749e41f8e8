/*
 * Collects maps from a type to a factory object of that type and looks factories up by type across
 * all of them. register checks every entry before storing a map. getFactories returns one factory
 * per stored map that has the requested key, in registration order.
 */
package discovery;

import util.MessageBuilder;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FactoryRegistry {
    public List<Map<Class<?>, Object>> factoryMaps;

    public FactoryRegistry() {
        this.factoryMaps = new LinkedList();
    }

    // Every factory in the map must be an instance of the class it is registered under.
    public void register(Map<Class<?>, Object> factoryMap) {
        for (Map.Entry<Class<?>, Object> entry : factoryMap.entrySet()) {
            // Passes when the value's runtime class is the key or a subtype of it. One bad entry
            // rejects the whole map, and nothing is stored.
            if (!entry.getKey().isAssignableFrom(entry.getValue().getClass())) {
                StringBuilder builder = MessageBuilder.newBuilder("Factory ");
                builder.append(entry.getValue().toString());
                builder.append(" not of type ");
                builder.append(entry.getKey().toString());
                throw new IllegalArgumentException(builder.toString());
            }
        }
        this.factoryMaps.add(factoryMap);
    }

    public <T> List<T> getFactories(Class<T> factoryClass) {
        List<T> res = new LinkedList();
        for (Map factoryMap : this.factoryMaps) {
            // Keys are matched exactly, so asking for a supertype does not find factories
            // registered under a subtype.
            if (factoryMap.containsKey(factoryClass)) {
                res.add((T) factoryMap.get(factoryClass));
            }
        }
        return res;
    }
}
