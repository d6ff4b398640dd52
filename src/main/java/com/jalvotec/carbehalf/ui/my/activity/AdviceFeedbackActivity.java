/*
 * Collects free-text feedback and sends it with the user's token. A text-change stream stores the
 * current text, shows how many of the 200 characters are left, and enables the toolbar submit
 * button only when the text is not empty. The stream's subscription goes to the presenter, and the
 * server's reply either closes the screen or shows its message.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;
import com.jalvotec.carbehalf.widget.CustomEditText;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.widget.RxTextView;
import unnamed.FeedbackPresenterImpl;
import unnamed.FeedbackView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;

public class AdviceFeedbackActivity extends ToolbarActivity<FeedbackPresenterImpl> implements FeedbackView {
    /**
     * The residue counter is measured against this limit.
     */
    private final int maxLength = 200;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.edt_advice)
    CustomEditText mEdtAdvice;
    @BindView(R.id.txt_residue)
    TextView mTxtResidue;

    private int residueCount;

    private String content;

    @Override
    protected int getLayout() {
        return R.layout.activity_advice_feedback;
    }

    @Override
    protected void initEventAndData() {
        // RxUtil.rxSchedulerHelper sets the threads the events run on. The handler writes content,
        // which onViewClicked later sends.
        Disposable disposable = RxTextView.textChangeEvents(mEdtAdvice).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onTextChanged((TextViewTextChangeEvent) o);
            }

            public void onTextChanged(@NonNull TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                content = textViewTextChangeEvent.text().toString();
                // For example, 15 characters give 200 - 15 = 185, shown as "还可以输入185字".
                residueCount = maxLength - content.length();
                mTxtResidue.setText("还可以输入" + residueCount + "字");
                // residueCount < maxLength holds exactly when at least one character is typed.
                mToolbarRight.setEnabled(residueCount < maxLength);
            }
        });
        // The presenter holds the subscription, so its cleanup also ends this stream.
        mPresenter.addDisposable(disposable);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(AdviceFeedbackActivity.this);
    }

    @Override
    public void showError(String msg) {
        // Shows a fixed retry message; msg is not displayed.
        ToastUtils.showFailure("数据错误,请重试");
    }

    @Override
    public void showSubmitResult(ResultDataBean bean) {
        // A refusal keeps the screen and its text, so the user can send again.
        if (bean.success) {
            ToastUtils.showSuccess(bean.msg);
            finish();
        } else {
            ToastUtils.showFailure(bean.msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("意见反馈");
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText("提交");
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // Sends the text last captured by the change handler, with the token, not the user id.
        mPresenter.submitFeedback(UserInfoHelper.getToken(), content);
    }
}
