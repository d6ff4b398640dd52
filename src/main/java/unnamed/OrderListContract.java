/*
 * The presenter takes the page request as a prebuilt RequestBody. The view receives the orders as
 * a list of the nested OrderBean.OrderInfoBean type.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.OrderBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * One page of my orders.
 */
public interface OrderListContract {

    interface View extends BaseView {
        void showOrderList(List<OrderBean.OrderInfoBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void loadOrderList(RequestBody requestBody);
    }
}
