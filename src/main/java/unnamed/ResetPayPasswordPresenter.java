/*
 * Resets a consumer's payment password: it can send an SMS code to a phone number and then submit
 * the consumer id, phone, code and new payment password. Outcomes go to the view; stream errors
 * are logged untagged and shown as a fixed message.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ResetPayPasswordPresenter extends RxPresenter<ResetPayPasswordContract.View> implements ResetPayPasswordContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public ResetPayPasswordPresenter(RetrofitHelper helper) {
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
    public void resetPayPassword(String consumerId, String phone, String smsCode, String payPassword) {
        // All four values are forwarded without local checks.
        Disposable disposable = retrofitHelper.resetPayPassword(consumerId, phone, smsCode, payPassword)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(requestResultBean -> {
                            // Here status 200 is success, unlike the 202 used by
                            // ResetPasswordPresenter. Any other code, including a 2xx other than
                            // 200, reports failure with the server msg.
                            if (requestResultBean.statusCode == 200) {
                                mView.onResetPayPasswordResult(true, requestResultBean.msg);
                            } else {
                                mView.onResetPayPasswordResult(false, requestResultBean.msg);
                            }
                        }, throwable -> {
                            Logger.logDefault(throwable.getMessage());

                            mView.showError("重置支付密码失败");
                        }
                );

        addDisposable(disposable);
    }
}
