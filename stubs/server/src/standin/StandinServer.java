/*
 * Each request is parsed into a Req, logged unless it is the log query, then routed by path under
 * the server's lock, so the in-memory maps need no other guarding; any exception in a route
 * becomes a JSON 500. Replies come in three envelopes (resp, resp2, podcast) that differ in key
 * names and success codes. Nothing is persisted: members, purchases, badges, links and uploads
 * last only as long as the JVM, and the JSON data files are read once, at construction.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's content, member, billing, podcast, tracking, short-link and config servers.
 *
 * JDK HttpsServer on 127.0.0.1:443, and the same handler over plain HTTP on port 80. Every host name in
 * stubs/server/hosts resolves here (-Djdk.net.hosts.file) and the certificate made by standin-cert.sh names them all. One handler
 * dispatches on the path only, so each base URL the code uses reaches the same service.
 * Data comes from stubs/server/data (-Dstandin.data); members (header or field "token"), purchases,
 * coins, redeemed episodes, badges, short links, uploads and the request log live in memory.
 * GET /__log[?path=part] on any host lists what was received.
 *
 * Podcast episodes in podcasts.json hold issale, prices and isWhiteDiamonPay/isGoldDiamonPay (1 = may be
 * paid that way); per member the replies set state ("free", "trial", "lock", "bought"), keep the pay
 * flags only while the episode is locked, set isCanPay* from the balances and blank a locked
 * episode's audiourl unless it is a trial.
 */
public final class StandinServer {
    private static final String PASSWORD = "changeit";
    /** JVM-wide marker: Robolectric loads this class once per sandbox, port 443 exists once. */
    private static final String RUNNING = "standin.server.running";
    private static HttpServer server;
    private static HttpServer plainServer;

    private final Path data;
    private final Map<String, Object> site;
    private final Map<String, Object> podcasts;
    private final Map<String, Object> products;
    private final byte[] audioKey;
    private final SecureRandom random = new SecureRandom();

    private final List<Map<String, Object>> log = new ArrayList<>();
    private final Map<String, Member> members = new HashMap<>();
    private final Map<String, Map<String, Object>> purchases = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> badges = new HashMap<>();
    private final Map<String, String> shortCodes = new HashMap<>();
    private final Map<String, String> longUrls = new HashMap<>();
    private final Map<String, Object[]> files = new HashMap<>();
    private int badgeIds;

    /** Per member token: coin balances, redeemed episodes (audioId) and finished tasks. */
    private static final class Member {
        long white;
        long gold;
        final Set<Long> redeemed = new HashSet<>();
        final Set<String> tasksDone = new HashSet<>();
    }

    /** One request as the handlers see it. */
    private static final class Req {
        String method;
        String host;
        String path;
        String query;
        String type;
        byte[] body;
        Object json;
        final Map<String, String> params = new LinkedHashMap<>();
        com.sun.net.httpserver.Headers headers;

        /** Query or form field, else a top-level JSON field. */
        String p(String k) {
            String v = params.get(k);
            if (v == null && json instanceof Map) v = str(((Map<?, ?>) json).get(k));
            return v == null || v.isEmpty() ? null : v;
        }

        /** The member token: header "token", field "token", "Authorization: token=…" or cookie "token". */
        String token() {
            String t = headers.getFirst("token");
            if (t == null || t.isEmpty()) t = p("token");
            for (String h : new String[] {"Authorization", "Cookie"}) {
                String v = headers.getFirst(h);
                if ((t == null || t.isEmpty() || "null".equals(t)) && v != null) t = cookie(v, "token");
            }
            return t == null || t.isEmpty() || "null".equals(t) ? null : t;
        }
    }

