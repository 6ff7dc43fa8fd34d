/*
 * Stand-in for the app's backend server: replaces the remote server behind Sources (news, live
 * and football matches and predictions, the news counter) and behind the Retrofit ApiInterface
 * (schedules, teams, a team's matches, point table, most runs, most wickets). A small JDK
 * HttpServer that reads its answers from the editable JSON files in its data directory on every
 * request (see stubs/server/data/README.md).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** Answers one path from the request's form fields. */
    private interface Route {
        JsonElement answer(Map<String, String> form) throws IOException;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The files whose items news_counter may raise, looked up by "ID". */
    private static final String[] COUNTED = {"news.json", "live_predictions.json", "football_predictions.json"};

    private final File dataDir;
    private final int port;
    private final Map<String, Route> routes = new HashMap<>();
    /** Counter raises since start, by item ID, added to the Counter in the files. */
    private final Map<String, Integer> raised = new ConcurrentHashMap<>();
    private HttpServer server;

    /**
     * @param dataDir the directory holding the JSON files and img/
     * @param port    the port to listen on; 0 for any free port
     */
    public BackendServer(File dataDir, int port) {
        this.dataDir = dataDir;
        this.port = port;
        // Sources (AndroidNetworking): plain JSON arrays.
        routes.put("news", f -> list("news.json", "news"));
        routes.put("news_counter", this::raiseCounter);
        routes.put("live_schedule", f -> list("live_matches.json", "live matches"));
        routes.put("live_predictions", f -> filter("live_predictions.json", "predictions for code", f.get("code"), "Match_Code"));
        routes.put("football_schedule", f -> list("football_matches.json", "football matches"));
        routes.put("football_predictions", f -> filter("football_predictions.json", "predictions for code", f.get("code"), "Match_Code"));
        // ApiInterface (Retrofit): wrapped as ResponceData.
        routes.put("schedules", f -> wrap(list("schedules.json", "schedules")));
        routes.put("teams", f -> wrap(list("teams.json", "teams")));
        routes.put("matches", f -> wrap(filter("schedules.json", "matches for team", f.get("match_id"), "team1.teamId", "team2.teamId")));
        routes.put("point_table", f -> wrap(list("point_table.json", "point table")));
        routes.put("most_runs", f -> wrap(list("most_runs.json", "most runs")));
        routes.put("most_wickets", f -> wrap(list("most_wickets.json", "most wickets")));
    }

    /** Binds the port and starts answering. */
    public void start() {
        try {
            server = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** The bound port once started (useful with port 0), else the port asked for. */
    public int getPort() {
        return server != null ? server.getAddress().getPort() : port;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Args: [dataDir] [port]; defaults stubs/server/data and the port of -Dcricket.server, else 8089. */
    public static void main(String[] args) {
        String url = System.getProperty("cricket.server");
        int port = url != null && URI.create(url).getPort() > 0 ? URI.create(url).getPort() : 8089;
        File dir = new File(args.length > 0 ? args[0] : "stubs/server/data");
        BackendServer backend = new BackendServer(dir, args.length > 1 ? Integer.parseInt(args[1]) : port);
        backend.start();
        System.out.println("Backend server listening on http://localhost:" + backend.getPort() + "/ (data: " + dir.getAbsolutePath() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Route route = routes.get(path);
            if (path.startsWith("img/")) {
                image(exchange, path.substring(4));
            } else if (route == null) {
                answer(exchange, 404, failure("Unknown path /" + path));
            } else {
                answer(exchange, 200, route.answer(form(exchange)));
            }
        } catch (Exception e) {
            answer(exchange, 500, failure("Server error: " + e));
        } finally {
            exchange.close();
        }
    }

    /** news_counter: raises by one the Counter of the news item or prediction whose ID is "id". */
    private JsonElement raiseCounter(Map<String, String> form) throws IOException {
        String id = form.get("id");
        for (String file : COUNTED) {
            if (filter(file, "", id, "ID").isJsonArray()) {
                raised.merge(id.trim(), 1, Integer::sum);
                return filter(file, "", id, "ID");
            }
        }
        return failure("No news or prediction with id " + (id == null ? "(none given)" : id));
    }

    /** The whole file, or success 0 when it is missing or empty. */
    private JsonElement list(String file, String what) throws IOException {
        JsonArray items = read(file);
        return items == null || items.size() == 0 ? failure("No " + what + " found") : items;
    }

    /** The items where any of the dotted key paths equals value, or success 0 when none does. */
    private JsonElement filter(String file, String what, String value, String... keys) throws IOException {
        JsonArray items = read(file);
        JsonArray found = new JsonArray();
        for (int i = 0; items != null && value != null && i < items.size(); i++) {
            for (String key : keys) {
                if (value.trim().equals(field(items.get(i), key))) {
                    found.add(items.get(i));
                    break;
                }
            }
        }
        return found.size() == 0 ? failure("No " + what + " " + (value == null ? "(none given)" : value)) : found;
    }

    /** Reads dataDir/file as a JSON array (null when missing), with the raised Counters added. */
    private JsonArray read(String file) throws IOException {
        File source = new File(dataDir, file);
        if (!source.isFile()) {
            return null;
        }
        JsonArray items = JsonParser.parseString(new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement item : items) {
            Integer up = raised.get(String.valueOf(field(item, "ID")));
            if (up != null && item.isJsonObject()) {
                String counter = field(item, "Counter");
                int value = counter != null && counter.trim().matches("\\d+") ? Integer.parseInt(counter.trim()) : 0;
                item.getAsJsonObject().addProperty("Counter", String.valueOf(value + up));
            }
        }
        return items;
    }

    /** The text of a dotted key path ("team1.teamId") in a JSON object, or null. */
    private static String field(JsonElement element, String path) {
        for (String key : path.split("\\.")) {
            element = element != null && element.isJsonObject() ? element.getAsJsonObject().get(key) : null;
        }
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    private static JsonElement wrap(JsonElement data) {
        if (!data.isJsonArray()) {
            return data;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", 1);
        answer.addProperty("msg", "Found " + data.getAsJsonArray().size());
        answer.add("data", data);
        return answer;
    }

    private static JsonObject failure(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", 0);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** The form fields of the query string and of a form-encoded body (the body wins). */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> form = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body.toString("UTF-8")).split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** Serves dataDir/img/name as a PNG. */
    private void image(HttpExchange exchange, String name) throws IOException {
        File file = new File(new File(dataDir, "img"), name);
        if (name.contains("/") || name.contains("\\") || !file.isFile()) {
            answer(exchange, 404, failure("No image " + name));
        } else {
            send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        }
    }

    /** Sends JSON with "${base}" replaced by this server's base URL. */
    private void answer(HttpExchange exchange, int status, JsonElement json) throws IOException {
        String text = GSON.toJson(json).replace("${base}", "http://localhost:" + getPort() + "/");
        send(exchange, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
        exchange.getResponseBody().write(body);
    }
}
