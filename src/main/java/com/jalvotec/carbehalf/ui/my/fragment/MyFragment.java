/*
 * Shows the user center: profile data and real-name verification status loaded through a
 * PersonalDataPresenter, plus menu entries that open other screens. loadUserInfo sends two
 * requests for the stored user id when the view is created, and again when a RefreshEvent carries
 * REFRESH_MyFragment. Their answers arrive in showPersonalData and showCertification in whatever
 * order they complete. showCertification keeps the latest bean so that the certification entry can
 * pass it on as a sticky event, and the menu also offers a confirmed logout and a phone call gated
 * on CALL_PHONE.
 */
package com.jalvotec.carbehalf.ui.my.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.BaseFragment;
import com.jalvotec.carbehalf.model.bean.CertificationBean;
import com.jalvotec.carbehalf.model.bean.PersonalDataBean;
import com.jalvotec.carbehalf.model.event.CertificationEvent;
import com.jalvotec.carbehalf.model.event.RefreshEvent;
import com.jalvotec.carbehalf.ui.home.activity.AppointmentActivity;
import com.jalvotec.carbehalf.ui.my.activity.CertificationOwnerActivity;
import com.jalvotec.carbehalf.ui.my.activity.LoginActivity;
import com.jalvotec.carbehalf.ui.my.activity.MyMakeMoneyActivity;
import com.jalvotec.carbehalf.ui.my.activity.NotificationActivity;
import com.jalvotec.carbehalf.ui.my.activity.OrderActivity;
import com.jalvotec.carbehalf.ui.my.activity.PersonalInformationActivity;
import com.jalvotec.carbehalf.ui.my.activity.RankingActivity;
import com.jalvotec.carbehalf.ui.my.activity.SettingPasswordActivity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ImageLoader2;
import unnamed.Logger;
import unnamed.PersonalDataContract;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;
import unnamed.PersonalDataPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.SureDialog;
import unnamed.UserInfoHelper;

/**
 * @Title: MyFragment
 * @Description 我的
 */
