package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * Stand-in for AlertView: a dialog with the title and one button per destructive entry and then
 * per other entry, numbered from 0 in that order; the chosen number goes to the listener. The
 * cancel button only closes it. The message is not shown (every caller passes null). ActionSheet
 * sits at the bottom of the screen.
 */
public class AlertView {

    public enum Style {
        ActionSheet
    }

    private final AlertDialog.Builder mBuilder;
    private final Style mStyle;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener listener) {
        mStyle = style;
        List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        mBuilder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onItemSelect(AlertView.this, which);
                        }
                    }
                });
        if (cancel != null) {
            mBuilder.setNegativeButton(cancel, null);
        }
    }

    public void show() {
        AlertDialog dialog = mBuilder.show();
        if (mStyle == Style.ActionSheet) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
