// TV stand-in (a device, not a library): a Roku TV's External Control Protocol on 127.0.0.1. It
// serves its UPnP description at "/", takes POST /keypress/<key>, /launch/<id> and /input with
// 200, lists its apps at GET /query/apps, and keeps every request.
package tvstandin;

import java.io.IOException;

public class RokuTv extends HttpTv {
    private final String name;

    public RokuTv(String name) throws IOException {
        // Any free port here, unlike a Roku, whose ECP listens on 8060; location() carries the
        // port in use.
        super(0);
        this.name = name;
    }

    public String location() { return "http://127.0.0.1:" + port() + "/"; }

    @Override
    protected Reply answer(Received request) {
        if (request.line.equals("GET /")) return new Reply(200, SsdpTv.descriptionXml(name, "Roku", "Roku Ultra"));
        if (request.line.equals("GET /query/apps")) {
            return new Reply(200, "<apps><app id=\"12\" version=\"4.1\">Netflix</app><app id=\"837\" version=\"2.2\">YouTube</app></apps>");
        }
        if (request.line.startsWith("POST /keypress/") || request.line.startsWith("POST /launch/") || request.line.startsWith("POST /input")) {
            return new Reply(200, "");
        }
        return new Reply(404, "");
    }
}
