// TV stand-in (a device, not a library): the HTTP side of a TV on 127.0.0.1. It keeps every
// request it received ("METHOD /path?query" plus body and headers) and answers each through
// answer(), which a brand's stand-in gives the replies its manager expects.
package tvstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class HttpTv implements AutoCloseable {
    public static final class Received {
        public final String line;
        public final String body;
        public final Map<String, List<String>> headers;

        Received(String line, String body, Map<String, List<String>> headers) {
            this.line = line;
            this.body = body;
            this.headers = headers;
        }

        public String header(String name) {
            List<String> v = headers.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        @Override
        public String toString() { return line; }
    }

    public static final class Reply {
        final int status;
        final String body;
        final String[] headers;

        public Reply(int status, String body, String... headers) {
            this.status = status;
            this.body = body;
            this.headers = headers;
        }
    }

    public final List<Received> received = new CopyOnWriteArrayList<>();
    private final LinkedBlockingQueue<Received> arrivals = new LinkedBlockingQueue<>();
    protected final HttpServer server;

    /** port 0 takes any free port. */
    public HttpTv(int port) throws IOException {
        this(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    }

    protected HttpTv(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }

    /** The next request to arrive (or already arrived and not yet taken), or null after 10 s. */
    public Received next() throws InterruptedException {
        return arrivals.poll(10, TimeUnit.SECONDS);
    }

    /** The next request whose line starts with prefix; others before it are passed over. */
    public Received next(String prefix) throws InterruptedException {
        for (Received r = next(); r != null; r = next()) if (r.line.startsWith(prefix)) return r;
        return null;
    }

    protected Reply answer(Received request) {
        return new Reply(200, "");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath() + (query == null ? "" : "?" + query);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Received request = new Received(line, body, exchange.getRequestHeaders());
        Reply reply = answer(request);
        received.add(request);
        arrivals.add(request);
        for (int i = 0; i + 1 < reply.headers.length; i += 2) exchange.getResponseHeaders().add(reply.headers[i], reply.headers[i + 1]);
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
