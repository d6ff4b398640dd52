/*
 * A BaseDialog subclass that adds an enum of two layout options, with or without a title.
 */
package com.rallavel.library.view.dialog;

import unnamed.BaseDialog;

public class RxDialogChooseImage extends BaseDialog {
    /**
     * Protected, so only subclasses or same-package code can construct it.
     */
    protected RxDialogChooseImage() {
        super(null);
    }

    public enum LayoutType {
        TITLE, NO_TITLE
    }
}
