// Stand-in for the product's web API (not that service): a local okhttp MockWebServer whose
// dispatcher answers the endpoints the app calls through com.torrelia.care.network.api2.ApiService,
// each answer computed from the request. start() points the app at it by setting the system
// property RetrofitClient.API_URL_PROPERTY, which sends every web API request here.
//
// Bodies travel as the app's converters send and read them: JSON encoded with the app's
// AccountCodec. Served:
//   POST order/suborder          a new order numbered from what was sent (device, package, platform)
//   POST order/paidorder         refused: the payment is not made (unknown order: not found);
//                                only a test may mark an order paid (markPaid)
//   POST order/payforcard        refused: the stand-in holds no cloud card, so every card is unknown
//   POST temp/links              a share link ("bring") built from the group and user sent
//   POST temp/links/<gid>/<n>    a scanned share link: the sender joins the group (HostCloud's)
//   POST qrlogin/<session>       a scanned sign-in QR code, confirmed with the user's id and token
//   GET  media/info?did=&fid=    the signed address of an alarm GIF
//   GET  media/file/<did>/<fid>.data  the GIF frames, when the signature matches
//   GET  app/notice?version=&language=&token=  the notices for the app (AppVersionManager): its
//                                newest version (the one sent, unless a test published a newer
//                                one with publishApp), the announcement and the firmware notice a
//                                test set (none by default)
// ApiService's fetchByName / fetchVersionInfo / fetchPicInfo declare no path (@GET("")), so the app
// can't send them; nothing answers them here.
package com.torrelia.care.webapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvevan.client.host.HostCloud;
import com.torrelia.care.network.api.RetrofitClient;
import com.torrelia.care.viewer.utils.AccountCodec;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class WebApiServer {

    public static final int OK = 1000;
    public static final int BAD_PARAMS = 1001;
    public static final int NO_TOKEN = 1002;
    public static final int NOT_FOUND = 2001;
    public static final int NOT_PAID = 2002;
    public static final int SAME_USER = 2005;
    /** The code the app reads as "invalid cloud card". */
    public static final int CARD_INVALID = 2103;

    private static MockWebServer server;
    private static int sequence;
    /** orderno -> the order request as the app sent it (decoded JSON). */
    private static final Map<String, JsonObject> ORDERS = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();
    /** share link path -> {gid, uid} of the request that made it. */
    private static final Map<String, JsonObject> LINKS = new ConcurrentHashMap<>();
    private static final Map<String, String> SHARED_WITH = new ConcurrentHashMap<>();
    private static final Map<String, String> QR_LOGINS = new ConcurrentHashMap<>();
    /** The app release, announcement and firmware notice that app/notice answers (tests set them). */
    private static volatile JsonObject appRelease;
    private static volatile JsonObject announcement;
    private static volatile JsonObject firmwareNotice;

    private WebApiServer() {
    }

    /** Starts the server (once) and points the app's web API at it; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    try {
                        return answer(request);
                    } catch (Exception e) {
                        return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                    }
                }
            });
            server.start();
        }
        System.setProperty(RetrofitClient.API_URL_PROPERTY, url());
        return url();
    }

    /** The base URL, ending in "/". */
    public static synchronized String url() {
        return server.url("/").toString();
    }

    /** The server itself, e.g. for takeRequest(). */
    public static synchronized MockWebServer server() {
        return server;
    }

    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
        }
        System.clearProperty(RetrofitClient.API_URL_PROPERTY);
        ORDERS.clear();
        PAID.clear();
        LINKS.clear();
        SHARED_WITH.clear();
        QR_LOGINS.clear();
        appRelease = null;
        announcement = null;
        firmwareNotice = null;
    }

    /** For tests: app/notice announces this app version from now on (flag 1: a forced update). */
    public static void publishApp(String version, int flag, String brief) {
        JsonObject content = new JsonObject();
        content.addProperty("brief", brief);
        JsonObject release = new JsonObject();
        release.addProperty("version", version);
        release.addProperty("flag", flag);
        release.add("content", content);
        appRelease = release;
    }

    /** For tests: app/notice carries this announcement (flag 1: it can't be closed). */
    public static void announce(String subject, int flag, String url) {
        JsonObject content = new JsonObject();
        content.addProperty("url", url);
        JsonObject notice = new JsonObject();
        notice.addProperty("subject", subject);
        notice.addProperty("flag", flag);
        notice.add("content", content);
        announcement = notice;
    }

    /** For tests: app/notice carries this firmware version for a camera. */
    public static void publishFirmware(String deviceId, String version, int flag) {
        JsonObject notice = new JsonObject();
        notice.addProperty("deviceId", deviceId);
        notice.addProperty("version", version);
        notice.addProperty("flag", flag);
        firmwareNotice = notice;
    }

    /** The orders created so far: orderno -> the request that created it. */
    public static Map<String, JsonObject> orders() {
        synchronized (ORDERS) {
            return new LinkedHashMap<>(ORDERS);
        }
    }

    /** For tests only: the order counts as paid from now on. */
    public static void markPaid(String orderno) {
        PAID.add(orderno);
    }

    /** The group joined through each share link so far: uid -> gid. */
    public static Map<String, String> sharedWith() {
        return new LinkedHashMap<>(SHARED_WITH);
    }

    /** The QR sign-ins confirmed so far: session -> uid. */
    public static Map<String, String> qrLogins() {
        return new LinkedHashMap<>(QR_LOGINS);
    }

    static MockResponse answer(RecordedRequest request) throws Exception {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        boolean post = "POST".equals(request.getMethod());
        if (post && path.equals("/order/suborder")) {
            return json(suborder(body(request)));
        } else if (post && path.equals("/order/paidorder")) {
            return json(paidOrder(body(request)));
        } else if (post && path.equals("/order/payforcard")) {
            return json(payForCard(body(request)));
        } else if (post && path.equals("/temp/links")) {
            return json(generateUrl(body(request)));
        } else if (post && path.startsWith("/temp/links/")) {
            return json(shareToGroup(path, body(request)));
        } else if (post && path.startsWith("/qrlogin/")) {
            return json(qrLogin(path.substring("/qrlogin/".length()), body(request)));
        } else if (!post && path.equals("/media/info")) {
            return json(gifInfo(url));
        } else if (!post && path.startsWith("/media/file/")) {
            return gifFile(request, path);
        } else if (!post && path.equals("/app/notice")) {
            return json(appNotice(url));
        }
        return new MockResponse().setResponseCode(404);
    }

    // ---- notices ----

    static JsonObject appNotice(HttpUrl url) {
        String token = url.queryParameter("token");
        String version = url.queryParameter("version");
        if (token == null || token.isEmpty() || "null".equals(token)) {
            return result(NO_TOKEN, "token required");
        }
        JsonObject release = appRelease;
        if (release == null) {
            JsonObject content = new JsonObject();
            content.addProperty("brief", "");
            release = new JsonObject();
            release.addProperty("version", version == null ? "" : version);
            release.addProperty("flag", 0);
            release.add("content", content);
        }
        JsonObject resp = result(OK, "ok");
        resp.add("app_version", release);
        if (announcement != null) {
            resp.add("system_announce", announcement);
        }
        if (firmwareNotice != null) {
            resp.add("device_version", firmwareNotice);
        }
        return resp;
    }

    // ---- orders ----

    static JsonObject suborder(JsonObject req) throws Exception {
        String token = str(req, "token");
        String platform = str(req, "platform");
        int poid = req.has("poid") ? req.get("poid").getAsInt() : 0;
        if (token.isEmpty()) {
            return result(NO_TOKEN, "token required");
        }
        if (platform.isEmpty() || poid <= 0) {
            return result(BAD_PARAMS, "platform and poid required");
        }
        String did = str(req, "did");
        String orderno;
        synchronized (WebApiServer.class) {
            orderno = String.format(Locale.US, "SO%s%03d%04d", did.replaceAll("[^A-Za-z0-9]", ""), poid, ++sequence);
        }
        ORDERS.put(orderno, req);
        JsonObject data = new JsonObject();
        data.addProperty("orderno", orderno);
        if (platform.equals("weixin")) {
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String nonce = sha256(orderno + timestamp).substring(0, 16);
            data.addProperty("appid", str(req, "app_id"));
            data.addProperty("partnerid", str(req, "company_id"));
            data.addProperty("prepayid", "prepay" + orderno);
            data.addProperty("noncestr", nonce);
            data.addProperty("timestamp", timestamp);
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("sign", sha256(str(req, "app_id") + str(req, "company_id") + orderno + nonce + timestamp).substring(0, 32).toUpperCase(Locale.US));
        } else if (platform.equals("alipay")) {
            String info = "app_id=" + str(req, "app_id") + "&out_trade_no=" + orderno + "&subject=poid" + poid
                    + "&trade_type=" + str(req, "trade_type");
            data.addProperty("package", info + "&sign=" + sha256(info).substring(0, 32));
        }
        JsonObject resp = result(OK, "ok");
        resp.add("data", data);
        return resp;
    }

    static JsonObject paidOrder(JsonObject req) {
        String orderno = str(req, "orderno");
        if (!ORDERS.containsKey(orderno)) {
            return result(NOT_FOUND, "order " + orderno + " not found");
        }
        if (!PAID.contains(orderno)) {
            return result(NOT_PAID, "order " + orderno + " not paid (" + str(req, "platform") + ")");
        }
        return result(OK, "ok");
    }

    static JsonObject payForCard(JsonObject req) {
        if (str(req, "token").isEmpty()) {
            return result(NO_TOKEN, "token required");
        }
        return result(CARD_INVALID, "invalid cloud card " + str(req, "coupon"));
    }

    // ---- share links ----

    static JsonObject generateUrl(JsonObject req) {
        JsonObject bring = req.has("bring") && req.get("bring").isJsonObject() ? req.getAsJsonObject("bring") : new JsonObject();
        String gid = str(bring, "gid");
        String uid = str(bring, "uid");
        if (!"bring".equals(str(req, "type")) || gid.isEmpty() || uid.isEmpty()) {
            return result(BAD_PARAMS, "type bring with gid and uid required");
        }
        String linkPath;
        synchronized (WebApiServer.class) {
            linkPath = "/temp/links/" + gid + "/" + (++sequence);
        }
        LINKS.put(linkPath, bring);
        JsonObject self = new JsonObject();
        self.addProperty("rel", "self");
        self.addProperty("href", server.url(linkPath).toString());
        JsonArray links = new JsonArray();
        links.add(self);
        JsonObject data = new JsonObject();
        data.add("bring", links);
        JsonObject resp = result(OK, "ok");
        resp.add("data", data);
        return resp;
    }

    static JsonObject shareToGroup(String linkPath, JsonObject req) {
        JsonObject link = LINKS.get(linkPath);
        String uid = str(req, "uid");
        if (link == null) {
            return result(NOT_FOUND, "share link not found");
        }
        if (uid.isEmpty()) {
            return result(BAD_PARAMS, "uid required");
        }
        if (uid.equals(str(link, "uid"))) {
            return result(SAME_USER, "the group is already this user's");
        }
        HostCloud.Grp group = HostCloud.get().groups.get(str(link, "gid"));
        if (group == null) {
            return result(NOT_FOUND, "group not found");
        }
        SHARED_WITH.put(uid, str(link, "gid"));
        // The web API and the host are one cloud: the user joins the group that the host serves.
        HostCloud.get().post(() -> {
            group.users.putIfAbsent(uid, "DefaultRole");
            HostCloud.get().groupsChanged();
        });
        JsonObject data = new JsonObject();
        data.addProperty("gid", str(link, "gid"));
        JsonObject resp = result(OK, "ok");
        resp.add("data", data);
        return resp;
    }

    // ---- QR sign-in ----

    static JsonObject qrLogin(String session, JsonObject req) {
        JsonObject resp = new JsonObject();
        if (session.isEmpty() || str(req, "uid").isEmpty() || str(req, "token").isEmpty()) {
            resp.addProperty("error", "uid and token required");
        } else {
            QR_LOGINS.put(session, str(req, "uid"));
            resp.addProperty("error", "");
        }
        return resp;
    }

    // ---- alarm GIFs ----

    static JsonObject gifInfo(HttpUrl url) throws Exception {
        String did = url.queryParameter("did");
        String fid = url.queryParameter("fid");
        if (did == null || fid == null) {
            return result(BAD_PARAMS, "did and fid required");
        }
        String path = "media/file/" + did + "/" + fid + ".data";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date());
        String contentSha = sha256("");
        JsonObject data = new JsonObject();
        data.addProperty("Host", server.getHostName() + ":" + server.getPort());
        data.addProperty("url", path);
        data.addProperty("path", path);
        data.addProperty("fid", fid);
        data.addProperty("X-Amz-Date", date);
        data.addProperty("x-amz-content-sha256", contentSha);
        data.addProperty("Authorization", signature("/" + path, date, contentSha));
        JsonObject resp = result(OK, "ok");
        resp.add("data", data);
        return resp;
    }

    /**
     * The frames of the GIF: a 4-byte header, then per frame a 4-byte length (little-endian) and a
     * PNG of a test pattern. Refused (403) unless the signed headers are the ones gifInfo gave.
     */
    static MockResponse gifFile(RecordedRequest request, String path) throws Exception {
        String date = request.getHeader("X-Amz-Date");
        String contentSha = request.getHeader("x-amz-content-sha256");
        String authorization = request.getHeader("Authorization");
        if (date == null || contentSha == null || !signature(path, date, contentSha).equals(authorization)) {
            return new MockResponse().setResponseCode(403);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[4]);
        for (int frame = 0; frame < 3; frame++) {
            byte[] png = pattern(path, frame);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(png.length).array());
            out.write(png);
        }
        return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                .setBody(new Buffer().write(out.toByteArray()));
    }

    private static String signature(String path, String date, String contentSha) throws Exception {
        return "AWS4-HMAC-SHA256 Signature=" + sha256(path + "\n" + date + "\n" + contentSha);
    }

    /** Colour bars shifted by the frame number, tinted by the file's path. */
    private static byte[] pattern(String path, int frame) throws IOException {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color[] bars = {Color.WHITE, Color.YELLOW, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.RED, Color.BLUE,
                new Color(path.hashCode() & 0xffffff)};
        for (int i = 0; i < bars.length; i++) {
            g.setColor(bars[(i + frame) % bars.length]);
            g.fillRect(i * 8, 0, 8, 36);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---- wire format ----

    private static JsonObject body(RecordedRequest request) {
        String text = AccountCodec.decode(request.getBody().readUtf8());
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static MockResponse json(JsonObject answer) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8")
                .setBody(AccountCodec.encode(new Gson().toJson(answer)));
    }

    private static JsonObject result(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String sha256(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
