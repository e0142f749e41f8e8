package message;

import java.util.Iterator;

/**
 * A message with headers and content.
 */
public interface Message {

    /**
     * Get the value of a giving header.
     *
     * @param key
     *            the header key.
     * @return the header value, empty if not defined for that key.
     */
    public String getHeader(String key);

    /**
     * @return the content of the message.
     */
    public byte[] getContent();

    /**
     * @param key
     *            the header key.
     * @return true if the header is defined, false else.
     */
    public boolean hasHeader(String key);

    /**
     * @return the list of known header keys.
     */
    public Iterator<String> headerNames();

}
