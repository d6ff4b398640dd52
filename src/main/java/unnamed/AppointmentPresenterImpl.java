/*
 * Sends appointment-related requests, each carrying a prebuilt RequestBody, through the injected
 * RetrofitHelper. Each request is composed with RxUtil.rxSchedulerHelper and its result is
 * forwarded to one view method. Every subscription is registered through addDisposable. Booking
 * and cancelling show a fixed error message on the view when they fail, while the two queries only
 * log the failure.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AppointmentPresenterImpl extends RxPresenter<AppointmentContract.AppointmentView> implements AppointmentContract.AppointmentPresenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public AppointmentPresenterImpl(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Only delegates to RxPresenter, so disposal behaves exactly as the base defines it.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }

    /**
     * On failure the throwable's message is logged under a tag naming this method, and the view
     * gets a fixed error text.
     */
    public void appointOrder(RequestBody body) {
        Disposable disposable = retrofitHelper.postInitiateApp(body).compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> mView.showAppointOrder(bean),
                        throwable -> {
                            Logger.logTagged("AppointmentPresenter-appointmentOrder", throwable.getMessage());
                            mView.showError("一键预约失败");
                        });
        addDisposable(disposable);
    }

    public void cancelAppointment(RequestBody body) {
        Disposable disposable = retrofitHelper.postCancelOrder(body).compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> mView.showCancelResult(bean),
                        throwable -> {
                            Logger.logTagged("AppointmentPresenter-cancelAppointment", throwable.getMessage());
                            mView.showError("取消订单失败");
                        });
        addDisposable(disposable);
    }

    /**
     * Failures are only logged. The view gets no error callback and keeps whatever it showed
     * before.
     */
    public void queryAssessAverage(RequestBody body) {
        Disposable disposable = retrofitHelper.postQueryOrderAssessStarAverage(body).compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> mView.showAverageScore(bean),
                        throwable -> Logger.logDefault(throwable.getMessage()));
        addDisposable(disposable);
    }

    /**
     * As with the average-score query, a failure is logged only and the view is not told.
     */
    public void queryOrderByMidAndCid(RequestBody body) {
        Disposable disposable = retrofitHelper.postOrderByMidAndCid(body).compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> mView.showOrderList(bean),
                        throwable -> Logger.logTagged("AppointmentPresenter-queryOrderByMidAndCid", throwable.getMessage()));
        addDisposable(disposable);
    }

}
