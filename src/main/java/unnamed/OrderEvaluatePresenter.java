/*
 * Serves an order evaluation screen: it loads the order, loads the average star score and submits
 * an evaluation. Each method sends one RetrofitHelper request through the shared RxUtil
 * transformer and reports either the bean or a fixed failure text to the view. The methods share
 * no state, and their subscriptions all pass through the overridden addDisposable.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.AverageScoreBean;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class OrderEvaluatePresenter extends RxPresenter<OrderEvaluateContract.View> implements OrderEvaluateContract.Presenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public OrderEvaluatePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Delegates straight to RxPresenter.addDisposable and adds nothing; all three requests
     * register their subscriptions through it.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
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
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logTagged("OrderEvaluatePresenter-fetchOrderDetail", throwable.getMessage());
                        mView.showError("查询订单详情失败");
                    }
                });
        addDisposable(disposable);
    }

    // 平均评分
    @Override
    public void loadAverageScore(RequestBody body) {
        Disposable disposable = retrofitHelper.postQueryOrderAssessStarAverage(body)
                .compose(RxUtil.<AverageScoreBean>rxSchedulerHelper())
                .subscribe(new Consumer<AverageScoreBean>() {
                    @Override
                    public void accept(AverageScoreBean bean) throws Exception {
                        // The average score is loaded separately from the order detail, so the two
                        // replies reach the view in whichever order they finish.
                        mView.showAverageScore(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the other two handlers, this one logs through the default call
                        // without a tag.
                        Logger.logDefault(throwable.getMessage());
                        mView.showError("获取服务人员评分失败");
                    }
                });
        addDisposable(disposable);
    }

    // 提交评价
    @Override
    public void submitEvaluate(RequestBody body) {
        // Each call posts a new evaluation; nothing here blocks a second submit while the first is
        // still running.
        Disposable disposable = retrofitHelper.postEvaluate(body)
                .compose(RxUtil.<ResultDataBean>rxSchedulerHelper())
                .subscribe(new Consumer<ResultDataBean>() {
                    @Override
                    public void accept(ResultDataBean bean) throws Exception {
                        // The bean is forwarded unchecked, so a refusal returned as a normal reply
                        // reaches showEvaluateResult, not showError; the view has to read the
                        // outcome from the bean.
                        mView.showEvaluateResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logTagged("OrderEvaluatePresenter-addEvaluate", throwable.getMessage());
                        mView.showError("订单评价失败");
                    }
                });
        addDisposable(disposable);
    }
}
