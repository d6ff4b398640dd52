/*
 * Collects a new payment password twice, keeps the submit button enabled only while both fields
 * hold non-blank text, and sends the password to the presenter once it passes local checks. A text
 * change in either field calls isInputFilled, which also caches the trimmed values in password and
 * confirmPassword. A throttled click then hides the keyboard and runs submitPassword, which reads
 * those cached values. The presenter answers through showSetPayPasswordResult or showError, and
 * the screen closes only on a success reply.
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

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.view.RxView;
import unnamed.SetPayPasswordContract;
import unnamed.SetPayPasswordPresenter;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;
import unnamed.Logger;

/**
 * @description:设置支付密码
 */
public class SetPayPasswordActivity extends ToolbarActivity<SetPayPasswordPresenter>
    implements SetPayPasswordContract.View {

  @BindView(R.id.edt_password) CustomEditText mEdtPassword;
  @BindView(R.id.edt_vpassword) CustomEditText mEdtVpassword;
  @BindView(R.id.btn_set_pay_password) Button mBtnSetPayPassword;
  /**
   * Trimmed copies of the two fields, refreshed on every text change by isInputFilled;
   * submitPassword reads these instead of the widgets.
   */
  private String password;
  private String confirmPassword;

  @Override protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override protected int getLayout() {
    return R.layout.activity_set_pay_password;
  }

  @Override protected void initEventAndData() {

  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mToolbarTitle.setText(R.string.title_set_pay_password);
    initListeners();
  }

  private void initListeners() {
    // Both fields get the same watcher, and editing either one checks both, so the button turns on
    // only when neither trimmed value is empty; for example "123456" with "   " leaves it
    // disabled.
    for (EditText editText : new EditText[] { mEdtPassword, mEdtVpassword }) {
      Disposable disposable =
          RxTextView.afterTextChangeEvents(editText).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(@NonNull TextViewAfterTextChangeEvent textViewAfterTextChangeEvent)
                throws Exception {
              mBtnSetPayPassword.setEnabled(isInputFilled());
            }
          });
      mPresenter.addDisposable(disposable);
    }
    // throttleFirst passes the first click and drops any others in the following second, so clicks
    // at 0 ms, 400 ms and 1200 ms submit twice, at 0 and at 1200.
    Disposable disposable = RxView.clicks(mBtnSetPayPassword)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override public void accept(@NonNull Object o) throws Exception {
            hideSoftInput(mBtnSetPayPassword);
            submitPassword();
          }
        });
    mPresenter.addDisposable(disposable);
  }

  /**
   * 检查输入是否填入完整.
   */
  private boolean isInputFilled() {
    password = mEdtPassword.getText().toString().trim();
    confirmPassword = mEdtVpassword.getText().toString().trim();
    // Trimming first means a field holding only spaces counts as empty.
    return !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword);
  }

  public static void launch(Context context) {
    Intent intent = new Intent(context,SetPayPasswordActivity.class);
    context.startActivity(intent);
  }

  /**
   * 提交支付密码.
   */
  private void submitPassword() {
    // Checks run in order: a trimmed length below 6 is rejected before the match check, so "123"
    // against "124" shows the length warning. Only a password of at least 6 characters that equals
    // the confirmation reaches the presenter.
    if(password.length() < 6){
      ToastUtils.showInfo(getString(R.string.input_password_warn));
    }else if (!password.equals(confirmPassword)){
      ToastUtils.showInfo(getString(R.string.input_vpassword_hint));
    } else {
      mPresenter.setPayPassword(UserInfoHelper.getUserId(),password);
    }
  }

  @Override public void showSetPayPasswordResult(ResultDataBean bean) {
    // Success is decided by the exact msg text "success", not by a status code; any other msg is
    // shown as the failure reason and the screen stays open.
    if(bean.msg.equals("success")){
      ToastUtils.showSuccess("设置密码成功");
      finish();
    }else {
      ToastUtils.showFailure(bean.msg);
    }
  }

  /**
   * Presenter errors are both logged and toasted, and the screen stays open for another try.
   */
  @Override public void showError(String msg) {
    Logger.logMessage(msg);
    ToastUtils.showFailure(msg);
  }
}
