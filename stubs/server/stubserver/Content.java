// Stand-in for the app's backend, not part of the app: catalogue (modules, ads, notices, car washes),
// images, files, QR codes and the promotion page of the stub API server.
package stubserver;

import com.google.gson.*;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static stubserver.Store.*;

class Content implements StubServer.Area {
    private final Store st;

    Content(Store st) { this.st = st; }

    @Override
    public Object handle(String key, Req r) {
        switch (key) {
            case "memberServiceModuleAction.do#selectAllModule":
                Map<String, Object> m = res(200, true, "");
                m.put("data", st.seed.getAsJsonArray("modules"));
                return m;
            case "advertisement.do#queryAdvertisementInfo":
                List<Object> ads = new ArrayList<>();
                for (JsonElement e : st.seed.getAsJsonArray("ads")) {
                    if (e.getAsJsonObject().get("ad_type_id").getAsString().equals(r.s("ad_type_id"))) ads.add(e);
                }
                return obj("totalCount", ads.size(), "advertisementInfo", ads);
            case "personalCenter.do#selectBulletinList":
                return page(list(st.seed.getAsJsonArray("notices")), r.i("start", 0), r.i("limit", 10));
            case "personalCenter.do#selectOneBulletinDetails":
                JsonObject n = st.find("notices", "id", r.i("id", 0));
                return n != null ? n : fail("公告不存在");
            case "selectWashCar_weChat.do#WashCar": return carWashes(r.d("latitude", 0), r.d("longitude", 0), r.d("distance", 5000));
            case "viewImgAction.do#viewImg":
            case "downloadFileAction.do#null":
                return st.files.get(r.s("path", ""));
            case "qraction.do#viewConsumerQR":
                return st.user(r.s("consumer_id")) == null ? null
                        : qr(r.base + "/hq/anon/RegisterMember.do?reqCode=register&consumer_id=" + r.s("consumer_id"));
            case "weChatAccountAuthAction.do#authQRForConsumer":
                return qr(r.base + "/hq/anon/weChatAccountAuthAction.do?reqCode=auth");
            case "uiInit.do#cPromotionEmbeUI":
                return new Store.Raw("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>我如何赚钱</title></head><body>"
                        + "<h3>我如何赚钱</h3><p>邀请好友扫码注册并入会，每位好友入会您得 " + money(st.fee("spread_award")) + " 元奖励。</p>"
                        + "<p>直接朋友每笔消费您得 " + Math.round(st.fee("direct_ratio") * 100) + "% 分润，间接朋友得 "
                        + Math.round(st.fee("indirect_ratio") * 100) + "%。</p></body></html>").getBytes(StandardCharsets.UTF_8));
            case "uiInit.do#platformAgreementUI":
                StringBuilder names = new StringBuilder();
                for (JsonElement e : st.seed.getAsJsonArray("modules")) names.append(e.getAsJsonObject().get("module_name").getAsString()).append(' ');
                return new Store.Raw("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>平台协议</title></head><body>"
                        + "<h3>平台协议</h3><p>平台为会员车主提供：" + names.toString().trim() + "。</p><p>入会费 " + money(st.fee("entrance_fee"))
                        + " 元，订单可用余额、微信或支付宝支付。</p></body></html>").getBytes(StandardCharsets.UTF_8));
            default: return null;
        }
    }

    private Object carWashes(double lat, double lng, double radius) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("carWashes")) {
            JsonObject w = e.getAsJsonObject();
            double d = metres(lat, lng, w.get("latitude").getAsDouble(), w.get("longitude").getAsDouble());
            if (d > radius) continue;
            Map<String, Object> m = obj();
            for (Map.Entry<String, JsonElement> f : w.entrySet()) m.put(f.getKey(), f.getValue());
            m.put("distance", Math.round(d));
            l.add(m);
        }
        l.sort((a, b) -> Long.compare((Long) a.get("distance"), (Long) b.get("distance")));
        return l;
    }

    /** Haversine distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Store.Raw qr(String text) {
        try {
            BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < bits.getWidth(); x++) {
                for (int y = 0; y < bits.getHeight(); y++) img.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
            }
            return new Store.Raw("image/png", Store.png(img));
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }
}
