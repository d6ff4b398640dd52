/*
 * Shows the activity_qr_code layout, with one image view bound as mImgQr. Taps on btn_create and
 * btn_scan reach onViewClicked, whose switch has only a default branch that returns, so neither
 * button changes anything.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarSimpleActivity;

public class QRCodeActivity extends ToolbarSimpleActivity {

    @BindView(R.id.img_qr)
    ImageView mImgQr;

    @Override
    protected int getLayout() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btn_create, R.id.btn_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }
}
