package message;

/**
 * Extension of {@link Message} supporting mutations.
 */
public interface MutableMessage extends Message {

    /**
     * Define a header.
     *
     * @param key
     *            the header key.
     * @param value
     *            the header value.
     */
    public void setHeader(String key, String value);

    /**
     * Set the message content.
     *
     * @param content
     *            the bytes content of the message.
     */
    public void setContent(byte[] content);

}
