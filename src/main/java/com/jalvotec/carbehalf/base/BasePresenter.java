package com.jalvotec.carbehalf.base;

/**
 * Presenter attached to its view by BaseActivity or BaseFragment and detached when they go.
 */
public interface BasePresenter<T> {

    void attachView(T view);

    void detachView();
}
