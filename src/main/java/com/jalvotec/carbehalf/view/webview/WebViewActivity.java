/*
 * Shows a web page in the shared web-view base screen, using a URL and title passed in as intent
 * extras. The static start method writes the extras, and readIntentExtras reads them back. The
 * activity also registers itself with the App activity list while it is alive.
 */
package com.jalvotec.carbehalf.view.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.app.App;

import unnamed.StatusBarUtil;

public class WebViewActivity extends BaseWebActivity {
    private String title, url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //获取页面 的传值
        readIntentExtras();
        // The extras are read before super.onCreate, so the fields are already filled if
        // base-class code running in onCreate asks for the title or URL.
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorTheme), 0);
    }

    /**
     * 接收值
     */
    private void readIntentExtras() {
        // If there is no intent or an extra is absent, title and url stay null, and the getters
        // return null.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("mTitle");
            url = getIntent().getStringExtra("mUrl");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the addActivity call in onCreate, so the App list does not keep a destroyed
        // activity.
        App.getInstance().removeActivity(this);
    }

    @Override
    public String getPageTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }


    /**
     * The extra keys must match the ones readIntentExtras reads, or the page opens with a null URL
     * and title.
     */
    public static void start(Context mContext, String mUrl, String mTitle) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("mUrl", mUrl);
        intent.putExtra("mTitle", mTitle);
        mContext.startActivity(intent);
    }
}
