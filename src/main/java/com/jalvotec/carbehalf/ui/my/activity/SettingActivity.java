/*
 * Settings screen whose rows are dispatched by view id in onViewClicked: logging out, opening
 * feedback, and showing the platform agreement or the about page in a web view.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarSimpleActivity;
import com.jalvotec.carbehalf.model.event.FinishEvent;
import com.jalvotec.carbehalf.view.webview.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import unnamed.StoragePaths;
import unnamed.UserInfoHelper;

/**
 * @描述 系统设置
 */
public class SettingActivity extends ToolbarSimpleActivity {

    @Override protected void initEventAndData() {

    }

    @Override protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("设置");
    }

    @OnClick({
            R.id.tv_exit,R.id.lyt_share,R.id.lyt_mobile,R.id.lyt_feedback,
            R.id.lyt_platform_agreement,R.id.lyt_about_us
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                // Logout clears the stored token and posts a sticky FinishEvent, so a subscriber
                // that registers later still receives it. Only after that does it open the login
                // screen.
                UserInfoHelper.setToken("");
                EventBus.getDefault().postSticky(new FinishEvent(FinishEvent.FINISH_MainActivity));
                LoginActivity.start(this);
                break;
            case R.id.lyt_feedback:
                startActivity(new Intent(this, AdviceFeedbackActivity.class));
                break;
            case R.id.lyt_platform_agreement:
                // Both pages load the same StoragePaths.WEB_URL and differ only in the title
                // passed to WebViewActivity.
                WebViewActivity.start(this, StoragePaths.WEB_URL,"平台协议");
                break;
            case R.id.lyt_about_us:
                WebViewActivity.start(this, StoragePaths.WEB_URL,"关于我们");
                break;
            default:
                break;
        }
    }
}
