// TV stand-in (a device, not a library): a Vizio TV's HTTPS API on 127.0.0.1:7345 with a
// self-signed certificate (TvCert). pairing/start shows the PIN, pairing/pair with that PIN
// returns ITEM.AUTH_TOKEN, key_command/ and lapp/launch take the JSON commands.
package tvstandin;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.net.InetSocketAddress;
import org.json.JSONObject;

public class VizioTv extends HttpTv {
    public static final String TOKEN = "vizio-token";
    private final String pin;

    public VizioTv(String pin) throws Exception {
        super(https());
        this.pin = pin;
    }

    private static HttpsServer https() throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 7345), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(TvCert.serverContext()));
        return server;
    }

    @Override
    protected Reply answer(Received request) {
        try {
            JSONObject body = new JSONObject(request.body);
            switch (request.line) {
                case "POST /pairing/start":
                    Thread.sleep(300); // the TV takes a moment to put the PIN on screen
                    return new Reply(200, "{\"STATUS\":{\"RESULT\":\"SUCCESS\"},\"ITEM\":{\"PAIRING_REQ_TOKEN\":1}}");
                case "POST /pairing/pair":
                    return pin.equals(body.optString("RESPONSE_VALUE"))
                            ? new Reply(200, "{\"STATUS\":{\"RESULT\":\"SUCCESS\"},\"ITEM\":{\"AUTH_TOKEN\":\"" + TOKEN + "\"}}")
                            : new Reply(400, "{\"STATUS\":{\"RESULT\":\"INVALID_PIN\"}}");
                // Key and launch commands are accepted here without the AUTH token header that
                // SmartCast requires once paired.
                case "POST /key_command/":
                case "POST /lapp/launch":
                    return new Reply(200, "{\"STATUS\":{\"RESULT\":\"SUCCESS\"}}");
                default:
                    return new Reply(404, "");
            }
        } catch (Exception notJson) {
            return new Reply(400, "");
        }
    }
}
