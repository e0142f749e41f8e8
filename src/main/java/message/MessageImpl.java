/*
 * Holds a message's content bytes and its headers in a case-insensitive sorted map. getHeader
 * turns a missing key into an empty string, while hasHeader tells an absent key apart from one set
 * to "".
 */
package message;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class MessageImpl implements MutableMessage {

    private byte[] content;
    /**
     * CASE_INSENSITIVE_ORDER makes "Content-Type" and "content-type" the same key; a later put
     * replaces the value but keeps the spelling that was stored first.
     */
    private TreeMap<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    @Override
    public void setHeader(String key, String value) {
        headers.put(key, value);
    }

    @Override
    public void setContent(byte[] content) {
        this.content = content;
    }

    @Override
    public String getHeader(String key) {
        String value = headers.get(key);
        return value != null ? value : "";
    }

    @Override
    public byte[] getContent() {
        return content;
    }

    @Override
    public boolean hasHeader(String key) {
        return headers.containsKey(key);
    }

    @Override
    public Iterator<String> headerNames() {
        return Collections.unmodifiableSet(headers.keySet()).iterator();
    }

}
