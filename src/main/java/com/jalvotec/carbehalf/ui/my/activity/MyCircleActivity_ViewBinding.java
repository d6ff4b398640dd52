/*
 * Binds MyCircleActivity's header TextView: the constructor finds it under source and assigns
 * mTxtContent, and unbind nulls both the field and target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.Utils;

/**
 * description:直接朋友的列表界面
 */
public class MyCircleActivity_ViewBinding implements Unbinder {
    private MyCircleActivity target;

    @UiThread
    public MyCircleActivity_ViewBinding(MyCircleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time when txt_content is missing or not a TextView,
        // rather than later at first use.
        target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MyCircleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtContent = null;

    }
}
