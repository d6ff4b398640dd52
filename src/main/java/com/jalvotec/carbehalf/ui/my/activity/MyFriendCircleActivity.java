/*
 * Shows a paged list of indirect friends with avatars, below a header with a business count and a
 * total share amount. onRefresh and onLoadmore send the user's id, startIndex and pageSize to the
 * presenter, which answers through showData or showError. The refreshing and loadingMore flags
 * stop duplicate requests of one kind and decide whether showData replaces or appends rows, while
 * each gesture disables the other until the answer arrives. The detail icon opens the same
 * per-friend detail screen the direct list uses.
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
import com.jalvotec.carbehalf.model.bean.MyFriendCircleBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ImageLoader2;
import unnamed.UserInfoHelper;
import unnamed.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Logger;
import unnamed.ToastUtils;
import unnamed.MyFriendCirclePresenter;
import unnamed.MyFriendCircleContract;

/**
 * description: 间接朋友列表界面
 */
public class MyFriendCircleActivity extends ListActivity implements BaseQuickAdapter.OnItemChildClickListener, MyFriendCircleContract.View {

    @BindView(R.id.txt_content)
    TextView mTxtContent;
    /**
     * Offset of the first row requested: 0 on refresh, the current row count on load more.
     */
    private int startIndex = 0;

    /**
     * Rows per request; a shorter reply ends paging.
     */
    private int pageSize = 10;
    private boolean refreshing = false;//正在刷新状态
    private boolean loadingMore = false;//正在加载更多状态
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (MyFriendCircleBean.MyFriendsListBean) item);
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
        Intent intent = new Intent(context, MyFriendCircleActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.my_friend_circle);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(30, false,false));
        // The first page is loaded through onRefresh, set off by autoRefresh.
        mRefreshLayout.autoRefresh();
        mAdapter.setOnItemChildClickListener(this);

    }

    protected void bindItem(BaseViewHolder helper, MyFriendCircleBean.MyFriendsListBean item) {

        // An empty nickname shows "**".
        if(TextUtils.isEmpty(item.nick_name)){
            helper.setText(R.id.txt_name, "**");
        }else{
            helper.setText(R.id.txt_name, item.nick_name);
        }
        helper.setText(R.id.txt_type, "间接朋友");
        // The avatar URL is a fixed image address with head_img appended as is; R.mipmap.ic_avatar
        // is passed for both drawable arguments.
        ImageLoader2.load(this,
                "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path="
                        + item.head_img, R.mipmap.ic_avatar,
                R.mipmap.ic_avatar,
                helper.getView(R.id.img_head));

        // Registers the icon so a tap on it reaches onItemChildClick.
        helper.addOnClickListener(R.id.img_see_details);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_friend_circle;
    }

    @Override
    public void showData(MyFriendCircleBean bean) {
        // The header is rewritten from every reply, refresh and load more alike.
        mTxtContent.setText(Html.fromHtml("业务共<font color='#FF0000'><u>" + bean.count + "</u></font>笔，分润总金额为<font color='#FF0000'><u>" + bean.sum + "</u></font>元"));

        // Example: a refresh returns 10 rows, which replace the list and leave more allowed; a
        // load more from 10 returns 6, giving 16 rows, and since 6 < 10 loading is marked
        // finished.
        if (refreshing) {
            setLoadmoreFinished(false);
            mAdapter.setNewData(bean.myFriendsList);
            finishRefresh();
            setEnableLoadMore(true);
            refreshing= false;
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
        // Load more is off while a refresh is pending, so the two never write the list together.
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
            // The next page starts after the rows already shown, e.g. 10 rows gives start 10.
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
        Map<String, Object> map = new HashMap<>();
        // mPresenter must be a MyFriendCirclePresenter or the cast below throws
        // ClassCastException.
        map.put("id", UserInfoHelper.getUserId());
        map.put("start", startIndex);
        map.put("limit", pageSize);
        ((MyFriendCirclePresenter) mPresenter).queryMyFriendCircle(map);
    }

    @Override
    public void showError(String msg) {
        // Clears both pending flags and re-enables both gestures so the user can retry after the
        // error view.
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the detail icon is handled; the nickname goes along as the detail screen's title.
        switch (view.getId()) {
            case R.id.img_see_details:
                // Both friend lists open the same detail screen, using the row's id as the friend id.
                String friendId = ((MyFriendCircleBean.MyFriendsListBean) adapter.getData().get(position)).id;
                String nickName = ((MyFriendCircleBean.MyFriendsListBean) adapter.getData().get(position)).nick_name;
                MyCircleDetailActivity.start(MyFriendCircleActivity.this,friendId,nickName);
                break;
        }
    }
}
