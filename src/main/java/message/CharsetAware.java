package message;

/**
 * Message with a character set.
 */
public interface CharsetAware extends Message {

    /**
     * @return character set of the message.
     */
    public String getCharset();

}
