// Stand-in for the app's backend, not part of the app: accounts, SMS codes, login, third-party bindings,
// personal data, feedback, pay password, certification and vehicle reminders of the stub API server.
package stubserver;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;

import static stubserver.Store.*;

class Accounts implements StubServer.Area {
    private static final String[] PLATFORMS = {"qq", "wechat", "sina"};
    private static final String[] PHOTOS = {"id_card_photo", "driver_license_photo", "driver_img", "self_photo"};
    private static final String[] REMINDS = {"", "年检到期", "驾照到期", "保险到期"};
    private final Store st;
    private final SecureRandom rnd = new SecureRandom();

    Accounts(Store st) { this.st = st; }

    @Override
    public Object handle(String key, Req r) {
        Store.User u = st.user(r.s("id"));
        switch (key) {
            case "smsSendAction.do#send": return sendSms(r.s("moblie_no", ""));
            case "RegisterMember.do#doLogin": return login(st.byMobile(r.s("moblie_no", "")), r.s("password"), null);
            case "RegisterMember.do#doLoginByVcode": return login(st.byMobile(r.s("moblie_no", "")), null, r.s("userVcode"));
            case "RegisterMember.do#register": return register(r);
            case "RegisterMember.do#updatePwdByPhoneNo": return resetPassword(r);
            case "RegisterMember.do#accountChange": return changeMobile(st.user(r.s("token")), r.s("new_moblie_no", ""), r.s("userVcode"));
            case "consumerThreeAccountLogin.do#threeAccountLogin": return threeLogin(r);
            case "consumerThreeAccountLogin.do#registerByThirdAccount": return registerThird(r);
            case "consumerThreeAccountLogin.do#bindAccount": return bind(u, r);
            case "consumerThreeAccountLogin.do#queryBindAccount":
                need(u);
                return obj("id", u.id, "qq_token", u.bound.get("qq"),
                        "wechat_token", u.bound.get("wechat"), "sina_token", u.bound.get("sina"), "cousumer_member_id", u.id);
            case "consumerThreeAccountLogin.do#unbindAccount":
                if (u == null || u.bound.remove(r.s("unbind_account_type", "")) == null) return fail("该账号未绑定");
                return res(200, true, "解绑成功");
            case "personalCenter.do#personalCenter": return personal(need(u));
            case "personalCenter.do#editPersonalInformation": return edit(u, r);
            case "personalCenter.do#uploadPhotoAsAvatar": return avatar(u, r.parts.get("head_img"));
            case "personalCenter.do#setPayPassword": return setPayPassword(u, r.s("pay_password", ""));
            case "personalCenter.do#updatePayPassword": return updatePayPassword(u, r.s("pay_password"), r.s("new_pay_password", ""));
            case "personalCenter.do#forgetPayPassword": return forgetPayPassword(u, r);
            case "personalCenter.do#submitFeedback": return feedback(r.s("token", ""), r.s("content", ""));
            case "personalCenter.do#viewAuditInfo": return certification(need(u));
            case "personalCenter.do#identityVerification": return verify(u, r);
            case "vehicleReminder.do#inputVehicleInspectionInit": return remind(u, 1, r.s("start_time"));
            case "vehicleReminder.do#inputVehicleInsuranceOrDriversLicenseExpirationTime":
                return remind(u, r.i("remind_type_id", 0), r.s("end_time"));
            case "vehicleReminder.do#updateNextCheckKm":
                if (u == null || r.i("next_check_km", 0) <= 0) return fail("公里数有误");
                u.nextCheckKm = r.i("next_check_km", 0);
                return res(200, true, "保存成功");
            case "vehicleReminder.do#selectExpirationTime": return reminders(u);
            default: return null;
        }
    }

    private Object sendSms(String mobile) {
        if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        String code = String.format("%06d", rnd.nextInt(1000000));
        st.sms.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        // A real SMS endpoint texts the code to the phone, but this stub sends no message: it
        // keeps the code with the time it was issued and prints it to the server console, so a
        // tester reads the code from there.
        System.out.println("[stub-server] SMS to " + mobile + ": " + code);
        return res(200, true, "验证码已发送");
    }

    private Object login(Store.User u, String password, String code) {
        if (u == null) return fail("该手机号未注册");
        if (code == null ? !u.password.equals(password) : !st.smsOk(u.mobile, code)) {
            return fail(code == null ? "密码错误" : "验证码错误");
        }
        return loggedIn(u);
    }

