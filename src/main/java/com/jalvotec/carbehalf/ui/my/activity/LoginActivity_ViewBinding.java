/*
 * Wires LoginActivity's views: the constructor finds each one under source, assigns it to the
 * activity's field, attaches the register click handler and loads the tab titles. unbind reverses
 * this and nulls target, so a second unbind throws IllegalStateException.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 描述：登录界面
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view it was set on.
     */
    private View viewToolbarRight;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        // The same view is fetched once untyped for the listener and once typed for the field; the
        // typed lookup inside view succeeds because findViewById matches a view whose own id is
        // the one asked for.
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
        target.mToolbarRight = Utils.findRequiredViewAsType(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
        viewToolbarRight = view;
        // Clicks reach onViewClicked only through DebouncingOnClickListener.doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        Context context = source.getContext();
        // Titles come from the resources of source's Context; unbind leaves mTitles in place
        // because it holds no view.
        target.mTitles = context.getResources().getStringArray(R.array.tab_title_login);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the null check above is what makes a repeated
        // unbind fail at once.
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mToolbarTitle = null;
        target.mToolbarRight = null;

        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
    }
}
