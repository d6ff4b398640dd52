package com.jalvotec.carbehalf.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.di.component.ActivityComponent;
import com.jalvotec.carbehalf.di.component.DaggerActivityComponent;
import com.jalvotec.carbehalf.di.module.ActivityModule;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.LoadingDialog;
import unnamed.StatusBarUtil;

/**
 * Base activity with an injected presenter: sets the layout and status bar colour, binds views,
 * injects and attaches the presenter, and registers itself with the App's activity list. The
 * presenter may be null for screens whose initInject injects nothing.
 */
public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity implements BaseView {
    protected T mPresenter;
    protected Activity mContext;
    private Unbinder mUnBinder;
    private LoadingDialog mDialog;

    protected abstract void initInject();

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    public boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        // After binding, so an override may colour the bar behind a bound view.
        initStatusBarDefColor();
        // Subclasses use mPresenter right after super.onCreate, so it is injected and attached here.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        App.getInstance().addActivity(this);
        initEventAndData();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected void initStatusBarDefColor() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorTheme), 0);
    }

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * The loading dialog, created on first use and kept for the activity's life.
     */
    protected LoadingDialog getDialog() {
        if (mDialog == null) {
            mDialog = new LoadingDialog(this);
        }
        return mDialog;
    }

    protected void showDialog() {
        showDialog("加载中...");
    }

    protected void showDialog(String msg) {
        getDialog().getReminderText().setText(msg);
        if (!isFinishing()) {
            getDialog().show();
        }
    }

    protected void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    protected void dismissDialog() {
        hideDialog();
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        App.getInstance().removeActivity(this);
        mUnBinder.unbind();
    }
}
