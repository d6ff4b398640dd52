/*
 * Presenter for the login screen with four entry points: requesting an SMS code, logging in with a
 * password, logging in with an SMS code, and loginWithThreeAccount. Each call runs its
 * RetrofitHelper request through RxUtil's scheduler transformer, sends the result to the view,
 * logs failures, shows a fixed error and registers the subscription with addDisposable. Only
 * loginWithThreeAccount writes anything locally: on status 200 it stores the user id, token and
 * phone in UserInfoHelper before notifying the view.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public LoginPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void sendSmsCode(String mobile) {
        Disposable d = retrofitHelper.fetchSms(mobile).compose(RxUtil.rxSchedulerHelper())
                .subscribe(requestResultBean -> mView.showSmsCode(requestResultBean), throwable -> {
                    Logger.logDefault(throwable.getMessage());
                    mView.showError("获取验证码");
                });
        addDisposable(d);
    }

    @Override
    public void login(String mobile, String password) {
        // The account bean goes to the view without a status check, so the view decides whether
        // the login succeeded.
        Disposable d = retrofitHelper.login(mobile, password).compose(RxUtil.rxSchedulerHelper())
                .subscribe(accountBean -> mView.showLoginResult(accountBean),
                           throwable -> {
                                Logger.logDefault(throwable.getMessage());
                                mView.showError("登录失败");
                           });
        addDisposable(d);
    }

    @Override
    public void loginWithCode(String mobile, String code) {
        Disposable d = retrofitHelper.loginCode(mobile, code).compose(RxUtil.rxSchedulerHelper())
                .subscribe(accountBean -> mView.showLoginResult(accountBean), throwable -> {
                    Logger.logDefault(throwable.getMessage());
                    mView.showError("登录失败");
                });
        addDisposable(d);
    }

    @Override
    public void loginWithThreeAccount(Map<String, Object> map) {
        Disposable d = retrofitHelper.postThreeAccountLogin(map).compose(RxUtil.rxSchedulerHelper())
                .subscribe(accountBean -> {
                    // Any other status leaves the stored user info untouched but still reaches
                    // showThreeAccountLogin, so the view must check the status itself.
                    if (accountBean.statusCode == 200) {
                        // 缓存用户基本信息
                        UserInfoHelper.setUserId(accountBean.id);
                        UserInfoHelper.setToken(accountBean.token);
                        UserInfoHelper.savePhone(accountBean.moblie_no);
                    }
                    // The user info is already stored when the view is notified on status 200.
                    mView.showThreeAccountLogin(accountBean);
                }, throwable -> {
                    Logger.logDefault(throwable.getMessage());
                    mView.showError("登录失败");
                });
        addDisposable(d);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }
}
