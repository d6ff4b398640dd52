/*
 * Withdrawal form: the user enters an amount, sees which WeChat or Alipay account receives it, and
 * confirms with a pay password typed on a keypad inside a popup. On creation it asks the presenter
 * for the user's linked accounts and shows a progress dialog; onAccountLoaded then fills in the
 * account row and the mode stored in mAccount. Tapping the account row posts that bean as a sticky
 * WithdrawMoneyEvent and opens WithdrawChangActivity, which sends its choice back as a
 * PayModeEvent. Finishing the password builds the request map and calls mPresenter.withdraw, and
 * the result is shown as a toast.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;
import com.jalvotec.carbehalf.model.bean.ThreeAccountBean;
import com.jalvotec.carbehalf.model.event.PayModeEvent;
import com.jalvotec.carbehalf.model.event.WithdrawMoneyEvent;
import com.jalvotec.carbehalf.widget.CustomEditText;
import com.jalvotec.carbehalf.widget.payedittext.Keyboard;
import com.jalvotec.carbehalf.widget.payedittext.PayEditText;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import unnamed.UserInfoHelper;
import unnamed.WithdrawMoneyContract;
import unnamed.WithdrawMoneyPresenter;

public class WithdrawMoneyActivity extends ToolbarActivity<WithdrawMoneyPresenter> implements WithdrawMoneyContract.WithdrawMoneyView {
    /**
     * Twelve keypad labels, indexed by position: 0 to 8 are the digits 1 to 9, 9 is blank, 10 is 0
     * and 11 is backspace. The keyboard listener relies on these indexes.
     */
    private static final String[] KEYBOARD_KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<<"};
    @BindView(R.id.txt_withdraw_number)
    CustomEditText mTxtWithdrawNumber;
    @BindView(R.id.button_withdraw)
    Button mButtonWithdraw;
    @BindView(R.id.txt_account_type)
    TextView mTxtAccountType;
    @BindView(R.id.txt_account)
    TextView mTxtAccount;
    @BindView(R.id.lyt_apply_money)
    AutoLinearLayout mLytApplyMoney;
    /**
     * Trimmed amount text, refreshed after every edit; it is null before the first edit, and
     * updateButtonState treats null as empty.
     */
    private String mAmount;
    private ThreeAccountBean mAccount;
    private PopupWindow mPopupWindow;
    private PayEditText mPayEditText;

    /**
     * Request parameters reused across submissions; each submit overwrites the same four keys.
     */
    HashMap<String, Object> mParams = new HashMap<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw_money;
    }

    @Override
    protected void initEventAndData() {
        // Each completed edit refreshes mAmount and the button state; the presenter receives the
        // subscription so it can dispose of it.
        Disposable disposable = RxTextView.afterTextChangeEvents(mTxtWithdrawNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(textViewAfterTextChangeEvent -> {
                    mAmount = mTxtWithdrawNumber.getText().toString().trim();
                    updateButtonState();
                });
        mPresenter.addDisposable(disposable);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawMoneyActivity.class);
        context.startActivity(intent);

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    //监听支付选择界面事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayModeEvent event) {
        // Only modes 1 and 2 change the labels; any other value leaves the previous account on
        // screen but still refreshes the button.
        mAccount = event.mThreeAccountBean;
        if (mAccount.mSelectPayMode == 1) {
            mTxtAccountType.setText("微信");
            mTxtAccount.setText(mAccount.wechat_account);
        }
        if (mAccount.mSelectPayMode == 2) {
            mTxtAccountType.setText("支付宝");
            mTxtAccount.setText(mAccount.alipay_account);
        }
        updateButtonState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.withdraw_type);
        // The progress dialog shown next is hidden in onAccountLoaded once the accounts arrive.
        mPresenter.loadThreeAccount(UserInfoHelper.getUserId());
        showDialog();
    }

    //判断按钮状态
    private void updateButtonState() {
        // Example: with the amount "50" and the label still showing the add-account prompt (a 204
        // response with no accounts), the button stays disabled; once an account label is set, the
        // same amount enables it.
        if (TextUtils.isEmpty(mAmount)) {
            mButtonWithdraw.setEnabled(false);
        } else if (mTxtAccountType.getText().toString().equals("点此添加微信支付宝账号")) {
            mButtonWithdraw.setEnabled(false);
        } else {
            mButtonWithdraw.setEnabled(true);
        }

    }

    //初始化加载密码界面
    private void initPopup() {
        // A new popup is built on each withdraw tap while none is showing, and the field is set to
        // null again when it closes.
        View view = getLayoutInflater().inflate(R.layout.pop_pay_password, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPayEditText = view.findViewById(R.id.PayEditText_pay);
        Keyboard keyboard = view.findViewById(R.id.KeyboardView_pay);
        TextView txtPayHint = view.findViewById(R.id.txt_pay_hint);
        keyboard.setKeyboardKeys(KEYBOARD_KEYS);
        keyboard.setOnClickKeyboardListener((position, value) -> {
            // Position 0 appends "1" and position 10 appends "0"; position 9 is the blank key and
            // does nothing.
            if (position < 11 && position != 9) {    //点击0~9按钮
                mPayEditText.addChar(value);
            } else if (position == 11) {      //点击退格键
                mPayEditText.deleteChar();
            }
        });
        mPayEditText.setOnInputFinishedListener(password -> {
            // The submit runs before dismiss, so the password is read from mPayEditText while the
            // popup still exists; nulling the field afterwards lets the next withdraw tap build a
            // fresh popup.
            submitWithdraw();
            mPopupWindow.dismiss();
            mPopupWindow = null;
        });
        view.findViewById(R.id.img_close)
                .setOnClickListener(view1 -> {
                    // Closing the popup submits nothing; nulling the field re-arms the null check
                    // in onViewClicked.
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                });
    }

    //展现加载密码界面
    private void showPopup() {
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.AnimPopupWindowBottom);
        mPopupWindow.showAtLocation(mLytApplyMoney, Gravity.CENTER, 0, 0);
    }

    @OnClick({R.id.lyt_account, R.id.button_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_withdraw:
                // This null check stops a second popup from being stacked while one is showing.
                if (mPopupWindow == null) {
                    initPopup();
                    showPopup();
                }
                break;
            case R.id.lyt_account:
                // Posted sticky because WithdrawChangActivity subscribes only after it starts, and
                // a sticky event is still delivered to a subscriber that registers later.
                EventBus.getDefault().postSticky(new WithdrawMoneyEvent(mAccount));
                WithdrawChangActivity.start(this);
                break;
        }
    }

    //提交提现申请
    public void submitWithdraw() {
        mParams.put("id", UserInfoHelper.getUserId());
        mParams.put("amount", mAmount);
        // passage_id carries the mode number: 1 for WeChat, 2 for Alipay.
        mParams.put("passage_id", mAccount.mSelectPayMode);
        mParams.put("pay_password", mPayEditText.getText());
        mPresenter.withdraw(mParams);
    }

    @Override
    protected void onDestroy() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
        // Removes the sticky event, so a later WithdrawChangActivity does not receive this
        // screen's stale account.
        EventBus.getDefault().removeStickyEvent(WithdrawMoneyEvent.class);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showFailure(msg);
    }

    @Override
    public void onWithdrawResult(ResultDataBean resultDataBean) {
        ToastUtils.showToast(this, resultDataBean.msg, true);
    }

    //提现账户加载完毕
    @Override
    public void onAccountLoaded(ThreeAccountBean threeAccountBean) {
        hideDialog();
        mAccount = threeAccountBean;
        // The 204 prompt is overwritten by any non-empty account below. WeChat is checked last, so
        // when both accounts exist the form starts on WeChat with mode 1.
        if (threeAccountBean.statusCode == 204) {
            mTxtAccountType.setText("点此添加微信支付宝账号");
        }
        if (!TextUtils.isEmpty(threeAccountBean.alipay_account)) {
            mTxtAccountType.setText("支付宝");
            mTxtAccount.setText(threeAccountBean.alipay_account);
            mAccount.mSelectPayMode = 2;
        }
        if (!TextUtils.isEmpty(threeAccountBean.wechat_account)) {
            mTxtAccountType.setText("微信");
            mTxtAccount.setText(threeAccountBean.wechat_account);
            mAccount.mSelectPayMode = 1;
        }
        updateButtonState();
    }
}
