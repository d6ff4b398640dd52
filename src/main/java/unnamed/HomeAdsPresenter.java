/*
 * Presenter that loads advertisements. fetchAds wraps the parameter string into a request body
 * with RequestBodies.create, posts it through RetrofitHelper and shows the advertisement info on
 * the view. Errors are logged under a fixed tag and shown as a fixed message.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HomeAdsPresenter extends RxPresenter<HomeAdsContract.View> implements HomeAdsContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public HomeAdsPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }

    @Override
    public void fetchAds(String adsParams) {
        Disposable disposable = retrofitHelper.fetchAds(RequestBodies.create(adsParams))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(adsBeanResultDataBean -> {
                    // A response with null advertisementInfo is reported through showError rather
                    // than showAds, so showAds never receives null.
                    if (adsBeanResultDataBean.advertisementInfo != null) {
                        mView.showAds(adsBeanResultDataBean.advertisementInfo);
                    } else {
                        mView.showError("暂无轮播图");
                    }
                }, throwable -> {
                    Logger.logTagged("HomePresenter-fetchAds", throwable.getMessage());
                    mView.showError("获取广告失败");
                });
        addDisposable(disposable);
    }
}
