/*
 * Fragment lifecycle base. onCreateView inflates the layout, onViewCreated wires the presenter,
 * ButterKnife and EventBus, and onDestroyView undoes the same steps. One LoadingDialog, built
 * lazily, is shared by the show and hide helpers. getFragmentComponent builds a new component over
 * the app graph on each call, for subclasses' initInject.
 */
package com.jalvotec.carbehalf.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.di.component.DaggerFragmentComponent;
import com.jalvotec.carbehalf.di.component.FragmentComponent;
import com.jalvotec.carbehalf.di.module.FragmentModule;

import org.greenrobot.eventbus.EventBus;

import unnamed.LoadingDialog;

/**
 * Base fragment with an injected presenter. Its view is inflated from getLayoutId(); by the time a
 * subclass's code after super.onViewCreated runs, the presenter is injected and attached, the
 * views are bound and initEventAndData has run. All of it is undone in onDestroyView.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    protected T mPresenter;
    protected Context mContext;
    private Unbinder mUnBinder;
    private LoadingDialog mDialog;

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData();

    public boolean useEventBus() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false because the fragment manager adds the returned view to container itself,
        // and attaching it here would give it a second parent.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity, kept as the context for subclasses and the dialog.
        mContext = getActivity();
        // Injection runs before binding, so initInject must not touch bound views. The presenter
        // is attached before initEventAndData can call it.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Binding comes before initEventAndData, which may use the bound views.
        mUnBinder = ButterKnife.bind(this, view);
        initEventAndData();
        // Registration comes after initEventAndData, so no event arrives before the fragment's
        // data is set up.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * A new component on each call. Its FragmentModule reads getActivity only when the Activity is
     * asked for.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    protected LoadingDialog getDialog() {
        if (mDialog == null) {
            mDialog = new LoadingDialog(getActivity());
        }
        return mDialog;
    }

    protected void showDialog() {
        showDialog("加载中...");
    }

    protected void showDialog(String msg) {
        getDialog().getReminderText().setText(msg);
        getDialog().show();
    }

    protected void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void hideSoftInput(View view) {
        // getActivity must be non-null here, so call this only while the fragment is attached.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroyView() {
        hideDialog();
        super.onDestroyView();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // mPresenter stays null for subclasses whose initInject injects nothing.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // mUnBinder is set only in onViewCreated, so this relies on that having run.
        mUnBinder.unbind();
    }
}
