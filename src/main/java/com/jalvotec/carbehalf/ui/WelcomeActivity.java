package com.jalvotec.carbehalf.ui;

import android.text.TextUtils;
import android.view.View;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.base.BaseActivity;
import com.jalvotec.carbehalf.model.bean.Splash;
import com.jalvotec.carbehalf.service.SplashDownLoadService;
import com.jalvotec.carbehalf.ui.my.activity.LoginActivity;
import com.jalvotec.carbehalf.utils.BannerSplashImageLoader;
import com.jalvotec.carbehalf.widget.CircleTextProgressbar;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtils;
import unnamed.UserInfoHelper;
import unnamed.WelcomeContract;
import unnamed.WelcomePresenter;

/**
 * The launcher. It shows the splash pictures downloaded on an earlier start, with a skip button
 * that counts down, and refreshes them for the next start. Then it opens the main screen when a
 * session is stored, the login screen otherwise, and closes.
 */
public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.View {
    private static final int SPLASH_SECONDS = 3;
    private CircleTextProgressbar mTvSkip;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initEventAndData() {
        SplashDownLoadService.start(this);
        List<String> images = new ArrayList<>();
        for (Splash splash : App.getAppComponent().realmHelper().querySplashes()) {
            images.add(splash.realmGet$mSavePath());
        }
        if (images.isEmpty()) {
            openNextScreen();
            return;
        }
        Banner banner = (Banner) findViewById(R.id.banner);
        banner.setImages(images).setImageLoader(new BannerSplashImageLoader()).start();
        mTvSkip = (CircleTextProgressbar) findViewById(R.id.tv_skip);
        mTvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNextScreen();
            }
        });
        mPresenter.startCountdown(SPLASH_SECONDS);
    }

    @Override
    public void showCountdown(int seconds) {
        mTvSkip.setText("跳过 " + seconds);
        mTvSkip.setProgress(seconds * 100 / SPLASH_SECONDS);
        if (seconds == 0) {
            openNextScreen();
        }
    }

    /**
     * Runs once, whether the countdown ends or skip is tapped first.
     */
    private void openNextScreen() {
        if (isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(UserInfoHelper.getToken())) {
            LoginActivity.start(this);
        } else {
            MainActivity.start(this);
        }
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showFailure(msg);
    }
}
