/*
 * All three presenter calls take a prebuilt RequestBody. The view receives the order as an
 * OrderDetailBean, the average score as an AverageScoreBean and the submit outcome as a
 * ResultDataBean.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.AverageScoreBean;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import okhttp3.RequestBody;

/**
 * Rating a paid order.
 */
public interface OrderEvaluateContract {

    interface View extends BaseView {
        void showOrderDetail(OrderDetailBean bean);
        void showAverageScore(AverageScoreBean bean);
        void showEvaluateResult(ResultDataBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void loadOrderDetail(RequestBody body);
        void loadAverageScore(RequestBody body);
        void submitEvaluate(RequestBody body);
    }
}
