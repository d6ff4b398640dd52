/*
 * Shows the user's members as a paged list on top of ListActivity. Pull-to-refresh resets the
 * offset to 0, and load-more starts at the adapter's current item count. Both request pageSize
 * items from MemberListPresenter using the stored token. The refreshing and loadingMore flags
 * record which request is pending, so showMemberList knows whether to replace or append. Each
 * gesture disables the other until its result or an error arrives.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ListActivity;
import com.jalvotec.carbehalf.model.bean.MyMemberBean;

import java.util.List;

import unnamed.Logger;
import unnamed.MemberListPresenter;
import unnamed.MyMemberContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;

public class MyMemberActivity extends ListActivity implements MyMemberContract.MyMemberView {
    /**
     * Offset sent to the presenter: 0 for a refresh, or the current item count for a load-more.
     */
    private int startIndex = 0;
    /**
     * Rows per request; a reply with fewer rows marks the last page.
     */
    private int pageSize = 10;
    private boolean refreshing = false;
    private boolean loadingMore = false;

    /**
     * Called for each row. The cast means the adapter must hold only MyMemberBean items.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindMember(holder, (MyMemberBean) item);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    protected void bindMember(BaseViewHolder helper, MyMemberBean item) {
        // An empty or null nickname is shown as two asterisks.
        if (TextUtils.isEmpty(item.nick_name)) {
            helper.setText(R.id.txt_name, "**");
        } else {
            helper.setText(R.id.txt_name, item.nick_name);
        }
        //1: 直接朋友，2：间接朋友
        if (item.recommend == 1) {
            helper.setText(R.id.txt_type, "直接朋友");
        }
        if (item.recommend == 2) {
            helper.setText(R.id.txt_type, "间接朋友");
        }
    }
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_member;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyMemberActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.my_member);

        // Starting the refresh on open fires onRefresh, which loads the first page.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showError(String msg) {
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
        // Load-more stays off until showMemberList or showError turns it back on.
        setEnableLoadMore(false);
        // A refresh that arrives while one is still pending is ignored, so only one request is
        // sent.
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
            // For example, with 20 rows shown the request asks for up to 10 rows starting at
            // offset 20.
            startIndex = mAdapter.getData().size();
            loadData();
            // Refresh is blocked until this page returns, so the two replies cannot mix.
            setEnableRefresh(false);
            loadingMore = true;
        }
    }

    private void loadData() {
        ((MemberListPresenter) mPresenter).loadMemberList(UserInfoHelper.getToken(), startIndex, pageSize);
    }

    @Override
    public void showMemberList(List<MyMemberBean> list) {
        if (refreshing) {
            //当前是下拉刷新
            setLoadmoreFinished(false);
            mAdapter.setNewData(list);
            finishRefresh();
            setEnableLoadMore(true);
            refreshing = false;
        }

        if (loadingMore) {
            //当前是上拉加载
            mAdapter.addData(list);
            finishLoadmore();
            setEnableRefresh(true);
            loadingMore = false;
        }

        // For example, 7 rows against a pageSize of 10 ends paging; exactly 10 rows leaves
        // load-more open.
        if (list.size() < pageSize) {
            //返回数量小于需要请求数量则为最后一页
            setLoadmoreFinished(true);
        }

        // Checked after both branches, so an empty first page shows the no-data view.
        if (mAdapter.getData().size() == 0) {
            //页面还是没数据
            setNotDataView();
            finishRefresh();
        }
    }
}
