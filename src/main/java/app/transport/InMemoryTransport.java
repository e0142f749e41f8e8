/*
 * Pairs a process-wide static key-value store with a transport object that carries only a key. The
 * transport always reports open and throws on every read and write, so data is exchanged by
 * putting, looking up and removing entries under that key, not by streaming bytes. Every instance
 * and every caller shares the same store.
 */
package app.transport;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import java.util.Hashtable;

public class InMemoryTransport extends TTransport {

    /**
     * Hashtable synchronizes each call, and it throws NullPointerException for a null key or
     * value, so putEntry, lookup and removeEntry with null fail.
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
     * Always true, even after close, because close changes nothing.
     */
    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void open() throws TTransportException {
        // Do nothing
    }

    @Override
    public int read(byte[] outBuf, int offset, int len) throws TTransportException {
        // Any stream use through a protocol fails at once; callers must go through the static
        // store instead.
        throw new TTransportException("Should not be read!!");
    }

    @Override
    public void write(byte[] inBuf, int offST, int len) throws TTransportException {
        throw new TTransportException("Should not be written to!!");
    }

    @Override
    public void close() {
        // Do nothing.
    }

    public String getKey() {
        return key;
    }
}
