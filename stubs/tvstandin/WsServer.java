// TV stand-in helper (not a library): a small WebSocket server (RFC 6455 text frames) on
// 127.0.0.1, plain or TLS, for the TVs that take commands over a WebSocket. Each connection runs
// on its own thread; onOpen and onText answer through Conn.send.
package tvstandin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLContext;

public class WsServer implements AutoCloseable {
    public final class Conn {
        public final String path;
        private final OutputStream out;

        Conn(String path, OutputStream out) {
            this.path = path;
            this.out = out;
        }

        public synchronized void send(String text) throws IOException {
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            out.write(0x81);
            // Messages of 65536 bytes or more get no 64-bit length form here, unlike RFC 6455,
            // which marks them with 127 followed by an 8-byte length.
            if (data.length < 126) {
                out.write(data.length);
            } else {
                out.write(126);
                out.write(data.length >> 8);
                out.write(data.length & 0xff);
            }
            out.write(data);
            out.flush();
        }
    }

    /** Every text frame received, as "<path> <text>". */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final LinkedBlockingQueue<String> arrivals = new LinkedBlockingQueue<>();
    private final ServerSocket server;

    public WsServer(int port, SSLContext tls) throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        server = tls == null ? new ServerSocket(port, 10, local) : tls.getServerSocketFactory().createServerSocket(port, 10, local);
        Thread thread = new Thread(this::acceptLoop, "ws-tv");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() { return server.getLocalPort(); }

    protected void onOpen(Conn conn) throws IOException {
    }

    protected void onText(Conn conn, String text) throws IOException {
    }

    /** The next frame whose "<path> <text>" contains part, or null after 10 s. */
    public String next(String part) throws InterruptedException {
        for (String s = arrivals.poll(10, TimeUnit.SECONDS); s != null; s = arrivals.poll(10, TimeUnit.SECONDS)) {
            if (s.contains(part)) return s;
        }
        return null;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "ws-tv-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            byte[] h = head.toByteArray();
            int n = h.length;
            if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
        }
        return head.toString("UTF-8");
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String head = readHead(in);
            // The upgrade is granted without checking the Upgrade, Connection or
            // Sec-WebSocket-Version headers, which RFC 6455 has a server check; a request with no
            // key still gets a 101.
            String path = head.split(" ")[1];
            String key = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            Conn conn = new Conn(path, out);
            onOpen(conn);
            while (true) {
                int b0 = in.read();
                if (b0 == -1) return;
                int b1 = in.readUnsignedByte();
                long len = b1 & 0x7f;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4];
                // Unmasked client frames are taken here with an all-zero mask, unlike RFC 6455,
                // which has a server close the connection on them.
                if ((b1 & 0x80) != 0) in.readFully(mask);
                byte[] data = new byte[(int) len];
                in.readFully(data);
                for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                int opcode = b0 & 0x0f;
                // A Close frame ends the connection without a Close sent back, unlike RFC 6455,
                // which has the server answer with its own Close.
                if (opcode == 8) return;
                // Pings get no Pong and continuation frames are dropped, so fragmented messages
                // are lost, whereas RFC 6455 requires a Pong and reassembly.
                if (opcode != 1) continue;
                String text = new String(data, StandardCharsets.UTF_8);
                received.add(path + " " + text);
                arrivals.add(path + " " + text);
                onText(conn, text);
            }
        } catch (Exception ignored) {
            // the client went away
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
