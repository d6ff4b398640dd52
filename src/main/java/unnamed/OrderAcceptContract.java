/*
 * Both presenter calls take a prebuilt okhttp RequestBody, so callers encode the request
 * themselves. Results return to the view as OrderDetailBean and UserLocationDetailBean.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;
import com.jalvotec.carbehalf.model.bean.UserLocationDetailBean;

import okhttp3.RequestBody;

/**
 * An accepted order and its supplier's position.
 */
public interface OrderAcceptContract {

    interface View extends BaseView {
        void showOrderDetail(OrderDetailBean bean);
        void showUserLocation(UserLocationDetailBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void loadOrderDetail(RequestBody body);
        void fetchUserLocation(RequestBody body);
    }
}
