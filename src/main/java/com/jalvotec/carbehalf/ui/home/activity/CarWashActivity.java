/*
 * Shows car washes near the device on an AMap view and in a list, and hands a chosen one to an
 * external navigation app. Each good location fix is converted and stored, then requestCarWashList
 * posts that position with searchRadius to the presenter and shows a progress dialog. The
 * presenter answers through showCarWashList, which fills the adapter, replaces the map markers and
 * hides the dialog, or through showError. The toolbar's right button changes the radius and
 * requests again, and tapping an item's arrive view opens a map-app chooser. The map view needs
 * each activity lifecycle call, and the overrides below forward them.
 */
package com.jalvotec.carbehalf.ui.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.CommonViewHolder;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.model.bean.CarWashBean;

import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.bigkoo.alertview.OnItemClickListener;
import unnamed.CarWashContract;
import unnamed.CarWashPresenter;
import unnamed.CoordinateConverter;
import android.support.v7.widget.DividerItemDecoration;
import unnamed.Logger;
import unnamed.RequestBodies;
import unnamed.ToastUtils;

/**
 * Implements the map location callback, the adapter's child-click callback and the presenter's
 * view contract, so this one object receives the fixes, the row taps and the query results.
 */
public class CarWashActivity extends ToolbarActivity<CarWashPresenter> implements View.OnClickListener, AMap.OnMyLocationChangeListener, BaseQuickAdapter.OnItemChildClickListener, CarWashContract.View {

    @BindView(R.id.mapView)
    TextureMapView mMapView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TextView rightTextView;

    /**
     * Sent as "distance"; the range dialog sets it to 5000, 10000 or 20000 for its 5km, 10km and
     * 20km entries, so the default matches the first entry.
     */
    private int searchRadius = 5000;

    private AMap aMap;
    private boolean isFirstLocation = true;
    /**
     * Raw fix position, not passed through CoordinateConverter; it is only tested for null, to
     * know whether any fix has arrived yet.
     */
    private LatLng currentLatLng;
    private CarWashAdapter adapter;
    /**
     * Fix position after CoordinateConverter.toGps; these are the values put into the request
     * body.
     */
    private double longitude, latitude;

    @Override
    protected int getLayout() {
        return R.layout.activity_car_wash;
    }

