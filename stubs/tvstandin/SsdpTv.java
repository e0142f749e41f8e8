// TV stand-in (a device, not a library): answers SSDP M-SEARCH on 127.0.0.1 like a TV of a given
// brand. It listens on a free UDP port (point the setting "connectsdk.ssdp.address" at
// address()), answers a search for its search target with LOCATION, and serves the UPnP
// description there with the TV's name, maker and model.
package tvstandin;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

public class SsdpTv implements AutoCloseable {
    private final DatagramSocket socket;
    private final String searchTarget;
    private final String location;
    private final HttpTv description;

    /**
     * location: the URL to announce; when null a description server is started here and its URL
     * is announced.
     */
    public SsdpTv(String searchTarget, String friendlyName, String manufacturer, String modelName, String location) throws IOException {
        this.searchTarget = searchTarget;
        String xml = descriptionXml(friendlyName, manufacturer, modelName);
        if (location == null) {
            description = new HttpTv(0) {
                @Override
                protected Reply answer(Received request) {
                    return new Reply(200, xml, "Content-Type", "text/xml");
                }
            };
            this.location = "http://127.0.0.1:" + description.port() + "/description.xml";
        } else {
            description = null;
            this.location = location;
        }
        socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::serve, "ssdp-tv");
        thread.setDaemon(true);
        thread.start();
    }

    /** The UPnP description XML a TV at this location serves, for stand-ins that serve it themselves. */
    public static String descriptionXml(String friendlyName, String manufacturer, String modelName) {
        return "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<friendlyName>" + friendlyName + "</friendlyName><manufacturer>" + manufacturer
                + "</manufacturer><modelName>" + modelName + "</modelName><UDN>uuid:" + friendlyName.hashCode()
                + "</UDN></device></root>";
    }

    public String address() { return "127.0.0.1:" + socket.getLocalPort(); }

    private void serve() {
        byte[] buf = new byte[2048];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                socket.receive(packet);
                String search = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                // Only an exact "ST: " line with this target matches, so ssdp:all searches and
                // other header case go unanswered, unlike a UPnP device.
                if (!search.startsWith("M-SEARCH") || !search.contains("ST: " + searchTarget + "\r\n")) continue;
                byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: " + searchTarget
                        + "\r\nUSN: uuid:tv::" + searchTarget + "\r\nLOCATION: " + location + "\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            } catch (SocketException closed) {
                return;
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void close() {
        socket.close();
        if (description != null) description.close();
    }
}
