/*
 * Stores the item adapter and the wrap-around flag for WheelRecycler to read. Neither setter
 * requests a layout or a redraw.
 */
package com.rallavel.library.view.dialog.dialogWheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.WheelViewAdapter;

/**
 * Wheel whose item views WheelRecycler caches; it reads the adapter and whether the wheel wraps.
 */
public class WheelView extends LinearLayout {
    private WheelViewAdapter viewAdapter;
    /**
     * Stays false until setCyclic is called, as a boolean field starts as false.
     */
    private boolean isCyclic;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
    }
}
