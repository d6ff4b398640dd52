/*
 * Submits a pay-password change through RetrofitHelper and reports the outcome to the attached
 * view. The request is composed with RxUtil.rxSchedulerHelper, and its Disposable is registered
 * with the RxPresenter base.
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

public class ChangePayPasswordPresenterImpl extends RxPresenter<ChangePayPasswordContract.ChangePayPasswordView> implements ChangePayPasswordContract.ChangePayPasswordPresenter
{
    private RetrofitHelper retrofitHelper;

    @Inject
    public ChangePayPasswordPresenterImpl(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }

    /**
     * The server's ResultDataBean goes to the view as is, so the view decides from it whether the
     * change was accepted. Only a failed request, such as a transport or parse error, shows the
     * fixed failure message instead.
     */
    public void changePayPassword(String id, String oldPassword, String newPassword) {
        Disposable disposable = retrofitHelper.alterPayPassword(id, oldPassword, newPassword).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResultDataBean>() {
                    @Override
                    public void accept(ResultDataBean bean) throws Exception {
                        mView.showResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Logger.logDefault(throwable.getMessage());
                        mView.showError("更改支付密码失败");
                    }
                });
        addDisposable(disposable);
    }
}
