/*
 * Shows the signed-in customer's current order for one service module on a map screen, and lets
 * them book, cancel or call about it. Setting up the view styles the AMap, registers this fragment
 * for location fixes and queries the latest order through mPresenter. Answers come back through
 * the presenter callbacks below, and each one switches between three panels: appointment, cancel
 * and order info. Several fields are shared between these callbacks and the click handlers: the
 * order number, state id and supplier phone from the latest order, and the converted coordinates
 * from the last good fix, which go into the appointment request.
 */
package com.jalvotec.carbehalf.ui.evaluation.fragment;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.BaseFragment;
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

import io.reactivex.functions.Consumer;

import java.util.List;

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

/**
 * Serves two roles: it receives AMap location fixes and it acts as the presenter's view. Each
 * request here goes out through the inherited mPresenter, and its result comes back through one of
 * the show methods.
 */
public class EvaluationFragment extends BaseFragment<AppointmentPresenterImpl> implements AMap.OnMyLocationChangeListener, AppointmentContract.AppointmentView {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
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
     * Null until the first setupMap call, then fetched once and reused.
     */
    private AMap map;
    /**
     * Lets only the first good fix move the camera, so later fixes do not pull it back after the
     * user pans.
     */
    private boolean isFirstLocation = true;

    /**
     * Raw, unconverted coordinates of the last fix, used by the relocate button; while this is
     * null, that button does nothing.
     */
    private LatLng latLng;
    /**
     * Sent with both the order query and the appointment request, so both refer to the same
     * module.
     */
    private int serviceModuleId = 11;

    /**
     * latitude and longitude hold the output of CoordinateConverter.toGps and are sent when
     * booking; both stay 0.0 until the first accepted fix.
     */
    private double latitude;
    private double longitude;
    /**
     * Set from the latest queried order or from a new appointment, and read by cancelOrder and the
     * info-panel click.
     */
    private String orderNo = "";                //订单编号
    /**
     * Replaced by the supplier's mobile number whenever a non-empty order list arrives, and shown
     * in the info panel.
     */
    private String finishServicePhone = "0000-5550100";     //完成服务电话
    private String contactPhone = "0000-5550100";           //联系顾问电话
    /**
     * Stays 0 until an order list arrives; it picks both the visible panel and the screen the info
     * panel opens.
     */
    private int orderStateId = 0;

