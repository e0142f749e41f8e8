package app.transport;

import a0.a.a.p.e_2;
import a0.a.a.p.f_2;
import java.util.Hashtable;

public class InMemoryTransport extends e_2 {

    /**
     * Static, so every instance shares it. Hashtable locks each call and throws on null keys or
     * values.
     */
    public static final Hashtable<String, Object> store = new Hashtable<>();
    public String key;

    public InMemoryTransport(String key) {

        this.key = key;
    }

    public static Object lookup(String key) {
        return store.get(key);
    }

    public static void removeEntry(String key) {
        store.remove(key);
    }

    public static void putEntry(String key, Object value) {
        store.put(key, value);
    }

    /**
     * Always reports open.
     */
    @Override
    public boolean d() {
        return true;
    }

    @Override
    public void e() throws f_2 {
        // Do nothing
    }

    /**
     * Reads and writes always throw; values move through the store, not a byte stream.
     */
    @Override
    public int f(byte[] outBuf, int offset, int len) throws f_2 {
        throw new f_2("Should not be read!!");
    }

    @Override
    public void i(byte[] inBuf, int offST, int len) throws f_2 {
        throw new f_2("Should not be written to!!");
    }

    @Override
    public void a() {
        // Do nothing.
    }

    public String getKey() {
        return key;
    }
}
