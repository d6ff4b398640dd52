package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Presenter for an accepted order: a one-shot detail load plus a repeating location poll.
 */
public class OrderAcceptPresenter extends RxPresenter<OrderAcceptContract.View> implements OrderAcceptContract.Presenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public OrderAcceptPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    // 订单详情
    @Override
    public void loadOrderDetail(RequestBody body) {
        Disposable disposable = retrofitHelper.postQueryOrderDetails(body)
                .compose(RxUtil.<OrderDetailBean>rxSchedulerHelper())
                .subscribe(new Consumer<OrderDetailBean>() {
                    @Override
                    public void accept(OrderDetailBean bean) throws Exception {
                        mView.showOrderDetail(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Logger.logTagged("postQueryOrderDetails", throwable.getMessage());
                        mView.showError("查询订单详情有误");
                    }
                });
        addDisposable(disposable);
    }

    // 定时获取用户位置
    @Override
    public void fetchUserLocation(RequestBody body) {
        // Polls every 5 seconds, and the first request goes out only after the first 5 seconds.
        // concatMap sends one request at a time, so replies arrive in order. A failed request is
        // shown and the poll starts again. Each call adds another poller that runs until it is
        // disposed.
        Disposable disposable = Observable.interval(5, TimeUnit.SECONDS)
                .concatMap(aLong -> retrofitHelper.postUserLocationDetail(body))
                .compose(RxUtil.rxSchedulerHelper())
                .doOnError(throwable -> {
                    Logger.logTagged("OrderAcceptPresenter-fetchUserLocation", throwable.getMessage());
                    mView.showError("获取用户位置失败");
                })
                .retry()
                .subscribe(bean -> mView.showUserLocation(bean));
        addDisposable(disposable);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }
}
