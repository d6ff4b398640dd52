package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in user, kept in SharedPreferences: id, token (empty when signed out) and the phone
 * number the login screens fill in.
 */
public class UserInfoHelper {

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PHONE = "phone";

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static String getUserId() {
        return prefs().getString(KEY_USER_ID, "");
    }

    public static void setUserId(String userId) {
        prefs().edit().putString(KEY_USER_ID, userId).apply();
    }

    public static String getToken() {
        return prefs().getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getSavedPhone() {
        return prefs().getString(KEY_PHONE, "");
    }

    public static void savePhone(String phone) {
        prefs().edit().putString(KEY_PHONE, phone).apply();
    }

    /**
     * A new login starts a new session: the sticky events the last one left (its FinishEvent,
     * certification, withdraw and pay events) are dropped so they reach none of the new screens.
     */
    public static void onLogin() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Signs the user out: drops id and token. The phone number stays for the login screen when
     * keepPhone is true.
     */
    public static void clearUserInfo(boolean keepPhone) {
        SharedPreferences.Editor editor = prefs().edit().remove(KEY_USER_ID).remove(KEY_TOKEN);
        if (!keepPhone) {
            editor.remove(KEY_PHONE);
        }
        editor.apply();
    }
}
