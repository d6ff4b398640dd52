/*
 * The presenter sends a code to a phone number and registers from a map of parameters. The view
 * receives the SMS result as a ResultDataBean and success as a bare onRegisterSuccess.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import java.util.Map;

/**
 * Registering a new account.
 */
public interface RegisterContract {

    interface View extends BaseView {
        void showSmsSent(ResultDataBean bean);
        void onRegisterSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void sendVerificationCode(String phone);
        void register(Map<String, Object> params);
    }
}
