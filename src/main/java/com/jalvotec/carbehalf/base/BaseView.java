package com.jalvotec.carbehalf.base;

/**
 * What every view shows a presenter's failure with.
 */
public interface BaseView {

    void showError(String msg);
}
