/*
 * The view receives an SMS code result and a bind result. The presenter sends a code to a mobile
 * number and binds with a map of fields whose keys the caller supplies.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import java.util.Map;

/**
 * Attaching a third-party login to a phone account.
 */
public interface BindAccountContract {

    interface View extends BaseView {
        void showSmsCode(ResultDataBean bean);
        void showBindResult(ResultDataBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void sendSmsCode(String mobile);
        void bindThreeAccount(Map<String, Object> map);
    }
}
