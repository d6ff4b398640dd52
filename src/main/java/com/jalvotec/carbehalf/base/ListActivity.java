/*
 * Base screen for a pull-to-refresh list. After super.onCreate, onCreate finds the app bar and
 * toolbar, sets up the action bar, and then wires the RecyclerView and the SmartRefresh layout.
 * The refresh layout reports refresh and load-more back to this activity. The Adapter hands each
 * row to the subclass's convert and then to onBindViewEvent, which sends taps to the overridable
 * onItemClick and onItemLongClick. Empty and error placeholders are inflated once and swapped in
 * through setNotDataView and setErrorView. Subclasses load data in onRefresh and onLoadmore and
 * then call finishRefresh, finishLoadmore or setLoadmoreFinished.
 */
package com.jalvotec.carbehalf.base;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.carbehalf.R;

import java.lang.ref.WeakReference;

import android.support.v7.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import butterknife.ButterKnife;

public abstract class ListActivity<T extends BasePresenter, V> extends BaseActivity<T> implements OnRefreshLoadmoreListener {
    public AppBarLayout mAppBar;
    public Toolbar mToolbar;
    public TextView mToolbarTitle;
    public TextView mToolbarRight;
    protected RecyclerView mRecyclerView;
    protected RefreshLayout mRefreshLayout;
    protected Adapter<V> mAdapter;
    private View mErrorView;
    private View mNotDataView;
    /**
     * True while the app bar is moved off screen; only hideOrShowToolbar flips it.
     */
    protected boolean mIsHidden = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAppBar = (AppBarLayout) findViewById(R.id.app_bar_layout);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolbarRight = (TextView) findViewById(R.id.toolbar_right);
        // Both views must be in the layout, because later code calls mAppBar and the action bar
        // without null checks.
        if (null == mToolbar || null == mAppBar) {
            throw new IllegalStateException("The subclass of ToolbarActivity must contain a toolbar.");
        }
        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarClick();
            }
        });
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(showTitle());
            actionBar.setDisplayHomeAsUpEnabled(canBack());
        }
        // View elevation exists only from Lollipop on; older devices keep the flat app bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAppBar.setElevation(10.6f);
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setPrimaryColorsId(R.color.colorTheme, android.R.color.white);
        // The getRefreshEnabled hook is read once here; setEnableRefresh can change it later.
        mRefreshLayout.setEnableRefresh(getRefreshEnabled());
        mRefreshLayout.setOnRefreshLoadmoreListener(this);

        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The activity is passed so the adapter can call back into convert and onBindViewEvent;
        // the adapter holds it only weakly.
        mAdapter = new Adapter<>(getItemLayoutId(), this);
        mRecyclerView.setAdapter(mAdapter);

        // The recycler's parent supplies layout params, and attachToRoot is false, so this view
        // appears only after setNotDataView hands it to the adapter.
        mNotDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mNotDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the placeholder calls onRefresh directly instead of autoRefresh, so no
                // refresh animation plays.
                onRefresh(mRefreshLayout);
            }
        });
        mErrorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mRefreshLayout);
            }
        });
    }

    public void setErrorView() {
        mAdapter.setEmptyView(mErrorView);
    }

    public void setNotDataView() {
        mAdapter.setEmptyView(mNotDataView);
    }

    public void onToolbarClick() {

    }

    public boolean canBack() {
        return true;
    }

    public boolean showTitle() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }

        return retValue;
    }

    protected void setAppBarAlpha(float alpha) {
        mAppBar.setAlpha(alpha);
    }

    /**
     * When shown, it slides up by its own height (a 56px bar goes to -56); when hidden, it slides
     * back to 0. The flag flips at once, so a second call during the animation reverses it.
     */
    protected void hideOrShowToolbar() {
        mAppBar.animate()
                .translationY(mIsHidden ? 0 : -mAppBar.getHeight())
                .setInterpolator(new DecelerateInterpolator(2))
                .start();

        mIsHidden = !mIsHidden;
    }

    protected boolean getRefreshEnabled() {
        return true;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected void onItemClick(RecyclerView recycler, View view, int position, long id, V item) {

    }

    protected boolean onItemLongClick(RecyclerView recycler, View view, int position, long itemId, V item) {
        return false;
    }

    protected abstract int getItemLayoutId();

    protected abstract void convert(BaseViewHolder helper, V item);

    /**
     * Runs on every bind and replaces the listeners, so a recycled row always reports its current
     * item. The position is read at tap time through getLayoutPosition.
     */
    protected void onBindViewEvent(final BaseViewHolder helper, final V item) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(mRecyclerView, v, helper.getLayoutPosition(), helper.getItemId(), item);
            }
        });
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemLongClick(mRecyclerView, v, helper.getLayoutPosition(), helper.getItemId(), item);
            }
        });
    }

    /**
     * Does nothing when called before onCreate has attached the adapter.
     */
    public void notifyDataSetChanged() {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return;
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public void refresh() {
        mRefreshLayout.autoRefresh();
    }

    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    public void setLoadmoreFinished(boolean finished) {
        mRefreshLayout.setLoadmoreFinished(finished);
    }

    public void finishLoadmore() {
        mRefreshLayout.finishLoadmore();
    }

    /**
     * Empty by default; subclasses fetch data here. The empty and error views also call it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    public void setEnableRefresh(boolean refresh) {
        mRefreshLayout.setEnableRefresh(refresh);
    }

    public void setEnableLoadMore(boolean loadMore) {
        mRefreshLayout.setEnableLoadmore(loadMore);
    }

    /**
     * Static and holds the activity through a WeakReference, so the adapter does not keep a
     * destroyed screen alive. Once the activity is collected, rows are left unbound.
     */
    public static class Adapter<V> extends BaseQuickAdapter<V, ViewHolder> {

        private WeakReference<ListActivity> mReference;

        Adapter(int layoutResId, ListActivity activity) {
            super(layoutResId);
            mReference = new WeakReference<>(activity);
        }

        @Override
        protected void convert(ViewHolder helper, V item) {
            ListActivity activity = mReference.get();
            if (null != activity) {
                activity.convert(helper, item);
                activity.onBindViewEvent(helper, item);
            }
        }
    }

    static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
            // Binds ButterKnife to the row view; the returned Unbinder is not kept.
            ButterKnife.bind(view);
        }
    }
}
