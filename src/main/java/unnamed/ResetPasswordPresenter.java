/*
 * Drives a password reset in two steps: sending an SMS code to a phone number, then submitting the
 * phone, the code and the new password. Results go to the view, and failures are logged untagged
 * and shown as fixed text.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ResetPasswordPresenter extends RxPresenter<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public ResetPasswordPresenter(RetrofitHelper helper) {
        this.retrofitHelper = helper;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }

    @Override
    public void sendSmsCode(String phoneNumber) {
        Disposable disposable = retrofitHelper.fetchSms(phoneNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(requestResultBean -> mView.showSmsSent(requestResultBean), throwable -> {
                            Logger.logDefault(throwable.getMessage());

                            mView.showError("发送验证码失败");
                        }

                );

        addDisposable(disposable);
    }

    @Override
    public void resetPassword(String phone, String smsCode, String password) {
        // Phone, code and password are forwarded without local validation.
        Disposable disposable = retrofitHelper.resetPassword(phone, smsCode, password)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(requestResultBean -> {
                            // Status 202, not 200, is treated as success here. Both branches pass
                            // the server msg unchanged, so only the boolean tells the view the
                            // outcome.
                            if (requestResultBean.statusCode == 202) {
                                mView.onResetPasswordResult(true, requestResultBean.msg);
                            } else {
                                mView.onResetPasswordResult(false, requestResultBean.msg);
                            }
                        }, throwable -> {
                            Logger.logDefault(throwable.getMessage());

                            mView.showError("重置密码失败");
                        }
                );

        addDisposable(disposable);
    }
}
