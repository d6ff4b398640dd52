/*
 * Handles sign-up: requesting an SMS verification code for a phone number and submitting the
 * registration parameters. The SMS path forwards the response bean to the view unread, but
 * registration inspects the result itself. Status 200 stores the returned id as the user id before
 * telling the view; any other status shows the server message or a fallback. Stream errors on
 * either path are logged with a per-call tag and shown as fixed text.
 */
package unnamed;

import android.text.TextUtils;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public RegisterPresenter(RetrofitHelper helper) {
        this.retrofitHelper = helper;
    }

    @Override
    public void sendVerificationCode(String phone) {
        // The SMS response is shown as received; its status is not read here, so a non-success
        // status in the bean still goes to showSmsSent rather than showError.
        Disposable disposable = retrofitHelper.fetchSms(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResultDataBean>() {
                    @Override
                    public void accept(@NonNull ResultDataBean requestResultBean) throws Exception {
                        handleSuccess(requestResultBean);
                    }

                    void handleSuccess(@NonNull ResultDataBean bean) throws Exception {
                        mView.showSmsSent(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    void handleError(@NonNull Throwable t) throws Exception {
                        Logger.logTagged("RegisterPresenter-getVerificationCode", t.getMessage());

                        mView.showError("获取验证码失败");
                    }
                });

        addDisposable(disposable);
    }

    @Override
    public void register(Map<String, Object> params) {
        final Disposable disposable = retrofitHelper.register(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResultDataBean>() {
                    @Override
                    public void accept(@NonNull ResultDataBean accountBean) throws Exception {
                        handleSuccess(accountBean);
                    }

                    void handleSuccess(@NonNull ResultDataBean bean) throws Exception {
                        // Only status 200 counts as success. Storing the id must stay before
                        // onRegisterSuccess so the id is already stored when the view reacts.
                        if (bean.statusCode == 200) {
                            // Concatenation turns id into its String form, e.g. 57 is stored as
                            // "57".
                            UserInfoHelper.setUserId("" + bean.id);

                            mView.onRegisterSuccess();
                        } else {
                            // TextUtils.isEmpty covers both a null and a zero-length msg, falling
                            // back to the fixed text in either case.
                            mView.showError(TextUtils.isEmpty(bean.msg) ? "注册失败" : bean.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    void handleError(@NonNull Throwable t) throws Exception {
                        Logger.logTagged("RegisterPresenter-registerServer", t.getMessage());

                        mView.showError("注册失败");
                    }
                });

        addDisposable(disposable);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }
}
