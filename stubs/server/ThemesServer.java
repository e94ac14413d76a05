// Stand-in for the themes server, which can't be had here: a small HTTP server that answers the
// app's five calls, each computed from stubs/data.json, and every image URL (/img/...) with
// stubs/image.png. Image paths in the data are relative; the answers make them absolute on the
// address that was asked.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ThemesServer {

    private static final Gson GSON = new Gson();
    private final JsonObject data;
    private final byte[] image;
    private final HttpServer server;

    public ThemesServer(int port) throws IOException {
        data = GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8), JsonObject.class);
        image = Files.readAllBytes(Paths.get("stubs/image.png"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/themes", exchange -> json(exchange, themes(query(exchange))));
        server.createContext("/categories", exchange -> json(exchange, data.get("categories")));
        server.createContext("/home", exchange -> json(exchange, data.get("home")));
        server.createContext("/img/", exchange -> send(exchange, "image/png", image));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The themes that the best flag and the category let through, cut by offset and limit; count is
     * all that matched.
     */
    private JsonObject themes(Map<String, String> query) {
        JsonArray matched = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("themes")) {
            JsonObject theme = element.getAsJsonObject();
            if ("true".equals(query.get("best")) && !(theme.has("best") && theme.get("best").getAsBoolean())) continue;
            if (query.containsKey("category") && !(theme.has("category") && theme.get("category").getAsString().equals(query.get("category")))) continue;
            matched.add(theme);
        }
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(matched.size())));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(matched.size(), offset + limit); i++) page.add(matched.get(i));

        JsonObject answer = new JsonObject();
        answer.addProperty("count", matched.size());
        answer.add("results", page);
        return answer;
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        return query;
    }

    private static void json(HttpExchange exchange, JsonElement answer) throws IOException {
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        send(exchange, "application/json", GSON.toJson(answer).replace("\"/img/", "\"" + host + "/img/").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
