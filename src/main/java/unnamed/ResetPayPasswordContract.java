/*
 * The presenter sends the SMS code, and a separate call takes the consumerId, phone, code and new
 * pay password together. The view gets the SMS result as a ResultDataBean and the reset outcome as
 * a flag and a message.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

/**
 * Resetting the pay password by SMS code.
 */
public interface ResetPayPasswordContract {

    interface View extends BaseView {
        void showSmsSent(ResultDataBean bean);
        void onResetPayPasswordResult(boolean isSuccess, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void sendSmsCode(String phoneNumber);
        void resetPayPassword(String consumerId, String phone, String smsCode, String payPassword);
    }
}
