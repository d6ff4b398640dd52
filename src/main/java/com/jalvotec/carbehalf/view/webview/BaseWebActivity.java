/*
 * Builds its whole screen in code: a vertical column with a themed toolbar over a frame, and
 * AgentWeb fills that frame with the page. mAgentWeb is created at the end of onCreate and is then
 * used by the key, pause, resume and destroy callbacks, so those callbacks rely on onCreate having
 * run. The back key goes to the page history first, while the toolbar's up arrow closes the
 * activity at once.
 */
package com.jalvotec.carbehalf.view.webview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.di.module.HttpModule;
import com.just.agentweb.AgentWeb;

/**
 * Shows the page at getUrl(), sent where the app's requests go (HttpModule.serverUrl), under a
 * toolbar titled getPageTitle(). Subclasses must set both before calling super.onCreate. The
 * toolbar holds a hidden toolbar_right for subclasses to use.
 */
public abstract class BaseWebActivity extends AppCompatActivity {
    protected AgentWeb mAgentWeb;

    public abstract String getUrl();

    /**
     * By default the title comes from getWebTitle, which returns null, so a subclass overrides
     * either method to get a title.
     */
    public String getPageTitle() {
        return getWebTitle();
    }

    public String getWebTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The dark action-bar overlay gives the toolbar's title and icons a light colour over the
        // colorTheme background.
        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(this, R.style.ThemeOverlay_AppCompat_Dark_ActionBar));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
        TextView right = new TextView(toolbar.getContext());
        right.setId(R.id.toolbar_right);
        right.setVisibility(View.GONE);
        // The right padding of 30 is in pixels, not dp, and keeps the text off the toolbar's end
        // edge.
        right.setPadding(0, 0, 30, 0);
        toolbar.addView(right, new Toolbar.LayoutParams(Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(toolbar);
        FrameLayout webParent = new FrameLayout(this);
        // A height of 0 with weight 1 gives the frame all the height left below the toolbar.
        root.addView(webParent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Once the toolbar is the support action bar, the up arrow and setTitle below act on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getPageTitle());
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webParent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(HttpModule.serverUrl(getUrl()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the page history first.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The web view is paused, resumed and destroyed together with the activity, through AgentWeb's
     * lifecycle helper.
     */
    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
