/*
 * Adds a charset string to MessageImpl's headers and content; setCharset stores whatever value it
 * is given, null included.
 */
package message;

public class CharsetMessageImpl extends MessageImpl implements MutableCharsetMessage {

    private String charset;

    @Override
    public void setCharset(String charset) throws IllegalArgumentException {
        this.charset = charset;
    }

    @Override
    public String getCharset() {
        return charset;
    }

}
