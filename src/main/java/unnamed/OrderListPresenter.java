/*
 * Loads an order list for a caller-built request body and hands it to the view, logging the
 * failure and showing a fixed message if the request fails.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class OrderListPresenter extends RxPresenter<OrderListContract.View> implements OrderListContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public OrderListPresenter(RetrofitHelper helper) {
        this.retrofitHelper = helper;
    }

    @Override
    public void loadOrderList(RequestBody requestBody) {
        Disposable disposable = retrofitHelper.postQueryOrderInfo(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> mView.showOrderList(bean.orderInfo), throwable -> {
                            Logger.logDefault(throwable.getMessage());

                            mView.showError("查询我的订单列表失败");
                        }
                );

        addDisposable(disposable);
    }
}
