/*
 * Web page activity whose title and URL come from the "mTitle" and "mUrl" extras that start puts
 * in. It registers itself with App while alive and adds a toolbar button that opens a dialog
 * holding a QR image for the current user.
 */
package com.jalvotec.carbehalf.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.view.webview.BaseWebActivity;

import unnamed.ImageLoader2;
import unnamed.StatusBarUtil;
import unnamed.UserInfoHelper;

public class MakeMoneyActivity extends BaseWebActivity implements View.OnClickListener {


    private String title, url;
    private TextView rightTextView;
    private AlertDialog qrDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so title and url are already set if super.onCreate reads them
        // through getWebTitle or getUrl; with no intent both stay null.
        parseIntent();
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.colorTheme), 0);
        rightTextView = findViewById(R.id.toolbar_right);
        rightTextView.setText("二维码");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(this);
    }

    private void parseIntent() {
        if (getIntent() != null) {
            title = getIntent().getStringExtra("mTitle");
            url = getIntent().getStringExtra("mUrl");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        App.getInstance().removeActivity(this);
    }


    //标题
    @Override
    public String getWebTitle() {
        return title;
    }

    //资源路径
    @Override
    public String getUrl() {
        return url;
    }


    //启动web页面
    public static void start(Context mContext, String mUrl, String mTitle) {
        Intent intent = new Intent(mContext, MakeMoneyActivity.class);
        // These keys must match the ones read in parseIntent.
        intent.putExtra("mUrl", mUrl);
        intent.putExtra("mTitle", mTitle);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right:
                // The dialog and its image are made once; the user id is read at the first open,
                // and later opens show that same image.
                if (qrDialog == null) {
                    View view = View.inflate(this, R.layout.dialog_qrcode_view, null);
                    ImageView img = view.findViewById(R.id.img_qrcode);
                    qrDialog = new AlertDialog.Builder(this).setView(view).create();
                    String url = "http://203.0.113.10/hq/anon/qraction.do?reqCode=viewConsumerQR&consumer_id=" + UserInfoHelper.getUserId();
                    ImageLoader2.load(this,url, img);
                }
                qrDialog.show();
                break;
        }
    }
}
