/*
 * Generated ButterKnife binder that stores six views of the activity in its fields and routes
 * clicks on the add button and the WeChat account view to onViewClicked. unbind nulls the fields
 * and removes both click listeners.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.widget.CustomEditText;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawAddAccountActivity_ViewBinding implements Unbinder {
    private WithdrawAddAccountActivity target;

    /**
     * Kept so that unbind can detach the click listeners it installed.
     */
    private View payTypeButtonView;
    private View wechatAccountView;

    @UiThread
    public WithdrawAddAccountActivity_ViewBinding(WithdrawAddAccountActivity target, View source) {
        this.target = target;

        target.mLytWechat = Utils.findRequiredViewAsType(source, R.id.lyt_wechat, "field 'mLytWechat'", AutoLinearLayout.class);
        target.mLytAlipay = Utils.findRequiredViewAsType(source, R.id.lyt_alipay, "field 'mLytAlipay'", AutoLinearLayout.class);
        // The add button is both a field and a click target. It is found once here and then cast
        // to Button for the field.
        View view = Utils.findRequiredView(source, R.id.txt_add_pay_type, "field 'mTxtAddPayType' and method 'onViewClicked'");
        target.mTxtAddPayType = Utils.castView(view, R.id.txt_add_pay_type, "field 'mTxtAddPayType'", Button.class);
        payTypeButtonView = view;
        // The click arrives through doClick, not onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTxtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.txt_alipay_account, "field 'mTxtAlipayAccount'", CustomEditText.class);
        target.mImgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'mImgWechat'", ImageView.class);
        target.mImgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'mImgAlipay'", ImageView.class);
        // The WeChat account view is only a click target, so no field is assigned for it.
        view = Utils.findRequiredView(source, R.id.txt_wechat_account, "method 'onViewClicked'");
        wechatAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawAddAccountActivity target = this.target;
        // A second unbind throws instead of touching views that have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLytWechat = null;
        target.mLytAlipay = null;
        target.mTxtAddPayType = null;
        target.mTxtAlipayAccount = null;
        target.mImgWechat = null;
        target.mImgAlipay = null;

        // Each anonymous listener holds the activity, so removing it stops the views from keeping
        // the activity reachable.
        payTypeButtonView.setOnClickListener(null);
        payTypeButtonView = null;
        wechatAccountView.setOnClickListener(null);
        wechatAccountView = null;
    }
}
