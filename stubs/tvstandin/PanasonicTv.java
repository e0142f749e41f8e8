// TV stand-in (a device, not a library): a Panasonic TV's network control on 127.0.0.1:<port>
// (the manager uses port 80). It answers the SOAP X_SendKey at /nrc/control_0 and keeps each request.
package tvstandin;

import java.io.IOException;

public class PanasonicTv extends HttpTv {
    public PanasonicTv(int port) throws IOException {
        super(port);
    }

    @Override
    protected Reply answer(Received request) {
        if (request.line.equals("POST /nrc/control_0") && request.body.contains("<X_KeyEvent>")) {
            return new Reply(200, "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                    + "<u:X_SendKeyResponse xmlns:u=\"urn:panasonic-com:service:p00NetworkControl:1\"/></s:Body></s:Envelope>",
                    "Content-Type", "text/xml");
        }
        // An empty 500 here, whereas UPnP control errors carry a SOAP Fault body.
        return new Reply(500, "");
    }
}
