package com.jalvotec.carbehalf.ui.my.activity;

import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.model.bean.AccountBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import unnamed.UserInfoHelper;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the "my" screens: a signed-in member, the text of the last toast, and the pay password keypad. */
public final class Member {

    private Member() {
    }

    /** Registers the mobile (under the referrer's id, if any) through the app's API with the SMS code the server sent; gives the answer's status. */
    public static int register(String mobile, String nick, String password, String referrerId) {
        Screens.server();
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

    /** Registers the mobile (nickname "n" and its last four digits, password secret1) under the referrer, if any, and pays its entrance fee; gives its id. */
    public static String join(String mobile, String referrerId) {
        register(mobile, "n" + mobile.substring(7), "secret1", referrerId);
        Screens.server().setMembershipPaid(mobile);
        return String.valueOf(Screens.server().userId(mobile));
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

    /** Taps the keys on the pay password keypad of the popup shown last ('<' is the delete key; the sixth digit submits). */
    public static void typePayPassword(String keys) {
        ViewGroup keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.KeyboardView_pay);
        for (char c : keys.toCharArray()) {
            int k = c == '<' ? 11 : c == '0' ? 10 : c - '1';
            ((ViewGroup) keyboard.getChildAt(k / 3)).getChildAt(k % 3).performClick();
        }
    }
}
