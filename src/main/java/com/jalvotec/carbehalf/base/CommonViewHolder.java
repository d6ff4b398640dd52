package com.jalvotec.carbehalf.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder the adapters name as their holder type; the adapter creates it from the row view.
 */
public class CommonViewHolder extends BaseViewHolder {

    public CommonViewHolder(View view) {
        super(view);
    }
}
