/*
 * Logs in a fresh car owner in each test under its own mobile, seeds orders through CarOwner and
 * the server object, then opens the order screens with Screens and checks their text, buttons,
 * started activities and toasts. Order state, wallet balance and supplier rating are read back
 * through the app's RetrofitHelper with blocking calls, so those checks do not depend on what a
 * screen shows. The paging and empty-list tests hold the IO scheduler on a TestScheduler, which
 * stops a request so the test can feed the fragment a null list directly.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.model.bean.AverageScoreBean;
import com.jalvotec.carbehalf.model.bean.OrderBean;
import com.jalvotec.carbehalf.model.event.RefreshEvent;
import com.jalvotec.carbehalf.ui.home.CarOwner;
import com.jalvotec.carbehalf.ui.my.fragment.OrderTypeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import stubserver.StubServer;
import unnamed.RequestBodies;
import unnamed.ScaleViewDialog;
import unnamed.StoragePaths;
import unnamed.UserInfoHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 20-25 (my orders, order detail, inspection table, paying and rating an order) from their
 * screens against the stand-in server, then the rules they rest on: order states and the buttons
 * they allow, paging, pay results.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private StubServer server;
    private RetrofitHelper helper;

    /**
     * Runs before each test. It gives every test the server object that the seeding calls go
     * through, plus the helper for direct blocking API calls made alongside the screens.
     */
    @Before
    public void setUp() {
        server = Screens.server();
        helper = App.getInstance().retrofitHelper();
    }

    @Test
    public void browsesMyOrders() throws Exception {
        Member.login("13820000001", "车主", "secret1");
        // finishedOrder takes a module, a quantity and a unit price. Only the first order is
        // marked paid, so the paid tab starts with one row and the all tab with two.
        String paid = CarOwner.finishedOrder(6, 1, 100);
        server.markOrderPaid(paid);
        String unpaid = CarOwner.finishedOrder(6, 2, 50);
        // Stores the server's module list locally before the index opens; the index text checked
        // next comes from these modules.
        App.getAppComponent().realmHelper().insertModule(helper.postAllModule().blockingFirst().data);
        Activity index = Screens.open(OrderActivity.class, new Intent());
        assertTrue(Screens.text(index).contains("汽车保养"));
        // Adapter position 5 is the tile whose screen lists the two module-6 orders; follow
        // returns the screen the click starts.
        Screens.click(((RecyclerView) index.findViewById(R.id.rcc_order_top)).findViewHolderForAdapterPosition(5).itemView);
        Activity show = Screens.follow(index);
        Screens.settle();
        assertTrue(Screens.text(show).startsWith("汽车保养\n全部\n已付款\n已评价\n"));
        // Fragment 0 is the all tab and fragment 1 the paid tab, in the same order as the tab
        // titles asserted above.
        List<Fragment> tabs = ((FragmentActivity) show).getSupportFragmentManager().getFragments();
        assertEquals(2, rows(tabs.get(0)).getData().size());
        assertEquals(paid, ((OrderBean.OrderInfoBean) rows(tabs.get(1)).getData().get(0)).order_no);

        // The paid tab picks up the second order only after the refresh event, and waitFor polls
        // until the tab has two rows.
        server.markOrderPaid(unpaid);
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_ORDER));
        assertTrue(Screens.waitFor(() -> rows(tabs.get(1)).getData().size() == 2));
        // The detail link in row 0 must carry the order paid last, so the newly paid order is
        // listed first.
        Screens.click(list(tabs.get(1)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_detail));
        assertEquals(unpaid, shadowOf(show).getNextStartedActivity().getStringExtra("orderId"));
    }

    @Test
    public void showsOrderDetailAndOpensAttachment() throws Exception {
        Member.login("13820000002", "车主", "secret1");
        String no = CarOwner.finishedOrder(1, 1, 300);
        Map<String, Object> car = new HashMap<>();
        car.put("brand", "大众");
        car.put("car_type", "朗逸");
        car.put("kilometer", 52000);
        car.put("img_list", Collections.singletonList(Collections.singletonMap("img_path", "seed/supplier.png")));
        // The car info holds a single photo path, which becomes the one row of the photo list
        // clicked at the end.
        server.setEntryCarInfo(no, car);
        // The last argument of addOrderInfo picks the row kind. Kind-0 rows show plain text, while
        // the kind-2 row holds a file path that is shown as a download link.
        server.addOrderInfo(no, "车况", "良好", 0);
        server.addOrderInfo(no, "合同", "files/contract.pdf", 2);
        for (String color : new String[]{"白", "黑", "红", "灰"}) {
            server.addOrderInfo(no, "颜色", color, 0);
        }
        server.putFile("files/contract.pdf", "application/pdf", "%PDF-1.4 contract".getBytes());
        Activity detail = Screens.open(OrderDetailActivity.class, new Intent().putExtra("orderId", no));
        Screens.settle();
        String text = Screens.text(detail);
        assertTrue(text, text.contains("买车服务\n待支付\n用户：李师傅\n电话：13900000002"));
        assertTrue(text, text.contains("单价：¥300.00\n数量：1"));
        assertTrue(text, text.contains("车况\n良好\n合同\n点击下载:/contract.pdf\n颜色\n白\n颜色\n黑\n颜色\n红\n颜色\n灰\n车辆信息\n品牌：大众\n里程：52000公里\n车型：朗逸"));
        assertFalse(text.contains("去支付"));

        RecyclerView rows = detail.findViewById(R.id.rcc_property);
        // Position 1 is the kind-2 row; its value view is the link that first downloads the file
        // and later opens it.
        View file = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_property_value);
        Screens.click(file);
        // The file check on the next line is what confirms the download. Once it is done, the link
        // text switches to the open form.
        Screens.waitFor(() -> "下载完成".equals(Member.toast()));
        assertTrue(new File(StoragePaths.downloadDir, "contract.pdf").exists());
        assertTrue(Screens.text(detail).contains("点击打开:/contract.pdf"));
        // Clicking a plain text row must not leave any dialog showing.
        Screens.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_property_value));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Opening the downloaded file first asks for storage permission. Denying it must give the
        // permission toast; after granting it, the same click starts a view intent typed with the
        // MIME type stored by putFile.
        Screens.click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_property_value));
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(Member.toast().startsWith("权限未开启"));
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Screens.click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_property_value));
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());

        // Tapping the single car photo must show a ScaleViewDialog.
        Screens.click(((RecyclerView) detail.findViewById(R.id.rcc_car_photo)).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ScaleViewDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showsInspectionTable() throws Exception {
        Member.login("13820000003", "车主", "secret1");
        String no = CarOwner.finishedOrder(5, 1, 50);
        server.inspect(no, 201, 1, "机油发黑", "seed/supplier.png");
        Activity detail = Screens.open(OrderDetailActivity.class, new Intent().putExtra("orderId", no));
        Screens.click(detail.findViewById(R.id.txt_show_inspection_car));
        Activity table = Screens.follow(detail);
        Screens.settle();
        // The detail screen passes the check classes to the table as one comma-separated extra;
        // for this order that extra is 2,5.
        assertEquals("2,5", table.getIntent().getStringExtra("checkClass"));
        assertTrue(Screens.text(table).startsWith("查看检车表\n发动机舱\n油液\n机油:需更换\n备注: 机油发黑\n冷却液:\n路试\n制动\n"));
        RecyclerView list = table.findViewById(R.id.recyclerView);
        // The status image in row 2 must open a ScaleViewDialog for the inspected photo.
        Screens.click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_status));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ScaleViewDialog);
        // Clicking row 0 folds its group: afterwards the text goes from the first heading straight
        // to the next groups, and the rows that sat under it are gone.
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView);
        Screens.settle();
        assertTrue(Screens.text(table).startsWith("查看检车表\n发动机舱\n路试\n制动\n刹车:\n"));
    }

    @Test
    public void paysByBalance() throws Exception {
        Member.login("13820000004", "车主", "secret1");
        // Sets a six-digit pay password through the API, so the keypad entry below matches it.
        helper.postSetPayPassword(UserInfoHelper.getUserId(), "135790").blockingFirst();
        // The wallet gets 500 and the order costs 2 × 60 = 120, so the pay screen must total
        // ¥120.00 and the wallet must end at 500 − 120 = 380.00.
        server.credit("13820000004", 500);
        String no = CarOwner.finishedOrder(6, 2, 60);
        Activity detail = Screens.open(OrderDetailActivity.class, new Intent().putExtra("orderId", no));
        Screens.click(detail.findViewById(R.id.btn_pay));
        Activity pay = Screens.follow(detail);
        assertTrue(Screens.text(pay).contains("合计\n¥120.00\n支付方式\n余额\n"));
        Screens.click(pay.findViewById(R.id.txt_pay));
        // The sixth digit submits the payment, so no separate confirm click is needed.
        Member.typePayPassword("135790");
        // Waits until the pay screen has started its next activity, and only then reads the toast.
        Screens.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("支付成功", Member.toast());
        Activity result = Screens.follow(pay);
        assertTrue(Screens.text(result).startsWith("交易详情\n支付成功\n服务类型\n汽车保养\n"));
        assertTrue(pay.isFinishing());
        // The detail screen still open underneath must have refreshed to the paid state and hidden
        // its pay button.
        assertTrue(Screens.text(detail).contains("汽车保养\n已支付\n"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_pay).getVisibility());
        assertEquals("380.00", helper.postMyWallet(UserInfoHelper.getUserId()).blockingFirst().balance);
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() throws Exception {
        Member.login("13820000005", "车主", "secret1");
        String no = CarOwner.finishedOrder(6, 1, 80);
        Activity pay = Screens.open(OrderPayActivity.class, new Intent().putExtra("orderId", no));
        Screens.click(pay.findViewById(R.id.lyt_pay_mode));
        // Picks the alipay row from the mode popup; paying with it must end in the cancel toast.
        Screens.click(popup(pay, R.id.lyt_alipay).findViewById(R.id.lyt_alipay));
        Screens.click(pay.findViewById(R.id.txt_pay));
        assertTrue(Screens.waitFor(() -> "支付取消".equals(Member.toast())));
        Screens.click(pay.findViewById(R.id.lyt_pay_mode));
        // Picking the wechat row must update the mode label. Paying with it then starts nothing
        // and leaves the order at state 7.
        Screens.click(popup(pay, R.id.lyt_wechat).findViewById(R.id.lyt_wechat));
        assertEquals("微信", ((TextView) pay.findViewById(R.id.txt_pay_mode)).getText().toString());
        Screens.click(pay.findViewById(R.id.txt_pay));
        Screens.settle();
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(7, state(no));
    }

    @Test
    public void ratesAPaidOrder() throws Exception {
        Member.login("13820000006", "车主", "secret1");
        String no = CarOwner.finishedOrder(6, 1, 90);
        server.markOrderPaid(no);
        // Reads supplier 9002's average and rating count before rating, so the expected new
        // average can be worked out.
        AverageScoreBean before = average(9002);
        Activity result = Screens.open(OrderPayResultActivity.class, new Intent().putExtra("orderId", no));
        assertTrue(Screens.text(result).contains("支付成功"));
        Screens.click(result.findViewById(R.id.btn_reset));
        Activity rate = Screens.follow(result);
        assertTrue(Screens.text(rate).startsWith("订单评价\n小李\n13900000002\n"));
        // The total score bar shows the supplier's current average.
        assertEquals(before.averageStar, ((RatingBar) rate.findViewById(R.id.rb_total_score)).getRating(), 0.01);
        ((RatingBar) rate.findViewById(R.id.rb_score)).setRating(3);
        ((TextView) rate.findViewById(R.id.edt_evaluate)).setText("准时，专业");
        Screens.click(rate.findViewById(R.id.btn_submit));
        assertTrue(Screens.waitFor(rate::isFinishing));
        assertEquals("订单评价成功！", Member.toast());
        // Once the order is rated, its state moves to 4.
        assertEquals(4, state(no));
        // Worked example: an average of 4.0 over 2 ratings plus a new 3 gives (4.0 × 2 + 3) / 3 ≈
        // 3.67.
        assertEquals((before.averageStar * before.totalCount + 3) / (before.totalCount + 1), average(9002).averageStar, 0.01);
    }

    @Test
    public void orderStatesDecideTheButtons() throws Exception {
        Member.login("13820000007", "车主", "secret1");
        // One order is cancelled and a newer one is accepted by supplier 9002. The detail link is
        // enabled at position 0 and disabled at position 1.
        String cancelled = CarOwner.book(6);
        helper.postCancelOrder(RequestBodies.create("{\"order_no\":\"" + cancelled + "\"}")).blockingFirst();
        String no = CarOwner.book(6);
        server.acceptOrder(no, 9002);
        Activity show = Screens.open(OrderShowActivity.class, new Intent().putExtra("title", "汽车保养").putExtra("mModuleId", 6));
        RecyclerView all = list(((FragmentActivity) show).getSupportFragmentManager().getFragments().get(0));
        assertTrue(all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_detail).isEnabled());
        assertFalse(all.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_detail).isEnabled());

        Activity detail = Screens.open(OrderDetailActivity.class, new Intent().putExtra("orderId", no));
        // An accepted but unfinished order has no pay button; finishing it and posting the detail
        // refresh event must make the button show.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_pay).getVisibility());
        server.finishOrder(no);
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_ORDER_DETAIL));
        Screens.settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_pay).getVisibility());

        Activity result = Screens.open(OrderPayResultActivity.class, new Intent().putExtra("orderId", no));
        // On an unpaid order the result screen shows the failure text, and its button label starts
        // with the continue-paying text and a bracket. Clicking that button only closes the
        // screen.
        assertTrue(Screens.text(result).contains("支付失败"));
        assertTrue(((TextView) result.findViewById(R.id.btn_reset)).getText().toString().startsWith("继续支付("));
        Screens.click(result.findViewById(R.id.btn_reset));
        assertTrue(result.isFinishing());
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void pagesMyOrdersTwelveAtATime() throws Exception {
        Member.login("13820000008", "车主", "secret1");
        // Thirteen cancelled module-7 orders are one more than a page of twelve, so the first load
        // fills one page and the thirteenth order needs a second page.
        for (int i = 0; i < 13; i++) {
            helper.postCancelOrder(RequestBodies.create("{\"order_no\":\"" + CarOwner.book(7) + "\"}")).blockingFirst();
        }
        Activity show = Screens.open(OrderShowActivity.class, new Intent().putExtra("title", "更换电瓶").putExtra("mModuleId", 7));
        Fragment all = ((FragmentActivity) show).getSupportFragmentManager().getFragments().get(0);
        assertEquals(12, rows(all).getData().size());
        // A held pull-up answered with no list, followed by a refresh, must both leave exactly the
        // first page of twelve rows.
        answerNoList(all, () -> Screens.pullUp(list(all)));
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_ORDER));
        Screens.settle();
        assertEquals(12, rows(all).getData().size());
        Screens.pullUp(list(all));
        Screens.waitFor(() -> rows(all).getData().size() > 12);
        // The second page must add only the thirteenth order; the set of order numbers shows that
        // no row appears twice.
        HashSet<String> numbers = new HashSet<>();
        for (Object row : rows(all).getData()) {
            numbers.add(((OrderBean.OrderInfoBean) row).order_no);
        }
        assertEquals(13, numbers.size());
        assertEquals(13, rows(all).getData().size());
    }

    @Test
    public void anEmptyOrderListReloadsOnATap() throws Exception {
        Member.login("13820000010", "车主", "secret1");
        Activity show = Screens.open(OrderShowActivity.class, new Intent().putExtra("title", "更换轮胎").putExtra("mModuleId", 8));
        Fragment all = ((FragmentActivity) show).getSupportFragmentManager().getFragments().get(0);
        // With no orders, the list's first child holds the empty view, and that view's first child
        // is the tap-to-reload text.
        TextView empty = (TextView) ((ViewGroup) list(all).getChildAt(0)).getChildAt(0);
        assertEquals("暂无数据，点击刷新", empty.getText().toString());
        // A tap answered with no list keeps the empty view in place. After one order is booked, a
        // second tap must load it as the only row.
        answerNoList(all, () -> Screens.click(empty));
        String no = CarOwner.book(8);
        Screens.click(((ViewGroup) list(all).getChildAt(0)).getChildAt(0));
        assertTrue(Screens.waitFor(() -> rows(all).getData().size() == 1));
        assertEquals(no, ((OrderBean.OrderInfoBean) rows(all).getData().get(0)).order_no);
    }

    @Test
    public void balancePaymentFailsAsTheServerSays() throws Exception {
        Member.login("13820000009", "车主", "secret1");
        helper.postSetPayPassword(UserInfoHelper.getUserId(), "246810").blockingFirst();
        server.credit("13820000009", 100);
        String no = CarOwner.finishedOrder(6, 1, 100);
        Activity pay = Screens.open(OrderPayActivity.class, new Intent().putExtra("orderId", no));
        Screens.click(pay.findViewById(R.id.txt_pay));
        // Five digits do not submit, so there is no toast yet. The sixth digit makes a wrong
        // password, which submits and fails with the wrong-password toast.
        Member.typePayPassword("24681");
        Screens.settle();
        assertNull(Member.toast());
        Member.typePayPassword("1");
        assertTrue(Screens.waitFor(() -> "支付密码错误".equals(Member.toast())));
        // Six delete-key presses clear the six digits before the correct password is typed.
        Member.typePayPassword("<<<<<<");
        // Raising the order to 2 × 100 = 200 against a balance of 100 makes the correct password
        // fail for lack of funds, which leaves state 7 and a balance of 100.00.
        server.setOrderPrice(no, 2, 100);
        Member.typePayPassword("246810");
        assertTrue(Screens.waitFor(() -> "余额不足".equals(Member.toast())));
        assertEquals(7, state(no));
        assertEquals("100.00", helper.postMyWallet(UserInfoHelper.getUserId()).blockingFirst().balance);

        // Reopened after that failure, the screen defaults to wechat, and the balance row states
        // the remaining 100.0 and is disabled.
        Activity again = Screens.open(OrderPayActivity.class, new Intent().putExtra("orderId", no));
        assertEquals("微信", ((TextView) again.findViewById(R.id.txt_pay_mode)).getText().toString());
        Screens.click(again.findViewById(R.id.lyt_pay_mode));
        View modes = popup(again, R.id.lyt_balance);
        assertEquals("余额(余额不足,剩余100.0元)", ((TextView) modes.findViewById(R.id.txt_balance)).getText().toString());
        assertFalse(modes.findViewById(R.id.lyt_balance).isEnabled());
    }

    /**
     * Reads the order's state id from a direct detail query, without going through any screen.
     */
    private int state(String no) {
        return helper.postQueryOrderDetails(RequestBodies.create("{\"order_no\":\"" + no + "\"}")).blockingFirst().basicInfo.order_state_id;
    }

    /**
     * Reads a supplier's average rating and rating count straight from the API.
     */
    private AverageScoreBean average(int supplier) {
        return helper.postQueryOrderAssessStarAverage(RequestBodies.create("{\"supplier_id\":" + supplier + "}")).blockingFirst();
    }

    /** Takes the step with requests held back, then answers the one it sent with no list. */
    private static void answerNoList(Fragment tab, Runnable step) {
        // Every IO request made during the step gets a new TestScheduler that is never advanced,
        // so the request never completes and the test can answer in its place.
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        try {
            step.run();
            ((OrderTypeFragment) tab).showOrderList(null);
        } finally {
            // Resetting in finally means a step that throws cannot leave later requests held.
            RxJavaPlugins.reset();
        }
        // Settles the UI after the schedulers are restored, so the fragment has handled the null
        // list before the caller checks it.
        Screens.settle();
    }

    private static RecyclerView list(Fragment tab) {
        // The tab's root view holds the list as its first child; the cast fails if that layout
        // changes.
        return (RecyclerView) ((ViewGroup) tab.getView()).getChildAt(0);
    }

    private static BaseQuickAdapter rows(Fragment tab) {
        return (BaseQuickAdapter) list(tab).getAdapter();
    }

    /** The shown popup window that holds the view. */
    private static View popup(Activity activity, int id) {
        // Popup windows are added to the activity's window manager, whose shadow records them. The
        // search runs from newest to oldest, so the most recent shown window that holds the id is
        // returned, or null if there is none.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).isShown() && views.get(i).findViewById(id) != null) {
                return views.get(i);
            }
        }
        return null;
    }
}
