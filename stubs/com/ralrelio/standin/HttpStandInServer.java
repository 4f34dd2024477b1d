/*
 * Stand-in for the app's HTTP API under its base URL (unnamed.ServerEnvironment.baseUrl and
 * GameHttpClient.pathPrefix), which can't be had. Plain JDK com.sun.net.httpserver on 127.0.0.1
 * only. Every path is answered in the envelope the app's network layer reads
 * ({"status", "message", "data", "request_id", "timestamp"}). The server keeps its state in memory
 * (accounts and the devices signed in to them, wallets, and each area's own state in its handler),
 * seeded at start from one data file (seed.json beside this file: catalogues and a few other users).
 * Each request's user is the one its device_id was signed in as. Paths go to one handler per area;
 * a mistake a handler checks is answered with its status and message. A path that no handler
 * serves answers the data put there (put), else the fields posted to it so far merged.
 * Uploaded files are kept too and served back under /files/<n>.
 */
package com.ralrelio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public final class HttpStandInServer {

    /** Fields every request of the app carries (device, version, signature): kept apart from the path's data. */
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList(
            "system_type", "channel_type", "device_name", "system_version", "network", "carrier",
            "resolution", "density", "root", "store_app_version", "patch_version", "app_version",
            "device_id", "time_zone", "timestamp", "network_delay", "token", "locale"));

    private static HttpStandInServer current;

    private final HttpServer server;
    /** path -> data put there */
    private final Map<String, JsonElement> data = new LinkedHashMap<>();
    /** path -> every request's own fields, oldest first */
    private final Map<String, List<JsonObject>> posted = new LinkedHashMap<>();
    private final List<byte[]> files = new ArrayList<>();
    private final List<String> fileTypes = new ArrayList<>();
    private long requestIds;

    /** What the server owns from the start (seed.json): catalogues, the seeded users and their posts. */
    private final JsonObject seed;
    private final Map<Long, StandInUser> users = new LinkedHashMap<>();
    /** device_id -> the uid it is signed in as */
    private final Map<String, Long> devices = new LinkedHashMap<>();
    private long nextUid = 100001;
    private final List<StandInHandler> handlers = new ArrayList<>();
    /** also serves the web pages (web/about, web/privacy, web/officialGuide) */
    private ProfileHandler profile;

    private HttpStandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                } finally {
                    exchange.close();
                }
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "http-standin");
            t.setDaemon(true);
            return t;
        }));
        seed = loadSeed();
        reset();
    }

    /**
     * Forgets what was sent and made since the start (accounts, devices, each area's state): what a new start holds.
     * Uids and kept files go on counting, so that no uid or file address names two things in one run (the app keeps
     * its local stores by them).
     */
    public synchronized void reset() {
        data.clear();
        posted.clear();
        users.clear();
        devices.clear();
        handlers.clear();
        if (seed.has("users")) {
            for (JsonElement e : seed.getAsJsonArray("users")) {
                addSeededUser(e.getAsJsonObject());
            }
        }
        handlers.add(new AccountHandler(this));
        profile = new ProfileHandler(this);
        handlers.add(profile);
        handlers.add(new PhotoHandler(this));
        handlers.add(new ClubGalleryHandler(this));
        handlers.add(new ChatHandler(this));
        handlers.add(new EconomyHandler(this));
        handlers.add(new SchoolHandler(this));
    }

    /** seed.json beside this file, read from the project's folder (where the app's host runs). */
    private static JsonObject loadSeed() {
        File file = new File(System.getProperty("ralrelio.seed", "stubs/com/ralrelio/standin/seed.json"));
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in seed data: " + file.getAbsolutePath(), e);
        }
    }

    private void addSeededUser(JsonObject o) {
        StandInUser u = new StandInUser(o.get("uid").getAsLong());
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            switch (f.getKey()) {
                case "email": u.email = f.getValue().getAsString(); break;
                case "phone": u.phone = f.getValue().getAsString(); break;
                case "password": u.password = f.getValue().getAsString(); break;
                case "gold": u.gold = f.getValue().getAsLong(); break;
                case "diamond": u.diamond = f.getValue().getAsLong(); break;
                default: u.info.add(f.getKey(), f.getValue().deepCopy());
            }
        }
        users.put(u.uid, u);
        nextUid = Math.max(nextUid, u.uid + 1);
    }

    /**
     * Binds 127.0.0.1:port (0 picks a free port), serves on background threads and sets the
     * system property ralrelio.baseUrl to this server, which the app reads as its base URL.
     */
    public static synchronized HttpStandInServer start(int port) throws IOException {
        HttpStandInServer s = new HttpStandInServer(port);
        s.server.start();
        current = s;
        // The app's base URL setting (unnamed.ServerEnvironment, EnvironmentConfig) points here.
        System.setProperty("ralrelio.baseUrl", s.getBaseUrl());
        return s;
    }

    public static synchronized HttpStandInServer current() {
        return current;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app takes (ralrelio.baseUrl). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Puts the data that path answers with (a path without a leading slash, as the app names it). */
    public synchronized void put(String path, JsonElement value) {
        data.put(trim(path), value);
    }

    /** Takes back all data put, so each path answers from its handler again. */
    public synchronized void clearPuts() {
        data.clear();
    }

    /** Forbids the tap on the view keyed key ("SettingActivity#btn_logout"), answering it with toast (chsLogin/getForbiddenPath); a null toast allows it again. */
    public synchronized void forbidTap(String key, String toast) {
        JsonObject taps = handler(AccountHandler.class).forbiddenTaps;
        taps.remove(key);
        if (toast != null) {
            JsonObject event = new JsonObject();
            event.addProperty("id", key);
            event.addProperty("toast", toast);
            taps.add(key, event);
        }
    }

    /** The fields the app has posted to path, oldest first. */
    public synchronized List<JsonObject> posted(String path) {
        List<JsonObject> list = posted.get(trim(path));
        return list == null ? new ArrayList<JsonObject>() : new ArrayList<>(list);
    }

    // ---- state the handlers share -----------------------------------------------------------

    /** A copy of the seed data under key ({} where there is none). */
    public synchronized JsonElement seed(String key) {
        return seed.has(key) ? seed.get(key).deepCopy() : new JsonObject();
    }

    /** A new account with the seed's new_user defaults (nickname, wallet...). */
    public synchronized StandInUser createUser() {
        StandInUser u = new StandInUser(nextUid++);
        JsonObject defaults = seed("new_user").getAsJsonObject();
        for (Map.Entry<String, JsonElement> f : defaults.entrySet()) {
            switch (f.getKey()) {
                case "gold": u.gold = f.getValue().getAsLong(); break;
                case "diamond": u.diamond = f.getValue().getAsLong(); break;
                default: u.info.add(f.getKey(), f.getValue().deepCopy());
            }
        }
        if (!u.info.has("nickname")) {
            u.info.addProperty("nickname", "user" + u.uid);
        }
        users.put(u.uid, u);
        return u;
    }

    /** The handler of that class (one area's state, for another area to read or hand things to: ChatHandler.blacklisted, awards that are clothes...). */
    public synchronized <T extends StandInHandler> T handler(Class<T> type) {
        for (StandInHandler h : handlers) {
            if (type.isInstance(h)) {
                return type.cast(h);
            }
        }
        return null;
    }

    public synchronized StandInUser user(long uid) {
        return users.get(uid);
    }

    public synchronized Collection<StandInUser> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized void deleteUser(StandInUser u) {
        users.remove(u.uid);
        devices.values().removeIf(uid -> uid == u.uid);
    }

    public synchronized StandInUser userByEmail(String email) {
        for (StandInUser u : users.values()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    public synchronized StandInUser userByPhone(String phone) {
        for (StandInUser u : users.values()) {
            if (!phone.isEmpty() && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    /** Binds the device to the user: later requests that carry its device_id are that user's. */
    public synchronized void signIn(String deviceId, StandInUser u) {
        devices.put(deviceId, u.uid);
    }

    public synchronized void signOut(String deviceId) {
        devices.remove(deviceId);
    }

    public synchronized StandInUser signedIn(String deviceId) {
        Long uid = devices.get(deviceId);
        return uid == null ? null : users.get(uid);
    }

    /** Takes amount of "gold" or "diamond" from the wallet; refused, and nothing taken, where it holds less. */
    public synchronized void spend(StandInUser u, String currency, long amount) {
        if ("diamond".equals(currency)) {
            if (u.diamond < amount) {
                throw new StandInError("Not enough diamonds");
            }
            u.diamond -= amount;
        } else {
            if (u.gold < amount) {
                throw new StandInError("Not enough gold");
            }
            u.gold -= amount;
        }
    }

    /** Keeps a file the app sent inside a field (a Base64 picture) and answers the URL it is served under. */
    public synchronized String keepFile(byte[] content, String type) {
        files.add(content);
        fileTypes.add(type);
        return getBaseUrl() + "files/" + (files.size() - 1);
    }

    /**
     * A plain placeholder picture for the thing of that key (a catalogue id), kept and served as a file: one
     * solid shape (a circle, square, diamond or triangle) in a colour of the key's own, on white, so things
     * tell apart. Its address carries its size (width, height), from which the app sets the ratio of the
     * view that shows it.
     */
    public String keepPlaceholder(String key, int width, int height) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D paint = image.createGraphics();
        paint.setColor(java.awt.Color.WHITE);
        paint.fillRect(0, 0, width, height);
        paint.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        paint.setColor(new java.awt.Color(0x202020 | (key.hashCode() * 0x2F5D1 & 0x9F9F9F)));
        int m = Math.min(width, height) / 8, w = width - 2 * m, h = height - 2 * m;
        switch (Math.floorMod(key.hashCode(), 4)) {
            case 0: paint.fillOval(m, m, w, h); break;
            case 1: paint.fillRect(m, m, w, h); break;
            case 2: paint.fillPolygon(new int[]{m + w / 2, m + w, m + w / 2, m}, new int[]{m, m + h / 2, m + h, m + h / 2}, 4); break;
            default: paint.fillPolygon(new int[]{m + w / 2, m + w, m}, new int[]{m, m + h, m + h}, 3); break;
        }
        paint.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return keepFile(png.toByteArray(), "image/png") + "?width=" + width + "&height=" + height;
    }

    /** The bytes of the file kept under url, or null where it is none. */
    public synchronized byte[] keptFile(String url) {
        String prefix = getBaseUrl() + "files/";
        try {
            int n = Integer.parseInt(url.startsWith(prefix) ? url.substring(prefix.length()) : "-1");
            return n >= 0 && n < files.size() ? files.get(n) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** {width, height} of the image kept under url ({0, 0} where it is none). */
    public synchronized int[] imageSize(String url) {
        String prefix = getBaseUrl() + "files/";
        try {
            int n = Integer.parseInt(url.startsWith(prefix) ? url.substring(prefix.length()) : "-1");
            java.awt.image.BufferedImage image = n >= 0 && n < files.size()
                    ? javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(files.get(n))) : null;
            return image == null ? new int[]{0, 0} : new int[]{image.getWidth(), image.getHeight()};
        } catch (NumberFormatException | IOException e) {
            return new int[]{0, 0};
        }
    }

    /** "yyyy-MM-dd HH:mm:ss", as the app reads create_datetime. */
    public static String datetime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    // ---- serving -------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        String path = trim(ex.getRequestURI().getPath());
        if (path.startsWith("files/") && "GET".equalsIgnoreCase(ex.getRequestMethod())) {
            serveFile(ex, path.substring("files/".length()));
            return;
        }
        if (path.startsWith("web/")) {
            String html;
            synchronized (this) {
                html = profile.page(path.substring("web/".length()));
            }
            send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? new byte[0] : html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject fields = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, fields);
        }
        byte[] body = readAll(ex.getRequestBody());
        String rawType = ex.getRequestHeaders().getFirst("Content-Type");
        String type = rawType == null ? "" : rawType.toLowerCase(Locale.US);
        if (type.startsWith("multipart/")) {
            parseMultipart(body, rawType, fields);
        } else if (type.contains("json")) {
            JsonElement e = parseJson(new String(body, StandardCharsets.UTF_8));
            if (e != null && e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    fields.add(f.getKey(), f.getValue());
                }
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }

        JsonObject own = new JsonObject();
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
            if (!COMMON.contains(f.getKey())) {
                own.add(f.getKey(), f.getValue());
            }
        }
        JsonElement answer;
        int status = 0;
        String message = "";
        long requestId;
        synchronized (this) {
            if (own.size() > 0) {
                List<JsonObject> list = posted.get(path);
                if (list == null) {
                    list = new ArrayList<>();
                    posted.put(path, list);
                }
                list.add(own);
            }
            requestId = ++requestIds;
            try {
                answer = data.containsKey(path) ? null : handle(new StandInCall(this, path, fields));
                if (answer == null) {
                    answer = answerFor(path);
                }
            } catch (StandInError e) {
                status = e.status;
                message = e.getMessage();
                answer = new JsonObject();
            }
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("message", message);
        envelope.add("data", answer);
        envelope.addProperty("request_id", String.valueOf(requestId));
        envelope.addProperty("timestamp", System.currentTimeMillis() / 1000);
        send(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Called with the lock held: the first handler's answer, or null where no handler serves the path. */
    private JsonElement handle(StandInCall call) {
        for (StandInHandler h : handlers) {
            JsonElement answer = h.handle(call);
            if (answer != null) {
                return answer;
            }
        }
        return null;
    }

    /** Called with the lock held: the data put at path, else the fields posted to it merged (later wins), else {}. */
    private JsonElement answerFor(String path) {
        JsonElement put = data.get(path);
        if (put != null) {
            return put.deepCopy();
        }
        JsonObject merged = new JsonObject();
        List<JsonObject> list = posted.get(path);
        if (list != null) {
            for (JsonObject o : list) {
                for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                    merged.add(f.getKey(), f.getValue().deepCopy());
                }
            }
        }
        return merged;
    }

    private void serveFile(HttpExchange ex, String id) throws IOException {
        byte[] bytes = null;
        String type = null;
        synchronized (this) {
            try {
                int n = Integer.parseInt(id);
                if (n >= 0 && n < files.size()) {
                    bytes = files.get(n);
                    type = fileTypes.get(n);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    // ---- parsing -------------------------------------------------------------------------------

    private static void parseForm(String form, JsonObject into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.add(k, valueOf(v));
        }
    }

    /** A form value that is JSON (an object or array the app serialised) is kept as such. */
    private static JsonElement valueOf(String v) {
        String t = v.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            JsonElement e = parseJson(t);
            if (e != null) {
                return e;
            }
        }
        return new com.google.gson.JsonPrimitive(v);
    }

    private void parseMultipart(byte[] body, String type, JsonObject into) {
        int b = type.toLowerCase(Locale.US).indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + "boundary=".length()).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    String partType = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase(Locale.US).startsWith("content-type:")) {
                            partType = line.substring("content-type:".length()).trim();
                        }
                    }
                    String url = keepFile(content, partType);
                    // Several files under one name become a list of their URLs.
                    if (into.has(name)) {
                        JsonArray arr;
                        if (into.get(name).isJsonArray()) {
                            arr = into.getAsJsonArray(name);
                        } else {
                            arr = new JsonArray();
                            arr.add(into.get(name));
                        }
                        arr.add(url);
                        into.add(name, arr);
                    } else {
                        into.addProperty(name, url);
                    }
                } else {
                    into.add(name, valueOf(new String(content, StandardCharsets.UTF_8)));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        String lower = headers.toLowerCase(Locale.US);
        int i = lower.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = lower.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        int to = headers.indexOf('"', from);
        return to < 0 ? null : headers.substring(from, to);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static JsonElement parseJson(String s) {
        try {
            return s.isEmpty() ? null : JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String trim(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }
}
