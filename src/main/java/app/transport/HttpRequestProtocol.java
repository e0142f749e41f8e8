/*
 * Reads the start of an HTTP request header. The first byte must be P or G, then bytes are read up
 * to and including the second space, then PREFIX_LENGTH more bytes are read, and all of them are
 * appended to the caller's buffer. It returns STATE_START because the request line's CRLF is still
 * unread and the shared terminator scan will meet it first. The nested Factory creates one
 * instance per transport.
 */
package app.transport;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TTransport;
import java.io.ByteArrayOutputStream;
import service.error.ServiceErrorException;

/** Parses the HTTP request line. */
public class HttpRequestProtocol extends HeaderProtocol {

    public static final int POST_FIRST_BYTE = 'P';
    public static final int GET_FIRST_BYTE = 'G';

    public HttpRequestProtocol(TTransport trans) {
        super(trans);
    }

    @Override
    public int readStartLine(ByteArrayOutputStream bytes)
            throws TException {
        // Counts bytes after the first one, including both spaces, for the URI length check.
        int byteRead = 0;

        // read first character, expect a P or G
        trans_.readAll(buffer, 0, 1);
        if (buffer[0] != POST_FIRST_BYTE && buffer[0] != GET_FIRST_BYTE) {
            throw new BridgeErrorException(buffer[0],
                    1,
                    "HTTP request must start with POST or GET");
        }
        bytes.write(buffer, 0, 1);

        // Keep reading the request line until it contains two spaces
        int spaces = 0;
        // For "POST /a HTTP/1.1", the loop reads "OST " and then "/a ", reaching two spaces right
        // after the URI.
        while (spaces != 2) {
            trans_.readAll(buffer, 0, 1);
            if (buffer[0] == SPACE) spaces += 1;
            bytes.write(buffer, 0, 1);
            byteRead += 1;

            // The 265th byte after the first letter fails the request even if it is the second
            // space.
            if (byteRead > MAX_URI_SIZE) {
                // 414 is the standard HTTP status for a request URI that is too long.
                throw new ServiceErrorException(414,
                        "URI too long when reading HTTP header");
            }
        }

        // Read what is supposed to be the HTTP portion
        trans_.readAll(buffer, 0, PREFIX_LENGTH);
        bytes.write(buffer, 0, PREFIX_LENGTH);

        // STATE_START is returned because the CRLF ending the request line has not been read yet.
        return 0;
    }

    public static class Factory implements TProtocolFactory {
        @Override
        public TProtocol getProtocol(TTransport trans) {
            return new HttpRequestProtocol(trans);
        }
    }
}
