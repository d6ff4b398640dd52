/*
 * Fetches and saves the reminder data with the injected RetrofitHelper and answers the attached
 * view. fetchExpirationTimes has its own subscriber. The three save methods only pick the
 * RetrofitHelper call and pass its Observable to the private save, which subscribes with shared
 * handlers and registers the subscription with addDisposable.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Reads and saves the vehicle reminder dates and the next-check mileage. Each save reports
 * the server's success flag and msg.
 */
public class VehicleToRemindPresenter extends RxPresenter<VehicleToRemindContract.VehicleToRemindView> implements VehicleToRemindContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public VehicleToRemindPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void fetchExpirationTimes(String id) {
        Disposable disposable = retrofitHelper.fetchExpirationTime(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> mView.showExpirationTimes(bean), throwable -> {
                    // On failure only the throwable's message is logged, and the user sees one
                    // fixed text.
                    Logger.logDefault(throwable.getMessage());
                    mView.showError("查询到期时间失败");
                });
        addDisposable(disposable);
    }

    @Override
    public void saveStartTime(Map<String, Object> params) {
        save(retrofitHelper.postVehicleRegister(params));
    }

    @Override
    public void saveEndTime(Map<String, Object> params) {
        save(retrofitHelper.postDrivingLicenceDate(params));
    }

    @Override
    public void saveNextCheckKm(Map<String, Object> params) {
        save(retrofitHelper.postDrivingKilometer(params));
    }

    /**
     * All three saves share this method, so their results look the same in the view's callback. A
     * reply whose success is false still goes to onActionResult; showError is reached only when
     * the Observable itself fails.
     */
    private void save(Observable<ResultDataBean> request) {
        Disposable disposable = request
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> mView.onActionResult(bean.success, bean.msg), throwable -> {
                    Logger.logDefault(throwable.getMessage());
                    mView.showError("保存失败");
                });
        addDisposable(disposable);
    }
}
