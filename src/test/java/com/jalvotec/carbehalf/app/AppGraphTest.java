package com.jalvotec.carbehalf.app;

import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.model.bean.AccountBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The app's own graph (App, DaggerAppComponent, HttpModule, RetrofitHelper) talking to the
 * stand-in server through the server setting, never to the fixed address the code names.
 */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {

    @Test
    public void registersLogsInAndReadsThePersonalCentre() {
        StubServer server = Screens.server();
        RetrofitHelper helper = App.getInstance().retrofitHelper();
        String mobile = "13700000001";
        helper.fetchSms(mobile).blockingFirst();
        Map<String, Object> map = new HashMap<>();
        map.put("moblie_no", mobile);
        map.put("userVcode", server.lastSmsCode(mobile));
        map.put("nick_name", "graph");
        map.put("password", "secret1");
        assertEquals(200, helper.register(map).blockingFirst().statusCode);

        assertEquals(201, helper.login(mobile, "wrong1").blockingFirst().statusCode);
        assertEquals(206, helper.login(mobile, "secret1").blockingFirst().statusCode);
        server.setMembershipPaid(mobile);
        AccountBean account = helper.login(mobile, "secret1").blockingFirst();
        assertEquals(200, account.statusCode);

        assertEquals("graph", helper.fetchPersonalCenter(account.id).blockingFirst().nick_name);
    }
}
