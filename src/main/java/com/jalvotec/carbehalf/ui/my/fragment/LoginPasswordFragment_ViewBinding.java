/*
 * Binds the fragment's views when constructed and clears them in unbind. The constructor looks up
 * the two input fields and the login button into the fragment's fields. It gives each of the four
 * icons a debouncing click listener and keeps those icon views so that unbind can detach the
 * listeners. unbind nulls every reference and rejects a second call.
 */
package com.jalvotec.carbehalf.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.widget.CustomEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * @Title LoginPasswordFragment_ViewBinding
 */

public class LoginPasswordFragment_ViewBinding implements Unbinder {
    private LoginPasswordFragment fragment;
    private View viewImgQq;
    private View viewImgWechat;
    private View viewImgWeibo;
    private View viewImgScan;

    @UiThread
    public LoginPasswordFragment_ViewBinding(final LoginPasswordFragment target, View source) {
        fragment = target;

        View view;
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", CustomEditText.class);
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", CustomEditText.class);
        target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        view = Utils.findRequiredView(source, R.id.img_qq, "method 'onViewClicked'");
        viewImgQq = view;
        // All four icons route through DebouncingOnClickListener into the same onViewClicked, which
        // dispatches by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_wechat, "method 'onViewClicked'");
        viewImgWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_weibo, "method 'onViewClicked'");
        viewImgWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
        viewImgScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginPasswordFragment target = fragment;
        // fragment is nulled right after this check, so a repeated unbind fails here and does not
        // reach the views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        target.mEdtPhone = null;
        target.mEdtPassword = null;
        target.mBtnLogin = null;

        // Removing the listeners stops the icon views from holding the fragment through the
        // anonymous listeners, which capture target.
        viewImgQq.setOnClickListener(null);
        viewImgQq = null;
        viewImgWechat.setOnClickListener(null);
        viewImgWechat = null;
        viewImgWeibo.setOnClickListener(null);
        viewImgWeibo = null;
        viewImgScan.setOnClickListener(null);
        viewImgScan = null;
    }
}
