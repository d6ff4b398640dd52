package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.net.URISyntaxException;

/**
 * Stand-in for AgentWeb 3.x: a WebView (or the one of a given IWebLayout) put into a parent view,
 * with JavaScript on, a top progress line, the page's own clients called through, an error layout
 * over a main-frame load error (tapping it reloads), links to other apps opened as the chosen
 * OpenOtherPageWays says, unknown schemes swallowed when asked, and downloads handed to the
 * system DownloadManager when asked.
 */
public class AgentWeb {

    public enum SecurityType {
        strict
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeightDp;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private int errorLayout;
        private int errorClickId = -1;
        private IWebLayout webLayout;
        private boolean download;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private boolean interceptUnknownScheme;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            return setIndicatorColorWithHeight(0xFF1AAD19, 3);
        }

        public AgentBuilder setIndicatorColorWithHeight(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /**
         * clickId -1 makes the whole error layout the reload button.
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayout = layoutRes;
            errorClickId = clickId;
            return this;
        }

        /**
         * Strict checking concerns JavaScript interfaces, and none is added here.
         */
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public AgentBuilder openParallelDownload() {
            download = true;
            return this;
        }

        /**
         * The system DownloadManager shows its own notification icon.
         */
        public AgentBuilder setNotifyIcon(int icon) {
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        public AgentBuilder interceptUnkownScheme() {
            interceptUnknownScheme = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    private final AgentBuilder mBuilder;
    private final FrameLayout mFrame;
    private final WebView mWebView;
    private View mErrorView;

    private AgentWeb(final AgentBuilder builder) {
        mBuilder = builder;
        Activity activity = builder.activity;
        mFrame = new FrameLayout(activity);
        View layout;
        if (builder.webLayout != null) {
            layout = builder.webLayout.getLayout();
            mWebView = builder.webLayout.getWebView();
        } else {
            mWebView = new WebView(activity);
            layout = mWebView;
        }
        mFrame.addView(layout, new FrameLayout.LayoutParams(-1, -1));
        // Only JavaScript and DOM storage are set, whereas AgentWeb's default settings also change
        // caching, zoom, file access and more.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        final View indicator = new View(activity);
        indicator.setBackgroundColor(builder.indicatorColor);
        indicator.setPivotX(0);
        indicator.setVisibility(View.GONE);
        int height = (int) (builder.indicatorHeightDp * activity.getResources().getDisplayMetrics().density);
        mFrame.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        // Only onProgressChanged reaches the page's own WebChromeClient; its other callbacks, such
        // as titles, file choosers and JavaScript dialogs, are never called, whereas AgentWeb
        // passes them through.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar jumps straight to each progress value, where AgentWeb's indicator
                // animates between values.
                indicator.setScaleX(newProgress / 100f);
                indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                if (builder.webChromeClient != null) {
                    builder.webChromeClient.onProgressChanged(view, newProgress);
                }
            }
        });
        mWebView.setWebViewClient(new Client());
        if (builder.download) {
            mWebView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setMimeType(mimetype);
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                    ((DownloadManager) mBuilder.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                }
            });
        }
        builder.parent.addView(mFrame, builder.layoutParams);
    }

    /**
     * Calls the page's own client first where it decides, and adds the error layout and the
     * handling of links to other apps.
     */
    private class Client extends WebViewClient {
        /**
         * Only this request overload, onPageStarted, onPageFinished and this onReceivedError reach
         * the page's own WebViewClient; its other callbacks and the String-url overloads are never
         * called, unlike AgentWeb, which passes them through.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return leaveWebView(request.getUrl().toString())
                    || (mBuilder.webViewClient != null && mBuilder.webViewClient.shouldOverrideUrlLoading(view, request));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mBuilder.webViewClient != null) {
                mBuilder.webViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mBuilder.webViewClient != null) {
                mBuilder.webViewClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame() && mBuilder.errorLayout != 0) {
                showErrorView();
            }
            if (mBuilder.webViewClient != null) {
                mBuilder.webViewClient.onReceivedError(view, request, error);
            }
        }
    }

    private void showErrorView() {
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mBuilder.activity).inflate(mBuilder.errorLayout, mFrame, false);
            View button = mBuilder.errorClickId == -1 ? mErrorView : mErrorView.findViewById(mBuilder.errorClickId);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mErrorView.setVisibility(View.GONE);
                    mWebView.reload();
                }
            });
            mFrame.addView(mErrorView);
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * True when the url is not for the web view: it is opened in another app as the builder says,
     * or, if no app takes it, dropped when unknown schemes are intercepted.
     */
    private boolean leaveWebView(String url) {
        if (URLUtil.isValidUrl(url)) {
            return false;
        }
        final Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return mBuilder.interceptUnknownScheme;
        }
        final Activity activity = mBuilder.activity;
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return mBuilder.interceptUnknownScheme;
        }
        switch (mBuilder.openOtherPageWays) {
            case DERECT:
                activity.startActivity(intent);
                break;
            case ASK:
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("您需要离开当前页面前往其他应用吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("离开", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(intent);
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
        return true;
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public UrlLoader getLoader() {
        return new UrlLoader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public class WebCreator {
        public WebView get() {
            return mWebView;
        }
    }

    public class UrlLoader {
        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            mWebView.onPause();
        }

        public void onResume() {
            mWebView.onResume();
        }

        public void onDestroy() {
            mBuilder.parent.removeView(mFrame);
            mWebView.destroy();
        }
    }
}
