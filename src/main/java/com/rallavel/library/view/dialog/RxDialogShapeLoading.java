/*
 * A BaseDialog subclass for shape loading that declares its own cancel-kind enum.
 */
package com.rallavel.library.view.dialog;

import unnamed.BaseDialog;

public class RxDialogShapeLoading extends BaseDialog {
    protected RxDialogShapeLoading() {
        super(null);
    }

    /**
     * Holds the same four constants as RxDialogLoading.RxCancelType, but the two enums are
     * distinct types.
     */
    public enum RxCancelType {
        normal, error, success, info
    }
}
