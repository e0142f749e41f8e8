package message;

/**
 * Combines header and content mutation with reading and setting the character set.
 */
public interface MutableCharsetMessage extends MutableMessage, CharsetAware {

    /**
     * Set the character set for the message.
     *
     * @param charset
     *            the character set.
     */
    public void setCharset(String charset);

}
