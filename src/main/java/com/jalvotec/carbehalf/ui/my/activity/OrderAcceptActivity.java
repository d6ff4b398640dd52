/*
 * Shows one accepted order on a map: it loads the order by the number passed in the intent, fills
 * in its status, customer, phone and times, then fetches the supplier's location and marks it on
 * the map. The presenter drives the flow in order: loadOrder calls loadOrderDetail, whose reply
 * arrives in showOrderDetail; that calls loadSupplier, whose reply arrives in showUserLocation.
 * The device's own position comes from AMap my-location callbacks, and the first accepted fix
 * centers the camera at zoom 16. EventBus events can close the screen or re-run the whole load.
 * The map view is driven through the activity's lifecycle callbacks.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;
import com.jalvotec.carbehalf.model.bean.UserLocationDetailBean;
import com.jalvotec.carbehalf.model.event.FinishEvent;
import com.jalvotec.carbehalf.model.event.RefreshEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CoordinateConverter;
import unnamed.DateFormatUtil;
import unnamed.Logger;
import unnamed.OrderAcceptContract;
import unnamed.OrderAcceptPresenter;
import unnamed.RequestBodies;
import unnamed.ToastUtils;

/**
 * Acts both as the OrderAcceptContract view, where mPresenter delivers showOrderDetail,
 * showUserLocation and showError, and as the AMap own-location listener that initMap registers.
 */
public class OrderAcceptActivity extends ToolbarActivity<OrderAcceptPresenter> implements AMap.OnMyLocationChangeListener, OrderAcceptContract.View {

    @BindView(R.id.mapView)
    TextureMapView mMapView;
    @BindView(R.id.txt_order_status)
    TextView mTxtOrderStatus;
    @BindView(R.id.txt_user)
    TextView mTxtUser;
    @BindView(R.id.txt_phone)
    TextView mTxtPhone;
    @BindView(R.id.txt_create_time)
    TextView mTxtCreateTime;
    @BindView(R.id.txt_arrive_time)
    TextView mTxtArriveTime;

    /**
     * Last own fix converted out of map coordinates by CoordinateConverter.toGps;
     * both stay 0.0 until the first non-null location arrives.
     */
    private double convertedLat = 0.0;
    private double convertedLng = 0.0;
    /**
     * True until the first accepted fix; onMyLocationChange uses it to center the camera only
     * once, and later fixes leave the camera where the user moved it.
     */
    private boolean firstFix = true;
    private AMap aMap;
    private String orderId;
    /**
     * Customer number from the most recent showOrderDetail; the dial button uses whatever this
     * holds at click time.
     */
    private String phoneNumber;
    /**
     * 0 means no supplier is known yet, and loadSupplier sends no request while it is 0.
     */
    private int supplierId = 0;

