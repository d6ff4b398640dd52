/*
 * Runs the login screen: phone plus SMS code login, login through a QQ, WeChat or Weibo
 * authorization, and a camera-gated code scanner. bindEvents ties text changes on both fields to
 * the enabled state of the login and get-code controls, and sends throttled login clicks to login,
 * which calls the presenter. The presenter answers through the LoginContract.View callbacks
 * showSmsCode, showLoginResult, showThreeAccountLogin and showError. The phone and code fields are
 * refreshed by isFormValid and read by the click handlers. params, platform and thirdPartyToken
 * are filled by authListener and reused when a bind event arrives.
 */
package com.jalvotec.carbehalf.ui.my.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.base.BaseFragment;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.AccountBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;
import com.jalvotec.carbehalf.model.event.AccountEvent;
import com.jalvotec.carbehalf.model.event.BindThreeAccountEvent;
import com.jalvotec.carbehalf.ui.MainActivity;
import com.jalvotec.carbehalf.ui.my.activity.BindThreeAccountActivity;
import com.jalvotec.carbehalf.ui.my.activity.RecruitMemberActivity;
import com.jalvotec.carbehalf.ui.my.activity.ScanerCodeActivity;
import com.jalvotec.carbehalf.utils.Network;
import com.jalvotec.carbehalf.widget.CustomEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LoginContract;
import unnamed.LoginPresenter;
import unnamed.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jakewharton.rxbinding2.widget.RxTextView;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;
import unnamed.ValidationUtils;
import com.jakewharton.rxbinding2.view.RxView;

