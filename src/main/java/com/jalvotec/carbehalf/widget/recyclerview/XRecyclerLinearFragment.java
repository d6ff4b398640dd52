/*
 * Builds its view in code: a SmartRefreshLayout holds a RecyclerView with a vertical linear
 * layout, and a BaseQuickAdapter inflates rows from getLayoutId() and hands them to the subclass's
 * convert. The fragment listens to its own refresh layout, so pulls and scrolls reach onRefresh
 * and onLoadmore. The subclass reports back through finishRefresh, finishLoadmore and
 * setNoMoreData. The adapter's empty slot switches between the empty view and a blank placeholder,
 * and emptyShown decides whether hideLoading may clear it. Every field is set in onCreateView, so
 * these methods and RefreshHelper need the view to exist first.
 */
package com.jalvotec.carbehalf.widget.recyclerview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.BaseFragment;
import com.jalvotec.carbehalf.base.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * A linear list with pull-to-refresh and load-more. Here getLayoutId() is the row layout, bound
 * in convert; the fragment builds its own view. Pulls and scrolls arrive in onRefresh and
 * onLoadmore.
 */
public abstract class XRecyclerLinearFragment<P extends BasePresenter, T> extends BaseFragment<P> implements OnRefreshLoadmoreListener {
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected RefreshHelper refreshHelper;
    private RefreshLayout refreshLayout;
    /**
     * Set by showEmptyView, so a following hideLoading keeps the empty view; cleared by each
     * refresh.
     */
    private boolean emptyShown;

    protected abstract void convert(BaseViewHolder helper, T item);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SmartRefreshLayout layout = new SmartRefreshLayout(getActivity());
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        layout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This is the same object as layout, kept through the library's RefreshLayout interface,
        // which the helper methods below call.
        refreshLayout = (RefreshLayout) layout;
        refreshLayout.setOnRefreshLoadmoreListener(this);
        refreshHelper = new RefreshHelper();
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(getLayoutId()) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                // Forwards each row to the fragment's own abstract convert, so subclasses only
                // implement that method and never subclass the adapter.
                XRecyclerLinearFragment.this.convert(helper, item);
            }
        };
        recyclerView.setAdapter(adapter);
        return layout;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A subclass that overrides this must call super. Otherwise emptyShown stays true, and
        // later hideLoading calls keep the empty view in place.
        emptyShown = false;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }

    public void finishRefresh(boolean success) {
        refreshLayout.finishRefresh();
    }

    public void finishLoadmore(boolean success) {
        refreshLayout.finishLoadmore();
    }

    public void setNoMoreData(boolean noMoreData) {
        refreshLayout.setLoadmoreFinished(noMoreData);
    }

    public void showEmptyView() {
        emptyShown = true;
        // Tapping it reruns onRefresh, as ListActivity's empty view does.
        View empty = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener method directly with the fragment's refresh layout, so the
                // subclass's reload runs as if the list had been pulled.
                onRefresh(refreshLayout);
            }
        });
        adapter.setEmptyView(empty);
    }

    public void hideEmptyView() {
        emptyShown = false;
        // The slot is emptied by swapping in a blank View, which replaces the empty view or a
        // loading view.
        adapter.setEmptyView(new View(getActivity()));
    }

    /**
     * Removes the loading view a refresh put in the empty slot, unless the empty view replaced it.
     */
    public void hideLoading() {
        if (!emptyShown) {
            adapter.setEmptyView(new View(getActivity()));
        }
    }

    public void hideLoadMore() {
        refreshLayout.finishLoadmore();
    }

    /**
     * Colours and starts the pull-to-refresh.
     */
    public class RefreshHelper {

        public void setThemeColors(int backgroundColorRes, int accentColorRes) {
            refreshLayout.setPrimaryColorsId(backgroundColorRes, accentColorRes);
        }

        public void autoRefresh() {
            refreshLayout.autoRefresh();
        }
    }
}
