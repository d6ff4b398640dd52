/*
 * Runs the pay password reset screen with the same flow as the login password screen: phone
 * number, SMS code, new password twice, then submit. Trimmed text is copied into shared fields on
 * every change, and the reset button stays enabled only while all four copies are non-empty. A
 * submit that passes the local checks sends the stored user id with the inputs to the presenter,
 * whose callbacks start a resend countdown, report errors, or finish the screen on success.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import unnamed.UserInfoHelper;
import unnamed.ValidationUtils;
import unnamed.Logger;
import unnamed.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import unnamed.ResetPayPasswordPresenter;
import unnamed.ResetPayPasswordContract;

/**
 * Descriptions:重置支付密码
 */
public class ResetPayPasswordActivity extends ToolbarActivity<ResetPayPasswordPresenter> implements ResetPayPasswordContract.View {
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.edt_vpassword)
    EditText mEdtVPassword;
    @BindView(R.id.btn_reset)
    Button mBtnReset;
    @BindView(R.id.txt_get_code)
    TextView mTxtGetCode;

    /**
     * Written only by readInputs on text changes; submit and onViewClicked use these copies rather
     * than reading the views again.
     */
    private String phone;
    private String code;
    private String password, confirmPassword;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_pay_password;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.title_reset_pay_password);
        bindInputListeners();
    }

    private void bindInputListeners() {
        // These three fields only affect the reset button, so they share one handler; the phone
        // field below also controls the get-code label.
        final EditText[] mEditTexts = {mEdtCode, mEdtPassword, mEdtVPassword};
        for (EditText editText : mEditTexts) {
            Disposable disposable = RxTextView.afterTextChangeEvents(editText).subscribe(textViewAfterTextChangeEvent -> {
                mBtnReset.setEnabled(readInputs());
            });
            mPresenter.addDisposable(disposable);
        }

        Disposable disposablePhone = RxTextView.afterTextChangeEvents(mEdtPhone).subscribe(textViewAfterTextChangeEvent -> {
            mBtnReset.setEnabled(readInputs());
            // Relies on readInputs having just refreshed phone on the line above.
            mTxtGetCode.setEnabled(!TextUtils.isEmpty(phone));
        });
        mPresenter.addDisposable(disposablePhone);
        // Only the first tap in any one-second window reaches submit, which keeps repeated taps
        // from sending duplicate requests.
        Disposable disposable = RxView.clicks(mBtnReset).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            hideSoftInput(mBtnReset);
            submit();
        });
        mPresenter.addDisposable(disposable);
    }

    private void requestCode() {
        mPresenter.sendSmsCode(phone);
    }

    /**
     * Trims and stores every field, then returns true only when all four copies are non-empty; a
     * code typed as blanks counts as empty.
     */
    private boolean readInputs() {
        phone = mEdtPhone.getText().toString().trim();
        code = mEdtCode.getText().toString().trim();
        password = mEdtPassword.getText().toString().trim();
        confirmPassword = mEdtVPassword.getText().toString().trim();
        return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword);
    }

    /**
     * Validation order is phone format, then at least six password characters, then a match with
     * the confirmation; the first failing check shows its toast and nothing is sent.
     */
    private void submit() {
        if (!ValidationUtils.isPhoneNumber(phone)) {
            ToastUtils.showInfo(getString(R.string.input_phone_warn));
        } else if (password.length() < 6) {
            ToastUtils.showInfo(getString(R.string.input_password_warn));
        } else if (!password.equals(confirmPassword)) {
            ToastUtils.showInfo(getString(R.string.input_vpassword_hint));
        } else {
            showDialog();
            // The user id comes from UserInfoHelper at submit time, not from the screen.
            mPresenter.resetPayPassword(UserInfoHelper.getUserId(), phone, code, password);
        }
    }

    @Override
    public void showError(String msg) {
        hideDialog();
        Logger.logMessage(msg);
        ToastUtils.showFailure(msg);
    }


    @OnClick(R.id.txt_get_code)
    public void onViewClicked() {
        // Without a valid phone number no SMS request is made, and a failure toast is shown
        // instead.
        if (!ValidationUtils.isPhoneNumber(phone)) {
            ToastUtils.showFailure(getString(R.string.input_phone_warn));
        } else {
            requestCode();
        }
    }

    /**
     * 打开重置支付密码界面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ResetPayPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showSmsSent(ResultDataBean bean) {
        // A successful send locks the phone field and get-code label until the countdown ends and
        // moves focus to the code input.
        if (bean.success) {
            mTxtGetCode.setEnabled(false);
            mEdtPhone.setEnabled(false);
            mEdtCode.setFocusable(true);
            mEdtCode.setFocusableInTouchMode(true);
            mEdtCode.requestFocus();
            // Values other than 0 are displayed minus one, so 60 shows 59; a 0 yields true, and
            // the subscriber then restores the label text and re-enables both controls.
            Disposable disposable = App.getInstance().retrofitHelper().countdown(60).compose(RxUtil.rxSchedulerHelper()).map(integer -> {
                boolean countdownEnd = false;
                if (integer == 0) {
                    countdownEnd = true;
                } else {
                    mTxtGetCode.setText(String.format(getString(R.string.countdown_format), integer - 1));
                }
                return countdownEnd;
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
    public void onResetPayPasswordResult(boolean isSuccess, String msg) {
        // The dialog is closed before either toast; only success calls finish, so after a failure
        // the entered values stay for a retry.
        hideDialog();
        if (isSuccess) {
            ToastUtils.showSuccess(msg);
            finish();
        } else {
            ToastUtils.showFailure(msg);
        }
    }
}
