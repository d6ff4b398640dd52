/*
 * Posts the account pair through RetrofitHelper.postAddAccount and hands the server's result to
 * the view; a failed request is logged and reaches the view as a fixed error message through
 * showError.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Adds a WeChat or Alipay withdraw account; an empty account is sent as not given.
 */
public class WithdrawAddAccountPresenter extends RxPresenter<WithdrawAddAccountContract.WithdrawAddAccountView> implements WithdrawAddAccountContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public WithdrawAddAccountPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void addPayType(String id, String wechatAccount, String alipayAccount) {
        // The three strings go to postAddAccount unchanged; this method does no checking of its
        // own.
        Disposable disposable = retrofitHelper.postAddAccount(id, wechatAccount, alipayAccount)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> mView.onAddAccountResult(bean), throwable -> {
                    // Only the exception's message is logged, and the view then shows the fixed
                    // failure text rather than the exception.
                    Logger.logDefault(throwable.getMessage());
                    mView.showError("添加账户失败");
                });
        addDisposable(disposable);
    }
}
