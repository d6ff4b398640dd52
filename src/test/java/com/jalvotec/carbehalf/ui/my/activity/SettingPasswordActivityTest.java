/*
 * Binds and unbinds QQ, WeChat and Weibo from the settings screen. `UMShareAPI.setSignedInUser`
 * fixes what the next authorization returns. `states` reads the three status texts in row order,
 * and reopening the screen shows that they come from the server rather than from screen memory.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;

/**
 * Job 35: binding and unbinding QQ, WeChat and Weibo; the state shown is the server's.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingPasswordActivityTest {

    /**
     * Row order QQ, WeChat, Weibo; it must match the `platforms` array index by index.
     */
    private static final int[] ROWS = {R.id.txt_qq_status, R.id.txt_wechat_status, R.id.txt_weibo_status};

    /**
     * Joins the three status texts with single spaces, for example "未绑定 未绑定 未绑定".
     */
    private static String states(Activity screen) {
        StringBuilder s = new StringBuilder();
        for (int row : ROWS) {
            s.append(((TextView) screen.findViewById(row)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void bindsAndUnbindsThirdPartyAccounts() throws Exception {
        Member.login("13930000051", "三方", "secret1");
        Activity screen = Screens.open(SettingPasswordActivity.class, new Intent());
        assertEquals("设置", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("未绑定 未绑定 未绑定", states(screen));
        // A signed-in user with null fields makes authorization fail, so nothing is bound.
        UMShareAPI.setSignedInUser(SHARE_MEDIA.QQ, null, null, null);
        screen.findViewById(R.id.txt_qq_status).performClick();
        Screens.settle();
        assertEquals("授权失败", Member.toast());
        assertEquals("未绑定 未绑定 未绑定", states(screen));

        SHARE_MEDIA[] platforms = {SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA};
        for (int i = 0; i < 3; i++) {
            // Gives each platform its own uid ("uid0", "uid1", "uid2") and a last field made of
            // the platform name and the mobile.
            UMShareAPI.setSignedInUser(platforms[i], "uid" + i, "三方", platforms[i] + "-13930000051");
            screen.findViewById(ROWS[i]).performClick();
            Screens.settle();
            assertEquals("绑定成功", Member.toast());
        }
        assertEquals("已绑定 已绑定 已绑定", states(screen));
        // A fresh screen also shows all three bound, so the state is the server's.
        Activity again = Screens.open(SettingPasswordActivity.class, new Intent());
        assertEquals("已绑定 已绑定 已绑定", states(again));

        again.findViewById(R.id.txt_wechat_status).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog performs the unbind; only the WeChat row changes.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals("解绑成功", Member.toast());
        assertEquals("已绑定 未绑定 已绑定", states(again));
        assertEquals("已绑定 未绑定 已绑定", states(Screens.open(SettingPasswordActivity.class, new Intent())));
    }
}
