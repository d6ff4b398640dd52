/*
 * Binds CarWashActivity's map view and recycler view fields from a source view; unbind nulls both
 * fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.jalvotec.carbehalf.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.amap.api.maps.TextureMapView;
import com.jalvotec.carbehalf.R;

import butterknife.internal.Utils;

public class CarWashActivity_ViewBinding implements Unbinder {
  private CarWashActivity target;

  @UiThread
  public CarWashActivity_ViewBinding(CarWashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the named class; the
    // string names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarWashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRecyclerView = null;
  }
}
