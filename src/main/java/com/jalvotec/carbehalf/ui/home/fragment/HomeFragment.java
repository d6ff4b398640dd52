/*
 * Home screen fragment with a narrowed, centred ad banner, a three-column grid of nine module
 * shortcuts and a two-column grid of four. Both grids are backed by fixed-size placeholder lists
 * that initEventAndData fills. onViewCreated loads modules from the Realm helper, and
 * updateModules copies modules with known ids into fixed slots and refreshes both adapters. A
 * ModuleEvent on the EventBus replaces the module list and reruns the same mapping. showAds feeds
 * the ads returned by the presenter to the banner, and clicks on banner pages, grid items or the
 * two text links open other activities.
 */
package com.jalvotec.carbehalf.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.base.BaseFragment;
import com.jalvotec.carbehalf.base.CommonViewHolder;
import com.jalvotec.carbehalf.model.bean.AdsBean;
import com.jalvotec.carbehalf.model.bean.ModuleBean;
import com.jalvotec.carbehalf.model.event.ModuleEvent;
import com.jalvotec.carbehalf.ui.home.activity.AppointmentActivity;
import com.jalvotec.carbehalf.ui.home.activity.CarWashActivity;
import com.jalvotec.carbehalf.ui.home.activity.MakeMoneyActivity;
import com.jalvotec.carbehalf.ui.home.activity.VehicleToRemindActivity;
import com.jalvotec.carbehalf.utils.BannerImageLoader;
import com.jalvotec.carbehalf.view.webview.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AndroidUtils;
import unnamed.BannerPageTransformer;
import unnamed.GridSpacingItemDecoration;
import unnamed.HomeAdsPresenter;
import unnamed.HomeAdsContract;
import unnamed.ImageLoader2;
import unnamed.ToastUtils;

/**
 * @Description: 首页碎片
 */

