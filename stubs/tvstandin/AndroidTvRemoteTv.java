// TV stand-in (a device, not a library): an Android TV's remote port 6466 on 127.0.0.1, speaking
// the line protocol of the com.kunal52 stand-in: "CONNECT <name>" gets "OK", each "KEY ..." is kept.
package tvstandin;

import java.io.IOException;

public class AndroidTvRemoteTv extends SocketTv {
    public AndroidTvRemoteTv() throws IOException {
        super(6466);
    }

    @Override
    protected String reply(String line) {
        return line.startsWith("CONNECT ") ? "OK" : null;
    }
}
