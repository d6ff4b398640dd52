/*
 * Shows a map screen where the customer books, tracks and cancels an order for one service module,
 * chosen by the module id passed to start. onCreate sets the button text, prepares the map and
 * queries the customer's current order. The presenter answers through the show* callbacks, and
 * showOrderList shows one of three layouts (book, cancel, order info) based on the first order's
 * state. States 1 and 2 start a 15-second poll of the same query, and compositeDisposable holds at
 * most one such poll. orderNo, supplierPhone and orderStateId come from the query results and are
 * read by the click handlers.
 */
package com.jalvotec.carbehalf.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.model.bean.AppointmentOrderBean;
import com.jalvotec.carbehalf.model.bean.AverageScoreBean;
import com.jalvotec.carbehalf.model.bean.OrderByMidAndCidBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;
import com.jalvotec.carbehalf.model.event.RefreshEvent;
import com.jalvotec.carbehalf.ui.my.activity.OrderAcceptActivity;
import com.jalvotec.carbehalf.ui.my.activity.OrderDetailActivity;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppointmentContract;
import unnamed.AppointmentPresenterImpl;
import unnamed.CoordinateConverter;
import unnamed.ImageLoader2;
import unnamed.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;
import unnamed.RequestBodies;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;

public class AppointmentActivity extends ToolbarActivity<AppointmentPresenterImpl> implements AMap.OnMyLocationChangeListener, AppointmentContract.AppointmentView {

    @BindView(R.id.mapView)
    TextureMapView mMapView;
    @BindView(R.id.img_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_phone)
    TextView mTxtPhone;
    @BindView(R.id.rb_total_score)
    RatingBar mRbTotalScore;
    @BindView(R.id.lyt_appointment)
    AutoFrameLayout mLytAppointment;
    @BindView(R.id.lyt_cancel)
    AutoLinearLayout mLytCancel;
    @BindView(R.id.lyt_info)
    AutoRelativeLayout mLytInfo;
    @BindView(R.id.txt_order_status)
    TextView mTxtOrderStatus;
    @BindView(R.id.txt_make_appointment)
    TextView mTxtMakeAppointment;
    /**
     * Fetched once in initMap; a later initMap call would only register the listener again.
     */
    private AMap map;
    /**
     * Cleared after the first good fix, so later fixes don't pull the camera back while the user
     * is panning.
     */
    private boolean isFirstLocate = true;
    /**
     * latitude and longitude hold the CoordinateConverter.toGps result, which makeAppointment
     * sends; both stay 0.0 until the first successful fix.
     */
    private double latitude;
    private double longitude;
    /**
     * Unconverted map coordinates of the last good fix; while this is null the locate button does
     * nothing.
     */
    private LatLng location;

    /**
     * 服务模块ID
     */
    private int serviceModuleId = 1;
    /**
     * Set by showAppointOrder or showOrderList, then sent by cancelOrder and passed to the accept
     * and detail screens.
     */
    private String orderNo = "";
    /**
     * Replaced by the supplier's mobile number from the first queried order; the finish-service
     * button dials it and the info layout shows it.
     */
    private String supplierPhone = "0123-4567890";
    private String servicePhone = "0123-4567890";
    /**
     * Copied from the first queried order; onViewClicked reacts only to 2 and 7 when the info
     * layout is tapped.
     */
    private int orderStateId = 0;

    /**
     * onCreate reads both extras back under these exact keys, so the keys must stay in step.
     */
    public static void start(Context context, String title, int moduleId) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("mModuleId", moduleId);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must receive the saved state here, and the lifecycle overrides below
        // forward resume, pause, save and destroy to it in the same way.
        mMapView.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // A missing extra gives 0, which replaces the field's initial 1; no branch in
        // updateSubmitText matches 0, so the button keeps the text from the layout.
        serviceModuleId = getIntent().getIntExtra("mModuleId", 0);
        mToolbarTitle.setText(TextUtils.isEmpty(title) ? "一键预约" : title);

        updateSubmitText(serviceModuleId);
        initMap();
        // The non-polling query shows a progress dialog, and showOrderList or showError hides it.
        loadOrder(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_appointment;
    }

