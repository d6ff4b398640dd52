/*
 * Supplies AgentWeb with a frame that holds a single WebView filling it. Both views are created
 * once in the constructor, so every call returns the same frame and web view.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.IWebLayout;

/**
 * The web view AgentWeb shows, inside a frame that fills its parent.
 */
public class CustomWebLayout implements IWebLayout {
    private final FrameLayout layout;
    private final WebView webView;

    public CustomWebLayout(Activity activity) {
        layout = new FrameLayout(activity);
        webView = new WebView(activity);
        layout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup getLayout() {
        return layout;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }
}
