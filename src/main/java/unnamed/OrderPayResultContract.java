/*
 * The presenter loads the order from a RequestBody and starts a countdown from count. The view
 * gets the order through showOrderDetail and each countdown value, as an int, through
 * showCountdown.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;

import okhttp3.RequestBody;

/**
 * The paid order's result and the countdown before moving on.
 */
public interface OrderPayResultContract {

    interface View extends BaseView {
        void showOrderDetail(OrderDetailBean bean);
        void showCountdown(int time);
    }

    interface Presenter extends BasePresenter<View> {
        void loadOrderDetails(RequestBody requestBody);
        void startCountdown(int count);
    }
}
