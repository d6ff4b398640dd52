/*
 * Shows one order's details, fetched by order number through the presenter, next to an AMap map
 * that centres once on the user's own location. onCreate sets up the map and two lists (dynamic
 * properties and car photos), reads the "orderId" extra and sends the first request. The presenter
 * answers in showOrderDetail, which for some service modules sends a second request whose answer
 * arrives in showCarInfo. Refresh and payment-success events from the EventBus re-send the same
 * detail request. Property rows can open an image in a zoom dialog or open a file, downloading it
 * first; onDownloadSuccess then rebinds the rows.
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
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.CommonViewHolder;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.model.bean.EntryCarInfoBean;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;
import com.jalvotec.carbehalf.model.bean.PropertyBean;
import com.jalvotec.carbehalf.model.event.PaySuccessEvent;
import com.jalvotec.carbehalf.model.event.RefreshEvent;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImageLoader2;
import unnamed.RequestBodies;
import com.tbruyelle.rxpermissions2.Permission;
import unnamed.FileUtils;
import unnamed.PriceFormatter;
import unnamed.DateFormatUtil;
import unnamed.CoordinateConverter;
import unnamed.Logger;
import unnamed.FileIntents;
import unnamed.ToastUtils;
import unnamed.ScaleViewDialog;
import unnamed.StoragePaths;
import unnamed.OrderDetailPresenter;
import unnamed.OrderDetailContract;

public class OrderDetailActivity extends ToolbarActivity<OrderDetailPresenter> implements AMap.OnMyLocationChangeListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, OrderDetailContract.View {
    @BindView(R.id.mapView)
    TextureMapView mMapView;
    @BindView(R.id.txt_order_status)
    TextView mTxtOrderStatus;
    @BindView(R.id.txt_user)
    TextView mTxtUser;
    @BindView(R.id.txt_phone)
    TextView mTxtPhone;
    @BindView(R.id.txt_buy_number)
    TextView mTxtBuyNumber;
    @BindView(R.id.txt_buy_price)
    TextView mTxtBuyPrice;
    @BindView(R.id.txt_create_time)
    TextView mTxtCreateTime;
    @BindView(R.id.txt_arrive_time)
    TextView mTxtArriveTime;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.txt_car_brand)
    TextView mTxtCarBrand;
    @BindView(R.id.txt_car_type)
    TextView mTxtCarType;
    @BindView(R.id.txt_first_on_date)
    TextView mTxtFirstOnDate;
    @BindView(R.id.txt_engine_no)
    TextView mTxtEngineNo;
    @BindView(R.id.txt_emissions)
    TextView mTxtEmissions;
    @BindView(R.id.txt_kilometer)
    TextView mTxtKilometer;
    @BindView(R.id.txt_car_colors)
    TextView mTxtCarColors;
    @BindView(R.id.txt_return_number)
    TextView mTxtReturnNumber;
    @BindView(R.id.txt_user_needs)
    TextView mTxtUserNeeds;
    @BindView(R.id.txt_oil_box_capacity)
    TextView mTxtOilBoxCapacity;
    @BindView(R.id.lyt_property)
    AutoRelativeLayout mLytProperty;
    @BindView(R.id.txt_remarks)
    TextView mTxtRemarks;
    @BindView(R.id.txt_show_inspection_car)
    ImageView mTxtShowInspectionCar;
    @BindView(R.id.rcc_property)
    RecyclerView mRccProperty;
    @BindView(R.id.rcc_car_photo)
    RecyclerView mRccCarPhoto;
    @BindView(R.id.lyt_car_info)
    AutoLinearLayout mLytCarInfo;
    private String orderId;
    private AMap aMap;
    private String supplierPhone;
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Set to false after the first accepted fix, so the camera jumps to the user only once and
     * later fixes leave the user's panning alone.
     */
    private boolean firstLocate = true;

    /**
     * Sent to ViewInspectCarActivity; showOrderDetail sets it to "2,5" for module 5 and "1,2,3,4"
     * for module 6, and other modules keep the current value.
     */
    private String inspectItems = "2,5";
    private PropertyAdapter propertyAdapter;
    private PhotoAdapter photoAdapter;
    /**
     * Both lists are the adapters' own data lists, so they are cleared and refilled in place
     * before notifyDataSetChanged; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<PropertyBean> propertyList = new ArrayList<>();
    private List<String> photoUrls = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initEventAndData() {
    }

    /**
     * The extra key "orderId" must match the one onCreate reads back.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The map view must get onCreate before setupMap asks it for its map, and the lifecycle
        // methods below forward onResume, onPause, onDestroy and onSaveInstanceState to it.
        mMapView.onCreate(savedInstanceState);
        setupMap();

        mRccProperty.setLayoutManager(new LinearLayoutManager(this));
        mRccProperty.setAdapter(propertyAdapter = new PropertyAdapter(propertyList));
        propertyAdapter.setOnItemChildClickListener(this);

        mRccCarPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRccCarPhoto.setAdapter(photoAdapter = new PhotoAdapter(photoUrls));
        photoAdapter.setOnItemClickListener(this);

        // Read after the adapters are attached, so the first answer can fill the lists.
        orderId = getIntent().getStringExtra("orderId");
        loadOrderDetail();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Every entry in the event is checked, so an event carrying both refresh types sends two
        // requests.
        for (int type : event.mEvents) {
            if (type == RefreshEvent.REFRESH_ORDER_DETAIL || type == RefreshEvent.REFRESH_ORDER) {
                loadOrderDetail();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        loadOrderDetail();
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
        // The map view is destroyed before super so it is released while the activity is still
        // intact.
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Builds the body {"order_no": orderId}; the loading dialog is closed by showOrderDetail on
     * success or by showError on failure.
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
     * Shared failure path for every presenter request here, so it also closes the dialogs opened
     * by the car-info and download requests.
     */
    @Override
    public void showError(String msg) {
        hideDialog();
        Logger.logMessage(msg);
        ToastUtils.showFailure(msg);
    }

    @OnClick({R.id.img_dial, R.id.btn_pay, R.id.txt_show_inspection_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_dial:
                // supplierPhone is set only when showOrderDetail runs.
                dialPhone(supplierPhone);
                break;
            case R.id.btn_pay:
                OrderPayActivity.start(this, orderId);
                break;
            case R.id.txt_show_inspection_car:
                ViewInspectCarActivity.start(this, orderId, inspectItems);
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void showOrderDetail(OrderDetailBean bean) {
        hideDialog();

        mToolbarTitle.setText(bean.basicInfo.module_name);
        mTxtOrderStatus.setText(bean.basicInfo.state_name);
        // A null or empty supplier name is shown as an empty string rather than the text "null".
        mTxtUser.setText(String.format(getString(R.string.order_user_format), TextUtils.isEmpty(bean
                .supplierInfo.real_name) ? "" : bean.supplierInfo.real_name));
        supplierPhone = bean.supplierInfo.moblie_no;
        mTxtPhone.setText(String.format(getString(R.string.order_phone_format), bean.supplierInfo.moblie_no));
        // Only state 8 changes the enabled flag; no branch here enables the button again.
        if (bean.basicInfo.order_state_id == 8) {
            mBtnPay.setEnabled(false);
        }
        // For modules 1 and 3 the pay button keeps the visibility the layout gave it; for any
        // other module it is shown only when the order state is 7.
        if (bean.basicInfo.service_module_id == 1 || bean.basicInfo.service_module_id == 3) {

        } else {
            if (bean.basicInfo.order_state_id == 7) {
                mBtnPay.setVisibility(View.VISIBLE);
            } else {
                mBtnPay.setVisibility(View.GONE);
            }
        }

        // Modules 1 and 3 both request entry-car info; the dialog opened here is closed in
        // showCarInfo or showError.
        if (bean.basicInfo.service_module_id == 1) {
            mPresenter.loadEntryCarInfo(orderId);
            showDialog("正在查询车辆信息...");
        }

        if (bean.basicInfo.service_module_id == 3) {
            mPresenter.loadEntryCarInfo(orderId);
            showDialog("正在查询车辆信息...");
        }

        if (bean.basicInfo.service_module_id == 5) {
            mTxtShowInspectionCar.setVisibility(View.VISIBLE);
            inspectItems = "2,5";
        }
        if (bean.basicInfo.service_module_id == 6) {
            mTxtShowInspectionCar.setVisibility(View.VISIBLE);
            inspectItems = "1,2,3,4";
        }
        // A null or empty list leaves the previous rows and the section's visibility as they were.
        if (bean.dyncInfo != null && bean.dyncInfo.size() > 0) {
            propertyList.clear();
            propertyList.addAll(bean.dyncInfo);
            mLytProperty.setVisibility(View.VISIBLE);
            propertyAdapter.notifyDataSetChanged();
        }
        // A missing timestamp still fills the format, with an empty string in its slot.
        String createTime = "";
        if (bean.basicInfo.create_time != null) {
            createTime = DateFormatUtil.format(bean.basicInfo.create_time.time);
        }
        mTxtCreateTime.setText(String.format(getString(R.string.order_create_time_format), createTime));

        String arrivalTime = "";
        if (bean.basicInfo.arrival_time != null) {
            arrivalTime = DateFormatUtil.format(bean.basicInfo.arrival_time.time);
        }
        mTxtArriveTime.setText(String.format(getString(R.string.order_arrive_time_format), arrivalTime));

        // The unit price is turned into a string by concatenation before PriceFormatter gets it,
        // with 2 as the second argument.
        mTxtBuyPrice.setText(String.format(getString(R.string.order_unit_price_format),
                PriceFormatter.format("" + bean.basicInfo.product_unit, 2)));
        mTxtBuyNumber.setText(String.format(getString(R.string.order_buy_number_format), bean.basicInfo
                .product_quantity));

        // Empty needs or remarks leave whatever text the layout already holds.
        if (!TextUtils.isEmpty(bean.basicInfo.consumer_needs))
            mTxtUserNeeds.setText(bean.basicInfo.consumer_needs);

        if (!TextUtils.isEmpty(bean.basicInfo.remarks))
            mTxtRemarks.setText(bean.basicInfo.remarks);
    }

    @Override
    public void showCarInfo(EntryCarInfoBean bean) {
        hideDialog();
        // Status 201 only shows the server's message as a warning and keeps the car section
        // hidden; any other code shows the section.
        if (bean.statusCode == 201) {
            ToastUtils.showWarning(bean.msg);
        } else {
            mLytCarInfo.setVisibility(View.VISIBLE);
            // Each field is shown only when it carries data: an empty string or a numeric 0 keeps
            // that row hidden, so a kilometer reading of exactly 0 is not shown.
            if (!TextUtils.isEmpty(bean.brand)) {
                mTxtCarBrand.setText(String.format(getString(R.string.car_brand_format), bean.brand));
                mTxtCarBrand.setVisibility(View.VISIBLE);
            }
            if (bean.kilometer != 0) {
                mTxtKilometer.setText(String.format(getString(R.string.kilometer_format), bean.kilometer));
                mTxtKilometer.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.car_type)) {
                mTxtCarType.setText(String.format(getString(R.string.car_type_format), bean.car_type));
                mTxtCarType.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(bean.first_on_date)) {
                mTxtFirstOnDate.setText(String.format(getString(R.string.first_on_date_format), bean.first_on_date));
                mTxtFirstOnDate.setVisibility(View.VISIBLE);
            }

            if (bean.emissions != 0) {
                mTxtEmissions.setText(String.format(getString(R.string.emissions_format), bean.emissions));
                mTxtEmissions.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(bean.engine_no)) {
                mTxtEngineNo.setText(String.format(getString(R.string.engine_no_format), bean.engine_no));
                mTxtEngineNo.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.colors)) {
                mTxtCarColors.setText(String.format(getString(R.string.car_colors_format), bean.colors));
                mTxtCarColors.setVisibility(View.VISIBLE);
            }
            if (bean.oil_box_capacity != 0) {
                mTxtOilBoxCapacity.setText(String.format(getString(R.string.oil_box_capacity_format),
                        bean.oil_box_capacity));
                mTxtOilBoxCapacity.setVisibility(View.VISIBLE);
            }
            // Each img_path is appended to the fixed image endpoint to build a full URL; an empty
            // or null list keeps the photos already shown.
            if (bean.img_list != null && bean.img_list.size() > 0) {
                photoUrls.clear();
                for (EntryCarInfoBean.ImgListBean image : bean.img_list) {
                    photoUrls.add("http://203.0.113.1/hq/anon/viewImgAction.do?reqCode=viewImg&path="
                            + image.img_path);
                }
                mRccCarPhoto.setVisibility(View.VISIBLE);
                photoAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Rebinding makes bindProperty check the download folder again, so a file row's label switches
     * from its download prefix to its open prefix.
     */
    @Override
    public void onDownloadSuccess() {
        hideDialog();
        ToastUtils.showSuccess("下载完成");
        propertyAdapter.notifyDataSetChanged();
    }

    /**
     * Uses ACTION_CALL, which dials at once; if no app handles it or CALL_PHONE is not granted,
     * nothing happens, because no permission is requested here.
     */
    private void dialPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        if (intent.resolveActivity(getPackageManager()) != null &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) ==
                        PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    /**
     * The map is fetched and styled only once, while the listener is registered on every call.
     */
    private void setupMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            initLocationStyle();
        }
        aMap.setOnMyLocationChangeListener(this);
    }

    /**
     * Uses a custom location icon with a transparent accuracy circle (fill and stroke), location
     * type 6 and the map's location button; turning my-location on last starts the calls to
     * onMyLocationChange.
     */
    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_point));//设置小蓝点的图标
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onMyLocationChange(Location location) {
        // A fix is accepted when it exists and either has no extras or reports errorCode 0.
        if (location != null && (location.getExtras() == null || location.getExtras().getInt("errorCode") == 0)) {
            // The converted pair is stored in latitude and longitude, while the camera below uses
            // the raw fix from the map.
            double[] gps = CoordinateConverter.toGps(location.getLatitude(), location.getLongitude());
            latitude = gps[0];
            longitude = gps[1];

            if (firstLocate) {
                LatLng curLatlng = new LatLng(location.getLatitude(), location
                        .getLongitude());
                // Zoom level 16 is applied only on the first accepted fix.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, 16f));
                firstLocate = false;
            }
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                int locationType = bundle.getInt("locationType");

            } else {
                // Runs only for an accepted fix that came without extras.
                Logger.logTagged("amap-OrderAcceptActivity", "定位信息， bundle is null ");
            }

        } else {
            Logger.logTagged("AmapErr", "OrderAcceptActivity 定位失败");
        }
    }

    /**
     * photoAdapter's data already holds full URLs, so the path is loaded as is; an empty path
     * still opens the dialog, with no image.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        ScaleViewDialog rxDialogScaleView = new ScaleViewDialog(this);
        ImageView imageView = rxDialogScaleView.getPhotoView();
        String path = photoAdapter.getData().get(position);
        if (!TextUtils.isEmpty(path)) {
            ImageLoader2.load(this, path, imageView);
        }
        rxDialogScaleView.show();
    }

    /**
     * Child clicks arrive only from views that bindProperty registered: the image for category 1
     * and the text for category 2.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.img_property_value:
                ScaleViewDialog rxDialogScaleView = new ScaleViewDialog(this);
                ImageView imageView = rxDialogScaleView.getPhotoView();
                // dymc_value holds a relative path, so the same endpoint prefix used for car
                // photos is added.
                PropertyBean bean = propertyAdapter.getData().get(position);
                if (!TextUtils.isEmpty(bean.dymc_value)) {
                    ImageLoader2.load(this,
                            "http://203.0.113.1/hq/anon/viewImgAction.do?reqCode=viewImg&path="
                                    + bean.dymc_value, imageView);
                }
                rxDialogScaleView.show();
                break;
            case R.id.txt_property_value:
                String name = propertyAdapter.getData().get(position).dymc_key;
                String path = propertyAdapter.getData().get(position).dymc_value;
                // The local name is the text from the last separator on, separator included:
                // "docs/a/report.pdf" gives downloadDir + "/report.pdf". The path must contain a
                // separator, or substring(-1) throws; bindProperty derives the same name and both
                // must stay in step.
                final String filePath = StoragePaths.downloadDir + path.substring(path.lastIndexOf(File.separator));
                // Open the file if it was already downloaded, otherwise download it
                if (FileUtils.exists(filePath)) {
                    // Opening a file needs READ_EXTERNAL_STORAGE through the presenter's
                    // permission request; if it is denied, a warning naming the permission is
                    // shown and nothing opens.
                    mPresenter.getPermissions(this, new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                Intent intent = FileIntents.getIntent(OrderDetailActivity.this, filePath);
                                startActivity(intent);
                            } else {
                                ToastUtils.showWarning("权限未开启,设置>权限管理>打开该应用" + permission.name + "权限");
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    downloadFile(name, path);
                }
                break;
        }
    }

    /**
     * The dialog is closed by onDownloadSuccess or showError.
     */
    private void downloadFile(String name, String path) {
        mPresenter.downloadFile(name, path);
        showDialog("下载中...");
    }

    /**
     * The category decides which of the text or image value view shows and which one takes clicks.
     */
    class PropertyAdapter extends BaseQuickAdapter<PropertyBean, CommonViewHolder> {

        public PropertyAdapter(@Nullable List<PropertyBean> data) {
            super(R.layout.item_property, data);
        }

        @Override
        protected void convert(CommonViewHolder helper, PropertyBean item) {
            bindProperty(helper, item);
        }

        protected void bindProperty(CommonViewHolder helper, PropertyBean item) {
            // Only non-empty key and value text is written to the row.
            if (!TextUtils.isEmpty(item.dymc_key)) {
                helper.setText(R.id.txt_property_key, item.dymc_key);
            }
            if (!TextUtils.isEmpty(item.dymc_value)) {
                helper.setText(R.id.txt_property_value, item.dymc_value);
            }
            // category 0: text value
            if (item.dymc_category == 0) {
                // setGone's flag is the visible state: true shows the view, false hides it.
                helper.setGone(R.id.txt_property_value, true);
                helper.setGone(R.id.img_property_value, false);
                helper.getView(R.id.txt_property_value).setEnabled(true);
                // A recycled row that last showed a file keeps the click listener from
                // addOnClickListener, so it is cleared here to keep plain text rows from reacting.
                helper.getView(R.id.txt_property_value).setOnClickListener(null);
            }
            // category 1: image value
            if (item.dymc_category == 1) {
                helper.setGone(R.id.img_property_value, true);
                helper.setGone(R.id.txt_property_value, false);
                ImageLoader2.load(OrderDetailActivity.this,
                        "http://203.0.113.1/hq/anon/viewImgAction.do?reqCode=viewImg&path="
                                + item.dymc_value, helper.getView(R.id.img_property_value));
                helper.addOnClickListener(R.id.img_property_value);
            }
            // category 2: file value
            if (item.dymc_category == 2) {
                helper.setGone(R.id.txt_property_value, true);
                helper.setGone(R.id.img_property_value, false);
                // The label depends on whether the file is already in the download folder, so it
                // changes after onDownloadSuccess rebinds the list; the value needs a separator,
                // as in onItemChildClick.
                String filePath = StoragePaths.downloadDir + item.dymc_value.substring(item.dymc_value.lastIndexOf(File.separator));
                if (FileUtils.exists(filePath)) {
                    helper.setText(R.id.txt_property_value, "点击打开:" + item.dymc_value.substring(item.dymc_value.lastIndexOf(File.separator)));
                } else {
                    helper.setText(R.id.txt_property_value, "点击下载:" + item.dymc_value.substring(item.dymc_value
                            .lastIndexOf
                                    (File.separator)));

                }
                helper.addOnClickListener(R.id.txt_property_value);
            }

        }
    }

    /**
     * Shows full image URLs in the three-column grid set up in onCreate.
     */
    class PhotoAdapter extends BaseQuickAdapter<String, CommonViewHolder> {

        public PhotoAdapter(@Nullable List<String> data) {
            super(R.layout.item_car_photo, data);
        }

        @Override
        protected void convert(CommonViewHolder helper, String item) {
            bindPhoto(helper, item);
        }

        protected void bindPhoto(CommonViewHolder helper, String item) {
            ImageLoader2.load(OrderDetailActivity.this, item, helper.getView(R.id
                    .imageView));
            // The delete icon in the shared photo item layout is hidden, since this screen only
            // shows photos.
            helper.setGone(R.id.img_delete_photo, false);
        }
    }


}
