/*
 * Lets the user pick which withdrawal account, WeChat or Alipay, a withdrawal goes to. The screen
 * is opened after a sticky WithdrawMoneyEvent carrying the current ThreeAccountBean is posted.
 * onEvent fills the two rows from that bean, hides a row whose account string is empty, and marks
 * the selected row from mSelectPayMode (1 WeChat, 2 Alipay). Tapping a row writes the new mode
 * into the bean, broadcasts it as a PayModeEvent and closes the screen. A PayModeEvent received
 * here refreshes which rows are visible and forces the mode to the only account present.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.model.bean.ThreeAccountBean;
import com.jalvotec.carbehalf.model.event.PayModeEvent;
import com.jalvotec.carbehalf.model.event.WithdrawMoneyEvent;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class WithdrawChangActivity extends ToolbarActivity {

    /**
     * Bean from the most recent event; it stays null until an event arrives, and both row click
     * handlers dereference it.
     */
    private ThreeAccountBean mAccount;
    @BindView(R.id.lyt_wechat)
    AutoLinearLayout mLytWechat;
    @BindView(R.id.lyt_alipay)
    AutoLinearLayout mLytAlipay;
    @BindView(R.id.txt_wechat_account)
    TextView mTxtWechatAccount;
    @BindView(R.id.txt_alipay_account)
    TextView mTxtAlipayAccount;
    @BindView(R.id.img_wechat)
    ImageView mImgWechat;
    @BindView(R.id.img_alipay)
    ImageView mImgAlipay;
    @Override
    public void showError(String msg) {

    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        // The layout must contain every id that WithdrawChangActivity_ViewBinding looks up, or
        // binding fails when the screen opens.
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initEventAndData() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawChangActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean useEventBus() {
        // Opts this screen into EventBus delivery for the two @Subscribe methods below.
        return true;
    }

    /**
     * Sticky, so the event that WithdrawMoneyActivity posts just before starting this screen is
     * still delivered once this instance registers. A row can be hidden here but is never shown
     * again. When mSelectPayMode is neither 1 nor 2, neither icon changes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(WithdrawMoneyEvent event) {
        mAccount = event.mThreeAccountBean;
        if (TextUtils.isEmpty(mAccount.wechat_account)){
            mLytWechat.setVisibility(View.GONE);
        }else {
            mTxtWechatAccount.setText(mAccount.wechat_account);
        }
        if (TextUtils.isEmpty(mAccount.alipay_account)){
            mLytAlipay.setVisibility(View.GONE);
        }else {
            mTxtAlipayAccount.setText(mAccount.alipay_account);
        }
        if (mAccount.mSelectPayMode == 1){
            mImgWechat.setSelected(true);
            mImgAlipay.setSelected(false);
        }
        if (mAccount.mSelectPayMode == 2){
            mImgAlipay.setSelected(true);
            mImgWechat.setSelected(false);
        }
    }

    //监听支付选择界面事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOnUpdateAccount(PayModeEvent event) {
        // Unlike onEvent, this also makes rows visible again when they have an account, so it
        // handles an account added after the screen opened. If both accounts are empty, the Alipay
        // check runs last and leaves the mode at 1.
        mAccount = event.mThreeAccountBean;
        if (TextUtils.isEmpty(mAccount.wechat_account)){
            //没有微信，则选中支付宝
            mLytWechat.setVisibility(View.GONE);
            mAccount.mSelectPayMode = 2;
        }else {
            mLytWechat.setVisibility(View.VISIBLE);
            mTxtWechatAccount.setText(mAccount.wechat_account);
        }
        if (TextUtils.isEmpty(mAccount.alipay_account)){
            //没有支付宝账号，则选中微信账号
            mLytAlipay.setVisibility(View.GONE);
            mAccount.mSelectPayMode = 1;

        }else {
            mLytAlipay.setVisibility(View.VISIBLE);
            mTxtAlipayAccount.setText(mAccount.alipay_account);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.withdraw_change_account);
    }

    @OnClick({R.id.lyt_wechat, R.id.lyt_alipay,R.id.txt_add_pay_type})
    public void onViewClicked(View view) {
        // Both row taps hand the updated bean back through a PayModeEvent and finish, so the
        // previous screen sees the choice; the add-account tap keeps this screen open underneath.
        switch (view.getId()) {
            case R.id.lyt_wechat:
                mImgWechat.setSelected(true);
                mImgAlipay.setSelected(false);
                // Mode 1 means WeChat; WithdrawMoneyActivity maps the same value to the WeChat
                // label and sends it as passage_id.
                mAccount.mSelectPayMode = 1;
                EventBus.getDefault().post(new PayModeEvent(mAccount));
                finish();
                break;
            case R.id.lyt_alipay:
                mImgAlipay.setSelected(true);
                mImgWechat.setSelected(false);
                mAccount.mSelectPayMode  = 2;
                EventBus.getDefault().post(new PayModeEvent(mAccount));
                finish();
                break;
            case R.id.txt_add_pay_type:
                WithdrawAddAccountActivity.start(this);
                break;
        }
    }
}
