/*
 * Serves an order payment screen: it loads the order and the user's wallet, and pays by balance,
 * WeChat Pay or Alipay. Every method is the same one-shot chain: a RetrofitHelper request, the
 * shared RxUtil transformer and two consumers. One consumer passes the bean to a view method of
 * its own, and the other logs the message under a per-method tag and shows a fixed failure text.
 * No state is kept between calls, and each subscription is added through addDisposable.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;
import com.jalvotec.carbehalf.model.bean.PayResultAlipayBean;
import com.jalvotec.carbehalf.model.bean.PayResultBean;
import com.jalvotec.carbehalf.model.bean.PayResultWechatBean;
import com.jalvotec.carbehalf.model.bean.WalletBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class OrderPayPresenter extends RxPresenter<OrderPayContract.View> implements OrderPayContract.Presenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public OrderPayPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    // 订单详情
    @Override
    public void loadOrderDetail(RequestBody body) {
        // The order is loaded on its own chain and loadWallet runs independently, so
        // showOrderDetail and showWallet can arrive in either order.
        Disposable disposable = retrofitHelper.postQueryOrderDetails(body)
                .compose(RxUtil.<OrderDetailBean>rxSchedulerHelper())
                .subscribe(new Consumer<OrderDetailBean>() {
                    @Override
                    public void accept(OrderDetailBean bean) throws Exception {
                        mView.showOrderDetail(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logTagged("OrderPayPresenter-fetchOrderDetail", throwable.getMessage());
                        mView.showError("订单信息有误");
                    }
                });
        addDisposable(disposable);
    }

    // 查询钱包
    @Override
    public void loadWallet(String userId) {
        // userId is sent as given, with no check for null or empty.
        Disposable disposable = retrofitHelper.postMyWallet(userId)
                .compose(RxUtil.<WalletBean>rxSchedulerHelper())
                .subscribe(new Consumer<WalletBean>() {
                    @Override
                    public void accept(WalletBean bean) throws Exception {
                        mView.showWallet(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Logger.logTagged("OrderPayPresenter-fetchWallet", throwable.getMessage());
                        // The wallet failure has its own text, so the view can tell it from a
                        // payment failure.
                        mView.showError("查询钱包信息失败");
                    }
                });
        addDisposable(disposable);
    }

    // 余额支付
    @Override
    public void payByBalance(RequestBody body) {
        // Each call sends a new payment request; nothing here blocks a second call while one is in
        // flight.
        Disposable disposable = retrofitHelper.postOrderPayByBalance(body)
                .compose(RxUtil.<PayResultBean>rxSchedulerHelper())
                .subscribe(new Consumer<PayResultBean>() {
                    @Override
                    public void accept(PayResultBean bean) throws Exception {
                        // The bean goes to the view unchecked, so the view reads from
                        // PayResultBean whether the balance payment succeeded; showError is
                        // reached only when the chain itself fails.
                        mView.showBalancePayResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logTagged("OrderPayPresenter-payBalance", throwable.getMessage());
                        mView.showError("余额支付失败");
                    }
                });
        addDisposable(disposable);
    }

    // 微信支付
    @Override
    public void payByWechat(RequestBody body) {
        // Each channel has its own request, bean type and view callback, so balance, WeChat and
        // Alipay replies never share a handler.
        Disposable disposable = retrofitHelper.postOrderPayByWechat(body)
                .compose(RxUtil.<PayResultWechatBean>rxSchedulerHelper())
                .subscribe(new Consumer<PayResultWechatBean>() {
                    @Override
                    public void accept(PayResultWechatBean bean) throws Exception {
                        mView.showWechatPayResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logTagged("OrderPayPresenter-payWechat", throwable.getMessage());
                        // The log tag names the channel, while the view sees only this fixed text.
                        mView.showError("微信支付失败");
                    }
                });
        addDisposable(disposable);
    }

    // 支付宝支付
    @Override
    public void payByAlipay(RequestBody body) {
        Disposable disposable = retrofitHelper.postOrderPayByAlipay(body)
                .compose(RxUtil.<PayResultAlipayBean>rxSchedulerHelper())
                .subscribe(new Consumer<PayResultAlipayBean>() {
                    @Override
                    public void accept(PayResultAlipayBean bean) throws Exception {
                        mView.showAlipayPayResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logTagged("OrderPayPresenter-payAlipay", throwable.getMessage());
                        // As with the other channels, only the throwable's message is logged, and
                        // it can be null for exceptions that carry none.
                        mView.showError("支付宝支付失败");
                    }
                });
        addDisposable(disposable);
    }
}