    //启动当前Activity
    public static void start(Context context) {
        Intent intent = new Intent(context, CarWashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //调用view的onCreate方法
        mMapView.onCreate(savedInstanceState);
        mToolbarTitle.setText("联盟洗车行");

        //创建一个map对象
        initMap();

        // The adapter is kept in a field because showCarWashList fills it and this activity
        // handles its child clicks.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter = new CarWashAdapter());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Only child views registered in CarWashAdapter.convert reach onItemChildClick, which here
        // means the arrive view.
        adapter.setOnItemChildClickListener(this);

        // Looked up by id rather than bound; its clicks go to onClick, which opens the range
        // dialog.
        rightTextView = findViewById(R.id.toolbar_right);
        rightTextView.setText("选择范围");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(this);
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which is the list last passed to
        // showCarWashList.
        CarWashBean item = (CarWashBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.txt_arrive: //到达
                //坐标纠偏 转成GCJ-02后传给导航软件，导航软件不再纠偏
                double[] latLng = CoordinateConverter.toGcj(item.latitude, item.longitude);
                // toGcj returns latitude at index 0 and longitude at index 1, the order
                // openNavigation takes.
                openNavigation(latLng[0], latLng[1]);
                break;
        }
    }

    //打开导航
    private void openNavigation(final double latitude, final double longitude) {
        // Action sheet whose positions 0, 1 and 2 pick AMap, Baidu Maps and Tencent Maps; any
        // other position matches no branch and does nothing.
        new AlertView(null, null, "取消", null,
                new String[]{"高德地图", "百度地图", "腾讯地图"},
                this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemSelect(Object o, int position) {
                //高德
                if (position == 0) {
                    // When the package is missing the user gets a warning and, if some app handles
                    // market links, the store page for that package.
                    if (isAppInstalled("com.autonavi.minimap")) {

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);

                        String poiName = "fangheng";
                        // lat and lon are appended in Double's default text form, so the
                        // coordinates go as plain decimal degrees. dev=0: they are already GCJ-02.
                        Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname&poiname="
                                + poiName + "&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=2");
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ToastUtils.showWarning("您尚未安装高德地图");
                        Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // resolveActivity guards startActivity, which would throw
                        // ActivityNotFoundException if nothing handles the market URI.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                }
                //百度
                if (position == 1) {
                    if (isAppInstalled("com.baidu.BaiduMap")) {
                        try {

                            // Intent.getIntent parses the intent: URI, including the scheme and
                            // package after #Intent; a malformed string throws URISyntaxException,
                            // which is only logged. coord_type=gcj02 states the coordinate system
                            // of the destination.
                            Intent intent = Intent.getIntent("intent://map/direction?" +
                                    "destination=latlng:" + latitude + "," + longitude + "|name:我的目的地" + //终点
                                    "&mode=driving&coord_type=gcj02" + //导航路线方式
                                    "&src=appname" +
                                    "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            startActivity(intent); //启动调用
                        } catch (URISyntaxException e) {
                            Logger.logTagged("intent", e.getMessage());
                        }
                    } else {//未安装
                        ToastUtils.showWarning("您尚未安装百度地图");
                        Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                }
                //腾讯
                if (position == 2) {
                    // No package check in this branch; resolveActivity alone decides between
                    // launching and the not-installed warning.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);

                    Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=我的目的地&tocoord=" + latitude + "," + longitude);
                    intent.setData(uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showWarning("您尚未安装腾讯地图");
                    }
                }
            }
        }).show();
    }

    //判断是否安装了导航软件
    private boolean isAppInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that becomes false.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void showError(String msg) {
        // Closes the progress dialog opened by requestCarWashList before reporting the failure.
        hideDialog();
        ToastUtils.showFailure(msg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    private void initMap() {
        // getMap and the location style run only on the first call; the listener is set on every
        // call.
        if (aMap == null) {
            aMap = mMapView.getMap();
            //设置当前定位样式
            initLocationStyle();
        }
        aMap.setOnMyLocationChangeListener(this);
    }

    /**
     * 请求洗车行列表
     */
    private void requestCarWashList() {
        // Body holds the converted longitude and latitude plus searchRadius as distance. A
        // JSONException is only printed, and the request is still sent with whatever fields were
        // put.
        JSONObject jsonObject = new JSONObject();
        try {


            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            jsonObject.put("distance", searchRadius);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.queryCarWash(RequestBodies.create(jsonObject.toString()));
        // The dialog opened here is closed by showCarWashList or showError.
        showDialog();
    }

    //设置自定义的定位小蓝点
    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Custom icon with transparent accuracy-circle fill and stroke, so only the icon marks the
        // position.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_customer));
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        // Enabling my-location produces the fixes that reach onMyLocationChange through the
        // listener set in initMap.
        aMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state into the same bundle that mMapView.onCreate gets back.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume (),重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 监听定位时的消息反馈
     */
    @Override
    public void onMyLocationChange(Location location) {
        // A fix counts as good when it exists and either has no extras or its extras hold error
        // code 0; anything else only logs a failure.
        if (location != null && (location.getExtras() == null || location.getExtras().getInt(MyLocationStyle.ERROR_CODE) == 0)) {
            // toGps returns latitude at index 0 and longitude at index 1.
            double[] latLng = CoordinateConverter.toGps(location.getLatitude(), location.getLongitude());
            latitude = latLng[0];
            longitude = latLng[1];
            // Every successful location callback sends a new request, not only the first one.
            requestCarWashList();

            // Stored unconverted; onClick only tests it for null before requesting again.
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt(MyLocationStyle.ERROR_CODE);
                String errorInfo = bundle.getString(MyLocationStyle.ERROR_INFO);
                // 定位类型，可能为GPS WIFI等，具体可以参考官网的定位SDK介绍
                int locationType = bundle.getInt(MyLocationStyle.LOCATION_TYPE);

            } else {
                Logger.logTagged("amap-OrderAcceptActivity", "定位信息， bundle is null ");
            }
        } else {
            String errText = "OrderAcceptActivity 定位失败";
            Logger.logTagged("AmapErr", errText);
        }
    }

    @Override
    public void showCarWashList(List<CarWashBean> list) {
        // The list must be non-null because the loop below iterates it; an empty list clears the
        // adapter and adds no car-wash markers.
        adapter.setNewData(list);

        // Removes the markers AMap reports for the current screen before adding the new set, so
        // visible markers from an earlier query do not pile up.
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        for (Marker m : mapScreenMarkers) {
            if (m != null) {
                m.remove();
            }
        }
        aMap.reloadMap();

        for (CarWashBean carWash : list) {
            // Stored coordinates go through toGcj before becoming a LatLng, as in
            // onItemChildClick, so a marker and its navigation target use the same converted
            // point.
            double[] latLng = CoordinateConverter.toGcj(carWash.latitude, carWash.longitude);
            addMarker(new LatLng(latLng[0], latLng[1]), R.mipmap.icon_wash_car,carWash.namez);
        }

        hideDialog();
    }

    //添加marker
    private MarkerOptions addMarker(LatLng latLng, int drawableRes, String title) {
        // A null title leaves the marker untitled; the options are returned after the marker has
        // been added.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(drawableRes));
        if (title != null) {
            markerOptions.title(title);
        }
        aMap.addMarker(markerOptions);
        return markerOptions;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right:
                // The builder is created once and reused. Picking a range stores the new radius
                // and requests again with the last known position, once there is one.
                if (rangeDialog == null) {
                    // Item index which maps 0 to 5000, 1 to 10000 and 2 to 20000. Without a fix
                    // yet only the radius changes, and the next location callback uses it.
                    rangeDialog = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT).setItems(new String[]{"5km", "10km", "20km"}, (dialog, which) -> {
                        if (which == 0) {
                            searchRadius = 5000;
                        }
                        if (which == 1) {
                            searchRadius = 10000;
                        }
                        if (which == 2) {
                            searchRadius = 20000;
                        }
                        if (currentLatLng != null) {
                            requestCarWashList();
                        }
                        dialog.dismiss();
                    });
                }
                rangeDialog.show();
                break;
        }
    }

    private AlertDialog.Builder rangeDialog;

    /**
     * Binds name and address for each row and registers the arrive view for child clicks, which
     * onItemChildClick handles.
     */
    class CarWashAdapter extends BaseQuickAdapter<CarWashBean, CommonViewHolder> {

        public CarWashAdapter() {
            super(R.layout.item_car_wash);
        }

        @Override
        protected void convert(CommonViewHolder helper, CarWashBean item) {
            helper.setText(R.id.txt_car_wash_name, item.namez);
            helper.setText(R.id.txt_car_wash_address, item.address);
            helper.addOnClickListener(R.id.txt_arrive);
        }
    }
}
