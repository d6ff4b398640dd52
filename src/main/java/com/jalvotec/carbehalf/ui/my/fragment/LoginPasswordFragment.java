/*
 * Drives the password login screen and a third-party login path through a LoginPresenter.
 * Text-change streams on both fields keep username and password current and toggle the login
 * button, and a throttled click calls doLogin, whose answer arrives in showLoginResult. A
 * third-party icon starts an authorization through UMShareAPI, and authListener stores the
 * platform and token, fills loginParams and calls loginWithThreeAccount, whose answer arrives in
 * showThreeAccountLogin. A 204 reply there opens the bind screen, and a later
 * BindThreeAccountEvent replays loginParams, so loginParams, sharePlatform and thirdPartyToken
 * must keep their values between those calls.
 */
package com.jalvotec.carbehalf.ui.my.fragment;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.BaseFragment;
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

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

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
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;

/**
 * @Title: LoginPasswordFragment
 * @Description 密码登录
 */
public class LoginPasswordFragment extends BaseFragment<LoginPresenter> implements LoginContract.View {
    /**
     * 登录的手机号
     */
    private String username;
    /**
     * 登录密码
     */
    private String password;
    @BindView(R.id.edt_phone)
    CustomEditText mEdtPhone;
    @BindView(R.id.edt_password)
    CustomEditText mEdtPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    /**
     * Request body for the third-party login, holding one platform-specific token key. Each
     * completed authorization clears and refills it, and it stays empty until the first one, so
     * onEvent skips the replay while it is empty.
     */
    private Map<String, Object> loginParams = new HashMap<>();
    /**
     * 第三方平台授权返回的token
     */
    private String thirdPartyToken;
    /**
     * Platform of the last completed authorization, passed with thirdPartyToken to the bind screen
     * on a 204 reply.
     */
    private SHARE_MEDIA sharePlatform;
    /**
     * Looked up once, on the first third-party login, and reused afterwards.
     */
    private UMShareAPI shareApi;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_password;
    }

    @Override
    protected void initEventAndData() {
        bindListeners();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prefills the phone field with the username that savePhone stored on the last
        // successful login.
        username = UserInfoHelper.getSavedPhone();
        mEdtPhone.setText(username);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Registers three subscriptions and hands each Disposable to the presenter through
     * addDisposable. Each text change recomputes isInputValid, so the button is enabled only while
     * both trimmed fields are non-empty; a password of three spaces, for example, trims to empty
     * and keeps the button disabled.
     */
    private void bindListeners() {
        Disposable disposableUsername = RxTextView.afterTextChangeEvents(mEdtPhone)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(@NonNull TextViewAfterTextChangeEvent textChangeEvent) throws Exception {
                        mBtnLogin.setEnabled(isInputValid());
                    }
                });
        mPresenter.addDisposable(disposableUsername);
        Disposable disposablePassword = RxTextView.afterTextChangeEvents(mEdtPassword)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(@NonNull TextViewAfterTextChangeEvent textChangeEvent) throws Exception {
                        mBtnLogin.setEnabled(isInputValid());
                    }
                });
        mPresenter.addDisposable(disposablePassword);
        // throttleFirst passes the first click and drops the rest for one second, so a quick
        // double tap sends a single login request.
        Disposable disposableLogin = RxView.clicks(mBtnLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput(mBtnLogin);
                        doLogin();
                    }
                });
        mPresenter.addDisposable(disposableLogin);
    }

    /**
     * 获取输入框中输入的账号和密码，判断输入是否有效，同时返回
     *
     * @return 输入是否有效
     */
    private boolean isInputValid() {
        // Refreshes the username and password fields on every call as a side effect; doLogin sends
        // these stored values and does not read the views again.
        username = mEdtPhone.getText().toString().trim();
        password = mEdtPassword.getText().toString().trim();
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterEvent(AccountEvent accountEvent) {
        mEdtPhone.setText(TextUtils.isEmpty(accountEvent.mUsername) ? "" : accountEvent.mUsername);
        mEdtPassword.setText(TextUtils.isEmpty(accountEvent.mPassword) ? "" : accountEvent.mPassword);
    }

    /**
     * @Remark 第三方账号绑定成功后会收到这个通知
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindThreeAccountEvent event) {
        if (loginParams.isEmpty()) return; // the bind was started from the other login page
        // The reply comes back through showThreeAccountLogin, which hides the dialog shown on the
        // next line.
        mPresenter.loginWithThreeAccount(loginParams);
        showDialog();
    }

    /**
     * 提交登录
     */
    private void doLogin() {
        // Without a connection only a toast appears and no dialog is opened; otherwise the
        // progress dialog stays until showError or showLoginResult hides it.
        if (!Network.isConnected(getActivity())) {
            ToastUtils.showFailure(getString(R.string.no_network));
            return;
        }
        showDialog();
        mPresenter.login(username, password);
    }

    @Override
    public void showError(String msg) {
        // showLoginResult also calls this for unknown codes, and the dialog is hidden on every
        // call.
        ToastUtils.showFailure(msg);
        hideDialog();
    }

    @Override
    public void showSmsCode(ResultDataBean bean) {
    }

    @Override
    public void showLoginResult(AccountBean bean) {
        hideDialog();
        // A 200 reply stores the id and token, marks the login, saves the typed phone for the next
        // prefill and replaces the activity with MainActivity. A 206 reply stores only the id and
        // opens the recruit screen while keeping this screen open. Any other code shows bean.msg,
        // or a default failure text when bean.msg is empty.
        if (bean.statusCode == 200) {
            UserInfoHelper.setUserId(bean.id);
            UserInfoHelper.setToken(bean.token);
            UserInfoHelper.onLogin();
            UserInfoHelper.savePhone(username);
            MainActivity.start(getActivity());
            getActivity().finish();
        } else if (bean.statusCode == 206) {
            //跳到招募队员
            UserInfoHelper.setUserId(bean.id);
            RecruitMemberActivity.start(getActivity());
        } else {
            showError(TextUtils.isEmpty(bean.msg) ? "登录失败" : bean.msg);
        }
    }

    @Override
    public void showThreeAccountLogin(AccountBean bean) {
        // A non-empty server message is shown as an info toast first, whatever the code. The
        // checks below are separate ifs, but they test distinct values, so at most one runs. A 204
        // reply opens the bind screen with the stored platform and token.
        hideDialog();
        if (!TextUtils.isEmpty(bean.msg)) {
            ToastUtils.showInfo(bean.msg);
        }
        if (bean.statusCode == 204) {
            BindThreeAccountActivity.start(getActivity(), sharePlatform, thirdPartyToken);
        }
        if (bean.statusCode == 206) {
            UserInfoHelper.setUserId(bean.id);
            RecruitMemberActivity.start(getActivity());
        }
        if (bean.statusCode == 200) {
            // Unlike showLoginResult, nothing is stored here: the presenter kept id, token and mobile.
            UserInfoHelper.onLogin();
            MainActivity.start(getActivity());
            getActivity().finish();
        }
    }

    @OnClick({R.id.img_qq, R.id.img_wechat, R.id.img_weibo, R.id.img_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_qq: {//qq
                startThirdPartyLogin(getActivity(), SHARE_MEDIA.QQ, authListener);
            }
            break;
            case R.id.img_wechat: {
                startThirdPartyLogin(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
            }
            break;
            case R.id.img_weibo: {
                startThirdPartyLogin(getActivity(), SHARE_MEDIA.SINA, authListener);
            }
            break;
            case R.id.img_scan:
                //动态申请camera权限
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // The scanner opens only when CAMERA is granted; a denial shows an info toast and
                // nothing more.
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //已经获取到权限
                            ScanerCodeActivity.startScan(getActivity());
                        } else {
                            //未获取到camera权限,显示提示
                            ToastUtils.showInfo("需要请求camera权限");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Receives the authorization result, and each of its callbacks closes the dialog that onStart
     * showed. onComplete picks the token key by platform: QQ and SINA read accessToken, WEIXIN
     * reads access_token. Each token goes under its own request key, so a WEIXIN result becomes a
     * map of wechat_token to that value.
     */
    public UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(getDialog());
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(getDialog());
            Logger.logTagged("data", data.toString());
            // Cleared first so that a token from an earlier platform is not sent along with the
            // new one.
            loginParams.clear();
            sharePlatform = platform;
            switch (platform) {
                case QQ:
                    thirdPartyToken = data.get("accessToken");
                    loginParams.put("qq_token", thirdPartyToken);
                    break;
                case WEIXIN:
                    thirdPartyToken = data.get("access_token");
                    loginParams.put("wechat_token", thirdPartyToken);
                    break;
                case SINA:
                    thirdPartyToken = data.get("accessToken");
                    loginParams.put("sina_token", thirdPartyToken);
                    break;
            }
            mPresenter.loginWithThreeAccount(loginParams);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(getDialog());
            ToastUtils.showReusableToast("授权失败");
            Logger.logTagged("data", "" + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(getDialog());
            ToastUtils.showReusableToast("关闭授权");
            Logger.logTagged("data", "关闭授权");
        }
    };

    /**
     * 触发第三方登录
     */
    private void startThirdPartyLogin(Activity mActivity, SHARE_MEDIA type, UMAuthListener umAuthListener) {
        // Created from getActivity() on first use only; getPlatformInfo then receives the activity
        // passed in.
        if (shareApi == null) {
            shareApi = UMShareAPI.get(getActivity());
        }
        shareApi.getPlatformInfo(mActivity, type, umAuthListener);
    }

}
