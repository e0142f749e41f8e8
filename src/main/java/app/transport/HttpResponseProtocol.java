package app.transport;

import a0.a.a.h_2;
import a0.a.a.n.i_2;
import a0.a.a.n.j_2;
import a0.a.a.n.k_2;
import a0.a.a.p.e_2;
import java.io.ByteArrayOutputStream;

/** Parses the HTTP response status line. */
public class HttpResponseProtocol extends HeaderProtocol {

    public static final int HTTP_FIRST_BYTE = 'H';

    public HttpResponseProtocol(e_2 trans) {
        super(trans);
    }


    @Override
    public int readStartLine(ByteArrayOutputStream bytes)
            throws h_2 {
        // read first character, expect an H
        trans_.readAll(buffer, 0, 1);
        // Only the first byte is checked against 'H'.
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

        // Starts at 1, so the rest of the status line may take at most 8191 bytes.
        for (int i = 1; i < MAX_HEADER_SIZE; i++) {
            trans_.readAll(buffer, 0, 1);
            bytes.write(buffer, 0, 1);
            switch (state) {
                case 0:
                    state = buffer[0] == CR ? 1 : 0;
                    break;
                case 1:
                    if (buffer[0] == LF) {
                        // Returns STATE_CRLF, so the header scan needs just one more CR LF; with
                        // no header lines, the next CR LF ends the header.
                        return 2;
                    }
                    state = 0;
                    break;
                default:
                    throw new j_2(1,
                            "Unknown state reading header.");
            }
        }

        throw new j_2(1,
                "Response header text too long");
    }

    public static class Factory implements k_2 {
        @Override
        public i_2 a(e_2 trans) {
            return new HttpResponseProtocol(trans);
        }
    }
}
