package com.jalvotec.carbehalf.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.jalvotec.carbehalf.R;

/**
 * BaseActivity under a toolbar. The layout must contain app_bar_layout and toolbar, and has
 * toolbar_title and toolbar_right; they are found by id after the base onCreate, so
 * initEventAndData runs before they are set.
 */
public abstract class ToolbarActivity<T extends BasePresenter> extends BaseActivity<T> {
    public AppBarLayout mAppBar;
    public Toolbar mToolbar;
    public TextView mToolbarTitle;
    public TextView mToolbarRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppBar = (AppBarLayout) findViewById(R.id.app_bar_layout);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolbarRight = (TextView) findViewById(R.id.toolbar_right);
        if (null == mToolbar || null == mAppBar) {
            throw new IllegalStateException("The subclass of ToolbarActivity must contain a toolbar.");
        }
        // The title shows in toolbar_title, so the action bar's own title stays off.
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(canBack());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAppBar.setElevation(10.6f);
        }
    }

    /**
     * Read once in onCreate.
     */
    public boolean canBack() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
