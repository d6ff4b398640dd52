/*
 * Presenter for the main screen. fetchModules posts a request for all modules through
 * RetrofitHelper with RxUtil's scheduler transformer and hands the result to the view. Its
 * subscription is registered with addDisposable.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public MainPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        init();
    }

    private void init() {
    }

    @Override
    public void fetchModules() {
        // Failures are logged under a fixed tag and shown by the view, which keeps whatever it
        // showed before.
        Disposable disposable = retrofitHelper.postAllModule()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultListBean -> mView.showModules(resultListBean),
                        throwable -> {
                            // The result passes to showModules unchanged, with no status or
                            // emptiness check made here.
                            Logger.logTagged("MainPresenter-fetchModule", throwable.getMessage());
                            mView.showError("获取服务项目失败");
                        });
        addDisposable(disposable);
    }
}
