// Stands in for the servers the app talks to, which can't be reached here: one small HTTP server on the
// loopback address (port 8089, or -Dstandin.port=N). The app's own settings point at it (remote-config
// default analytics_base_url = http://127.0.0.1:8089/analytics/). Routes so far:
//   /analytics/...  the analytics pixel server: every pixel request is answered 200 with a 1x1 GIF.
//   /geolocation/... the IP geolocation service (remote-config geolocation_base_url): the place the run gives with
//                    -Dstandin.location=LAT,LON,CITY,COUNTRY, as JSON; 404 while none is given.
//   /wallpapers/...  the wallpaper server (remote-config platform_wallpaper_base_url, wallpaper_url_config) over the
//                    images of a folder (-Dstandin.wallpapers, default stubs/standin/wallpapers; one sub-folder per
//                    category): api/... lists them as the JSON WpRawCategory reads, images/CATEGORY/FILE serves one,
//                    daily.zip zips them all under daily_wallpapers/ (the daily-wallpaper set); 503 while the
//                    folder is missing.
//   /weather/...    the weather proxy (remote-config weather_base_url) and the geo cloud function (cloud_function_url):
//                    currentWeather, dailyForecast, hourlyForecast, weatherAdapter (timezone), getAirPollution, in the
//                    OpenWeatherMap JSON shapes (temperatures in degrees F), each computed from the query's lat/lon
//                    (also latitude/longitude) and the time asked (dt, epoch seconds; default now) by WeatherFormula;
//                    GetCurrGeoCode answers the place of -Dstandin.location (default 47.37,8.54,Zurich,CH).
//   /suggest/...    the web-search suggestion service (remote-config search_suggestion_base_url): ?q=PREFIX answers
//                    the OpenSearch suggestion JSON ["PREFIX",["PREFIX word",...]]: the prefix followed by each word
//                    of SUGGESTION_WORDS, after the prefix itself if the last typed word is the start of a listed
//                    word; up to 8 (or count=N).
//   /hotwords/...   the hot-word ad server (the url of remote-config hotwords_config): a POST of the OpenRTB native
//                    request (com/welrovan/android/hotwords/data/models HotwordRequest) answers a HotwordResponse with,
//                    per imp, plcmtcnt bids (at most as many as there are words) whose title assets are the words of
//                    the request's user.keywords (comma-separated) in turn, tagged with the imp's ext.cm.tt; each bid
//                    links to /hotwords/click?q=WORD&tt=TT and tracks /hotwords/pixel?bid=ID&q=WORD (both answered,
//                    the pixel with the GIF). 204 (no bid) when the request has no keywords, 400 when it is no JSON.
//   /typetag/...    the type-tag service (remote-config type_tag_base_domain): ?sun=&product=&spectrum=["MD5"] answers
//                    {search, provider, ray, hwray, overflowUrl}, the tags made of sun and the hash's first 8 digits.
//   /api/getServerTime  the server time: {"timeMillis": now}.
//   /geocode/reverse the device geocoder (android.location.Geocoder; under Robolectric src/test's standin.StandInGeocoder
//                    asks it): ?lat=&lon= answers the addresses there as a JSON list, the place of -Dstandin.location
//                    (default Zurich) within 50 km of it, else [].
//   /json.gp        the web push's IP lookup (geoplugin, a fixed URL in WebPushManager, reached when the run sets
//                    -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8089): {"geoplugin_request": the caller's address, ...}.
//   /webpush/subscribe  the web-push server (remote-config webpush_base_url): keeps the subscription of the query's
//                    subscription_id (subscriptions()) and answers {status, id, subscription_id, cip, tags};
//                    400 without subscription_id or when tags is no JSON object.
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
        /** The caller's address (the web push's IP lookup answers it). */
        public String client = "";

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

    /** The words the suggestion route appends to a typed prefix. */
    private static final String[] SUGGESTION_WORDS = {"weather", "news", "recipes", "near me", "today", "translate",
            "meaning", "pictures", "price", "reviews"};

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
            String[] place = System.getProperty("standin.location", "").split(",");
            if (place.length < 4) {
                return 404;
            }
            answer.body = String.format("{\"geoplugin_latitude\":%s,\"geoplugin_longitude\":%s,\"geoplugin_city\":\"%s\","
                    + "\"geoplugin_countryName\":\"%s\"}", place[0].trim(), place[1].trim(), place[2].trim(), place[3].trim())
                    .getBytes(StandardCharsets.UTF_8);
            answer.contentType = "application/json";
            return 200;
        });
        routes.put("/wallpapers/", this::wallpapers);
        routes.put("/weather/", (request, answer) -> {
            String json = WeatherFormula.answer(request.path.substring("/weather/".length()), request.query);
            if (json == null) {
                return 404;
            }
            answer.body = json.getBytes(StandardCharsets.UTF_8);
            answer.contentType = "application/json";
            return 200;
        });
        routes.put("/suggest/", StandInServer::suggestions);
        routes.put("/hotwords/", this::hotwords);
        routes.put("/typetag/", this::typeTag);
        routes.put("/json.gp", StandInServer::ipLookup);
        routes.put("/geocode/reverse", StandInServer::reverseGeocode);
        routes.put("/webpush/", this::webPush);
        routes.put("/api/getServerTime", (request, answer) -> {
            answer.body = ("{\"timeMillis\":" + System.currentTimeMillis() + "}").getBytes(StandardCharsets.UTF_8);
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

    /** Stops the server (a later start() starts a new one on the same port). */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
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
        request.client = exchange.getRemoteAddress().getAddress().getHostAddress();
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

    /** The suggestions for the prefix in ?q= (form-encoded), as the OpenSearch JSON ["q",[...]]; 400 without q. */
    private static int suggestions(Request request, Answer answer) {
        String prefix = null;
        int count = 8;
        for (String pair : request.query == null ? new String[0] : request.query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (key.equals("q")) {
                prefix = value;
            } else if (key.equals("count")) {
                count = Integer.parseInt(value);
            }
        }
        if (prefix == null || prefix.trim().isEmpty()) {
            return 400;
        }
        String typed = prefix.trim().toLowerCase(java.util.Locale.ROOT);
        int space = typed.lastIndexOf(' ');
        String head = space < 0 ? "" : typed.substring(0, space + 1);
        String last = typed.substring(space + 1);
        List<String> list = new ArrayList<>();
        // A word that the last typed word begins completes it; then the whole prefix plus each word.
        for (String word : SUGGESTION_WORDS) {
            if (word.startsWith(last) && !word.equals(last)) {
                list.add(head + word);
            }
        }
        for (String word : SUGGESTION_WORDS) {
            list.add(typed + " " + word);
        }
        StringBuilder json = new StringBuilder("[").append(jsonString(prefix)).append(",[");
        for (int i = 0; i < Math.min(count, list.size()); i++) {
            json.append(i == 0 ? "" : ",").append(jsonString(list.get(i)));
        }
        answer.body = json.append("]]").toString().getBytes(StandardCharsets.UTF_8);
        answer.contentType = "application/json";
        return 200;
    }

    /** The query's parameters (form-decoded), in order. */
    private static Map<String, String> queryParameters(Request request) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : request.query == null ? new String[0] : request.query.split("&")) {
            int eq = pair.indexOf('=');
            map.put(eq < 0 ? pair : pair.substring(0, eq),
                    eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String urlEncode(String text) {
        return java.net.URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    /**
     * The hot-word server: pixel and click hits answer at once (they are kept like every request); a POSTed OpenRTB
     * native request answers its bids, the words taken from user.keywords in turn across the imps.
     */
    private int hotwords(Request request, Answer answer) {
        String rest = request.path.substring("/hotwords/".length());
        if (rest.startsWith("pixel")) {
            answer.body = PIXEL;
            answer.contentType = "image/gif";
            return 200;
        }
        if (rest.startsWith("click")) {
            answer.body = ("<html><body>" + queryParameters(request).get("q") + "</body></html>").getBytes(StandardCharsets.UTF_8);
            answer.contentType = "text/html";
            return 200;
        }
        com.google.gson.JsonObject bidRequest;
        try {
            bidRequest = com.google.gson.JsonParser.parseString(request.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return 400;
        }
        List<String> words = new ArrayList<>();
        com.google.gson.JsonObject user = bidRequest.getAsJsonObject("user");
        if (user != null && user.has("keywords") && !user.get("keywords").isJsonNull()) {
            for (String word : user.get("keywords").getAsString().split(",")) {
                if (!word.trim().isEmpty()) {
                    words.add(word.trim());
                }
            }
        }
        if (words.isEmpty() || !bidRequest.has("imp")) {
            return 204;
        }
        com.google.gson.JsonArray seatBids = new com.google.gson.JsonArray();
        com.google.gson.JsonArray bids = new com.google.gson.JsonArray();
        int next = 0;
        for (com.google.gson.JsonElement impElement : bidRequest.getAsJsonArray("imp")) {
            com.google.gson.JsonObject imp = impElement.getAsJsonObject();
            String impId = imp.has("id") ? imp.get("id").getAsString() : String.valueOf(bids.size());
            String typeTag = "";
            com.google.gson.JsonObject ext = imp.getAsJsonObject("ext");
            if (ext != null && ext.has("cm") && ext.getAsJsonObject("cm").has("tt")) {
                typeTag = ext.getAsJsonObject("cm").get("tt").getAsString();
            }
            com.google.gson.JsonObject nativeRequest = imp.getAsJsonObject("native").getAsJsonObject("request")
                    .getAsJsonObject("native");
            int count = nativeRequest.has("plcmtcnt") ? nativeRequest.get("plcmtcnt").getAsInt() : 1;
            for (int i = 0; i < Math.min(count, words.size()); i++) {
                String word = words.get(next++ % words.size());
                String bidId = impId + "-" + (i + 1);
                com.google.gson.JsonArray assets = new com.google.gson.JsonArray();
                for (com.google.gson.JsonElement asset : nativeRequest.getAsJsonArray("assets")) {
                    com.google.gson.JsonObject title = new com.google.gson.JsonObject();
                    title.addProperty("text", word);
                    com.google.gson.JsonObject answerAsset = new com.google.gson.JsonObject();
                    answerAsset.add("id", asset.getAsJsonObject().get("id"));
                    answerAsset.add("title", title);
                    assets.add(answerAsset);
                }
                com.google.gson.JsonObject link = new com.google.gson.JsonObject();
                link.addProperty("url", baseUrl() + "/hotwords/click?q=" + urlEncode(word) + "&tt=" + urlEncode(typeTag));
                com.google.gson.JsonArray trackers = new com.google.gson.JsonArray();
                trackers.add(baseUrl() + "/hotwords/pixel?bid=" + urlEncode(bidId) + "&q=" + urlEncode(word));
                com.google.gson.JsonObject ad = new com.google.gson.JsonObject();
                ad.add("assets", assets);
                ad.add("imptrackers", trackers);
                ad.add("link", link);
                com.google.gson.JsonObject adm = new com.google.gson.JsonObject();
                adm.add("native", ad);
                com.google.gson.JsonObject bid = new com.google.gson.JsonObject();
                bid.add("adm", adm);
                com.google.gson.JsonArray domains = new com.google.gson.JsonArray();
                domains.add(server.getAddress().getAddress().getHostAddress());
                bid.add("adomain", domains);
                bid.addProperty("id", bidId);
                bid.addProperty("impid", impId);
                bid.addProperty("price", words.size() - i);
                bids.add(bid);
            }
        }
        com.google.gson.JsonObject seat = new com.google.gson.JsonObject();
        seat.add("bid", bids);
        seat.addProperty("seat", "stand-in");
        seatBids.add(seat);
        com.google.gson.JsonObject response = new com.google.gson.JsonObject();
        response.add("ext", new com.google.gson.JsonObject());
        response.addProperty("id", bidRequest.has("id") && !bidRequest.get("id").isJsonNull()
                ? bidRequest.get("id").getAsString() : "");
        response.add("seatbid", seatBids);
        answer.body = response.toString().getBytes(StandardCharsets.UTF_8);
        answer.contentType = "application/json";
        return 200;
    }

    /** The type tag for ?sun=&spectrum=["MD5"]: ray and hwray made of the sun and the hash; 400 without a spectrum. */
    private int typeTag(Request request, Answer answer) {
        Map<String, String> query = queryParameters(request);
        String spectrum = query.getOrDefault("spectrum", "").replaceAll("[^0-9a-fA-F]", "");
        if (spectrum.isEmpty()) {
            return 400;
        }
        String sun = query.getOrDefault("sun", "");
        String tag = (sun.isEmpty() ? "" : sun + "_") + spectrum.substring(0, Math.min(8, spectrum.length()));
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("search", baseUrl() + "/search/?q=");
        json.addProperty("provider", query.getOrDefault("product", "stand-in"));
        json.addProperty("ray", tag);
        json.addProperty("hwray", "hw_" + tag);
        json.addProperty("overflowUrl", baseUrl() + "/search/?tt=" + urlEncode(tag) + "&q=");
        answer.body = json.toString().getBytes(StandardCharsets.UTF_8);
        answer.contentType = "application/json";
        return 200;
    }

    /**
     * The web push's IP lookup (geoplugin's json.gp, reached through the run's HTTP proxy): the caller's address as
     * geoplugin_request, with the place of -Dstandin.location when one is given.
     */
    private static int ipLookup(Request request, Answer answer) {
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("geoplugin_request", request.client);
        json.addProperty("geoplugin_status", 200);
        String[] place = System.getProperty("standin.location", "").split(",");
        if (place.length >= 4) {
            json.addProperty("geoplugin_latitude", place[0].trim());
            json.addProperty("geoplugin_longitude", place[1].trim());
            json.addProperty("geoplugin_city", place[2].trim());
            json.addProperty("geoplugin_countryName", place[3].trim());
        }
        answer.body = json.toString().getBytes(StandardCharsets.UTF_8);
        answer.contentType = "application/json";
        return 200;
    }

    /**
     * The device geocoder's reverse lookup (?lat=&lon=): the addresses at the point as a JSON list, the place of
     * -Dstandin.location (default Zurich) when the point lies within 50 km of it, else none; 400 without lat/lon.
     */
    private static int reverseGeocode(Request request, Answer answer) {
        Map<String, String> query = queryParameters(request);
        String[] place = System.getProperty("standin.location", "47.37,8.54,Zurich,CH").split(",");
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        try {
            double lat = Double.parseDouble(query.get("lat")), lon = Double.parseDouble(query.get("lon"));
            double placeLat = Double.parseDouble(place[0].trim()), placeLon = Double.parseDouble(place[1].trim());
            double dx = (lon - placeLon) * Math.cos(Math.toRadians(placeLat)), dy = lat - placeLat;
            if (111.2 * Math.sqrt(dx * dx + dy * dy) <= 50) {
                com.google.gson.JsonObject address = new com.google.gson.JsonObject();
                address.addProperty("locality", place[2].trim());
                address.addProperty("adminArea", place[2].trim());
                address.addProperty("countryCode", place[3].trim());
                address.addProperty("countryName", new java.util.Locale("", place[3].trim()).getDisplayCountry(java.util.Locale.ENGLISH));
                list.add(address);
            }
        } catch (NullPointerException | NumberFormatException e) {
            return 400;
        }
        answer.body = list.toString().getBytes(StandardCharsets.UTF_8);
        answer.contentType = "application/json";
        return 200;
    }

    /** The web-push subscriptions made so far: subscription id to the query it was made with. */
    private final Map<String, Map<String, String>> subscriptions = new LinkedHashMap<>();

    /** A copy of the web-push subscriptions made so far (subscription id to its query parameters). */
    public synchronized Map<String, Map<String, String>> subscriptions() {
        return new LinkedHashMap<>(subscriptions);
    }

    /**
     * The web-push server (remote-config webpush_base_url): subscribe?subscription_id=TOKEN&subscription_domain=&bu_id=
     * &pub_id=&subscription=&vapid_key_id=&cip=&tags=JSON keeps the subscription and answers it with an id made of the
     * token and the domain; 400 without a token or when tags is no JSON object.
     */
    private synchronized int webPush(Request request, Answer answer) {
        if (!request.path.startsWith("/webpush/subscribe")) {
            return 404;
        }
        Map<String, String> query = queryParameters(request);
        String token = query.getOrDefault("subscription_id", "");
        if (token.isEmpty()) {
            return 400;
        }
        com.google.gson.JsonObject tags;
        try {
            tags = com.google.gson.JsonParser.parseString(query.getOrDefault("tags", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            return 400;
        }
        boolean known = subscriptions.containsKey(token);
        subscriptions.put(token, query);
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("status", known ? "updated" : "subscribed");
        json.addProperty("id", Integer.toHexString((query.getOrDefault("subscription_domain", "") + "|" + token).hashCode()));
        json.addProperty("subscription_id", token);
        json.addProperty("cip", query.getOrDefault("cip", ""));
        json.add("tags", tags);
        answer.body = json.toString().getBytes(StandardCharsets.UTF_8);
        answer.contentType = "application/json";
        return 200;
    }

    private static String jsonString(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** The wallpaper folder: one sub-folder per category, its .png files the wallpapers. */
    private static Path wallpaperFolder() {
        return Paths.get(System.getProperty("standin.wallpapers", "stubs/standin/wallpapers"));
    }

    /** The wallpapers as (category, file) pairs, categories and files in name order. */
    private static List<Path> wallpaperFiles() throws IOException {
        List<Path> files = new ArrayList<>();
        Path folder = wallpaperFolder();
        if (!Files.isDirectory(folder)) {
            return files;
        }
        try (java.util.stream.Stream<Path> walk = Files.walk(folder, 2)) {
            walk.filter(path -> path.getNameCount() == folder.getNameCount() + 2 && path.toString().endsWith(".png"))
                    .sorted().forEach(files::add);
        }
        return files;
    }

    private int wallpapers(Request request, Answer answer) {
        String rest = request.path.substring("/wallpapers/".length());
        if (!Files.isDirectory(wallpaperFolder())) {
            // No wallpaper folder (e.g. -Dstandin.wallpapers set to a missing one): the server is out of order.
            return 503;
        }
        try {
            List<Path> files = wallpaperFiles();
            if (rest.startsWith("images/")) {
                String[] parts = rest.substring("images/".length()).split("/");
                for (Path file : files) {
                    if (parts.length == 2 && file.getParent().getFileName().toString().equals(parts[0])
                            && file.getFileName().toString().equals(parts[1])) {
                        answer.body = Files.readAllBytes(file);
                        answer.contentType = "image/png";
                        return 200;
                    }
                }
                return 404;
            }
            if (rest.equals("daily.zip")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                    zip.putNextEntry(new java.util.zip.ZipEntry("daily_wallpapers/"));
                    zip.closeEntry();
                    for (Path file : files) {
                        zip.putNextEntry(new java.util.zip.ZipEntry("daily_wallpapers/"
                                + file.getParent().getFileName() + "_" + file.getFileName()));
                        zip.write(Files.readAllBytes(file));
                        zip.closeEntry();
                    }
                }
                answer.body = bytes.toByteArray();
                answer.contentType = "application/zip";
                return 200;
            }
            if (rest.startsWith("api/")) {
                StringBuilder json = new StringBuilder("[");
                int id = 0;
                for (Path file : files) {
                    String category = file.getParent().getFileName().toString();
                    String name = file.getFileName().toString();
                    String url = baseUrl() + "/wallpapers/images/" + category + "/" + name;
                    json.append(id == 0 ? "" : ",").append(String.format(
                            "{\"id\":%d,\"Category\":\"%s\",\"PictureName\":\"%s\",\"ImageLink\":\"%s\","
                                    + "\"ImageThumb\":\"%s\",\"Provider\":\"stand-in\"}",
                            ++id, category, name.substring(0, name.length() - 4), url, url));
                }
                answer.body = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
                answer.contentType = "application/json";
                return 200;
            }
        } catch (IOException e) {
            answer.body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            return 500;
        }
        return 404;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
