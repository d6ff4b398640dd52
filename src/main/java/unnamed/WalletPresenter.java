/*
 * Presenter for the wallet screen. queryWallet posts the user id through RetrofitHelper's
 * postMyWallet, composes the stream with RxUtil's scheduler transformer and shows the returned
 * WalletBean on the view. Errors are logged through Logger.logDefault and reported to the view as
 * a fixed message. The subscription is registered with addDisposable.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.WalletBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class WalletPresenter extends RxPresenter<WalletContract.View> implements WalletContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public WalletPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void queryWallet(String userId) {
        // The user id is passed on as given; a null or empty id is not checked here.
        Disposable disposable = retrofitHelper.postMyWallet(userId)
                .compose(RxUtil.<WalletBean>rxSchedulerHelper())
                .subscribe(new Consumer<WalletBean>() {
                    @Override
                    public void accept(WalletBean walletBean) throws Exception {
                        mView.showWallet(walletBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Logger.logDefault(throwable.getMessage());
                        mView.showError("查询账户信息失败");
                    }
                });
        addDisposable(disposable);
    }
}