    private Map<String, Object> loggedIn(Store.User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return obj("statusCode", u.joined ? 200 : 206, "success", true, "msg", u.joined ? "登录成功" : "您还不是会员，请先入会",
                "token", u.token, "id", String.valueOf(u.id), "moblie_no", u.mobile, "device_type", "android", "state", 0);
    }

    private Store.User create(String mobile, String password, String nick) {
        Store.User u = new Store.User();
        u.id = st.nextUser++;
        u.mobile = mobile;
        u.password = password;
        u.nick = nick;
        st.users.add(u);
        return u;
    }

    private Object register(Req r) {
        String mobile = r.s("moblie_no", ""), password = r.s("password", "");
        if (st.byMobile(mobile) != null) return fail("该手机号已注册");
        if (!st.smsOk(mobile, r.s("userVcode"))) return fail("验证码错误");
        if (password.length() < 6) return fail("密码不能少于6位");
        Store.User u = create(mobile, password, r.s("nick_name", mobile));
        if (st.user(r.s("parent_id")) != null) u.parentId = r.i("parent_id", 0);
        Map<String, Object> m = res(200, true, "注册成功");
        m.put("id", u.id);
        return m;
    }

    private Object resetPassword(Req r) {
        Store.User u = st.byMobile(r.s("moblie_no", ""));
        if (u == null) return fail("该手机号未注册");
        if (!st.smsOk(u.mobile, r.s("userVcode"))) return fail("验证码错误");
        if (r.s("password", "").length() < 6) return fail("密码不能少于6位");
        u.password = r.s("password");
        return res(202, true, "密码重置成功");
    }

    private Object changeMobile(Store.User u, String mobile, String code) {
        need(u);
        if (st.byMobile(mobile) != null) return fail("该手机号已被占用");
        if (!st.smsOk(mobile, code)) return fail("验证码错误");
        u.mobile = mobile;
        return res(202, true, "手机号变更成功");
    }

    private static String platform(Req r) {
        for (String p : PLATFORMS) if (r.has(p + "_token")) return p;
        return null;
    }

    private Object threeLogin(Req r) {
        String p = platform(r);
        if (p == null) return fail("缺少第三方账号");
        for (Store.User u : st.users) if (r.s(p + "_token").equals(u.bound.get(p))) return loggedIn(u);
        return res(204, false, "");
    }

    /** Keeps the feedback with the account signed in under the token. */
    private Object feedback(String token, String content) {
        for (Store.User u : st.users) {
            if (token.equals(u.token)) {
                if (content.trim().isEmpty()) return fail("反馈内容不能为空");
                u.feedback.add(content);
                return res(200, true, "感谢您的反馈");
            }
        }
        return fail("请先登录");
    }

    private Store.User boundTo(String platform, String token) {
        for (Store.User u : st.users) if (token.equals(u.bound.get(platform))) return u;
        return null;
    }

    private Object registerThird(Req r) {
        String p = platform(r), mobile = r.s("moblie_no", ""), password = r.s("password", "");
        if (p == null) return fail("缺少第三方账号");
        if (!st.smsOk(mobile, r.s("userVcode"))) return fail("验证码错误");
        if (boundTo(p, r.s(p + "_token")) != null) return fail("该第三方账号已绑定其他手机号");
        Store.User u = st.byMobile(mobile);
        if (u != null && !u.password.equals(password)) return fail("密码错误");
        if (u == null && password.length() < 6) return fail("密码不能少于6位");
        if (u == null) u = create(mobile, password, mobile);
        u.bound.put(p, r.s(p + "_token"));
        return res(200, true, "绑定成功");
    }

    private Object bind(Store.User u, Req r) {
        String p = platform(r);
        if (u == null || p == null) return fail("参数错误");
        if (boundTo(p, r.s(p + "_token")) != null) return fail("该第三方账号已绑定其他手机号");
        u.bound.put(p, r.s(p + "_token"));
        return res(200, true, "绑定成功");
    }

    private Object personal(Store.User u) {
        Store.User p = st.user(String.valueOf(u.parentId));
        Map<String, Object> m = cert(u);
        m.putAll(obj("id", String.valueOf(u.id), "nick_name", u.nick, "moblie_no", u.mobile, "sex", u.sex, "native_place", u.place,
                "brithday", u.birthday, "real_name_state", String.valueOf(u.cert), "head_img", u.headImg, "balance", money(u.balance),
                "referrer", p == null ? "" : p.nick, "parent_id", String.valueOf(u.parentId)));
        return m;
    }

