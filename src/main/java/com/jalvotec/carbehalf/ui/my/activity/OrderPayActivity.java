/*
 * Lets the user pay for one order, given by the order number in the launch intent, from the wallet
 * balance, by WeChat Pay or by Alipay. onCreate asks the presenter for the wallet and the order
 * detail. Their callbacks, showWallet and showOrderDetail, each store one value (balance or
 * orderPrice) and call refreshPayMode, which picks balance mode when the balance covers the price
 * and WeChat mode otherwise. The pay button acts on payMode: mode 0 opens a password popup, and a
 * full password sends payByBalance; modes 1 and 2 ask the presenter for payment parameters and
 * pass them to the matching helper. Each success path opens OrderPayResultActivity, and a
 * FinishEvent carrying FINISH_OrderPayActivity closes this screen.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;
import com.jalvotec.carbehalf.model.bean.PayResultAlipayBean;
import com.jalvotec.carbehalf.model.bean.PayResultBean;
import com.jalvotec.carbehalf.model.bean.PayResultWechatBean;
import com.jalvotec.carbehalf.model.bean.WalletBean;
import com.jalvotec.carbehalf.model.event.FinishEvent;
import com.jalvotec.carbehalf.widget.payedittext.Keyboard;
import com.jalvotec.carbehalf.widget.payedittext.PayEditText;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AliPayHelper;
import unnamed.ImageLoader2;
import unnamed.OrderPayContract;
import unnamed.OrderPayPresenter;
import unnamed.PayCallback;
import unnamed.PriceFormatter;
import unnamed.RequestBodies;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;
import unnamed.WechatPayHelper;
import unnamed.WechatPayModel;

public class OrderPayActivity extends ToolbarActivity<OrderPayPresenter> implements OrderPayContract.View {


    @BindView(R.id.img_order_type)
    ImageView mImgOrderType;
    @BindView(R.id.txt_pay_mode)
    TextView mTxtPayMode;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.txt_order_no)
    TextView mTxtOrderNo;
    @BindView(R.id.txt_order_type)
    TextView mTxtOrderType;
    @BindView(R.id.txt_phone)
    TextView mTxtPhone;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_price1)
    TextView mTxtPrice1;
    @BindView(R.id.txt_price2)
    TextView mTxtPrice2;
    @BindView(R.id.txt_order_status)
    TextView mTxtOrderStatus;
    @BindView(R.id.txt_amount)
    TextView mTxtAmount;
    @BindView(R.id.txt_pay_price)
    TextView mTxtPayPrice;
    @BindView(R.id.lyt_root)
    AutoLinearLayout mLytRoot;


    private TextView balanceText;
    private LinearLayout balanceLayout;
    private ImageView balanceImg;
    private ImageView wechatImg;
    private ImageView alipayImg;

    private PopupWindow payModePopup, passwordPopup;

    /**
     * Twelve keys for a 3x4 pad: index 9 is a blank key and index 11 is delete. The keyboard
     * listener in initPasswordPopup tells them apart by position alone, so reordering this array
     * changes what each key does.
     */
    private static final String[] keyboardKeys = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0"
            , "<<"};
    /**
     * Stays 0 until showOrderDetail runs. If showWallet arrives first, refreshPayMode compares the
     * balance against 0, so any non-negative balance picks balance mode for the moment.
     */
    private double orderPrice = 0;
    /**
     * Starts at 0, so if the order detail arrives first, any positive price exceeds it and WeChat
     * mode is chosen until showWallet runs refreshPayMode again.
     */
    private double balance;

    /**
     * Written by refreshPayMode and by the rows of the pay-mode sheet; only onViewClicked reads it
     * to choose the payment path.
     */
    private int payMode;//0 余额支付 1微信 2支付宝

    private String moduleName = "";
    /**
     * Filled by showOrderDetail and dialled by callPhone; it is null until the order detail has
     * arrived.
     */
    private String mobileNo;

    private String orderId;

    /**
     * Created inside initPasswordPopup. payByBalance reads its text, so a balance payment can only
     * be sent after that popup has been built.
     */
    private PayEditText passwordEdit;

    @Override
    protected void initInject() {
        getActivityComponent().inject(OrderPayActivity.this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_pay;
    }

    /**
     * refreshPayMode writes to balanceText, balanceLayout and the icons created here, so this must
     * run before either presenter callback arrives.
     */
    @Override
    protected void initEventAndData() {
        initPayModePopup();
    }


    /**
     * Puts the order number under the "orderId" extra that onCreate reads back.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, OrderPayActivity.class);
        starter.putExtra("orderId", orderId);
        context.startActivity(starter);
    }

    /**
     * Sends two requests, wallet and then order detail, each paired with showDialog. They may
     * return in either order, and each callback hides the dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.title_order_pay);
        mPresenter.loadWallet(UserInfoHelper.getUserId());
        showDialog();
        mToolbarRight.setText("取消订单");
        mToolbarRight.setTextColor(Color.WHITE);
        // Must be read before loadOrderDetail, which puts it into the request body; loadWallet
        // only needs the user id.
        orderId = getIntent().getStringExtra("orderId");

        loadOrderDetail();


    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Finishes when any entry in the event's list equals FINISH_OrderPayActivity.
     * OrderPayResultActivity posts that event once the order reports state 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        for (int type : event.mEvents) {
            if (type == FinishEvent.FINISH_OrderPayActivity) {
                this.finish();
            }
        }

    }

    /**
     * Inflates the pay-mode sheet once. Each of its three rows marks its own icon selected, clears
     * the other two, sets payMode and the pay-mode label, and closes the sheet.
     */
    private void initPayModePopup() {
        View view = getLayoutInflater().inflate(R.layout.activity_order_pay_pay_mode, null);
        payModePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        balanceText = view.findViewById(R.id.txt_balance);
        balanceLayout = view.findViewById(R.id.lyt_balance);
        balanceImg = view.findViewById(R.id.img_balance);
        wechatImg = view.findViewById(R.id.img_wechat);
        alipayImg = view.findViewById(R.id.img_alipay);

        // refreshPayMode disables this row when the balance is short, and a disabled View does not
        // deliver clicks, so balance mode cannot be picked by hand then.
        this.balanceLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                balanceImg.setSelected(true);
                wechatImg.setSelected(false);
                alipayImg.setSelected(false);

                payMode = 0;
                mTxtPayMode.setText("余额");
                payModePopup.dismiss();
            }
        });

        view.findViewById(R.id.lyt_wechat).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                wechatImg.setSelected(true);
                balanceImg.setSelected(false);
                alipayImg.setSelected(false);

                payMode = 1;
                mTxtPayMode.setText("微信");
                payModePopup.dismiss();
            }
        });


        view.findViewById(R.id.lyt_alipay).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alipayImg.setSelected(true);
                balanceImg.setSelected(false);
                wechatImg.setSelected(false);
                payMode = 2;
                mTxtPayMode.setText("支付宝");
                payModePopup.dismiss();
            }
        });

        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                payModePopup.dismiss();
            }
        });
    }

    /**
     * Outside touches do not close the sheet; only a row or the close icon dismisses it.
     */
    private void showPayModePopup() {
        payModePopup.setTouchable(true);
        payModePopup.setOutsideTouchable(false);
        payModePopup.setAnimationStyle(R.style.AnimPopupWindowBottom);
        payModePopup.showAtLocation(mLytRoot, Gravity.CENTER, 0, 0);

    }

    /**
     * Built lazily on the first balance-mode tap, and built again after the close icon sets
     * passwordPopup to null.
     */
    private void initPasswordPopup() {


        View view = getLayoutInflater().inflate(R.layout.pop_pay_password, null);
        this.passwordPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.passwordEdit = view.findViewById(R.id.PayEditText_pay);
        Keyboard keyboard = view.findViewById(R.id.KeyboardView_pay);
        TextView payHint = view.findViewById(R.id.txt_pay_hint);

        keyboard.setKeyboardKeys(keyboardKeys);
        keyboard.setOnClickKeyboardListener((position, value) -> {
            // Positions 0–8 and 10 append their digit, position 9 (the blank key) is ignored, and
            // position 11 removes the last character.
            if (position < 11 && position != 9) {
                passwordEdit.addChar(value);
            } else if (position == 11) {
                passwordEdit.deleteChar();
            }
        });
        // As soon as the edit reports a complete password, the payment request is sent with no
        // further confirmation; payByBalance reads the text from passwordEdit itself.
        passwordEdit.setOnInputFinishedListener(password -> {
            payByBalance();

        });
        // Setting the field to null makes the next pay tap build a new popup with an empty
        // password.
        view.findViewById(R.id.img_close).setOnClickListener(v -> {
            passwordPopup.dismiss();
            passwordPopup = null;
        });
    }

    private void showPasswordPopup() {
        passwordPopup.setTouchable(true);
        passwordPopup.setOutsideTouchable(false);
        passwordPopup.setAnimationStyle(R.style.AnimPopupWindowBottom);
        passwordPopup.showAtLocation(mLytRoot, Gravity.CENTER, 0, 0);
    }


    /**
     * Sends {"order_no": orderId}. A JSONException is only logged, so the request still goes out
     * with whatever fields were set.
     */
    private void loadOrderDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_no", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.loadOrderDetail(RequestBodies.create(jsonObject.toString()));
        showDialog();
    }

    /**
     * Sends the order number, the typed password and type 1; the answer comes back through
     * showBalancePayResult.
     */
    private void payByBalance() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_no", orderId);
            jsonObject.put("pay_password", passwordEdit.getText());
            jsonObject.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mPresenter.payByBalance(RequestBodies.create(jsonObject.toString()));
        showDialog();
    }

    /**
     * Same body as the balance request but without a password; the presenter answers through
     * showWechatPayResult with the parameters the client payment needs.
     */
    private void payByWechat() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_no", orderId);
            jsonObject.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.payByWechat(RequestBodies.create(jsonObject.toString()));
        showDialog();
    }

    /**
     * Same body as payByWechat; the presenter answers through showAlipayPayResult.
     */
    private void payByAlipay() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_no", orderId);
            jsonObject.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.payByAlipay(RequestBodies.create(jsonObject.toString()));
        showDialog();
    }

    /**
     * Shared failure path for every presenter request: it hides the loading dialog so the screen
     * is not left blocked, then shows the message.
     */
    @Override
    public void showError(String msg) {
        hideDialog();

        ToastUtils.showReusableToast(msg);
    }

    /**
     * real_name wins over nick_name, and both empty gives "". The price is quantity times unit: 2
     * × 15.5 gives 31.0, passed as "31.0" to PriceFormatter with 2, and the same text fills all
     * four price labels.
     */
    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        hideDialog();
        mTxtOrderNo.setText(bean.basicInfo.order_no);
        mTxtOrderStatus.setText(bean.basicInfo.state_name);
        String name = "";
        if (!TextUtils.isEmpty(bean.supplierInfo.nick_name)) {
            name = bean.supplierInfo.nick_name;
        }
        if (!TextUtils.isEmpty(bean.supplierInfo.real_name)) {
            name = bean.supplierInfo.real_name;
        }
        mTxtName.setText(String.format(getString(R.string.order_user_format), name));

        mobileNo = bean.supplierInfo.moblie_no;
        mTxtPhone.setText(bean.supplierInfo.moblie_no);

        moduleName = bean.basicInfo.module_name;
        mTxtOrderType.setText(moduleName);

        orderPrice = bean.basicInfo.product_quantity * bean.basicInfo.product_unit;
        mTxtPrice1.setText(String.format(getString(R.string.order_price_format), PriceFormatter.format("" + orderPrice, 2)));
        mTxtPrice2.setText(String.format(getString(R.string.order_price_format), PriceFormatter.format("" + orderPrice, 2)));
        mTxtAmount.setText(String.format(getString(R.string.order_price_format), PriceFormatter.format("" + orderPrice, 2)));
        mTxtPayPrice.setText(String.format(getString(R.string.order_price_format), PriceFormatter.format("" + orderPrice, 2)));
        // Runs after orderPrice is set, so the mode reflects this price against whatever balance
        // has arrived so far.
        refreshPayMode();

        ImageLoader2.load(this,
                "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path="
                        + bean.basicInfo.module_icon,
                R.mipmap.ic_no_module,
                R.mipmap.ic_no_module,
                mImgOrderType);
    }

    /**
     * Double.valueOf throws if bean.balance is null or not numeric. The parsed value is then
     * compared with orderPrice.
     */
    @Override
    public void showWallet(WalletBean bean) {
        hideDialog();
        balance = Double.valueOf(bean.balance);
        refreshPayMode();
    }

    /**
     * The server message is always shown. On success the password popup is discarded so a later
     * payment starts empty, and the result screen opens for this order.
     */
    @Override
    public void showBalancePayResult(PayResultBean bean) {
        hideDialog();
        ToastUtils.showReusableToast(bean.msg);
        if (bean.success) {
            passwordPopup.dismiss();
            passwordPopup = null;
            OrderPayResultActivity.start(this, orderId);
        }
    }

    /**
     * Only a server-side success starts the client payment, built from the seven parameters in
     * bean.data. Otherwise only the server message is shown.
     */
    @Override
    public void showWechatPayResult(PayResultWechatBean bean) {
        hideDialog();

        if (bean.success) {
            WechatPayModel wechatPayModel = new WechatPayModel(bean.data.appid, bean.data.partnerid,
                    bean.data.prepayid, bean.data.packageX, bean.data.noncestr, bean.data.timestamp,
                    bean.data.sign);
            WechatPayHelper.pay(mContext, bean.data.appid, wechatPayModel, new PayCallback() {
                @Override
                public void onSuccess(String status) {
                    ToastUtils.showSuccess(getString(R.string.pay_success));
                    OrderPayResultActivity.start(OrderPayActivity.this, orderId);
                }

                @Override
                public void onFailure(String status) {
                    if (status.equals("6001")) {

                    }
                }
            });

        } else {
            ToastUtils.showFailure(bean.msg);
        }

    }

    /**
     * bean.data.result is handed to AliPayHelper as it is. In onFailure, a toast appears only for
     * the status code compared here.
     */
    @Override
    public void showAlipayPayResult(PayResultAlipayBean bean) {
        hideDialog();

        if (bean.success) {
            AliPayHelper.pay(this, bean.data.result, new PayCallback() {
                @Override
                public void onSuccess(String status) {
                    ToastUtils.showSuccess(getString(R.string.pay_success));
                    OrderPayResultActivity.start(OrderPayActivity.this, orderId);
                }

                @Override
                public void onFailure(String status) {
                    if (status.equals("6001")) {
                        ToastUtils.showFailure("支付取消");
                    }
                }
            });
        } else {
            ToastUtils.showFailure(bean.msg);
        }
    }

    /**
     * Runs after each presenter callback, so it overrides a choice the user made in the sheet
     * before then. For a price of 30, a balance of 50 or 30 gives mode 0 because equality counts
     * as enough; a balance of 20 gives mode 1 and disables the balance row.
     */
    private void refreshPayMode() {
        if (orderPrice <= balance) {
            payMode = 0;
            mTxtPayMode.setText("余额");
            balanceLayout.setEnabled(true);
            balanceImg.setSelected(true);
            wechatImg.setSelected(false);
            balanceText.setText("余额(剩余" + balance + "元)");
            balanceText.setTextColor(getResources().getColor(R.color.color_text));
        } else {
            payMode = 1;
            mTxtPayMode.setText("微信");
            balanceImg.setSelected(false);
            wechatImg.setSelected(true);
            balanceText.setText("余额(余额不足,剩余" + balance + "元)");
            balanceText.setTextColor(getResources().getColor(R.color.color_text_66));
            balanceLayout.setEnabled(false);
        }
    }

    /**
     * Balance mode only opens the password popup, building it if it is null, and waits for input;
     * modes 1 and 2 send their request at once.
     */
    @OnClick({R.id.img_dial, R.id.txt_pay, R.id.lyt_pay_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_dial:
                callPhone(mobileNo);
                break;
            case R.id.txt_pay:

                if (payMode == 0) {
                    if (passwordPopup == null) {
                        initPasswordPopup();
                    }
                    showPasswordPopup();
                }
                if (payMode == 1) {
                    payByWechat();
                }
                if (payMode == 2) {
                    payByAlipay();
                }

                break;
            case R.id.lyt_pay_mode:
                showPayModePopup();
                break;
        }
    }

    /**
     * Starts a direct call only when some app handles ACTION_CALL and CALL_PHONE is already
     * granted. Otherwise nothing happens, and no permission is requested.
     */
    private void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));

        if (intent.resolveActivity(getPackageManager()) != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            }
        }
    }
}
