// Stand-in for the app's backend, not part of the app: orders, their payment and assessment, supplier
// positions, inspection tables and entered car data of the stub API server.
package stubserver;

import com.google.gson.*;

import java.util.*;

import static stubserver.Store.*;

class Orders implements StubServer.Area {
    private final Store st;

    Orders(Store st) { this.st = st; }

    @Override
    public Object handle(String key, Req r) {
        Store.Order o = st.order(r.s("order_no", ""));
        switch (key) {
            case "orderBusiness.do#initiateApp": return book(st.user(r.s("id")), r.i("service_module_id", 0), r);
            case "orderBusiness.do#queryOrderByMidAndCid": return byModule(r.i("consumer_id", 0), r.i("service_module_id", 0));
            case "orderBusiness.do#cancelOrder":
                if (o == null || (o.state != 1 && o.state != 2)) return fail("订单当前状态不可取消");
                o.state = 3;
                o.end = System.currentTimeMillis();
                return res(200, true, "订单已取消");
            case "orderBusiness.do#queryOrderDetails": return details(o);
            case "orderBusiness.do#queryOrderInfo": return list(r);
            case "orderAssess.do#queryOrderAssessStarAverage": return average(r.i("supplier_id", 0));
            case "orderAssess.do#insertOrderAssess":
                if (o == null || o.state != 5) return fail(o != null && o.state == 4 ? "订单已评价" : "订单未支付，不能评价");
                o.star = (float) Math.max(0, Math.min(5, r.d("star", 0)));
                o.assess = r.s("content", "");
                o.state = 4;
                return res(200, true, "评价成功");
            case "orderPayAction.do#orderPayByBalance": return payByBalance(o, r.s("pay_password"));
            case "orderPayAction.do#cAppOrderPayByAli":
            case "orderPayAction.do#cAppOrderPayByWx":
                if (o == null || o.state != 7) return fail("订单当前状态不可支付");
                return key.endsWith("Ali") ? aliPay(o.no, o.price(), st.moduleName(o.module)) : wxPay(o.no, o.price());
            case "realTimeLocation.do#downloadSingleDetail": return location(st.supplier(r.i("id", 0)));
            case "vehicleCheck.do#selectVehicleInspectionInfo": return inspection(o, Arrays.asList(r.s("checkClass", "").split(",")));
            case "entryCarInfo.do#queryCarInfoByOrderNo":
                if (o == null || o.entryCar == null) return res(201, false, "暂无车辆信息");
                Map<String, Object> m = res(200, true, "");
                m.putAll(o.entryCar);
                return m;
            default: return null;
        }
    }

    private Object book(Store.User u, int module, Req r) {
        need(u);
        if (st.find("modules", "id", module) == null) return fail("服务不存在");
        for (Store.Order o : st.orders) {
            if (o.consumer == u.id && o.module == module && Arrays.asList(1, 2, 6, 7).contains(o.state)) return fail("您已有进行中的订单");
        }
        Store.Order o = new Store.Order();
        o.created = System.currentTimeMillis();
        o.no = fmt(o.created, "yyyyMMddHHmmss") + (st.seq++);
        o.consumer = u.id;
        o.module = module;
        o.startPlace = String.format("%.6f,%.6f", r.d("latitude", 0), r.d("longitude", 0));
        st.orders.add(o);
        Map<String, Object> m = res(200, true, "预约成功，等待接单");
        m.put("data", obj("order_no", o.no, "service_module_id", String.valueOf(module), "consumer_id", String.valueOf(u.id)));
        return m;
    }

    private Object supplierOf(Store.Order o) {
        JsonObject s = st.supplier(o.supplier);
        return s != null ? s : obj("id", 0);
    }

    /** The fields order rows share; times as {"time":ms} objects or as text. */
    private Map<String, Object> row(Store.Order o, boolean timeObjects) {
        Store.User c = st.user(String.valueOf(o.consumer));
        JsonObject s = st.supplier(o.supplier);
        String f = "yyyy-MM-dd HH:mm:ss";
        return obj("order_no", o.no, "service_module_id", o.module, "order_state_id", o.state, "module_name", st.moduleName(o.module),
                "state_name", Store.STATES[o.state], "supplier_name", s == null ? "" : s.get("real_name").getAsString(),
                "supplier_moblie_no", s == null ? "" : s.get("moblie_no").getAsString(), "start_place", o.startPlace,
                "end_place", o.endPlace, "consumer_id", o.consumer, "consumer_needs", o.needs, "consumer_name", c.nick,
                "consumer_moblie_no", c.mobile, "product_quantity", o.quantity, "product_unit", o.unit, "type_name", st.moduleName(o.module),
                "create_time", timeObjects ? time(o.created) : fmt(o.created, f),
                "end_time", timeObjects ? time(o.end) : o.end == 0 ? "" : fmt(o.end, f),
                "arrival_time", timeObjects ? time(o.arrival) : o.arrival == 0 ? "" : fmt(o.arrival, f),
                "have_contract", 0, "remarks", o.remarks);
    }

