// Stand-in for the app's backend, not part of the app: the stub API server's in-memory state, seed data and helpers.
package stubserver;

import com.google.gson.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;

import javax.imageio.ImageIO;

class Store {
    static final String[] CERT = {"未实名认证", "等待审核", "审核通过", "审核未通过"};
    static final String[] STATES = {"", "待接单", "已接单", "已取消", "已评价", "已支付", "服务中", "待支付", "已完成"};

    static class User {
        int id, parentId, cert;
        String mobile, password, token, nick, realName = "", sex = "保密", birthday = "", place = "", headImg = "";
        String payPassword, wechatAccount = "", alipayAccount = "", idCardNo = "", remarks = "";
        boolean joined;
        double balance, rental, nextCheckKm;
        final Map<String, String> bound = new HashMap<>();
        final Map<String, String> certPhotos = new HashMap<>();
        final Map<Integer, String> reminders = new TreeMap<>();
        final List<Flow> ledger = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();
    }

    static class Flow {
        String no, source, remark;
        long time;
        double amount;
        int from;
    }

    static class Order {
        String no, needs = "", remarks = "", startPlace = "", endPlace = "", assess;
        int consumer, module, state = 1, supplier, quantity = 1;
        double unit;
        long created, arrival, end;
        boolean paid;
        Float star;
        Map<String, Object> entryCar;
        final List<Map<String, Object>> dync = new ArrayList<>();
        final Map<Integer, Object[]> checks = new HashMap<>();

        double price() { return quantity * unit; }
    }

    /** Bytes served at a path, with their media type. */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    /** Thrown where a request names no known user; answered as a business failure. */
    static class NoUser extends RuntimeException {
    }

    static User need(User u) {
        if (u == null) throw new NoUser();
        return u;
    }

    final JsonObject seed;
    final List<User> users = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, Raw> files = new HashMap<>();
    int nextUser = 1001, seq = 1;

    Store() {
        seed = loadSeed();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pictures").entrySet()) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(e.getValue().getAsString().substring(1), 16);
            for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
            files.put(e.getKey(), new Raw("image/png", png(img)));
        }
    }

    private static JsonObject loadSeed() {
        try (InputStream cp = Store.class.getResourceAsStream("seed.json");
             InputStream in = cp != null ? cp : new FileInputStream(new File("stubs/server/stubserver/seed.json"))) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The envelope most answers carry. */
    static Map<String, Object> res(int code, boolean ok, String msg) {
        return obj("statusCode", code, "success", ok, "msg", msg);
    }

    static Map<String, Object> fail(String msg) { return res(201, false, msg); }

    static String fmt(long t, String pattern) { return new SimpleDateFormat(pattern).format(new Date(t)); }

    static Map<String, Object> time(long t) { return t == 0 ? null : obj("time", t); }

    static String money(double d) { return String.format("%.2f", d); }

    static <T> List<T> page(List<T> all, int start, int limit) {
        int from = Math.max(0, Math.min(start, all.size()));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + (limit > 0 ? limit : all.size()))));
    }

    /** A user by id, or else by login token (three screens send the token as id). */
    User user(String idOrToken) {
        if (idOrToken == null || idOrToken.isEmpty()) return null;
        for (User u : users) if (idOrToken.equals(String.valueOf(u.id)) || idOrToken.equals(u.token)) return u;
        return null;
    }

    User byMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    Order order(String no) {
        for (Order o : orders) if (o.no.equals(no)) return o;
        return null;
    }

    List<User> children(int id) {
        List<User> l = new ArrayList<>();
        for (User u : users) if (u.parentId == id && id != 0) l.add(u);
        return l;
    }

    JsonObject find(String list, String key, int id) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsInt() == id) return o;
        }
        return null;
    }

    JsonObject supplier(int id) { return find("suppliers", "id", id); }

    String moduleName(int id) {
        JsonObject m = find("modules", "id", id);
        return m == null ? "" : m.get("module_name").getAsString();
    }

    double fee(String key) { return seed.getAsJsonObject("fee").get(key).getAsDouble(); }

    boolean smsOk(String mobile, String code) {
        String[] c = sms.get(mobile);
        return c != null && c[0].equals(code) && System.currentTimeMillis() - Long.parseLong(c[1]) < 600000;
    }

    /** Adds a ledger row and moves the balance by amount; credits from another user count as earnings. */
    void flow(User u, double amount, String source, String remark, int from) {
        Flow f = new Flow();
        f.time = System.currentTimeMillis();
        f.no = "F" + fmt(f.time, "yyyyMMddHHmmss") + (seq++);
        f.amount = amount;
        f.source = source;
        f.remark = remark;
        f.from = from;
        u.ledger.add(f);
        u.balance += amount;
        if (amount > 0 && from != 0) u.rental += amount;
    }

    /** Marks an order paid and pays the consumer's referrers their share. */
    void paid(Order o) {
        o.paid = true;
        o.state = 5;
        User c = user(String.valueOf(o.consumer));
        User p = c == null ? null : user(String.valueOf(c.parentId));
        if (p != null) flow(p, o.price() * fee("direct_ratio"), "直接朋友分润", o.no, c.id);
        User g = p == null ? null : user(String.valueOf(p.parentId));
        if (g != null) flow(g, o.price() * fee("indirect_ratio"), "间接朋友分润", o.no, c.id);
    }

    /** The payment request the Alipay SDK is handed; the payment itself never happens here. */
    static Map<String, Object> aliPay(String trade, double amount, String subject) {
        return obj("success", true, "msg", "下单成功", "data", obj("result", "app_id=stub&out_trade_no=" + trade
                + "&total_amount=" + money(amount) + "&subject=" + subject));
    }

    /** The payment request the WeChat SDK is handed. */
    static Map<String, Object> wxPay(String trade, double amount) {
        String nonce = Long.toHexString(System.nanoTime()), ts = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + trade + "_" + Math.round(amount * 100);
        return obj("success", true, "msg", "下单成功", "data", obj("appid", "stub", "partnerid", "stub", "prepayid", prepay,
                "package", "Sign=WXPay", "packageX", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                "sign", String.format("%08X", (prepay + nonce + ts).hashCode())));
    }

    static List<Object> list(JsonArray a) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e);
        return l;
    }
}
