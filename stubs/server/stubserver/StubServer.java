/*
 * Stand-in for the app maker's servers (test/run support, not app code), written from the app's
 * callers in src/main/java. One JDK-only server answers for every host name in stubs/hosts: it
 * listens on 127.0.0.1 ports 80 (HTTP), 443 and 8443 (HTTPS, key from the PKCS12 keystore named
 * by -Dstub.keystore, password -Dstub.keystore.password, default "changeit") and routes by the
 * Host header and the path. State lives in memory for the life of the JVM.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static boolean started;
    private static final List<Map<String, Object>> EVENTS = new ArrayList<>();

    private StubServer() {
    }

    /** Starts the server once per JVM; later calls return at once. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            InetAddress lo = InetAddress.getByName("127.0.0.1");
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            SSLContext ssl = sslContext();
            // sets up the JDK's TLS tables now, while its own providers come first: a host such as
            // Robolectric may put another provider first later, which they can't be built with
            ssl.createSSLEngine();
            List<HttpServer> servers = new ArrayList<>(List.of(HttpServer.create(new InetSocketAddress(lo, 80), 64)));
            for (int port : new int[]{443, 8443}) {
                HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, port), 64);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                servers.add(https);
            }
            for (HttpServer s : servers) {
                s.createContext("/", StubServer::handle);
                s.setExecutor(pool);
            }
            // The dispatcher threads inherit the daemon flag of the thread that starts them, so an
            // in-process server never keeps the JVM alive.
            Thread starter = new Thread(() -> servers.forEach(HttpServer::start));
            starter.setDaemon(true);
            starter.start();
            starter.join();
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub server listening on 127.0.0.1:80, :443 and :8443");
        Thread.currentThread().join();
    }

    /** The stand-in mail outbox: the last code sent to this address by sendEmailCode, or null. */
    public static String sentEmailCode(String email) {
        return UserApi.sentEmailCode(email);
    }

    /** Stand-in for the SMS provider's record: a code that phoneLogin/bindPhone/forgetPassByPhone accept. */
    public static String issueSmsCode(String phone) {
        return UserApi.issueSmsCode(phone);
    }

    /**
     * Publishes a newer release in config.php's "update" block (none is known until then), with
     * its update mode (1 popup, 2 official-account page).
     */
    public static void publishRelease(int versionCode, String versionName, String updateMsg, int updateMode) {
        Content.publishRelease(versionCode, versionName, updateMsg, updateMode);
    }

    private static volatile String down;

    /** Test-only: the hosts matching this pattern are down (503) until it is set back to null. */
    public static void setDown(String hostPattern) {
        down = hostPattern;
    }

    private static volatile boolean chatMaintenance;

    /** Test-only: the chat model is under maintenance (HTTP 500 on its completions) until set back to false. */
    public static void setChatMaintenance(boolean on) {
        chatMaintenance = on;
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("stub.keystore");
        if (path == null || path.isEmpty()) {
            throw new IllegalStateException("system property stub.keystore (PKCS12 keystore) is not set");
        }
        char[] pass = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            route(r);
        } catch (Throwable t) {
            if (!(t instanceof IOException)) t.printStackTrace(); // an IOException: the client went away
            try {
                text(ex, 500, "text/plain", "stub server error: " + t);
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private static void route(Req r) throws IOException {
        String h = r.host;
        String p = r.path;
        String downHosts = down;
        if (downHosts != null && h.matches(downHosts)) {
            text(r.ex, 503, "text/plain", "service unavailable");
        } else if (h.matches("(alpha|bravo|charlie|delta|echo)\\.example")) {
            if (p.equals("/test.php")) text(r.ex, 200, "text/plain", "ok");
            else notFound(r);
        } else if (h.startsWith("document-writing.")) {
            if (p.matches("/config(-[^/]*)?\\.php")) Content.config(r);
            else if (p.equals("/prompt2.php")) ChatModel.prompts(r);
            else if (p.endsWith("-agreement.txt")) agreement(r);
            else notFound(r);
        } else if (h.startsWith("gpt-wechat.") || h.equals("ai-api.mainhost.example")) {
            // ChatHostHelper counts a host as reachable only when its root answers 500.
            if (p.matches("/api/v[23]/completions\\w*") && chatMaintenance) text(r.ex, 500, "text/plain", "system maintenance");
            else if (p.matches("/api/v[23]/completions\\w*")) ChatModel.complete(r);
            else if (p.equals("/api/v2/countUser")) ChatModel.countUser(r);
            else text(r.ex, 500, "text/plain", "no such model endpoint: " + p);
        } else if (h.startsWith("ai-img.") || h.equals("img-proxy.alpha-host.example")) {
            if (p.equals("/") || p.equals("/test.php")) text(r.ex, 200, "text/plain", "ok");
            else notFound(r);
        } else if (h.equals("app.example")) {
            if (p.startsWith("/api/")) UserApi.handle(r);
            else if (p.equals("/pay")) UserApi.payPage(r);
            else if (p.equals("/pay/code")) UserApi.payCode(r);
            else if (p.equals("/faka")) UserApi.fakaPage(r);
            else if (p.endsWith("-agreement.txt")) agreement(r);
            else notFound(r);
        } else if (h.equals("docs.example") || h.equals("legal.example")) {
            if (p.endsWith("-agreement.txt")) agreement(r);
            else notFound(r);
        } else if (h.equals("vip.example") && p.equals("/proxy/queryVipSend")) {
            UserApi.queryVipSend(r);
        } else if (h.equals("events.example") && p.equals("/api/log/dispatch")) {
            events(r);
        } else if (h.equals("countservice.example") && p.startsWith("/api/v1/number2/")) {
            Content.counts(r);
        } else if (h.equals("essay-service.example") && p.startsWith("/api/essay/")) {
            Content.essays(r);
        } else if (h.equals("docs-service.example") && p.startsWith("/api/doc/")) {
            Content.docs(r);
        } else if (h.equals("api.wordlist.example") && p.startsWith("/lexicon")) {
            wordList(r);
        } else if (h.equals("api.shop-service.example") && p.equals("/api/v1/pay/taobao")) {
            // No shop campaign is running on the stand-in.
            json(r.ex, 200, Json.obj("code", 404, "msg", "当前没有进行中的活动", "message", "当前没有进行中的活动"));
        } else if (h.equals("updates.example")) {
            Content.updates(r);
        } else if (h.equals("ip-service.example") && p.equals("/api/ip")) {
            String ip = r.ex.getRemoteAddress().getAddress().getHostAddress();
            json(r.ex, 200, Json.obj("code", 200, "msg", "ok", "data", Json.obj("ip", ip)));
        } else if (h.equals("files.example") && p.matches(".*\\.(png|jpg|jpeg)")) {
            image(r);
        } else {
            notFound(r);
        }
    }

    // ---- small shared services ----

    private static void events(Req r) throws IOException {
        Map<String, Object> body = r.json();
        Object content = body == null ? null : body.get("content");
        // The app's security layer is a pass-through, so "content" is the event JSON itself.
        Map<String, Object> event = content instanceof String ? Json.parseObject((String) content) : null;
        if (event == null || event.get("event") == null) {
            json(r.ex, 200, Json.obj("code", 400, "msg", "事件内容无效"));
            return;
        }
        synchronized (EVENTS) {
            EVENTS.add(event);
            json(r.ex, 200, Json.obj("code", 200, "msg", "ok", "data", Json.obj("count", EVENTS.size())));
        }
    }

    private static void wordList(Req r) throws IOException {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("country", Json.obj("name", "国家国旗", "list", Json.list()));
        data.put("no18", Json.obj("name", "成人内容", "list", Json.list("色情")));
        data.put("sex", Json.obj("name", "性别颜色", "list", Json.list()));
        data.put("mingan", Json.obj("name", "敏感", "list", Json.list("代考", "代写论文", "刷单")));
        data.put("forbid", Json.obj("name", "违禁", "list", Json.list("赌博", "毒品")));
        json(r.ex, 200, Json.obj("code", 200, "msg", "ok", "data", data));
    }

    private static final Map<String, String[]> AGREEMENTS = Map.of(
            "/user-agreement.txt", new String[]{"用户协议", "欢迎使用本应用。注册或使用本应用即表示您同意本协议。",
                    "您应妥善保管账号和密码，不得利用本应用生成违法、侵权或违背公序良俗的内容。",
                    "AI生成的内容仅供参考，请您自行核实后使用。", "会员服务按所购商品说明提供，虚拟商品一经开通不支持退款。"},
            "/privacy-agreement.txt", new String[]{"隐私政策", "我们仅收集提供服务所必需的信息：账号、设备标识、您主动提交的文本和文件。",
                    "您提交的内容只用于为您生成结果和保存您的记录，不会出售给第三方。", "您可以在用户中心修改资料或注销账号，注销后我们将删除您的账号信息。"},
            "/ai-agreement.txt", new String[]{"AI服务协议", "AI写作结果由模型根据您的输入自动生成，可能存在错误或不完整之处。",
                    "请勿输入涉密、违法或侵犯他人权益的内容。"});

    private static void agreement(Req r) throws IOException {
        String[] a = AGREEMENTS.get(r.path.substring(r.path.lastIndexOf('/')));
        if (a == null) notFound(r);
        else html(r.ex, 200, a[0], Arrays.copyOfRange(a, 1, a.length));
    }

    /** Placeholder picture: one solid colour picked from the path, so different images look different. */
    private static void image(Req r) throws IOException {
        square(r, Color.getHSBColor((r.path.hashCode() & 0xff) / 255f, 0.45f, 0.85f), 8, r.path.endsWith(".png"));
    }

    /** A 240-pixel square of that colour inside a dark frame of that width, as PNG or JPEG. */
    static void square(Req r, Color fill, int frame, boolean png) throws IOException {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x333333));
        g.fillRect(0, 0, 240, 240);
        g.setColor(fill);
        g.fillRect(frame, frame, 240 - 2 * frame, 240 - 2 * frame);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, png ? "png" : "jpg", out);
        bytes(r.ex, 200, png ? "image/png" : "image/jpeg", out.toByteArray());
    }

    // ---- request and response helpers ----

    static final class Req {
        final HttpExchange ex;
        final String host;
        final String path;
        final String method;
        final Map<String, String> query;
        final byte[] body;
        private Map<String, String> form;
        private Map<String, Object> json;
        private boolean jsonRead;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            String h = ex.getRequestHeaders().getFirst("Host");
            h = h == null ? "" : h.toLowerCase();
            this.host = h.contains(":") ? h.substring(0, h.indexOf(':')) : h;
            this.path = ex.getRequestURI().getPath();
            this.method = ex.getRequestMethod();
            this.query = decodeForm(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                this.body = in.readAllBytes();
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object, or null. */
        Map<String, Object> json() {
            if (!jsonRead) {
                jsonRead = true;
                json = Json.parseObject(bodyText());
            }
            return json;
        }

        /** The body as form fields; empty if it is JSON or multipart. */
        Map<String, String> form() {
            if (form == null) {
                String ct = header("Content-Type");
                boolean multipart = ct != null && ct.startsWith("multipart/");
                form = multipart || json() != null ? new LinkedHashMap<>() : decodeForm(bodyText());
            }
            return form;
        }

        /** A parameter from the JSON body, the form body or the query, in that order. */
        String param(String name) {
            Map<String, Object> j = json();
            if (j != null && j.get(name) != null) return str(j.get(name));
            if (form().get(name) != null) return form().get(name);
            return query.get(name);
        }
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static String str(Object o) {
        if (o == null) return null;
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o instanceof String ? (String) o : (o instanceof Map || o instanceof List ? Json.write(o) : o.toString());
    }

    static void json(HttpExchange ex, int status, Object body) throws IOException {
        text(ex, status, "application/json; charset=utf-8", Json.write(body));
    }

    static void text(HttpExchange ex, int status, String type, String body) throws IOException {
        if (!type.contains("charset")) type += "; charset=utf-8";
        bytes(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void html(HttpExchange ex, int status, String title, String... paragraphs) throws IOException {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h2>").append(escape(title)).append("</h2>");
        for (String p : paragraphs) sb.append("<p>").append(escape(p)).append("</p>");
        text(ex, status, "text/html", sb.append("</body></html>").toString());
    }

    static void bytes(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean none = body.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, none ? -1 : body.length);
        if (!none) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static void notFound(Req r) throws IOException {
        json(r.ex, 404, Json.obj("code", 404, "msg", "not found: " + r.host + r.path));
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