    //获取fragment布局文件
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluation;
    }

    //将此模块的注射器注入该fragment中,纳入此模块的管理
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Nothing runs here; the map and the first order query start in onViewCreated.
     */
    @Override
    protected void initEventAndData() {

    }

    //在初始化页面之后，需要再执行一步的操作，就在这里进行
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbarTitle.setText(R.string.bottom_bar_title3);
        // setupMap also runs from onResume, and its null check keeps the map fetched and styled
        // only once.
        setupMap();
        loadOrderStatus();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    //收到事件6时重新加载订单状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // One event can carry several codes, and each REFRESH_ORDER in the array triggers its own
        // reload, so a repeated code sends repeated queries.
        int[] events = refreshEvent.mEvents;
        for (int event : events) {
            if (event == RefreshEvent.REFRESH_ORDER) {
                loadOrderStatus();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches this fragment as the location listener on each resume; the map itself is not
        // fetched again.
        setupMap();
    }

    /**
     * 显示地图
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setupMap() {
        if (map == null) {
            // The fragment found under R.id.map in the child manager must be a SupportMapFragment;
            // if it is absent, getMap is called on null and throws.
            map = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMap();
            // Styling happens only alongside the first fetch.
            setupMyLocationStyle();
        }
        map.setOnMyLocationChangeListener(this);
    }

    /**
     * 设置定位蓝点样式
     */
    private void setupMyLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_location_customer));
        // A transparent fill and stroke hide the accuracy circle, so only the custom icon is
        // drawn.
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.myLocationType(2);
        map.setMyLocationStyle(myLocationStyle);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // Enabled only after the style is set; fixes then reach onMyLocationChange through the
        // listener registered in setupMap.
        map.setMyLocationEnabled(true);// 启动显示定位蓝点并进行定位
    }

    //主要是控件的点击事件
    @OnClick({R.id.img_service_tel, R.id.img_contact_consultant, R.id.txt_finish_service, R.id.txt_cancel, R.id.lyt_info, R.id.img_location, R.id.img_zoomin, R.id.img_zoomout, R.id.lyt_appointment_consultant})
    public void onViewClicked(View view) {
        // The service and consultant icons both dial contactPhone, while finish-service dials
        // finishServicePhone, which changes once an order list has loaded.
        switch (view.getId()) {
            case R.id.img_service_tel:
                callPhone(contactPhone);
                break;
            case R.id.img_contact_consultant:
                callPhone(contactPhone);
                break;
            case R.id.txt_finish_service:
                callPhone(finishServicePhone);
                break;
            case R.id.img_location:
                // Before any fix this does nothing; after one, it recentres at zoom 15, whereas
                // the first automatic move uses 16.
                if (latLng != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                }
                break;
            case R.id.img_zoomin:
                map.animateCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.img_zoomout:
                map.animateCamera(CameraUpdateFactory.zoomOut());
                break;
            case R.id.lyt_appointment_consultant:
                // Booking happens only after confirmation; the negative button has no listener and
                // just dismisses the dialog.
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.appointment_hint)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                makeAppointment();
                            }
                        }).setNegativeButton(R.string.cancel, null)
                        .show();
                break;
            case R.id.txt_cancel:
                // Cancellation also waits for confirmation, with the same dismiss-only negative
                // button.
                new AlertDialog.Builder(getActivity())
                        .setMessage("取消预约后无法享受最佳服务哦!")
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelOrder();
                            }
                        }).setNegativeButton(R.string.cancel, null)
                        .show();
                break;
            case R.id.lyt_info:
                // State 2 opens the accept screen and state 7 the detail screen; any other state,
                // including 8, which also shows this panel, opens nothing.
                if (orderStateId == 2) {
                    OrderAcceptActivity.start(getActivity(), orderNo);
                }
                if (orderStateId == 7) {
                    OrderDetailActivity.start(getActivity(), orderNo);
                }
                break;
            default:
                break;
        }
    }

    //显示请求异常错误
    @Override
    public void showError(String msg) {
        // Closes the loading dialog that each request method opens, so a failure does not leave it
        // showing.
        hideDialog();
        ToastUtils.showFailure(msg);
    }

    //取消订单
    private void cancelOrder() {
        JSONObject body = new JSONObject();
        try {
            // put throws only for a null key or a non-finite number, and neither can occur here,
            // so the catch only prints.
            body.put("order_no", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.cancelAppointment(RequestBodies.create(body.toString()));
        // Shown after the request is dispatched; showCancelResult or showError closes it.
        showDialog("取消中,请稍等...");
    }

    //加载订单状态
    private void loadOrderStatus() {
        JSONObject body = new JSONObject();
        try {
            // The query is keyed by consumer id plus module, and its answer arrives in
            // showOrderList.
            body.put("consumer_id", UserInfoHelper.getUserId());
            body.put("service_module_id", serviceModuleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.queryOrderByMidAndCid(RequestBodies.create(body.toString()));
        // Uses the default loading message, unlike booking and cancelling.
        showDialog();
    }

    //预约搜索订单
    private void makeAppointment() {
        JSONObject body = new JSONObject();
        try {
            body.put("id", UserInfoHelper.getUserId());
            // Converted coordinates from the last accepted fix, or 0.0 if none has arrived yet.
            body.put("latitude", latitude);
            body.put("longitude", longitude);
            body.put("service_module_id", serviceModuleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result arrives in showAppointOrder.
        mPresenter.appointOrder(RequestBodies.create(body.toString()));
        showDialog("预约中,请稍等...");
    }

    //在mPresenter的appointOrder方法中成功预约后显示的view
    @Override
    public void showAppointOrder(ResultDataBean<AppointmentOrderBean> bean) {
        hideDialog();
        if (bean.success) {
            // Stores the new order number so a cancel can follow without a reload; orderStateId is
            // not changed here.
            orderNo = bean.data.order_no;
            mLytAppointment.setVisibility(View.GONE);
            mLytCancel.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showFailure(bean.msg);
        }
    }

    //取消后要显示的界面
    @Override
    public void showCancelResult(ResultDataBean bean) {
        hideDialog();
        if (bean.success) {
            // Returns to the booking panel; orderNo and orderStateId keep their old values until
            // the next order query.
            mLytCancel.setVisibility(View.GONE);
            mLytAppointment.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showFailure(bean.msg);
        }
    }

    @Override
    public void showAverageScore(AverageScoreBean averageScoreBean) {
        // Arrives independently of showOrderList, so this score and the fixed 3 set in
        // showOrderInfo overwrite each other, and whichever is set last stays.
        mRbTotalScore.setRating(averageScoreBean.averageStar);
    }

    private void loadSupplier(int id) {
        JSONObject body = new JSONObject();
        try {
            body.put("supplier_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No loading dialog is opened for this request; the score arrives in showAverageScore.
        mPresenter.queryAssessAverage(RequestBodies.create(body.toString()));
    }

    //加载数据，先判断返回的参数大小是否大于0，在进行显示
    @Override
    public void showOrderList(List<OrderByMidAndCidBean> list) {
        hideDialog();
        // Only the first order is used; an empty list falls through to the booking panel.
        if (list.size() > 0) {
            orderNo = list.get(0).order_no;
            mTxtOrderStatus.setText(list.get(0).state_name);
            // Assumes supplierInfo is present on every returned order, whatever its state, since
            // it is read before the switch.
            finishServicePhone = list.get(0).supplierInfo.moblie_no;
            orderStateId = list.get(0).order_state_id;
            // Requested for each non-empty result, whatever the order state.
            loadSupplier(list.get(0).supplierInfo.id);
            //按订单状态显示相应的view
            switch (orderStateId) {
                // States 1 and 6 show the cancel panel; 2, 7 and 8 show the info panel; anything
                // else shows booking. For example, state 7 shows the info panel, and tapping it
                // opens OrderDetailActivity.
                case 1:
                    mLytCancel.setVisibility(View.VISIBLE);
                    mLytAppointment.setVisibility(View.GONE);
                    mLytInfo.setVisibility(View.GONE);
                    break;
                case 2:
                    mLytInfo.setVisibility(View.VISIBLE);
                    mLytAppointment.setVisibility(View.GONE);
                    mLytCancel.setVisibility(View.GONE);
                    showOrderInfo(list.get(0));
                    break;
                case 6:
                    mLytCancel.setVisibility(View.VISIBLE);
                    mLytAppointment.setVisibility(View.GONE);
                    mLytInfo.setVisibility(View.GONE);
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

        } else {
            mLytAppointment.setVisibility(View.VISIBLE);
            mLytInfo.setVisibility(View.GONE);
            mLytCancel.setVisibility(View.GONE);
        }
    }

    //显示接单人信息，真实姓名优先于昵称
    private void showOrderInfo(OrderByMidAndCidBean orderByMidAndCidBean) {
        // The nickname is set first and the real name overwrites it when non-empty, so the real
        // name wins; if both are empty, an empty name is shown.
        String name = "";
        if (!TextUtils.isEmpty(orderByMidAndCidBean.supplierInfo.nick_name)) {
            name = orderByMidAndCidBean.supplierInfo.nick_name;
        }
        if (!TextUtils.isEmpty(orderByMidAndCidBean.supplierInfo.real_name)) {
            name = orderByMidAndCidBean.supplierInfo.real_name;
        }
        mTxtName.setText(name);
        // finishServicePhone was just set from this same order in showOrderList.
        mTxtPhone.setText(finishServicePhone);
        // Fixed placeholder rating until showAverageScore supplies the real one.
        mRbTotalScore.setRating(3);
        // head_img is appended as-is to the image URL; ic_avatar is used both while loading and on
        // failure.
        ImageLoader2.load(getActivity(), "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path=" + orderByMidAndCidBean.supplierInfo.head_img, R.mipmap.ic_avatar, R.mipmap.ic_avatar, mImgAvatar);
    }

    //开始通话
    private void callPhone(String phone) {
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE is requested.
        final Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        // If nothing on the device can handle the call, the method does nothing and gives no
        // message.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            final RxPermissions rxPermissions = new RxPermissions(getActivity());
            // requestEach emits one Permission for each requested name, here exactly one.
            rxPermissions
                    .requestEach("android.permission.CALL_PHONE")
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                Logger.logMessage(permission.name + " is granted.");
                                // Checks the grant again before startActivity.
                                if (ActivityCompat.checkSelfPermission(getActivity(), "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                                    startActivity(intent);
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                Logger.logMessage(permission.name + " is denied. More info should be provided.");
                            } else {
                                Logger.logMessage(permission.name + " is denied.");
                            }
                        }
                    });
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A fix is accepted when it has no extras or its errorCode is 0; a null location or any
        // nonzero code goes to the else branch.
        if (location != null && (location.getExtras() == null || location.getExtras().getInt("errorCode") == 0)) {
            //定位成功回调信息，设置相关消息
            //转换坐标
            double[] GPS = CoordinateConverter.toGps(location.getLatitude(), location.getLongitude());
            latitude = GPS[0];
            longitude = GPS[1];
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // The camera moves once, on the first accepted fix.
            if (isFirstLocation) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                isFirstLocation = false;
            }
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                bundle.getInt("errorCode");
                bundle.getString("errorInfo");
                bundle.getInt("locationType");
            } else {
                Logger.logTagged("amap-EvaluationFragment", "定位信息， bundle is null ");
            }
        } else {
            // A null or failed location is only logged, and the last known coordinates are kept.
            String errText = "EvaluationFragment 定位失败";
            Logger.logTagged("AmapErr", errText);
        }
    }
}
