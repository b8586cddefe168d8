/*
 * Keeps every record in plain in-memory maps and lists, so the state lasts only as long as the
 * process. seed() fills in one seller account, ten categories (six brands and four topics), twenty
 * videos, one comment, three shop categories, nine goods with two SKUs each, and four car lots
 * with three cars each. Seeded records use small fixed ids. id() draws from one counter that
 * starts above 1000, so the ids it hands out do not collide with the seeded ones.
 */
package apiserver;

import java.text.SimpleDateFormat;
import java.util.*;

/** In-memory state of the stand-in API server, and the seed content every browse screen shows. */
class Db {
    static class User {
        String uid, token, mobile, phone, email = "", nick, head, from = "手机", sex = "0", openKey;
        int score = 500, unreadSys, unreadCustom, unreadReply;
        boolean vip, seller;
        String vipExpire = "", sellerTel = "", applyid = "", payPwd;
        double balance;
        Set<String> follows = new LinkedHashSet<>(), likes = new LinkedHashSet<>(), cLikes = new HashSet<>(), favs = new LinkedHashSet<>();
        LinkedHashMap<String, Integer> cart = new LinkedHashMap<>();
        List<Map<String, Object>> chat = new ArrayList<>(), sys = new ArrayList<>(), history = new ArrayList<>(), cash = new ArrayList<>();
    }
    static class Addr { String id, uid, name, tel, province, city, county, address; boolean def; }
    static class Cate { String id, type, name, img, content; }
    static class Video { String id, cate, title, img, url, content, times; int likes, shares; }
    /** parent == null: a top-level comment; otherwise a reply under parent, answering replyTo. */
    static class Comment { String id, vid, uid, parent, replyTo, toUid, text, times; int likes; }
    static class Sku { String id, gid, attr; int price, postage, stock, sold; }
    static class Goods { String id, seller, name, intro, logo, cate; List<String> pics = new ArrayList<>(); boolean on = true; int browse, shares; List<Sku> skus = new ArrayList<>(); }
    static class GReply { String uid, toUid, text, times; }
    static class GComment { String id, gid, uid, text, times; List<GReply> replies = new ArrayList<>(); }
    static class Item {
        String id, oid, sku, gid, seller, remark = "", status = "0", trackName = "", trackNo = "", sendtime = "", returntime = "";
        String refundReason = "", refundTel = "", refundName = "";
        int num, unit, postage; boolean sellerHidden;
        int total() { return unit * num + postage; }
    }
    static class Order {
        String id, no, uid, createtime, paytime = "", canceltime = "", status = "0"; Addr addr; int scorePrice; boolean hidden;
        List<Item> items = new ArrayList<>();
        int total() { int t = 0; for (Item i : items) t += i.total(); return t; }
    }
    static class Issue { String id, uid, title, intro, pic, attr, createtime, status = "审核中", reason = "", gid; List<String> pics = new ArrayList<>(); }
    static class Carport { String id, name, img; List<Map<String, Object>> cars = new ArrayList<>(); }

    String base = "http://127.0.0.1/";
    boolean log; // print issued SMS codes (set by main, for local runs)
    int seq = 1000;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, Cate> cates = new LinkedHashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, Goods> goods = new LinkedHashMap<>();
    final Map<String, Sku> skus = new LinkedHashMap<>();
    final Map<String, String> shopCates = new LinkedHashMap<>();
    final List<GComment> gcomments = new ArrayList<>();
    final Map<String, Addr> addrs = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Item> items = new LinkedHashMap<>();
    final Map<String, Issue> issues = new LinkedHashMap<>();
    final Map<String, Carport> carports = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    String versionCode = "2.0", versionText = "<p>新版本：修复已知问题，体验更流畅。</p>";

