// Stand-in for the app's REST server (its address and code are not in the project): a small HTTP
// server on 127.0.0.1 serving the endpoints api.ApiService declares, from the categories and dummies
// it is given and the dummies posted to it. Point the setting NetworkModule.BASE_URL_PROPERTY
// ("api.base_url") at baseUrl().
package api.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiStandInServer {
    private final Gson gson = new Gson();
    private final Map<String, JsonObject> categories = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> dummies = new ConcurrentHashMap<>();
    private final HttpServer server;

    private ApiStandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/categories", exchange -> {
            if ("GET".equals(exchange.getRequestMethod())) {
                reply(exchange, 200, sorted(new ArrayList<>(categories.values())));
            } else {
                reply(exchange, 405, new JsonObject());
            }
        });
        server.createContext("/dummies", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                JsonObject dummy = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
                if (dummy == null || !dummy.has("id")) {
                    reply(exchange, 400, new JsonObject());
                    return;
                }
                dummies.put(dummy.get("id").getAsString(), dummy);
                reply(exchange, 200, dummy);
            } else if ("GET".equals(exchange.getRequestMethod())) {
                String categoryId = query(exchange, "categoryId");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject dummy : dummies.values()) {
                    if (categoryId == null || categoryId.equals(dummy.get("idCategory").getAsString())) {
                        list.add(dummy);
                    }
                }
                reply(exchange, 200, sorted(list));
            } else {
                reply(exchange, 405, new JsonObject());
            }
        });
        server.start();
    }

    /** Starts on the given port of 127.0.0.1 (0 picks a free one). */
    public static ApiStandInServer start(int port) throws IOException {
        return new ApiStandInServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void putCategory(String id, String name, long priority) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("name", name);
        category.addProperty("priority", priority);
        categories.put(id, category);
    }

    public void putDummy(String id, String idCategory, long priority, String remotePath) {
        JsonObject dummy = new JsonObject();
        dummy.addProperty("id", id);
        dummy.addProperty("idCategory", idCategory);
        dummy.addProperty("priority", priority);
        JsonObject customFields = new JsonObject();
        customFields.addProperty("remotePath", remotePath);
        dummy.add("customFields", customFields);
        dummies.put(id, dummy);
    }

    /** The dummies it holds, those posted to it included, as JSON. */
    public List<String> dummies() {
        List<String> list = new ArrayList<>();
        for (JsonObject dummy : sorted(new ArrayList<>(dummies.values()))) {
            list.add(dummy.toString());
        }
        return list;
    }

    public void stop() {
        server.stop(0);
    }

    /** Served in priority order, then by id. */
    private static List<JsonObject> sorted(List<JsonObject> list) {
        list.sort((a, b) -> {
            int byPriority = Long.compare(a.get("priority").getAsLong(), b.get("priority").getAsLong());
            return byPriority != 0 ? byPriority : a.get("id").getAsString().compareTo(b.get("id").getAsString());
        });
        return list;
    }

    private static String query(HttpExchange exchange, String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return null;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private void reply(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
