/*
 * Shows how payment of one order ended by reloading the order detail for the order number in the
 * launch intent. State id 5 counts as success: it posts sticky events that signal success and
 * close OrderPayActivity, and it offers an evaluation. Any other state shows a failure and offers
 * to continue paying. In both cases the presenter starts a 5-second countdown whose ticks relabel
 * the button. At 0 the button is clicked automatically, which opens evaluation on success and then
 * finishes this screen.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;
import com.jalvotec.carbehalf.model.event.FinishEvent;
import com.jalvotec.carbehalf.model.event.PaySuccessEvent;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PriceFormatter;
import unnamed.OrderPayResultPresenter;
import unnamed.RequestBodies;
import org.greenrobot.eventbus.EventBus;
import unnamed.ToastUtils;
import unnamed.Logger;
import unnamed.OrderPayResultContract;

public class OrderPayResultActivity extends ToolbarActivity<OrderPayResultPresenter> implements OrderPayResultContract.View {


    @BindView(R.id.img_pay_result)
    ImageView mImgPayResult;
    @BindView(R.id.btn_reset)
    Button mBtnReset;
    @BindView(R.id.txt_pay_result)
    TextView mTxtPayResult;
    @BindView(R.id.txt_service_type_name)
    TextView mTxtServiceTypeName;
    @BindView(R.id.txt_service_people_name)
    TextView mTxtServicePeopleName;
    @BindView(R.id.txt_service_money_account)
    TextView mTxtServiceMoneyAccount;

    private String orderId;
    /**
     * Set by showOrderDetail before the countdown starts. It decides both the button label and
     * whether onViewClicked opens evaluation.
     */
    private boolean failed = false;

    @Override
    protected void initInject() {
        getActivityComponent().inject(OrderPayResultActivity.this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_pay_result;
    }

    @Override
    protected void initEventAndData() {

    }

    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, OrderPayResultActivity.class);
        starter.putExtra("orderId", orderId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("交易详情");
        // Must be read before loadOrderDetail, which puts it into the request body.
        orderId = getIntent().getStringExtra("orderId");
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_no", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.loadOrderDetails(RequestBodies.create(jsonObject.toString()));
        showDialog();
    }

    @Override
    public void showError(String msg) {
        hideDialog();
        ToastUtils.showFailure(msg);
    }

    /**
     * The sticky posts keep the latest event of each type available to subscribers that register
     * later. The amount shown is product_unit alone, not multiplied by quantity.
     */
    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        hideDialog();
        if (bean.basicInfo.order_state_id == 5) {
            EventBus.getDefault().postSticky(new PaySuccessEvent());
            EventBus.getDefault().postSticky(new FinishEvent(FinishEvent.FINISH_OrderPayActivity));
            failed = false;
            mImgPayResult.setImageResource(R.mipmap.ic_pay_result_success);
            mTxtPayResult.setText(R.string.pay_result_success);

        } else {
            failed = true;
            mTxtPayResult.setText(R.string.pay_result_failure);
            mImgPayResult.setImageResource(R.mipmap.ic_pay_result_error);
        }
        mPresenter.startCountdown(5);

        mTxtServiceTypeName.setText(bean.basicInfo.module_name);
        String name = "";
        if (!TextUtils.isEmpty(bean.consumerInfo.nick_name)) {
            name = bean.consumerInfo.nick_name;
        }
        // As in OrderPayActivity, real_name wins over nick_name, and both empty leaves the label
        // as "".
        if (!TextUtils.isEmpty(bean.consumerInfo.real_name)) {
            name = bean.consumerInfo.real_name;
        }
        mTxtServicePeopleName.setText(name);
        mTxtServiceMoneyAccount.setText(String.format(getString(R.string.order_price_format), PriceFormatter.format("" + bean.basicInfo.product_unit, 2)));

    }

    /**
     * Each tick from the presenter rewrites the button label with the remaining seconds. Which
     * label format is used depends on failed.
     */
    @Override
    public void showCountdown(int time) {
        Logger.logTagged("倒计时", time + "s");
        if (failed) {
            mBtnReset.setText(String.format(getString(R.string.continue_pay_format), time));
        } else {
            mBtnReset.setText(String.format(getString(R.string.evaluate_format), time));
        }
        // performClick runs onViewClicked just as a tap would, so the screen leaves on its own
        // when the count reaches 0.
        if (time == 0) {
            mBtnReset.performClick();
        }
    }

    /**
     * Finishes in both cases. On failure no FinishEvent was posted here, so the screen beneath it
     * is shown again.
     */
    @OnClick(R.id.btn_reset)
    public void onViewClicked() {
        if (!failed) {
            OrderEvaluateActivity.launch(this, orderId);
        }
        finish();
    }
}