public class LoginCodeFragment extends BaseFragment<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.edt_phone)
    CustomEditText mEdtPhone;
    @BindView(R.id.txt_get_code)
    TextView mTxtGetCode;
    @BindView(R.id.edt_code)
    CustomEditText mEdtCode;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    /**
     * Trimmed phone text, preloaded in onViewCreated and refreshed by isFormValid. Read by login,
     * the get-code click and showLoginResult.
     */
    private String phone;
    private String code;
    /**
     * Token parameters of the latest completed authorization. It stays empty until authListener
     * fills it, and onEvent uses that emptiness to tell whether this page started the bind.
     */
    private Map<String, Object> params = new HashMap<>();
    private UMShareAPI shareApi;
    /**
     * Token and platform from the latest authorization, passed to the bind screen on a 204 reply.
     */
    private String thirdPartyToken;
    private SHARE_MEDIA platform;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_code;
    }

    @Override
    protected void initEventAndData() {
        bindEvents();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prefills both the phone field and the phone value with the saved number.
        phone = UserInfoHelper.getSavedPhone();
        mEdtPhone.setText(phone);
    }

    private void bindEvents() {
        //每次用户名有变化的时候调用
        Disposable disposableUsername = RxTextView.afterTextChangeEvents(mEdtPhone).subscribe(
                textViewAfterTextChangeEvent -> {
                    // isFormValid must run before isPhoneValid here, since it refreshes phone,
                    // which isPhoneValid then reads.
                    mBtnLogin.setEnabled(isFormValid());
                    mTxtGetCode.setEnabled(isPhoneValid());
                });

        mPresenter.addDisposable(disposableUsername);
        // Code changes only affect the login control; the get-code control depends on the phone
        // alone.
        Disposable disposableCode = RxTextView.afterTextChangeEvents(mEdtCode).subscribe(
                textViewAfterTextChangeEvent -> {
                    mBtnLogin.setEnabled(isFormValid());
                });
        mPresenter.addDisposable(disposableCode);
        Disposable disposableLogin = RxView.clicks(mBtnLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    hideSoftInput(mBtnLogin);
                    login();
                });
        mPresenter.addDisposable(disposableLogin);
    }

    private boolean isFormValid() {
        phone = mEdtPhone.getText().toString().trim();
        code = mEdtCode.getText().toString().trim();
        // Only checks that both trimmed fields are non-empty. Phone format is checked separately
        // on the get-code click.
        return !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(code);
    }

    public boolean isPhoneValid() {
        return !TextUtils.isEmpty(phone);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterEvent(AccountEvent event) {
        //注册完之后自动填充手机号码
        mEdtPhone.setText(TextUtils.isEmpty(event.mUsername) ? "" : event.mUsername);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindThreeAccountEvent event) {
        if (params.isEmpty()) return; // the bind was started from the other login page
        // Re-sends the stored token parameters to the third-party login and shows the progress
        // dialog.
        mPresenter.loginWithThreeAccount(params);
        showDialog();
    }

    private void login() {

        // When offline, only a failure toast is shown and no request goes out.
        if (!Network.isConnected(getActivity())) {
            ToastUtils.showFailure(getString(R.string.no_network));
        } else {
            showDialog();
            mPresenter.loginWithCode(phone, code);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showFailure(msg);
        hideDialog();
    }

    @Override
    public void showSmsCode(ResultDataBean bean) {
        if (bean.success) {
            // On success the phone field and get-code control are locked, and focus moves to the
            // code field until the countdown ends.
            mTxtGetCode.setEnabled(false);
            mEdtPhone.setEnabled(false);
            mEdtCode.setFocusable(true);
            mEdtCode.setFocusableInTouchMode(true);
            mEdtCode.requestFocus();
            Disposable disposable = App.getAppComponent()
                    .retrofitHelper()
                    .countdown(60)
                    .compose(RxUtil.rxSchedulerHelper())
                    .map(integer -> {
                        Boolean finished = true;
                        if (integer == 0) {
                            finished = true;
                        } else {
                            mTxtGetCode.setText(String.format(getString(R.string.countdown_format), integer - 1));
                            finished = false;
                        }
                        return finished;
                    })
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            mTxtGetCode.setText("验证码");
                            mTxtGetCode.setEnabled(true);
                            mEdtPhone.setEnabled(true);
                        }
                    });
            mPresenter.addDisposable(disposable);
        } else {
            ToastUtils.showInfo(bean.msg);
        }
    }

    @Override
    public void showLoginResult(AccountBean result) {
        hideDialog();
        // A 200 reply stores the id, token and phone, marks the login and replaces this screen
        // with the main one. A 206 reply stores the id and opens registration while this screen
        // stays. Any other code shows the server message, or a default failure text when there is
        // none.
        if (result.statusCode == 200) {
            //保存UserId到本地
            UserInfoHelper.setUserId(result.id);
            UserInfoHelper.setToken(result.token);
            UserInfoHelper.onLogin();
            UserInfoHelper.savePhone(phone);
            MainActivity.start(getActivity());
            getActivity().finish();
        } else if (result.statusCode == 206) {
            //保存UserId到本地
            UserInfoHelper.setUserId(result.id);
            //注册
            RecruitMemberActivity.start(getActivity());
        } else {
            showError(TextUtils.isEmpty(result.msg) ? "登录失败" : result.msg);
        }
    }

    @Override
    public void showThreeAccountLogin(AccountBean bean) {
        hideDialog();
        // Any server message is shown first, whatever the status.
        if (!TextUtils.isEmpty(bean.msg)) {
            ToastUtils.showInfo(bean.msg);
        }

        // The three status checks are independent ifs. A 204 reply opens binding with the platform
        // and token kept by authListener.
        if (bean.statusCode == 204) {
            //去绑定
            BindThreeAccountActivity.start(getActivity(), platform, thirdPartyToken);
        }
        if (bean.statusCode == 206) {
            //保存UserId到本地
            UserInfoHelper.setUserId(bean.id);
            //去注册
            RecruitMemberActivity.start(getActivity());
        }

        // Unlike phone login, this branch only calls onLogin; the id and token are not stored
        // here.
        if (bean.statusCode == 200) {
            UserInfoHelper.onLogin();
            MainActivity.start(getActivity());
            getActivity().finish();
        }
    }

    @OnClick({R.id.img_qq, R.id.img_wechat, R.id.img_weibo, R.id.txt_get_code, R.id.img_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_qq:
                authorize(getActivity(), SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.img_scan:
                //扫描二维码
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // The scanner opens only if camera permission is granted; otherwise a toast asks
                // for it.
                rxPermissions.request("android.permission.CAMERA")
                        .subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        ScanerCodeActivity.startScan(getActivity());
                                    } else {
                                        ToastUtils.showInfo("需要请求camera权限");
                                    }
                                }
                        );
                break;
            case R.id.img_wechat:
                authorize(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.img_weibo:
                authorize(getActivity(), SHARE_MEDIA.SINA, authListener);
                break;
            case R.id.txt_get_code:
                // Validates the phone captured by the last isFormValid. An invalid number shows a
                // warning and sends nothing.
                if (!ValidationUtils.isPhoneNumber(phone)) {
                    ToastUtils.showWarning(getString(R.string.input_phone_warn));
                    return;
                }
                mPresenter.sendSmsCode(phone);
                break;
        }
    }

    private void authorize(Activity mActivity, SHARE_MEDIA type, UMAuthListener umAuthListener) {
        // The share API is created on first use and reused for later authorizations.
        if (shareApi == null) {
            shareApi = UMShareAPI.get(getActivity());
        }
        // Results arrive through the callbacks of authListener.
        shareApi.getPlatformInfo(mActivity, type, umAuthListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(getDialog());
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(getDialog());
            // only the keys are logged, the values hold access tokens
            Logger.logTagged("data", data.keySet().toString());
            // Clearing first keeps only the token key of the current platform, since each platform
            // writes a different key.
            params.clear();
            LoginCodeFragment.this.platform = platform;
            // WeChat reads its token under a different key name than QQ and Weibo. A platform
            // outside these three leaves params empty, and the login request is still sent.
            switch (platform) {
                case WEIXIN:
                    thirdPartyToken = data.get("access_token");
                    params.put("wechat_token", thirdPartyToken);
                    break;
                case QQ:
                    thirdPartyToken = data.get("accessToken");
                    params.put("qq_token", thirdPartyToken);
                    break;
                case SINA:
                    thirdPartyToken = data.get("accessToken");
                    params.put("sina_token", thirdPartyToken);
                    break;
            }
            //执行第三方登陆
            mPresenter.loginWithThreeAccount(params);
            showDialog();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Errors and cancels only close the dialog, toast and log; params, platform and
            // thirdPartyToken keep their earlier values.
            SocializeUtils.safeCloseDialog(getDialog());
            ToastUtils.showReusableToast("授权失败");
            Logger.logTagged("data", "" + throwable.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            SocializeUtils.safeCloseDialog(getDialog());
            ToastUtils.showReusableToast("关闭授权");
            Logger.logTagged("data", "关闭授权");
        }
    };
}
