/*
 * Lists the user's bulletins in pages of ten, with the same refresh and load-more flow as the
 * member list but through NotificationPresenter.loadBulletinList. Each row shows a title and a
 * creation time, and tapping a row opens NotificationDetailActivity with that item's id. The
 * refreshing and loadingMore flags decide whether showNotifications replaces or appends rows.
 * While one gesture is pending, the other is disabled.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ListActivity;
import com.jalvotec.carbehalf.model.bean.NotificationBean;
import com.jalvotec.carbehalf.model.bean.NotificationDetailBean;

import java.util.List;

import unnamed.Logger;
import unnamed.NotificationContract;
import unnamed.NotificationPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;

public class NotificationActivity extends ListActivity implements
        NotificationContract.View {
    private int startIndex = 0;
    private int pageSize = 10;
    private boolean refreshing = false;
    private boolean loadingMore = false;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast means the adapter must hold only NotificationBean rows.
        bindNotification(holder, (NotificationBean) item);
    }

    @Override
    protected void onItemClick(RecyclerView parent, View view, int position, long id, Object item) {
        // Sends the tapped row's bean to openDetail.
        openDetail(parent, view, position, id, (NotificationBean) item);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    protected void bindNotification(BaseViewHolder helper, NotificationBean item) {
        // Both texts are shown exactly as received, with no date formatting.
        helper.setText(R.id.txt_title, item.title);
        helper.setText(R.id.txt_date, item.create_time);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_notification;
    }

    @Override
    protected void initEventAndData() {
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.my_notification);

        // Opening the screen fires onRefresh, which loads the first page.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showError(String msg) {
        // Any failure ends both gestures, shows the error view, clears both flags and re-enables
        // both gestures, so the user can retry either way.
        Logger.logDefault(msg);
        ToastUtils.showFailure(msg);
        finishRefresh();
        finishLoadmore();
        setErrorView();
        setEnableRefresh(true);
        setEnableLoadMore(true);
        loadingMore = false;
        refreshing = false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Load-more stays off until this refresh gets a reply.
        setEnableLoadMore(false);
        if (!refreshing) {
            startIndex = 0;
            loadData();
            refreshing = true;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
        if (!loadingMore) {
            // The next page starts after the rows already shown; for example, 30 loaded rows give
            // an offset of 30.
            startIndex = mAdapter.getData().size();
            loadData();
            setEnableRefresh(false);
            loadingMore = true;
        }
    }

    private void loadData() {
        ((NotificationPresenter) mPresenter).loadBulletinList(UserInfoHelper.getToken(), startIndex, pageSize);
    }

    @Override
    public void showNotifications(List<NotificationBean> list) {
        // On refresh, the end-of-list flag is cleared before the new rows replace the old ones, so
        // paging starts over.
        if (refreshing) {
            //当前是下拉刷新
            setLoadmoreFinished(false);
            mAdapter.setNewData(list);
            finishRefresh();
            setEnableLoadMore(true);
            refreshing = false;
        }

        // On load-more, the page is appended and refresh is enabled again.
        if (loadingMore) {
            //当前是上拉加载
            mAdapter.addData(list);
            finishLoadmore();
            setEnableRefresh(true);
            loadingMore = false;
        }

        // A short page, such as 4 rows out of 10, ends paging; a full page leaves it open.
        if (list.size() < pageSize) {
            //返回数量小于需要请求数量则为最后一页
            setLoadmoreFinished(true);
        }

        // If there are still no rows after either branch, the empty view is shown and any running
        // refresh animation is stopped.
        if (mAdapter.getData().size() == 0) {
            //页面还是没数据
            setNotDataView();
            finishRefresh();
        }
    }

    /**
     * Part of the shared contract; the list screen never requests a detail, so this does nothing.
     */
    @Override
    public void showDetail(NotificationDetailBean bean) {

    }

    protected void openDetail(RecyclerView parent, View view, int position, long id, NotificationBean item) {
        // The base item handler runs first, then the detail screen is started.
        super.onItemClick(parent, view, position, id, item);
        // Only the id is passed; the detail screen fetches the content itself.
        NotificationDetailActivity.launch(this, item.id);
    }
}
