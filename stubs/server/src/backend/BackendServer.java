package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's backend, which can't be had here: one process on a loopback port, on
 * okhttp's MockWebServer. It reads the multipart form of
 * POST /pgame_api/index.php?m=index&a=ACTION, dispatches on the action, keeps its state in memory
 * and starts from the catalogue in seed.json. It ignores "sign" and answers only the actions the
 * app calls, in the shapes its beans read, with the codes its callers check.
 * Start it alone: see README ("Backend stand-in"); the tests start it themselves.
 */
public class BackendServer extends Dispatcher {

    static final int SUCCESS = 15;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Function<Map<String, String>, JsonObject>> actions = new HashMap<>();
    /** The file parts of the form being answered (on this thread), by field name. */
    private final ThreadLocal<Map<String, byte[]>> formFiles = ThreadLocal.withInitial(HashMap::new);
    /** The uploaded files kept by a handler, served under /static/ by name. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Gson gson = new Gson();
    JsonObject seed;
    String baseUrl;
    public AccountActions accounts;
    public GameActions games;
    public CommunityActions community;
    public TradingActions trading;
    public HomeActions home;
    public WelfareActions welfare;
    public MallActions mall;

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer();
        System.out.println("Backend stand-in at " + backend.start(Integer.getInteger("backend.port", 0)));
    }

    /**
     * Starts on 127.0.0.1 (port 0 takes a free one) and returns the base URL the app is pointed at.
     */
    public String start(int port) throws IOException {
        server.setDispatcher(this);
        server.start(java.net.InetAddress.getByName("127.0.0.1"), port);
        baseUrl = "http://127.0.0.1:" + server.getPort();
        try (InputStreamReader reader = new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseString(readAll(reader).replace("{host}", baseUrl)).getAsJsonObject();
        }
        new AppActions(this).register();
        accounts = new AccountActions(this).register();
        games = new GameActions(this).register();
        community = new CommunityActions(this).register();
        trading = new TradingActions(this).register();
        home = new HomeActions(this).register();
        welfare = new WelfareActions(this).register();
        mall = new MallActions(this).register();
        return baseUrl;
    }

    /**
     * How many requests have come in so far.
     */
    public int requestCount() {
        return server.getRequestCount();
    }

    /**
     * Keeps the file sent in this field of the form being answered and returns the URL that serves
     * it under the given name.
     */
    public String keepUpload(String field, String name) {
        byte[] bytes = formFiles.get().get(field);
        if (bytes != null) {
            uploads.put(name, bytes);
        }
        return baseUrl + "/static/" + name;
    }

    /**
     * Sets the handler of an action and returns the one it replaces.
     */
    public Function<Map<String, String>, JsonObject> on(String action, Function<Map<String, String>, JsonObject> handler) {
        return actions.put(action, handler);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (request.getRequestUrl().encodedPath().startsWith("/static/")) {
            return staticFile(request);
        }
        String action = request.getRequestUrl().queryParameter("a");
        Function<Map<String, String>, JsonObject> handler = actions.get(action);
        if (!"/pgame_api/index.php".equals(request.getRequestUrl().encodedPath()) || handler == null) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            JsonObject answer = handler.apply(form(request));
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(gson.toJson(answer));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /**
     * A file of resources/backend/static (e.g. the update APK), from the byte a "RANGE: bytes=N-"
     * header asks for.
     */
    private MockResponse staticFile(RecordedRequest request) {
        String name = request.getRequestUrl().encodedPath().substring("/static/".length());
        InputStream in = name.matches("[A-Za-z0-9_.-]+") && !name.startsWith(".")
                ? BackendServer.class.getResourceAsStream("static/" + name) : null;
        if (in == null && !uploads.containsKey(name)) {
            return new MockResponse().setResponseCode(404);
        }
        try (InputStream file = in) {
            byte[] bytes = file != null ? file.readAllBytes() : uploads.get(name);
            String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(name), "application/octet-stream");
            String range = String.valueOf(request.getHeader("RANGE"));
            int from = range.matches("bytes=\\d+-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
            if (from > 0 && from < bytes.length) {
                return new MockResponse().setResponseCode(206).setHeader("Content-Type", type)
                        .setHeader("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length)
                        .setBody(new Buffer().write(bytes, from, bytes.length - from));
            }
            return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /**
     * The text fields of the multipart form; a file part gives its file name, and its bytes are
     * kept for keepUpload.
     */
    private Map<String, String> form(RecordedRequest request) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        formFiles.get().clear();
        MediaType type = MediaType.parse(String.valueOf(request.getHeader("Content-Type")));
        if (type == null || type.parameter("boundary") == null) {
            return fields;
        }
        try (MultipartReader reader = new MultipartReader(request.getBody(), type.parameter("boundary"))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                String name = attribute(disposition, "name");
                String fileName = attribute(disposition, "filename");
                if (fileName != null) {
                    formFiles.get().put(name, part.body().readByteArray());
                }
                fields.put(name, fileName != null ? fileName : part.body().readUtf8());
            }
        }
        return fields;
    }

    private static String attribute(String disposition, String key) {
        for (String piece : disposition.split(";")) {
            String[] pair = piece.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(key)) {
                return pair[1].replace("\"", "");
            }
        }
        return null;
    }

    private static String readAll(InputStreamReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        int count;
        while ((count = reader.read(buffer)) != -1) {
            text.append(buffer, 0, count);
        }
        return text.toString();
    }

    /**
     * An answer: the code, its message and, when given, the payload under "data".
     */
    public JsonObject answer(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }
}
