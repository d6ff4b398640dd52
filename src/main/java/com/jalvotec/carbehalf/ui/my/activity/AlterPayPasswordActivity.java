/*
 * Changes the pay password. The user enters the old password, a new one and a confirmation. A text
 * watcher on each field runs inputsFilled, which copies the trimmed values into fields and enables
 * the button only when all three are filled. A button click, throttled to one per second, hides
 * the keyboard and runs submit. submit checks lengths and that the two new entries match before
 * passing the user id and both passwords to the presenter. showResult closes the screen only when
 * the message equals the success text.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;
import com.jalvotec.carbehalf.widget.CustomEditText;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import unnamed.ChangePayPasswordContract;
import unnamed.ChangePayPasswordPresenterImpl;
import unnamed.Logger;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;

public class AlterPayPasswordActivity extends ToolbarActivity<ChangePayPasswordPresenterImpl> implements ChangePayPasswordContract.ChangePayPasswordView {

    @BindView(R.id.edt_old_password)
    CustomEditText mEdtOldPassword;
    @BindView(R.id.edt_password)
    CustomEditText mEdtPassword;
    @BindView(R.id.edt_vpassword)
    CustomEditText mEdtVpassword;
    @BindView(R.id.btn_set_pay_password)
    Button mBtnSetPayPassword;
    /**
     * Written by inputsFilled on every text change and read by submit, so submit uses the values
     * from the last change.
     */
    private String oldPassword, newPassword, confirmPassword;

    @Override
    public void showResult(ResultDataBean data) {
        // Success is judged by comparing the returned message with "修改成功", not by a status field.
        // Any other message is shown as a failure and the screen stays open.
        if (data.msg.equals("修改成功")) {
            ToastUtils.showSuccess("修改成功");
            finish();
        }else {
            ToastUtils.showFailure(data.msg);
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(AlterPayPasswordActivity.this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_alter_pay_password;
    }

    @Override
    protected void initEventAndData() {

    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AlterPayPasswordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.title_alter_pay_password);
        // Runs after super.onCreate so the views it watches are already bound.
        bindInputWatchers();
    }

    private void bindInputWatchers() {
        final EditText[] mEditTexts = {mEdtOldPassword, mEdtPassword, mEdtVpassword};
        for (EditText editText : mEditTexts) {
            Disposable disposable = RxTextView.afterTextChangeEvents(editText).subscribe(new Consumer() {
                @Override
                public void accept(@NonNull Object o) throws Exception {
                    onPasswordTextChanged((TextViewAfterTextChangeEvent) o);
                }

                public void onPasswordTextChanged(@NonNull TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                    // Each field's watcher re-checks all three fields, so clearing any one of them
                    // disables the button again.
                    mBtnSetPayPassword.setEnabled(inputsFilled());
                }
            });
            mPresenter.addDisposable(disposable);
        }

        // throttleFirst lets the first click through and drops further clicks for one second,
        // which limits duplicate requests.
        Disposable disposable = RxView.clicks(mBtnSetPayPassword).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                hideSoftInput(mBtnSetPayPassword);
                submit();
            }
        });
        mPresenter.addDisposable(disposable);
    }

    private boolean inputsFilled() {
        oldPassword = mEdtOldPassword.getText().toString().trim();
        newPassword = mEdtPassword.getText().toString().trim();
        confirmPassword = mEdtVpassword.getText().toString().trim();
        // Trimming before the check means a field of only spaces counts as empty.
        return !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword) && !TextUtils.isEmpty(oldPassword);
    }

    /**
     * Checks stop at the first failure: old password under 6 characters, then new password under
     * 6, then a mismatch. For example, old "12345" stops at the first check, even if the new
     * entries differ.
     */
    private void submit() {
        if (oldPassword.length() < 6) {
            ToastUtils.showInfo(getString(R.string.input_password_warn));
            return;
        }
        if (newPassword.length() < 6) {
            ToastUtils.showInfo(getString(R.string.input_password_warn));
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            ToastUtils.showInfo(getString(R.string.input_vpassword_hint));
            return;
        }
        // Identifies the user by user id; the old password is sent for the server to verify.
        mPresenter.changePayPassword(UserInfoHelper.getUserId(), oldPassword, newPassword);
    }

    @Override
    public void showError(String msg) {
        // Logs the message and also shows it to the user.
        Logger.logMessage(msg);
        ToastUtils.showFailure(msg);
    }
}
