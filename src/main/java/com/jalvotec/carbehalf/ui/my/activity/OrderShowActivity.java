/*
 * Shows a module's orders in tabbed pages. start passes a title and a module id as extras, and
 * onCreate reads them, sets the toolbar title and builds three OrderTypeFragment pages. Each page
 * is filtered by the same module id and a different second value. Tab titles come from the
 * tab_title_order array, and a divider is drawn between neighbouring tabs.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindArray;
import butterknife.BindView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.ui.my.fragment.OrderTypeFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.DpUtils;
import unnamed.TabPagerAdapter;

public class OrderShowActivity extends ToolbarActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    @BindArray(R.array.tab_title_order)
    String[] mTitles;
    private int moduleId;

    /**
     * The extra keys "title" and "mModuleId" must match the ones read in onCreate.
     */
    public static void start(Context context, String title, int mModuleId) {
        Intent intent = new Intent(context, OrderShowActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("mModuleId", mModuleId);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // A missing module id falls back to 0, and that value is then passed to every page's
        // filter.
        moduleId = getIntent().getIntExtra("mModuleId", 0);
        mToolbarTitle.setText(title);
        initViewPagerAndTabs();
    }

    public void initViewPagerAndTabs() {
        //设置viewpager
        fragments = new ArrayList<>();
        OrderTypeFragment allOrderFragment = new OrderTypeFragment();
        OrderTypeFragment payedOrderFragment = new OrderTypeFragment();
        OrderTypeFragment commentOrderFragment = new OrderTypeFragment();
        // The second filter argument differs per page: -1 for the first, 5 for the second and 4
        // for the third. The order the fragments are added in decides which title each page gets.
        allOrderFragment.setFilter(moduleId, -1);
        payedOrderFragment.setFilter(moduleId, 5);
        commentOrderFragment.setFilter(moduleId, 4);
        fragments.add(allOrderFragment);
        fragments.add(payedOrderFragment);
        fragments.add(commentOrderFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);

        //设置tablayout
        for (String mTitle : mTitles) {
            TabLayout.Tab tab = mTabLayout.newTab().setText(mTitle);
            mTabLayout.addTab(tab);
        }
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles are applied again
        // in the loop below. mTitles must have no more entries than the three pages, or getTabAt
        // returns null and the loop throws.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(mTitles[i]);
        }
        // Child 0 of a TabLayout is the strip that holds the tab views. Middle dividers on it draw
        // a line between neighbouring tabs, inset by 10 dp at each end.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        linearLayout.setDividerPadding(DpUtils.dpToPx(10.0F));
    }

}
