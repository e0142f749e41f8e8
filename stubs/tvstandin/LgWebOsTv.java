// TV stand-in (a device, not a library): an LG webOS TV's second-screen WebSocket on
// 127.0.0.1:3000. A "register" asking for a PIN is answered with pairingType PIN; the right PIN
// (ssap://pairing/setPin) or a PROMPT registration gets "registered" with a client key. The
// pointer socket it names is /pointer on the same port. Every request gets returnValue true and
// every frame is kept.
package tvstandin;

import java.io.IOException;
import org.json.JSONObject;

public class LgWebOsTv extends WsServer {
    private final String pin;

    public LgWebOsTv(String pin) throws IOException {
        super(3000, null);
        this.pin = pin;
    }

    @Override
    protected void onText(Conn conn, String text) throws IOException {
        if (conn.path.startsWith("/pointer")) return;
        try {
            JSONObject message = new JSONObject(text);
            String id = message.optString("id");
            if ("register".equals(message.optString("type"))) {
                String type = message.getJSONObject("payload").optString("pairingType");
                // The id is always register_0 here, whatever id the request carried, unlike webOS,
                // which echoes the request's id.
                conn.send("{\"type\":\"response\",\"id\":\"register_0\",\"payload\":{\"pairingType\":\"" + type + "\"}}");
                // Any pairing type other than PIN registers at once here, whereas the TV waits for
                // the user to accept a PROMPT on screen.
                if (!"PIN".equals(type)) registered(conn);
            } else if ("ssap://pairing/setPin".equals(message.optString("uri"))) {
                boolean right = pin.equals(message.getJSONObject("payload").optString("pin"));
                conn.send("{\"type\":\"" + (right ? "response" : "error") + "\",\"id\":\"" + id + "\",\"payload\":{\"returnValue\":" + right + "}}");
                if (right) registered(conn);
            } else if ("ssap://com.webos.service.networkinput/getPointerInputSocket".equals(message.optString("uri"))) {
                conn.send("{\"type\":\"response\",\"id\":\"" + id + "\",\"payload\":{\"returnValue\":true,\"socketPath\":\"ws://127.0.0.1:" + port() + "/pointer\"}}");
            } else {
                conn.send("{\"type\":\"response\",\"id\":\"" + id + "\",\"payload\":{\"returnValue\":true}}");
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    private static void registered(Conn conn) throws IOException {
        conn.send("{\"type\":\"registered\",\"id\":\"register_0\",\"payload\":{\"client-key\":\"lg-key\"}}");
    }
}
