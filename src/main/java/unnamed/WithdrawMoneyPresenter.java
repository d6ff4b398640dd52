/*
 * Runs two independent requests through RetrofitHelper: one fetches the accounts to withdraw to,
 * the other submits the withdrawal map. Both switch threads through RxUtil and deliver success to
 * their own view callback. On failure, each logs the message and shows a fixed error text. Every
 * subscription is handed to addDisposable.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the user's withdraw accounts and sends a withdraw request (id, amount, passage_id,
 * pay_password).
 */
public class WithdrawMoneyPresenter extends RxPresenter<WithdrawMoneyContract.WithdrawMoneyView> implements WithdrawMoneyContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public WithdrawMoneyPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadThreeAccount(String id) {
        Disposable disposable = retrofitHelper.postThreeAccount(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> mView.onAccountLoaded(bean), throwable -> {
                    Logger.logDefault(throwable.getMessage());
                    mView.showError("查询提现账户失败");
                });
        addDisposable(disposable);
    }

    @Override
    public void withdraw(Map<String, Object> params) {
        // The map is passed to applyForMoney as is, so its keys and values must already be in the
        // form the server expects; nothing here validates them.
        Disposable disposable = retrofitHelper.applyForMoney(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> mView.onWithdrawResult(bean), throwable -> {
                    Logger.logDefault(throwable.getMessage());
                    mView.showError("提现失败");
                });
        addDisposable(disposable);
    }
}
