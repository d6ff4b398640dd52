/*
 * A BaseDialog subclass that declares the cancel kinds of a loading dialog as an enum.
 */
package com.rallavel.library.view.dialog;

import unnamed.BaseDialog;

public class RxDialogLoading extends BaseDialog {
    /**
     * Protected, so only subclasses or same-package code can construct it.
     */
    protected RxDialogLoading() {
        super(null);
    }

    public enum RxCancelType {
        normal, error, success, info
    }
}
