// Part of the stand-in replacement for the app's HTTP API (see ApiServer): one handler per endpoint.
package apiserver;

import apiserver.ApiServer.Req;
import apiserver.Db.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static apiserver.Db.now;

/**
 * The endpoints: path -> handler, built in the constructor. Replies use the app's envelope
 * (code 200 ok, 201 refused, 203 not logged in; message; data; head.count as a decimal string).
 */
class Routes {
    interface H { Object h(Req r); }
    static class Deny extends RuntimeException { Deny() { super(null, null, false, false); } }
    static class Route { char kind; H h; }
    static final String LOGIN = "请先登录";
    static final int DOWNLOAD_COST = 50, FEE_RATE = 5;
    static final String[][] VIP = {{"1", "月度会员", "30天内视频免费下载", "30", "1"}, {"2", "季度会员", "90天内视频免费下载", "80", "3"}, {"3", "年度会员", "365天内视频免费下载", "288", "12"}};

    final Db db;
    final Map<String, Route> map = new HashMap<>(), lower = new HashMap<>();
    final Random rnd = new Random();

    Object call(String path, Req r) {
        Route rt = map.get(path);
        if (rt == null) rt = lower.get(path.toLowerCase());
        if (rt == null) return null;
        Object out;
        try { out = rt.h.h(r); } catch (Deny d) {
            return m("code", 203, "message", LOGIN, "head", m("count", "0"), "data",
                    rt.kind == 'L' ? new ArrayList<>() : rt.kind == 'S' ? LOGIN : m("message", LOGIN, "msg", LOGIN, "status", "0"));
        }
        if (r.denied && out instanceof Map) { @SuppressWarnings("unchecked") Map<String, Object> o = (Map<String, Object>) out; o.put("code", 203); o.put("message", LOGIN); }
        return out;
    }
    private void on(String path, char kind, H h) { Route r = new Route(); r.kind = kind; r.h = h; map.put(path, r); lower.put(path.toLowerCase(), r); }

