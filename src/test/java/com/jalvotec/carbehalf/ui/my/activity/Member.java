package com.jalvotec.carbehalf.ui.my.activity;

import android.widget.TextView;
import android.widget.Toast;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.model.bean.AccountBean;

import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import unnamed.UserInfoHelper;

/** Test support for the "my" screens: a signed-in member, and the text of the last toast. */
public final class Member {

    private Member() {
    }

    /** Registers the mobile (under the referrer's id, if any) through the app's API with the SMS code the server sent; gives the answer's status. */
    public static int register(String mobile, String nick, String password, String referrerId) {
        com.jalvotec.carbehalf.http.RetrofitHelper helper = App.getInstance().retrofitHelper();
        helper.fetchSms(mobile).blockingFirst();
        Map<String, Object> map = new HashMap<>();
        map.put("moblie_no", mobile);
        map.put("userVcode", Screens.server().lastSmsCode(mobile));
        map.put("nick_name", nick);
        map.put("password", password);
        if (referrerId != null) {
            map.put("parent_id", referrerId);
        }
        return helper.register(map).blockingFirst().statusCode;
    }

    /** Registers the mobile with a nickname and password, pays its entrance fee and logs it in as the login screen does. */
    public static AccountBean login(String mobile, String nick, String password) {
        register(mobile, nick, password, null);
        Screens.server().setMembershipPaid(mobile);
        AccountBean bean = App.getInstance().retrofitHelper().login(mobile, password).blockingFirst();
        UserInfoHelper.setUserId(bean.id);
        UserInfoHelper.setToken(bean.token);
        UserInfoHelper.onLogin();
        UserInfoHelper.savePhone(mobile);
        return bean;
    }

    /** The text of the last toast shown, plain or styled by ToastUtils. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(R.id.toast_text) != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
