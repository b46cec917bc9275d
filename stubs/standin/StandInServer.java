// Stands in for the servers the app talks to, which can't be reached here: one small HTTP server on the
// loopback address (port 8089, or -Dstandin.port=N). The app's own settings point at it (remote-config
// default analytics_base_url = http://127.0.0.1:8089/analytics/). Routes so far:
//   /analytics/...  the analytics pixel server: every pixel request is answered 200 with a 1x1 GIF.
//   /geolocation/... the IP geolocation service (remote-config geolocation_base_url): one fixed place, geoplugin JSON.
// Any other path is answered 404. Every request is kept in memory (received()) and appended to
// target/standin-received.log. The start (StartApp) and the tests start it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {

    /** One request as received: method, path, raw query (null if none) and body text. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    /** Answers one request of a route; returns the status and sets the body and content type. */
    interface Route {
        int answer(Request request, Answer answer);
    }

    static final class Answer {
        byte[] body = new byte[0];
        String contentType = "text/plain";
    }

    /** The 1x1 transparent GIF a tracking pixel answers with. */
    private static final byte[] PIXEL = {
            'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0, (byte) 0xff, (byte) 0xff,
            (byte) 0xff, '!', (byte) 0xf9, 4, 1, 0, 0, 0, 0, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';'};

    private static StandInServer running;

    private final HttpServer server;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<Request> received = new ArrayList<>();
    private final Path log = Paths.get("target", "standin-received.log");

    private StandInServer(int port) throws IOException {
        routes.put("/analytics/", (request, answer) -> {
            answer.body = PIXEL;
            answer.contentType = "image/gif";
            return 200;
        });
        routes.put("/geolocation/", (request, answer) -> {
            answer.body = ("{\"geoplugin_latitude\":47.3769,\"geoplugin_longitude\":8.5417,\"geoplugin_city\":\"Zurich\","
                    + "\"geoplugin_regionName\":\"Zurich\",\"geoplugin_countryName\":\"Switzerland\","
                    + "\"geoplugin_countryCode\":\"CH\"}").getBytes(StandardCharsets.UTF_8);
            answer.contentType = "application/json";
            return 200;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once per process (port from -Dstandin.port, default 8089) and returns it. */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            running = new StandInServer(Integer.getInteger("standin.port", 8089));
        }
        return running;
    }

    /** The base URL the server answers on, e.g. http://127.0.0.1:8089 */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** A copy of the requests received so far, oldest first. */
    public synchronized List<Request> received() {
        return new ArrayList<>(received);
    }

    /** The requests received so far whose path starts with the prefix. */
    public synchronized List<Request> received(String pathPrefix) {
        List<Request> list = new ArrayList<>();
        for (Request request : received) {
            if (request.path.startsWith(pathPrefix)) {
                list.add(request);
            }
        }
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), readBody(exchange.getRequestBody()));
        keep(request);
        Answer answer = new Answer();
        int status = 404;
        for (Map.Entry<String, Route> route : routes.entrySet()) {
            if (request.path.startsWith(route.getKey())) {
                status = route.getValue().answer(request, answer);
                break;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private synchronized void keep(Request request) throws IOException {
        received.add(request);
        Files.createDirectories(log.getParent());
        try (Writer writer = Files.newBufferedWriter(log, StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND)) {
            writer.write(request + "\n");
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