    private static final class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        String location;
    }

    private StandinServer(Path data) throws Exception {
        this.data = data;
        site = Json.obj(Json.parse(read("site.json")));
        podcasts = Json.obj(Json.parse(read("podcasts.json")));
        products = Json.obj(Json.parse(read("products.json")));
        String key = read("audio.key").trim();
        audioKey = Base64.getDecoder().decode(key);
        // the app's decryptor reads the key from here; -Dreader.audio.key given to the JVM wins
        if (System.getProperty("reader.audio.key") == null) System.setProperty("reader.audio.key", key);
    }

    public static void main(String[] args) throws Exception {
        if (start()) System.out.println("stand-in server on https://127.0.0.1:443 and http://127.0.0.1:80 (data " + dataDir() + ")");
    }

    /**
     * Starts the server once per JVM; later calls (from any class loader) return at once. True when this
     * call bound the port.
     */
    public static synchronized boolean start() throws Exception {
        if (System.getProperty(RUNNING) != null) return false;
        // Conscrypt cannot make the X25519 keys the JDK's TLS server would pick; keep to groups it serves
        if (System.getProperty("jdk.tls.namedGroups") == null) System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1,ffdhe2048");
        initJsseOutsideConscrypt();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.p12"))) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        StandinServer st = new StandinServer(dataDir());
        HttpsServer s;
        HttpServer plain;
        try {
            // where the JVM's hosts file (jdk.net.hosts.file) sends localhost and every host name the code calls
            s = HttpsServer.create(new InetSocketAddress(java.net.InetAddress.getByName("localhost"), 443), 0);
            // the same service over plain HTTP, for the links the code asks for with http://
            plain = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getByName("localhost"), 80), 0);
        } catch (BindException e) {
            System.err.println("stand-in: 127.0.0.1:443 or :80 already taken, using the server that holds it");
            System.setProperty(RUNNING, "elsewhere");
            return false;
        }
        s.setHttpsConfigurator(new HttpsConfigurator(ctx));
        HttpServer[] both = {s, plain};
        for (HttpServer each : both) {
            each.createContext("/", st::handle);
            each.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-server");
                t.setDaemon(true);
                return t;
            }));
        }
        // the server's dispatcher thread takes the daemon state of the thread that starts it: a daemon,
        // so that a test JVM ends when its tests do
        Thread starter = new Thread(() -> {
            for (HttpServer each : both) each.start();
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
        plainServer = plain;
        server = s;
        System.setProperty(RUNNING, "here");
        return true;
    }

    public static void ensureStarted() throws Exception {
        start();
    }

    /** Stops the server if this copy of the class started it. */
    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        plainServer.stop(0);
        server = null;
        System.clearProperty(RUNNING);
    }

    private static Path dataDir() {
        return Paths.get(System.getProperty("standin.data", "stubs/server/data"));
    }

    /**
     * Robolectric puts Conscrypt first among the providers; the JDK's TLS initialised after that asks
     * Conscrypt for EC parameters and fails for the whole JVM. So initialise SunJSSE once without it.
     */
    private static void initJsseOutsideConscrypt() throws Exception {
        Provider[] all = Security.getProviders();
        int pos = -1;
        for (int k = 0; k < all.length; k++) if (all[k].getName().equals("Conscrypt")) pos = k + 1;
        Provider conscrypt = pos > 0 ? all[pos - 1] : null;
        if (conscrypt != null) Security.removeProvider("Conscrypt");
        try {
            SSLContext c = SSLContext.getInstance("TLS", "SunJSSE");
            c.init(null, null, null);
            c.createSSLEngine();
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, pos);
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) {
        try {
            Req r = read(ex);
            Reply out;
            try {
                synchronized (this) {
                    if (!r.path.equals("/__log")) record(r);
                    out = route(r);
                }
            } catch (Exception e) {
                out = json(500, Json.of("code", 500, "message", String.valueOf(e)));
            }
            if (out.location != null) ex.getResponseHeaders().set("Location", out.location);
            ex.getResponseHeaders().set("Content-Type", out.type);
            // clients on the JDK's URLConnection (players, Facebook) leave some answers unread; the JDK would drain
            // them on its keep-alive cleaner thread after a test's TLS engine is gone, so connections close instead
            ex.getResponseHeaders().set("Connection", "close");
            boolean empty = out.body.length == 0 || "HEAD".equals(r.method);
            ex.sendResponseHeaders(out.status, empty ? -1 : out.body.length);
            if (!empty) ex.getResponseBody().write(out.body);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private static Req read(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.headers = ex.getRequestHeaders();
        String host = r.headers.getFirst("Host");
        r.host = host == null ? "127.0.0.1" : host.replaceFirst(":\\d+$", "");
        r.path = ex.getRequestURI().getRawPath();
        r.query = ex.getRequestURI().getRawQuery();
        r.type = String.valueOf(r.headers.getFirst("Content-Type"));
        r.body = ex.getRequestBody().readAllBytes();
        form(r.query, r.params);
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        if (r.type.contains("x-www-form-urlencoded")) form(text, r.params);
        else if (text.startsWith("{") || text.startsWith("[")) {
            try {
                r.json = Json.parse(text);
            } catch (RuntimeException ignored) {
                // not JSON after all: the handler sees no fields
            }
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(dec(pair.substring(0, eq)), dec(pair.substring(eq + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void record(Req r) {
        boolean text = !r.type.startsWith("multipart/");
        String body = text ? new String(r.body, StandardCharsets.UTF_8) : "(" + r.type + ", " + r.body.length + " bytes)";
        log.add(Json.of("seq", (long) log.size() + 1, "time", System.currentTimeMillis(), "method", r.method,
                "host", r.host, "path", r.path, "query", r.query, "token", r.token(),
                "body", body.length() > 4000 ? body.substring(0, 4000) + "…" : body));
    }

    private static Reply json(int status, Object o) {
        Reply out = new Reply();
        out.status = status;
        out.body = Json.write(o).getBytes(StandardCharsets.UTF_8);
        return out;
    }

    private static Reply ok(Object o) {
        return json(200, o);
    }

    private static Reply bytes(String type, byte[] body) {
        Reply out = new Reply();
        out.type = type;
        out.body = body;
        return out;
    }

    private static Reply redirect(String url) {
        Reply out = new Reply();
        out.status = 302;
        out.location = url;
        return out;
    }

    /** connect/response/Response and ApiResultGson: errorCode (200 = success), errorMsg, jDate. */
    private static Reply resp(int code, String msg, Object data) {
        return ok(Json.of("errorCode", code, "errorMsg", msg, "jDate", data));
    }

    /** connect/response/Response2 and the newarch member replies: returnCode ("0000" = success), returnMessage, jData. */
    private static Reply resp2(String code, String msg, Object data) {
        return ok(Json.of("returnCode", code, "returnMessage", msg, "jData", data));
    }

    /** PodcastSingleResponse and the other podcast replies: code (200 = success), message, result. */
    private static Reply podcast(int code, String msg, Object result) {
        return ok(Json.of("code", code, "message", msg, "result", result));
    }

    // ---- routes ----

    private Reply route(Req r) throws Exception {
        String p = r.path;
        if (p.equals("/__log")) return ok(logFiltered(r.p("path")));
        // Graph requests are answered only for /me, with or without a version prefix; any other
        // Graph path gets a 404 here.
        if (r.host.equals("graph.facebook.com")) return p.matches("(/v[0-9.]+)?/me") ? graphMe(r) : notFound(r);
        if (p.endsWith("/order/v1/app/purchase/restore")) return restore(r);
        if (p.endsWith("/order/v1/app/purchase")) return purchase(r);
        if (p.endsWith("/product/v1/list")) return productList(r, "subscribe", "products");
        if (p.endsWith("/product/v2/list")) return productList(r, "coin", "productList");
        if (p.endsWith("/member/v1/stored_value")) return storedValue(r);
        if (p.endsWith("/resources/sound/getAudioCategory")) return album(r);
        if (p.endsWith("/resources/sound/getAudioDetail")) return episode(r);
        if (p.endsWith("/resources/resources/pay")) return pay(r);
        if (p.endsWith("/system/v1/barcode")) return barcode(r);
        if (p.startsWith("/message-center/notify/badgeInfo/")) return badges(r, dec(p.substring(p.lastIndexOf('/') + 1)));
        if (p.endsWith("/genShortUrl")) return shortUrl(r);
        if (p.startsWith("/s/")) return longUrls.containsKey(p.substring(3)) ? redirect(longUrls.get(p.substring(3))) : notFound(r);
        if (p.endsWith("/apis/utils/drainage")) return drainage(r);
        if (p.endsWith("/file/v1/upload")) return avatarUpload(r);
        if (p.endsWith("/resources/file/uploadImage")) return uploadImage(r);
        if (p.startsWith("/uploads/")) return storedFile(p);
        if (p.endsWith("/campaign/finishTask")) return finishTask(r);
        if (p.endsWith("/Log/ArticleTTSListen") || p.endsWith("/Log/ClickEvent")) return articleLog(r);
        if (p.endsWith("/apis/track/track2/v2")) return resp(200, "success", Json.of("params", (long) r.params.size()));
        if (p.endsWith("/white_list.json")) return bytes("application/json; charset=utf-8", Files.readAllBytes(data.resolve("white_list.json")));
        if (p.endsWith("/app-version.json") || p.endsWith("/erp_appversion_config.json"))
            return bytes("application/json; charset=utf-8", Files.readAllBytes(data.resolve("app-version.json")));
        if (p.endsWith(".png")) return file(r, p.substring(p.lastIndexOf('/') + 1), "image/png");
        if (p.startsWith("/media/")) return audio(r, p.substring(7));
        if (p.endsWith(".pdf")) return file(r, p.substring(p.lastIndexOf('/') + 1), "application/pdf");
        for (String s : new String[] {"/pointManager/producePointPost", "/pointManager/deviceInfo", "/pointManager/client/upErrorMessage",
                "/userCenter/Record", "/userCenter/device/channel/bind", "/Member/updateBwplusUserBind", "/Member/lastUseClient",
                "/campaign/podcastHistory"}) {
            if (p.endsWith(s)) return report(r, s);
        }
        return notFound(r);
    }

    /** Facebook Graph "me": the asked fields of the profile the sign-in stand-in put in the access token. */
    private static Reply graphMe(Req r) {
        String token = r.p("access_token");
        if (token == null || !token.startsWith("standin."))
            return json(400, Json.of("error", Json.of("message", "Invalid OAuth access token.", "type", "OAuthException", "code", 190L)));
        // Unlike the real Graph API, which looks the token up, this reads the profile from the
        // token itself: the text after "standin." is URL-safe Base64 of a JSON object. With no
        // fields asked, id and name are used, and only fields present and non-null in that object
        // come back.
        Map<String, Object> profile = Json.obj(Json.parse(new String(Base64.getUrlDecoder().decode(token.substring(8)), StandardCharsets.UTF_8)));
        Map<String, Object> out = new LinkedHashMap<>();
        for (String field : String.valueOf(r.p("fields") == null ? "id,name" : r.p("fields")).split(","))
            if (profile.get(field) != null) out.put(field, profile.get(field));
        return ok(out);
    }

    private static Reply notFound(Req r) {
        return json(404, Json.of("code", 404, "message", "no such resource: " + r.method + " " + r.path));
    }

    private List<Map<String, Object>> logFiltered(String part) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : log) if (part == null || String.valueOf(e.get("path")).contains(part)) out.add(e);
        return out;
    }

    /** Reports the app only sends (points, device info, errors, permission record, binds, history). */
    private Reply report(Req r, String kind) {
        if (kind.equals("/Member/updateBwplusUserBind") && r.p("deviceId") == null) return resp(400, "deviceId missing", null);
        if (kind.equals("/Member/lastUseClient") && r.token() == null) return resp(401, "not logged in", null);
        if (!kind.startsWith("/Member/") && r.json == null) return resp(400, "JSON body expected", null);
        long count = 0;
        for (Map<String, Object> e : log) if (String.valueOf(e.get("path")).endsWith(kind)) count++;
        Object data = kind.equals("/campaign/podcastHistory") ? Json.of("message", "recorded " + count) : Json.of("received", count);
        return resp(200, "success", data);
    }

    // ---- members, products, purchases ----

    private Member member(String token) {
        if (token == null) return null;
        return members.computeIfAbsent(token, k -> {
            Member m = new Member();
            Map<String, Object> start = Json.obj(site.get("newMember"));
            m.white = num(start.get("whiteDiamond"));
            m.gold = num(start.get("goldDiamond"));
            return m;
        });
    }

    private Reply productList(Req r, String kind, String listKey) {
        String platform = r.p("platform");
        String type = r.p("productType");
        Object group = type == null ? null : Json.obj(products.get(kind)).get(type);
        if (platform == null || group == null) return resp2("4000", "parameter_failed", null);
        Map<String, Object> out = new LinkedHashMap<>(Json.obj(group));
        List<Object> list = new ArrayList<>();
        for (Object o : Json.list(out.get(listKey))) {
            Map<String, Object> item = new LinkedHashMap<>(Json.obj(o));
            item.remove("months");
            item.remove("coins");
            list.add(item);
        }
        out.put(listKey, list);
        return resp2("0000", "success", out);
    }

    private Map<String, Object> product(String productId) {
        for (String kind : new String[] {"subscribe", "coin"}) {
            for (Object group : Json.obj(products.get(kind)).values()) {
                Map<String, Object> g = Json.obj(group);
                for (Object o : Json.list(g.containsKey("products") ? g.get("products") : g.get("productList"))) {
                    if (productId.equals(Json.obj(o).get("productId"))) return Json.obj(o);
                }
            }
        }
        return null;
    }

    private static Map<String, Object> purchaseData(Map<String, Object> rec, Member m) {
        return Json.of("productId", rec.get("productId"), "productTitle", rec.get("productTitle"),
                "startTime", rec.get("startTime"), "expiredTime", rec.get("expiredTime"), "storedValue", m.gold);
    }

    private Reply purchase(Req r) {
        String token = r.token();
        if (token == null) return resp2("4010", "unauthorized", null);
        String productId = r.p("productId");
        String purchaseToken = r.p("purchaseToken");
        // The purchaseToken is not checked with any store: any token for a known product is
        // accepted, and a repeat of the same token by the same member returns the first record
        // without adding coins again.
        if (productId == null || purchaseToken == null) return resp2("4000", "parameter_failed", null);
        Map<String, Object> product = product(productId);
        if (product == null) return resp2("1200", "product_not_found", null);
        Member m = member(token);
        Map<String, Object> rec = purchases.get(purchaseToken);
        if (rec != null && !token.equals(rec.get("member"))) return resp2("4000", "purchase token belongs to another member", null);
        if (rec == null) {
            long now = System.currentTimeMillis();
            long months = num(product.get("months"));
            // months comes from products.json; 0 or missing gives a null expiredTime, which
            // restore treats as never expiring.
            rec = Json.of("member", token, "productId", productId, "productTitle", product.get("title"), "startTime", now,
                    "expiredTime", months > 0 ? ZonedDateTime.now().plusMonths(months).toInstant().toEpochMilli() : null,
                    "resourceId", r.p("resourceId"), "resourceType", r.p("resourceType"), "price", r.p("price"),
                    "currencyUnit", r.p("currencyUnit"), "userDeviceId", r.p("userDeviceId"));
            purchases.put(purchaseToken, rec);
            m.gold += num(product.get("coins"));
        }
        return resp2("0000", "success", purchaseData(rec, m));
    }

    private Reply restore(Req r) {
        String token = r.token();
        if (token == null) return resp2("4010", "unauthorized", null);
        String purchaseToken = r.p("purchaseToken");
        if (purchaseToken == null) return resp2("4000", "parameter_failed", null);
        Map<String, Object> rec = purchases.get(purchaseToken);
        if (rec == null) return resp2("1200", "no purchase with this token", null);
        Object expired = rec.get("expiredTime");
        if (expired != null && num(expired) < System.currentTimeMillis()) return resp2("1202", "subscription_expired", purchaseData(rec, member(token)));
        // An unexpired restore moves the purchase to the asking member, so a later purchase call
        // with the old member's token is refused.
        rec.put("member", token);
        return resp2("0000", "success", purchaseData(rec, member(token)));
    }

    private Reply storedValue(Req r) {
        Member m = member(r.token());
        if (m == null) return resp2("4010", "unauthorized", null);
        return resp2("0000", "success", Json.of("storedValue", m.gold, "whiteDiamond", m.white));
    }

    private Reply finishTask(Req r) {
        Member m = member(r.token());
        if (m == null) return resp(401, "not logged in", null);
        String key = r.p("activityId") + "/" + r.p("taskId");
        Object task = Json.obj(site.get("tasks")).get(key);
        if (task == null) return resp(404, "no such task: " + key, null);
        if (m.tasksDone.add(key)) m.white += num(Json.obj(task).get("whiteDiamond"));
        return resp(200, "success", Json.of("whiteDiamond", m.white));
    }

    // ---- podcasts ----

    private List<Map<String, Object>> albums() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : Json.list(podcasts.get("albums"))) out.add(Json.obj(o));
        return out;
    }

    /** One episode as this member sees it (see the class comment). */
    private Map<String, Object> episodeFor(Map<String, Object> album, Map<String, Object> e, Member m) {
        Map<String, Object> o = new LinkedHashMap<>(e);
        o.remove("trial");
        boolean forSale = "1".equals(str(e.get("issale")));
        // Redemptions are kept per token in memory only, so another token or a new JVM sees no
        // episode as bought.
        boolean bought = m != null && m.redeemed.contains(num(e.get("audioId")));
        boolean trial = Boolean.TRUE.equals(e.get("trial"));
        boolean locked = forSale && !bought;
        o.put("audiocategoryid", album.get("categoryid"));
        o.put("categoryid", album.get("categoryid"));
        o.put("categoryCount", (long) Json.list(album.get("audioList")).size());
        o.put("state", !forSale ? "free" : bought ? "bought" : trial ? "trial" : "lock");
        o.put("isWhiteDiamonPay", locked && num(e.get("isWhiteDiamonPay")) == 1 ? 1 : 0);
        o.put("isGoldDiamonPay", locked && num(e.get("isGoldDiamonPay")) == 1 ? 1 : 0);
        o.put("isCanPayWhiteDiamon", m != null && m.white >= num(e.get("whiteDiamond")) ? 1 : 0);
        o.put("isCanPayGoldDiamon", m != null && m.gold >= num(e.get("goldDiamond")) ? 1 : 0);
        o.put("isLogin", m != null ? 1 : 0);
        if (locked && !trial) o.put("audiourl", "");
        return o;
    }

    private Reply album(Req r) {
        String url = r.p("url");
        Member m = member(r.token());
        for (Map<String, Object> a : albums()) {
            if (url == null || !url.equals(a.get("url"))) continue;
            Map<String, Object> out = new LinkedHashMap<>(a);
            List<Object> list = new ArrayList<>();
            for (Object e : Json.list(a.get("audioList"))) list.add(episodeFor(a, Json.obj(e), m));
            out.put("audioList", list);
            return podcast(200, "success", out);
        }
        return podcast(404, "no album at " + url, null);
    }

    private Reply episode(Req r) {
        String index = r.p("id");
        String categoryId = r.p("categoryId");
        for (Map<String, Object> a : albums()) {
            if (!String.valueOf(a.get("categoryid")).equals(categoryId)) continue;
            for (Object e : Json.list(a.get("audioList"))) {
                if (String.valueOf(Json.obj(e).get("index")).equals(index)) return podcast(200, "success", episodeFor(a, Json.obj(e), member(r.token())));
            }
        }
        return podcast(404, "no episode " + index + " in category " + categoryId, null);
    }

    /** Redeem: white diamonds first when allowed and enough, else gold; 999 not logged in, 5001 not enough. */
    private Reply pay(Req r) {
        Member m = member(r.token());
        if (m == null) return podcast(999, "not logged in", null);
        String id = r.p("resourcesId");
        if (!"BWR".equals(r.p("resourcesType")) || id == null) return podcast(4000, "parameter_failed", null);
        for (Map<String, Object> a : albums()) {
            for (Object o : Json.list(a.get("audioList"))) {
                Map<String, Object> e = Json.obj(o);
                if (!id.equals(str(e.get("audioId")))) continue;
                long audioId = num(e.get("audioId"));
                if ("1".equals(str(e.get("issale"))) && !m.redeemed.contains(audioId)) {
                    long white = num(e.get("whiteDiamond"));
                    long gold = num(e.get("goldDiamond"));
                    // White diamonds are tried first, then gold; e.g. holding 5 white and 4 gold,
                    // with the episode priced 10 white or 3 gold and both ways allowed, gold drops
                    // from 4 to 1. A free or already redeemed episode returns 200 without
                    // charging.
                    if (num(e.get("isWhiteDiamonPay")) == 1 && m.white >= white) m.white -= white;
                    else if (num(e.get("isGoldDiamonPay")) == 1 && m.gold >= gold) m.gold -= gold;
                    else return podcast(5001, "not enough diamonds", Json.of("whiteDiamond", m.white, "goldDiamond", m.gold));
                    m.redeemed.add(audioId);
                }
                return podcast(200, "success", Json.of("resourcesId", id, "whiteDiamond", m.white, "goldDiamond", m.gold));
            }
        }
        return podcast(1001, "no such resource: " + id, null);
    }

    // ---- links, QR codes, badges ----

    private String shortBase() {
        return str(site.get("shortLinkBase"));
    }

    /** A short link made here gives back its long URL; a URL under a drainage rule's prefix moves to the rule's target. */
    private String resolve(String url) {
        if (url.startsWith(shortBase())) return longUrls.get(url.substring(shortBase().length()));
        for (Object o : Json.list(site.get("drainage"))) {
            String from = str(Json.obj(o).get("from"));
            if (url.startsWith(from)) return str(Json.obj(o).get("to")) + url.substring(from.length());
        }
        return url;
    }

    private Reply shortUrl(Req r) {
        String longUrl = r.p("long_url");
        if (longUrl == null || !longUrl.matches("https?://.+") || r.p("app_type") == null || r.p("signature") == null)
            return ok(Json.of("errcode", "4000", "errmsg", "long_url, app_type and signature are required", "short_url", ""));
        // Codes count in base 36 from 1296 (36 squared), so the first link gets "100" and the next
        // "101"; the same long URL keeps its first code.
        String code = shortCodes.computeIfAbsent(longUrl, k -> Long.toString(1296 + shortCodes.size(), 36));
        longUrls.put(code, longUrl);
        return ok(Json.of("errcode", "0", "errmsg", "success", "short_url", shortBase() + code));
    }

    private Reply drainage(Req r) {
        String url = r.p("bwUrl");
        String target = url == null || !url.matches("https?://.+") ? null : resolve(url);
        if (target == null) return json(400, Json.of("code", "400", "message", "bwUrl is not a known link", "url", ""));
        if (!"false".equals(r.p("redirect"))) return redirect(target);
        return ok(Json.of("code", "200", "message", "success", "url", target));
    }

    private Reply barcode(Req r) {
        String code = r.p("data");
        if (code == null) return resp2("4000", "parameter_failed", null);
        String url = str(Json.obj(site.get("barcodes")).get(code));
        if (url == null && longUrls.containsKey(code)) url = longUrls.get(code);
        if (url == null) return resp2("4000", "unknown code", null);
        return resp2("0000", "success", Json.of("url", url));
    }

    /** GET lists the device's badges (the site's standing ones on first sight); POST {tabPage, url} adds one. */
    private Reply badges(Req r, String deviceId) {
        // Badges are keyed by the device id taken from the path; their ids count up across all
        // devices.
        List<Map<String, Object>> list = badges.computeIfAbsent(deviceId, k -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Object o : Json.list(site.get("badges"))) l.add(badge(deviceId, Json.obj(o)));
            return l;
        });
        if (r.method.equals("POST")) list.add(badge(deviceId, Json.obj(r.json)));
        return podcast(200, "success", list);
    }

    private Map<String, Object> badge(String deviceId, Map<String, Object> b) {
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        return Json.of("id", (long) ++badgeIds, "deviceId", deviceId, "tabPage", b.get("tabPage"), "url", b.get("url"),
                "createTime", now, "updateTime", now);
    }

    private Reply articleLog(Req r) {
        String session = r.p("sessionID");
        boolean listen = r.path.endsWith("/Log/ArticleTTSListen");
        String need = listen ? "actionType" : "eventname";
        String time = java.time.LocalDateTime.now().withNano(0).toString();
        if (r.p("sourceid") == null || r.p(need) == null)
            return ok(Json.of("code", 400, "data", null, "message", "sourceid and " + need + " are required", "status", false, "time", time));
        long count = 0;
        for (Map<String, Object> e : log) {
            if (String.valueOf(e.get("path")).equals(r.path) && (session == null || String.valueOf(e.get("body")).contains(session))) count++;
        }
        return ok(Json.of("code", 200, "data", Json.of("sourceid", r.p("sourceid"), "sessionID", session, "events", count),
                "message", "success", "status", true, "time", time));
    }

    // ---- uploads and files ----

    private String store(Req r, String name, String type, byte[] body) {
        // The id is the number of stored files plus one, and the URL always says https with the
        // request's Host, even for an upload made over port 80.
        String id = Integer.toString(files.size() + 1);
        files.put(id, new Object[] {type, body});
        return "https://" + r.host + "/uploads/" + id + "/" + name.replaceAll("[^\\w.-]", "_");
    }

    private Reply storedFile(String p) {
        String[] parts = p.split("/");
        Object[] f = parts.length > 2 ? files.get(parts[2]) : null;
        if (f == null) return json(404, Json.of("code", 404, "message", "no such file"));
        return bytes((String) f[0], (byte[]) f[1]);
    }

    /** ApiService.avatarUpload: JSON {bytes: Base64, originalName} with header token, Response2 {url}. */
    private Reply avatarUpload(Req r) {
        if (r.token() == null) return resp2("4010", "unauthorized", null);
        String b64 = r.p("bytes");
        byte[] body;
        try {
            body = b64 == null ? null : Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            body = null;
        }
        if (body == null || body.length == 0) return resp2("4000", "parameter_failed", null);
        String name = r.p("originalName") == null ? "avatar" : r.p("originalName");
        return resp2("0000", "success", Json.of("url", store(r, name, "application/octet-stream", body)));
    }

    /** ApiService.uploadImage: multipart part "file"; code 200, or 7232 above 10 MB. */
    private Reply uploadImage(Req r) throws Exception {
        String stamp = Long.toString(System.currentTimeMillis());
        if (r.token() == null) return ok(Json.of("code", 401, "message", "not logged in", "result", null, "timeStamp", stamp));
        String boundary = cookie(r.type, "boundary");
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        if (boundary != null) {
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
                // The body was decoded as ISO-8859-1, so each byte maps to one char and back
                // unchanged; the two chars cut off are the CRLF before the next boundary.
                byte[] image = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (image.length > 10 * 1024 * 1024) return ok(Json.of("code", 7232, "message", "file over 10 MB", "result", null, "timeStamp", stamp));
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
                String url = store(r, name.find() ? name.group(1) : "image", "image/*", image);
                return ok(Json.of("code", 200, "message", "success",
                        "result", Json.of("imageUrl", url, "thumbnailUrl", store(r, "thumb.jpg", "image/jpeg", thumbnail(image))),
                        "timeStamp", stamp));
            }
        }
        return ok(Json.of("code", 400, "message", "part \"file\" missing", "result", null, "timeStamp", stamp));
    }

    /** At most 200 px wide, as JPEG; bytes that are no image stay as they are. */
    private static byte[] thumbnail(byte[] image) throws Exception {
        BufferedImage in = ImageIO.read(new ByteArrayInputStream(image));
        if (in == null) return image;
        int w = Math.min(200, in.getWidth());
        // E.g. 800×600 gives 200×150; an image 100 px wide keeps its size.
        int h = Math.max(1, in.getHeight() * w / in.getWidth());
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(in, 0, 0, w, h, null);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", bytes);
        return bytes.toByteArray();
    }

    private Reply file(Req r, String name, String type) throws Exception {
        Path f = data.resolve(name);
        if (!name.matches("[\\w.-]+") || !Files.isRegularFile(f)) return notFound(r);
        return bytes(type, Files.readAllBytes(f));
    }

    /**
     * /media/NAME.wav (or .mp3): the tone site.json "audio" gives NAME, as 8 kHz 16-bit mono WAV.
     * /media/NAME.enc: the same encrypted with the key in audio.key: AES-GCM, 12-byte IV, then ciphertext and 16-byte tag.
     */
    private Reply audio(Req r, String file) throws Exception {
        int dot = file.lastIndexOf('.');
        Map<String, Object> tone = Json.obj(Json.obj(site.get("audio")).get(dot < 0 ? file : file.substring(0, dot)));
        if (tone.isEmpty()) return notFound(r);
        double seconds = ((Number) tone.get("seconds")).doubleValue();
        double hz = ((Number) tone.get("hz")).doubleValue();
        int rate = 8000;
        // The tone is built on each request, not read from a file: e.g. 2 seconds gives 16000
        // samples, 32000 data bytes and a 32044-byte file after the 44-byte WAV header, at
        // amplitude 8000 of the 16-bit range. A .mp3 name still gets these WAV bytes.
        int n = (int) (rate * seconds);
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
        for (int k = 0; k < n; k++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * k / rate)));
        if (!file.endsWith(".enc")) return bytes("audio/wav", b.array());
        byte[] iv = new byte[12];
        // A fresh random IV per request means the same file encrypts differently each time; the
        // key is the one from audio.key, which the constructor also puts in reader.audio.key
        // unless that property was already set.
        random.nextBytes(iv);
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding", "SunJCE");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(audioKey, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = c.doFinal(b.array());
        byte[] out = new byte[12 + sealed.length];
        System.arraycopy(iv, 0, out, 0, 12);
        System.arraycopy(sealed, 0, out, 12, sealed.length);
        return bytes("application/octet-stream", out);
    }

    // ---- small helpers ----

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
    }

    private static String str(Object o) {
        // Whole Doubles print without ".0", so a value written as 3.0 in the data compares equal
        // to "3".
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return Long.toString(((Double) o).longValue());
        return o == null ? null : o.toString();
    }

    private static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            // Missing or unparsable values count as 0; a fractional Number is cut toward zero by
            // longValue.
            return o == null ? 0 : Long.parseLong(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The value of name=value in a ';' or '&' separated header such as Cookie or "Authorization: token=…". */
    private static String cookie(String header, String name) {
        for (String kv : header.split("[;&]")) {
            String[] p = kv.trim().split("=", 2);
            if (p.length == 2 && p[0].trim().equals(name)) return p[1].trim();
        }
        return null;
    }
}
