/*
 * Generated ButterKnife binder that looks up the activity's three views by id and stores them in
 * its fields. unbind clears those fields again.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.Utils;

public class ViewInspectCarActivity_ViewBinding implements Unbinder {
    private ViewInspectCarActivity target;

    @UiThread
    public ViewInspectCarActivity_ViewBinding(ViewInspectCarActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has a different
        // type, so a layout change fails at bind time.
        target.mLytRoot = Utils.findRequiredViewAsType(source, R.id.lyt_root, "field 'mLytRoot'", AutoLinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewInspectCarActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLytRoot = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