    private Object byModule(int consumer, int module) {
        List<Object> l = new ArrayList<>();
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            Store.Order o = st.orders.get(i);
            if (o.consumer != consumer || o.module != module || !Arrays.asList(1, 2, 6, 7, 8).contains(o.state)) continue;
            Map<String, Object> m = row(o, false);
            m.put("supplier_id", String.valueOf(o.supplier));
            m.put("supplierInfo", supplierOf(o));
            l.add(m);
        }
        return l;
    }

    private Object details(Store.Order o) {
        if (o == null) return obj("basicInfo", obj(), "consumerInfo", obj(), "supplierInfo", obj(), "dyncInfo", new ArrayList<>());
        Store.User c = st.user(String.valueOf(o.consumer));
        Map<String, Object> basic = row(o, true);
        basic.put("supplier_id", o.supplier);
        JsonObject m = st.find("modules", "id", o.module);
        basic.put("module_icon", m.get("module_icon").getAsString());
        return obj("basicInfo", basic, "consumerInfo", obj("id", c.id, "head_img", c.headImg, "moblie_no", c.mobile,
                "device_type", "android", "real_name", c.realName, "nick_name", c.nick), "supplierInfo", supplierOf(o), "dyncInfo", o.dync);
    }

    private Object list(Req r) {
        List<Object> l = new ArrayList<>();
        int state = r.i("order_state_id", -1), module = r.i("service_module_id", 0), consumer = r.i("consumer_id", 0);
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            Store.Order o = st.orders.get(i);
            if (o.consumer != consumer || (state > 0 && o.state != state) || (module > 0 && o.module != module)) continue;
            Map<String, Object> m = row(o, true);
            m.put("supplier_id", o.supplier);
            l.add(m);
        }
        return obj("totalCount", l.size(), "orderInfo", page(l, r.i("start", 0), r.i("limit", 12)));
    }

    private Object average(int supplier) {
        int n = 0;
        double sum = 0;
        for (Store.Order o : st.orders) {
            if (o.supplier == supplier && o.star != null) {
                n++;
                sum += o.star;
            }
        }
        return obj("totalCount", n, "averageStar", n == 0 ? 0 : sum / n);
    }

    private Object payByBalance(Store.Order o, String password) {
        if (o == null || o.state != 7) return fail("订单当前状态不可支付");
        Store.User c = st.user(String.valueOf(o.consumer));
        if (c.payPassword == null) return fail("请先设置支付密码");
        if (!c.payPassword.equals(password)) return fail("支付密码错误");
        if (c.balance + 1e-9 < o.price()) return fail("余额不足");
        st.flow(c, -o.price(), "订单支付", st.moduleName(o.module) + " " + o.no, 0);
        st.paid(o);
        Map<String, Object> m = res(200, true, "支付成功");
        m.put("data", o.no);
        return m;
    }

    private Object location(JsonObject s) {
        if (s == null) return obj("success", false, "msg", "未找到服务人员位置");
        Map<String, Object> d = obj();
        for (Map.Entry<String, JsonElement> e : s.entrySet()) d.put(e.getKey(), e.getValue());
        d.putAll(obj("type", 2, "password", "", "certificate", "", "pay_password", "", "pay_certificate", ""));
        return obj("success", true, "msg", "", "data", d);
    }

    /** The seed's inspection table classes asked for, with this order's results filled in. */
    private Object inspection(Store.Order o, List<String> classes) {
        List<Object> out = new ArrayList<>();
        if (o == null) return out;
        for (JsonElement ce : st.seed.getAsJsonArray("inspection")) {
            JsonObject c = ce.getAsJsonObject();
            if (!classes.contains(c.get("id").getAsString())) continue;
            List<Object> projects = new ArrayList<>();
            for (JsonElement pe : c.getAsJsonArray("projectList")) {
                JsonObject p = pe.getAsJsonObject();
                List<Object> children = new ArrayList<>();
                for (JsonElement ne : p.getAsJsonArray("childNode")) {
                    JsonObject n = ne.getAsJsonObject();
                    Object[] check = o.checks.get(n.get("column_id").getAsInt());
                    List<Object> answers = new ArrayList<>(), imgs = new ArrayList<>();
                    if (check != null) {
                        JsonArray opts = n.getAsJsonArray("options");
                        int k = (Integer) check[0];
                        answers.add(obj("option_id", k + 1, "option_name", opts.get(k).getAsString(), "state", 1));
                        if (check[2] != null) imgs.add(obj("img_path", check[2], "checkcar_value_id", n.get("column_id").getAsInt()));
                    }
                    children.add(obj("column_id", n.get("column_id"), "column_name", n.get("column_name"), "parent_id", p.get("column_id"),
                            "remark", check == null ? null : check[1], "imgList", imgs, "answerList", answers, "childNode", new ArrayList<>()));
                }
                projects.add(obj("column_id", p.get("column_id"), "column_name", p.get("column_name"), "parent_id", 0,
                        "imgList", new ArrayList<>(), "answerList", new ArrayList<>(), "childNode", children));
            }
            out.add(obj("id", c.get("id"), "class_name", c.get("class_name"), "projectList", projects));
        }
        return out;
    }
}
