/*
 * Base activity without a presenter. onCreate sets the layout, tints the status bar, binds
 * ButterKnife, registers with App, runs initEventAndData and optionally joins EventBus; onDestroy
 * undoes these. Rx subscriptions added through addDisposable are cleared on destroy. Helpers cover
 * a spinner dialog, toolbar back navigation, hiding the keyboard and pinning the first menu item.
 */
package com.jalvotec.carbehalf.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.app.App;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import unnamed.StatusBarUtil;
import org.greenrobot.eventbus.EventBus;

public abstract class SimpleActivity extends RxAppCompatActivity {
    protected Activity mContext;
    protected CompositeDisposable mCompositeDisposable;
    private Unbinder mUnBinder;
    private InputMethodManager mInputMethodManager;

    //获取布局文件
    public abstract int getLayout();

    //初始化view和事件
    public abstract void initEventAndData();

    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before ButterKnife.bind, or the annotated views would not be found.
        setContentView(getLayout());
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorTheme), 0);
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        App.getInstance().addActivity(this);
        // Runs after binding, so bound fields are ready, and before EventBus registration, so no
        // event arrives mid-init.
        initEventAndData();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * clear() disposes the held subscriptions but keeps the container usable, so later
     * addDisposable calls still work.
     */
    protected void unDisposable() {
        if (null != mCompositeDisposable) {
            mCompositeDisposable.clear();
        }
    }

    protected void addDisposable(Disposable disposable) {
        // Created lazily on the first add, so activities that never subscribe allocate nothing.
        if (null == mCompositeDisposable) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected ProgressDialog showSpinnerDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(true);
        dialog.setMessage(getString(R.string.progress_loading));
        // Not shown while finishing, but still returned so the caller can hold and dismiss it
        // either way.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    protected void setToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void hideSoftInput(View view) {
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void alwaysShowMenuItem(Menu menu) {
        // Does nothing for a null or empty menu; otherwise only item 0 is forced into the bar.
        if (null == menu || menu.size() <= 0) {
            return;
        }
        menu.getItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // useEventBus is asked again here, so its answer must stay the same for the whole life of
        // the activity.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        App.getInstance().removeActivity(this);
        mUnBinder.unbind();
        unDisposable();
    }
}
