/*
 * Presenter for changing the account's mobile number. sendSmsCode requests a verification code for
 * a number, and changePhone submits the new number with the code. Each goes through RetrofitHelper
 * with RxUtil's scheduler transformer. Results go to the view, failures are logged and shown as a
 * fixed message, and each subscription goes to addDisposable.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ChangePhonePresenter extends RxPresenter<ChangePhoneContract.View> implements ChangePhoneContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public ChangePhonePresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void sendSmsCode(String mobile) {
        Disposable disposable = retrofitHelper.fetchSms(mobile).compose(RxUtil.rxSchedulerHelper())
                .subscribe(requestResultBean -> mView.showSmsCode(requestResultBean), throwable -> {
                    Logger.logDefault(throwable.getMessage());
                    mView.showError("获取验证码失败");
                });
        addDisposable(disposable);
    }

    @Override
    public void changePhone(String token, String oldMobileNo, String newMobileNo, String verificationCode) {
        Disposable disposable = retrofitHelper.changeMobilePhone(newMobileNo, verificationCode)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(resultDataBean -> {
                    // Success is recognised only by status code 202. Any other code, such as 200
                    // or 400, reaches the view as a failure that carries the server message.
                    if (resultDataBean.statusCode == 202){
                        mView.showChangePhoneResult(true, resultDataBean.msg);
                    } else {
                        mView.showChangePhoneResult(false, resultDataBean.msg);
                    }
        }, throwable -> {
            Logger.logDefault(throwable.getMessage());
            mView.showError("更改手机号码失败");
        });
        addDisposable(disposable);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }
}
