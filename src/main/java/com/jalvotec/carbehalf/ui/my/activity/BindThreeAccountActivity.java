/*
 * Links a third-party login to a phone account. start passes the platform and its access token as
 * extras. Watchers on the phone, code and both password fields enable the bind button when all
 * four are filled; the phone watcher also toggles the get-code action. The get-code action asks
 * for an SMS code, and a successful reply locks the phone field and starts a countdown. The
 * throttled bind button validates the inputs and sends a map with phone, code, password and a
 * token key chosen by platform. A reply with status 200 posts BindThreeAccountEvent and closes the
 * screen.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;
import com.jalvotec.carbehalf.model.event.BindThreeAccountEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.BindAccountPresenter;
import unnamed.Logger;
import unnamed.ValidationUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.view.RxView;
import org.greenrobot.eventbus.EventBus;
import unnamed.ToastUtils;
import unnamed.BindAccountContract;

public class BindThreeAccountActivity extends ToolbarActivity<BindAccountPresenter> implements BindAccountContract.View {
    /**
     * Intent extra key for the platform, which is read back with getSerializableExtra.
     */
    private static String EXTRA_PLATFORM = "platform";

    private static String EXTRA_ACCESS_TOKEN = "accessToken";

    @Override
    protected void initInject() {
        getActivityComponent().inject(BindThreeAccountActivity.this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_three_account;
    }

    @Override
    protected void initEventAndData() {

    }

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.txt_get_code)
    TextView mTxtGetCode;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.edt_vpassword)
    EditText mEdtVPassword;
    @BindView(R.id.btn_bind)
    Button mBtnBind;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;

    private String phone, code, password, confirmPassword;

    private SHARE_MEDIA platform;

    private String accessToken;

    /**
     * Both values are read back in onCreate; submit needs them to build its request.
     */
    public static void start(Context context, SHARE_MEDIA platform, String accessToken) {
        Intent starter = new Intent(context, BindThreeAccountActivity.class);
        starter.putExtra(EXTRA_PLATFORM, platform);
        starter.putExtra(EXTRA_ACCESS_TOKEN, accessToken);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.bind_three_account);
        bindInputWatchers();
        // Read after the watchers are set up; only submit uses platform and accessToken.
        platform = (SHARE_MEDIA) getIntent().getSerializableExtra(EXTRA_PLATFORM);
        accessToken = getIntent().getStringExtra(EXTRA_ACCESS_TOKEN);
    }

    private void bindInputWatchers() {
        // The phone field is watched separately below because it also controls the get-code
        // action.
        final EditText[] mEditTexts = {mEdtCode, mEdtPassword, mEdtVPassword};
        for (EditText editText : mEditTexts) {
            Disposable disposable = RxTextView.afterTextChangeEvents(editText).subscribe(textViewAfterTextChangeEvent -> mBtnBind.setEnabled(inputsFilled()));
            mPresenter.addDisposable(disposable);
        }

        Disposable disposable = RxTextView.afterTextChangeEvents(mEdtPhone).subscribe(textViewAfterTextChangeEvent -> {
            mBtnBind.setEnabled(inputsFilled());
            // inputsFilled has just refreshed phone, so this check sees the current text.
            mTxtGetCode.setEnabled(!TextUtils.isEmpty(phone));
        });

        mPresenter.addDisposable(disposable);

        Disposable bindDisposable = RxView.clicks(mBtnBind).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            hideSoftInput(mBtnBind);
            submit();
        });
        mPresenter.addDisposable(bindDisposable);
    }

    /**
     * Copies the trimmed inputs into fields read by submit and onViewClicked; whitespace-only
     * input counts as empty.
     */
    private boolean inputsFilled() {
        phone = mEdtPhone.getText().toString().trim();
        code = mEdtCode.getText().toString().trim();
        password = mEdtPassword.getText().toString().trim();
        confirmPassword = mEdtVPassword.getText().toString().trim();
        return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword);
    }

    /**
     * Checks in order: phone format, password length of at least 6, then that the two passwords
     * match. The code is checked only for being non-empty.
     */
    private void submit() {
        if (!ValidationUtils.isPhoneNumber(phone)) {
            ToastUtils.showInfo(getString(R.string.input_phone_warn));
            return;
        }
        if (password.length() < 6) {
            ToastUtils.showInfo(getString(R.string.input_password_warn));
            return;
        }
        if (!password.equals(confirmPassword)) {
            ToastUtils.showInfo(getString(R.string.input_vpassword_hint));
            return;
        }
        // The dialog opened here closes in showBindResult or showError.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        // Keys are sent exactly as the server reads them, including the spelling "moblie_no".
        map.put("moblie_no", phone);
        map.put("userVcode", code);
        map.put("password", password);

        // Only QQ, WeChat and Sina add a token key; any other platform sends the map without one.
        switch (platform) {
            case QQ:
                map.put("qq_token", accessToken);
                break;
            case WEIXIN:
                map.put("wechat_token", accessToken);
                break;
            case SINA:
                map.put("sina_token", accessToken);
                break;
        }
        mPresenter.bindThreeAccount(map);
    }

    @Override
    public void showError(String msg) {
        Logger.logDefault(msg);
        hideDialog();
        ToastUtils.showFailure(msg);
    }

    /**
     * On success, locks the phone field and the get-code action and moves focus to the code input.
     * Both unlock when the countdown ends; a failure only shows the message.
     */
    @Override
    public void showSmsCode(ResultDataBean data) {
        if (data.success) {
            mTxtGetCode.setEnabled(false);
            mEdtPhone.setEnabled(false);
            mEdtCode.setFocusable(true);
            mEdtCode.setFocusableInTouchMode(true);
            mEdtCode.requestFocus();
            // For each value n other than 0, the label shows n - 1 in the countdown format. A
            // value of 0 maps to true, and the subscriber then restores the label and unlocks both
            // views.
            Disposable disposable = App.getAppComponent().retrofitHelper().countdown(60)
                    .compose(RxUtil.rxSchedulerHelper())
                    .map(integer -> {
                        boolean countdownEnd;
                        if (integer == 0) {
                            countdownEnd = true;
                        } else {
                            mTxtGetCode.setText(String.format(getString(R.string.countdown_format), integer
                                    - 1));
                            countdownEnd = false;
                        }
                        return countdownEnd;
                    })
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            mTxtGetCode.setText("验证码");
                            mTxtGetCode.setEnabled(true);
                            mEdtPhone.setEnabled(true);
                        }
                    });
            mPresenter.addDisposable(disposable);
        } else
            ToastUtils.showInfo(data.msg);
    }

    @OnClick({R.id.txt_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_get_code:
                // Uses the phone last stored by inputsFilled; an invalid number shows a warning
                // and no code is requested.
                if (!ValidationUtils.isPhoneNumber(phone)) {
                    ToastUtils.showWarning(getString(R.string.input_phone_warn));
                    return;
                }
                mPresenter.sendSmsCode(phone);
                break;
        }
    }

    @Override
    public void showBindResult(ResultDataBean data) {
        hideDialog();
        // Success is judged by statusCode 200. The event goes out before finish so other screens
        // can react to the binding.
        if (data.statusCode == 200) {
            ToastUtils.showSuccess(data.msg);
            EventBus.getDefault().post(new BindThreeAccountEvent());//发送通知 退出
            finish();
        } else
            ToastUtils.showFailure(data.msg);
    }
}
