/*
 * Presenter for an account-binding screen: it sends SMS code requests and bind-account requests
 * through the injected RetrofitHelper and passes each outcome to the attached view. Both requests
 * follow the same pattern. The Retrofit stream is composed with RxUtil's scheduler transformer, a
 * success consumer forwards the result bean unchanged, and an error consumer logs the throwable
 * message and shows a fixed error string. Every subscription is handed to addDisposable so the
 * base presenter holds it.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

public class BindAccountPresenter extends RxPresenter<BindAccountContract.View> implements BindAccountContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public BindAccountPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void sendSmsCode(String mobile) {
        // The response bean goes to the view as it is, with no status check, so the view must
        // decide whether the code was actually sent.
        Disposable disposable = retrofitHelper.fetchSms(mobile)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResultDataBean>() {
                    @Override
                    public void accept(@NonNull ResultDataBean requestResultBean) throws Exception {
                        mView.showSmsCode(requestResultBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Only the throwable's message is logged, and the view gets a fixed
                        // string, so the underlying reason is not shown to the user.
                        Logger.logDefault(throwable.getMessage());
                        mView.showError("发送验证码失败");
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void bindThreeAccount(Map<String, Object> map) {
        // The map is posted as given, and its keys are not checked here; the bean goes to
        // showBindResult without a status check.
        Disposable disposable = retrofitHelper.postRegisterBindThreeAccount(map)
                .compose(RxUtil.<ResultDataBean>rxSchedulerHelper())
                .subscribe(new Consumer<ResultDataBean>() {
                    @Override
                    public void accept(ResultDataBean registerBean) throws Exception {
                        mView.showBindResult(registerBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logDefault(throwable.getMessage());
                        mView.showError("三方账号注册失败");
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Adds no behaviour; it forwards straight to RxPresenter.addDisposable.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }
}
