/*
 * Shows one bulletin. It reads the id from the launching intent, asks NotificationPresenter for
 * the detail while a progress dialog is shown, and sets up an AgentWeb view inside mLytWeb. When
 * showDetail arrives, the title, date and author go into TextViews, and the HTML body is wrapped
 * in a small page with a mobile viewport and loaded into the web view. Key events and the pause,
 * resume and destroy steps are passed to AgentWeb, so the embedded WebView follows the activity's
 * lifecycle.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.model.bean.NotificationBean;
import com.jalvotec.carbehalf.model.bean.NotificationDetailBean;

import java.util.List;

import unnamed.CustomWebLayout;
import unnamed.Logger;
import unnamed.NotificationContract;
import unnamed.NotificationPresenter;
import unnamed.ToastUtils;

public class NotificationDetailActivity extends ToolbarActivity<NotificationPresenter>
        implements NotificationContract.View {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_date)
    TextView mTxtDate;
    @BindView(R.id.txt_publisher)
    TextView mTxtPublisher;
    @BindView(R.id.txt_content)
    TextView mTxtContent;
    @BindView(R.id.lyt_web)
    FrameLayout mLytWeb;

    /**
     * Read once from the "notificationId" extra in onCreate; it is null if the screen was started
     * without that extra.
     */
    private String notificationId;
    /**
     * Built in onCreate; the key and lifecycle overrides use it directly.
     */
    private AgentWeb agentWeb;

    /**
     * Given to AgentWeb below. URL loading keeps the default behaviour, and page starts are only
     * logged.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "BaseWebActivity onPageStarted");

        }
    };

    /**
     * Ignores progress updates; the progress bar is also made transparent and zero in height
     * below.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notification_detail;
    }

    @Override
    protected void initEventAndData() {
    }

    /**
     * The id travels as the "notificationId" string extra, which is the key onCreate reads.
     */
    public static void launch(Context context, String notificationId) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        intent.putExtra("notificationId", notificationId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.my_notification_detail);

        notificationId = getIntent().getStringExtra("notificationId");
        loadNotification();
        // Attaches AgentWeb to fill mLytWeb, with a transparent zero-height progress bar, strict
        // security, a custom web layout and error page, and a prompt before leaving for another
        // app. It first loads a start page, which showDetail later replaces.
        agentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(mLytWeb, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()
                .setIndicatorColorWithHeight(getResources().getColor(R.color.transparent), 0)
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.strict)
                .setWebLayout(new CustomWebLayout(this))
                .openParallelDownload()
                .setNotifyIcon(R.drawable.ic_file_download_black_24dp)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownScheme()//拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go("http://start.example");
        // Wide viewport and overview mode let the page size itself from its viewport meta tag and
        // fit the screen width.
        agentWeb.getWebCreator().get().getSettings().setUseWideViewPort(true);
        agentWeb.getWebCreator().get().getSettings().setLoadWithOverviewMode(true);
    }

    private void loadNotification() {
        // The dialog is closed in showDetail or showError, whichever arrives.
        mPresenter.loadBulletinDetail(notificationId);
        showDialog();
    }

    @Override
    public void showError(String msg) {
        // Closes the dialog opened in loadNotification; the web view keeps whatever it last
        // loaded.
        dismissDialog();
        Logger.logMessage(msg);
        ToastUtils.showFailure(msg);
    }

    @Override
    public void showNotifications(List<NotificationBean> list) {

    }

    @Override
    public void showDetail(NotificationDetailBean bean) {
        dismissDialog();
        mTxtTitle.setText(bean.title);
        mTxtDate.setText(bean.create_time);
        mTxtPublisher.setText(bean.author);
        // bean.content is placed into the body as is, so it must already be HTML. The meta tag
        // fixes the scale at 1 and turns off zoom. The first URL resolves relative links and
        // images in the content, and the last one is used as the history entry.
        agentWeb.getLoader().loadDataWithBaseURL("http://203.0.113.10/","<html>\n" +
                "<head>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\">\n" +
                "</head>\n" +
                "<body>"+bean.content+"</body></html>","text/html","utf-8","http://203.0.113.10/hq/anon/");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets each key first, so for example Back can step back through web history;
        // only keys it does not handle reach the activity.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity, and in onResume it resumes before the
        // activity does.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down after the activity's own onDestroy has run.
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }
}