    String id() { return String.valueOf(++seq); }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String day(int back) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - back * 86400000L)); }
    String img(String n) { return base + "img/" + n + ".png"; }

    User user(String uid, String mobile, String nick) {
        User u = new User(); u.uid = uid; u.mobile = u.phone = mobile; u.nick = nick; u.head = img("head" + uid);
        users.put(uid, u); return u;
    }
    void sys(User u, String type, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("createtime", now()); m.put("title", title); m.put("content", content); m.put("type", type);
        u.sys.add(0, m); u.unreadSys++;
    }

    void seed() {
        User seller = user("1", "13800000000", "车品官方店");
        seller.seller = true; seller.sellerTel = seller.mobile; seller.applyid = "shop@example.com"; seller.payPwd = "123456"; seller.balance = 1000;
        String[] brands = {"宝马", "奔驰", "奥迪", "大众", "丰田", "本田"}, topics = {"音响", "改装", "评测", "自驾游"};
        for (int i = 0; i < brands.length + topics.length; i++) {
            Cate c = new Cate(); c.id = String.valueOf(i + 1); boolean b = i < brands.length;
            c.type = b ? "1" : "2"; c.name = b ? brands[i] : topics[i - brands.length];
            c.img = img("cate" + c.id); c.content = c.name + "频道：最新" + c.name + "视频合集"; cates.put(c.id, c);
        }
        String[] kinds = {"音响升级实拍", "静音改装", "试驾评测", "内饰细节", "长途自驾记录"};
        for (int i = 1; i <= 20; i++) {
            Video v = new Video(); v.id = String.valueOf(i); v.cate = String.valueOf((i - 1) % cates.size() + 1);
            v.title = cates.get(v.cate).name + " " + kinds[i % kinds.length] + " 第" + i + "期";
            v.img = img("video" + i); v.url = base + "video/v" + i + ".mp4"; v.times = day(i);
            v.content = "本期视频：" + v.title + "。"; v.likes = i * 3; v.shares = i; videos.put(v.id, v);
        }
        Comment c = new Comment(); c.id = id(); c.vid = "1"; c.uid = "1"; c.text = "欢迎大家留言讨论"; c.times = now(); comments.add(c);
        String[] sc = {"汽车音响", "车载配件", "内饰装饰"};
        for (int i = 0; i < sc.length; i++) shopCates.put(String.valueOf(i + 1), sc[i]);
        String[][] gs = {{"车载音响低音炮", "1"}, {"音响同轴喇叭套装", "1"}, {"车载功放", "1"}, {"行车记录仪", "2"}, {"无线车充支架", "2"},
                {"胎压监测器", "2"}, {"真皮座套", "3"}, {"脚垫全包围", "3"}, {"方向盘套", "3"}};
        for (int i = 0; i < gs.length; i++) {
            Goods g = new Goods(); g.id = String.valueOf(i + 1); g.seller = "1"; g.name = gs[i][0]; g.cate = gs[i][1];
            g.intro = g.name + "，品质保证，包安装指导"; g.logo = img("goods" + g.id);
            for (int k = 0; k < 3; k++) g.pics.add(img("goods" + g.id + "_" + k));
            for (int k = 0; k < 2; k++) {
                Sku s = new Sku(); s.id = g.id + "0" + (k + 1); s.gid = g.id; s.attr = k == 0 ? "标准版" : "豪华版";
                s.price = 100 + 50 * i + 80 * k; s.postage = k == 0 ? 10 : 0; s.stock = 20; g.skus.add(s); skus.put(s.id, s);
            }
            goods.put(g.id, g);
        }
        String[] ports = {"城东车库", "城西车库", "南站车库", "北湖车库"};
        for (int i = 0; i < ports.length; i++) {
            Carport p = new Carport(); p.id = String.valueOf(i + 1); p.name = ports[i]; p.img = img("carport" + p.id);
            for (int k = 1; k <= 3; k++) {
                Map<String, Object> car = new LinkedHashMap<>();
                car.put("pic_url", img("car" + p.id + k)); car.put("title", brands[(i + k) % brands.length] + " 二手车 " + (2015 + k) + "款");
                car.put("introduce", "行驶" + (3 + k) + "万公里，车况良好"); car.put("price", (8 + i + k) + "万"); p.cars.add(car);
            }
            carports.put(p.id, p);
        }
    }
}
