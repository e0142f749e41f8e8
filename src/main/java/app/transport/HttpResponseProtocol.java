/*
 * Reads the start of an HTTP response header. The first byte must be H, then a fixed PREFIX_LENGTH
 * chunk is read, and the rest of the status line is scanned byte by byte until CRLF, with every
 * byte appended to the caller's buffer. It returns 2, HeaderProtocol's STATE_CRLF, because the
 * status line's CRLF is already consumed, so the shared terminator scan needs only one more CRLF.
 * The nested Factory creates one instance per transport.
 */
package app.transport;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TTransport;
import java.io.ByteArrayOutputStream;

/** Parses the HTTP response status line. */
public class HttpResponseProtocol extends HeaderProtocol {

    public static final int HTTP_FIRST_BYTE = 'H';

    public HttpResponseProtocol(TTransport trans) {
        super(trans);
    }


    @Override
    public int readStartLine(ByteArrayOutputStream bytes)
            throws TException {
        // read first character, expect an H
        trans_.readAll(buffer, 0, 1);
        if (buffer[0] != HTTP_FIRST_BYTE) {
            throw new BridgeErrorException(buffer[0],
                    1,
                    "Response header must start with HTTP");
        }
        bytes.write(buffer, 0, 1);

        // Read what is supposed to be the HTTP portion
        trans_.readAll(buffer, 0, PREFIX_LENGTH);
        bytes.write(buffer, 0, PREFIX_LENGTH);

        // read until the \r\n character sequence
        int state = 0;

        // Starting at 1 allows at most MAX_HEADER_SIZE minus one bytes after the prefix before the
        // status line counts as too long.
        for (int i = 1; i < MAX_HEADER_SIZE; i++) {
            trans_.readAll(buffer, 0, 1);
            bytes.write(buffer, 0, 1);
            switch (state) {
                case 0:
                    // States here are local: 0 means nothing matched and 1 means a CR was just
                    // read.
                    state = buffer[0] == CR ? 1 : 0;
                    break;
                case 1:
                    if (buffer[0] == LF) {
                        // Returning 2 matches STATE_CRLF; for "HTTP/1.1 200 OK\r\n\r\n" the scan
                        // then reads CR and LF and stops.
                        return 2;
                    }
                    state = 0;
                    break;
                default:
                    throw new TProtocolException(1,
                            "Unknown state reading header.");
            }
        }

        // Reached when no CRLF appears within the limit; type 1 is INVALID_DATA in Thrift.
        throw new TProtocolException(1,
                "Response header text too long");
    }

    public static class Factory implements TProtocolFactory {
        @Override
        public TProtocol getProtocol(TTransport trans) {
            return new HttpResponseProtocol(trans);
        }
    }
}
