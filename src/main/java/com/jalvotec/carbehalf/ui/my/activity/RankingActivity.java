/*
 * Shows a paged ranking list of referrers, built on ListActivity's refresh layout and adapter. A
 * pull-to-refresh or a load-more gesture sets a flag, computes startIndex and asks
 * RankingPresenter for one page. The presenter answers through showRankingList or showError. The
 * two flags decide whether the page replaces or extends the adapter data. While one request is in
 * flight, the other gesture is disabled, so the two flags are not set together through these
 * handlers.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ListActivity;
import com.jalvotec.carbehalf.model.bean.RankingBean;

import java.util.List;

import unnamed.ImageLoader2;
import unnamed.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RankingPresenter;
import unnamed.ToastUtils;
import unnamed.RankingContract;

public class RankingActivity extends ListActivity implements RankingContract.View {

    /**
     * This is the zero-based offset of the next page. It is reset to 0 by a refresh and set to the
     * current item count by a load-more.
     */
    private int startIndex = 0;
    private int pageSize = 10;
    /**
     * These flags mark which request is in flight. They are set by onRefresh and onLoadmore and
     * cleared by showRankingList or showError.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, RankingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.my_ranking);
        // Triggers onRefresh, so the first page loads as soon as the screen opens.
        mRefreshLayout.autoRefresh();
    }

    protected void fillItem(BaseViewHolder helper, RankingBean item) {
        // The rank is the row position plus one, so adapter position 0 shows "1".
        helper.setText(R.id.txt_number, "" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.txt_service_count, "推荐人数:" + item.total);
        // The default avatar is set first, so a recycled row does not keep another user's picture
        // while the image load is pending.
        helper.setImageResource(R.id.img_avatar, R.mipmap.ic_avatar);
        if (TextUtils.isEmpty(item.nick_name)) {
            helper.setText(R.id.txt_nickname, "**");
        } else {
            helper.setText(R.id.txt_nickname, item.nick_name);
        }
        // head_img is appended unencoded as the path query value. The default avatar serves as
        // both the placeholder and the error image.
        ImageLoader2.load(this, "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path="+item.head_img,
                R.mipmap.ic_avatar, R.mipmap.ic_avatar, helper.getView(R.id.img_avatar));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (RankingBean) item);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_ranking;
    }

    @Override
    public void showRankingList(List<RankingBean> list) {
        // A refresh replaces all the data. Load-more, which onRefresh disabled, is re-enabled, and
        // its finished state is reset before the page-size check below can set it again.
        if (refreshing) {
            // 适配器需要设置可以加载下一页
            setLoadmoreFinished(false);
            mAdapter.setNewData(list);
            finishRefresh();
            setEnableLoadMore(true);
            refreshing = false;
        }
        // A load-more appends the page and re-enables refresh, which onLoadmore had disabled.
        if (loadingMore) {
            mAdapter.addData(list);
            // 数据加载完毕
            finishLoadmore();
            setEnableRefresh(true);
            loadingMore = false;
        }
        // 数据全部加载完毕
        if (list.size() < pageSize) {
            // A short page ends paging. For example, with a pageSize of 10, a page of 7 rows marks
            // load-more finished. This runs after the reset above, so it wins for a short first
            // page.
            setLoadmoreFinished(true);
        }
        // An empty adapter after either kind of load shows the no-data view and also stops the
        // refresh spinner.
        if (mAdapter.getData().size() == 0){
            setNotDataView();
            finishRefresh();
        }
    }

    @Override
    public void showError(String msg) {
        Logger.logDefault(msg);
        ToastUtils.showFailure(msg);
        // Every in-flight state is cleared and both gestures are re-enabled, so the user can retry
        // either one after a failure.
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
        setEnableLoadMore(false);
        // The flag drops repeated pulls while a refresh is outstanding; only a refresh resets
        // startIndex to 0.
        if (!refreshing) {
            startIndex = 0;
            loadPage();
            refreshing = true;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
        if (!loadingMore) {
            // The next offset equals the rows already shown. For example, with 20 rows loaded, the
            // request asks for rows starting at 20, with a page size of 10.
            startIndex = mAdapter.getData().size();
            loadPage();
            setEnableRefresh(false);
            loadingMore = true;
        }
    }

    private void loadPage() {
        ((RankingPresenter) mPresenter).loadRankingList(startIndex, pageSize);
    }
}
