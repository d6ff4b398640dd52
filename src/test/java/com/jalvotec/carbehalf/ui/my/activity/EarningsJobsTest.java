/*
 * Exercises the earnings screens: wallet, ledger with date range and paging, withdrawal with its
 * account and pay password, referral circle, members, ranking and notices. Each test logs in its
 * own number and builds its data through server helpers: credit, referral joins via Member.join
 * and paid orders via paidOrder. It then opens the screen and reads its text or adapter rows. Data
 * is prepared before the screen opens, because the screens load when opened. RetrofitHelper calls
 * check the server's state afterwards, such as the balance left after a withdrawal.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.di.module.HttpModule;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.model.bean.RankingBean;
import com.jalvotec.carbehalf.ui.home.CarOwner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer;
import unnamed.RequestBodies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wallet, ledger, withdrawal and its accounts, referral network, members, ranking and notices,
 * driven from their screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningsJobsTest {

    private StubServer server;
    private RetrofitHelper api;

    @Before
    public void setUp() {
        server = Screens.server();
        api = App.getInstance().retrofitHelper();
    }

    /**
     * Reads the adapter's data list rather than the child views, so every loaded row counts,
     * including off-screen ones. The screen needs a RecyclerView with id recyclerView backed by a
     * BaseQuickAdapter.
     */
    private static List<?> rows(Activity activity) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    /** An order of module 1 that the consumer booked, the supplier priced and finished, paid from outside. */
    private void paidOrder(String consumer, double price) {
        // Books through the API as the consumer, then on the server has supplier 9001 accept, sets
        // the price, finishes and marks the order paid, in the order the app would see those
        // states.
        String order = api.postInitiateApp(RequestBodies.create("{\"id\":\"" + consumer + "\",\"service_module_id\":1}"))
                .blockingFirst().data.order_no;
        server.acceptOrder(order, 9001);
        server.setOrderPrice(order, 1, price);
        server.finishOrder(order);
        server.markOrderPaid(order);
    }

    /**
     * Today shifted by the given number of days, e.g. -1 is yesterday; Calendar.add rolls the
     * month and year over as needed.
     */
    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }

    /**
     * Enters the amount, requires the button to be enabled, taps it and types the pay password
     * into the popup; callers read the outcome from the toast.
     */
    private static void withdraw(Activity screen, String amount, String password) {
        Screens.type(screen.findViewById(R.id.txt_withdraw_number), amount);
        assertTrue(screen.findViewById(R.id.button_withdraw).isEnabled());
        Screens.click(screen.findViewById(R.id.button_withdraw));
        Member.typePayPassword(password);
        Screens.settle();
    }

    // Job 39: the wallet shows balance and total from the server, and its entries open their screens.
    @Test
    public void walletShowsBalanceAndTotalAndOpensItsEntries() throws Exception {
        String me = CarOwner.login("13040000101");
        Member.join("13040000102", me);
        server.credit("13040000101", 100.5);
        Activity wallet = Screens.open(MyMakeMoneyActivity.class, null);
        // The asserted balance of 120.50 equals the 100.5 credit plus the 20.00 total earnings
        // shown, which come from the referral above.
        assertTrue(Screens.text(wallet), Screens.text(wallet).contains("120.50\n累计收益：20.00元"));

        // The two arrays are parallel: clicking entries[i] must start screens[i].
        int[] entries = {R.id.toolbar_right, R.id.lyt_withdraw, R.id.lyt_circle, R.id.lyt_friend_circle, R.id.lyt_my_member};
        Class<?>[] screens = {AccountDetailsActivity.class, WithdrawMoneyActivity.class, MyCircleActivity.class,
                MyFriendCircleActivity.class, MyMemberActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Screens.click(wallet.findViewById(entries[i]));
            assertEquals(screens[i].getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // Job 40: the ledger lists the server's rows for the chosen dates.
    @Test
    public void ledgerShowsTodaysEntries() {
        CarOwner.login("13040000201");
        server.credit("13040000201", 30);
        server.credit("13040000201", 12.5);
        Activity ledger = Screens.open(AccountDetailsActivity.class, null);
        // %tF gives year-month-day, and both ends of the range default to today.
        String today = String.format("%tF", Calendar.getInstance());
        assertTrue(Screens.text(ledger), Screens.text(ledger).startsWith("账户明细\n开始：\n" + today + "\n结束：\n" + today
                + "\n充值\n" + today));
        assertEquals(2, rows(ledger).size());
        assertTrue(Screens.text(ledger).contains("12.5") && Screens.text(ledger).contains("30.0"));
    }

    // Paging: the next page starts after the rows shown (no row twice), on the ledger and the lists;
    // after a failed load-more (server not answering) the ledger loads more again.
    @Test
    public void loadingMorePagesShowsEachRowOnce() {
        String me = CarOwner.login("13040000301");
        String friend = Member.join("13040000311", me);
        // With the friend above, twelve members join under me, which is more than one ledger page
        // of 10.
        for (int i = 12; i <= 22; i++) {
            Member.join("130400003" + i, me);
        }
        Activity ledger = Screens.open(AccountDetailsActivity.class, null);
        assertEquals(10, rows(ledger).size());
        String serverUrl = System.getProperty(HttpModule.SERVER_PROPERTY);
        // Nothing listens on port 1 of localhost, so this single load-more fails. The property is
        // restored in finally so the next pull reaches the server even if pullUp throws.
        System.setProperty(HttpModule.SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            Screens.pullUp(ledger.findViewById(R.id.recyclerView));
        } finally {
            System.setProperty(HttpModule.SERVER_PROPERTY, serverUrl);
        }
        assertEquals("查询账户信息失败", Member.toast());
        // The retry must ask for the page the failed pull asked for: 12 rows, none repeated.
        Screens.pullUp(ledger.findViewById(R.id.recyclerView));
        assertEquals(12, rows(ledger).size());
        // A pull with nothing left shows a toast and adds no rows.
        Screens.pullUp(ledger.findViewById(R.id.recyclerView));
        assertEquals("暂无数据", Member.toast());
        assertEquals(12, rows(ledger).size());

        // The member and circle lists page the same way: 10 rows, then 12.
        for (Class<? extends Activity> type : new Class[]{MyMemberActivity.class, MyCircleActivity.class}) {
            Activity list = Screens.open(type, null);
            assertEquals(10, rows(list).size());
            Screens.pullUp(list.findViewById(R.id.recyclerView));
            assertEquals(type.getSimpleName(), 12, rows(list).size());
        }

        Activity ranking = Screens.open(RankingActivity.class, null);
        Screens.pullUp(ranking.findViewById(R.id.recyclerView));
        Set<Integer> ranked = new HashSet<>();
        for (Object row : rows(ranking)) {
            // Set.add returns false for a repeated id, which catches a page that overlaps the
            // previous one.
            assertTrue("ranking row twice", ranked.add(((RankingBean) row).id));
        }
        assertTrue(ranked.size() > 10);

        // Eleven paid orders by the friend is one more than a page, so the detail shows 10 rows,
        // then 11.
        for (int i = 0; i < 11; i++) {
            paidOrder(friend, 10);
        }
        Activity detail = Screens.open(MyCircleDetailActivity.class,
                new Intent(App.getInstance(), MyCircleDetailActivity.class).putExtra("orderId", friend));
        assertEquals(10, rows(detail).size());
        Screens.pullUp(detail.findViewById(R.id.recyclerView));
        assertEquals(11, rows(detail).size());
    }

    // Date range: a new start or end date asks again; rows outside the range are left out.
    @Test
    public void ledgerFollowsTheChosenDates() {
        CarOwner.login("13040000401");
        server.credit("13040000401", 8);
        Activity ledger = Screens.open(AccountDetailsActivity.class, null);
        assertEquals(1, rows(ledger).size());
        // A start date of tomorrow excludes today's only credit: no rows and a toast.
        Screens.pickDate(ledger.findViewById(R.id.lyt_start_time), String.format("%tF", day(1)));
        assertEquals(0, rows(ledger).size());
        assertEquals("暂无数据", Member.toast());
        Screens.pickDate(ledger.findViewById(R.id.lyt_start_time), String.format("%tF", day(-3)));
        assertEquals(1, rows(ledger).size());
        // An end date of yesterday also excludes it, and the end label shows the picked date.
        Screens.pickDate(ledger.findViewById(R.id.lyt_end_time), String.format("%tF", day(-1)));
        assertEquals(String.format("%tF", day(-1)), ((TextView) ledger.findViewById(R.id.txt_end_time)).getText().toString());
        assertEquals(0, rows(ledger).size());
    }

    // Job 41: withdraw to the account on file with the pay password; the ledger shows it.
    @Test
    public void withdrawsToTheAlipayAccount() throws Exception {
        String me = CarOwner.login("13040000501");
        // The account and pay password are set through the API, so the screen opens with an
        // account on file.
        api.postAddAccount(me, "", "pay501@example.com").blockingFirst();
        api.postSetPayPassword(me, "123456").blockingFirst();
        server.credit("13040000501", 100);
        Activity screen = Screens.open(WithdrawMoneyActivity.class, null);
        assertTrue(Screens.text(screen), Screens.text(screen).contains("到账账户\n支付宝\npay501@example.com"));
        withdraw(screen, "30", "123456");
        assertEquals("提现申请已提交", Member.toast());
        // 100 credited minus 30 withdrawn leaves 70.00 on the server.
        assertEquals("70.00", api.postMyWallet(me).blockingFirst().balance);
        Activity ledger = Screens.open(AccountDetailsActivity.class, null);
        assertTrue(Screens.text(ledger), Screens.text(ledger).contains("提现"));
        // The withdrawal appears in the ledger as a negative amount.
        assertTrue(Screens.text(ledger).contains("-30.0"));
    }

    // Withdraw checks: no account yet keeps the button off; a second tap while the password popup
    // shows opens no other, so its close icon closes it; the server refuses a wrong pay password
    // and an amount above the balance, and the balance stays.
    @Test
    public void withdrawChecks() {
        String me = CarOwner.login("13040000601");
        Activity none = Screens.open(WithdrawMoneyActivity.class, null);
        assertTrue(Screens.text(none).contains("点此添加微信支付宝账号"));
        Screens.type(none.findViewById(R.id.txt_withdraw_number), "5");
        assertFalse(none.findViewById(R.id.button_withdraw).isEnabled());

        api.postAddAccount(me, "", "pay601@example.com").blockingFirst();
        api.postSetPayPassword(me, "123456").blockingFirst();
        server.credit("13040000601", 50);
        Activity screen = Screens.open(WithdrawMoneyActivity.class, null);
        // An empty amount keeps the button disabled.
        Screens.type(screen.findViewById(R.id.txt_withdraw_number), "");
        assertFalse(screen.findViewById(R.id.button_withdraw).isEnabled());
        Screens.type(screen.findViewById(R.id.txt_withdraw_number), "10");
        Screens.click(screen.findViewById(R.id.button_withdraw));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A second tap while the popup shows must open no other popup, so the captured one is the
        // one closed next.
        Screens.click(screen.findViewById(R.id.button_withdraw));
        Screens.click(popup.getContentView().findViewById(R.id.img_close));
        assertFalse(popup.isShowing());
        withdraw(screen, "10", "654321");
        assertEquals("支付密码错误", Member.toast());
        // 50.01 is 0.01 above the 50 balance and is refused; the balance stays 50.00.
        withdraw(screen, "50.01", "123456");
        assertEquals("余额不足", Member.toast());
        assertEquals("50.00", api.postMyWallet(me).blockingFirst().balance);
    }

    // Job 42: add an Alipay account from the withdraw screen and see it chosen there; the WeChat QR loads.
    @Test
    public void addsAndChoosesTheWithdrawAccount() throws Exception {
        CarOwner.login("13040000701");
        Activity withdraw = Screens.open(WithdrawMoneyActivity.class, null);
        // Navigation runs from withdraw to change account to add; before adding, the change list
        // has no Alipay entry.
        Screens.click(withdraw.findViewById(R.id.lyt_account));
        Activity change = Screens.follow(withdraw);
        assertFalse(Screens.text(change).contains("支付宝"));
        Screens.click(change.findViewById(R.id.txt_add_pay_type));
        Activity add = Screens.follow(change);

        Screens.click(add.findViewById(R.id.txt_wechat_account));
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.img_qrcode);
        // The QR image is set only after loading, hence the wait until it is a BitmapDrawable.
        assertTrue(Screens.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable));
        ShadowDialog.getLatestDialog().dismiss();

        Screens.type(add.findViewById(R.id.txt_alipay_account), "pay701@example.com");
        Screens.click(add.findViewById(R.id.txt_add_pay_type));
        // Saving the account finishes the add screen, and the change list then shows the new
        // account.
        assertTrue(Screens.waitFor(add::isFinishing));
        assertTrue(Screens.text(change), Screens.text(change).contains("支付宝\npay701@example.com"));
        // Choosing the account finishes the change screen, and the withdraw screen shows it as the
        // target, so an amount of 1 enables the button.
        Screens.click(change.findViewById(R.id.lyt_alipay));
        assertTrue(change.isFinishing());
        assertTrue(Screens.text(withdraw).contains("到账账户\n支付宝\npay701@example.com"));
        Screens.type(withdraw.findViewById(R.id.txt_withdraw_number), "1");
        assertTrue(withdraw.findViewById(R.id.button_withdraw).isEnabled());
    }

    // Job 43: direct and indirect friends from the server's referrals, with their shares.
    @Test
    public void showsTheReferralNetworkAndMembers() throws Exception {
        String me = CarOwner.login("13040000801");
        // b and 0803 join under me directly, and 0804 joins under b, so 0804 is an indirect friend
        // of mine.
        String b = Member.join("13040000802", me);
        Member.join("13040000803", me);
        Member.join("13040000804", b);
        // b's paid order of 200 yields the 10.0 share shown on b's detail.
        paidOrder(b, 200);

        Activity circle = Screens.open(MyCircleActivity.class, null);
        assertTrue(Screens.text(circle), Screens.text(circle).contains("业务共3笔，分润总金额为50元\nn0802\n直接朋友\n注册入会费:20"));
        assertTrue(Screens.text(circle).contains("n0803"));
        ((RecyclerView) circle.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.img_see_details).performClick();
        Activity detail = Screens.follow(circle);
        assertTrue(Screens.text(detail), Screens.text(detail).contains("n0802\n买车服务\n分润金额:10.0元"));

        Activity friends = Screens.open(MyFriendCircleActivity.class, null);
        assertTrue(Screens.text(friends), Screens.text(friends).contains("n0804\n间接朋友"));
        // The friend circle lists only the indirect friend: one row.
        assertEquals(1, rows(friends).size());

        Activity members = Screens.open(MyMemberActivity.class, null);
        // The member list shows direct and indirect friends together, in join order.
        assertTrue(Screens.text(members), Screens.text(members).contains("n0802\n直接朋友\nn0803\n直接朋友\nn0804\n间接朋友"));
    }

    // Job 44: users ranked by how many they referred.
    @Test
    public void ranksUsersByReferrals() {
        String me = CarOwner.login("13040000901");
        // Three referrals, so my ranking row must show a total of 3.
        for (int i = 2; i <= 4; i++) {
            Member.join("1304000090" + i, me);
        }
        Activity ranking = Screens.open(RankingActivity.class, null);
        assertTrue(Screens.text(ranking), Screens.text(ranking).startsWith("排行榜\n1\n"));
        boolean found = false;
        for (Object row : rows(ranking)) {
            // Scans every row instead of a fixed position, so the check does not depend on how
            // tied totals are ordered.
            found |= ((RankingBean) row).nick_name.equals("车主0901") && ((RankingBean) row).total == 3;
        }
        assertTrue(found);
    }

    // Job 36: the notice list, then one notice with its HTML body.
    @Test
    public void readsNotices() throws Exception {
        CarOwner.login("13040001001");
        Activity list = Screens.open(NotificationActivity.class, null);
        assertTrue(Screens.text(list), Screens.text(list).contains("我的通知\n服务上线通知\n2019-03-01 09:00"));
        int shown = rows(list).size();
        // All notices fit on the first page, so pulling up adds no rows.
        Screens.pullUp(list.findViewById(R.id.recyclerView));
        assertEquals(shown, rows(list).size());
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Activity detail = Screens.follow(list);
        assertTrue(Screens.text(detail), Screens.text(detail).contains("服务上线通知\n平台\n2019-03-01 09:00"));
        WebView web = Screens.webView(detail);
        // The body is loaded with loadDataWithBaseURL, so the HTML is checked as data and must sit
        // inside a body element.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<body><p>代驾、保养、救援等服务已全面上线。</p></body>"));
    }
}
