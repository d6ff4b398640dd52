/*
 * Sets a consumer's payment password with one request and passes the server's answer to the view,
 * logging the failure and showing a fixed message if the stream fails.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SetPayPasswordPresenter extends RxPresenter<SetPayPasswordContract.View> implements SetPayPasswordContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public SetPayPasswordPresenter(RetrofitHelper helper) {
        this.retrofitHelper = helper;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }

    @Override
    public void setPayPassword(String consumerId, String password) {
        // The password is sent as given; no length or format check happens here.
        Disposable disposable = retrofitHelper.postSetPayPassword(consumerId, password)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResultDataBean>() {
                    @Override
                    public void accept(ResultDataBean requestResultBean) throws Exception {
                        handleSuccess(requestResultBean);
                    }

                    void handleSuccess(ResultDataBean bean) throws Exception {
                        // The result bean is forwarded without reading its status, so the view
                        // decides between success and rejection. ResetPayPasswordPresenter, by
                        // contrast, branches on status 200 itself.
                        mView.showSetPayPasswordResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    void handleError(@NonNull Throwable t) throws Exception {
                        // Only the exception message is logged, without a tag.
                        Logger.logDefault(t.getMessage());

                        mView.showError("设置支付密码失败");
                    }
                });

        addDisposable(disposable);
    }
}
