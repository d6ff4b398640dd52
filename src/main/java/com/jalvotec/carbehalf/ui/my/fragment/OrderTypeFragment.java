/*
 * Shows a paged, optionally filtered list of the current user's orders, with pull-to-refresh,
 * load-more and a detail button per row. Refresh and load-more set a start offset and call
 * requestOrders, which builds a JSON body and hands it to the presenter. Results come back through
 * showOrderList or showError, which read the refreshing and loadingMore flags to tell which
 * request they answer and then reset them. A RefreshEvent carrying REFRESH_ORDER reloads from the
 * first page.
 */
package com.jalvotec.carbehalf.ui.my.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.model.bean.OrderBean;
import com.jalvotec.carbehalf.model.event.RefreshEvent;
import com.jalvotec.carbehalf.ui.my.activity.OrderDetailActivity;
import com.jalvotec.carbehalf.widget.recyclerview.XRecyclerLinearFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;
import unnamed.OrderListContract;
import unnamed.OrderListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RequestBodies;
import unnamed.DateFormatUtil;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;

public class OrderTypeFragment extends XRecyclerLinearFragment<OrderListPresenter,OrderBean.OrderInfoBean> implements BaseQuickAdapter.OnItemChildClickListener, OrderListContract.View {

    /**
     * Item offset, not page number: refresh resets it to 0, and load-more sets it to the count
     * already shown.
     */
    private int pageStart = 0;
    private int pageSize = 12;
    /**
     * Each flag blocks a second request of its kind until showOrderList or showError clears it.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;

    /**
     * -1 means no filter, and the key is then left out of the request.
     */
    private int orderStateId = -1;
    private int moduleId = -1;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * Only stores the values; they apply from the next requestOrders call, so call this before the
     * first refresh.
     */
    public void setFilter(int moduleId, int orderStateId) {
        this.moduleId = moduleId;
        this.orderStateId = orderStateId;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshHelper.setThemeColors(R.color.colorThemeBg,R.color.colorTheme);
        // Starting a refresh here runs onRefresh, which loads the first page as soon as the view
        // exists.
        refreshHelper.autoRefresh();
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        int[] events = refreshEvent.mEvents;
        // Every REFRESH_ORDER entry in the array triggers autoRefresh, so a duplicated code asks
        // for more than one refresh.
        for (int event : events) {
            if (event == RefreshEvent.REFRESH_ORDER) {
                refreshHelper.autoRefresh();
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder  helper, OrderBean.OrderInfoBean item) {
        helper.setText(R.id.txt_type, item.module_name);
        helper.setText(R.id.txt_order_status, item.state_name);
        // Missing supplier name or phone falls back to an empty string, so the formatted text
        // never shows "null".
        String name = "";
        if (!TextUtils.isEmpty(item.supplier_name)) {
            name = item.supplier_name;
        }
        helper.setText(R.id.txt_name,String.format(getString(R.string.username), name));
        String phone = "";
        if (!TextUtils.isEmpty(item.supplier_moblie_no)) {
            phone = item.supplier_moblie_no;
        }
        helper.setText(R.id.txt_phone,String.format(getString(R.string.contact), phone));
        helper.setText(R.id.txt_date, String.format(getString(R.string.order_create_time_format), DateFormatUtil.format(item.create_time.time)));

        // Orders with state 3 get a disabled detail button and no child click registration. All
        // other states enable it (rows are reused) and register the click.
        if (item.order_state_id == 3) {
            helper.getView(R.id.txt_detail).setEnabled(false);
        } else {
            helper.getView(R.id.txt_detail).setEnabled(true);
            helper.addOnClickListener(R.id.txt_detail);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        finishRefresh(false);
        if (!refreshing) {
            // The old rows are cleared before the request, so the loading placeholder shows while
            // the first page is fetched.
            adapter.getData().clear();
            adapter.setEmptyView(R.layout.view_loading, (ViewGroup) recyclerView.getParent());
            pageStart = 0;
            requestOrders();
            refreshing = true;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
        if (!loadingMore) {
            // For example, after two full pages of 12 items, start becomes 24.
            pageStart = adapter.getData().size();
            requestOrders();
            finishLoadmore(false);
            loadingMore = true;
        }
    }

    /**
     * Sends start and limit plus consumer_id, and includes order_state_id and service_module_id
     * only when set. A JSONException is only printed, and no request is sent.
     */
    private void requestOrders() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (orderStateId != -1) {
                jsonObject.put("order_state_id", orderStateId);
            }
            if (moduleId != -1) {
                jsonObject.put("service_module_id", moduleId);
            }
            jsonObject.put("consumer_id", UserInfoHelper.getUserId());
            jsonObject.put("start", pageStart);
            jsonObject.put("limit", pageSize);
            mPresenter.loadOrderList(RequestBodies.create(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {
        Logger.logDefault(msg);
        ToastUtils.showFailure(msg);

        hideLoading();
        hideLoadMore();
        hideEmptyView();
        // Both animations are ended and both flags reset, so the user can retry either action
        // after a failure.
        finishLoadmore(true);
        finishRefresh(true);
        loadingMore = false;
        refreshing = false;
    }

    @Override
    public void showOrderList(List<OrderBean.OrderInfoBean> list) {
        // A null list on refresh counts as no orders and shows the empty view.
        if (refreshing) {
            if (list == null) {
                showEmptyView();
                hideLoading();
                refreshing = false;
                return;
            }
            setNoMoreData(false);
            adapter.setNewData(list);
            hideLoading();
            finishRefresh(true);
            refreshing = false;
        }
        if (loadingMore) {
            if (list == null) {
                hideLoadMore();
                setNoMoreData(true);
                loadingMore = false;
                return;
            }
            adapter.addData(list);
            hideLoadMore();
            finishLoadmore(true);
            loadingMore = false;
        }

        // A page shorter than pageSize ends paging; for example, 7 results with a limit of 12
        // means no more data.
        if (list.size() < pageSize) {
            setNoMoreData(true);
        }
        // Covers a refresh that returned an empty list, where no rows would otherwise be visible.
        if (adapter.getData().size() == 0) {
            showEmptyView();
            hideLoading();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.txt_detail:
                // position indexes the adapter's data, and that row's order_no is passed to the
                // detail screen.
                String orderId = ((OrderBean.OrderInfoBean) adapter.getData().get(position)).order_no;
                OrderDetailActivity.start(getActivity(), orderId);
                break;
            default:break;
        }
    }
}
