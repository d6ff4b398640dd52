/*
 * Home screen shown after sign-in. initEventAndData puts three fragments in a ViewPager linked to
 * a TabLayout, starts LocationService and asks the presenter for modules. The presenter answers
 * through showModules, which stores the modules through RealmHelper and posts a ModuleEvent to the
 * tabs. The screen listens on EventBus: it closes on a FinishEvent carrying its code and opens the
 * other-device login screen on an OtherLoginEvent. A double back press finishes every registered
 * activity.
 */
package com.jalvotec.carbehalf.ui;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.base.BaseActivity;
import com.jalvotec.carbehalf.model.bean.ModuleBean;
import com.jalvotec.carbehalf.model.bean.ResultListBean;
import com.jalvotec.carbehalf.model.event.FinishEvent;
import com.jalvotec.carbehalf.model.event.ModuleEvent;
import com.jalvotec.carbehalf.model.event.OtherLoginEvent;
import com.jalvotec.carbehalf.service.LocationService;
import com.jalvotec.carbehalf.ui.evaluation.fragment.EvaluationFragment;
import com.jalvotec.carbehalf.ui.home.fragment.HomeFragment;
import com.jalvotec.carbehalf.ui.my.activity.OtherDeviceLoginActivity;
import com.jalvotec.carbehalf.ui.my.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DoubleExitHelper;
import unnamed.MainContract;
import unnamed.MainPresenter;
import unnamed.TabPagerAdapter;
import unnamed.ToastUtils;

/**
 * The signed-in home: home, evaluation and "my" tabs over a pager. It refreshes the
 * stored service modules and starts the location service.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void initInject() {
        // Sets mPresenter, which BaseActivity attaches before initEventAndData runs.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new EvaluationFragment());
        fragments.add(new MyFragment());
        // titles[i] labels the tab of fragments.get(i), so both must keep the same length and
        // order.
        int[] titles = {R.string.bottom_bar_title1, R.string.bottom_bar_title3, R.string.bottom_bar_title2};
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // All tabs stay alive, so each keeps its event subscriptions while another is shown.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager builds the tabs from the adapter, which has no titles.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < titles.length; i++) {
            // getTabAt(i) is non-null for i below the adapter's count, here 3, which matches
            // titles.length.
            tabLayout.getTabAt(i).setText(titles[i]);
        }
        // This runs on each creation of the screen; starting a service that is already running
        // only delivers another onStartCommand.
        startService(new Intent(this, LocationService.class));
        // The answer arrives at showModules or showError on this view.
        mPresenter.fetchModules();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Stores the modules for later starts and hands them to the home tab.
     */
    @Override
    public void showModules(ResultListBean<ModuleBean> result) {
        // An answer without data leaves the stored modules unchanged and posts nothing.
        if (result.data == null) {
            return;
        }
        App.getAppComponent().realmHelper().insertModule(result.data);
        // The home tab receives the list through EventBus. Its subscription is live because the
        // pager keeps every tab alive.
        EventBus.getDefault().post(new ModuleEvent(result.data));
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showFailure(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        // One event may carry several codes. This screen finishes if any of them is
        // FINISH_MainActivity.
        for (int code : event.mEvents) {
            if (code == FinishEvent.FINISH_MainActivity) {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OtherLoginEvent event) {
        // Opens the notice on top of this screen without finishing it.
        OtherDeviceLoginActivity.start(this);
    }

    /**
     * A second back press within 2 s closes the app.
     */
    @Override
    public void onBackPressed() {
        // The first press only shows the double_exit hint; the app closes only when isSecondPress
        // returns true.
        if (DoubleExitHelper.isSecondPress()) {
            // Finishes every activity in App's list, this one included.
            App.getInstance().finishActivities(true);
        } else {
            ToastUtils.showMessage(getString(R.string.double_exit));
        }
    }
}
