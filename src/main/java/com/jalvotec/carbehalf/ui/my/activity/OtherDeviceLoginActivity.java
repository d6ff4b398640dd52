/*
 * Shows a dialog saying the account was signed in on another device, and the user must pick one of
 * its two buttons. The activity adds itself to App's activity list on create and removes itself on
 * destroy. The re-login button opens LoginActivity, posts a FinishEvent aimed at MainActivity,
 * clears the stored user info and closes this screen. The exit button asks App to finish its
 * activities.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.model.event.FinishEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import unnamed.UserInfoHelper;

/**
 * 单点登录，在其他设备登录后，被弹到这个页面，提示重新登录或者退出
 */

public class OtherDeviceLoginActivity extends RxAppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, OtherDeviceLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        AlertDialog.Builder mOtherDeviceLoginDialog = new AlertDialog.Builder(this);
        mOtherDeviceLoginDialog.setTitle("下线通知");
        mOtherDeviceLoginDialog.setMessage("你的账号已被其他设备登录。如非本人操作，则密码可能泄露，建议修改密码");
        mOtherDeviceLoginDialog.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoginActivity.start(OtherDeviceLoginActivity.this);
                EventBus.getDefault().post(new FinishEvent(FinishEvent.FINISH_MainActivity));
                UserInfoHelper.clearUserInfo(true);
                finish();
            }
        });
        mOtherDeviceLoginDialog.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                App.getInstance().finishActivities(true);
            }
        });
        // Without setCancelable(false), back or an outside tap would close the dialog and leave
        // this activity with no content and no choice made.
        mOtherDeviceLoginDialog.setCancelable(false);
        mOtherDeviceLoginDialog.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity(this);
    }
}