public class HomeFragment extends BaseFragment<HomeAdsPresenter> implements BaseQuickAdapter.OnItemClickListener, OnBannerListener, HomeAdsContract.View {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rcc_nine_module)
    RecyclerView mRccNineModule;
    @BindView(R.id.rcc_four_module)
    RecyclerView mRccFourModule;

    /**
     * The banner's inner pager, found by id in initBanner and resized there.
     */
    ViewPager bannerPager;

    private MenuAdapter menuAdapter;
    private SubMenuAdapter subMenuAdapter;

    /**
     * Gap in pixels between adjacent banner pages.
     */
    private int pageMargin = 5;
    /**
     * Fraction of the screen width given to the pager; for example, a 1080 px wide screen gives an
     * 864 px pager, centred.
     */
    private float bannerWidthRatio = 0.8f;
    /**
     * Checked by the banner click listener; nothing here sets it false, so a click on the banner
     * always restarts autoplay.
     */
    boolean autoPlay = true;

    /**
     * Ads last shown; OnBannerClick indexes it by banner position, which matches because the
     * images are built in the same order.
     */
    private List<AdsBean.AdvertisementInfoBean> adverts = new ArrayList<>();
    private List<ModuleBean> allModules = new ArrayList<>();
    /**
     * Nine and four slots backing the two grids; updateModules writes into them by index.
     */
    private List<ModuleBean> menuModules = new ArrayList<>();
    private List<ModuleBean> subMenuModules = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        // updateModules needs these placeholders because it uses set by index; a slot with no
        // matching module keeps its empty bean.
        for (int i = 0; i < 9; i++) {
            menuModules.add(new ModuleBean());
        }
        for (int i = 0; i < 4; i++) {
            subMenuModules.add(new ModuleBean());
        }
    }

    /*=========================EventBus====================================*/

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initBanner();

        //加载模块
        allModules = App.appComponent.realmHelper().queryModules();
        updateModules();

        //加载广告
        loadAds();

    }

    private void initBanner() {

        mToolbarTitle.setText(R.string.bottom_bar_title1);

        bannerPager = mBanner.findViewById(R.id.bannerViewPager);

        AutoRelativeLayout.LayoutParams params = (AutoRelativeLayout.LayoutParams) bannerPager.getLayoutParams();
        // The pager's layout params are assumed to be AutoRelativeLayout params, so the cast
        // depends on the banner's layout.
        params.width = (int) (AndroidUtils.getScreenWidth(getActivity()) * bannerWidthRatio);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        bannerPager.setLayoutParams(params);

        bannerPager.setPageMargin(pageMargin);

        // Keeps up to five pages on each side of the current one alive.
        bannerPager.setOffscreenPageLimit(5);

        mBanner.setOnClickListener(v -> {
            if (autoPlay) {
                mBanner.startAutoPlay();
            }
        });

        mRccNineModule.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRccNineModule.setAdapter(menuAdapter = new MenuAdapter(menuModules));
        menuAdapter.setOnItemClickListener(this);


        mRccFourModule.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRccFourModule.setAdapter(subMenuAdapter = new SubMenuAdapter(subMenuModules));
        mRccFourModule.addItemDecoration(new GridSpacingItemDecoration(2, true, false));

        subMenuAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Delivered on the main thread because the handler refreshes adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModuleEvent moduleEvent) {
        // The event's list replaces the stored one and is remapped into the same slots.
        allModules = moduleEvent.mModuleBeans;
        updateModules();
    }

    /**
     * Slot order is fixed by id: ids 1, 2, 3, 5, 10, 6, 15, 14 and 13 fill nine-grid slots 0 to 8,
     * and ids 9, 4, 7 and 8 fill four-grid slots 0 to 3. Other ids are ignored, and a later module
     * with the same id overwrites an earlier one.
     */
    private void updateModules() {
        for (ModuleBean moduleBean : allModules) {
            if (moduleBean.realmGet$id() == 1) {
                menuModules.set(0, moduleBean);
            }
            if (moduleBean.realmGet$id() == 2) {
                menuModules.set(1, moduleBean);
            }
            if (moduleBean.realmGet$id() == 3) {
                menuModules.set(2, moduleBean);
            }
            if (moduleBean.realmGet$id() == 5) {
                menuModules.set(3, moduleBean);
            }
            if (moduleBean.realmGet$id() == 10) {
                menuModules.set(4, moduleBean);
            }
            if (moduleBean.realmGet$id() == 6) {
                menuModules.set(5, moduleBean);
            }
            if (moduleBean.realmGet$id() == 15) {
                menuModules.set(6, moduleBean);
            }
            if (moduleBean.realmGet$id() == 14) {
                menuModules.set(7, moduleBean);
            }
            if (moduleBean.realmGet$id() == 13) {
                menuModules.set(8, moduleBean);
            }

            if (moduleBean.realmGet$id() == 9) {
                subMenuModules.set(0, moduleBean);
            }
            if (moduleBean.realmGet$id() == 4) {
                subMenuModules.set(1, moduleBean);
            }
            if (moduleBean.realmGet$id() == 7) {
                subMenuModules.set(2, moduleBean);
            }
            if (moduleBean.realmGet$id() == 8) {
                subMenuModules.set(3, moduleBean);
            }
        }
        menuAdapter.notifyDataSetChanged();
        subMenuAdapter.notifyDataSetChanged();
    }

    private void loadAds() {
        // request for ads banner
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ad_type_id", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.fetchAds(jsonObject.toString());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showFailure(msg);
    }

    @Override
    public void showAds(List<AdsBean.AdvertisementInfoBean> adverts) {
        // The list is kept so banner clicks can look up the ad's url and title.
        this.adverts = adverts;

        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Each ad's img_path is appended to the image request base, in ad order.
        for (AdsBean.AdvertisementInfoBean ad : adverts) {
            images.add("http://203.0.113.10/app/anon/viewImgAction.do?reqCode=viewImg&path=" + ad.img_path);
            titles.add(ad.title);
        }
        mBanner.setImages(images).setImageLoader(new BannerImageLoader()).setPageTransformer(false, new BannerPageTransformer()).setOnBannerListener(this).start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started and is stopped again in onStop.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @OnClick({R.id.txt_make_money, R.id.txt_vehicle_to_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_make_money:
                MakeMoneyActivity.start(getActivity(), "http://203.0.113.10/app/anon/uiInit.do?reqCode=cPromotionEmbeUI", "我如何赚钱");
                break;
            case R.id.txt_vehicle_to_remind:
                VehicleToRemindActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Opens the ad's url in a web view only when it is non-empty; otherwise the click does
        // nothing.
        String url = adverts.get(position).url;
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.start(getActivity(), url, adverts.get(position).title);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ModuleBean moduleBean;
        // The adapter type decides which list the position indexes. In the nine-grid id 15 opens
        // the car wash screen, in the four-grid id 9 opens a web page, and every other module
        // opens the appointment screen with its name and id.
        if (adapter instanceof MenuAdapter) {
            moduleBean = menuModules.get(position);
            if (moduleBean.realmGet$id() == 15) {//洗车
                CarWashActivity.start(getActivity());
            } else {
                AppointmentActivity.start(getActivity(), moduleBean.realmGet$module_name(), moduleBean.realmGet$id());
            }
        }
        if (adapter instanceof SubMenuAdapter) {
            moduleBean = subMenuModules.get(position);
            if (moduleBean.realmGet$id() == 9) {
                WebViewActivity.start(getActivity(), "http://mall.example", moduleBean.realmGet$module_name());
            } else {
                AppointmentActivity.start(getActivity(), moduleBean.realmGet$module_name(), moduleBean.realmGet$id());
            }
        }
    }

    /**
     * Nine-grid cell: shows the module name when present and loads the icon, with ic_no_module as
     * the loader's two fallback images.
     */
    class MenuAdapter extends BaseQuickAdapter<ModuleBean, CommonViewHolder> {

        public MenuAdapter(@Nullable List<ModuleBean> data) {
            super(R.layout.fragment_home_item_menu, data);
        }

        @Override
        protected void convert(CommonViewHolder helper, ModuleBean item) {
            if (!TextUtils.isEmpty(item.realmGet$module_name())) {
                helper.setText(R.id.txt_module_name, item.realmGet$module_name());
            }
            // A null or empty icon path is stored as an empty string, so the image URL never ends
            // in "null".
            if (TextUtils.isEmpty(item.realmGet$module_icon())) {
                item.realmSet$module_icon("");
            }
            ImageLoader2.load(HomeFragment.this.getActivity(), "http://203.0.113.10/app/anon/viewImgAction.do?reqCode=viewImg&path=" + item.realmGet$module_icon(), R.mipmap.ic_no_module, R.mipmap.ic_no_module, helper.getView(R.id.img_module_type));

        }
    }

    /**
     * Four-grid cell, laid out like MenuAdapter except that the name is split across two labels.
     */
    class SubMenuAdapter extends BaseQuickAdapter<ModuleBean, CommonViewHolder> {

        public SubMenuAdapter(@Nullable List<ModuleBean> data) {
            super(R.layout.fragment_home_item_menu_sub, data);
        }

        @Override
        protected void convert(CommonViewHolder helper, ModuleBean item) {
            if (!TextUtils.isEmpty(item.realmGet$module_name())) {
                String fullName = item.realmGet$module_name();
                // The first two characters go to the sub label and the rest to the main label; for
                // example, a six-character name shows two characters and then four.
                helper.setText(R.id.txt_module_name_sub, fullName.substring(0, 2));
                helper.setText(R.id.txt_module_name, fullName.substring(2));
            }
            if (TextUtils.isEmpty(item.realmGet$module_icon())) {
                item.realmSet$module_icon("");
            }
            ImageLoader2.load(HomeFragment.this.getActivity(), "http://203.0.113.10/app/anon/viewImgAction.do?reqCode=viewImg&path=" + item.realmGet$module_icon(), R.mipmap.ic_no_module, R.mipmap.ic_no_module, helper.getView(R.id.img_module_type));
        }

    }
}
