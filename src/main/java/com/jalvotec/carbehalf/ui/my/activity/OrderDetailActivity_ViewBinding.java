/*
 * Binds the order detail screen's views into the activity's fields by resource id and routes
 * clicks on three views to the activity's single onViewClicked method. The constructor must run on
 * the UI thread after the layout exists, because every lookup reads the given source view tree.
 * unbind reverses the work: it nulls the activity fields, then detaches the three click listeners
 * through the views kept in this object. A second unbind call throws, since the cleared target is
 * how the object marks itself as spent.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.amap.api.maps.TextureMapView;
import com.jalvotec.carbehalf.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null value here to detect a
   * repeated call.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity also keeps this view as a
   * field typed ImageView.
   */
  private View viewShowInspectionCar;

  private View viewPay;

  private View viewDial;

  /**
   * Each findRequiredViewAsType finds the id under source and casts the result to the given class.
   * The quoted description names the field, so a missing view or a wrong type fails with an
   * exception that says which binding broke.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'mTxtOrderStatus'", TextView.class);
    target.mTxtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'mTxtUser'", TextView.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
    target.mTxtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'mTxtCreateTime'", TextView.class);
    target.mTxtArriveTime = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'mTxtArriveTime'", TextView.class);
    target.mTxtBuyPrice = Utils.findRequiredViewAsType(source, R.id.txt_buy_price, "field 'mTxtBuyPrice'", TextView.class);
    target.mTxtBuyNumber = Utils.findRequiredViewAsType(source, R.id.txt_buy_number, "field 'mTxtBuyNumber'", TextView.class);
    target.mTxtReturnNumber = Utils.findRequiredViewAsType(source, R.id.txt_return_number, "field 'mTxtReturnNumber'", TextView.class);
    // Looked up once and reused for both the field and the listener, so the description names both
    // the field and the handler method.
    view = Utils.findRequiredView(source, R.id.txt_show_inspection_car, "field 'mTxtShowInspectionCar' and method 'onViewClicked'");
    // The lookup starts at the view just found, and Android's findViewById matches a view's own
    // id, so this only casts that same view.
    target.mTxtShowInspectionCar = Utils.findRequiredViewAsType(view, R.id.txt_show_inspection_car, "field 'mTxtShowInspectionCar'", ImageView.class);
    viewShowInspectionCar = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // step has run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so the activity must tell the sources apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.mTxtUserNeeds = Utils.findRequiredViewAsType(source, R.id.txt_user_needs, "field 'mTxtUserNeeds'", TextView.class);
    target.mTxtRemarks = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'mTxtRemarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.findRequiredViewAsType(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLytProperty = Utils.findRequiredViewAsType(source, R.id.lyt_property, "field 'mLytProperty'", AutoRelativeLayout.class);
    target.mRccProperty = Utils.findRequiredViewAsType(source, R.id.rcc_property, "field 'mRccProperty'", RecyclerView.class);
    target.mTxtCarBrand = Utils.findRequiredViewAsType(source, R.id.txt_car_brand, "field 'mTxtCarBrand'", TextView.class);
    target.mTxtKilometer = Utils.findRequiredViewAsType(source, R.id.txt_kilometer, "field 'mTxtKilometer'", TextView.class);
    target.mTxtCarType = Utils.findRequiredViewAsType(source, R.id.txt_car_type, "field 'mTxtCarType'", TextView.class);
    target.mTxtFirstOnDate = Utils.findRequiredViewAsType(source, R.id.txt_first_on_date, "field 'mTxtFirstOnDate'", TextView.class);
    target.mTxtEmissions = Utils.findRequiredViewAsType(source, R.id.txt_emissions, "field 'mTxtEmissions'", TextView.class);
    target.mTxtEngineNo = Utils.findRequiredViewAsType(source, R.id.txt_engine_no, "field 'mTxtEngineNo'", TextView.class);
    target.mTxtCarColors = Utils.findRequiredViewAsType(source, R.id.txt_car_colors, "field 'mTxtCarColors'", TextView.class);
    target.mTxtOilBoxCapacity = Utils.findRequiredViewAsType(source, R.id.txt_oil_box_capacity, "field 'mTxtOilBoxCapacity'", TextView.class);
    target.mRccCarPhoto = Utils.findRequiredViewAsType(source, R.id.rcc_car_photo, "field 'mRccCarPhoto'", RecyclerView.class);
    target.mLytCarInfo = Utils.findRequiredViewAsType(source, R.id.lyt_car_info, "field 'mLytCarInfo'", AutoLinearLayout.class);
    // The dial icon gets no activity field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.img_dial, "method 'onViewClicked'");
    viewDial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the null check above.
    this.target = null;

    // Dropping these references means the activity no longer holds the view tree after unbinding.
    target.mMapView = null;
    target.mTxtOrderStatus = null;
    target.mTxtUser = null;
    target.mTxtPhone = null;
    target.mTxtCreateTime = null;
    target.mTxtArriveTime = null;
    target.mTxtBuyPrice = null;
    target.mTxtBuyNumber = null;
    target.mTxtReturnNumber = null;
    target.mTxtShowInspectionCar = null;
    target.mTxtUserNeeds = null;
    target.mTxtRemarks = null;
    target.mBtnPay = null;
    target.mLytProperty = null;
    target.mRccProperty = null;
    target.mTxtCarBrand = null;
    target.mTxtKilometer = null;
    target.mTxtCarType = null;
    target.mTxtFirstOnDate = null;
    target.mTxtEmissions = null;
    target.mTxtEngineNo = null;
    target.mTxtCarColors = null;
    target.mTxtOilBoxCapacity = null;
    target.mRccCarPhoto = null;
    target.mLytCarInfo = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity through target.
    viewShowInspectionCar.setOnClickListener(null);
    viewShowInspectionCar = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewDial.setOnClickListener(null);
    viewDial = null;
  }
}
