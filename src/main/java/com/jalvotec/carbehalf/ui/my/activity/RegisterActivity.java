/*
 * Registers a new account. Text-change subscriptions keep the register button enabled only while
 * all five fields are non-empty. The same check copies the trimmed inputs into fields that later
 * steps read. The get-code tap asks RegisterPresenter for an SMS code, and showSmsSent locks the
 * phone field behind a countdown. A throttled register tap validates the inputs and sends them as
 * a map, with an optional referrer id from the start intent. On success, the credentials are
 * posted over EventBus and the screen closes.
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
import com.jalvotec.carbehalf.model.event.AccountEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.Logger;
import unnamed.ValidationUtils;
import unnamed.RegisterContract;
import unnamed.RegisterPresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.view.RxView;
import org.greenrobot.eventbus.EventBus;
import unnamed.ToastUtils;

public class RegisterActivity extends ToolbarActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.edt_register_code)
    EditText mEdtCode;
    @BindView(R.id.edt_register_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_nickname)
    EditText mEdtNickname;
    @BindView(R.id.edt_register_password)
    EditText mEdtPassword;
    @BindView(R.id.edt_register_vpassword)
    EditText mEdtVPassword;
    @BindView(R.id.txt_get_code)
    TextView mTxtGetCode;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    /**
     * These fields are written only by isInputFilled on each text change. submitRegister, the
     * get-code tap and onRegisterSuccess read these snapshots, not the edit texts.
     */
    private String mobile;
    private String verifyCode;
    private String nickname;
    private String password;
    private String confirmPassword;

    /**
     * This is the intent extra key shared by start and onCreate.
     */
    public static String referrerIdKey = "referrerID";
    /**
     * 0 means there is no referrer, and parent_id is then left out of the request.
     */
    private int referrerId = 0; // 推荐人ID

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initEventAndData() {
    }

    public static void start(Context context, int referrerId) {
        Intent starter = new Intent(context, RegisterActivity.class);
        starter.putExtra(referrerIdKey, referrerId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.text_register);
        // A missing extra yields 0, which means there is no referrer.
        referrerId = getIntent().getIntExtra(referrerIdKey, 0);
        bindInputListeners();
    }

    private void bindInputListeners() {
        // The phone field is left out here because its listener also updates the get-code button.
        EditText[] mEditTexts = {mEdtCode, mEdtNickname, mEdtPassword, mEdtVPassword};
        for (EditText editText : mEditTexts) {
            Disposable disposable = RxTextView.afterTextChangeEvents(editText)
                    .subscribe(textViewAfterTextChangeEvent -> mBtnRegister.setEnabled(isInputFilled()));
            // The presenter holds these subscriptions, so their disposal follows the presenter's
            // lifecycle.
            mPresenter.addDisposable(disposable);
        }
        Disposable disposablePhone = RxTextView.afterTextChangeEvents(mEdtPhone).subscribe(textViewAfterTextChangeEvent -> {
            mBtnRegister.setEnabled(isInputFilled());
            // This reads mobile as just refreshed by isInputFilled on the line above. Swapping the
            // two lines would make the button lag one edit behind.
            mTxtGetCode.setEnabled(!TextUtils.isEmpty(mobile));
        });
        mPresenter.addDisposable(disposablePhone);

        Disposable registerDisposable = RxView.clicks(mBtnRegister)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    hideSoftInput(mBtnRegister);
                    submitRegister();
                });

        mPresenter.addDisposable(registerDisposable);
    }

    private boolean isInputFilled() {
        mobile = mEdtPhone.getText().toString().trim();
        verifyCode = mEdtCode.getText().toString().trim();
        nickname = mEdtNickname.getText().toString().trim();
        password = mEdtPassword.getText().toString().trim();
        confirmPassword = mEdtVPassword.getText().toString().trim();
        return !TextUtils.isEmpty(mobile) &&
                !TextUtils.isEmpty(verifyCode) &&
                !TextUtils.isEmpty(password) &&
                !TextUtils.isEmpty(nickname) &&
                !TextUtils.isEmpty(confirmPassword);
    }

    private void submitRegister() {
        if (!ValidationUtils.isValidPhone(mobile)) {
            ToastUtils.showInfo(getString(R.string.input_phone_warn));
        } else if (!ValidationUtils.isValidPhone(mobile)) {
            ToastUtils.showInfo(getString(R.string.input_phone_warn));
        } else if (password.length() < 6) {
            ToastUtils.showInfo(getString(R.string.input_password_warn));
        } else if (!password.equals(confirmPassword)) {
            ToastUtils.showInfo(getString(R.string.input_vpassword_hint));
        } else {
            showDialog();
            // The keys are sent exactly as the server reads them. The referrer id is added as an
            // Integer, not as a string.
            Map<String, Object> map = new HashMap<>();
            map.put("moblie_no", mobile);
            map.put("userVcode", verifyCode);
            map.put("nick_name", nickname);
            map.put("password", password);
            if (referrerId != 0) {
                map.put("parent_id", referrerId);
            }
            mPresenter.register(map);
        }
    }

    @Override
    public void showError(String msg) {
        Logger.logDefault(msg);
        hideDialog();
        ToastUtils.showFailure(msg);
    }

    @Override
    public void showSmsSent(ResultDataBean bean) {
        hideDialog();
        if (bean.success) {
            mTxtGetCode.setEnabled(false);
            mEdtPhone.setEnabled(false);
            // Focus moves to the code field so the user can type the received code at once.
            mEdtCode.setFocusable(true);
            mEdtCode.setFocusableInTouchMode(true);
            mEdtCode.requestFocus();
            // A 60-step countdown runs on the schedulers that RxUtil sets. Its disposable is held
            // by the presenter, like the text listeners.
            Disposable disposable = App.getAppComponent()
                    .retrofitHelper()
                    .countdown(60)
                    .compose(RxUtil.rxSchedulerHelper())
                    .map(integer -> {
                        // Each tick above 0 shows one less than the value. For example, a tick of
                        // 60 shows 59. A tick of 0 maps to true, which restores the label and
                        // unlocks the phone field and the get-code button.
                        if (integer == 0) {
                            return true;
                        } else {
                            mTxtGetCode.setText(String.format(getString(R.string.countdown_format), integer - 1));
                            return false;
                        }
                    }).subscribe(aBoolean -> {
                        if (aBoolean) {
                            mTxtGetCode.setText("验证码");
                            mTxtGetCode.setEnabled(true);
                            mEdtPhone.setEnabled(true);
                        }
                    });
            mPresenter.addDisposable(disposable);
        } else {
            ToastUtils.showInfo(bean.msg);
        }
    }

    @Override
    public void onRegisterSuccess() {
        ToastUtils.showSuccess("注册成功");
        // The just-registered mobile and password are posted as an AccountEvent for any EventBus
        // subscriber before the screen closes.
        EventBus.getDefault().post(new AccountEvent(mobile, password));
        finish();
    }

    @OnClick({R.id.toolbar_right, R.id.txt_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_get_code:
                // This validates the last mobile captured by a text change, not the live field.
                if (!ValidationUtils.isValidPhone(mobile)) {
                    ToastUtils.showWarning(getString(R.string.input_phone_warn));
                } else {
                    mPresenter.sendVerificationCode(mobile);
                    showDialog();
                }
                break;
            case R.id.toolbar_right:
                finish();
                break;
        }
    }
}
