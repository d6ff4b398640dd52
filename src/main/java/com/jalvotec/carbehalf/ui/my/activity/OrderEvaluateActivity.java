/*
 * Lets the user rate a finished order and write a review of its supplier. On create it sends the
 * order number to the presenter, and when showOrderDetail comes back it fills in the supplier's
 * name, phone, avatar, order amount and status, then chains a request for the supplier's average
 * score. A submit tap, throttled to one per second, sends the order number, the star rating and
 * the trimmed text. On success a toast is shown and the screen closes; otherwise a failure toast
 * is shown and the screen stays open. The presenter replies through the show* methods, and each of
 * them hides the progress dialog that the requests show.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallavel.library.widget.RoundImageView;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.model.bean.AverageScoreBean;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;
import com.jalvotec.carbehalf.widget.CustomEditText;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImageLoader2;
import unnamed.OrderEvaluateContract;
import unnamed.OrderEvaluatePresenter;
import unnamed.PriceFormatter;
import unnamed.RequestBodies;
import unnamed.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;

public class OrderEvaluateActivity extends ToolbarActivity<OrderEvaluatePresenter>
        implements OrderEvaluateContract.View {
    @BindView(R.id.img_avatar)
    RoundImageView mImgAvatar;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_phone)
    TextView mTxtPhone;
    @BindView(R.id.txt_order_money)
    TextView mTxtOrderMoney;
    @BindView(R.id.rb_score)
    RatingBar mRbScore;
    @BindView(R.id.rb_total_score)
    RatingBar mRbTotalScore;
    @BindView(R.id.txt_order_status)
    TextView mTxtOrderStatus;
    @BindView(R.id.txt_service_type)
    TextView mTxtServiceType;
    @BindView(R.id.edt_evaluate)
    CustomEditText mEdtEvaluate;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Filled from the supplier's mobile number in showOrderDetail; the contact icon dials it.
     */
    private String phone;
    private String orderId;
    /**
     * Starts at 5.0 and is replaced on every rating-bar change, so a user who never touches the
     * bar submits 5.0.
     */
    private float starRating = 5.0f;
    /**
     * Read from the text box at the moment of each submit tap, not kept in sync while typing.
     */
    private String evaluateContent;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initEventAndData() {
        // Ignore repeated submit taps within one second
        Disposable disposable = RxView.clicks(mBtnSubmit).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The text is trimmed, so input made only of spaces is sent as an empty
                        // string.
                        evaluateContent = mEdtEvaluate.getText().toString().trim();
                        submitEvaluate();
                    }
                });
        // The subscription is handed to the presenter instead of being kept here.
        mPresenter.addDisposable(disposable);
    }

    /**
     * The extra key must match the one read in onCreate, or orderId arrives as null.
     */
    public static void launch(Context context, String orderId) {
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("订单评价");
        orderId = getIntent().getStringExtra("orderId");
        // This only starts the request; its result arrives later through showOrderDetail or
        // showError.
        loadOrderDetail();
        mRbScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                starRating = rating;
            }
        });
        // The listener is attached before the rating is set, so the listener's callback rewrites
        // starRating with the bar's value.
        mRbScore.setRating(starRating);
    }

    private void loadOrderDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject.put drops the key when the value is null, so a missing orderId
            // sends an empty object.
            jsonObject.put("order_no", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is JSON text such as {"order_no":"<id>"}.
        mPresenter.loadOrderDetail(RequestBodies.create(jsonObject.toString()));
        // Hidden again by either showOrderDetail or showError.
        showDialog();
    }

    @Override
    public void showError(String msg) {
        hideDialog();
        ToastUtils.showFailure(msg);
    }

    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        hideDialog();
        // The second request uses the supplier id from this response; its result lands in
        // showAverageScore.
        loadSupplier(bean.supplierInfo.id);
        mTxtName.setText(bean.supplierInfo.nick_name);
        mTxtPhone.setText(bean.supplierInfo.moblie_no);
        phone = bean.supplierInfo.moblie_no;
        // The supplier's head_img is appended as the path parameter of a fixed image endpoint.
        ImageLoader2.load(this, "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path="+bean.supplierInfo.head_img, mImgAvatar);
        // The amount is quantity times unit price. It is turned into a string by concatenating it
        // with an empty string, then passed to PriceFormatter.format with 2.
        mTxtOrderMoney.setText(PriceFormatter.format(bean.basicInfo.product_quantity*bean.basicInfo.product_unit+"", 2));
        mTxtOrderStatus.setText(bean.basicInfo.state_name);
    }

    private void loadSupplier(int supplierId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sent as a JSON number, not as a string.
            jsonObject.put("supplier_id", supplierId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.loadAverageScore(RequestBodies.create(jsonObject.toString()));
    }

    @Override
    public void showAverageScore(AverageScoreBean bean) {
        hideDialog();
        mRbTotalScore.setRating(bean.averageStar);
    }

    private void submitEvaluate() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_no", orderId);
            // The float is widened to a double, so a rating of 4.5 is sent as "star":4.5 next to
            // order_no and content.
            jsonObject.put("star", starRating);
            jsonObject.put("content", evaluateContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each tap that passes the throttle sends its own request; nothing here blocks a second
        // submission while the first is pending.
        mPresenter.submitEvaluate(RequestBodies.create(jsonObject.toString()));
        showDialog();
    }

    @Override
    public void showEvaluateResult(ResultDataBean bean) {
        hideDialog();
        // Only success closes the screen; on failure the typed text and rating stay so the user
        // can submit again.
        if (bean.success) {
            ToastUtils.showSuccess("订单评价成功！");
            finish();
        } else {
            ToastUtils.showFailure("订单评价失败！");
        }
    }

    /**
     * Dispatches on the view id; only the contact icon is bound to this handler.
     */
    @OnClick(R.id.img_contact_consultant)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_contact_consultant:
                callPhone(phone);
                break;
        }
    }

    /**
     * ACTION_CALL dials right away. If no app handles the intent or the CALL_PHONE permission is
     * not granted, the method silently does nothing and never asks for the permission.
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