    @Override
    protected void initEventAndData() {
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Each REFRESH_ORDER entry starts its own reload, so an event that lists it twice queries
        // twice; other event codes are ignored.
        for (int event : refreshEvent.mEvents) {
            if (event == RefreshEvent.REFRESH_ORDER) {
                loadOrder(false);
            }
        }
    }

    /**
     * The checks are separate ifs, but each tests a different id, so at most one text is set; for
     * example 3 sets the sell-car text, while 9 or 11 change nothing.
     */
    private void updateSubmitText(int moduleId) {
        if (moduleId == 1) {
            mTxtMakeAppointment.setText("点击买车");
        }
        if (moduleId == 2) {
            mTxtMakeAppointment.setText("点击办理");
        }
        if (moduleId == 3) {
            mTxtMakeAppointment.setText("点击卖车");
        }
        if (moduleId == 5) {
            mTxtMakeAppointment.setText("点击检车");
        }
        if (moduleId == 10) {
            mTxtMakeAppointment.setText("点击救援");
        }
        if (moduleId == 6) {
            mTxtMakeAppointment.setText("点击保养");
        }
        if (moduleId == 14) {
            mTxtMakeAppointment.setText("点击贷款");
        }
        if (moduleId == 13) {
            mTxtMakeAppointment.setText("点击修车");
        }
        if (moduleId == 4) {
            mTxtMakeAppointment.setText("点击上保险");
        }
        if (moduleId == 7) {
            mTxtMakeAppointment.setText("点击换电瓶");
        }
        if (moduleId == 8) {
            mTxtMakeAppointment.setText("点击换轮胎");
        }
        if (moduleId == 12) {
            mTxtMakeAppointment.setText("点击搬家");
        }
    }

    @Override
    public void showError(String msg) {
        // Also hides the progress dialog from loadOrder, makeAppointment or cancelOrder, so a
        // failed request doesn't leave it on screen.
        hideDialog();
        ToastUtils.showFailure(msg);
    }

    private void initMap() {
        if (map == null) {
            map = mMapView.getMap();
            setupLocationStyle();
        }
        map.setOnMyLocationChangeListener(this);
    }

