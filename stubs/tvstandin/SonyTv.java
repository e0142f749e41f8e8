// TV stand-in (a device, not a library): a Sony TV's REST and IRCC control on 127.0.0.1:<port>
// (the manager uses port 80). Registering at /sony/accessControl without the PIN gets 401 (the TV
// shows the PIN); with Basic auth ":<pin>" it gets 200 and the auth cookie, which /sony/IRCC and
// /sony/appControl then require.
package tvstandin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class SonyTv extends HttpTv {
    private final String pin;

    public SonyTv(int port, String pin) throws IOException {
        super(port);
        this.pin = pin;
    }

    @Override
    protected Reply answer(Received request) {
        // The JSON-RPC body is not read, so the right Basic header alone registers, whereas a
        // Bravia dispatches on the body's method.
        if (request.line.equals("POST /sony/accessControl")) {
            String expected = "Basic " + Base64.getEncoder().encodeToString((":" + pin).getBytes(StandardCharsets.UTF_8));
            return expected.equals(request.header("Authorization"))
                    ? new Reply(200, "{\"result\":[],\"id\":8}", "Set-Cookie", "auth=sony-" + pin + "; Path=/sony/")
                    : new Reply(401, "{\"error\":[401,\"Unauthorized\"],\"id\":8}");
        }
        boolean authorised = ("auth=sony-" + pin).equals(request.header("Cookie"));
        if (request.line.equals("POST /sony/IRCC") || request.line.equals("POST /sony/appControl")) {
            return authorised ? new Reply(200, "") : new Reply(403, "");
        }
        return new Reply(404, "");
    }
}
