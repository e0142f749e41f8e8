/*
 * Makes a HashMap persist to one file: the constructor loads it from Java-serialized objects and
 * save writes it back. The file holds an int count followed by each key and its value in turn, and
 * the constructor reads exactly that layout. put and remove set isDirty, and save writes only
 * while it is set, clearing it once the stream has closed.
 */
package com.zalsalia.cymeren.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class StoreableHashMap extends HashMap {
    public File file;
    public boolean isDirty = false;

    /**
     * Loading uses super.put so it does not set isDirty; a missing file gives an empty, clean map,
     * so no file is written until the first change. A truncated file or an unknown class ends in
     * an IOException.
     */
    public StoreableHashMap(File filename) throws IOException {
        this.file = filename;
        ObjectInputStream stream = null;
        try {
            stream = new ObjectInputStream(
                    new BufferedInputStream(new FileInputStream(filename)));
            int numElements = stream.readInt();

            for (int i = 0; i < numElements; ++i) {
                super.put(stream.readObject(), stream.readObject());
            }
        } catch (FileNotFoundException ex) {
            // A missing file leaves the map empty
        } catch (Exception ex) {
            throw new IOException("Unable to read existing file.", ex);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public Object put(Object key, Object value) {
        Object ret = super.put(key, value);
        // Set on every put, even when the value is unchanged.
        isDirty = true;
        return ret;
    }

    @Override
    public Object remove(Object key) {
        Object ret = super.remove(key);

        // Removing an absent key, or one mapped to null, leaves isDirty as it was.
        if (ret != null) {
            isDirty = true;
        }

        return ret;
    }
    public void save() throws IOException {
        if (isDirty == false) {
            return;
        }

        ObjectOutputStream stream = null;

        try {
            stream = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
            stream.writeInt(size());
            for(Map.Entry entry : (Iterable<Map.Entry>) entrySet()) {
                stream.writeObject(entry.getKey());
                stream.writeObject(entry.getValue());
            }
            // Closing here flushes the buffer before isDirty is cleared; nulling stream stops
            // finally from closing it again, and on failure the flag stays set so a later save
            // retries.
            stream.close();
            stream = null;
            isDirty = false;
        } catch (Exception ex) {
            throw new IOException("Failed to save file.", ex);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
