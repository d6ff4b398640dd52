/*
 * Shows the order modules as two tappable grids, nine tiles in three columns and four tiles in two
 * columns, taken from the modules stored locally. initEventAndData reads the modules and places
 * each one into a fixed slot by id. Both adapters display the same two lists that onItemClick
 * later indexes. Tapping a tile opens OrderShowActivity with that module's name and id.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.base.CommonViewHolder;
import com.jalvotec.carbehalf.base.ToolbarSimpleActivity;
import com.jalvotec.carbehalf.model.bean.ModuleBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.GridSpacingItemDecoration;
import unnamed.ImageLoader2;

public class OrderActivity extends ToolbarSimpleActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rcc_order_top)
    RecyclerView mRccOrderTop;
    @BindView(R.id.rcc_order_bottom)
    RecyclerView mRccOrderBottom;

    private AdapterTopModule topAdapter;
    private AdapterBottomModule bottomAdapter;
    /**
     * modules is replaced wholesale by the query result, while topModules and bottomModules are
     * the lists the adapters display and onItemClick indexes.
     */
    private List<ModuleBean> modules = new ArrayList<>();
    private List<ModuleBean> topModules = new ArrayList<>();
    private List<ModuleBean> bottomModules = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.my_order);
        mRccOrderTop.setLayoutManager(new GridLayoutManager(this, 3));
        mRccOrderBottom.setLayoutManager(new GridLayoutManager(this, 2));
        // Only the bottom grid gets GridSpacingItemDecoration, which is set for its two columns.
        mRccOrderBottom.addItemDecoration(new GridSpacingItemDecoration(2, true, false));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_index;
    }

    @Override
    protected void initEventAndData() {
        // Clearing first keeps repeated calls from growing the lists beyond 9 and 4 entries.
        topModules.clear();
        bottomModules.clear();
        modules = App.appComponent.realmHelper().queryModules();
        // Having more than 8 modules guarantees the 9 items that subList(0, 9) copies; with 8 or
        // fewer, no adapter is set and both grids stay empty.
        if (modules.size() > 8) {
            topModules.addAll(modules.subList(0, 9));
            // Both lists are seeded from the start of modules only to reach sizes 9 and 4, because
            // set throws on an index that does not exist yet; the loop then overwrites slots by
            // id.
            bottomModules.addAll(modules.subList(0, 4));
            // place modules into fixed slots by their id
            for (ModuleBean moduleBean : modules) {
                // Top slots 0 to 8 take ids 1, 2, 3, 5, 10, 6, 11, 14, 13 and bottom slots 0 to 3
                // take ids 12, 4, 7, 8. A slot whose id is absent keeps its seeded module, so the
                // same module can appear twice, and if an id occurs twice, the later one wins.
                if (moduleBean.realmGet$id() == 1)
                    topModules.set(0, moduleBean);
                if (moduleBean.realmGet$id() == 2)
                    topModules.set(1, moduleBean);
                if (moduleBean.realmGet$id() == 3)
                    topModules.set(2, moduleBean);
                if (moduleBean.realmGet$id() == 5)
                    topModules.set(3, moduleBean);
                if (moduleBean.realmGet$id() == 10)
                    topModules.set(4, moduleBean);
                if (moduleBean.realmGet$id() == 6)
                    topModules.set(5, moduleBean);
                if (moduleBean.realmGet$id() == 11)
                    topModules.set(6, moduleBean);
                if (moduleBean.realmGet$id() == 14)
                    topModules.set(7, moduleBean);
                if (moduleBean.realmGet$id() == 13)
                    topModules.set(8, moduleBean);
                if (moduleBean.realmGet$id() == 12)
                    bottomModules.set(0, moduleBean);
                if (moduleBean.realmGet$id() == 4)
                    bottomModules.set(1, moduleBean);
                if (moduleBean.realmGet$id() == 7)
                    bottomModules.set(2, moduleBean);
                if (moduleBean.realmGet$id() == 8)
                    bottomModules.set(3, moduleBean);
            }
            // The adapters are created only once the slots are final, and both use this activity
            // as their click listener.
            mRccOrderTop.setAdapter(topAdapter = new AdapterTopModule(topModules));
            mRccOrderBottom.setAdapter(bottomAdapter = new AdapterBottomModule(bottomModules));
            topAdapter.setOnItemClickListener(this);
            bottomAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * It is an inner class, not a static one, so bindItem can pass OrderActivity.this to
     * ImageLoader2.
     */
    public class AdapterTopModule extends BaseQuickAdapter<ModuleBean, CommonViewHolder> {

        public AdapterTopModule(@Nullable List<ModuleBean> data) {
            super(R.layout.fragment_home_item_menu, data);
        }

        @Override
        protected void convert(CommonViewHolder helper, ModuleBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(CommonViewHolder helper, ModuleBean item) {
            helper.setText(R.id.txt_module_name, item.realmGet$module_name());
            // The icon address is a fixed image endpoint with module_icon appended as its path
            // parameter; R.mipmap.ic_no_module is passed for both drawable arguments.
            ImageLoader2.load(OrderActivity.this,
                    "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path="
                    + item.realmGet$module_icon(), R.mipmap.ic_no_module, R.mipmap.ic_no_module,
                    helper.getView(R.id.img_module_type));
        }
    }

    public class AdapterBottomModule extends BaseQuickAdapter<ModuleBean, CommonViewHolder> {

        public AdapterBottomModule(@Nullable List<ModuleBean> data) {
            super(R.layout.fragment_home_item_menu_sub, data);
        }

        @Override
        protected void convert(CommonViewHolder helper, ModuleBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(CommonViewHolder helper, ModuleBean item) {
            // The name is split at index 2; for example, "ABCDEF" shows "AB" in
            // txt_module_name_sub and "CDEF" in txt_module_name. substring(0, 2) needs a name of
            // at least two characters.
            helper.setText(R.id.txt_module_name_sub, item.realmGet$module_name().substring(0, 2));
            helper.setText(R.id.txt_module_name, item.realmGet$module_name().substring(2));
            ImageLoader2.load(OrderActivity.this,
                    "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path="
                    + item.realmGet$module_icon(), R.mipmap.ic_no_module, R.mipmap.ic_no_module,
                    helper.getView(R.id.img_module_type));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's type picks the list, and position indexes it directly because each adapter
        // was built on that same list.
        if (adapter instanceof AdapterTopModule) {
            ModuleBean module = topModules.get(position);
            OrderShowActivity.start(this, module.realmGet$module_name(), module.realmGet$id());
        }
        if (adapter instanceof AdapterBottomModule) {
            ModuleBean module = bottomModules.get(position);
            OrderShowActivity.start(this, module.realmGet$module_name(), module.realmGet$id());
        }
    }
}