    // ---- envelope and view helpers ----
    static Map<String, Object> m(Object... kv) { Map<String, Object> x = new LinkedHashMap<>(); for (int i = 0; i < kv.length; i += 2) x.put((String) kv[i], kv[i + 1]); return x; }
    static Map<String, Object> ok(String msg) { return m("code", 200, "message", msg); }
    static Map<String, Object> ok(String msg, Object data) { Map<String, Object> x = ok(msg); x.put("data", data); return x; }
    static Map<String, Object> no(String msg) { return m("code", 201, "message", msg); }
    /** A reply whose callers read the message inside data (data.message / data.msg). */
    static Map<String, Object> dm(int code, String msg) { return m("code", code, "message", msg, "data", m("message", msg, "msg", msg)); }
    static <T> List<Map<String, Object>> each(Collection<T> c, Function<T, Map<String, Object>> f) { return c.stream().map(f).collect(Collectors.toList()); }
    static <T> List<T> rev(Collection<T> c) { List<T> l = new ArrayList<>(c); Collections.reverse(l); return l; }
    static <T> List<T> first(List<T> l, int n) { return new ArrayList<>(l.subList(0, Math.min(n, l.size()))); }
    static String s(Object o) { return String.valueOf(o); }
    static String money(double d) { return String.format("%.2f", d); }
    static int num(String s) { try { return (int) Math.round(Double.parseDouble(s.trim())); } catch (Exception e) { return -1; } }
    static boolean has(String s) { return s != null && !s.trim().isEmpty(); }
    static <T> List<T> page(List<T> all, Req r) {
        int ps = r.i("pagesize", 0), p = Math.max(1, r.i(r.f.containsKey("page") ? "page" : "p", 1));
        if (ps <= 0) return all;
        long from = Math.min(all.size(), (long) (p - 1) * ps);
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + ps)));
    }
    static Map<String, Object> lst(Req r, List<?> all) { return m("code", 200, "message", "ok", "head", m("count", s(all.size())), "data", page(all, r)); }
    static Map<String, Object> paged(Req r, List<?> all) { return m("count", s(all.size()), "list", page(all, r)); }

    User need(Req r) {
        User u = db.users.get(r.s("uid"));
        String t = null;
        for (String k : new String[]{"userToken", "token", "Authorization"}) if (t == null) t = r.header(k);
        if (t == null) t = r.f.containsKey("userToken") ? r.s("userToken") : r.f.get("token");
        if (t != null) t = t.replaceFirst("^Bearer\\s+", "").trim();
        if (u == null || u.token == null || (has(t) && !t.equals(u.token))) throw new Deny();
        return u;
    }
    User me(Req r) { try { return need(r); } catch (Deny d) { r.denied = true; return new User(); } }
    User opt(Req r) { try { return need(r); } catch (Deny d) { return null; } }
    String nick(String uid) { if ("0".equals(uid)) return "客服"; User u = db.users.get(uid); return u == null ? "用户" : u.nick; }
    String head(String uid) { User u = db.users.get(uid); return u == null ? db.img("service") : u.head; }
    String login(User u) { u.token = UUID.randomUUID().toString().replace("-", ""); return u.token; }
    boolean sms(String tel, String code) { if (has(code) && code.equals(db.sms.get(tel))) { db.sms.remove(tel); return true; } return false; }
    static String pwdError(String p1, String p2) { return !p1.matches("\\d{6}") ? "支付密码须为6位数字" : !p1.equals(p2) ? "两次输入的密码不一致" : null; }

    Map<String, Object> vv(Video v) { return m("news_title", v.title, "classname", db.cates.get(v.cate).name, "times", v.times, "news_img", v.img, "n_id", v.id); }
    Map<String, Object> cv(Cate c, User u) { return m("menu_name", c.name, "menu_img", c.img, "id", c.id, "menu_seo_des", c.content, "content", c.content, "status", u != null && u.follows.contains(c.id) ? "1" : "0"); }
    List<Video> vids(Predicate<Video> p) { return db.videos.values().stream().filter(p).collect(Collectors.toList()); }
    List<Cate> cates(String type) { return db.cates.values().stream().filter(c -> c.type.equals(type)).collect(Collectors.toList()); }
    List<Video> audio() { return vids(v -> db.cates.get(v.cate).type.equals("2")); }
    static int price(Goods g) { return g.skus.stream().mapToInt(k -> k.price).min().orElse(0); }
    Map<String, Object> gv(Goods g) { return m("goods_logo", g.logo, "goods_name", g.name, "goods_price", s(price(g)), "goods_id", g.id); }
    List<Goods> shelf(Predicate<Goods> p) { return db.goods.values().stream().filter(g -> g.on && p.test(g)).collect(Collectors.toList()); }
    Comment comment(String id) { for (Comment c : db.comments) if (c.id.equals(id)) return c; return null; }
    GComment gcomment(String id) { for (GComment c : db.gcomments) if (c.id.equals(id)) return c; return null; }
    Map<String, Object> cmt(Comment c, User u) {
        Map<String, Object> x = m("c_type", c.parent == null ? "1" : "2", "uid", c.uid, "c_id", c.id, "member_list_headpic", head(c.uid), "member_list_nickname", nick(c.uid),
                "c_content", c.text, "times", c.times, "like_num", s(c.likes), "like_status", u != null && u.cLikes.contains(c.id) ? "1" : "0");
        if (c.parent != null) {
            Comment p = comment(c.parent);
            x.put("to_nickname", nick(c.toUid));
            if (p != null) x.put("list", m("member_list_headpic", head(p.uid), "member_list_nickname", nick(p.uid), "c_content", p.text, "c_id", p.id));
        }
        return x;
    }
    Map<String, Object> gcv(GComment c) {
        return m("member_list_headpic", head(c.uid), "member_list_nickname", nick(c.uid), "c_content", c.text, "times", c.times, "sellerid", db.goods.get(c.gid).seller,
                "uid", c.uid, "c_id", c.id, "replylist", each(c.replies, p -> m("self_nickname", nick(p.uid), "to_nickname", nick(p.toUid), "c_content", p.text, "uid", p.uid)));
    }
    Map<String, Object> av(Addr a) {
        return a == null ? null : m("address_id", a.id, "name", a.name, "tel", a.tel, "province", a.province, "city", a.city, "county", a.county, "address", a.address, "is_default", a.def ? "1" : "0");
    }
    List<Addr> addrs(User u) { List<Addr> l = new ArrayList<>(); for (Addr a : db.addrs.values()) if (a.uid.equals(u.uid)) { if (a.def) l.add(0, a); else l.add(a); } return l; }
    Addr defAddr(User u) { List<Addr> l = addrs(u); return l.isEmpty() ? null : l.get(0); }
    void setDefault(Addr a) { for (Addr b : db.addrs.values()) if (b.uid.equals(a.uid)) b.def = b == a; }
    Map<String, Object> line(Sku k, int n) {
        Goods g = db.goods.get(k.gid);
        return m("seller_name", nick(g.seller), "goods_name", g.name, "goods_logo", g.logo, "attrval", k.attr, "sku_id", k.id, "num", s(n),
                "goods_price", s(k.price), "goods_postage", s(k.postage), "sku_num", s(k.stock));
    }
    List<String> ids(String csv) { return Arrays.stream(csv.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList()); }
    void chat(User u, String from, String content) {
        u.chat.add(m("createtime", now(), "uid", from, "member_list_headpic", head(from), "content", content));
        if ("0".equals(from)) u.unreadCustom++;
    }
    String status(Order o) {
        if (o.status.equals("0") || o.status.equals("6")) return o.status;
        for (String st : new String[]{"1", "2", "4"}) for (Item i : o.items) if (i.status.equals(st)) return st;
        return o.items.get(0).status;
    }
    Map<String, Object> fill(User u, List<Map<String, Object>> lines, int total) {
        return ok("ok", m("address", av(defAddr(u)), "list", lines, "total_price", s(total), "score", s(u.score)));
    }
    Order order(User u, Addr a, List<Object[]> lines, boolean useScore) { // lines: {Sku, num, remark}
        Order o = new Order(); o.id = db.id(); o.uid = u.uid; o.addr = a; o.createtime = now();
        o.no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        for (Object[] l : lines) {
            Sku k = (Sku) l[0]; Item i = new Item(); i.id = db.id(); i.oid = o.id; i.sku = k.id; i.gid = k.gid; i.seller = db.goods.get(k.gid).seller;
            i.num = (Integer) l[1]; i.unit = k.price; i.postage = k.postage; i.remark = (String) l[2];
            k.stock -= i.num; k.sold += i.num; o.items.add(i); db.items.put(i.id, i);
        }
        if (useScore && u.score >= 100) { o.scorePrice = Math.min(u.score / 100, o.total()); u.score -= o.scorePrice * 100; }
        db.orders.put(o.id, o);
        return o;
    }
    boolean pay(String orderId) {
        Order o = db.orders.get(orderId);
        if (o == null || !status(o).equals("0")) return false;
        o.status = "1"; o.paytime = now();
        for (Item i : o.items) { i.status = "1"; User s = db.users.get(i.seller); if (s != null) db.sys(s, "100", "新订单", "您有新的订单待发货，订单号：" + o.no); }
        return true;
    }
    void vip(User u, String ruleId) {
        for (String[] v : VIP) if (v[0].equals(ruleId)) {
            Calendar c = Calendar.getInstance();
            try { if (u.vip) c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(u.vipExpire)); } catch (Exception ignored) { }
            c.add(Calendar.MONTH, Integer.parseInt(v[4]));
            u.vip = true; u.vipExpire = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        }
    }
    boolean review(String issueId, boolean approve, String reason) {
        Issue is = db.issues.get(issueId);
        if (is == null || !is.status.equals("审核中")) return false;
        User u = db.users.get(is.uid);
        if (!approve) { is.status = "审核未通过"; is.reason = has(reason) ? reason : "<p>商品信息不完整</p>"; db.sys(u, "500", "商品审核未通过", is.title); return true; }
        Goods g = new Goods(); g.id = db.id(); g.seller = is.uid; g.name = is.title; g.intro = is.intro; g.logo = is.pic; g.cate = db.shopCates.keySet().iterator().next();
        g.pics.addAll(is.pics.isEmpty() ? Collections.singletonList(is.pic) : is.pics);
        int n = 0;
        for (JsonElement e : JsonParser.parseString(is.attr).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject(); Sku k = new Sku(); k.id = g.id + "0" + (++n); k.gid = g.id;
            k.attr = str(o, "issue_model"); k.price = Math.max(0, num(str(o, "issue_price"))); k.postage = Math.max(0, num(str(o, "issue_postage"))); k.stock = Math.max(0, num(str(o, "issue_num")));
            g.skus.add(k); db.skus.put(k.id, k);
        }
        db.goods.put(g.id, g); is.gid = g.id; is.status = "审核通过"; is.reason = "<p>审核通过，商品已上架。</p>";
        db.sys(u, "500", "商品审核通过", is.title);
        return true;
    }
    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    static JsonArray arr(String json) { try { return JsonParser.parseString(json).getAsJsonArray(); } catch (Exception e) { return null; } }
    /**
     * Builds an order string laid out like Alipay's app-payment parameters, but app_id is a fixed
     * value and sign is just "stub" plus the hex hash of the order number. Alipay expects an RSA2
     * signature over the sorted parameters, made with the merchant's private key under a real app
     * id, so Alipay would reject this string's signature.
     */
    String alipay(String no, String amount, String subject) {
        String biz = ApiServer.GSON.toJson(m("out_trade_no", no, "total_amount", amount, "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
        try { biz = URLEncoder.encode(biz, "UTF-8"); } catch (Exception ignored) { }
        return "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + now().replace(' ', '+') + "&version=1.0&sign=stub" + Integer.toHexString(no.hashCode());
    }
    /**
     * Returns fields shaped like a WeChat Pay app-payment request, but prepayid is built locally
     * as "wx" plus the order number instead of being issued by WeChat Pay's unified-order API.
     * appid and partnerid are fixed values. sign is only the upper-case hex hash of the order
     * number, not the signature WeChat computes over these fields with the merchant key. noncestr
     * is random and timestamp is the current time in seconds, as WeChat expects.
     */
    Map<String, Object> wx(String no) {
        return ok("ok", m("datas", m("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + no, "noncestr", Long.toHexString(rnd.nextLong()),
                "timestamp", (int) (System.currentTimeMillis() / 1000), "sign", Integer.toHexString(no.hashCode()).toUpperCase())));
    }
    Map<String, Object> itemView(Item i) {
        Goods g = db.goods.get(i.gid); Sku k = db.skus.get(i.sku); Order o = db.orders.get(i.oid);
        return m("id", i.id, "order_id", i.oid, "order_status", i.status, "goods_logo", g.logo, "goods_name", g.name, "attrval", k.attr, "num", s(i.num),
                "seller_name", nick(i.seller), "unit_price", s(i.unit), "postage", s(i.postage), "total", s(i.total()), "total_price", s(i.total()), "remark", i.remark,
                "order_number", o.no, "createtime", o.createtime, "paytime", o.paytime, "canceltime", o.canceltime, "sendtime", i.sendtime, "returntime", i.returntime,
                "tracking_name", i.trackName, "tracking_number", i.trackNo, "score_price", s(o.scorePrice));
    }
    Map<String, Object> addrView(Addr a) { return a == null ? m() : m("name", a.name, "tel", a.tel, "province", a.province, "city", a.city, "county", a.county, "address", a.address); }

    Routes(Db db) {
        this.db = db;
        // ---------- FindService ----------
        on("api/find", 'O', r -> ok("ok", m(
                "plug_list", m("list", Arrays.asList(m("plug_ad_pic", db.img("banner1"), "plug_ad_picdetail", db.img("banner1_detail")),
                        m("plug_ad_pic", db.img("banner2"), "plug_ad_picdetail", db.img("banner2_detail")))),
                "brand_cate_list", m("title", "热门品牌", "list", each(cates("1"), c -> cv(c, null))),
                "topic_cate_list", m("title", "热门专题", "list", each(cates("2"), c -> cv(c, null))),
                "goods_list", m("title", "好物推荐", "list", each(first(shelf(g -> true), 6), this::gv)),
                "cheyin_list", m("title", "车载音响", "content", "精选音响改装与试听视频", "menu_img", db.img("audio_head"), "list", each(first(audio(), 4), this::vv)))));
        on("api/find/cheyinlist", 'O', r -> ok("ok", m("cheyin_list", paged(r, each(audio(), this::vv)), "head_list", Collections.singletonList(m("menu_img", db.img("audio_head"))))));
        on("api/find/customservice", 'L', r -> { User u = need(r); u.unreadCustom = 0; return lst(r, u.chat); });
        on("api/find/replyme", 'L', r -> {
            User u = me(r); u.unreadReply = 0; List<Map<String, Object>> l = new ArrayList<>();
            for (Comment c : rev(db.comments)) if (c.parent != null && Objects.equals(c.toUid, u.uid) && !c.uid.equals(u.uid)) {
                Comment o = comment(c.replyTo); if (o == null) o = comment(c.parent); if (o == null) continue;
                l.add(m("member_list_headpic", head(c.uid), "member_list_nickname", nick(c.uid), "c_content", c.text, "times", c.times, "t_id", c.vid, "uid", c.uid,
                        "list", m("member_list_nickname", nick(o.uid), "c_content", o.text, "c_id", o.id)));
            }
            return lst(r, l);
        });
        on("api/find/addmsg", 'O', r -> {
            User u = need(r);
            if (!has(r.s("content"))) return no("请输入内容");
            chat(u, u.uid, r.s("content")); chat(u, "0", "您好，客服已收到您的消息，会尽快回复您。");
            return ok("发送成功");
        });
        // ---------- LoginService ----------
        on("api/Oauth/appcallback", 'O', r -> {
            if (!has(r.s("openid")) || !has(r.s("type"))) return no("授权信息不完整");
            String key = r.s("type") + ":" + r.s("openid"); User u = null;
            for (User x : db.users.values()) if (key.equals(x.openKey)) u = x;
            if (u == null) {
                u = db.user(db.id(), null, has(r.s("name")) ? r.s("name") : "用户"); u.openKey = key; u.from = r.s("type"); u.sex = r.s("sex");
                if (has(r.s("headurl"))) u.head = r.s("headurl");
            }
            return ok("登录成功", m("member_list_headpic", u.head, "uid", u.uid, "userToken", login(u)));
        });
        on("api/login/getcode", 'O', r -> {
            if (!r.s("mobile").matches("1\\d{10}")) return no("请输入正确的手机号");
            String code = s(100000 + rnd.nextInt(900000));
            db.sms.put(r.s("mobile"), code);
            if (db.log) System.out.println("SMS code for " + r.s("mobile") + ": " + code);
            return ok("验证码已发送");
        });
        on("api/login", 'O', r -> {
            String mobile = r.s("mobile");
            if (!sms(mobile, r.s("code"))) return m("code", 201, "message", "验证码错误", "data", m("status", "0", "message", "验证码错误"));
            User u = null;
            for (User x : db.users.values()) if (mobile.equals(x.mobile) || mobile.equals(x.phone)) u = x;
            if (u == null) u = db.user(db.id(), mobile, "用户" + mobile.substring(mobile.length() - 4));
            String t = login(u);
            return m("code", 200, "message", "登录成功", "data", m("status", "1", "message", "登录成功", "data", m("userToken", t, "uid", u.uid, "member_list_headpic", u.head)));
        });
        // ---------- UsedCarService ----------
        on("api/Car/index", 'O', r -> {
            List<Map<String, Object>> ads = new ArrayList<>();
            ads.add(m("cp_id", "0", "plug_ad_pic", db.img("car_ad"), "title", "二手车节", "introduce", "精选好车，放心购", "price", "", "plug_ad_picdetail", db.img("car_ad_detail")));
            for (Carport p : db.carports.values()) { Map<String, Object> c = p.cars.get(0);
                ads.add(m("cp_id", p.id, "plug_ad_pic", c.get("pic_url"), "title", c.get("title"), "introduce", c.get("introduce"), "price", c.get("price"), "plug_ad_picdetail", c.get("pic_url"))); }
            return ok("ok", m("info_list", m("title", "精品推荐", "list", ads), "carport_list", m("title", "合作车库",
                    "list", each(first(new ArrayList<>(db.carports.values()), 4), p -> m("carport_url", p.img, "carport_name", p.name, "carport_id", p.id)))));
        });
        on("api/Car/carportlist", 'O', r -> {
            Carport p = db.carports.get(r.s("carport_id"));
            List<Map<String, Object>> cars = p == null ? new ArrayList<>() : p.cars;
            return m("code", 200, "message", "ok", "head", m("count", s(cars.size())), "data", m("title", p == null ? "" : p.name, "carlist", page(cars, r)));
        });
        on("api/search/index", 'O', r -> {
            String k = r.s("keywords").toLowerCase(); boolean any = has(k);
            return ok("ok", m("goods_list", each(shelf(g -> any && (g.name + g.intro).toLowerCase().contains(k)), this::gv),
                    "news_list", each(vids(v -> any && (v.title + v.content + db.cates.get(v.cate).name).toLowerCase().contains(k)), this::vv)));
        });
        // ---------- SelctedService ----------
        on("api/index/lists", 'O', r -> {
            List<Video> all = new ArrayList<>(db.videos.values());
            return ok("ok", m("today_list", m("title", "今日推荐", "list", each(first(all, 5), this::vv)),
                    "week_list", m("title", "本周精选", "list", each(first(all.subList(Math.min(5, all.size()), all.size()), 8), this::vv)),
                    "brand_cate_list", m("title", "品牌", "list", each(cates("1"), c -> cv(c, null))),
                    "topic_cate_list", m("title", "专题", "list", each(cates("2"), c -> cv(c, null)))));
        });
        on("api/Sort", 'O', r -> {
            Map<String, Object> d = paged(r, each(cates(r.s("type").equals("2") ? "2" : "1"), c -> cv(c, null)));
            d.put("title", r.s("type").equals("2") ? "全部专题" : "全部品牌");
            return ok("ok", d);
        });
        on("api/Sort/OneCate", 'O', r -> {
            Cate c = db.cates.get(r.s("cate_id"));
            if (c == null) return no("分类不存在");
            return ok("ok", m("title_list", c.name, "cate_more_list", paged(r, each(vids(v -> v.cate.equals(c.id)), this::vv)), "head_list", Collections.singletonList(cv(c, opt(r)))));
        });
        on("api/detail", 'O', r -> {
            Video v = db.videos.get(r.s("videoId"));
            if (v == null) return no("视频不存在");
            User u = opt(r);
            List<Video> rel = vids(x -> x != v && (x.cate.equals(v.cate) || db.cates.get(x.cate).type.equals(db.cates.get(v.cate).type)));
            return ok("ok", m("video_url", v.url, "litpic", v.img, "like_status", u != null && u.likes.contains(v.id) ? "1" : "0", "title", v.title,
                    "catename", db.cates.get(v.cate).name, "times", v.times, "content", v.content, "like_num", s(v.likes), "share_num", s(v.shares),
                    "comment_count", s(db.comments.stream().filter(c -> c.vid.equals(v.id)).count()), "relevant", each(first(rel, 4), this::vv)));
        });
        on("api/List/addLike", 'O', r -> {
            User u = need(r); Video v = db.videos.get(r.s("videoId"));
            if (v == null) return dm(201, "视频不存在");
            boolean liked = !u.likes.remove(v.id);
            if (liked) { u.likes.add(v.id); v.likes++; } else v.likes--;
            String msg = liked ? "点赞成功" : "已取消点赞";
            return m("code", 200, "message", msg, "data", m("message", msg, "status", liked ? "1" : "0"));
        });
        on("api/Comment/addcomment", 'O', r -> {
            User u = need(r);
            if (!db.videos.containsKey(r.s("videoId"))) return dm(201, "视频不存在");
            if (!has(r.s("c_content"))) return dm(201, "请输入评论内容");
            Comment c = new Comment(); c.id = db.id(); c.vid = r.s("videoId"); c.uid = u.uid; c.text = r.s("c_content"); c.times = now(); db.comments.add(c);
            return dm(200, "评论成功");
        });
        on("api/Comment", 'L', r -> { User u = opt(r); return lst(r, each(rev(db.comments).stream().filter(c -> c.vid.equals(r.s("videoId"))).collect(Collectors.toList()), c -> cmt(c, u))); });
        on("api/Comment/replycomment", 'O', r -> {
            User u = need(r); Comment t = comment(r.s("comment_id"));
            if (t == null) return dm(201, "评论不存在");
            if (!has(r.s("c_content"))) return dm(201, "请输入回复内容");
            Comment c = new Comment(); c.id = db.id(); c.vid = t.vid; c.uid = u.uid; c.parent = t.parent == null ? t.id : t.parent; c.replyTo = t.id;
            c.toUid = has(r.s("to_uid")) ? r.s("to_uid") : t.uid; c.text = r.s("c_content"); c.times = now(); db.comments.add(c);
            User to = db.users.get(c.toUid); if (to != null && to != u) to.unreadReply++;
            return dm(200, "回复成功");
        });
        on("api/Comment/commentlike", 'O', r -> {
            User u = need(r); Comment c = comment(r.s("comment_id"));
            if (c == null) return no("评论不存在");
            if (!u.cLikes.add(c.id)) return no("您已经点过赞了");
            c.likes++;
            return ok("点赞成功");
        });
        on("api/Sort/addfollow", 'O', r -> {
            User u = need(r); Cate c = db.cates.get(r.s("cate_id"));
            if (c == null) return dm(201, "分类不存在");
            if (u.follows.remove(c.id)) return dm(200, "已取消关注");
            u.follows.add(c.id);
            return dm(200, "关注成功");
        });
        on("api/Comment/commentdetail", 'O', r -> {
            Comment c = comment(r.s("c_id")); User u = opt(r);
            if (c != null && c.parent != null) c = comment(c.parent);
            if (c == null) return no("评论不存在");
            String top = c.id;
            return ok("ok", m("head", Collections.singletonList(cmt(c, u)), "res_rely", each(db.comments.stream().filter(x -> top.equals(x.parent)).collect(Collectors.toList()), x -> cmt(x, u))));
        });
        on("api/detail/share", 'O', r -> {
            Video v = db.videos.get(r.s("videoId"));
            if (v == null) return no("视频不存在");
            return ok("ok", m("title", v.title, "content", v.content, "img", v.img, "url", v.url));
        });
        on("api/index/monthlist", 'O', r -> {
            String since = Db.day(30);
            return ok("ok", m("month_list", m("list", paged(r, each(vids(v -> v.times.compareTo(since) >= 0), this::vv)))));
        });
        on("api/goods/download", 'O', r -> {
            User u = need(r); Video v = db.videos.get(r.s("videoId"));
            if (v == null) return no("视频不存在");
            return ok("ok", m("video_url", v.url, "vip_data", m("is_vip", u.vip ? "1" : "0", "title", "开通会员", "content", "会员可免费下载全部视频"),
                    "score_data", m("title", "积分下载", "content1", "本次下载需要" + DOWNLOAD_COST + "积分", "content2", "您当前积分：" + u.score, "is_click", u.score >= DOWNLOAD_COST ? "1" : "0")));
        });
        on("api/detail/addshare", 'O', r -> {
            Video v = db.videos.get(r.s("videoId"));
            if (v == null) return no("视频不存在");
            v.shares++; User u = opt(r); if (u != null) u.score += 5;
            return ok("分享成功");
        });
        on("api/goods/scorechange", 'O', r -> {
            User u = need(r); Video v = db.videos.get(r.s("videoId"));
            if (v == null) return no("视频不存在");
            if (!u.vip) { if (u.score < DOWNLOAD_COST) return no("积分不足"); u.score -= DOWNLOAD_COST; }
            return ok("兑换成功", m("video_url", v.url));
        });
        // ---------- ShopService ----------
        H banners = r -> Arrays.asList(m("plug_ad_pic", db.img("shop_ad"), "goods_id", "0", "plug_ad_picdetail", db.img("shop_ad_detail")),
                m("plug_ad_pic", db.img("shop_banner1"), "goods_id", "1", "plug_ad_picdetail", ""), m("plug_ad_pic", db.img("shop_banner4"), "goods_id", "4", "plug_ad_picdetail", ""));
        on("api/goods/indexV2", 'O', r -> ok("ok", m("plug_list", banners.h(r), "cate_list", each(db.shopCates.entrySet(), e -> m("cate_id", e.getKey(), "cate_name", e.getValue())))));
        on("api/goods/addfavorite", 'O', r -> {
            User u = need(r); Goods g = db.goods.get(r.s("goods_id"));
            if (g == null) return no("商品不存在");
            if (u.favs.remove(g.id)) return ok("已取消收藏");
            u.favs.add(g.id);
            return ok("收藏成功");
        });
        on("api/goods", 'O', r -> {
            List<Goods> all = shelf(g -> true);
            return m("code", 200, "message", "ok", "head", m("count", all.size()), "data", m("plug_list", banners.h(r), "goods_list", each(page(all, r), this::gv)));
        });
        on("api/goods/goodsdetail", 'O', r -> {
            Goods g = db.goods.get(r.s("goods_id"));
            if (g == null) return no("商品不存在");
            g.browse++; User u = opt(r);
            StringBuilder par = new StringBuilder("<p>");
            for (Sku k : g.skus) par.append(k.attr).append("：").append(k.price).append("元<br/>");
            return ok("ok", m("status", u != null && u.favs.contains(g.id) ? "1" : "0",
                    "pics_list", m("list", each(g.pics, p -> m("pics_url", p))),
                    "info_list", m("list", Collections.singletonList(m("goods_name", g.name, "goods_introduce", g.intro, "goods_price", s(price(g))))),
                    "comment_list", m("list", each(first(rev(db.gcomments).stream().filter(c -> c.gid.equals(g.id)).collect(Collectors.toList()), 3), this::gcv)),
                    "goods_list", m("title", "猜你喜欢", "list", each(first(shelf(x -> x != g), 5), this::gv)),
                    "detail_list", m("title", "商品详情", "list", m("imgtext_list", each(g.pics, p -> m("pics_url", p, "introduce", "<p>" + g.intro + "</p>")),
                            "parameter_detail", par.append("</p>").toString(), "goods_instructions", "<p>收货后请检查商品，如有问题7天内可申请退款。</p>"))));
        });
        on("api/goods/addcomment", 'O', r -> {
            User u = need(r); Goods g = db.goods.get(r.s("goods_id"));
            if (g == null) return no("商品不存在");
            if (!has(r.s("c_content"))) return no("请输入评论内容");
            GComment c = new GComment(); c.id = db.id(); c.gid = g.id; c.uid = u.uid; c.text = r.s("c_content"); c.times = now(); db.gcomments.add(c);
            return ok("评论成功");
        });
        on("api/goods/replycomment", 'O', r -> {
            User u = need(r); GComment c = gcomment(r.s("comment_id"));
            if (c == null) return no("评论不存在");
            if (!has(r.s("c_content"))) return no("请输入回复内容");
            GReply p = new GReply(); p.uid = u.uid; p.toUid = has(r.s("to_uid")) ? r.s("to_uid") : c.uid; p.text = r.s("c_content"); p.times = now(); c.replies.add(p);
            return ok("回复成功");
        });
        on("api/goods/commentdetail", 'L', r -> lst(r, each(rev(db.gcomments).stream().filter(c -> c.gid.equals(r.s("goods_id"))).collect(Collectors.toList()), this::gcv)));
        on("api/goods/share", 'O', r -> {
            Goods g = db.goods.get(r.s("goods_id"));
            if (g == null) return no("商品不存在");
            return ok("ok", m("title", g.name, "content", g.intro, "img", g.logo, "url", g.logo));
        });
        on("api/shopping/addtocart", 'O', r -> {
            User u = need(r); Sku k = db.skus.get(r.s("sku_id"));
            if (k == null || !db.goods.get(k.gid).on) return no("商品已下架");
            int n = u.cart.getOrDefault(k.id, 0) + 1;
            if (n > k.stock) return no("库存不足");
            u.cart.put(k.id, n);
            return ok("已加入购物车");
        });
        on("api/shopping/cartlist", 'L', r -> {
            User u = me(r); List<Map<String, Object>> l = new ArrayList<>();
            for (Map.Entry<String, Integer> e : u.cart.entrySet()) { Sku k = db.skus.get(e.getKey()); Goods g = db.goods.get(k.gid);
                l.add(m("sku_id", k.id, "num", s(e.getValue()), "goods_price", s(k.price), "goods_logo", g.logo, "seller_name", nick(g.seller), "goods_name", g.name, "attrval", k.attr)); }
            return lst(r, l);
        });
        on("api/shopping/goodsattrlist", 'L', r -> {
            Goods g = db.goods.get(r.s("goods_id"));
            if (g == null) return no("商品不存在");
            return ok("ok", each(g.on ? g.skus.stream().filter(k -> k.stock > 0).collect(Collectors.toList()) : new ArrayList<Sku>(),
                    k -> m("sku_id", k.id, "attrval", k.attr, "goods_price", s(k.price), "sku_num", s(k.stock))));
        });
        on("api/shopping/addcartnum", 'O', r -> {
            User u = need(r); Integer n = u.cart.get(r.s("sku_id"));
            if (n == null) return no("购物车中没有该商品");
            int v = r.s("type").equals("2") ? n + 1 : n - 1;
            if (v < 1) return no("数量不能少于1件");
            if (v > db.skus.get(r.s("sku_id")).stock) return no("库存不足");
            u.cart.put(r.s("sku_id"), v);
            return ok("修改成功");
        });
        on("api/goods/addshare", 'O', r -> {
            Goods g = db.goods.get(r.s("goods_id"));
            if (g == null) return no("商品不存在");
            g.shares++; User u = opt(r); if (u != null) u.score += 5;
            return ok("分享成功");
        });
        on("api/goods/catelist", 'L', r -> lst(r, each(shelf(g -> g.cate.equals(r.s("cate_id"))), this::gv)));
        on("api/shopping/delcartnum", 'O', r -> need(r).cart.remove(r.s("sku_id")) == null ? no("购物车中没有该商品") : ok("删除成功"));
        on("api/mygoods/addresslist", 'L', r -> ok("ok", each(addrs(me(r)), this::av)));
        on("api/mygoods/addaddress", 'O', r -> {
            User u = need(r);
            if (!has(r.s("name")) || !has(r.s("tel")) || !has(r.s("address"))) return no("请填写完整的收货信息");
            Addr a = new Addr(); a.id = db.id(); a.uid = u.uid; a.name = r.s("name"); a.tel = r.s("tel"); a.province = r.s("province"); a.city = r.s("city");
            a.county = r.s("county"); a.address = r.s("address"); boolean def = r.s("is_default").equals("1") || addrs(u).isEmpty(); db.addrs.put(a.id, a);
            if (def) setDefault(a);
            return ok("添加成功");
        });
        on("api/mygoods/editaddress", 'O', r -> {
            Addr a = db.addrs.get(r.s("address_id"));
            if (a == null) return no("地址不存在");
            for (String k : new String[]{"name", "tel", "province", "city", "county", "address"}) if (has(r.s(k))) switch (k) {
                case "name": a.name = r.s(k); break; case "tel": a.tel = r.s(k); break; case "province": a.province = r.s(k); break;
                case "city": a.city = r.s(k); break; case "county": a.county = r.s(k); break; default: a.address = r.s(k);
            }
            if (r.s("is_default").equals("1")) setDefault(a); else if (r.s("is_default").equals("0")) a.def = false;
            return ok("修改成功");
        });
        on("api/mygoods/deladdress", 'O', r -> {
            Addr a = db.addrs.remove(r.s("address_id"));
            if (a == null) return no("地址不存在");
            if (a.def) for (Addr b : db.addrs.values()) if (b.uid.equals(a.uid)) { setDefault(b); break; }
            return ok("删除成功");
        });
        on("api/order/ordernow", 'O', r -> {
            User u = need(r); Sku k = db.skus.get(r.s("sku_id"));
            if (k == null || !db.goods.get(k.gid).on) return no("商品已下架");
            if (k.stock < 1) return no("库存不足");
            return fill(u, Collections.singletonList(line(k, 1)), k.price + k.postage);
        });
        on("api/order/ordercart", 'O', r -> {
            User u = need(r); List<Map<String, Object>> l = new ArrayList<>(); int total = 0;
            for (String id : ids(r.s("sku_id"))) {
                Integer n = u.cart.get(id);
                if (n == null) return no("购物车中没有该商品");
                Sku k = db.skus.get(id); l.add(line(k, n)); total += k.price * n + k.postage;
            }
            return l.isEmpty() ? no("请选择商品") : fill(u, l, total);
        });
        on("api/order/submitordernow", 'O', r -> {
            User u = need(r); Sku k = db.skus.get(r.s("sku_id")); Addr a = db.addrs.get(r.s("address_id")); int n = r.i("num", 1);
            if (k == null || !db.goods.get(k.gid).on) return no("商品已下架");
            if (a == null || !a.uid.equals(u.uid)) return no("地址未填写");
            if (n < 1 || n > k.stock) return no("库存不足");
            return ok("下单成功", m("order_id", order(u, a, Collections.singletonList(new Object[]{k, n, r.s("remark")}), r.s("score").equals("1")).id));
        });
        on("api/order/submitordercart", 'O', r -> {
            User u = need(r); Addr a = db.addrs.get(r.s("address_id")); JsonArray info = arr(r.s("info"));
            if (a == null || !a.uid.equals(u.uid)) return no("地址未填写");
            if (info == null || info.size() == 0) return no("请选择商品");
            List<Object[]> lines = new ArrayList<>();
            for (JsonElement e : info) {
                String id = str(e.getAsJsonObject(), "sku_id"); Integer n = u.cart.get(id); Sku k = db.skus.get(id);
                if (n == null || k == null) return no("购物车中没有该商品");
                if (!db.goods.get(k.gid).on || n > k.stock) return no(db.goods.get(k.gid).name + " 库存不足");
                lines.add(new Object[]{k, n, str(e.getAsJsonObject(), "remark")});
            }
            Order o = order(u, a, lines, r.s("score").equals("1"));
            for (Object[] l : lines) u.cart.remove(((Sku) l[0]).id);
            return ok("下单成功", m("order_id", o.id));
        });
        on("api/WXpay/WeChatPay", 'O', r -> { Order o = db.orders.get(r.s("order_id")); return o == null || !status(o).equals("0") ? no("订单不存在或已支付") : wx(o.no); });
        on("api/Alipay/getorderinfo", 'S', r -> {
            Order o = db.orders.get(r.s("order_id"));
            if (o == null || !status(o).equals("0")) return m("code", 201, "message", "订单不存在或已支付", "data", "");
            return ok("ok", alipay(o.no, s(o.total() - o.scorePrice), "订单" + o.no));
        });
        on("api/order/checkorder", 'O', r -> {
            Order o = db.orders.get(r.s("order_id"));
            if (o == null) return no("订单不存在");
            return ok("ok", m("address_list", addrView(o.addr), "order_list", m("score_price", s(o.scorePrice), "pay_price", s(o.total() - o.scorePrice)), "info_list", each(o.items, this::itemView)));
        });
        on("api/order/ordercheck", 'O', r -> {
            User u = need(r); List<String> l = ids(r.s("sku_id"));
            if (l.isEmpty()) return no("请选择商品");
            for (String id : l) {
                Integer n = u.cart.get(id); Sku k = db.skus.get(id);
                if (n == null || k == null) return no("购物车中没有该商品");
                if (!db.goods.get(k.gid).on || n > k.stock) return no(db.goods.get(k.gid).name + " 库存不足");
            }
            return ok("ok");
        });
        on("api/upload/addgoods", 'O', r -> {
            User u = need(r); JsonArray attr = arr(r.s("attr"));
            if (!u.seller) return no("请先完成卖家认证");
            if (!has(r.s("issue_title"))) return no("请填写商品标题");
            if (attr == null || attr.size() == 0) return no("请填写商品参数");
            for (JsonElement e : attr) if (num(str(e.getAsJsonObject(), "issue_price")) < 0 || num(str(e.getAsJsonObject(), "issue_num")) < 0) return no("请填写正确的价格和库存");
            Issue is = new Issue(); is.id = db.id(); is.uid = u.uid; is.title = r.s("issue_title"); is.intro = r.s("issue_introduce"); is.attr = r.s("attr"); is.createtime = now();
            for (String[] f : r.files) is.pics.add(f[2]);
            is.pic = is.pics.isEmpty() ? db.img("issue" + is.id) : is.pics.get(0); db.issues.put(is.id, is);
            return ok("提交成功，等待审核");
        });
        // ---------- MyService ----------
        on("api/member/msg", 'O', r -> ok("ok", m("title", "会员中心", "content", "<p>开通会员，视频免费下载。</p>")));
        on("api/member/picload", 'O', r -> ok("ok", m("pic_url", db.img("rules" + r.s("type")))));
        on("api/member/editInfo", 'O', r -> {
            User u = need(r); String v = r.s("val");
            if (!has(v) || v.length() > 20) return dm(201, "昵称须为1-20个字");
            if (r.s("type").equals("nickname")) u.nick = v;
            return dm(200, "修改成功");
        });
        on("api/Mygoods/published", 'L', r -> {
            User u = me(r);
            return lst(r, each(rev(shelf(g -> g.seller.equals(u.uid))), g -> { Map<String, Object> x = gv(g); x.put("browse_num", s(g.browse)); x.put("hint", "下架后买家将无法购买该商品，确定下架吗？"); return x; }));
        });
        on("api/Myvedio/like", 'O', r -> ok("ok", paged(r, each(rev(need(r).likes), id -> vv(db.videos.get(id))))));
        on("api/Myvedio/commentlist", 'L', r -> {
            User u = need(r);
            return lst(r, each(rev(db.comments).stream().filter(c -> c.uid.equals(u.uid)).collect(Collectors.toList()),
                    c -> m("member_list_headpic", u.head, "member_list_nickname", u.nick, "c_content", c.text, "times", c.times, "t_id", c.vid, "c_id", c.id)));
        });
        on("api/Myvedio/delcomment", 'S', r -> {
            User u = need(r); Comment c = comment(r.s("commentid"));
            if (c == null || !c.uid.equals(u.uid)) return m("code", 201, "message", "评论不存在", "data", "评论不存在");
            db.comments.removeIf(x -> x == c || c.id.equals(x.parent));
            return m("code", 200, "message", "删除成功", "data", "删除成功");
        });
        on("api/Myvedio/follow", 'L', r -> { User u = need(r); return lst(r, each(rev(u.follows), id -> cv(db.cates.get(id), u))); });
        on("api/Mygoods/goodsfavorites", 'L', r -> lst(r, each(rev(me(r).favs), id -> gv(db.goods.get(id)))));
        on("api/member/getmview", 'O', r -> {
            String[] t = {"用户协议", "视频声明", "留言须知", "平台说明", "积分规则", "会员说明"};
            int i = Math.max(1, Math.min(6, r.i("type", 1)));
            return ok("ok", m("title", t[i - 1], "content", "<h3>" + t[i - 1] + "</h3><p>" + (i == 5 ? "评论、分享可获得积分；积分可用于下载视频（每次" + DOWNLOAD_COST + "积分）和抵扣订单金额（100积分抵1元）。" : "请遵守平台规则，文明使用。") + "</p>"));
        });
        on("api/member/vipopen", 'O', r -> {
            User u = me(r);
            return ok("ok", m("vip_rule", each(Arrays.asList(VIP), v -> m("rule_id", v[0], "title", v[1], "introduce", v[2], "price", v[3])),
                    "memberInfo", m("is_vip", u.vip ? "1" : "0", "headpic", u.head, "nickname", u.nick, "vip_expiretime", u.vipExpire)));
        });
        on("api/alipay/getvipinfo", 'S', r -> {
            User u = need(r);
            for (String[] v : VIP) if (v[0].equals(r.s("rule_id"))) return ok("ok", alipay("VIP" + u.uid + "_" + v[0] + "_" + System.currentTimeMillis(), v[3], v[1]));
            return m("code", 201, "message", "会员套餐不存在", "data", "");
        });
        on("api/find/systemmsg", 'L', r -> { User u = me(r); u.unreadSys = 0; return lst(r, u.sys); });
        on("api/Mygoods/goodsoff", 'O', r -> {
            Goods g = db.goods.get(r.s("goods_id"));
            if (g == null || !g.on) return no("商品不存在或已下架");
            g.on = false;
            return ok("下架成功");
        });
        on("api/Mygoods/examinelist", 'L', r -> {
            User u = me(r);
            return lst(r, each(rev(db.issues.values()).stream().filter(i -> i.uid.equals(u.uid)).collect(Collectors.toList()),
                    i -> m("picurl", i.pic, "issue_title", i.title, "createtime", i.createtime, "status", i.status, "issue_id", i.id)));
        });
        on("api/Mygoods/examinedetail", 'O', r -> {
            Issue i = db.issues.get(r.s("issue_id"));
            if (i == null) return no("记录不存在");
            return ok("ok", m("status", i.status, "picurl", i.pic, "issue_title", i.title, "createtime", i.createtime, "reason", has(i.reason) ? i.reason : "<p>您的商品正在审核中，请耐心等待。</p>"));
        });
        on("api/Mygoods/updatesku", 'O', r -> {
            Goods g = db.goods.get(r.s("goods_id")); JsonArray a = arr(r.s("attr"));
            if (g == null) return no("商品不存在");
            if (a == null) return no("参数错误");
            for (JsonElement e : a) { JsonObject o = e.getAsJsonObject(); Sku k = db.skus.get(str(o, "sku_id"));
                if (k == null || !k.gid.equals(g.id)) return no("规格不存在");
                if (num(str(o, "goods_price")) < 0 || num(str(o, "sku_num")) < 0 || num(str(o, "goods_postage")) < 0) return no("请填写正确的价格、运费和库存"); }
            for (JsonElement e : a) { JsonObject o = e.getAsJsonObject(); Sku k = db.skus.get(str(o, "sku_id"));
                k.price = num(str(o, "goods_price")); k.postage = num(str(o, "goods_postage")); k.stock = num(str(o, "sku_num")); }
            return ok("修改成功");
        });
        on("api/mygoods/updinfo", 'O', r -> {
            User u = need(r); String err = pwdError(r.s("pwd1"), r.s("pwd2"));
            if (!u.seller) return no("请先完成卖家认证");
            if (!r.s("tel").equals(u.sellerTel)) return no("手机号与认证手机号不一致");
            if (err != null) return no(err);
            if (!sms(r.s("tel"), r.s("code"))) return no("验证码错误");
            u.payPwd = r.s("pwd1");
            return ok("支付密码修改成功");
        });
        on("api/mygoods/bindinfo", 'O', r -> {
            User u = need(r); String err = pwdError(r.s("pwd1"), r.s("pwd2"));
            if (!has(r.s("applyid"))) return no("请填写支付宝账号");
            if (err != null) return no(err);
            if (!sms(r.s("tel"), r.s("code"))) return no("验证码错误");
            u.seller = true; u.sellerTel = r.s("tel"); u.applyid = r.s("applyid"); u.payPwd = r.s("pwd1");
            return ok("认证成功");
        });
        on("api/mygoods/bindtel", 'O', r -> {
            User u = need(r); String tel = r.s("tel");
            for (User x : db.users.values()) if (x != u && (tel.equals(x.phone) || tel.equals(x.mobile))) return no("该手机号已被绑定");
            if (!sms(tel, r.s("code"))) return no("验证码错误");
            u.phone = u.mobile = tel;
            return ok("绑定成功");
        });
        on("api/member", 'O', r -> {
            User u = me(r);
            return ok("ok", u.uid == null ? m() : m("uid", u.uid, "score", s(u.score), "nickname", u.nick, "from", u.from, "headpic", u.head, "is_vip", u.vip ? "1" : "0",
                    "vip_expiretime", u.vipExpire, "phone", u.phone, "email", u.email));
        });
        on("api/mygoods/sellerorderlist", 'L', r -> {
            User u = me(r);
            return lst(r, each(rev(db.items.values()).stream().filter(i -> i.seller.equals(u.uid) && !i.sellerHidden && has(db.orders.get(i.oid).paytime)).collect(Collectors.toList()), this::itemView));
        });
        on("api/mygoods/sellerorderdetail", 'O', r -> {
            Item i = db.items.get(r.s("order_goods_id"));
            return i == null ? no("订单不存在") : ok("ok", m("orderinfo", itemView(i), "address", addrView(db.orders.get(i.oid).addr)));
        });
        on("api/mygoods/send", 'O', r -> {
            Item i = db.items.get(r.s("order_goods_id"));
            if (i == null || !i.status.equals("1")) return no("该订单当前不能发货");
            if (!has(r.s("tracking_name")) || !has(r.s("tracking_number"))) return no("请填写快递公司和快递单号");
            i.status = "2"; i.sendtime = now(); i.trackName = r.s("tracking_name"); i.trackNo = r.s("tracking_number");
            db.sys(db.users.get(db.orders.get(i.oid).uid), "600", "订单已发货", "您购买的" + db.goods.get(i.gid).name + "已发货，快递单号：" + i.trackNo);
            return ok("发货成功");
        });
        on("api/member/addmsg", 'O', r -> {
            User u = need(r);
            if (!has(r.s("cy_content"))) return no("请填写反馈内容");
            db.feedback.add(m("uid", u.uid, "content", r.s("cy_content"), "email", r.s("cy_email"), "tel", r.s("cy_tel"), "createtime", now()));
            return ok("提交成功，感谢您的反馈");
        });
        on("api/mygoods/cashrecord", 'O', r -> { User u = need(r); return ok("ok", m("total_amount", money(u.balance), "seller_list", u.cash)); });
        on("api/mygoods/updcash", 'O', r -> { User u = need(r); String e = cashError(u, r); return e == null ? ok("ok") : no(e); });
        on("api/mygoods/checkpwd", 'O', r -> {
            User u = need(r); String e = cashError(u, r);
            if (e != null) return no(e);
            if (!r.s("pwd").equals(u.payPwd)) return no("支付密码错误");
            double amt = Double.parseDouble(r.s("cash_num")); u.balance -= amt;
            u.cash.add(0, m("createtime", now(), "cash_num", money(amt), "status", "0"));
            return ok("提现申请已提交", m("title", "提现申请已提交", "content", "提现金额" + money(amt) + "元，预计1-3个工作日到账"));
        });
        on("api/WXpay/getvipinfo", 'O', r -> {
            User u = need(r);
            for (String[] v : VIP) if (v[0].equals(r.s("rule_id"))) return wx("VIP" + u.uid + "_" + v[0]);
            return no("会员套餐不存在");
        });
        on("api/mygoods/updcashlist", 'O', r -> { User u = me(r); return ok("ok", m("applyid", u.applyid, "total_amount", money(u.balance))); });
        on("api/mygoods/checktel", 'O', r -> sms(r.s("tel"), r.s("code")) ? ok("验证成功") : no("验证码错误"));
        on("api/mygoods/delorder", 'O', r -> {
            Item i = db.items.get(r.s("order_goods_id"));
            if (i == null || !"3567".contains(i.status)) return no("该订单当前不能删除");
            i.sellerHidden = true;
            return ok("删除成功");
        });
        on("api/order/refund", 'O', r -> {
            Item i = db.items.get(r.s("order_goods_id"));
            if (i == null || !(i.status.equals("1") || i.status.equals("2"))) return no("该订单当前不能申请退款");
            if (!has(r.s("refund_reason"))) return no("请填写退款原因");
            i.status = "4"; i.returntime = now(); i.refundReason = r.s("refund_reason"); i.refundTel = r.s("refund_tel"); i.refundName = r.s("refund_name");
            User s = db.users.get(i.seller); if (s != null) db.sys(s, "300", "退款申请", "买家申请退款：" + i.refundReason);
            return ok("退款申请已提交");
        });
        on("api/order/refundlist", 'L', r -> {
            Item i = db.items.get(r.s("order_goods_id"));
            if (i == null) return ok("ok", new ArrayList<>());
            Map<String, Object> x = itemView(i); x.put("prompt", "退款金额将原路退回，请等待卖家处理");
            return ok("ok", Collections.singletonList(x));
        });
        on("api/order/cancelorder", 'O', r -> {
            Order o = db.orders.get(r.s("order_id"));
            if (o == null || !status(o).equals("0")) return no("该订单不能取消");
            o.status = "6"; o.canceltime = now();
            for (Item i : o.items) { i.status = "6"; Sku k = db.skus.get(i.sku); k.stock += i.num; k.sold -= i.num; }
            db.users.get(o.uid).score += o.scorePrice * 100;
            return ok("订单已取消");
        });
        on("api/order/confirmorder", 'O', r -> {
            Item it = db.items.get(r.s("order_goods_id"));
            Order o = it == null ? null : db.orders.get(it.oid);
            if (o == null || o.items.stream().noneMatch(i -> i.status.equals("2"))) return no("该订单当前不能确认收货");
            for (Item i : o.items) if (i.status.equals("2")) {
                i.status = "3"; User s = db.users.get(i.seller);
                if (s == null) continue;
                double fee = i.total() * FEE_RATE / 100.0, due = i.total() - fee; s.balance += due;
                s.history.add(0, m("createtime", now(), "order_price", money(i.total()), "order_rate", s(FEE_RATE), "fee_amount", money(fee), "due_amount", money(due)));
                db.sys(s, "200", "买家已确认收货", "订单" + o.no + "已完成，货款已入账");
            }
            return ok("确认收货成功");
        });
        on("api/order/delorder", 'O', r -> {
            Order o = db.orders.get(r.s("order_id"));
            if (o == null || !"3567".contains(status(o))) return no("该订单当前不能删除");
            o.hidden = true;
            return ok("删除成功");
        });
        on("api/order/orderlist", 'L', r -> {
            User u = me(r); String st = r.s("order_status"); List<Map<String, Object>> l = new ArrayList<>();
            for (Order o : rev(db.orders.values())) {
                if (!o.uid.equals(u.uid) || o.hidden) continue;
                boolean refund = o.items.stream().anyMatch(i -> "457".contains(i.status) && i.status.length() == 1);
                if (!(st.equals("8") || !has(st) || (st.equals("9") ? refund : status(o).equals(st)))) continue;
                l.add(m("order_id", o.id, "num", s(o.items.stream().mapToInt(i -> i.num).sum()), "postage", s(o.items.stream().mapToInt(i -> i.postage).sum()),
                        "order_price", s(o.total() - o.scorePrice), "order_status", status(o), "list", each(o.items, this::itemView)));
            }
            return ok("ok", l);
        });
        on("api/order/orderdetailV2", 'O', r -> {
            Item i = db.items.get(r.s("order_goods_id"));
            if (i == null) return no("订单不存在");
            Order o = db.orders.get(i.oid);
            return ok("ok", m("order_id", o.id, "order_status", status(o), "order_price", s(o.total() - o.scorePrice), "orderinfo", each(o.items, this::itemView), "address", addrView(o.addr)));
        });
        // sale_num: the edit screen shows it in the postage box and saves it back as goods_postage, so it carries the postage.
        on("api/Mygoods/skuinfo", 'L', r -> {
            Goods g = db.goods.get(r.s("goods_id"));
            return g == null ? ok("ok", new ArrayList<>()) : ok("ok", each(g.skus, k -> m("attrval", k.attr, "goods_price", s(k.price), "sale_num", s(k.postage), "sku_num", s(k.stock), "sku_id", k.id, "goods_id", g.id)));
        });
        H version = r -> ok("ok", m("VersionCode", db.versionCode, "versionCode", db.versionCode, "UpdateURL", db.base + "apk/app-release.apk",
                "updateURL", db.base + "apk/app-release.apk", "content", db.versionText));
        on("api/member/checkupdate", 'O', version);
        on("api/member/msgV2", 'O', version);
        on("api/Login/logout", 'O', r -> { need(r).token = null; return dm(200, "已退出登录"); });
        on("api/find/msgnum", 'O', r -> {
            User u = me(r);
            return ok("ok", m("count", u.unreadSys + u.unreadCustom + u.unreadReply, "system", s(u.unreadSys), "custom", s(u.unreadCustom)));
        });
        on("api/mygoods/goodscomments", 'L', r -> {
            User u = me(r); List<Map<String, Object>> l = new ArrayList<>();
            for (GComment c : rev(db.gcomments)) {
                Goods g = db.goods.get(c.gid); Map<String, Object> gl = m("goods_name", g.name, "goods_id", g.id);
                for (GReply p : rev(c.replies)) if (p.toUid.equals(u.uid) && !p.uid.equals(u.uid))
                    l.add(m("member_list_headpic", head(p.uid), "member_list_nickname", nick(p.uid), "times", p.times, "c_content", p.text, "uid", p.uid, "comment_id", c.id, "goods_list", gl));
                if (g.seller.equals(u.uid) && !c.uid.equals(u.uid))
                    l.add(m("member_list_headpic", head(c.uid), "member_list_nickname", nick(c.uid), "times", c.times, "c_content", c.text, "uid", c.uid, "comment_id", c.id, "goods_list", gl));
            }
            l.sort((a, b) -> s(b.get("times")).compareTo(s(a.get("times"))));
            return lst(r, l);
        });
        on("api/mygoods/historyrecord", 'O', r -> {
            User u = need(r); double t = 0;
            for (Map<String, Object> h : u.history) t += Double.parseDouble(s(h.get("due_amount")));
            return ok("ok", m("total_amount", money(t), "list", u.history));
        });
        on("api/upload/publishgoods", 'O', r -> need(r).seller ? ok("ok", m("title", "发布商品")) : m("code", 201, "message", "请先完成卖家认证",
                "data", m("title", "开通卖家服务", "one", "1. 验证手机号", "two", "2. 绑定支付宝收款账号", "three", "3. 设置6位支付密码")));
        on("api/Upload/pic", 'O', r -> {
            User u = need(r);
            if (r.files.isEmpty()) return no("请选择图片");
            u.head = r.files.get(0)[2];
            return ok("上传成功", m("head_pic", u.head));
        });
    }

    String cashError(User u, Req r) {
        if (!u.seller) return "请先完成卖家认证";
        double a;
        try { a = Double.parseDouble(r.s("cash_num")); } catch (NumberFormatException e) { return "请输入正确的提现金额"; }
        return a <= 0 ? "请输入正确的提现金额" : a > u.balance + 1e-9 ? "余额不足" : null;
    }
}
