/*
 * Backs an order payment-result screen with two independent streams. One fetches order details for
 * a caller-built request body and shows them; the other forwards countdown ticks to the view. Both
 * subscriptions go to addDisposable, and neither depends on the other having run.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class OrderPayResultPresenter extends RxPresenter<OrderPayResultContract.View> implements OrderPayResultContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public OrderPayResultPresenter(RetrofitHelper helper) {
        this.retrofitHelper = helper;
    }

    @Override
    public void loadOrderDetails(RequestBody requestBody) {
        // The detail bean goes to showOrderDetail unchanged; any error the stream emits produces
        // the same fixed message after logging.
        Disposable disposable = retrofitHelper.postQueryOrderDetails(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<OrderDetailBean>() {
                    @Override
                    public void accept(OrderDetailBean orderDetailBean) throws Exception {
                        handleSuccess(orderDetailBean);
                    }

                    void handleSuccess(OrderDetailBean bean) throws Exception {
                        mView.showOrderDetail(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    void handleError(Throwable t) throws Exception {
                        Logger.logDefault(t.getMessage());

                        mView.showError("订单信息有误");
                    }
                });

        addDisposable(disposable);
    }

    @Override
    public void startCountdown(int count) {
        // Each Integer the countdown stream emits is shown as it arrives; the values and their
        // timing come from RetrofitHelper.countdown. Only a value consumer is supplied, so an
        // error from this stream goes to RxJava's global error handler instead of the view.
        Disposable disposable = retrofitHelper.countdown(count)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        handleCountdown(integer);
                    }

                    void handleCountdown(Integer t) throws Exception {
                        mView.showCountdown(t);
                    }
                });

        addDisposable(disposable);
    }
}
