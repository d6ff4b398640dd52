/*
 * Shows a paged list of the user's direct friends below a header with a business count and a total
 * share amount. onRefresh and onLoadmore build a request from startIndex and pageSize and pass it
 * to the presenter, which answers through showData or showError. The refreshing and loadingMore
 * flags block a second request of the same kind while one is pending and tell showData whether to
 * replace or append rows. Each gesture also disables the other until the answer arrives. Tapping a
 * row's detail icon opens that friend's detail list.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ListActivity;
import com.jalvotec.carbehalf.model.bean.MyCircleBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger;
import unnamed.MyCirclePresenter;
import unnamed.SpaceItemDecoration;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.MyCircleContract;

/**
 * description:直接朋友的列表界面
 */
public class MyCircleActivity extends ListActivity implements BaseQuickAdapter.OnItemChildClickListener, MyCircleContract.View {

    @BindView(R.id.txt_content)
    TextView mTxtContent;

    /**
     * Offset of the first row requested: 0 on refresh, the current row count on load more.
     */
    private int startIndex = 0;
    /**
     * Rows per request; a reply shorter than this ends paging.
     */
    private int pageSize = 10;
    private boolean refreshing = false;//正在刷新状态
    private boolean loadingMore = false;//正在加载更多状态

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items come from myFriendsList in showData, so this cast matches what the adapter holds.
        bindItem(holder, (MyCircleBean.MyFriendsListBean) item);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_circle_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
    }

    /**
     * 启动
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCircleActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.my_circle);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(30, false));
        // The first page is loaded through onRefresh, set off by autoRefresh, since
        // initEventAndData does nothing.
        mRefreshLayout.autoRefresh();
        mAdapter.setOnItemChildClickListener(this);

    }

    protected void bindItem(BaseViewHolder helper, MyCircleBean.MyFriendsListBean item) {
        // An empty nickname shows "**"; amount is joined by string concatenation, so a null shows
        // as "null".
        if(TextUtils.isEmpty(item.nick_name)){
            helper.setText(R.id.txt_name, "**");
        }else{
            helper.setText(R.id.txt_name, item.nick_name);
        }
        helper.setText(R.id.txt_type, "直接朋友");
        helper.setText(R.id.fenrun_amount, "注册入会费:" + item.amount);
        // Registers the icon so a tap on it reaches onItemChildClick.
        helper.addOnClickListener(R.id.img_see_details);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_circle;
    }

    @Override
    public void showData(MyCircleBean bean) {

        // The header is rewritten from every reply, refresh and load more alike.
        mTxtContent.setText(Html.fromHtml("业务共<font color='#FF0000'><u>" + bean.count + "</u></font>笔，分润总金额为<font color='#FF0000'><u>" + bean.sum + "</u></font>元"));

        // A refresh replaces the rows and re-arms load more; load more appends. Example: a refresh
        // returns 10 rows, so more stays allowed; a load more from start 10 returns 4, giving 14
        // rows, and because 4 < 10 loading is marked finished.
        if (refreshing) {
            setLoadmoreFinished(false);
            mAdapter.setNewData(bean.myFriendsList);
            finishRefresh();
            setEnableLoadMore(true);
            refreshing = false;
        }

        if (loadingMore) {
            mAdapter.addData(bean.myFriendsList);
            finishLoadmore();
            setEnableRefresh(true);
            loadingMore = false;
        }
        if (bean.myFriendsList.size() < pageSize) {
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
        // Load more is turned off while a refresh is pending, so the two never write to the list
        // at the same time.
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
            // The next page starts after the rows already shown, e.g. 20 rows gives start 20.
            startIndex = mAdapter.getData().size();
            requestList();
            setEnableRefresh(false);
            loadingMore = true;
        }
    }

    /**
     * 请求朋友列表
     */
    private void requestList() {
        // The id sent is the logged-in user's; mPresenter must be a MyCirclePresenter or the cast
        // below throws ClassCastException.
        Map<String, Object> map = new HashMap<>();
        map.put("id", UserInfoHelper.getUserId());
        map.put("start", startIndex);
        map.put("limit", pageSize);
        ((MyCirclePresenter) mPresenter).queryMyCircle(map);
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the detail icon is handled; the nickname goes along to become the detail screen's
        // title.
        switch (view.getId()) {
            case R.id.img_see_details:
                // The row's id is passed on as the detail screen's friend id.
                String friendId = ((MyCircleBean.MyFriendsListBean) adapter.getData().get(position)).id;
                String nickName = ((MyCircleBean.MyFriendsListBean) adapter.getData().get(position)).nick_name;

                MyCircleDetailActivity.start(MyCircleActivity.this,friendId,nickName);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // Clears both pending flags and re-enables both gestures, so a pull or scroll can retry
        // after the error view.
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
