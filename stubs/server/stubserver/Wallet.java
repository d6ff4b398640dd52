// Stand-in for the app's backend, not part of the app: wallet, ledger, withdrawals, membership fee and the
// referral tree (members, friends, ranking) of the stub API server.
package stubserver;

import java.util.*;

import static stubserver.Store.*;

class Wallet implements StubServer.Area {
    private final Store st;

    Wallet(Store st) { this.st = st; }

    @Override
    public Object handle(String key, Req r) {
        Store.User u = st.user(r.s("id", r.s("consumer_id")));
        switch (key) {
            case "personalCenter.do#myWallet":
                Map<String, Object> w = u == null ? fail("用户不存在") : res(200, true, "");
                w.put("balance", money(u == null ? 0 : u.balance));
                w.put("rental", money(u == null ? 0 : u.rental));
                return w;
            case "personalCenter.do#applyForMoney": return withdraw(u, r);
            case "personalCenter.do#selectThreeAccount":
                if (u == null || (u.wechatAccount.isEmpty() && u.alipayAccount.isEmpty())) return res(204, false, "暂无提现账号");
                Map<String, Object> a = res(200, true, "");
                a.putAll(obj("wechat_account", u.wechatAccount, "alipay_account", u.alipayAccount, "consumer_member_id", u.id));
                return a;
            case "personalCenter.do#addThreeAccount":
                if (u == null || (!r.has("wechat_account") && !r.has("alipay_account"))) return fail("请填写账号");
                if (r.has("wechat_account")) u.wechatAccount = r.s("wechat_account");
                if (r.has("alipay_account")) u.alipayAccount = r.s("alipay_account");
                return res(200, true, "添加成功");
            case "personalCenter.do#queryConsumerMemberAccount": return ledger(u, r);
            case "personalCenter.do#myMember": return members(u, r);
            case "personalCenter.do#myCircleOfFriends": return circle(u, r, true);
            case "personalCenter.do#myFriendsOfFriends": return circle(u, r, false);
            case "personalCenter.do#myFriendServiceList": return friendService(u, r);
            case "personalCenter.do#recommendRankingList": return ranking(r);
            case "consumerMemberSpreadMoney.do#selectAll":
                return obj("entrance_fee", st.fee("entrance_fee"), "spread_award", st.fee("spread_award"));
            case "cRegisterPayAction.do#cAppRegisterPayByAli":
            case "cRegisterPayAction.do#cAppRegisterPayByWx":
                need(u);
                if (u.joined) return fail("您已是会员");
                String trade = "R" + u.id + "_" + (st.seq++);
                return key.endsWith("Ali") ? aliPay(trade, st.fee("entrance_fee"), "入会费") : wxPay(trade, st.fee("entrance_fee"));
            case "RegisterMember.do#checkIsJoin":
                need(u);
                return u.joined ? res(200, true, "入会成功") : fail("尚未收到入会费");
            default: return null;
        }
    }

    private Object withdraw(Store.User u, Req r) {
        need(u);
        double amount = r.d("amount", 0);
        int passage = r.i("passage_id", 0);
        if (amount <= 0) return fail("提现金额有误");
        if ((passage == 1 ? u.wechatAccount : passage == 2 ? u.alipayAccount : "").isEmpty()) return fail("请先添加提现账号");
        if (u.payPassword == null) return fail("请先设置支付密码");
        if (!u.payPassword.equals(r.s("pay_password"))) return fail("支付密码错误");
        if (amount > u.balance + 1e-9) return fail("余额不足");
        st.flow(u, -amount, "提现", passage == 1 ? "微信:" + u.wechatAccount : "支付宝:" + u.alipayAccount, 0);
        return res(200, true, "提现申请已提交");
    }

    private Object ledger(Store.User u, Req r) {
        need(u);
        String today = fmt(System.currentTimeMillis(), "yyyy-MM-dd");
        String from = r.s("beginDate", today), to = r.s("endDate", today);
        List<Object> rows = new ArrayList<>();
        for (int i = u.ledger.size() - 1; i >= 0; i--) {
            Store.Flow f = u.ledger.get(i);
            String day = fmt(f.time, "yyyy-MM-dd");
            if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            rows.add(obj("real_name", u.realName, "id_card_no", u.idCardNo, "moblie_no", u.mobile, "amount", f.amount,
                    "flow_no", f.no, "flow_time", fmt(f.time, "yyyy-MM-dd HH:mm:ss"), "level", 0, "level_name", "",
                    "source_name", f.source, "remark", f.remark));
        }
        Map<String, Object> m = res(200, true, "");
        m.put("data", page(rows, r.i("start", 0), r.i("limit", 10)));
        return m;
    }

    private List<Store.User> indirect(Store.User u) {
        List<Store.User> l = new ArrayList<>();
        for (Store.User c : st.children(u.id)) l.addAll(st.children(c.id));
        return l;
    }

    private Object members(Store.User u, Req r) {
        List<Object> rows = new ArrayList<>();
        for (int level = 1; u != null && level <= 2; level++) {
            for (Store.User c : level == 1 ? st.children(u.id) : indirect(u)) {
                rows.add(obj("id", c.id, "nick_name", c.nick, "real_name", c.realName, "moblie_no", c.mobile, "recommend", level));
            }
        }
        return page(rows, r.i("start", 0), r.i("limit", 10));
    }

    /** Direct or indirect friends, with the count and total of what they earned me. */
    private Object circle(Store.User u, Req r, boolean direct) {
        need(u);
        List<Store.User> friends = direct ? st.children(u.id) : indirect(u);
        List<Object> rows = new ArrayList<>();
        double sum = 0;
        int count = 0;
        for (Store.User f : friends) {
            double award = 0;
            for (Store.Flow fl : u.ledger) {
                if (fl.from != f.id) continue;
                count++;
                sum += fl.amount;
                if (fl.source.equals("推荐入会奖励")) award += fl.amount;
            }
            Map<String, Object> row = obj("id", String.valueOf(f.id), "head_img", f.headImg, "nick_name", f.nick,
                    "real_name", f.realName, "moblie_no", f.mobile, "sex", f.sex, "recommend", direct ? 1 : 2);
            if (direct) row.put("amount", (int) Math.round(award));
            rows.add(row);
        }
        return obj("sum", (int) Math.round(sum), "count", count, "myFriendsList", page(rows, r.i("start", 0), r.i("limit", 10)));
    }

    /** A friend's paid orders and the share of each that goes to the friend's referrer. */
    private Object friendService(Store.User friend, Req r) {
        List<Object> rows = new ArrayList<>();
        double ratio = st.fee("direct_ratio");
        for (Store.Order o : st.orders) {
            if (friend == null || o.consumer != friend.id || !o.paid) continue;
            rows.add(obj("module_name", st.moduleName(o.module), "directd_extraction_ratio", ratio, "product_unit", o.unit,
                    "rebate_base", o.price(), "product_quantity", o.quantity, "return_money", o.price() * ratio, "service_total", o.price()));
        }
        return page(rows, r.i("start", 0), r.i("limit", 10));
    }

    private Object ranking(Req r) {
        List<Store.User> sorted = new ArrayList<>(st.users);
        sorted.sort((a, b) -> st.children(b.id).size() - st.children(a.id).size());
        List<Object> rows = new ArrayList<>();
        for (Store.User u : sorted) {
            rows.add(obj("id", u.id, "moblie_no", u.mobile, "nick_name", u.nick, "real_name", u.realName, "head_img", u.headImg,
                    "total", st.children(u.id).size(), "rownum", rows.size() + 1));
        }
        return page(rows, r.i("start", 0), r.i("limit", 10));
    }
}