    /**
     * 设置定位样式
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_location_customer));// 设置小蓝点的图标
        // Transparent fill and stroke hide the accuracy circle and leave only the custom icon.
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.myLocationType(2);
        // 将自定义的 myLocationStyle 对象添加到地图上
        map.setMyLocationStyle(myLocationStyle);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // Enabling the layer starts location updates, which reach onMyLocationChange through the
        // listener set in initMap.
        map.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed first, and clearDisposables then stops any running poll so the
        // interval no longer calls the presenter.
        mMapView.onDestroy();
        super.onDestroy();
        clearDisposables();
    }

    @OnClick({R.id.img_zoomin, R.id.img_location, R.id.img_zoomout, R.id.lyt_appointment_consultant, R.id.txt_cancel,
            R.id.img_service_tel, R.id.img_contact_consultant, R.id.lyt_info, R.id.txt_finish_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_zoomin:
                map.animateCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.img_location:
                // Before the first good fix the tap is ignored; after it the camera animates to
                // zoom 15, one level out from the first-fix zoom of 16.
                if (location != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
                }
                break;
            case R.id.img_zoomout:
                map.animateCamera(CameraUpdateFactory.zoomOut());
                break;
            case R.id.lyt_appointment_consultant:
                // The booking request goes out only when the user confirms in this dialog.
                new AlertDialog.Builder(this)
                        .setMessage(R.string.appointment_hint)
                        .setPositiveButton(R.string.confirm, (dialogInterface, i) -> makeAppointment())
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
            case R.id.txt_cancel:
                new AlertDialog.Builder(this)
                        .setMessage("取消预约后无法享受最佳服务哦!")
                        .setPositiveButton(R.string.confirm, (dialogInterface, i) -> cancelOrder())
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
            case R.id.txt_finish_service:
                callPhone(supplierPhone);
                break;
            case R.id.lyt_info:
                // State 2 opens the accept screen and state 7 the detail screen; in any other
                // state the tap does nothing.
                if (orderStateId == 2) {
                    OrderAcceptActivity.start(this, orderNo);
                }
                if (orderStateId == 7) {
                    OrderDetailActivity.start(this, orderNo);
                }

                break;
            case R.id.img_service_tel:
            case R.id.img_contact_consultant:
                callPhone(servicePhone);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current orderNo. showCancelResult or showError hides the dialog shown here.
     */
    private void cancelOrder() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_no", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.cancelAppointment(RequestBodies.create(jsonObject.toString()));
        showDialog("取消中,请稍等...");
    }

    /**
     * 根据跳转的modelID获取订单
     */
    private void loadOrder(boolean isIntervalQuery) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("consumer_id", UserInfoHelper.getUserId());
            jsonObject.put("service_module_id", serviceModuleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Polling mode clears any running interval first, so each state-1 or state-2 response
        // restarts the 15-second wait instead of adding a timer; for example, a response at t=15s
        // drops the old timer and schedules the next query for t=30s.
        if (isIntervalQuery) {
            // 只保留一个轮询
            clearDisposables();
            // interval emits its first tick after 15 seconds, not at once, and then keeps ticking
            // every 15 seconds until it is cleared; by default it runs on RxJava's computation
            // scheduler.
            Disposable disposable = Observable.interval(15, TimeUnit.SECONDS)
                    .subscribe(aLong ->
                            mPresenter.queryOrderByMidAndCid(RequestBodies.create(jsonObject.toString())));
            addDisposable(disposable);
        } else {
            // A one-off query with a progress dialog; poll ticks show no dialog.
            mPresenter.queryOrderByMidAndCid(RequestBodies.create(jsonObject.toString()));
            showDialog();
        }
    }

    /**
     * Created lazily by addDisposable and null until the first poll starts.
     */
    protected CompositeDisposable compositeDisposable;

    protected void clearDisposables() {
        if (compositeDisposable != null) {
            // clear disposes the held subscriptions but leaves the container usable, so
            // addDisposable can reuse it.
            compositeDisposable.clear();
        }
    }

    protected void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    private void makeAppointment() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Until the first good fix, latitude and longitude are still 0.0 and are sent as they
            // are.
            jsonObject.put("id", UserInfoHelper.getUserId());
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            jsonObject.put("service_module_id", serviceModuleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.appointOrder(RequestBodies.create(jsonObject.toString()));
        showDialog("预约中,请稍等...");
    }

    @Override
    public void showAppointOrder(ResultDataBean<AppointmentOrderBean> bean) {
        hideDialog();
        if (bean.success) {
            orderNo = bean.data.order_no;
            mLytAppointment.setVisibility(View.GONE);
            mLytCancel.setVisibility(View.VISIBLE);
            // Switches to the cancel layout at once and starts polling; the first query to confirm
            // the state is sent after 15 seconds.
            loadOrder(true);

        } else {
            ToastUtils.showFailure(bean.msg);
        }
    }

    @Override
    public void showCancelResult(ResultDataBean bean) {
        hideDialog();
        if (bean.success) {
            mLytCancel.setVisibility(View.GONE);
            mLytAppointment.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showFailure(bean.msg);
            // After a failed cancel the order state is unknown, so a fresh query with a dialog
            // sets the layouts again.
            loadOrder(false);
        }
    }

    @Override
    public void showAverageScore(AverageScoreBean bean) {
        // No dialog is hidden here, because loadAverageScore shows none.
        mRbTotalScore.setRating(bean.averageStar);
    }

    /**
     * 获取平均分
     *
     * @param supplierId 供应商ID
     */
    private void loadAverageScore(int supplierId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("supplier_id", supplierId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.queryAssessAverage(RequestBodies.create(jsonObject.toString()));
    }

    @Override
    public void showOrderList(List<OrderByMidAndCidBean> list) {
        hideDialog();
        // With no order, the booking layout is shown and polling stops; this also ends a running
        // poll once the order disappears from the results.
        if (list == null || list.size() == 0) {
            mLytAppointment.setVisibility(View.VISIBLE);
            mLytInfo.setVisibility(View.GONE);
            mLytCancel.setVisibility(View.GONE);
            clearDisposables();
        } else if (list.size() > 0) {
            // Only the first order in the list is used.
            orderNo = list.get(0).order_no;
            supplierPhone = list.get(0).supplierInfo.moblie_no;
            mTxtOrderStatus.setText(list.get(0).state_name);
            orderStateId = list.get(0).order_state_id;

            // Every response, poll ticks included, also requests the supplier's average score.
            loadAverageScore(list.get(0).supplierInfo.id);
            // States 1 and 2 restart the 15-second poll. States 6, 7, 8 and any other state leave
            // a running interval as it is, so it keeps ticking. Only 2, 7 and 8 fill in the
            // supplier details, and any state not listed shows the booking layout.
            switch (orderStateId) {
                case 1:
                    mLytCancel.setVisibility(View.VISIBLE);
                    mLytAppointment.setVisibility(View.GONE);
                    mLytInfo.setVisibility(View.GONE);
                    loadOrder(true);
                    break;
                case 2:
                    mLytInfo.setVisibility(View.VISIBLE);
                    mLytAppointment.setVisibility(View.GONE);
                    mLytCancel.setVisibility(View.GONE);
                    loadOrder(true);
                    showOrderInfo(list.get(0));
                    break;
                case 6:
                    mLytCancel.setVisibility(View.GONE);
                    mLytAppointment.setVisibility(View.GONE);
                    mLytInfo.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    mLytInfo.setVisibility(View.VISIBLE);
                    mLytAppointment.setVisibility(View.GONE);
                    mLytCancel.setVisibility(View.GONE);
                    showOrderInfo(list.get(0));
                    break;
                case 8:
                    mLytInfo.setVisibility(View.VISIBLE);
                    mLytAppointment.setVisibility(View.GONE);
                    mLytCancel.setVisibility(View.GONE);
                    showOrderInfo(list.get(0));
                    break;
                default:
                    mLytAppointment.setVisibility(View.VISIBLE);
                    mLytInfo.setVisibility(View.GONE);
                    mLytCancel.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * real_name wins over nick_name when both are non-empty; for example, nick "A" and real "B"
     * give "B", and both empty give "".
     */
    private void showOrderInfo(OrderByMidAndCidBean bean) {
        String name = "";
        if (!TextUtils.isEmpty(bean.supplierInfo.nick_name)) {
            name = bean.supplierInfo.nick_name;
        }
        if (!TextUtils.isEmpty(bean.supplierInfo.real_name)) {
            name = bean.supplierInfo.real_name;
        }

        mTxtName.setText(name);
        // supplierPhone was set from this same order in showOrderList just before this call.
        mTxtPhone.setText(supplierPhone);
        ImageLoader2.load(this, "http://203.0.113.1/hq/anon/viewImgAction.do?reqCode=viewImg&path=" + bean.supplierInfo.head_img, R.mipmap.ic_avatar, R.mipmap.ic_avatar, mImgAvatar);
    }

    /**
     * ACTION_CALL dials straight away and needs CALL_PHONE at runtime; if no app can handle the
     * intent, nothing happens.
     */
    private void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        if (intent.resolveActivity(getPackageManager()) != null) {
            RxPermissions rxPermissions = new RxPermissions(this);
            // requestEach emits one Permission for each requested name, here exactly one; a denial
            // is only logged, so the user sees no message.
            rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(
                    new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                Logger.logMessage(permission.name + " is granted.");
                                // The permission is checked again right before startActivity.
                                if (ActivityCompat.checkSelfPermission(AppointmentActivity.this, Manifest.permission.CALL_PHONE)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    startActivity(intent);
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                Logger.logMessage(permission.name
                                        + " is denied. More info should be provided.");

                            } else {
                                Logger.logMessage(permission.name
                                        + " is denied.");

                            }
                        }
                    }
            );
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A location with no extras counts as a success; when extras exist, only error code 0 is
        // accepted.
        if (location != null && (location.getExtras() == null || location.getExtras().getInt(MyLocationStyle.ERROR_CODE) == 0)) {
            // The converted pair is what the booking request sends, while the camera and the
            // locate button use the coordinates exactly as the map reported them.
            double[] result = CoordinateConverter.toGps(location.getLatitude(), location.getLongitude());
            latitude = result[0];
            longitude = result[1];
            this.location = new LatLng(location.getLatitude(), location.getLongitude());
            if (isFirstLocate) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.location, 16));
                isFirstLocate = false;
            }
        } else {
            // A null or failed location only logs. The stored coordinates keep the last successful fix.
            String errText = "OrderAcceptActivity 定位失败";
            Logger.logTagged("AmapErr", errText);
        }
    }
}
