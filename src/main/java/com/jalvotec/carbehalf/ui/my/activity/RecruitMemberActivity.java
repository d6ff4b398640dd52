/*
 * Sells membership. On open, it asks MemberPresenter for the entrance fee and shows it. Tapping
 * "become member" offers WeChat Pay or Alipay. The chosen method asks the presenter for a
 * server-side order, which comes back through showWechatPayResult or showAlipayPayResult and is
 * handed to the matching payment SDK helper. After the SDK reports success, the presenter
 * re-checks membership, and showIsMember closes the screen on success. A progress dialog brackets
 * each presenter request and is hidden by the matching show callback or by showError.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.BaseActivity;
import com.jalvotec.carbehalf.model.bean.MemberCostBean;
import com.jalvotec.carbehalf.model.bean.PayResultAlipayBean;
import com.jalvotec.carbehalf.model.bean.PayResultWechatBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import unnamed.MemberContract;
import unnamed.MemberPresenter;
import unnamed.PayCallback;
import unnamed.PriceFormatter;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;
import unnamed.AliPayHelper;
import unnamed.WechatPayHelper;
import unnamed.WechatPayModel;

public class RecruitMemberActivity extends BaseActivity<MemberPresenter> implements MemberContract.View {
    @BindView(R.id.img_bg)
    ImageView mImgBg;
    @BindView(R.id.txt_member_cost)
    TextView mTxtMemberCost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress dialog stays up until showMemberCost or showError hides it.
        mPresenter.loadMemberCost();
        showDialog();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recruit_member;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void initStatusBarDefColor() {
        // The status bar is coloured against the background image view. This needs mImgBg to be
        // bound already.
        StatusBarUtil.setStatusBarColor(this, mImgBg);
    }

    public static void start(Activity context) {
        Intent starter = new Intent(context, RecruitMemberActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showError(String msg) {
        hideDialog();
        ToastUtils.showFailure(msg);
    }

    /**
     * The builder is created on the first tap and reused, so later taps show a new dialog from the
     * same item list and listener.
     */
    private AlertDialog.Builder payTypeDialog;

    @OnClick(R.id.txt_become_member)
    public void onViewClicked() {
        if (payTypeDialog == null) {
            payTypeDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setItems(new String[]{"微信支付", "支付宝支付"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The indexes follow the order of the items above: 0 is WeChat Pay and 1 is
                    // Alipay. Any other index dismisses the dialog without paying.
                    if (i == 0) {
                        requestWechatPay();
                    }
                    if (i == 1) {
                        requestAlipayPay();
                    }
                    dialogInterface.dismiss();
                }
            });
        }
        payTypeDialog.show();
    }

    @Override
    public void showMemberCost(MemberCostBean data) {
        hideDialog();
        if (data != null) {
            // The fee is formatted to 2 decimal places and substituted into the localized cost
            // format string. A null bean leaves the text as laid out.
            mTxtMemberCost.setText(String.format(getString(R.string.become_member_cost_format), PriceFormatter.format("" + data.entrance_fee, 2)));
        }

    }

    private void requestWechatPay() {
        // The order is created for the current user id. The dialog waits for showWechatPayResult
        // or showError.
        mPresenter.payByWechat(UserInfoHelper.getUserId());
        showDialog();
    }

    private void requestAlipayPay() {
        mPresenter.payByAlipay(UserInfoHelper.getUserId());
        showDialog();
    }

    @Override
    public void showWechatPayResult(final PayResultWechatBean bean) {
        hideDialog();
        if (bean.success) {
            // The server's order fields are copied into the payment model in the order the
            // WechatPayHelper constructor takes them. bean.data is read only when success is true.
            WechatPayModel wechatPayModel = new WechatPayModel(bean.data.appid, bean.data.partnerid, bean.data.prepayid, bean.data.packageX, bean.data.noncestr, bean.data.timestamp, bean.data.sign);
            WechatPayHelper.pay(mContext, bean.data.appid, wechatPayModel, new PayCallback() {
                @Override
                public void onSuccess(String resultCode) {
                    // The isShowing check avoids hiding a dialog that is already gone before the
                    // membership check opens a new one.
                    if (getDialog().isShowing()) {
                        hideDialog();
                    }
                    // A successful SDK result is not taken as proof of membership. The server is
                    // asked again, and showIsMember decides the outcome.
                    mPresenter.checkIsMember(UserInfoHelper.getUserId());
                    showDialog();
                }

                @Override
                public void onFailure(String resultCode) {
                    if (getDialog().isShowing()) {
                        hideDialog();
                    }
                    if (resultCode.equals("6001")) {
                    }
                }
            });
        } else {
            ToastUtils.showFailure(bean.msg);
        }

    }

    @Override
    public void showAlipayPayResult(PayResultAlipayBean bean) {
        hideDialog();
        if (bean.success) {

            // The order string prepared by the server is passed unchanged to the Alipay helper.
            AliPayHelper.pay(this, bean.data.result, new PayCallback() {
                @Override
                public void onSuccess(String resultCode) {
                    if (getDialog().isShowing()) {
                        hideDialog();
                    }
                    mPresenter.checkIsMember(UserInfoHelper.getUserId());
                    showDialog();
                }

                @Override
                public void onFailure(String resultCode) {
                    if (getDialog().isShowing()) {
                        hideDialog();
                    }
                    // The SDK's result code itself is shown as the failure message.
                    ToastUtils.showFailure(resultCode);
                }
            });
        } else {
            ToastUtils.showFailure(bean.msg);
        }
    }

    @Override
    public void showIsMember(ResultDataBean bean) {
        hideDialog();
        // Only a successful membership check closes the screen. Otherwise the user stays and can
        // pay again.
        if (bean.success) {
            ToastUtils.showSuccess("入会成功");
            finish();
        } else {
            ToastUtils.showFailure("入会失败");
        }
    }
}
