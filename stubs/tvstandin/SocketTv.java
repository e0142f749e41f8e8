// TV stand-in helper (not a library): a TCP server on 127.0.0.1 that keeps each line a client
// writes; reply() may answer a line. TCL's key socket and the Android TV remote port use it.
package tvstandin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SocketTv implements AutoCloseable {
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final LinkedBlockingQueue<String> arrivals = new LinkedBlockingQueue<>();
    private final ServerSocket server;

    public SocketTv(int port) throws IOException {
        server = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::acceptLoop, "socket-tv");
        thread.setDaemon(true);
        thread.start();
    }

    /** The answer to one line, or null for none. */
    protected String reply(String line) {
        return null;
    }

    public String next() throws InterruptedException {
        return arrivals.poll(10, TimeUnit.SECONDS);
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "socket-tv-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = s.getOutputStream();
            for (String line = readLine(in); line != null; line = readLine(in)) {
                received.add(line);
                arrivals.add(line);
                String answer = reply(line);
                if (answer != null) {
                    out.write((answer + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    /** A line ends at a newline or, for clients that write whole messages, at "</root>". */
    private static String readLine(BufferedReader in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') return line.toString();
            line.append((char) c);
            if (line.toString().endsWith("</root>")) return line.toString();
        }
        return line.length() > 0 ? line.toString() : null;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