    private static Map<String, Object> cert(Store.User u) {
        Map<String, Object> m = obj("real_name", u.realName, "id_card_no", u.idCardNo);
        m.putAll(u.certPhotos);
        return m;
    }

    private Object edit(Store.User u, Req r) {
        need(u);
        if (r.has("nick_name")) u.nick = r.s("nick_name");
        if (r.has("sex")) u.sex = r.s("sex");
        if (r.has("brithday")) u.birthday = r.s("brithday");
        if (r.has("native_place")) u.place = r.s("native_place");
        return res(200, true, "保存成功");
    }

    private String store(Req.Part part, String dir, int id) {
        String path = "upload/" + dir + "/" + id + "_" + (st.seq++) + part.filename.replaceAll("^.*?(\\.[A-Za-z0-9]+)?$", "$1");
        st.files.put(path, new Store.Raw(part.type, part.data));
        return path;
    }

    private Object avatar(Store.User u, Req.Part part) {
        need(u);
        if (part == null) return fail("请选择头像");
        u.headImg = store(part, "avatar", u.id);
        Map<String, Object> m = res(200, true, "上传成功");
        m.put("data", u.headImg);
        return m;
    }

    private Object setPayPassword(Store.User u, String pw) {
        need(u);
        if (u.payPassword != null) return fail("支付密码已设置");
        if (pw.length() < 6) return fail("支付密码不能少于6位");
        u.payPassword = pw;
        return res(200, true, "success");
    }

    private Object updatePayPassword(Store.User u, String old, String pw) {
        need(u);
        if (u.payPassword == null) return fail("请先设置支付密码");
        if (!u.payPassword.equals(old)) return fail("原支付密码错误");
        if (pw.length() < 6) return fail("支付密码不能少于6位");
        u.payPassword = pw;
        return res(200, true, "修改成功");
    }

    private Object forgetPayPassword(Store.User u, Req r) {
        if (u == null || !u.mobile.equals(r.s("moblie_no"))) return fail("手机号与账号不符");
        if (!st.smsOk(u.mobile, r.s("userVcode"))) return fail("验证码错误");
        if (r.s("new_pay_password", "").length() < 6) return fail("支付密码不能少于6位");
        u.payPassword = r.s("new_pay_password");
        return res(200, true, "支付密码重置成功");
    }

    private Object certification(Store.User u) {
        Map<String, Object> m = cert(u);
        m.putAll(obj("id", u.id, "remarks", u.remarks, "state_name", Store.CERT[u.cert]));
        return m;
    }

    private Object verify(Store.User u, Req r) {
        need(u);
        if (u.cert == 1 || u.cert == 2) return fail("认证资料已提交");
        if (!r.has("real_name") || !r.has("id_card_no")) return fail("请填写姓名和身份证号");
        if (r.parts.get("id_card_photo") == null) return fail("请上传身份证照片");
        u.certPhotos.clear();
        for (String k : PHOTOS) if (r.parts.get(k) != null) u.certPhotos.put(k, store(r.parts.get(k), "cert", u.id));
        u.realName = r.s("real_name");
        u.idCardNo = r.s("id_card_no");
        u.cert = 1;
        u.remarks = "";
        return res(200, true, "提交成功，等待审核");
    }

    private Object remind(Store.User u, int type, String date) {
        if (u == null || type < 1 || type > 3) return fail("参数错误");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(f.parse(date == null ? "" : date));
        } catch (ParseException e) {
            return fail("日期格式有误");
        }
        if (type == 1) {
            Calendar today = Calendar.getInstance();
            today.add(Calendar.DAY_OF_MONTH, -1);
            while (c.before(today)) c.add(Calendar.YEAR, 1);
        }
        u.reminders.put(type, f.format(c.getTime()));
        return res(200, true, "保存成功");
    }

    private Object reminders(Store.User u) {
        need(u);
        List<Object> l = new ArrayList<>();
        for (Map.Entry<Integer, String> e : u.reminders.entrySet()) {
            l.add(obj("remind_type_id", e.getKey(), "end_time", e.getValue(), "type_name", REMINDS[e.getKey()],
                    "real_name", u.realName, "moblie_no", u.mobile, "next_check_km", u.nextCheckKm));
        }
        if (l.isEmpty() && u.nextCheckKm > 0) l.add(obj("remind_type_id", 0, "next_check_km", u.nextCheckKm));
        Map<String, Object> m = res(200, true, "");
        m.put("data", l);
        return m;
    }
}
