/*
 * The presenter's queryMyCircle takes its query parameters as a map. The view receives one
 * MyCircleBean through showData.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.MyCircleBean;

import java.util.Map;

/**
 * Direct friends and their commissions.
 */
public interface MyCircleContract {

    interface View extends BaseView {
        void showData(MyCircleBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void queryMyCircle(Map<String, Object> map);
    }
}
