// TV stand-in (a device, not a library): a Fire TV's REST interface on 127.0.0.1:8080.
// pin/display shows the PIN, pin/verify with that PIN returns the client token as
// "description", and every other call needs that token in x-client-token.
package tvstandin;

import java.io.IOException;
import org.json.JSONObject;

public class FireTvRestTv extends HttpTv {
    public static final String TOKEN = "fire-token";
    private final String pin;

    public FireTvRestTv(String pin) throws IOException {
        super(8080);
        this.pin = pin;
    }

    @Override
    protected Reply answer(Received request) {
        if (request.line.equals("POST /v1/FireTV/pin/display")) return new Reply(200, "{\"description\":\"OK\"}");
        if (request.line.equals("POST /v1/FireTV/pin/verify")) {
            String sent;
            try {
                sent = new JSONObject(request.body).optString("pin");
            } catch (Exception e) {
                sent = "";
            }
            return pin.equals(sent) ? new Reply(200, "{\"description\":\"" + TOKEN + "\"}") : new Reply(400, "{\"description\":\"bad pin\"}");
        }
        return TOKEN.equals(request.header("x-client-token")) ? new Reply(200, "{}") : new Reply(401, "");
    }
}
