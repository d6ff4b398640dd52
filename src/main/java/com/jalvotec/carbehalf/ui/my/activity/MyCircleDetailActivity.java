/*
 * Lists the share entries of one friend, identified by the id and nickname passed to start.
 * Refresh and load more send that id with a start offset and a page size of 10 to the presenter,
 * which answers through showMyCircleDetail or showError. The refreshing and loadingMore flags
 * block duplicate requests of one kind and choose between replacing and appending rows. Each
 * gesture disables the other until its answer arrives.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ListActivity;
import com.jalvotec.carbehalf.model.bean.MyCircleDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Logger;
import unnamed.MyCircleDetailPresenter;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.MyCircleDetailContract;

/**
 * description:朋友的业务明细列表界面
 */
public class MyCircleDetailActivity extends ListActivity implements MyCircleDetailContract.View {
    private int startIndex = 0;
    private int pageSize = 10;
    private boolean refreshing = false;//正在刷新状态
    private boolean loadingMore = false;//正在加载更多状态
    private String friendId;
    private String nickName;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (MyCircleDetailBean) item);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    /**
     * 启动
     */
    public static void start(Context context, String friendId,String nickName) {
        Intent intent = new Intent(context, MyCircleDetailActivity.class);
        // The friend id travels under the key "orderId", which onCreate reads back; both sides
        // must change together.
        intent.putExtra("orderId",friendId);
        intent.putExtra("nickName",nickName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, friendId is null and requestList sends that null as "id".
        friendId = getIntent().getStringExtra("orderId");
        nickName= getIntent().getStringExtra("nickName");
        if(TextUtils.isEmpty(nickName)){
            // A null or empty nickname falls back to "**", the same placeholder the friend lists
            // show.
            mToolbarTitle.setText("**");
        }else{
            mToolbarTitle.setText(nickName);
        }

        // The first load runs through onRefresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initEventAndData() {
    }

    protected void bindItem(BaseViewHolder helper, MyCircleDetailBean item) {
        helper.setText(R.id.txt_service_type, item.module_name);
        // return_money is joined by concatenation, so a null shows as "null".
        helper.setText(R.id.txt_money, "分润金额:" + item.return_money+"元");
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_circle_detail;
    }

    @Override
    public void showMyCircleDetail(List<MyCircleDetailBean> list) {
        // Same replace-or-append rule as the friend lists: a refresh with 10 rows followed by a
        // load more from 10 that returns 3 leaves 13 rows and marks loading finished, since 3 <
        // 10.
        if (refreshing) {
            setLoadmoreFinished(false);
            mAdapter.setNewData(list);
            finishRefresh();
            setEnableLoadMore(true);
            refreshing = false;
        }

        if (loadingMore) {
            mAdapter.addData(list);
            finishLoadmore();
            setEnableRefresh(true);
            loadingMore = false;
        }
        if (list.size() < pageSize) {
            setLoadmoreFinished(true);
        }

        // No rows at all after a reply shows the no-data view.
        if (mAdapter.getData().size() == 0) {
            setNotDataView();
            finishRefresh();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Load more stays off until the refresh answers.
        setEnableLoadMore(false);
        if (!refreshing) {
            startIndex = 0;
            requestList();
            refreshing = true;
        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        if (!loadingMore) {
            // The offset is the number of rows already shown.
            startIndex = mAdapter.getData().size();
            requestList();
            setEnableRefresh(false);
            loadingMore = true;
        }
    }

    /**
     * 请求明细列表
     */
    private void requestList() {
        Map<String, Object> map = new HashMap<>();
        // Sends the friend id taken from the intent, not the logged-in user's id.
        map.put("id", friendId);
        map.put("start", startIndex);
        map.put("limit", pageSize);

        ((MyCircleDetailPresenter) mPresenter).queryMyCircleDetail(map);
    }

    @Override
    public void showError(String msg) {
        // Resets both flags and re-enables both gestures, so the user can retry from the error
        // view.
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
}
