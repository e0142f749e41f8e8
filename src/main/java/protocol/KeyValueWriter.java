/*
 * Declares an index-keyed writer for bytes, doubles, strings, longs and byte arrays, with flush,
 * and with close inherited from Closeable.
 */
package protocol;

import java.io.Closeable;

import org.jetbrains.annotations.NotNull;

public interface KeyValueWriter extends Closeable {
    void putByte(int index);

    void putDouble(int index, double value);

    void flush();

    void putString(int index, @NotNull String value);

    void putLong(int index, long value);

    void putBytes(int index, @NotNull byte[] value);
}
