package com.jalvotec.carbehalf.base;

import unnamed.ToastUtils;

/**
 * Toolbar screen without a presenter: nothing is injected and mPresenter stays null.
 */
public abstract class ToolbarSimpleActivity extends ToolbarActivity {

    @Override
    protected void initInject() {
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showFailure(msg);
    }
}