public class MyFragment extends BaseFragment<PersonalDataPresenter> implements PersonalDataContract.View {
    @BindView(R.id.img_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.txt_phone)
    TextView mTxtPhone;
    @BindView(R.id.txt_nickname)
    TextView mTxtNickname;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.txt_certification_status)
    TextView mTxtCertificationStatus;
    /**
     * Last verification result. It is null until showCertification has run, and it is posted as-is
     * when the certification entry is tapped.
     */
    private CertificationBean certificationBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar's right-hand text becomes a visible white edit action, which onViewClicked
        // handles under toolbar_right.
        mToolbarTitle.setText(R.string.user_center);
        mToolbarRight.setText(R.string.edit_data);
        mToolbarRight.setTextColor(Color.WHITE);
        mToolbarRight.setVisibility(View.VISIBLE);
        loadUserInfo();
    }

    /**
     * The two requests are independent and use the same stored id, so one can arrive without the
     * other.
     */
    private void loadUserInfo() {
        mPresenter.loadPersonalData(UserInfoHelper.getUserId());
        mPresenter.loadVerificationState(UserInfoHelper.getUserId());
    }

    /**
     * @Remark 刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Each entry of mEvents is checked. Other codes are ignored, and a repeated
        // REFRESH_MyFragment triggers the reload again.
        for (int e : event.mEvents) {
            switch (e) {
                case RefreshEvent.REFRESH_MyFragment://刷新我的界面
                    loadUserInfo();
                    break;
            }
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showPersonalData(PersonalDataBean bean) {
        //加载头像
        ImageLoader2.load(getActivity(),
                "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path="
                        + bean.head_img,
                R.mipmap.ic_avatar,
                R.mipmap.ic_avatar,
                mImgAvatar);
        //设置昵称
        mTxtNickname.setText(bean.nick_name);
        //设置手机号
        mTxtPhone.setText(bean.moblie_no);
    }


    @Override
    public void showUpdateResult(boolean isSuccess, String msg) {
        if (isSuccess) {
            Logger.logMessage(msg);
        } else {
            Logger.logMessage(msg);
        }
    }


    /**
     * 加载认证车主状态
     */
    @Override
    public void showCertification(CertificationBean bean) {
        // Stored before the mapping, so even a state that matches no branch is handed on by the
        // certification entry.
        certificationBean = bean;
        // Maps four server state names. The unverified state is shown unchanged in red, pending
        // becomes a verification-in-progress text, approved becomes a verified text in green, and
        // rejected becomes a verification-failed text in red. Any other name leaves the label and
        // its color untouched.
        if (bean.state_name.equals("未实名认证")) {
            mTxtCertificationStatus.setText(bean.state_name);
            mTxtCertificationStatus.setTextColor(getResources().getColor(R.color.colorRed));
        } else if (bean.state_name.equals("等待审核")) {
            mTxtCertificationStatus.setText("实名认证中");
            mTxtCertificationStatus.setTextColor(getResources().getColor(R.color.certification_success));
        } else if (bean.state_name.equals("审核通过")) {
            mTxtCertificationStatus.setText("已实名认证");
            mTxtCertificationStatus.setTextColor(getResources().getColor(R.color.color03green));
        } else if (bean.state_name.equals("审核未通过")) {
            mTxtCertificationStatus.setText("实名认证失败");
            mTxtCertificationStatus.setTextColor(getResources().getColor(R.color.colorRed));
        }
    }

    @OnClick({R.id.lyt_my_order, R.id.lyt_my_move, R.id.lyt_my_ranking, R.id.lyt_make_money, R.id.lyt_my_ticket, R.id.lyt_designated_driver, R.id.lyt_notification, R.id.lyt_setting, R.id.lyt_logout, R.id.toolbar_right, R.id.lyt_certification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                //编辑资料
                PersonalInformationActivity.start(getActivity());
                break;
            case R.id.lyt_my_order:
                //我的订单
                OrderActivity.start(getActivity());
                break;
            case R.id.lyt_my_move: {
                AppointmentActivity.start(getActivity(), getString(R.string.my_move), 12);
            }
            break;
            case R.id.lyt_my_ranking:
                //我的排行榜
                RankingActivity.start(getActivity());
                break;
            case R.id.lyt_make_money:
                //我要赚钱
                MyMakeMoneyActivity.launch(getActivity());
                break;
            case R.id.lyt_my_ticket:
                //优惠券
                break;
            case R.id.lyt_designated_driver:
                //拨打代驾电话
                dialPhone("0000-0000000");
                break;
            case R.id.lyt_notification:
                //通知设置
                NotificationActivity.launch(getActivity());
                break;
            case R.id.lyt_setting:
                //系统设置
                SettingPasswordActivity.launch(getActivity());
                break;
            case R.id.lyt_logout:
                //注销
                SureDialog rxDialogSureCancel = new SureDialog(mContext);
                rxDialogSureCancel.getTitleText().setBackgroundResource(R.mipmap.ic_launcher);
                rxDialogSureCancel.getSureText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //清空用户信息
                        UserInfoHelper.clearUserInfo(true);
                        UserInfoHelper.setToken("");
                        LoginActivity.start(getActivity());
                        rxDialogSureCancel.cancel();
                        getActivity().finish();
                    }
                });
                rxDialogSureCancel.getCancelText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.cancel();
                    }
                });
                rxDialogSureCancel.show();
                break;
            case R.id.lyt_certification:
                //认证车主
                EventBus.getDefault().postSticky(new CertificationEvent(certificationBean));
                CertificationOwnerActivity.start(getActivity());
                break;
        }
    }

    private void dialPhone(String phoneNum) {//拨打电话
        // ACTION_CALL places the call directly. The permission is requested only if some activity
        // can handle the intent; otherwise the tap does nothing.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            // requestEach emits one Permission for each requested name, and only CALL_PHONE is
            // requested, so accept runs once per request. A grant starts the call; a denial is
            // only logged, whether or not the user chose not to be asked again.
            rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {

                @Override
                public void accept(Permission permission) throws Exception {
                    if (permission.granted) {
                        // All requested permissions are granted
                        Logger.logMessage(permission.name + " is granted.");
                        // Checks the permission once more right before startActivity and returns
                        // without calling if it is not held.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // At least one permission is denied without never ask again
                        Logger.logMessage(permission.name + " is denied. More info should be provided.");
                    } else {
                        // At least one permission is denied with never ask again
                        Logger.logMessage(permission.name + " is denied.");
                    }
                }
            });
        }
    }
}
