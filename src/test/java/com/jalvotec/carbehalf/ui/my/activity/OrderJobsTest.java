package com.jalvotec.carbehalf.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.http.RetrofitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;
import unnamed.RequestBodies;
import unnamed.UserInfoHelper;

import static org.junit.Assert.assertTrue;

/**
 * Jobs 20-25: my orders, order detail, inspection table, paying and rating an order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private StubServer server;
    private RetrofitHelper helper;

    @Before
    public void setUp() {
        server = Screens.server();
        helper = App.getInstance().retrofitHelper();
    }

    /** Registers, joins and logs in the mobile as the login screen does. */
    private void login(String mobile) {
        helper.fetchSms(mobile).blockingFirst();
        Map<String, Object> map = new HashMap<>();
        map.put("moblie_no", mobile);
        map.put("userVcode", server.lastSmsCode(mobile));
        map.put("nick_name", "车主" + mobile.substring(7));
        map.put("password", "secret1");
        helper.register(map).blockingFirst();
        server.setMembershipPaid(mobile);
        com.jalvotec.carbehalf.model.bean.AccountBean bean = helper.login(mobile, "secret1").blockingFirst();
        UserInfoHelper.setUserId(bean.id);
        UserInfoHelper.setToken(bean.token);
        UserInfoHelper.savePhone(mobile);
    }

    /** Books an order of the module through the app's booking call; the supplier accepts, prices and finishes it. */
    private String finishedOrder(int module, int quantity, double unit) {
        String no = helper.postInitiateApp(RequestBodies.fromJson("{\"id\":\"" + UserInfoHelper.getUserId()
                + "\",\"latitude\":30.27,\"longitude\":120.15,\"service_module_id\":" + module + "}")).blockingFirst().data.order_no;
        server.acceptOrder(no, 9002);
        server.setOrderPrice(no, quantity, unit);
        server.finishOrder(no);
        return no;
    }

    @Test
    public void browsesMyOrders() throws Exception {
        login("13820000001");
        String paid = finishedOrder(6, 1, 100);
        server.markOrderPaid(paid);
        finishedOrder(6, 2, 50);
        App.getAppComponent().realmHelper().insertModule(helper.postAllModule().blockingFirst().data);
        Activity index = Screens.open(OrderActivity.class, new Intent());
        System.out.println(Screens.text(index));
        RecyclerView top = index.findViewById(R.id.rcc_order_top);
        top.findViewHolderForAdapterPosition(5).itemView.performClick();
        Activity show = Screens.follow(index);
        Screens.settle();
        System.out.println(Screens.text(show));
    }
}