    /**
     * The extra key must match the one read in onCreate; a missing or empty id opens the screen
     * without sending any order request.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderAcceptActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_accept;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取地图控件引用
        mMapView.onCreate(savedInstanceState);
        // The map view has just been given the saved state, which it needs before initMap asks it
        // for its AMap; the order request follows only when an id was passed.
        initMap();
        orderId = getIntent().getStringExtra("orderId");
        if (!TextUtils.isEmpty(orderId)) {
            loadOrder();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        // One event can carry several type codes; the screen closes if any of them is
        // FINISH_OrderAcceptActivity and ignores the rest.
        for (int type : event.mEvents) {
            switch (type) {
                case FinishEvent.FINISH_OrderAcceptActivity:
                    finish();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Reloading re-runs the whole chain of order detail and then supplier location, so the
        // supplier marker is refreshed as well.
        for (int type : refreshEvent.mEvents) {
            switch (type) {
                case RefreshEvent.REFRESH_ORDER:
                    loadOrder();
                    break;
            }
        }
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
        // The map is destroyed while mMapView is still set; OrderAcceptActivity_ViewBinding.unbind
        // sets that field to null.
        mMapView.onDestroy();
        super.onDestroy();
    }

    private void loadOrder() {
        // The request body is a JSON object with the single key order_no; the dialog opened below
        // is closed by showOrderDetail or showError, whichever the presenter calls.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_no", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.loadOrderDetail(RequestBodies.create(jsonObject.toString()));
        showDialog();
    }

    @Override
    public void showError(String errorMessage) {
        hideDialog();
        Logger.logMessage(errorMessage);
        ToastUtils.showFailure(errorMessage);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        hideDialog();
        // For order state id 7, the screen opens OrderDetailActivity with the same order id and
        // finishes.
        if (bean.basicInfo.order_state_id == 7) {
            OrderDetailActivity.start(this, orderId);
            finish();
        }
        // supplierId must be set first because loadSupplier reads the field and takes no
        // parameter; a supplier id of 0 sends nothing.
        supplierId = bean.basicInfo.supplier_id;
        loadSupplier();
        mToolbarTitle.setText(bean.basicInfo.module_name);
        mTxtOrderStatus.setText(bean.basicInfo.state_name);
        // real_name takes precedence over nick_name when both are non-empty, and with neither the
        // name is empty; for example, nick_name "abc" with an empty real_name shows "abc".
        String userName = "";
        if (!TextUtils.isEmpty(bean.consumerInfo.nick_name)) {
            userName = bean.consumerInfo.nick_name;
        }
        if (!TextUtils.isEmpty(bean.consumerInfo.real_name)) {
            userName = bean.consumerInfo.real_name;
        }
        mTxtUser.setText(String.format(getString(R.string.order_user_format), userName));
        phoneNumber = bean.consumerInfo.moblie_no;
        mTxtPhone.setText(String.format(getString(R.string.order_phone_format), bean.consumerInfo.moblie_no));
        // A null create_time still prints the label with an empty value, whereas a null
        // arrival_time leaves the arrive-time view untouched, so it keeps any earlier text.
        String createTime = "";
        if (bean.basicInfo.create_time != null)
            createTime = DateFormatUtil.format(bean.basicInfo.create_time.time);
        mTxtCreateTime.setText(String.format(getString(R.string.order_create_time_format), createTime));
        if (bean.basicInfo.arrival_time != null) {
            String arrivalTime = DateFormatUtil.format(bean.basicInfo.arrival_time.time);
            mTxtArriveTime.setText(String.format(getString(R.string.order_arrive_time_format), arrivalTime));
        }
    }

    private void loadSupplier() {
        // Requests the location for this supplier id, with the fixed type value 2; the reply is
        // handled by showUserLocation.
        if (supplierId != 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", supplierId);
                jsonObject.put("type", 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.fetchUserLocation(RequestBodies.create(jsonObject.toString()));
        }
    }

    @OnClick(R.id.img_dial)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_dial:
                dial(phoneNumber);
                break;
            default:
                break;
        }
    }

    /**
     * The call starts only when some activity resolves ACTION_CALL and CALL_PHONE is already
     * granted; otherwise the tap does nothing, and no permission is requested here.
     */
    private void dial(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        if (intent.resolveActivity(getPackageManager()) != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void showUserLocation(UserLocationDetailBean bean) {
        Logger.logMessage("OrderAcceptActivity-showUserLocation");
        if (bean.data != null) {
            // The server coordinates pass through CoordinateConverter.toGcj before they become the
            // map LatLng; gps[0] is latitude and gps[1] is longitude.
            double[] gps = CoordinateConverter.toGcj(bean.data.latitude, bean.data.longitude);
            LatLng latLng = new LatLng(gps[0], gps[1]);
            if (aMap.getMapScreenMarkers() != null) {
                // With fewer than two on-screen markers, a new supplier marker is added; from two
                // onward, the marker at index 1 is moved to the new point instead, so repeated
                // reloads reuse it rather than stacking markers.
                if (aMap.getMapScreenMarkers().size() < 2) {
                    addMarker(latLng, R.mipmap.ic_location_service);
                } else {
                    aMap.getMapScreenMarkers().get(1).setPosition(latLng);
                }
            }
        } else {
            // A reply without data only shows a hint, and any marker already on the map stays
            // where it was.
            ToastUtils.showInfo(getString(R.string.user_location_hint));
        }
    }

    //初始化地图定位
    private void initMap() {
        // getMap and the style set-up run only while aMap is null; the listener is set on every
        // call.
        if (aMap == null) {
            aMap = mMapView.getMap();
            initLocationStyle();
        }
        aMap.setOnMyLocationChangeListener(this);
    }

    //蓝点的Style绘制
    private void initLocationStyle() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        // The accuracy circle is hidden by making both of its colors transparent, so only the
        // ic_location_customer icon marks the device.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_customer));
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // Enabling my-location is what starts the onMyLocationChange callbacks registered in
        // initMap.
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 在Activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，
     * 实现地图生命周期管理
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 添加位置标记
     **/
    private void addMarker(LatLng latLng, int bitmap) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);//marker坐标位置
        markerOptions.icon(BitmapDescriptorFactory.fromResource(bitmap));//marker图标
        // The returned Marker is not kept; showUserLocation finds it again through
        // getMapScreenMarkers.
        aMap.addMarker(markerOptions);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onMyLocationChange(Location location) {
        // A fix is used when it is non-null and either has no extras or has errorCode 0 in them;
        // anything else is only logged.
        if (location != null && (location.getExtras() == null || location.getExtras().getInt("errorCode") == 0)) {
            // The converted pair is stored on every accepted fix, but the camera below uses the
            // raw location coordinates.
            double[] gps = CoordinateConverter.toGps(location.getLatitude(), location.getLongitude());
            convertedLat = gps[0];
            convertedLng = gps[1];
            // Only on the first accepted fix does the camera jump there at zoom 16, after which
            // firstFix flips to false.
            if (firstFix) {
                //设置缩放级别
                LatLng curLatlng = new LatLng(location.getLatitude(), location.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, 16.0F));
                firstFix = !firstFix;
            }
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                // 定位类型
                int locationType = bundle.getInt("locationType");
            } else {
                Logger.logTagged("amap-OrderAcceptActivity", "定位信息， bundle is null ");
            }
        } else {
            Logger.logTagged("AmapErr", "OrderAcceptActivity 定位失败");
        }
    }

}
