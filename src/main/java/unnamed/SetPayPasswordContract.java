/*
 * One presenter call sets the pay password for a consumerId. Its outcome comes back to the view as
 * a ResultDataBean through showSetPayPasswordResult.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

/**
 * Setting the first pay password.
 */
public interface SetPayPasswordContract {

    interface View extends BaseView {
        void showSetPayPasswordResult(ResultDataBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void setPayPassword(String consumerId, String password);
    }
}
