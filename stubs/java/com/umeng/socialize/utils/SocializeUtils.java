package com.umeng.socialize.utils;

import android.app.Dialog;

/** Stand-in for Umeng's SocializeUtils: shows and closes a progress dialog if there is one. */
public final class SocializeUtils {

    public static void safeShowDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
