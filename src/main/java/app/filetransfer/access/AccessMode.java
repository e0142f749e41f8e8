/*
 * Holds two shared access modes, READ (0) and WRITE (1), as a Thrift enum. fromString and
 * fromValue map names and numbers to these instances and return null for anything else.
 */
package app.filetransfer.access;

import org.apache.thrift.TEnum;

import java.io.Serializable;

public class AccessMode implements TEnum, Serializable {
    public static final AccessMode READ;
    public static final AccessMode WRITE;
    public final int value;

    static {
        AccessMode readMode = new AccessMode(0);
        READ = readMode;
        AccessMode writeMode = new AccessMode(1);
        WRITE = writeMode;
    }

    public AccessMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Replaces a deserialized copy with the shared instance of the same value, so comparing by
     * identity still works.
     */
    private Object readResolve() {
        AccessMode shared = fromValue(value);
        return shared != null ? shared : this;
    }

    public static AccessMode fromString(String str) {
        if ("READ".equals(str)) {
            return READ;
        }
        if ("WRITE".equals(str)) {
            return WRITE;
        }
        return null;
    }

    public static AccessMode fromValue(int i) {
        if (i == 0) {
            return READ;
        }
        if (i != 1) {
            return null;
        }
        return WRITE;
    }
}
