/*
 * Fetches account detail records for an id, date range and paging window through the injected
 * RetrofitHelper, then hands either the result or a failure message to the attached view. The
 * request is composed with RxUtil.rxSchedulerHelper before subscribing. The resulting Disposable
 * is registered with the RxPresenter base through addDisposable.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.AccountDetailsBean;
import com.jalvotec.carbehalf.model.bean.ResultListBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class AccountDetailsPresenterImpl extends RxPresenter<AccountDetailsContract.AccountDetailsView> implements AccountDetailsContract.AccountDetailsPresenter
{
    private RetrofitHelper retrofitHelper;

    @Inject
    public AccountDetailsPresenterImpl(RetrofitHelper mRetrofitHelper)
    {
        this.retrofitHelper = mRetrofitHelper;
    }

    /**
     * start and limit go unchanged to postAccountDetails, so their paging meaning is whatever that
     * endpoint defines.
     */
    public void queryAccountDetails(String id, String beginDate, String endDate, int start, int limit)
    {
        Disposable disposable = retrofitHelper.postAccountDetails(id, beginDate, endDate, start, limit).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResultListBean<AccountDetailsBean>>() {
                    @Override
                    public void accept(ResultListBean<AccountDetailsBean> accountDetailsBean) throws Exception {
                        mView.showAccountDetails(accountDetailsBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The throwable's message may be null. The view gets a fixed failure text
                        // rather than the exception detail.
                        Logger.logDefault(throwable.getMessage());
                        mView.showError("查询账户信息失败");
                    }
                });
        addDisposable(disposable);
    }
}
