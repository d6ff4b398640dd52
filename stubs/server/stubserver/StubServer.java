// Stand-in for the app's backend, not part of the app: the stub API server (HTTP, routing, and the calls
// with which tests play the other side of the business: suppliers, SMS, payments, reviewers).
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class StubServer {
    interface Area {
        /** The answer to the request with this key, or null when the route is not this area's. */
        Object handle(String key, Req r);
    }

    private final int wantedPort;
    private final Store st = new Store();
    private final Area[] areas = {new Accounts(st), new Wallet(st), new Orders(st), new Content(st)};
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, String> queries = new HashMap<>();
    private final Set<String> dropped = new HashSet<>();
    private HttpServer server;

    public StubServer() { this(0); }

    public StubServer(int port) { wantedPort = port; }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println(s.url());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", wantedPort), 0);
        server.createContext("/", ex -> {
            int code = 200;
            Object out;
            try {
                Req r = new Req(ex);
                synchronized (this) {
                    queries.put(r.key, ex.getRequestURI().getRawQuery());
                    code = dropped.remove(r.key) ? 503 : 200;
                    out = code == 503 ? null : route(r);
                }
                if (out == null) System.err.println("[stub-server] no answer for " + ex.getRequestURI());
            } catch (Store.NoUser e) {
                out = Store.fail("用户不存在");
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = null;
                code = 500;
            }
            byte[] b;
            if (out instanceof Store.Raw) {
                ex.getResponseHeaders().set("Content-Type", ((Store.Raw) out).type);
                b = ((Store.Raw) out).bytes;
            } else if (out == null) {
                code = code == 200 ? 404 : code;
                b = new byte[0];
            } else {
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                b = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
            }
            ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        });
        server.start();
    }

    private Object route(Req r) {
        for (Area a : areas) {
            Object o = a.handle(r.key, r);
            if (o != null) return o;
        }
        return null;
    }

    public void stop() { server.stop(0); }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    /** The last SMS code issued to a mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        String[] c = st.sms.get(mobile);
        return c == null ? null : c[0];
    }

    /** The raw query string of the last request with this key (e.g. "RegisterMember.do#doLogin"), or null. */
    public synchronized String lastQuery(String key) {
        return queries.get(key);
    }

    /** The network fails the next request with this key: it is answered with HTTP 503. */
    public synchronized void dropNext(String key) {
        dropped.add(key);
    }

    /** The user id of a registered mobile, or 0. */
    public synchronized int userId(String mobile) {
        Store.User u = st.byMobile(mobile);
        return u == null ? 0 : u.id;
    }

    /** The feedback texts the account of the mobile has sent. */
    public synchronized List<String> feedback(String mobile) {
        return new ArrayList<>(st.byMobile(mobile).feedback);
    }

    /** The entrance fee arrived (outside payment): the user is a member and the referrer gets the award. */
    public synchronized void setMembershipPaid(String mobile) {
        Store.User u = st.byMobile(mobile);
        if (u.joined) return;
        u.joined = true;
        Store.User p = st.user(String.valueOf(u.parentId));
        if (p != null) st.flow(p, st.fee("spread_award"), "推荐入会奖励", u.nick, u.id);
    }

    /** Money put into a user's wallet (e.g. a top-up). */
    public synchronized void credit(String mobile, double amount) {
        st.flow(st.byMobile(mobile), amount, "充值", "", 0);
    }

    /** A reviewer approves or rejects a pending certification. */
    public synchronized boolean approveCertification(String mobile, boolean approved, String remarks) {
        Store.User u = st.byMobile(mobile);
        if (u == null || u.cert != 1) return false;
        u.cert = approved ? 2 : 3;
        u.remarks = approved ? "" : remarks;
        return true;
    }

    /** A supplier accepts a waiting order; it expects to arrive in 20 minutes. */
    public synchronized boolean acceptOrder(String orderNo, int supplierId) {
        Store.Order o = st.order(orderNo);
        if (o == null || o.state != 1 || st.supplier(supplierId) == null) return false;
        o.supplier = supplierId;
        o.state = 2;
        o.arrival = System.currentTimeMillis() + 20 * 60000;
        return true;
    }

    public synchronized boolean moveSupplier(int supplierId, double latitude, double longitude) {
        JsonObject s = st.supplier(supplierId);
        if (s == null) return false;
        s.addProperty("latitude", latitude);
        s.addProperty("longitude", longitude);
        return true;
    }

    /** The supplier has arrived and started the service. */
    public synchronized boolean startOrder(String orderNo) {
        Store.Order o = st.order(orderNo);
        if (o == null || o.state != 2) return false;
        o.state = 6;
        return true;
    }

    public synchronized boolean setOrderPrice(String orderNo, int quantity, double unitPrice) {
        Store.Order o = st.order(orderNo);
        if (o == null || o.paid) return false;
        o.quantity = quantity;
        o.unit = unitPrice;
        return true;
    }

    /** The supplier finishes the service; the order awaits payment. */
    public synchronized boolean finishOrder(String orderNo) {
        Store.Order o = st.order(orderNo);
        if (o == null || (o.state != 2 && o.state != 6)) return false;
        o.state = 7;
        o.end = System.currentTimeMillis();
        return true;
    }

    /** A line of order detail the supplier adds: category 0 text, 1 image path, 2 file path. */
    public synchronized void addOrderInfo(String orderNo, String key, String value, int category) {
        st.order(orderNo).dync.add(Store.obj("dymc_key", key, "dymc_value", value, "dymc_category", category));
    }

    /** The car data the supplier enters for a buy/sell order (keys as the app's EntryCarInfoBean). */
    public synchronized void setEntryCarInfo(String orderNo, Map<String, Object> info) {
        st.order(orderNo).entryCar = new HashMap<>(info);
    }

    /** One inspection item's result: the option picked (index in the seed's options), a remark, a photo path. */
    public synchronized void inspect(String orderNo, int columnId, int option, String remark, String imgPath) {
        st.order(orderNo).checks.put(columnId, new Object[]{option, remark, imgPath});
    }

    /** An outside payment (Alipay, WeChat) of an order that awaits it has arrived. */
    public synchronized boolean markOrderPaid(String orderNo) {
        Store.Order o = st.order(orderNo);
        if (o == null || o.state != 7) return false;
        st.paid(o);
        return true;
    }

    /** Bytes served by viewImg and the file download at this path. */
    public synchronized void putFile(String path, String type, byte[] bytes) {
        st.files.put(path, new Store.Raw(type, bytes));
    }
}
