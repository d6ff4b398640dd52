/*
 * The view shows a list of CarWashBean. The presenter queries with a RequestBody that the caller
 * has already built.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.CarWashBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Nearby car washes.
 */
public interface CarWashContract {

    interface View extends BaseView {
        void showCarWashList(List<CarWashBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void queryCarWash(RequestBody body);
    }
}
