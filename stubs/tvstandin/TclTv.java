// TV stand-in (a device, not a library): a TCL TV on 127.0.0.1: it answers the HTTP probe on port
// 9999 and keeps each XML key message written to its key socket on port 4123.
package tvstandin;

import java.io.IOException;

public class TclTv implements AutoCloseable {
    public final HttpTv probe;
    public final SocketTv keys;

    public TclTv() throws IOException {
        probe = new HttpTv(9999);
        keys = new SocketTv(4123);
    }

    @Override
    public void close() throws IOException {
        probe.close();
        keys.close();
    }
}
