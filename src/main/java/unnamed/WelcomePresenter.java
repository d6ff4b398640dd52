/*
 * Drives the splash countdown: startCountdown subscribes to the helper's countdown stream,
 * switches threads through RxUtil, and forwards each emitted count to the view.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;

import javax.inject.Inject;

/**
 * Counts the splash screen down, one call per second from the start value to 0.
 */
public class WelcomePresenter extends RxPresenter<WelcomeContract.View> implements WelcomeContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public WelcomePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void startCountdown(int seconds) {
        // The subscription goes through addDisposable so that RxPresenter can dispose of it along
        // with the presenter's others.
        addDisposable(retrofitHelper.countdown(seconds)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(count -> mView.showCountdown(count)));
    }
}
