/*
 * Manages a consumer's third-party account links: querying which accounts are bound, binding one
 * from a parameter map, and unbinding one by type. Each method sends one RetrofitHelper request
 * and applies the RxUtil scheduler transformer. It subscribes with a success consumer that
 * forwards the response bean to a dedicated view method, and an error consumer that logs under a
 * tag and shows a fixed message. The three calls share no state here, so a bind followed by a
 * query are two independent requests whose results may arrive in either order.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.AccountThreeBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

public class ThreeAccountPresenter extends RxPresenter<ThreeAccountContract.View> implements ThreeAccountContract.Presenter {

    /**
     * Set by the injected constructor and used by all three request methods.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public ThreeAccountPresenter(RetrofitHelper helper) {
        this.retrofitHelper = helper;
    }

    @Override
    public void queryThreeAccount(String consumerId) {
        // The consumer id is passed unchanged, and the bound-account bean is shown without
        // inspection.
        Disposable disposable = retrofitHelper.queryBindThreeAccount(consumerId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AccountThreeBean>() {
                    @Override
                    public void accept(AccountThreeBean accountThreeBean) throws Exception {
                        handleSuccess(accountThreeBean);
                    }

                    void handleSuccess(AccountThreeBean bean) throws Exception {
                        mView.showThreeAccountInfo(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    void handleError(Throwable t) throws Exception {
                        // Log tags here carry the SettingPresenter prefix, so searching the logs
                        // for this class's failures means using that prefix.
                        Logger.logTagged("SettingPresenter-queryThreeAccount", t.getMessage());

                        mView.showError("三方账号信息有误");
                    }
                });

        addDisposable(disposable);
    }

    @Override
    public void bindThreeAccount(Map<String, Object> params) {
        // The params map is forwarded as received, so its keys must match what
        // postBindThreeAccount expects; the ResultDataBean goes to showBindResult without a status
        // check.
        Disposable disposable = retrofitHelper.postBindThreeAccount(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResultDataBean>() {
                    @Override
                    public void accept(ResultDataBean bean) throws Exception {
                        handleSuccess(bean);
                    }

                    void handleSuccess(ResultDataBean t) throws Exception {
                        mView.showBindResult(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    void handleError(Throwable t) throws Exception {
                        Logger.logTagged("SettingPresenter-bindThreeAccount", t.getMessage());

                        mView.showError("绑定失败");
                    }
                });

        addDisposable(disposable);
    }

    @Override
    public void unbindThreeAccount(String consumerId, String unbindType) {
        // unbindType is passed through as given, with no check against the accounts that are
        // bound.
        Disposable disposable = retrofitHelper.postUnBindThreeAccount(consumerId, unbindType)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResultDataBean>() {
                    @Override
                    public void accept(ResultDataBean resultData) throws Exception {
                        handleSuccess(resultData);
                    }

                    void handleSuccess(ResultDataBean bean) throws Exception {
                        mView.showUnbindResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    void handleError(Throwable t) throws Exception {
                        Logger.logTagged("SettingPresenter-unBindThreeAccount", t.getMessage());

                        mView.showError("解绑失败");
                    }
                });

        addDisposable(disposable);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }
}
