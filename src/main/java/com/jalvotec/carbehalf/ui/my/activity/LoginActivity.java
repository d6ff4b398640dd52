/*
 * Presents a login screen whose two tabs switch between a password login fragment and a code login
 * fragment, both hosted in a ViewPager. During setup it asks for a batch of runtime permissions
 * and only logs each outcome, so a denial never blocks login. The toolbar's right button opens
 * registration with id 0. A scan result delivered to onActivityResult opens registration with the
 * id parsed from the scanned text. Back must be pressed twice before the app's activities are
 * finished, and every activity result is also forwarded to UMShareAPI.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.base.ToolbarSimpleActivity;
import com.jalvotec.carbehalf.ui.my.fragment.LoginCodeFragment;
import com.jalvotec.carbehalf.ui.my.fragment.LoginPasswordFragment;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import unnamed.DoubleExitHelper;
import unnamed.DpUtils;
import unnamed.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.StringUtils;
import unnamed.TabPagerAdapter;
import unnamed.ToastUtils;

/**
 * 描述：登录界面
 */
public class LoginActivity extends ToolbarSimpleActivity {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Pages shown by the ViewPager; built in initEventAndData and handed to pagerAdapter, so their
     * order is the tab order.
     */
    private List<Fragment> fragments;
    private TabPagerAdapter pagerAdapter;

    // Tab界面标题
    @BindArray(R.array.tab_title_login)
    String[] mTitles;

    // 标题
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    //注册按钮
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public boolean canBack() {
        // Always returns false; as a side effect it clears the activity title, leaving the visible
        // heading to mToolbarTitle, which is set in onCreate.
        setTitle("");
        return false;
    }

    @Override
    protected void initEventAndData() {
        // Permissions are requested before the pages are built; the answers arrive later and never
        // gate the rest of this setup.
        requestPermissions();
        // Page 0 is the password login and page 1 the code login, matching mTitles[0] and
        // mTitles[1]; mTitles must therefore hold at least two entries.
        fragments = new ArrayList<>();
        fragments.add(new LoginPasswordFragment());
        fragments.add(new LoginCodeFragment());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);

        // The adapter must be in place before setupWithViewPager, which builds the tabs from it.
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[1]));
        // setupWithViewPager removes the two tabs added above and recreates them from the
        // adapter's pages, so the titles are applied again right after; getTabAt(0) and
        // getTabAt(1) are non-null only because the adapter has exactly two pages.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setText(mTitles[0]);
        mTabLayout.getTabAt(1).setText(mTitles[1]);
        //添加Tab指示器之间分隔线
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        // TabLayout's first child is the strip holding one view per tab; a middle divider is drawn
        // only between tabs, so with two tabs one line appears, inset by the padding set below.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        linearLayout.setDividerPadding(DpUtils.dpToPx(10.0F));
    }

    /**
     * Launches with no extras; nothing in this class reads the starting intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar views are bound during super.onCreate, so they are touched only after it
        // returns; the right-hand view becomes the register button.
        mToolbarTitle.setText(R.string.text_login);
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText(R.string.text_register);
    }

    /**
     * 注册
     */
    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // Id 0 is the same value onActivityResult falls back to when no numeric consumer id can be
        // read from a scan.
        RegisterActivity.start(this, 0);
    }

    /**
     * 返回两次均需退出
     */
    @Override
    public void onBackPressed() {
        // DoubleExitHelper decides whether this press counts as the second one; only then are all
        // activities finished through App, otherwise a toast asks for another press and the screen
        // stays.
        if (DoubleExitHelper.isSecondPress()) {
            App.getInstance().finishActivities(true);
        } else {
            ToastUtils.showMessage(getString(R.string.double_exit));
        }
    }

    /**
     * 提前请求权限
     */
    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits one Permission result per name listed, and each result is only logged
        // below.
        rxPermission
                .requestEach(permission.ACCESS_COARSE_LOCATION,
                        permission.ACCESS_FINE_LOCATION,
                        permission.ACCESS_NETWORK_STATE,
                        permission.ACCESS_WIFI_STATE,
                        permission.CHANGE_WIFI_STATE,
                        permission.INTERNET,
                        permission.READ_PHONE_STATE,
                        permission.WRITE_EXTERNAL_STORAGE,
                        permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        permission.READ_EXTERNAL_STORAGE,
                        permission.CALL_PHONE,
                        permission.BLUETOOTH,
                        permission.BLUETOOTH_ADMIN,
                        permission.WRITE_SETTINGS,
                        permission.GET_TASKS,
                        permission.MOUNT_UNMOUNT_FILESYSTEMS,
                        permission.READ_SYNC_SETTINGS,
                        permission.READ_LOGS,
                        permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        onPermissionResult(permission);
                    }

                    public void onPermissionResult(Permission permission) throws Exception {
                        // A denial that still allows a rationale can be asked again; a denial
                        // without it includes the case where the user chose not to be asked again.
                        if (permission.granted) {
                            Logger.logMessage(permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Logger.logMessage(permission.name + " is denied. More info should be provided.");
                        } else {
                            Logger.logMessage(permission.name + " is denied.");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives every result, whatever the request code, before the scan handling
        // below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 111 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Only result_type 1 carries text to parse; type 2 shows a failure toast, and any
                // other type or a missing bundle is silently ignored.
                if (bundle.getInt("result_type") == 1) {
                    String resultString = bundle.getString("result_string");
                    if (TextUtils.isEmpty(resultString)){
                        ToastUtils.showFailure("无信息");
                    } else if (resultString.contains("consumer_id=")) {
                        // The +12 is the length of "consumer_id=", so the remainder starts at the
                        // value; only the first occurrence of the key is used.
                        String remainder =resultString.substring(resultString.indexOf("consumer_id=")+12);
                        int id=0;
                        // Worked cases: "a?consumer_id=42" leaves "42", read directly;
                        // "consumer_id=42&t=1" leaves "42&t=1", not numeric, so the text before
                        // the first "&" gives 42; "consumer_id=x7" keeps id at 0.
                        if(StringUtils.isNumeric(remainder)){
                            id=Integer.valueOf(remainder);
                        }else{
                            if(remainder.contains("&")){
                                String idPart =remainder.substring(0,remainder.indexOf("&"));
                                if(StringUtils.isNumeric(idPart)){
                                    id=Integer.valueOf(idPart);
                                }
                            }
                        }
                        // Registration opens even when parsing left id at 0, just as the toolbar
                        // button does.
                        RegisterActivity.start(this, id);
                    } else {
                        ToastUtils.showFailure("二维码信息有误");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.showFailure("解析二维码失败");
                }
            }
        }
    }
}
