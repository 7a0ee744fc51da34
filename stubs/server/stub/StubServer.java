package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the app's own servers, which can't be had: one HTTP server on this machine (the
 * base_url setting points the app at it), with only the endpoints that the app calls. Each part
 * registers its endpoints in a class of this package, listed in {@link AllEndpoints}; they keep what
 * they are sent in {@link #store} and answer from it.
 *
 * <p>What the app only reads is made-up data in the files of stubs/server/data (the system property
 * {@code stub.data.dir}, which pom.xml sets): each file is a JSON object whose keys are collection
 * names of {@link #store} and whose values are arrays of records. They are loaded at the start and
 * again by {@link #reset()}.
 */
public final class StubServer {

    public static final int PORT = 8765;

    private static StubServer instance;

    /** The last code that the stand-in sent by SMS, as a person reads it there to type it. */
    public static volatile String lastCode;

    /** What the endpoints keep, by collection name. */
    public final Map<String, List<Object>> store = new ConcurrentHashMap<>();

    public final Gson gson = new Gson();

    private final List<Route> routes = new ArrayList<>();
    private final List<Request> received = new ArrayList<>();
    private final HttpServer server;

    /** Starts the server once per JVM; later calls return the same one. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stub server could not start on port " + PORT, e);
            }
            AllEndpoints.register(instance);
            instance.load();
        }
        return instance;
    }

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
        // The pictures that the data files name under /pages/ (badges, events, news, logos) are files of data/pages/.
        route("GET", "/pages/([^.]+\\.(?:png|jpg))", request -> {
            Response picture = picture("pages/" + request.param(1));
            return picture != null ? picture : Response.status(404, error("no picture " + request.path));
        });
    }

    /** Answers requests whose method and path (without the query) match; groups of the regex become path parameters. */
    public synchronized void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    /** The collection of that name, made empty on first use. */
    @SuppressWarnings("unchecked")
    public <T> List<T> collection(String name) {
        return (List<T>) store.computeIfAbsent(name, key -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** Every request received so far, oldest first. */
    public synchronized List<Request> received() {
        return new ArrayList<>(received);
    }

    /** Forgets what was kept and received and loads the data files again, so that a test starts from them. */
    public synchronized void reset() {
        store.clear();
        received.clear();
        load();
    }

    /** The folder of the data files (and of the picture files that they name). */
    static File dataFolder() {
        return new File(System.getProperty("stub.data.dir", "stubs/server/data"));
    }

    /** 200 with the picture file of the data folder at that path (PNG or else JPEG by its name), or null when there is none. */
    static Response picture(String name) throws IOException {
        File file = new File(dataFolder(), name);
        return name.contains("..") || !file.isFile() ? null : Response.bytes(Files.readAllBytes(file.toPath()),
                name.toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg");
    }

    private void load() {
        File folder = dataFolder();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("no data folder " + folder.getAbsolutePath());
        }
        Arrays.sort(files);
        // Whole numbers stay whole (an id 7 is answered as 7, not 7.0).
        Gson reader = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        for (File file : files) {
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                Map<String, List<Object>> collections = reader.fromJson(in, new TypeToken<Map<String, List<Object>>>() { }.getType());
                collections.forEach((name, records) -> collection(name).addAll(records));
            } catch (IOException e) {
                throw new IllegalStateException("could not read " + file, e);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        Response response = null;
        synchronized (this) {
            received.add(request);
        }
        try {
            for (Route route : routes) {
                Matcher matcher = route.path.matcher(request.path);
                if (route.method.equalsIgnoreCase(request.method) && matcher.matches()) {
                    for (int i = 1; i <= matcher.groupCount(); i++) {
                        request.params.add(matcher.group(i));
                    }
                    response = route.handler.handle(request);
                    break;
                }
            }
            if (response == null) {
                response = Response.status(404, error("no endpoint " + request.method + " " + request.path));
            }
        } catch (Exception e) {
            response = Response.status(500, error(String.valueOf(e)));
        }
        byte[] body = response.body instanceof byte[] ? (byte[]) response.body : response.body == null ? new byte[0]
                : (response.body instanceof String ? (String) response.body : gson.toJson(response.body))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", response.contentType);
        if (response.location != null) {
            exchange.getResponseHeaders().add("Location", response.location);
        }
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("success", false);
        map.put("message", message);
        return map;
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final List<String> params = new ArrayList<>();
        public final String body;
        /** The body as sent, byte for byte (the file of a multipart body). */
        public final byte[] bytes;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                parseForm(raw, query);
            }
            exchange.getRequestHeaders().forEach((key, values) -> headers.put(key.toLowerCase(), values.get(0)));
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
                body = new String(bytes, StandardCharsets.UTF_8);
            }
        }

        /** The path parameter of that regex group, counted from 1. */
        public String param(int group) {
            return params.get(group - 1);
        }

        /** The body read as JSON, or null when it is empty. */
        public JsonElement json() {
            return body.isEmpty() ? null : JsonParser.parseString(body);
        }

        /** The body read as form fields (application/x-www-form-urlencoded). */
        public Map<String, String> form() {
            Map<String, String> fields = new LinkedHashMap<>();
            parseForm(body, fields);
            return fields;
        }

        private static void parseForm(String raw, Map<String, String> into) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    public static final class Response {
        final int status;
        final Object body;
        final String contentType;
        String location;

        private Response(int status, Object body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        /** 302 to that address, as a page that sends the browser on (a sign-in page to the app's redirect URI). */
        public static Response redirect(String location) {
            Response response = new Response(302, null, "text/plain");
            response.location = location;
            return response;
        }

        /** 200 with the object written as JSON. */
        public static Response json(Object body) {
            return new Response(200, body, "application/json");
        }

        public static Response status(int status, Object body) {
            return new Response(status, body, "application/json");
        }

        public static Response text(String body) {
            return new Response(200, body, "text/plain");
        }

        /** 200 with those bytes (a picture). */
        public static Response bytes(byte[] body, String contentType) {
            return new Response(200, body, contentType);
        }
    }
}
