/*
 * Shows a read-only inspection table for one order as a three-level expandable list: tables, then
 * their projects, then child nodes. start() passes orderId and checkClass through the Intent, and
 * onCreate reads them back. onCreate then wires the refresh layout, the two-column grid and the
 * adapter, and calls autoRefresh. That refresh runs onRefresh and then requestData, which asks the
 * presenter for the data. The presenter answers with showTableData or showError, and both end the
 * refresh and clear the loading flag. Tapping a child node's image opens its first photo in a
 * zoomable dialog.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.CommonViewHolder;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.model.bean.InspectCarTableBean;
import com.jalvotec.carbehalf.model.bean.InspectCarTableChildNodeBean;
import com.jalvotec.carbehalf.model.bean.InspectCarTableProjectBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader2;
import unnamed.InspectCarTableContract;
import unnamed.InspectCarTablePresenter;
import unnamed.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ScaleViewDialog;
import unnamed.ToastUtils;

public class ViewInspectCarActivity extends ToolbarActivity<InspectCarTablePresenter> implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, InspectCarTableContract.InspectCarTableView {

    @BindView(R.id.lyt_root)
    AutoLinearLayout mLytRoot;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Assigned in onCreate before the span lookup first runs; the lookup and the item-click
     * handler both read it.
     */
    private InspectCarAdapter adapter;

    private String orderId;
    private String checkClass;

    /**
     * True from the moment a request is sent until a result or an error arrives. onRefresh ignores
     * refreshes while it is set, and showTableData drops results that arrive while it is clear.
     */
    private boolean loading = false;
    /**
     * Backing list handed to the adapter's constructor. It holds the top-level tables plus
     * whatever project and child rows expansion has inserted between them.
     */
    private ArrayList<MultiItemEntity> items = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_view_inspect_car;
    }

    @Override
    protected void initEventAndData() {
    }

    /**
     * The extra keys written here must match the ones onCreate reads, or orderId and checkClass
     * arrive as null.
     */
    public static void start(Context context, String orderId, String inspectCarTableType) {
        Intent intent = new Intent(context, ViewInspectCarActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("checkClass", inspectCarTableType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("查看检车表");

        orderId = getIntent().getStringExtra("orderId");
        checkClass = getIntent().getStringExtra("checkClass");

        mRefreshLayout.setPrimaryColorsId(new int[]{R.color.colorTheme, android.R.color.white});
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is assigned inside this call so the span lookup below already has it when
        // the grid first measures.
        mRecyclerView.setAdapter(adapter = new InspectCarAdapter(items));
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The grid has 2 columns. A type-2 row (a child node) takes 1 span, so two child
                // nodes share a row. Title rows (types 0 and 1) take all 2 spans and fill a row
                // alone.
                return adapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount();
            }
        });
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(manager);
        // The first load goes through onRefresh, so it passes the same loading guard as a manual
        // pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showError(String msg) {
        // Closes the dialog and the refresh spinner and clears loading, so a later pull can retry.
        hideDialog();
        Logger.logDefault(msg);
        ToastUtils.showFailure(msg);
        mRefreshLayout.finishRefresh();
        loading = false;
    }

    @Override
    public void showTableData(List<InspectCarTableBean> list) {
        hideDialog();
        // Only accepts data while a request is outstanding; a delivery after the flag has been
        // reset is ignored.
        if (loading) {
            // Cleared first so a refresh replaces the previous tables instead of appending to
            // them.
            items.clear();
            // Builds the hierarchy the adapter expands: each child node goes under its project,
            // and each project goes under its table. Only the top-level tables are added to the
            // data; expandAll inserts the rest.
            for (InspectCarTableBean inspectCarTableBean : list) {
                for (InspectCarTableProjectBean projectBean : inspectCarTableBean.projectList) {
                    for (InspectCarTableChildNodeBean childNodeBean : projectBean.childNode) {
                        projectBean.addSubItem(childNodeBean);
                    }
                    inspectCarTableBean.addSubItem(projectBean);
                }
            }
            adapter.addData(list);
            adapter.notifyDataSetChanged();
            // Expanding every level at once means all projects and child nodes are visible without
            // a tap.
            adapter.expandAll();
            mRefreshLayout.finishRefresh();
            loading = false;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (!loading) {
            requestData();
            // Set here so repeated pulls before the answer arrives do not send duplicate requests.
            loading = true;
        }
    }

    private void requestData() {
        // The presenter replies through showTableData on success or showError on failure.
        mPresenter.fetchInspectCarTable(orderId, checkClass);
        showDialog();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.img_status:
                ScaleViewDialog rxDialogScaleView = new ScaleViewDialog(mContext);
                ImageView imageView = rxDialogScaleView.getPhotoView();
                // position indexes the flat visible list, including the expanded rows. Only type-2
                // rows register img_status for clicks, so the row here is always a child node.
                InspectCarTableChildNodeBean bean = (InspectCarTableChildNodeBean) this.adapter.getData().get(position);
                // With no images the dialog still opens, with an empty photo view.
                if (bean.imgList != null && bean.imgList.size() > 0) {
                    ImageLoader2.load(this, "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path=" + bean.imgList.get(0).img_path, imageView);
                }
                rxDialogScaleView.show();
                break;
        }
    }

    /**
     * Maps item types 0, 1 and 2 to the title, subtitle and child-node layouts registered in its
     * constructor.
     */
    class InspectCarAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, CommonViewHolder> {

        @Override
        protected void convert(CommonViewHolder helper, MultiItemEntity item) {
            convertItem(helper, item);
        }

        protected void convertItem(CommonViewHolder helper, MultiItemEntity item) {

            // The view type matches the ids passed to addItemType: 0 for a table, 1 for a project
            // and 2 for a child node.
            switch (helper.getItemViewType()) {
                case 0:
                    // 第一级
                    final InspectCarTableBean lv0 = (InspectCarTableBean) item;
                    helper.setText(R.id.txt_type_title, lv0.class_name);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, not bind time, because expanding
                            // or collapsing other rows shifts positions after binding.
                            int pos = helper.getAdapterPosition();
                            if (lv0.isExpanded()) {
                                InspectCarAdapter.this.collapse(pos, false);
                            } else {
                                InspectCarAdapter.this.expand(pos, false);
                            }
                        }
                    });
                    break;
                case 1:
                    // 第二级
                    final InspectCarTableProjectBean lv1 = (InspectCarTableProjectBean) item;
                    helper.setText(R.id.txt_type_title, lv1.column_name);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same toggle as the table rows, but applied to a project so that only
                            // its child nodes show or hide.
                            int pos = helper.getAdapterPosition();
                            if (lv1.isExpanded()) {
                                InspectCarAdapter.this.collapse(pos, false);
                            } else {
                                InspectCarAdapter.this.expand(pos, false);
                            }
                        }
                    });
                    break;
                case 2:
                    final InspectCarTableChildNodeBean lv2 = (InspectCarTableChildNodeBean) item;
                    // Uses the first answer's option name, or nothing. For example, a node named
                    // "Tyres" with no answers shows "Tyres:".
                    String typeStatus = "";
                    if (lv2.answerList != null && lv2.answerList.size() > 0) {
                        typeStatus = lv2.answerList.get(0).option_name;
                    }
                    helper.setText(R.id.txt_type_status, lv2.column_name + ":" + typeStatus);
                    // In this adapter setGone takes a visibility flag: false hides the remark row
                    // when the remark is empty, and true shows it.
                    if (TextUtils.isEmpty(lv2.remark)) {
                        helper.setGone(R.id.txt_remarks, false);
                    } else {
                        helper.setGone(R.id.txt_remarks, true);
                        helper.setText(R.id.txt_remarks, "备注: " + lv2.remark);
                    }
                    // Shows the first image from the server, or a local placeholder when the node
                    // has no images.
                    if (lv2.imgList != null && lv2.imgList.size() > 0) {
                        ImageLoader2.load(ViewInspectCarActivity.this, "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path=" + lv2.imgList.get(0).img_path, helper.getView(R.id.img_status));
                    } else {
                        ImageLoader2.load(ViewInspectCarActivity.this, R.mipmap.img_no_image, helper.getView(R.id.img_status));
                    }
                    // Routes taps on the image to onItemChildClick in the activity.
                    helper.addOnClickListener(R.id.img_status);
                    break;
                default:
                    break;
            }
        }

        /**
         * The type ids registered here must stay in step with the switch in convertItem and the
         * type-2 check in the span lookup.
         */
        InspectCarAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, R.layout.activity_order_inspect_car_table_item_title);
            addItemType(1, R.layout.activity_order_inspect_car_table_item_subtitle);
            addItemType(2, R.layout.activity_view_inspect_car_table_item);
        }
    }
}
