// A stand-in replacement for the app's HTTP API, for tests and local runs. It answers every POST path
// of the six Retrofit service interfaces from in-memory state (see Db and Routes), and serves the
// placeholder images, videos and the update APK its answers link to.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final Db db = new Db();
    final Routes routes;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "apiserver"); t.setDaemon(true); return t; });

    /** One parsed request: form or multipart fields, uploaded files and headers. */
    static class Req {
        final Map<String, String> f = new LinkedHashMap<>();
        final List<String[]> files = new ArrayList<>(); // {partName, fileName, storedUrl}
        Map<String, List<String>> headers = new HashMap<>();
        boolean denied;
        String s(String k) { String v = f.get(k); return v == null ? "" : v.trim(); }
        int i(String k, int d) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return d; } }
        String header(String k) {
            for (Map.Entry<String, List<String>> e : headers.entrySet())
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(k) && !e.getValue().isEmpty()) return e.getValue().get(0);
            return null;
        }
    }

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        db.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        db.seed();
        routes = new Routes(db);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static ApiServer start(int port) {
        try { return new ApiServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return db.base; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.db.log = true;
        System.out.println(s.baseUrl());
    }

    // ---- test hooks (payment, SMS and back-office steps that cannot happen here) ----
    /** The SMS code last issued for this mobile (a user reads it off the phone), or null. */
    public synchronized String smsCode(String mobile) { return db.sms.get(mobile); }
    /** uid of the user with this mobile/phone, or null. */
    public synchronized String uidOf(String mobile) {
        for (Db.User u : db.users.values()) if (mobile.equals(u.mobile) || mobile.equals(u.phone)) return u.uid;
        return null;
    }
    /** The current userToken of uid (null when logged out or unknown). */
    public synchronized String tokenOf(String uid) { Db.User u = db.users.get(uid); return u == null ? null : u.token; }
    /** Marks an unpaid order paid (status 0 -> 1), as a payment callback would. False if not unpaid. */
    public synchronized boolean markOrderPaid(String orderId) { return routes.pay(orderId); }
    /** Order ids of a buyer, newest first. */
    public synchronized List<String> ordersOf(String uid) {
        List<String> l = new ArrayList<>();
        for (Db.Order o : db.orders.values()) if (o.uid.equals(uid)) l.add(0, o.id);
        return l;
    }
    /** Status of an order ("0" unpaid .. "6" closed), derived from its items. */
    public synchronized String orderStatus(String orderId) { Db.Order o = db.orders.get(orderId); return o == null ? null : routes.status(o); }
    /** Status of one order item (order_goods_id). */
    public synchronized String itemStatus(String orderGoodsId) { Db.Item i = db.items.get(orderGoodsId); return i == null ? null : i.status; }
    /** Settles a pending refund: approve -> "5" (refunded), else "7" (refund refused). */
    public synchronized boolean settleRefund(String orderGoodsId, boolean approve) {
        Db.Item i = db.items.get(orderGoodsId);
        if (i == null || !"4".equals(i.status)) return false;
        i.status = approve ? "5" : "7";
        if (approve) { Db.Sku s = db.skus.get(i.sku); if (s != null) { s.stock += i.num; s.sold -= i.num; } }
        return true;
    }
    /** Activates VIP for uid as a paid VIP plan would (months from the plan). */
    public synchronized void markVipPaid(String uid, String ruleId) { routes.vip(db.users.get(uid), ruleId); }
    /** Reviews a submitted listing: approve turns it into on-shelf goods with one SKU per parameter row. */
    public synchronized boolean reviewIssue(String issueId, boolean approve, String reason) { return routes.review(issueId, approve, reason); }
    /** Ids of the listings (goods issues) a user submitted, newest first. */
    public synchronized List<String> issuesOf(String uid) {
        List<String> l = new ArrayList<>();
        for (Db.Issue i : db.issues.values()) if (i.uid.equals(uid)) l.add(0, i.id);
        return l;
    }
    public synchronized void setScore(String uid, int score) { db.users.get(uid).score = score; }
    public synchronized int score(String uid) { return db.users.get(uid).score; }
    public synchronized boolean isVip(String uid) { return db.users.get(uid).vip; }
    public synchronized double balance(String uid) { return db.users.get(uid).balance; }
    public synchronized int stock(String skuId) { return db.skus.get(skuId).stock; }
    public synchronized Map<String, Integer> cart(String uid) { return new LinkedHashMap<>(db.users.get(uid).cart); }
    public synchronized String nickname(String uid) { return db.users.get(uid).nick; }
    public synchronized String phone(String uid) { return db.users.get(uid).phone; }
    public synchronized String headPic(String uid) { return db.users.get(uid).head; }
    public synchronized List<Map<String, Object>> feedback() { return new ArrayList<>(db.feedback); }
    /** Adds a customer-service answer (uid "0") to a user's chat, as the service desk would. */
    public synchronized void serviceSays(String uid, String content) { routes.chat(db.users.get(uid), "0", content); }
    /** Sets the version record that api/member/msgV2 reports. */
    public synchronized void setVersion(String versionCode, String html) { db.versionCode = versionCode; db.versionText = html; }
    /** The next request to path (e.g. "api/member/myfollow") gets this answer in place of its own, as a failing server or network would give. */
    public synchronized void answerNext(String path, int httpStatus, String body) { answers.put(path, new Object[]{httpStatus, body}); }
    private final Map<String, Object[]> answers = new HashMap<>();

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/img/")) { send(ex, 200, "image/png", png(path)); return; }
            if (path.startsWith("/video/")) { send(ex, 200, "video/mp4", fill(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'}, 4096)); return; }
            if (path.startsWith("/apk/")) { send(ex, 200, "application/vnd.android.package-archive", fill(new byte[]{'P', 'K', 5, 6}, 22)); return; }
            if (path.startsWith("/upload/")) {
                byte[] b; synchronized (this) { b = db.uploads.get(path.substring(8)); }
                if (b != null) { send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", b); return; }
            }
            Req r = new Req();
            r.headers = ex.getRequestHeaders();
            String ct = Optional.ofNullable(r.header("Content-Type")).orElse("");
            if (ct.startsWith("multipart/")) multipart(r, ct, body);
            else form(r.f, new String(body, StandardCharsets.UTF_8));
            if (ex.getRequestURI().getRawQuery() != null) form(r.f, ex.getRequestURI().getRawQuery());
            Object out;
            Object[] answer;
            synchronized (this) { answer = answers.remove(path.replaceFirst("^/+", "")); }
            if (answer != null) { send(ex, (Integer) answer[0], "application/json", ((String) answer[1]).getBytes(StandardCharsets.UTF_8)); return; }
            synchronized (this) { out = routes.call(path.replaceFirst("^/+", ""), r); }
            if (out == null) { send(ex, 404, "application/json", "{\"code\":404,\"message\":\"no such path\"}".getBytes(StandardCharsets.UTF_8)); return; }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", ("{\"code\":500,\"message\":" + GSON.toJson(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8));
        } finally { ex.close(); }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
    }
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream(); byte[] b = new byte[8192]; int n;
        while ((n = in.read(b)) > 0) o.write(b, 0, n);
        return o.toByteArray();
    }
    private static byte[] fill(byte[] head, int size) { return Arrays.copyOf(head, Math.max(size, head.length)); }

    /** A small valid PNG whose colour depends on the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage im = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int c = name.hashCode() | 0x404040;
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) im.setRGB(x, y, c);
        ByteArrayOutputStream o = new ByteArrayOutputStream(); ImageIO.write(im, "png", o); return o.toByteArray();
    }

    static void form(Map<String, String> f, String s) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            f.put(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
        }
    }
    private static String dec(String s) { try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; } }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private void multipart(Req r, String ct, byte[] body) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hdrEnd < 0 || hdrEnd > next) break;
            String hdr = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
            Matcher n = NAME.matcher(hdr), fn = FILE.matcher(hdr);
            String name = n.find() ? n.group(1) : "";
            if (fn.find()) {
                String ext = fn.group(1).toLowerCase().endsWith(".png") ? ".png" : ".jpg", key;
                synchronized (this) { key = "u" + db.id() + ext; db.uploads.put(key, data); }
                r.files.add(new String[]{name, fn.group(1), db.base + "upload/" + key});
            } else r.f.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }
    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
