// TV stand-in (a device, not a library): a Samsung TV on 127.0.0.1. Its remote channel
// /api/v2/channels/samsung.remote.control is a TLS WebSocket on 8002 (certificate from TvCert)
// that greets each client with "ms.channel.connect" and a token and keeps every frame; app
// launches come over HTTP on 8001 (POST /api/v2/applications/<id>).
package tvstandin;

import java.io.IOException;

public class SamsungTv implements AutoCloseable {
    public static final String TOKEN = "samsung-token";
    public final WsServer remote;
    public final HttpTv apps;

    public SamsungTv() throws Exception {
        remote = new WsServer(8002, TvCert.serverContext()) {
            @Override
            protected void onOpen(Conn conn) throws IOException {
                if (conn.path.startsWith("/api/v2/channels/samsung.remote.control")) {
                    // Sent at once to every client, whereas a Samsung TV first asks the user on
                    // screen about a new client.
                    conn.send("{\"event\":\"ms.channel.connect\",\"data\":{\"token\":\"" + TOKEN + "\",\"clients\":[]}}");
                }
            }
        };
        apps = new HttpTv(8001);
    }

    @Override
    public void close() throws IOException {
        remote.close();
        apps.close();
    }
}
