/*
 * The view shows a list of AdsBean.AdvertisementInfoBean. The presenter fetches it, given one
 * parameter string.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.AdsBean;

import java.util.List;

/**
 * Home tab banner ads.
 */
public interface HomeAdsContract {

    interface View extends BaseView {
        void showAds(List<AdsBean.AdvertisementInfoBean> adverts);
    }

    interface Presenter extends BasePresenter<View> {
        void fetchAds(String adsParams);
    }
}
